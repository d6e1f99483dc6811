/*
 * Implements TeleprompterDao on the teleprompter table with the SQL Room generates for it.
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

import com.renverix.video.db.entity.TeleprompterEntity;

import java.util.Collections;
import java.util.List;

/**
 * Maps TeleprompterEntity objects to and from the teleprompter table through Room. The constructor
 * prepares one insert adapter and two reusable delete statements on the given database. Each write
 * method runs its statement inside a transaction that is marked successful only if the statement
 * returns without throwing. The read builds a one-off query, copies the first matching row into a
 * new entity, and hands the cursor and query back in a finally block. Every public method first
 * asserts that the caller is not inside a suspending transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeleprompterDao_Impl implements TeleprompterDao {
  // Database that every statement, transaction and query in this class runs on.
  private final RoomDatabase __db;

  // Compiled once and reused for every insert; it binds all nine entity fields into the INSERT OR
  // REPLACE.
  private final EntityInsertionAdapter<TeleprompterEntity> __insertionAdapterOfTeleprompterEntity;

  // Shared compiled DELETE for one member task; acquire and release must be paired so the next
  // caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTeleprompter;

  // Shared compiled DELETE with no WHERE clause, so it empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TeleprompterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeleprompterEntity = new EntityInsertionAdapter<TeleprompterEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a teleprompterId that is already stored overwrites that row
        // instead of failing, so insert also acts as update. The column order here fixes bind
        // indexes 1 to 9 below.
        return "INSERT OR REPLACE INTO `teleprompter` (`teleprompterId`,`content`,`captions`,`font`,`color`,`showFlag`,`memberTaskId`,`other`,`bottom`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeleprompterEntity value) {
        // The key column is bound with no null branch, while each of the other eight fields binds
        // NULL when it is null.
        stmt.bindString(1, value.teleprompterId);
        if (value.content == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.content);
        }
        if (value.captions == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.captions);
        }
        if (value.font == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.font);
        }
        if (value.color == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.color);
        }
        // Integer fields are unboxed into bindLong only after the null check; for example,
        // showFlag 1 binds 1L, and a null showFlag binds NULL instead of throwing on unboxing.
        if (value.showFlag == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.showFlag);
        }
        if (value.memberTaskId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.memberTaskId);
        }
        if (value.other == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.other);
        }
        if (value.bottom == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.bottom);
        }
      }
    };
    // Removes every row whose memberTaskId matches, which may be zero rows or many rows.
    this.__preparedStmtOfDeleteTeleprompter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM teleprompter WHERE memberTaskId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM teleprompter";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TeleprompterEntity teleprompter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeleprompterEntity.insert(teleprompter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTeleprompter(final int memberTaskId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement and binds the 1-based first placeholder before the transaction
    // opens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTeleprompter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, memberTaskId);
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so deleting an id that has no rows is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the finally block, so the statement is returned even
      // when the delete throws.
      __preparedStmtOfDeleteTeleprompter.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public TeleprompterEntity getTeleprompterById(final String teleprompterId) {
    // Built fresh on each call with one bind slot, unlike the shared delete statements.
    final String _sql = "SELECT * FROM teleprompter WHERE teleprompterId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and in SQL "= NULL" matches no row, so the method then returns null.
    if (teleprompterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teleprompterId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the table lacks one of the nine columns, before any row is
      // read.
      final int _cursorIndexOfTeleprompterId = CursorUtil.getColumnIndexOrThrow(_cursor, "teleprompterId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCaptions = CursorUtil.getColumnIndexOrThrow(_cursor, "captions");
      final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfShowFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "showFlag");
      final int _cursorIndexOfMemberTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberTaskId");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final int _cursorIndexOfBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom");
      final TeleprompterEntity _result;
      // Only the first row is read; teleprompterId is the primary key, so at most one row can
      // match.
      if (_cursor.moveToFirst()) {
        _result = new TeleprompterEntity();
        _result.teleprompterId = _cursor.getString(_cursorIndexOfTeleprompterId);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfCaptions)) {
          _result.captions = null;
        } else {
          _result.captions = _cursor.getString(_cursorIndexOfCaptions);
        }
        if (_cursor.isNull(_cursorIndexOfFont)) {
          _result.font = null;
        } else {
          _result.font = _cursor.getString(_cursorIndexOfFont);
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _result.color = null;
        } else {
          _result.color = _cursor.getString(_cursorIndexOfColor);
        }
        if (_cursor.isNull(_cursorIndexOfShowFlag)) {
          _result.showFlag = null;
        } else {
          // A NULL column leaves the Integer null, and the entity's getShowFlag and getBottom then
          // report 0.
          _result.showFlag = _cursor.getInt(_cursorIndexOfShowFlag);
        }
        if (_cursor.isNull(_cursorIndexOfMemberTaskId)) {
          _result.memberTaskId = null;
        } else {
          _result.memberTaskId = _cursor.getInt(_cursorIndexOfMemberTaskId);
        }
        if (_cursor.isNull(_cursorIndexOfOther)) {
          _result.other = null;
        } else {
          _result.other = _cursor.getString(_cursorIndexOfOther);
        }
        if (_cursor.isNull(_cursorIndexOfBottom)) {
          _result.bottom = null;
        } else {
          _result.bottom = _cursor.getInt(_cursorIndexOfBottom);
        }
      } else {
        // No matching row yields null, so callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and then returns the query to Room's pool, even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a String or an Integer, so no type
  // converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
