/*
 * The stickers of a task fragment.
 */
package com.renverix.video.model.task;

import java.io.Serializable;

public class TaskFragmentStickBean {
    public static class StickImgBean implements Serializable {
    }
}
