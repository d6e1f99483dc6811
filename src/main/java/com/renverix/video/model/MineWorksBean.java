/*
 * One page of the member's works.
 */
package com.renverix.video.model;

public class MineWorksBean extends PageBean<WorksItemBean> {
}
