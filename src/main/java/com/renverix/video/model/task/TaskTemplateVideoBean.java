/*
 * One page of template videos.
 */
package com.renverix.video.model.task;

import com.renverix.video.model.PageBean;

public class TaskTemplateVideoBean extends PageBean<TaskVideoBean> {
}
