/*
 * Data access contract for AI task rows keyed by member task id.
 */
package com.renverix.video.db.dao;

import com.renverix.video.db.entity.AiTaskEntity;

public interface AiTaskDao {
    void insert(AiTaskEntity task);
    void deleteAiTask(int memberTaskId);
    void deleteAll();
    AiTaskEntity getAiTaskById(int memberTaskId);
}
