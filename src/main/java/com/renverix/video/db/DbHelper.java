/*
 * Builds and holds the single process-wide AppDataBase, and registers the schema migrations that
 * carry an existing database file from version 1 up to 4. Callers use getInstance, which
 * initializes lazily on first use. initAppDataBase may also be called ahead of time. Both paths
 * share the same volatile INSTANCE, guarded by a lock on DbHelper.class.
 */
package com.renverix.video.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DbHelper {
    private static final String DBNAME = "database-zex";
    /**
     * Version 1 to 2 adds the teleprompter table; IF NOT EXISTS keeps this step harmless when the
     * table is already present.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `teleprompter` (`teleprompterId` TEXT PRIMARY KEY NOT NULL,`content` TEXT,`captions` TEXT,`font` TEXT,`color` TEXT,`showFlag` INTEGER,`memberTaskId` INTEGER)");
        }
    };
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing teleprompter rows get NULL in both new columns.
            database.execSQL("ALTER TABLE teleprompter ADD COLUMN other TEXT");
            database.execSQL("ALTER TABLE teleprompter ADD COLUMN bottom INTEGER");
        }
    };
    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `aiTask` (`memberTaskId` INTEGER PRIMARY KEY NOT NULL,`music` TEXT,`transition` TEXT,`sticker` TEXT,`taskInfo` TEXT)");
        }
    };

    public static AppDataBase getInstance(Context appContext) {
        if (INSTANCE == null) {
            initAppDataBase(appContext);
        }
        return INSTANCE;
    }

    private static volatile AppDataBase INSTANCE;
    public static void initAppDataBase(Context context) {
        if (INSTANCE == null) {
            synchronized (DbHelper.class) {
                if (INSTANCE == null) {
                    // The application context keeps the database from holding an Activity. A
                    // version 1 file runs all three migrations in turn. Any uncovered upgrade path
                    // drops and recreates the tables, losing stored rows.
                    INSTANCE =
                                Room.databaseBuilder(context.getApplicationContext(),
                                        AppDataBase.class, DBNAME).allowMainThreadQueries()
                                        .addMigrations(MIGRATION_1_2)
                                        .addMigrations(MIGRATION_2_3)
                                        .addMigrations(MIGRATION_3_4)
                                        .fallbackToDestructiveMigration()
                                        .build();
                }
            }
        }
    }
}
