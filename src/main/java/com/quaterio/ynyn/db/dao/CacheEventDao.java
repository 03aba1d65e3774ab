/*
 * Room DAO contract for queued event rows: insert a batch reactively, delete a batch by id, and
 * read one user's rows whose status is 1. CacheEventDao_Impl implements it.
 */
package com.quaterio.ynyn.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.quaterio.ynyn.db.entity.CacheEventEntity;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface CacheEventDao {
    @Insert
    Maybe<List<Long>> saveEvent(List<CacheEventEntity> events);

    @Delete
    void deleteCommit(List<CacheEventEntity> events);

    /**
     * A null userId is bound as NULL, and in SQL userId = NULL matches nothing, so the result is
     * an empty list.
     */
    @Query("select * from cache_event_entity where status = 1 and userId = :userId")
    List<CacheEventEntity> findAllUnCommit(String userId);
}
