/*
 * A short-video account profile read from its web page, with its videos.
 */
package com.renverix.video.model.mine;

import java.util.List;

/**
 * Filled step by step through its setters. Only avatar, account and videoList have getters, so
 * nickname, fans, follow, digg and behaviorType can be written but not read back through this
 * class.
 */
public class TiktokResultBean {
    private String avatar;
    private String account;
    private String nickname;
    private String fans;
    private String follow;
    private String digg;
    /**
     * behaviorType is an int and reads 0 if never set.
     */
    private int behaviorType;
    /**
     * Stored and returned as the same list object, and null until setVideoList is called.
     */
    private List<TiktokVideoBean> videoList;

    public TiktokResultBean() {
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public void setDigg(String digg) {
        this.digg = digg;
    }

    public void setBehaviorType(int behaviorType) {
        this.behaviorType = behaviorType;
    }

    public List<TiktokVideoBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<TiktokVideoBean> videoList) {
        this.videoList = videoList;
    }
}
