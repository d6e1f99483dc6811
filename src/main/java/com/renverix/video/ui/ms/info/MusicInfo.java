/*
 * Carries what is known about one music track chosen for a video: identity and display data (id,
 * title, URLs, album, artist, singer), a local or asset file location, several pairs of time
 * points for trimming and placing the track, plus volume and state flags. Objects are built empty
 * with the default constructor and filled through setters, or rebuilt from a Parcel. The
 * Parcelable parts must stay in step: writeToParcel writes 28 values, and both the Parcel
 * constructor and readFromParcel read them back in the same order. cloneMusicInfo makes a partial
 * copy that carries only a subset of the fields.
 */
package com.renverix.video.ui.ms.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe:音乐信息实体类
 */
public class MusicInfo implements Parcelable {
    private String m_musicId;
    private String m_title;
    private String m_iconUrl;
    private String m_musicUrl;
    private long m_duration;
    private String m_style;//风格
    private String m_album;//专辑名
    private String m_albumArtist;//艺术家
    private String m_filePath;
    private int m_identifying;
    private String m_musicSinger;
    private String m_initUserName;
    private int m_pubState;
    /**
     * Three pairs of time points are kept separately: trim in/out, original in/out points and
     * original trim in/out. Each has its own setter, and none is derived from another here.
     */
    private long m_trimIn;//默认music入点
    private long m_trimOut;//默认music出点
    private long m_originalInPoint;//原生music入点
    private long m_originalOutPoint;//原生music出点
    private long m_originalTrimIn;//原生music入点
    private long m_originalTrimOut;//原生music出点
    private int m_typeDownload;
    /**
     * m_isAsset and m_assetPath are independent; setting one never changes the other.
     */
    private boolean m_isAsset;
    private String m_assetPath;//本地音乐路径
    private boolean m_prepare;
    private long m_playTime;
    /**
     * Starts at 1.0f in the default constructor and travels through the Parcel. cloneMusicInfo
     * does not copy it, so a clone gets 1.0f again.
     */
    private float m_volume;//当前音乐音量
    private long m_inPoint;//音频入点
    private long m_outPoint;//音频出点
    private boolean m_isHttpMusic;//在线下载的音乐
    /**
     * m_inPoint and m_outPoint start at 0 and change only through these setters or the Parcel.
     * Nothing here keeps the in point below the out point.
     */
    public long getInPoint() {
        return m_inPoint;
    }

    public void setInPoint(long inPoint) {
        this.m_inPoint = inPoint;
    }

    public boolean isHttpMusic() {
        return m_isHttpMusic;
    }

    public void setIsHttpMusic(boolean isHttpMusic) {
        this.m_isHttpMusic = isHttpMusic;
    }

    public long getOutPoint() {
        return m_outPoint;
    }

    public void setOutPoint(long outPoint) {
        this.m_outPoint = outPoint;
    }

    public long getOriginalOutPoint() {
        return m_originalOutPoint;
    }

    /**
     * Writes m_originalOutPoint. Despite the parameter name, it does not touch m_originalTrimOut,
     * which has its own setter below.
     */
    public void setOriginalOutPoint(long originalTrimOut) {
        this.m_originalOutPoint = originalTrimOut;
    }

    public void setOriginalTrimOut(long originalTrimOut) {
        this.m_originalTrimOut = originalTrimOut;
    }

    public long getOriginalTrimOut() {
        return m_originalTrimOut;
    }

    public long getOriginalInPoint() {
        return m_originalInPoint;
    }

    /**
     * Writes m_originalInPoint, not m_originalTrimIn, whatever the parameter is called.
     */
    public void setOriginalInPoint(long originalTrimIn) {
        this.m_originalInPoint = originalTrimIn;
    }

    public long getOriginalTrimIn() {
        return m_originalTrimIn;
    }

    public void setOriginalTrimIn(long originalTrimIn) {
        this.m_originalTrimIn = originalTrimIn;
    }

    /**
     * Sets every time value to 0, the flags to false and volume to 1.0f. Fields not listed here
     * keep Java defaults of null, 0 or false; these include id, URLs, style, album, singer,
     * download type and play time.
     */
    public MusicInfo() {
        m_title = null;
        m_filePath = null;
        m_assetPath = null;
        m_duration = 0;
        m_trimIn = 0;
        m_trimOut = 0;
        m_prepare = false;
        m_isAsset = false;
        m_volume = 1.0f;
        m_inPoint = 0;
        m_outPoint = 0;
        m_isHttpMusic = false;
        m_originalInPoint = 0;
        m_originalOutPoint = 0;
        m_originalTrimIn = 0;
        m_originalTrimOut = 0;
    }

