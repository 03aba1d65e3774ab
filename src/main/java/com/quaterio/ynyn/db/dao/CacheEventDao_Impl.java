/*
 * Implements CacheEventDao over the shared RoomDatabase. The constructor builds two reusable
 * adapters that turn entities into INSERT and DELETE statements. saveEvent wraps its insert in a
 * Maybe that runs only when subscribed, deleteCommit deletes at once on the caller's thread, and
 * findAllUnCommit maps each matching cursor row to a new entity. Both writes run inside begin,
 * setTransactionSuccessful and end, so an exception partway through a batch rolls back the whole
 * list.
 */
package com.quaterio.ynyn.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaterio.ynyn.db.entity.CacheEventEntity;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheEventDao_Impl implements CacheEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CacheEventEntity> __insertionAdapterOfCacheEventEntity;

  private final EntityDeletionOrUpdateAdapter<CacheEventEntity> __deletionAdapterOfCacheEventEntity;

  public CacheEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheEventEntity = new EntityInsertionAdapter<CacheEventEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so SQLite assigns the next AUTOINCREMENT id. An entity
        // with id 5 is inserted as 5, and OR ABORT fails the statement if row 5 already exists.
        return "INSERT OR ABORT INTO `cache_event_entity` (`id`,`userId`,`content`,`eventType`,`status`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheEventEntity value) {
        // Bind positions follow the column list in the INSERT: 1 id, 2 userId, 3 content, 4
        // eventType, 5 status. Null strings are bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        stmt.bindLong(4, value.getEventType());
        stmt.bindLong(5, value.getStatus());
      }
    };
    this.__deletionAdapterOfCacheEventEntity = new EntityDeletionOrUpdateAdapter<CacheEventEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone; other fields are ignored, and an entity whose id has no
        // row deletes nothing.
        return "DELETE FROM `cache_event_entity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheEventEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Maybe<List<Long>> saveEvent(final List<CacheEventEntity> tt) {
    // Nothing touches the database until subscription, and each new subscription runs the insert
    // again. A failing insert, such as a duplicate id, arrives as onError after the transaction is
    // rolled back.
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row ids in the same order as the input list. For example, two entities
          // with id 0 might get 8 and 9.
          List<Long> _result = __insertionAdapterOfCacheEventEntity.insertAndReturnIdsList(tt);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteCommit(List<CacheEventEntity> tt) {
    // Rejects calls made inside a suspending transaction, then deletes the whole list in one
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCacheEventEntity.handleMultiple(tt);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CacheEventEntity> findAllUnCommit(String userId) {
    final String _sql = "select `cache_event_entity`.`id` AS `id`, `cache_event_entity`.`userId` AS `userId`, `cache_event_entity`.`content` AS `content`, `cache_event_entity`.`eventType` AS `eventType`, `cache_event_entity`.`status` AS `status` from cache_event_entity where status = 1 and userId = ?";
    // Takes a pooled statement with one argument slot. The finally block releases it so the pool
    // can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal, so the
    // cursor reads straight from the query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list is sized to the row count. No matches gives an empty list, never null.
      final List<CacheEventEntity> _result = new ArrayList<CacheEventEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CacheEventEntity _item;
        _item = new CacheEventEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        // getString returns null for NULL columns, so userId and content may be null on the
        // returned entities.
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final int _tmpEventType;
        _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
        _item.setEventType(_tmpEventType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
