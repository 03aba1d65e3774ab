/*
 * Creates, checks and clears the two cache tables and hands out one lazily made DAO per table.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates the tables on first open and
 * drops them on a destructive migration. On open, the delegate compares the on-disk columns with
 * the expected layout, then stores the database and starts invalidation tracking before any
 * registered callbacks run. Both DAO accessors synchronize on this instance. clearAllTables
 * empties both tables in one transaction and then compacts the file.
 */
package com.quaterio.ynyn.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quaterio.ynyn.db.dao.CacheEventDao;
import com.quaterio.ynyn.db.dao.CacheEventDao_Impl;
import com.quaterio.ynyn.db.dao.VideoIndexCacheDao;
import com.quaterio.ynyn.db.dao.VideoIndexCacheDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BaseAppDatabase_Impl extends BaseAppDatabase {
  private volatile VideoIndexCacheDao _videoIndexCacheDao;

  private volatile CacheEventDao _cacheEventDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to the delegate is the schema version that RoomOpenHelper compares with the
    // file's version to choose between creating, migrating or only validating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The insert adapters bind id through nullif(?, 0), so an entity with id 0 gets the next
        // AUTOINCREMENT value from SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_index_cache_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT id, `userId` TEXT DEFAULT 'user_id', `lastIndex` TEXT DEFAULT 'last_index', `lookIndex` INTEGER NOT NULL DEFAULT look_index)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cache_event_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT id, `userId` TEXT DEFAULT 'user_id', `content` TEXT DEFAULT 'content', `eventType` INTEGER NOT NULL DEFAULT event_type, `status` INTEGER NOT NULL DEFAULT status)");
        // RoomOpenHelper checks the hash stored in this row against the first hash argument passed
        // at the end of the constructor, so the two must stay identical or opening fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '50b7214a17f728e437bc49366ae9edfb')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `video_index_cache_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `cache_event_entity`");
        // Builder-registered callbacks learn here that both tables were dropped, meaning all
        // cached rows are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the invalidation tracker is initialised and callbacks
        // run, so both can use the database through this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears Room's full-text sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQL type, not-null flag, primary-key position and default.
        // For example, id is NOT NULL with key position 1, while userId is nullable with position
        // 0.
        final HashMap<String, TableInfo.Column> _columnsVideoIndexCacheEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsVideoIndexCacheEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, "id", TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoIndexCacheEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, "'user_id'", TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoIndexCacheEntity.put("lastIndex", new TableInfo.Column("lastIndex", "TEXT", false, 0, "'last_index'", TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoIndexCacheEntity.put("lookIndex", new TableInfo.Column("lookIndex", "INTEGER", true, 0, "look_index", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoIndexCacheEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoIndexCacheEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoIndexCacheEntity = new TableInfo("video_index_cache_entity", _columnsVideoIndexCacheEntity, _foreignKeysVideoIndexCacheEntity, _indicesVideoIndexCacheEntity);
        // TableInfo.read takes the table's actual shape from the file. Any difference from the
        // expected shape, such as a nullable lookIndex on disk, fails validation.
        final TableInfo _existingVideoIndexCacheEntity = TableInfo.read(_db, "video_index_cache_entity");
        // On a mismatch this returns at once with both descriptions, so the event table is not
        // checked in that case.
        if (! _infoVideoIndexCacheEntity.equals(_existingVideoIndexCacheEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "video_index_cache_entity(com.quaterio.ynyn.db.entity.VideoIndexCacheEntity).\n"
                  + " Expected:\n" + _infoVideoIndexCacheEntity + "\n"
                  + " Found:\n" + _existingVideoIndexCacheEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsCacheEventEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsCacheEventEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, "id", TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheEventEntity.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, "'user_id'", TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheEventEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, "'content'", TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheEventEntity.put("eventType", new TableInfo.Column("eventType", "INTEGER", true, 0, "event_type", TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheEventEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "status", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheEventEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCacheEventEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCacheEventEntity = new TableInfo("cache_event_entity", _columnsCacheEventEntity, _foreignKeysCacheEventEntity, _indicesCacheEventEntity);
        final TableInfo _existingCacheEventEntity = TableInfo.read(_db, "cache_event_entity");
        if (! _infoCacheEventEntity.equals(_existingCacheEventEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_event_entity(com.quaterio.ynyn.db.entity.CacheEventEntity).\n"
                  + " Expected:\n" + _infoCacheEventEntity + "\n"
                  + " Found:\n" + _existingCacheEventEntity);
        }
        // Validation passes only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "50b7214a17f728e437bc49366ae9edfb", "73f0414e44d971d2144cdded052ad6f8");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory opens the SQLite file named by configuration.name, which is DB_NAME
    // when built by AppDatabaseHolder.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables or views, so the tracker watches only the two named
    // tables and tells observers when either changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_index_cache_entity","cache_event_entity");
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video_index_cache_entity`");
      _db.execSQL("DELETE FROM `cache_event_entity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so the write-ahead log is flushed into the
      // file before compaction. VACUUM runs only outside a transaction, because SQLite rejects it
      // inside one, for example when the caller holds an outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VideoIndexCacheDao videoIndexCacheDao() {
    // Double-checked lazy creation: the volatile read skips the lock once the DAO exists, and the
    // second check under the lock stops two threads from each creating one.
    if (_videoIndexCacheDao != null) {
      return _videoIndexCacheDao;
    } else {
      synchronized(this) {
        if(_videoIndexCacheDao == null) {
          _videoIndexCacheDao = new VideoIndexCacheDao_Impl(this);
        }
        return _videoIndexCacheDao;
      }
    }
  }

  @Override
  public CacheEventDao cacheEventDao() {
    // Uses the same pattern and the same monitor as videoIndexCacheDao, so creating either DAO
    // briefly blocks creation of the other.
    if (_cacheEventDao != null) {
      return _cacheEventDao;
    } else {
      synchronized(this) {
        if(_cacheEventDao == null) {
          _cacheEventDao = new CacheEventDao_Impl(this);
        }
        return _cacheEventDao;
      }
    }
  }
}
