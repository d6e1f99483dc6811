/*
 * Contract for collection task rows: single or batch insert, lookup and delete by lists of member
 * task ids, and select or delete before an end-time cutoff.
 */
package com.renverix.video.db.dao;

import com.renverix.video.db.entity.CollectionTaskEntity;

import java.util.List;

public interface CollectionTaskDao {
    void insert(CollectionTaskEntity task);
    void insertList(List<CollectionTaskEntity> tasks);
    void deleteExpireTask(long endTime);
    void deleteAll();
    List<CollectionTaskEntity> selectExpireTask(long endTime);
    List<CollectionTaskEntity> getCollectionTaskByList(List<Integer> memberTaskIdList);
    int deleteList(List<Integer> memberTaskIdList);
}
