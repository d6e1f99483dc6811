/*
 * The sticker of the live room.
 */
package com.renverix.video.model.live;

import com.renverix.video.model.imgtext.StickerBean;

public class LiveStickerBean extends StickerBean {
}
