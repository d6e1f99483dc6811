/*
 * The nickname and avatar of a Douyin account.
 */
package com.renverix.video.model.mine;

public class TiktokInfoBean {
    private String nickname;
    private String avatarUrl;

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
