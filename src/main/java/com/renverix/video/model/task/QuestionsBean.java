/*
 * An answer to a question of an AI task.
 */
package com.renverix.video.model.task;

import java.util.ArrayList;
import java.util.List;

public class QuestionsBean {
    private int id;
    private List<String> options = new ArrayList<>();

    public QuestionsBean() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getOptions() {
        return options;
    }
}
