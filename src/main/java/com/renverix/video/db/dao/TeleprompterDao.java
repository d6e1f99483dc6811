/*
 * Contract for teleprompter rows: insert, delete by member task id or delete all, and look up by
 * teleprompter id.
 */
package com.renverix.video.db.dao;

import com.renverix.video.db.entity.TeleprompterEntity;

public interface TeleprompterDao {
    void insert(TeleprompterEntity teleprompter);
    void deleteTeleprompter(int memberTaskId);
    void deleteAll();
    TeleprompterEntity getTeleprompterById(String teleprompterId);
}
