/*
 * Implements AiTaskDao against the aiTask table by running fixed SQL through the RoomDatabase
 * passed to the constructor. The constructor prepares one insertion adapter and two reusable
 * delete statements. Each write method wraps its statement in a transaction that commits only when
 * execution returns normally. The lookup method maps at most one cursor row back into an
 * AiTaskEntity.
 */
package com.renverix.video.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renverix.video.db.entity.AiTaskEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AiTaskDao_Impl implements AiTaskDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AiTaskEntity> __insertionAdapterOfAiTaskEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAiTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AiTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that inserting an entity whose memberTaskId already exists (the
    // table's primary key) overwrites that row instead of failing. The columns are named
    // explicitly, so their order here need not match the table's column order.
    this.__insertionAdapterOfAiTaskEntity = new EntityInsertionAdapter<AiTaskEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `aiTask` (`memberTaskId`,`taskInfo`,`music`,`transition`,`sticker`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AiTaskEntity value) {
        stmt.bindLong(1, value.memberTaskId);
        // Nullable text fields bind SQL NULL rather than passing null to bindString; memberTaskId
        // is a primitive and always binds a number.
        if (value.taskInfo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.taskInfo);
        }
        if (value.music == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.music);
        }
        if (value.transition == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.transition);
        }
        if (value.sticker == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.sticker);
        }
      }
    };
    // Shared statements are compiled once and reused between calls through acquire and release.
    this.__preparedStmtOfDeleteAiTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM aiTask WHERE memberTaskId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM aiTask";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AiTaskEntity task) {
    // setTransactionSuccessful runs only if the insert did not throw; otherwise endTransaction
    // rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAiTaskEntity.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAiTask(final int memberTaskId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts. Releasing in finally returns the
    // statement for reuse even when the delete throws. Deleting an id that has no row changes
    // nothing and raises no error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAiTask.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, memberTaskId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAiTask.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // There are no arguments to bind; every aiTask row is removed in one transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public AiTaskEntity getAiTaskById(final int memberTaskId) {
    final String _sql = "SELECT * FROM aiTask WHERE memberTaskId = ?";
    // Borrows a pooled query object sized for one argument; it is released in finally once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, memberTaskId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These column lookups throw if the result set lacks a mapped column.
      final int _cursorIndexOfMemberTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberTaskId");
      final int _cursorIndexOfTaskInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "taskInfo");
      final int _cursorIndexOfMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "music");
      final int _cursorIndexOfTransition = CursorUtil.getColumnIndexOrThrow(_cursor, "transition");
      final int _cursorIndexOfSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker");
      final AiTaskEntity _result;
      // Only the first row is read, and with memberTaskId as primary key there is at most one. No
      // match returns null, so callers must check for it.
      if (_cursor.moveToFirst()) {
        _result = new AiTaskEntity();
        _result.memberTaskId = _cursor.getInt(_cursorIndexOfMemberTaskId);
        if (_cursor.isNull(_cursorIndexOfTaskInfo)) {
          _result.taskInfo = null;
        } else {
          _result.taskInfo = _cursor.getString(_cursorIndexOfTaskInfo);
        }
        if (_cursor.isNull(_cursorIndexOfMusic)) {
          _result.music = null;
        } else {
          _result.music = _cursor.getString(_cursorIndexOfMusic);
        }
        if (_cursor.isNull(_cursorIndexOfTransition)) {
          _result.transition = null;
        } else {
          _result.transition = _cursor.getString(_cursorIndexOfTransition);
        }
        if (_cursor.isNull(_cursorIndexOfSticker)) {
          _result.sticker = null;
        } else {
          _result.sticker = _cursor.getString(_cursorIndexOfSticker);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because no type converters are needed: every field is an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