    /**
     * Copies trim in and out, album, album artist, duration, file path, music and icon URLs,
     * title, id, publish state and the asset flag. Every other field keeps the constructor value,
     * including style, singer, init user name, identifying value, download type, asset path,
     * prepare flag, play time, volume, in and out points, the online flag and all four original
     * points. For example, a source at volume 0.5 with in point 3000 yields a copy at volume 1.0
     * and in point 0.
     */
    public MusicInfo cloneMusicInfo() {
        MusicInfo musicInfo = new MusicInfo();
        musicInfo.setTrimOut(getTrimOut());
        musicInfo.setTrimIn(getTrimIn());
        musicInfo.setM_album(getM_album());
        musicInfo.setM_albumArtist(getM_albumArtist());
        musicInfo.setM_duration(getM_duration());
        musicInfo.setM_filePath(getM_filePath());
        musicInfo.setM_musicUrl(getM_musicUrl());
        musicInfo.setM_iconUrl(getM_iconUrl());
        musicInfo.setM_title(getM_title());
        musicInfo.setM_musicId(getM_musicId());
        musicInfo.setPubState(getPubState());
        musicInfo.setIsAsset(isAsset());
        return musicInfo;
    }

    public String getM_filePath() {
        return m_filePath;
    }

    public void setM_filePath(String m_filePath) {
        this.m_filePath = m_filePath;
    }

    public String getM_musicId() {
        return m_musicId;
    }

    public void setM_musicId(String m_musicId) {
        this.m_musicId = m_musicId;
    }

    public String getM_title() {
        return m_title;
    }

    public void setM_title(String m_title) {
        this.m_title = m_title;
    }

    public String getM_iconUrl() {
        return m_iconUrl;
    }

    public void setM_iconUrl(String m_iconUrl) {
        this.m_iconUrl = m_iconUrl;
    }

    public String getM_musicUrl() {
        return m_musicUrl;
    }

    public void setM_musicUrl(String m_musicUrl) {
        this.m_musicUrl = m_musicUrl;
    }

    public long getM_duration() {
        return m_duration;
    }

    public void setM_duration(long m_duration) {
        this.m_duration = m_duration;
    }

    public String getM_style() {
        return m_style;
    }

    public void setM_style(String m_style) {
        this.m_style = m_style;
    }

    public String getM_album() {
        return m_album;
    }

    public void setM_album(String m_album) {
        this.m_album = m_album;
    }

    public String getM_albumArtist() {
        return m_albumArtist;
    }

    public void setM_albumArtist(String m_albumArtist) {
        this.m_albumArtist = m_albumArtist;
    }

    public void setTrimIn(long trimIn) {
        m_trimIn = trimIn;
    }

    public long getTrimIn() {
        return m_trimIn;
    }

    public void setTrimOut(long trimOut) {
        m_trimOut = trimOut;
    }

    public long getTrimOut() {
        return m_trimOut;
    }

    public void setDownloadType(int type) {
        m_typeDownload = type;
    }

    public int getDownloadType() {
        return m_typeDownload;
    }

    public int getM_identifying() {
        return m_identifying;
    }

    public void setM_identifying(int m_identifying) {
        this.m_identifying = m_identifying;
    }

    public String getM_musicSinger() {
        return m_musicSinger;
    }

    public void setM_musicSinger(String m_musicSinger) {
        this.m_musicSinger = m_musicSinger;
    }

    public String getM_initUserName() {
        return m_initUserName;
    }

    public void setM_initUserName(String m_initUserName) {
        this.m_initUserName = m_initUserName;
    }

    public int getPubState() {
        return m_pubState;
    }

    public void setPubState(int pubState) {
        this.m_pubState = pubState;
    }

    public String getAssetPath() {
        return m_assetPath;
    }

    public void setAssetPath(String assetPath) {
        this.m_assetPath = assetPath;
    }

    public boolean isAsset() {
        return m_isAsset;
    }

    public void setIsAsset(boolean isAsset) {
        this.m_isAsset = isAsset;
    }

    /**
     * False from the constructor; carried through the Parcel but not through cloneMusicInfo.
     */
    public boolean isPrepare() {
        return m_prepare;
    }

    public void setPrepare(boolean prepare) {
        this.m_prepare = prepare;
    }

    public float getVolume() {
        return m_volume;
    }

    public void setVolume(float volume) {
        this.m_volume = volume;
    }

    /**
     * Not set by the constructor, so it reads 0 until set here or read from a Parcel.
     */
    public long getM_playTime() {
        return m_playTime;
    }

