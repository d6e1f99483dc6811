/*
 * Room database declaration giving one accessor for each DAO: collection tasks, teleprompter
 * entries and AI tasks. Room builds the concrete class.
 */
package com.renverix.video.db;

import androidx.room.RoomDatabase;

import com.renverix.video.db.dao.AiTaskDao;
import com.renverix.video.db.dao.CollectionTaskDao;
import com.renverix.video.db.dao.TeleprompterDao;

public abstract class AppDataBase extends RoomDatabase {
    public abstract CollectionTaskDao getCollectionTaskDao();
    public abstract TeleprompterDao getTeleprompterDao();
    public abstract AiTaskDao getAiTaskDao();
}
