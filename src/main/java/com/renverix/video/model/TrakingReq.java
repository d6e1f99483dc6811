/*
 * Parcelable request object made of ten string fields. The public constructor takes appid and
 * openid, and the other eight fields are filled through setters. writeToParcel writes all ten in a
 * fixed order, the protected Parcel constructor reads them back in that order, and CREATOR calls
 * that constructor. writeString and readString carry null, so unset fields come back as null.
 */
package com.renverix.video.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TrakingReq implements Parcelable {

    private String eventId;
    private String scene;
    private String queryScene;
    private String shareOpenid;
    private String externalId;
    private String linkUrl;
    private String pageUrl;
    private String bizDesc;
    private String appid;
    private String openid;


    /**
     * The only public constructor. The other eight fields start null.
     */
    public TrakingReq(String appid, String openid) {
        this.appid = appid;
        this.openid = openid;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getQueryScene() {
        return queryScene;
    }

    public void setQueryScene(String queryScene) {
        this.queryScene = queryScene;
    }

    public String getShareOpenid() {
        return shareOpenid;
    }

    public void setShareOpenid(String shareOpenid) {
        this.shareOpenid = shareOpenid;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getBizDesc() {
        return bizDesc;
    }

    public void setBizDesc(String bizDesc) {
        this.bizDesc = bizDesc;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is eventId, scene, queryScene, shareOpenid, externalId, linkUrl, pageUrl,
        // bizDesc, appid, openid. appid and openid are written last even though the constructor
        // takes them first. The Parcel constructor depends on this exact order.
        dest.writeString(eventId);
        dest.writeString(scene);
        dest.writeString(queryScene);
        dest.writeString(shareOpenid);
        dest.writeString(externalId);
        dest.writeString(linkUrl);
        dest.writeString(pageUrl);
        dest.writeString(bizDesc);
        dest.writeString(appid);
        dest.writeString(openid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the write order. Every field is a String, so a mismatch would not fail but would
     * put values into the wrong fields.
     */
    protected TrakingReq(Parcel in) {
        eventId = in.readString();
        scene = in.readString();
        queryScene = in.readString();
        shareOpenid = in.readString();
        externalId = in.readString();
        linkUrl = in.readString();
        pageUrl = in.readString();
        bizDesc = in.readString();
        appid = in.readString();
        openid = in.readString();
    }

    /**
     * The framework looks up this static field by name to rebuild instances and typed arrays from
     * a parcel.
     */
    public static final Creator<TrakingReq> CREATOR = new Creator<TrakingReq>() {
        @Override
        public TrakingReq createFromParcel(Parcel in) {
            return new TrakingReq(in);
        }

        @Override
        public TrakingReq[] newArray(int size) {
            return new TrakingReq[size];
        }
    };
}
