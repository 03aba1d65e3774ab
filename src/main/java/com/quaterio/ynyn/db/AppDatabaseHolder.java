/*
 * Lazily builds one process-wide Room database on the application context and hands it out.
 * getCacheEventDao goes through the same path, so the first call to either static method opens the
 * database and later calls reuse that instance.
 */
package com.quaterio.ynyn.db;

import androidx.room.Room;

import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.db.dao.CacheEventDao;

public class AppDatabaseHolder {
    /**
     * Declared volatile so that the double-checked locking in getCacheDatabase shows other threads
     * a fully built instance, never a half-built one.
     */
    private static volatile BaseAppDatabase sCacheDatabase;

    public static BaseAppDatabase getCacheDatabase() {
        if (sCacheDatabase == null) {
            synchronized (AppDatabaseHolder.class) {
                if (sCacheDatabase == null) {
                    // With fallbackToDestructiveMigration, a database file whose version has no
                    // migration path is dropped and recreated empty rather than failing to open.
                    sCacheDatabase = Room
                            .databaseBuilder(MyApplication.getInstance(), BaseAppDatabase.class, BaseAppDatabase.DB_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return sCacheDatabase;
    }


    public static CacheEventDao getCacheEventDao() {
        return getCacheDatabase().cacheEventDao();
    }
}
