/*
 * A publishing channel and the member's account bound on it.
 */
package com.renverix.video.model;

/**
 * Holds one channel's details and the member's binding on it as read-only values: ids, names,
 * images, status codes, a bind time and two binding flags. The class has only getters, so every
 * value comes from outside code that sets the private fields.
 */
public class BindChannelBean {
    private int channelId;
    private String channelName;
    private String code;
    private String channelCover;
    private String avatarUrl;
    private String nickname;
    private String bindTypeDesc;
    private String bindTypeDescRgb;
    private String accreditAsynchronousUrl;
    /**
     * Int status code kept separately from the bind and pcBind booleans; nothing in this class
     * ties them together.
     */
    private int bindStatus;
    /**
     * Int rather than boolean, so it defaults to 0 when never set.
     */
    private int isRequired;
    /**
     * Long value that defaults to 0 when never set.
     */
    private long bindTime;
    private boolean bind;
    private boolean pcBind;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCode() {
        return code;
    }

    public String getChannelCover() {
        return channelCover;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBindTypeDesc() {
        return bindTypeDesc;
    }

    public String getBindTypeDescRgb() {
        return bindTypeDescRgb;
    }

    public String getAccreditAsynchronousUrl() {
        return accreditAsynchronousUrl;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public long getBindTime() {
        return bindTime;
    }

    public boolean isBind() {
        return bind;
    }

    public boolean isPcBind() {
        return pcBind;
    }
}
