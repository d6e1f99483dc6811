/*
 * The music and sticker materials of an AI task's base info.
 */
package com.renverix.video.model.task;

public class AiTaskMaterialInfo extends AiTaskMaterialBean {
}
