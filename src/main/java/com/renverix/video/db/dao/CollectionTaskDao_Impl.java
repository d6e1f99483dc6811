/*
 * Implements CollectionTaskDao on the collectionTask table, whose columns path, member_task_id,
 * material_id and end_time map to the entity's path, memberTaskId, materialId and endTime. The
 * fixed statements (insert, expiry delete, delete all) are prepared once in the constructor and
 * reused. The two list-based methods build their SQL on each call, because the number of
 * placeholders follows the list size. Writes run inside a transaction that commits only on normal
 * return, and reads map every cursor row into a new entity.
 */
package com.renverix.video.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renverix.video.db.entity.CollectionTaskEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectionTaskDao_Impl implements CollectionTaskDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CollectionTaskEntity> __insertionAdapterOfCollectionTaskEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpireTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CollectionTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE replaces a row that conflicts with a unique or primary key of the table,
    // rather than raising an error.
    this.__insertionAdapterOfCollectionTaskEntity = new EntityInsertionAdapter<CollectionTaskEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `collectionTask` (`path`,`member_task_id`,`material_id`,`end_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectionTaskEntity value) {
        // path is the only binding that can be NULL; the numeric fields are primitives and always
        // bind values.
        if (value.path == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.path);
        }
        stmt.bindLong(2, value.memberTaskId);
        stmt.bindLong(3, value.materialId);
        stmt.bindLong(4, value.endTime);
      }
    };
    this.__preparedStmtOfDeleteExpireTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collectionTask WHERE end_time < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collectionTask";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CollectionTaskEntity task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectionTaskEntity.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<CollectionTaskEntity> tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so a failure on any element rolls back
      // every row from this call.
      __insertionAdapterOfCollectionTaskEntity.insert(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExpireTask(final long endTime) {
    __db.assertNotSuspendingTransaction();
    // Rows with end_time strictly below the cutoff are removed: with endTime 1000, a row at 999
    // goes and a row at 1000 stays.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpireTask.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, endTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpireTask.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Clears the whole table; the shared statement is returned in finally even if execution
    // throws.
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
  public List<CollectionTaskEntity> selectExpireTask(final long endTime) {
    // Uses the same strict comparison as deleteExpireTask, so selecting and then deleting with one
    // cutoff covers the same rows.
    final String _sql = "SELECT * FROM collectionTask WHERE end_time < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfMemberTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_task_id");
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      // getCount only presizes the list; rows are still added one by one as the cursor advances.
      final List<CollectionTaskEntity> _result = new ArrayList<CollectionTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CollectionTaskEntity _item;
        _item = new CollectionTaskEntity();
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        // The integer columns are read with getInt, and end_time with getLong to keep the full
        // range.
        _item.memberTaskId = _cursor.getInt(_cursorIndexOfMemberTaskId);
        _item.materialId = _cursor.getInt(_cursorIndexOfMaterialId);
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CollectionTaskEntity> getCollectionTaskByList(final List<Integer> memberTaskIdList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM collectionTask WHERE member_task_id IN (");
    final int _inputSize = memberTaskIdList.size();
    // Adds one placeholder per list element: for [3, 7] the SQL becomes ... IN (?,?), and 3 and 7
    // bind to positions 1 and 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the count is just its size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : memberTaskIdList) {
      // A null id binds SQL NULL, which IN never matches, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The result holds one entity per matching row, in the order SQLite returns them, which is not
    // necessarily the order of the input list. Ids with no row are simply absent.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfMemberTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_task_id");
      final int _cursorIndexOfMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "material_id");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final List<CollectionTaskEntity> _result = new ArrayList<CollectionTaskEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CollectionTaskEntity _item_1;
        _item_1 = new CollectionTaskEntity();
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item_1.path = null;
        } else {
          _item_1.path = _cursor.getString(_cursorIndexOfPath);
        }
        _item_1.memberTaskId = _cursor.getInt(_cursorIndexOfMemberTaskId);
        _item_1.materialId = _cursor.getInt(_cursorIndexOfMaterialId);
        _item_1.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteList(final List<Integer> memberTaskIdList) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Built on each call for the same reason as in getCollectionTaskByList: the placeholder count
    // follows the list size.
    _stringBuilder.append("DELETE FROM collectionTask WHERE member_task_id IN (");
    final int _inputSize = memberTaskIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh rather than taken from a shared statement, since the SQL text changes with
    // the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : memberTaskIdList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, for example 2 when two of three ids exist. The count
      // is returned only after the transaction is marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because all fields are ints, longs or Strings, so no converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
