/*
 * An image-text section that is not shot by the member.
 */
package com.renverix.video.model.imgtext;

public class NoNeedShootSectionBean extends NeedShootSectionBean {
}
