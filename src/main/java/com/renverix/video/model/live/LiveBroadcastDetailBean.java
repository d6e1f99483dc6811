/*
 * Groups the settings of one live room: a channel id, a show-type int, two LivePropBean settings
 * (host and guide text), a LiveStickerBean sticker, and a subtitle string. It is a plain holder
 * with no Parcel support or logic. Nested objects stay null until set.
 */
package com.renverix.video.model.live;

public class LiveBroadcastDetailBean {
    private int tvChannelId;//频道id
    private int tvShowType;//直播展示类型
    /**
     * msProp and guide share the LivePropBean type, so the same nested structure serves both
     * settings.
     */
    private LivePropBean msProp;//主持人设置
    private LiveStickerBean sticker;//贴纸信息
    private LivePropBean guide;//引导语设置
    private String subText;//直播间字幕

    public int getTvChannelId() {
        return tvChannelId;
    }

    public void setTvChannelId(int tvChannelId) {
        this.tvChannelId = tvChannelId;
    }

    public int getTvShowType() {
        return tvShowType;
    }

    public void setTvShowType(int tvShowType) {
        this.tvShowType = tvShowType;
    }

    public LivePropBean getMsProp() {
        return msProp;
    }

    public void setMsProp(LivePropBean msProp) {
        this.msProp = msProp;
    }

    public LiveStickerBean getSticker() {
        return sticker;
    }

    public void setSticker(LiveStickerBean sticker) {
        this.sticker = sticker;
    }

    public LivePropBean getGuide() {
        return guide;
    }

    public void setGuide(LivePropBean guide) {
        this.guide = guide;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }
}
