/*
 * The sticker of a task detail; its content is not read.
 */
package com.renverix.video.model.task;

import java.io.Serializable;

public class TaskDetailSticker implements Serializable {
}
