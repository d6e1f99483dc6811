/*
 * A lyric line: its text and its begin and end in seconds.
 */
package com.renverix.video.model;

import com.renverix.video.model.task.TaskDetailSubText;

public class TxLyricBean extends TaskDetailSubText {
    public TxLyricBean() {
    }

    public TxLyricBean(String text, double begin, double end) {
        setText(text);
        setBegin(begin);
        setEnd(end);
    }
}
