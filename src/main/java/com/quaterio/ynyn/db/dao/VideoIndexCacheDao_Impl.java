/*
 * Implements VideoIndexCacheDao over the shared RoomDatabase. The constructor prepares an insert
 * adapter with replace semantics, an update adapter keyed by id and a reusable delete-all
 * statement. The three writers run these in a transaction on the caller's thread, and the two
 * readers run fixed queries and copy cursor rows into VideoIndexCacheEntity objects. Every method
 * calls assertNotSuspendingTransaction before touching the database.
 */
package com.quaterio.ynyn.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaterio.ynyn.db.entity.VideoIndexCacheEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoIndexCacheDao_Impl implements VideoIndexCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoIndexCacheEntity> __insertionAdapterOfVideoIndexCacheEntity;

  private final EntityDeletionOrUpdateAdapter<VideoIndexCacheEntity> __updateAdapterOfVideoIndexCacheEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCache;

  public VideoIndexCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoIndexCacheEntity = new EntityInsertionAdapter<VideoIndexCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // With id 0, nullif gives NULL and a new row gets the next id. With an existing id such as
        // 3, OR REPLACE deletes row 3 and inserts the new values under id 3.
        return "INSERT OR REPLACE INTO `video_index_cache_entity` (`id`,`userId`,`lastIndex`,`lookIndex`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoIndexCacheEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getLastIndex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastIndex());
        }
        stmt.bindLong(4, value.getLookIndex());
      }
    };
    this.__updateAdapterOfVideoIndexCacheEntity = new EntityDeletionOrUpdateAdapter<VideoIndexCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // id is bound twice, to SET and to WHERE, both from getId, so the key never changes. An
        // entity whose id has no row updates nothing, and OR ABORT fails the statement on a
        // constraint violation.
        return "UPDATE OR ABORT `video_index_cache_entity` SET `id` = ?,`userId` = ?,`lastIndex` = ?,`lookIndex` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoIndexCacheEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getLastIndex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastIndex());
        }
        stmt.bindLong(4, value.getLookIndex());
        stmt.bindLong(5, value.getId());
      }
    };
    // A SharedSQLiteStatement compiles the SQL once and lends it out, so each acquire must be
    // paired with a release.
    this.__preparedStmtOfDeleteAllCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from video_index_cache_entity";
        return _query;
      }
    };
  }

  @Override
  public void save(VideoIndexCacheEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoIndexCacheEntity.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(VideoIndexCacheEntity t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVideoIndexCacheEntity.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCache() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in the
    // finally block, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCache.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCache.release(_stmt);
    }
  }

  @Override
  public List<VideoIndexCacheEntity> findAll() {
    final String _sql = "select `video_index_cache_entity`.`id` AS `id`, `video_index_cache_entity`.`userId` AS `userId`, `video_index_cache_entity`.`lastIndex` AS `lastIndex`, `video_index_cache_entity`.`lookIndex` AS `lookIndex` from video_index_cache_entity";
    // This query has no arguments, so the statement has zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastIndex");
      final int _cursorIndexOfLookIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lookIndex");
      // An empty table gives an empty list, not null.
      final List<VideoIndexCacheEntity> _result = new ArrayList<VideoIndexCacheEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoIndexCacheEntity _item;
        _item = new VideoIndexCacheEntity();
        final int _tmpId;
        // NULL text columns come back as null from getString.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpLastIndex;
        _tmpLastIndex = _cursor.getString(_cursorIndexOfLastIndex);
        _item.setLastIndex(_tmpLastIndex);
        final int _tmpLookIndex;
        _tmpLookIndex = _cursor.getInt(_cursorIndexOfLookIndex);
        _item.setLookIndex(_tmpLookIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VideoIndexCacheEntity findLast() {
    final String _sql = "select `video_index_cache_entity`.`id` AS `id`, `video_index_cache_entity`.`userId` AS `userId`, `video_index_cache_entity`.`lastIndex` AS `lastIndex`, `video_index_cache_entity`.`lookIndex` AS `lookIndex` from video_index_cache_entity order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastIndex");
      final int _cursorIndexOfLookIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lookIndex");
      final VideoIndexCacheEntity _result;
      // Only the first row, the one with the highest id, is read. An empty table yields null, so
      // callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new VideoIndexCacheEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpLastIndex;
        _tmpLastIndex = _cursor.getString(_cursorIndexOfLastIndex);
        _result.setLastIndex(_tmpLastIndex);
        final int _tmpLookIndex;
        _tmpLookIndex = _cursor.getInt(_cursorIndexOfLookIndex);
        _result.setLookIndex(_tmpLookIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen on every path, including when
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