    public void setM_playTime(long m_playTime) {
        this.m_playTime = m_playTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes defines the Parcel layout. Each value must be read back in the same
        // position with the matching call: strings with readString, longs with readLong, and so
        // on.
        dest.writeString(this.m_musicId);
        dest.writeString(this.m_title);
        dest.writeString(this.m_iconUrl);
        dest.writeString(this.m_musicUrl);
        dest.writeLong(this.m_duration);
        dest.writeString(this.m_style);
        dest.writeString(this.m_album);
        dest.writeString(this.m_albumArtist);
        dest.writeString(this.m_filePath);
        dest.writeInt(this.m_identifying);
        dest.writeString(this.m_musicSinger);
        dest.writeString(this.m_initUserName);
        dest.writeInt(this.m_pubState);
        dest.writeLong(this.m_trimIn);
        dest.writeLong(this.m_trimOut);
        dest.writeInt(this.m_typeDownload);
        // Booleans travel as a single byte, 1 for true and 0 for false; readers map any nonzero
        // byte back to true.
        dest.writeByte(this.m_isAsset ? (byte) 1 : (byte) 0);
        dest.writeString(this.m_assetPath);
        dest.writeByte(this.m_prepare ? (byte) 1 : (byte) 0);
        dest.writeLong(this.m_playTime);
        dest.writeFloat(this.m_volume);
        dest.writeLong(this.m_inPoint);
        dest.writeLong(this.m_outPoint);
        dest.writeByte(this.m_isHttpMusic ? (byte) 1 : (byte) 0);
        dest.writeLong(this.m_originalInPoint);
        dest.writeLong(this.m_originalOutPoint);
        dest.writeLong(this.m_originalTrimIn);
        dest.writeLong(this.m_originalTrimOut);
    }

    /**
     * Overwrites every field of an existing instance from the Parcel, in the same sequence as the
     * Parcel constructor. Both must be changed together with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.m_musicId = source.readString();
        this.m_title = source.readString();
        this.m_iconUrl = source.readString();
        this.m_musicUrl = source.readString();
        this.m_duration = source.readLong();
        this.m_style = source.readString();
        this.m_album = source.readString();
        this.m_albumArtist = source.readString();
        this.m_filePath = source.readString();
        this.m_identifying = source.readInt();
        this.m_musicSinger = source.readString();
        this.m_initUserName = source.readString();
        this.m_pubState = source.readInt();
        this.m_trimIn = source.readLong();
        this.m_trimOut = source.readLong();
        this.m_typeDownload = source.readInt();
        this.m_isAsset = source.readByte() != 0;
        this.m_assetPath = source.readString();
        this.m_prepare = source.readByte() != 0;
        this.m_playTime = source.readLong();
        this.m_volume = source.readFloat();
        this.m_inPoint = source.readLong();
        this.m_outPoint = source.readLong();
        this.m_isHttpMusic = source.readByte() != 0;
        this.m_originalInPoint = source.readLong();
        this.m_originalOutPoint = source.readLong();
        this.m_originalTrimIn = source.readLong();
        this.m_originalTrimOut = source.readLong();
    }

    /**
     * Called by CREATOR. It does not run the default constructor, so volume and all other fields
     * come only from the Parcel, not from the 1.0f and zero defaults.
     */
    protected MusicInfo(Parcel in) {
        this.m_musicId = in.readString();
        this.m_title = in.readString();
        this.m_iconUrl = in.readString();
        this.m_musicUrl = in.readString();
        this.m_duration = in.readLong();
        this.m_style = in.readString();
        this.m_album = in.readString();
        this.m_albumArtist = in.readString();
        this.m_filePath = in.readString();
        this.m_identifying = in.readInt();
        this.m_musicSinger = in.readString();
        this.m_initUserName = in.readString();
        this.m_pubState = in.readInt();
        this.m_trimIn = in.readLong();
        this.m_trimOut = in.readLong();
        this.m_typeDownload = in.readInt();
        this.m_isAsset = in.readByte() != 0;
        this.m_assetPath = in.readString();
        this.m_prepare = in.readByte() != 0;
        this.m_playTime = in.readLong();
        this.m_volume = in.readFloat();
        this.m_inPoint = in.readLong();
        this.m_outPoint = in.readLong();
        this.m_isHttpMusic = in.readByte() != 0;
        this.m_originalInPoint = in.readLong();
        this.m_originalOutPoint = in.readLong();
        this.m_originalTrimIn = in.readLong();
        this.m_originalTrimOut = in.readLong();
    }

    /**
     * Lets the framework rebuild MusicInfo objects and arrays from a Parcel. newArray returns an
     * array of nulls for the caller to fill.
     */
    public static final Creator<MusicInfo> CREATOR = new Creator<MusicInfo>() {
        @Override
        public MusicInfo createFromParcel(Parcel source) {
            return new MusicInfo(source);
        }

        @Override
        public MusicInfo[] newArray(int size) {
            return new MusicInfo[size];
        }
    };
}
