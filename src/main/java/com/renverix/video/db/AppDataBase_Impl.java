/*
 * The database Room generates for AppDataBase at schema version 4: it creates and checks the
 * collectionTask, teleprompter and aiTask tables and hands out one DAO of each kind.
 */
package com.renverix.video.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renverix.video.db.dao.AiTaskDao;
import com.renverix.video.db.dao.AiTaskDao_Impl;
import com.renverix.video.db.dao.CollectionTaskDao;
import com.renverix.video.db.dao.CollectionTaskDao_Impl;
import com.renverix.video.db.dao.TeleprompterDao;
import com.renverix.video.db.dao.TeleprompterDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements AppDataBase for Room. Each DAO getter below creates its DAO on first call and returns
 * that same object afterwards.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Volatile, so a DAO set inside the synchronized block of its getter is seen by threads that
  // read the field without taking the lock.
  private volatile CollectionTaskDao _collectionTaskDao;

  private volatile TeleprompterDao _teleprompterDao;

  private volatile AiTaskDao _aiTaskDao;

  // Builds the SQLite open helper from Room's configuration. The RoomOpenHelper callback creates,
  // validates and opens the schema, and the helper factory held in config makes the actual helper.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 4 is the schema version. The two identity-hash strings passed after the delegate equal the
    // one written into room_master_table, which lets Room tell whether a stored database matches
    // this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The primary key is the pair (member_task_id, material_id), so there is one row per task
        // and material; path may be null, and the other three columns may not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `collectionTask` (`path` TEXT, `member_task_id` INTEGER NOT NULL, `material_id` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, PRIMARY KEY(`member_task_id`, `material_id`))");
        // teleprompterId is the text key; every other column allows null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `teleprompter` (`teleprompterId` TEXT NOT NULL, `content` TEXT, `captions` TEXT, `font` TEXT, `color` TEXT, `showFlag` INTEGER, `memberTaskId` INTEGER, `other` TEXT, `bottom` INTEGER, PRIMARY KEY(`teleprompterId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `aiTask` (`memberTaskId` INTEGER NOT NULL, `taskInfo` TEXT, `music` TEXT, `transition` TEXT, `sticker` TEXT, PRIMARY KEY(`memberTaskId`))");
        // Room keeps its schema hash in room_master_table; INSERT OR REPLACE keeps one row under
        // id 42 and rewrites it on each create.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6f3c8e1d2b94f7081c5e3a9b7d6f204')");
      }

      // Used for a destructive migration: drops the three tables, then calls
      // onDestructiveMigration on each registered callback.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `collectionTask`");
        db.execSQL("DROP TABLE IF EXISTS `teleprompter`");
        db.execSQL("DROP TABLE IF EXISTS `aiTask`");
        // Copied to a local and null-checked; with no callbacks the loop is skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Stores the opened database and starts the invalidation tracker before any registered
      // onOpen callback runs.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the tables one at a time: it builds the expected TableInfo, reads the actual one
      // with TableInfo.read and compares the two. The first mismatch returns false with both
      // descriptions, and only when all three tables match does the method return true.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsCollectionTask = new HashMap<String, TableInfo.Column>(4);
        // The fourth argument is the column's place in the primary key, 0 for none: member_task_id
        // is 1 and material_id is 2, the same order as PRIMARY KEY(member_task_id, material_id) in
        // createAllTables.
        _columnsCollectionTask.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionTask.put("member_task_id", new TableInfo.Column("member_task_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionTask.put("material_id", new TableInfo.Column("material_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is true for end_time to match its NOT NULL in the CREATE statement; a nullable
        // column here would make validation fail.
        _columnsCollectionTask.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectionTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectionTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectionTask = new TableInfo("collectionTask", _columnsCollectionTask, _foreignKeysCollectionTask, _indicesCollectionTask);
        final TableInfo _existingCollectionTask = TableInfo.read(db, "collectionTask");
        if (!_infoCollectionTask.equals(_existingCollectionTask)) {
          // The message names the table and its entity class and prints the expected and found
          // layouts, so a failed check shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "collectionTask(com.renverix.video.db.entity.CollectionTaskEntity).\n"
                  + " Expected:\n" + _infoCollectionTask + "\n"
                  + " Found:\n" + _existingCollectionTask);
        }
        final HashMap<String, TableInfo.Column> _columnsTeleprompter = new HashMap<String, TableInfo.Column>(9);
        // teleprompterId is NOT NULL and the only key column, so notNull is true and its key
        // position is 1.
        _columnsTeleprompter.put("teleprompterId", new TableInfo.Column("teleprompterId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleprompter.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleprompter.put("captions", new TableInfo.Column("captions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleprompter.put("font", new TableInfo.Column("font", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleprompter.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // showFlag, memberTaskId and bottom are INTEGER without NOT NULL, so they are nullable
        // here.
        _columnsTeleprompter.put("showFlag", new TableInfo.Column("showFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleprompter.put("memberTaskId", new TableInfo.Column("memberTaskId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleprompter.put("other", new TableInfo.Column("other", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeleprompter.put("bottom", new TableInfo.Column("bottom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeleprompter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeleprompter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeleprompter = new TableInfo("teleprompter", _columnsTeleprompter, _foreignKeysTeleprompter, _indicesTeleprompter);
        final TableInfo _existingTeleprompter = TableInfo.read(db, "teleprompter");
        if (!_infoTeleprompter.equals(_existingTeleprompter)) {
          return new RoomOpenHelper.ValidationResult(false, "teleprompter(com.renverix.video.db.entity.TeleprompterEntity).\n"
                  + " Expected:\n" + _infoTeleprompter + "\n"
                  + " Found:\n" + _existingTeleprompter);
        }
        final HashMap<String, TableInfo.Column> _columnsAiTask = new HashMap<String, TableInfo.Column>(5);
        // memberTaskId is NOT NULL and the only key column of aiTask; the four text columns may be
        // null.
        _columnsAiTask.put("memberTaskId", new TableInfo.Column("memberTaskId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiTask.put("taskInfo", new TableInfo.Column("taskInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiTask.put("music", new TableInfo.Column("music", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiTask.put("transition", new TableInfo.Column("transition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiTask.put("sticker", new TableInfo.Column("sticker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAiTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAiTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAiTask = new TableInfo("aiTask", _columnsAiTask, _foreignKeysAiTask, _indicesAiTask);
        final TableInfo _existingAiTask = TableInfo.read(db, "aiTask");
        if (!_infoAiTask.equals(_existingAiTask)) {
          return new RoomOpenHelper.ValidationResult(false, "aiTask(com.renverix.video.db.entity.AiTaskEntity).\n"
                  + " Expected:\n" + _infoAiTask + "\n"
                  + " Found:\n" + _existingAiTask);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a6f3c8e1d2b94f7081c5e3a9b7d6f204", "a6f3c8e1d2b94f7081c5e3a9b7d6f204");
    // The database file name comes from config.name, and the open callback built above is attached
    // so the helper runs creation, migration and validation through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views, so the tracker watches
    // only the three named tables for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "collectionTask","teleprompter","aiTask");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes run in one transaction, so either all the tables are emptied or, on
      // failure, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `collectionTask`");
      _db.execSQL("DELETE FROM `teleprompter`");
      _db.execSQL("DELETE FROM `aiTask`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the changes into the main
      // database file, and VACUUM then shrinks it. SQLite refuses VACUUM inside a transaction,
      // which is why inTransaction is checked first.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type-converter classes its implementation needs, as given by
    // that implementation's getRequiredConverters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CollectionTaskDao.class, CollectionTaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeleprompterDao.class, TeleprompterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AiTaskDao.class, AiTaskDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this database requires no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are supplied for this schema.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CollectionTaskDao getCollectionTaskDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // second check inside synchronized keeps two threads from each creating a DAO.
    if (_collectionTaskDao != null) {
      return _collectionTaskDao;
    } else {
      synchronized(this) {
        if(_collectionTaskDao == null) {
          _collectionTaskDao = new CollectionTaskDao_Impl(this);
        }
        return _collectionTaskDao;
      }
    }
  }

  @Override
  public TeleprompterDao getTeleprompterDao() {
    // Same pattern as getCollectionTaskDao, so every caller gets the one TeleprompterDao_Impl.
    if (_teleprompterDao != null) {
      return _teleprompterDao;
    } else {
      synchronized(this) {
        if(_teleprompterDao == null) {
          _teleprompterDao = new TeleprompterDao_Impl(this);
        }
        return _teleprompterDao;
      }
    }
  }

  @Override
  public AiTaskDao getAiTaskDao() {
    // Same pattern again; the lock is the database object, which all three getters share.
    if (_aiTaskDao != null) {
      return _aiTaskDao;
    } else {
      synchronized(this) {
        if(_aiTaskDao == null) {
          _aiTaskDao = new AiTaskDao_Impl(this);
        }
        return _aiTaskDao;
      }
    }
  }
}
