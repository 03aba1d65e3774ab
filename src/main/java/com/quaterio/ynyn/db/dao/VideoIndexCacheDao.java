/*
 * Room DAO contract for video index cache rows: save with replace on conflict, update by primary
 * key, clear the table, read every row, or read the row with the highest id.
 * VideoIndexCacheDao_Impl implements it.
 */
package com.quaterio.ynyn.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.quaterio.ynyn.db.entity.VideoIndexCacheEntity;

import java.util.List;

@Dao
public interface VideoIndexCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(VideoIndexCacheEntity entity);

    @Update
    void update(VideoIndexCacheEntity entity);

    @Query("delete from video_index_cache_entity")
    void deleteAllCache();

    @Query("select * from video_index_cache_entity")
    List<VideoIndexCacheEntity> findAll();

    /**
     * Returns null on an empty table. The highest id is the latest insert unless ids were set by
     * hand.
     */
    @Query("select * from video_index_cache_entity order by id desc limit 1")
    VideoIndexCacheEntity findLast();
}
