/*
 * Holds the data for a mini program link: a web page URL, an identifier, a path, a title, a
 * description and a cover image address. It moves between components as a Parcel of six strings.
 */
package com.renverix.video.model.task;

import android.os.Parcel;
import android.os.Parcelable;

public class MiniProgramBean implements Parcelable {
    //跳转链接
    private String webPageUrl;
    //小程序体标识
    private String userName;
    //路径
    private String path;
    //标题
    private String title;
    //描述
    private String desc;
    //封面地址
    private String coverImgSrc;

    /**
     * This is the only constructor, so an instance comes from CREATOR or from code in this
     * package. It reads the six strings in exactly the order writeToParcel below writes them.
     */
    protected MiniProgramBean(Parcel in) {
        webPageUrl = in.readString();
        userName = in.readString();
        path = in.readString();
        title = in.readString();
        desc = in.readString();
        coverImgSrc = in.readString();
    }

    /**
     * The field order here and in the constructor above must stay the same. Swapping two lines
     * would put, for example, the path into userName without any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(webPageUrl);
        dest.writeString(userName);
        dest.writeString(path);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(coverImgSrc);
    }

    public static final Creator<MiniProgramBean> CREATOR = new Creator<MiniProgramBean>() {
        @Override
        public MiniProgramBean createFromParcel(Parcel in) {
            return new MiniProgramBean(in);
        }

        @Override
        public MiniProgramBean[] newArray(int size) {
            return new MiniProgramBean[size];
        }
    };

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCoverImgSrc() {
        return coverImgSrc;
    }

    public void setCoverImgSrc(String coverImgSrc) {
        this.coverImgSrc = coverImgSrc;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
