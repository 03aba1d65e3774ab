/*
 * Declares a Room database with two tables, video index cache rows and cache event rows, at schema
 * version 3, with one DAO accessor per table. BaseAppDatabase_Impl supplies the concrete tables,
 * schema checks and DAO instances.
 */
package com.quaterio.ynyn.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.quaterio.ynyn.db.dao.CacheEventDao;
import com.quaterio.ynyn.db.dao.VideoIndexCacheDao;
import com.quaterio.ynyn.db.entity.CacheEventEntity;
import com.quaterio.ynyn.db.entity.VideoIndexCacheEntity;

/**
 * Raising version without adding migrations makes the holder's destructive fallback wipe both
 * tables on the next open.
 */
@Database(entities = {VideoIndexCacheEntity.class, CacheEventEntity.class}, version = 3, exportSchema = false)
public abstract class BaseAppDatabase extends RoomDatabase {
    public static final String DB_NAME = "ynyn-cache-db";

    public abstract VideoIndexCacheDao videoIndexCacheDao();

    public abstract CacheEventDao cacheEventDao();
}
