/*
 * Wraps a list of TasksItemBean items. The list is null until setItems is called, and is stored
 * and returned by reference.
 */
package com.renverix.video.model.task;

import com.renverix.video.model.TasksItemBean;

import java.util.List;

public class MgrFinishTaskBean {
    private List<TasksItemBean> items;

    public List<TasksItemBean> getItems() {
        return items;
    }

    public void setItems(List<TasksItemBean> items) {
        this.items = items;
    }
}
