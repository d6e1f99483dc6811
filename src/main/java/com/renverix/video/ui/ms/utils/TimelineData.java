/*
 * Keeps the state of one video editing session in a single process-wide instance, reached through
 * instance(). The state covers capture settings, clips, captions, stickers, time filters, music,
 * audio gains, beauty values, cover and upload info, and the compile timeline. Most list and
 * object getters return fresh copies, while setters store the caller's object by reference, so
 * callers edit a copy and then set it back. The constructor and resetData restore defaults through
 * clearCaptureInfo, clearEditInfo and clearUploadInfo. cloneTimelineData pulls another instance's
 * state in through the copying getters. Transient fields are left out of Java serialization and of
 * serializers that honour the modifier.
 */
package com.renverix.video.ui.ms.utils;

import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.renverix.video.ui.ms.bean.TransitionInfo;
import com.renverix.video.ui.ms.info.CaptionInfo;
import com.renverix.video.ui.ms.info.ClipInfo;
import com.renverix.video.ui.ms.info.MusicInfo;
import com.renverix.video.ui.ms.info.RecordAudioInfo;
import com.renverix.video.ui.ms.info.StickerInfo;
import com.renverix.video.ui.ms.info.TimeFilterInfo;
import com.renverix.video.ui.ms.info.TimeFxInfo;

import java.util.ArrayList;
import java.util.List;

// 记录编辑页时间线相关信息的类
public class TimelineData {
	private boolean bothVolumeSeekBarEnable;
	private String pitchFxName;
	/**
	 * Package-private. clearEditInfo sets it to null, and cloneTimelineData does not copy it.
	 */
	NvsVideoResolution m_videoResolution;
	/**
	 * Starts true. Neither resetData nor cloneTimelineData touches it, so it keeps its value
	 * across resets.
	 */
	private boolean draftFlag = true;
	private transient boolean mFromDraft = false;
	/**
	 * Stays null until setMusicList is called. clearEditInfo empties it in place but keeps the
	 * reference.
	 */
	private List<MusicInfo> m_musicList = null;
	/**
	 * Separate from stickerInfos. cloneStickerData copies its entries with clone(), while
	 * getM_stickerInfos uses cloneStickerInfo.
	 */
	private ArrayList<StickerInfo> m_stickerArray = new ArrayList<>();
	/**
	 * The initializer creates an empty list, but the constructor's resetData then sets it to null.
	 * It therefore stays null after every reset until setTransitionInfoArray is called.
	 */
	private ArrayList<TransitionInfo> mTransitionInfoArray = new ArrayList<>();
	/**
	 * clearEditInfo sets it back to 8.
	 */
	private transient int mAspectRatio;
	private transient int m_compileHeight = 960;
	/**
	 * Starts at 720x1280. resetData does not reset it, and getTimelineSize falls back to the same
	 * size when it is null.
	 */
	private transient NvsSize m_timelineSize = new NvsSize(720, 1280);
	private transient String draftDirectory;
	private long saveDraftTime;

	/**
	 * resetData and cloneTimelineData do not touch the width and height.
	 */
	private int videoWidth;
	private int videoHeight;

	/**
	 * Returns null while the array is null, which is the state after any reset. Otherwise it
	 * returns a new list holding copySelf() of each transition.
	 */
	public ArrayList<TransitionInfo> cloneTransitionsData() {
		if (mTransitionInfoArray == null)
			return null;
		ArrayList<TransitionInfo> cloneTransitionInfoArray = new ArrayList<>();
		for (TransitionInfo transitionInfo : mTransitionInfoArray) {
			cloneTransitionInfoArray.add(transitionInfo.copySelf());
		}
		return cloneTransitionInfoArray;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<TransitionInfo> getTransitionInfoArray() {
		return mTransitionInfoArray;
	}

	public void setTransitionInfoArray(ArrayList<TransitionInfo> transitionInfoArray) {
		mTransitionInfoArray = transitionInfoArray;
	}

	public int getVideoWidth() {
		return videoWidth;
	}

	public void setVideoWidth(int videoWidth) {
		this.videoWidth = videoWidth;
	}

	public int getVideoHeight() {
		return videoHeight;
	}

	public void setVideoHeight(int videoHeight) {
		this.videoHeight = videoHeight;
	}

	public boolean isDraftFlag() {
		return draftFlag;
	}

	public void setDraftFlag(boolean draftFlag) {
		this.draftFlag = draftFlag;
	}

	//录制标志
	private int class_name = 0 ;
	// 视频片段列表
	private ArrayList<ClipInfo> clipInfo = new ArrayList<>();
	//实现录制时添加音乐的特殊处理
	private boolean isAddMusicInCapture = false;

	private ArrayList<CaptionInfo> captionInfos = new ArrayList<>();

	private ArrayList<StickerInfo> stickerInfos = new ArrayList<>();

	private ArrayList<TimeFilterInfo> timeFilterInfos = new ArrayList<>();

	/**
	 * A list of time-filter lists. resetData leaves it untouched, and its getter rebuilds every
	 * entry.
	 */
	private ArrayList< ArrayList<TimeFilterInfo>> tlFilterOperateList = new ArrayList<>();

	// 音乐的相关信息
	private MusicInfo musicInfo;

	// 音乐的声音大小
	private float musicSoundGain = 1;
	// 原始视频音频的声音大小
	private float originAudioGain = 1;

	// 视频美颜度
	private double strengthValue;
	// 视频美白度
	private double whiteningValue;
	/**
	 * clearCaptureInfo resets these three to 0 and resets strengthValue to 0.5.
	 */
	private double cheekThinningValue;
	private double eyeEnlargingValue;
	private double chinLengthValue;

	// 滤镜名称
	private String filterName;

	// 使用录制摄像机的索引
	private int captureDeviceIndex;
	
	/**
	 * No reset method clears this path.
	 */
	private transient String m_compileFilePath;

	// 录制时选择的美颜滤镜
	private String captureFilterName;

	// 录制时选择的道具
	private String capturePropPath;
	private int capturePropType;

	// 是否需要旋转
	private boolean needRotate = false;

	//视频第一帧照片的路径
	private String videoFirstFramePath;
	
	// 录制合拍的路径
	private String dualVideoPath;

    // 合拍的视频数据
    private ArrayList<ClipInfo> dualCompileClipInfos = new ArrayList<>();
    // 录制的音频数据
	private ArrayList<RecordAudioInfo> recordAudioArray = new ArrayList<>();

    /**
     * Released only through removeCompileTimeline. resetData does not remove it from the streaming
     * context.
     */
    private transient NvsTimeline m_compileTimeline;

    /**
     * clearEditInfo resets this object in place, so a TimeFxInfo passed to setM_timeFxInfo is
     * reset as well.
     */
    private TimeFxInfo timeFxInfo = new TimeFxInfo();

	//视频描述语
	private String videoDescription;
	private int mPrivacyType;
	// 视频封面时间戳
	private long coverPosition;
	private String coverPath;

	/**
	 * A static field, so it is never part of an instance's serialized form.
	 */
	private static transient volatile TimelineData m_timelineData = null;

	/**
	 * Running resetData here overrides the field initializers: the name fields become "None", the
	 * device index becomes 1 and the transitions become null.
	 */
	private TimelineData() {
		resetData();
	}
	
	/**
	 * Double-checked creation. The outer test skips the lock once the instance exists. The inner
	 * test stops a thread that waited on the lock from building a second instance.
	 */
	public static TimelineData instance() {
		if (m_timelineData == null) {
			synchronized (TimelineData.class) {
				if (m_timelineData == null) {
					m_timelineData = new TimelineData();
				}
			}
		}
		return m_timelineData;
	}

	/**
	 * Returns the current instance without creating one, so it may be null.
	 */
	public static TimelineData getM_timelineData() {
		return m_timelineData;
	}

	/**
	 * Replaces the instance that instance() returns, for example with state loaded from elsewhere.
	 */
	public static void setM_timelineData(TimelineData mTimelineData) {
		m_timelineData = mTimelineData;
	}

	/**
	 * Returns the live list, so changes made through it change this instance. Use
	 * cloneClipInfoArray for a copy.
	 */
	public ArrayList<ClipInfo> getClipInfo() {
		return clipInfo;
	}

	/**
	 * Does nothing when the source is null or is this instance. Clips, captions, stickers, time
	 * filters, the filter operation list, time fx, music, dual clips and recorded audio come
	 * through copying getters, so the two instances share none of those objects. Transitions,
	 * m_musicList, m_stickerArray, resolution, width, height, sizes, draftFlag and paths such as
	 * draftDirectory are not copied.
	 */
	public void cloneTimelineData(TimelineData timelineData) {
		if (null == timelineData) {
			return;
		}

		if (this == timelineData) {
			return;
		}
		setClass_name(timelineData.getClass_name());
		setCaptureFilterName(timelineData.getCaptureFilterName());
		setCaptureDeviceIndex(timelineData.getCaptureDeviceIndex());
		setM_clipInfoArray((timelineData.cloneClipInfoArray()));
		setM_isAddMusicInCapture(timelineData.isM_isAddMusicInCapture());
		setDualVideoPath(timelineData.getDualVideoPath());
		setCapturePropPath(timelineData.getCapturePropPath());
		setCapturePropType(timelineData.getCapturePropType());
		setM_music(timelineData.getM_music());
		setStrengthValue(timelineData.getStrengthValue());
		setWhiteningValue(timelineData.getWhiteningValue());
		setCheekThinningValue(timelineData.getCheekThinningValue());
		setEyeEnlargingValue(timelineData.getEyeEnlargingValue());
		setChinLengthValue(timelineData.getChinLengthValue());
		setM_captionInfos(timelineData.getM_captionInfos());
		setM_stickerInfos(timelineData.getM_stickerInfos());
		setM_timeFilterInfos(timelineData.getM_timeFilterInfos());
		setM_timeFxInfo(timelineData.getM_timeFxInfo());
		setM_tlFilterOperateList(timelineData.getM_tlFilterOperateList());
		setBothVolumeSeekBarEnable(timelineData.isBothVolumeSeekBarEnable());
		setM_filterName(timelineData.getM_filterName());
		setM_pitchFxName(timelineData.getM_pitchFxName());
		setM_musicSoundGain(timelineData.getM_musicSoundGain());
		setM_originAudioGain(timelineData.getM_originAudioGain());
		setM_needRotate(timelineData.isM_needRotate());
		setDualCompileClipInfos(timelineData.getDualCompileClipInfos());
		setRecordAudioData(timelineData.getRecordAudioData());
		setM_coverPath(timelineData.getM_coverPath());
		setCoverPosition(timelineData.getCoverPosition());
		setVideoDescription(timelineData.getVideoDescription());
		setPrivacyType(timelineData.getPrivacyType());
		setSaveDraftTime(timelineData.getSaveDraftTime());
	}

	/**
	 * The field is cleared only when a streaming context exists. If getInstance() returns null,
	 * the reference is kept and a later call can try again.
	 */
	public void removeCompileTimeline() {
		if (m_compileTimeline == null) {
			return;
		}

		NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();
		if (streamingContext != null) {
			streamingContext.removeTimeline(m_compileTimeline);
			m_compileTimeline = null;
		}
	}

	public void clearTimelineData() {
		resetData();
	}

	/**
	 * The three clear methods run first. Transitions are then set to null rather than just
	 * emptied. tlFilterOperateList, class_name, needRotate, isAddMusicInCapture and the compile
	 * timeline are left as they are.
	 */
	public void resetData() {
		clearCaptureInfo();
		clearEditInfo();
		clearUploadInfo();
		if(mTransitionInfoArray!=null){
			mTransitionInfoArray.clear();
			mTransitionInfoArray = null;
		}
		mFromDraft = false;
		draftDirectory = "";
		videoFirstFramePath = "";
	}

	/**
	 * "None" marks an empty capture filter, prop or dual path. The clip lists are emptied in
	 * place, so a list taken earlier from getClipInfo or given to a setter is emptied too.
	 */
	public void clearCaptureInfo() {
		captureFilterName = "None";

		capturePropPath = "None";

		capturePropType = 0;

		dualVideoPath = "None";

		captureDeviceIndex = 1;

		musicInfo = null;

		strengthValue = 0.5;
		whiteningValue = 0;
		cheekThinningValue = 0;
		eyeEnlargingValue = 0;
		chinLengthValue = 0;

		clearClipInfos();
		if (dualCompileClipInfos != null) {
			dualCompileClipInfos.clear();
		}
	}

	public void clearClipInfos() {
		if (clipInfo != null) {
			clipInfo.clear();
		}
	}

	/**
	 * The lists are cleared in place, not replaced. A caller's list stored earlier through a
	 * setter such as setM_captionInfos is emptied as well.
	 */
	public void clearEditInfo() {
		if(timeFxInfo != null){
			timeFxInfo.resetTimeFxInfo();
		}
		filterName = "None";
		pitchFxName = "None";
		this.musicSoundGain = 1.0F;
		this.originAudioGain = 1.0F;
		m_compileHeight = 960;
		bothVolumeSeekBarEnable = false;
		mAspectRatio = 8;

		if(timeFilterInfos != null){
			timeFilterInfos.clear();
		}

		if(captionInfos != null) {
			captionInfos.clear();
		}

		if(stickerInfos != null){
			stickerInfos.clear();
		}

		if(recordAudioArray != null){
			recordAudioArray.clear();
		}
		if (m_musicList != null) {
			m_musicList.clear();
		}
		if(m_stickerArray != null){
			m_stickerArray.clear();
		}
		m_videoResolution = null;
	}

	/**
	 * Clears the cover time to 0, the cover path and description to "", the privacy type to 0 and
	 * the draft save time to 0.
	 */
	public void clearUploadInfo() {
		coverPosition = 0;
		coverPath = "";
		videoDescription = "";
		mPrivacyType = 0;
		saveDraftTime = 0;
	}
	
	public double getStrengthValue() {
		return strengthValue;
	}

	public void setStrengthValue(double value) {
		strengthValue = value;
	}

	public double getWhiteningValue() {
		return whiteningValue;
	}

	public void setWhiteningValue(double whiteningValue) {
		this.whiteningValue = whiteningValue;
	}

	public double getCheekThinningValue() {
		return cheekThinningValue;
	}

	public void setCheekThinningValue(double cheekThinningValue) {
		this.cheekThinningValue = cheekThinningValue;
	}

	public double getEyeEnlargingValue() {
		return eyeEnlargingValue;
	}

	public void setEyeEnlargingValue(double eyeEnlargingValue) {
		this.eyeEnlargingValue = eyeEnlargingValue;
	}

	public double getChinLengthValue() {
		return chinLengthValue;
	}

	public void setChinLengthValue(double chinLengthValue) {
		this.chinLengthValue = chinLengthValue;
	}

	public int getAspectRatio() {
		return mAspectRatio;
	}

	public void setAspectRatio(int aspectRatio) {
		mAspectRatio = aspectRatio;
	}

	public boolean isFromDraft() {
		return mFromDraft;
	}

	public void setFromDraft(boolean fromDraft) {
		mFromDraft = fromDraft;
	}

	public String getDualVideoPath() {
		return dualVideoPath;
	}

	public void setDualVideoPath(String dualVideoPath) {
		this.dualVideoPath = dualVideoPath;
	}

	public boolean isBothVolumeSeekBarEnable() {
		return bothVolumeSeekBarEnable;
	}

	public void setBothVolumeSeekBarEnable(boolean bothVolumeSeekBarEnable) {
		this.bothVolumeSeekBarEnable = bothVolumeSeekBarEnable;
	}

	/**
	 * Never returns null. When the field is null it returns an empty list, and null entries are
	 * skipped rather than copied.
	 */
	public ArrayList<ClipInfo> getDualCompileClipInfos() {
		ArrayList<ClipInfo> dualClipInfos = new ArrayList<>();
		if (dualCompileClipInfos != null) {
			for (ClipInfo info : dualCompileClipInfos) {
				if(info == null)
					continue;
				dualClipInfos.add(info.cloneClipInfo());
			}
		}
		return dualClipInfos;
	}

	public void setDualCompileClipInfos(
			ArrayList<ClipInfo> dualCompileClipInfos) {
		this.dualCompileClipInfos = dualCompileClipInfos;
	}
	
	public String getM_compileFilePath() {
		return m_compileFilePath;
	}

	public void setM_compileFilePath(String mCompileFilePath) {
		m_compileFilePath = mCompileFilePath;
	}

	/**
	 * Returns a new list of cloneRecordAudioInfo copies and skips null entries. Returns an empty
	 * list when the field is null.
	 */
	public ArrayList<RecordAudioInfo> getRecordAudioData() {
		ArrayList<RecordAudioInfo> recordAudioInfos = new ArrayList<>();
		if (null != recordAudioArray) {
			for (int i = 0; i < recordAudioArray.size(); ++i) {
				RecordAudioInfo audioInfo = recordAudioArray.get(i);
				if (audioInfo != null) {
					recordAudioInfos.add(audioInfo.cloneRecordAudioInfo());
				}
			}
		}
		return recordAudioInfos;
	}

	public void setRecordAudioData(ArrayList<RecordAudioInfo> recordAudioArray) {
		this.recordAudioArray = recordAudioArray;
	}

	public boolean isM_isAddMusicInCapture() {
		return isAddMusicInCapture;
	}

	public void setM_isAddMusicInCapture(boolean mIsAddMusicInCapture) {
		isAddMusicInCapture = mIsAddMusicInCapture;
	}

	/**
	 * Copies each non-null sticker with cloneStickerInfo. Returns an empty list rather than null.
	 */
	public ArrayList<StickerInfo> getM_stickerInfos() {
		ArrayList<StickerInfo> stickerInfoList = new ArrayList<StickerInfo>();
		if (null != stickerInfos) {
			for (int i = 0; i < stickerInfos.size(); ++i) {
				StickerInfo stickerInfo = stickerInfos.get(i);
				if (stickerInfo != null) {
					stickerInfoList.add(stickerInfo.cloneStickerInfo());
				}
			}
		}

		return stickerInfoList;
	}

	public void setM_stickerInfos(ArrayList<StickerInfo> mStickerInfos) {
		stickerInfos = mStickerInfos;
	}

	/**
	 * Copies each non-null caption with cloneCaptionInfo. Returns an empty list when the field is
	 * null.
	 */
	public ArrayList<CaptionInfo> getM_captionInfos() {
		ArrayList<CaptionInfo> captionInfoList = new ArrayList<CaptionInfo>();
		if (null != captionInfos) {
			for (int i = 0; i < captionInfos.size(); ++i) {
				CaptionInfo captionInfo = captionInfos.get(i);
				if (captionInfo != null) {
					captionInfoList.add(captionInfo.cloneCaptionInfo());
				}
			}
		}
		return captionInfoList;
	}

	public void setM_captionInfos(ArrayList<CaptionInfo> mCaptionInfos) {
		captionInfos = mCaptionInfos;
	}

	/**
	 * Drops the shared instance without resetting it. The next instance() call builds a fresh one,
	 * while code holding the old reference keeps the old state.
	 */
	public static void clearAll() {
		m_timelineData = null;
	}

	public String getCaptureFilterName() {
		return captureFilterName;
	}

	public void setCaptureFilterName(String filterString) {
		captureFilterName = filterString;
	}

	public int getCaptureDeviceIndex() {
		return captureDeviceIndex;
	}

	public void setCaptureDeviceIndex(int captureDeviceIndex) {
		this.captureDeviceIndex = captureDeviceIndex;
	}

	public String getCapturePropPath() {
		return capturePropPath;
	}

	public void setCapturePropPath(String capturePropPath) {
		this.capturePropPath = capturePropPath;
	}

	public int getCapturePropType() {
		return capturePropType;
	}

	public void setCapturePropType(int capturePropType) {
		this.capturePropType = capturePropType;
	}

	public int getClass_name() {
		return class_name;
	}

	public void setClass_name(int class_name) {
		this.class_name = class_name;
	}

	/**
	 * A copying version of getClipInfo. It skips null entries and returns an empty list when there
	 * are no clips.
	 */
	public ArrayList<ClipInfo> cloneClipInfoArray() {
		ArrayList<ClipInfo> clipInfos = new ArrayList<ClipInfo>();
		if (clipInfo != null) {
			for (ClipInfo info : clipInfo) {
				if(info == null)
					continue;
				clipInfos.add(info.cloneClipInfo());
			}
		}
		return clipInfos;
	}

	public void setM_clipInfoArray(ArrayList<ClipInfo> mClipInfoArray) {
		clipInfo = mClipInfoArray;
	}

	/**
	 * Copies each non-null entry with cloneTimeFilterInfo. Returns an empty list rather than null.
	 */
	public ArrayList<TimeFilterInfo> getM_timeFilterInfos() {
		ArrayList<TimeFilterInfo> timeFilterInfoList = new ArrayList<>();
		if (null != timeFilterInfos) {
			for (int i = 0; i < timeFilterInfos.size(); i++) {
				TimeFilterInfo timeFilterInfo = timeFilterInfos.get(i);
				if (timeFilterInfo != null) {
					timeFilterInfoList.add(timeFilterInfo.cloneTimeFilterInfo());
				}
			}
		}
		return timeFilterInfoList;
	}

	public void setM_timeFilterInfos(ArrayList<TimeFilterInfo> mTimeFilterInfos) {
		timeFilterInfos = mTimeFilterInfos;
	}

	/**
	 * Unlike the other list getters, it returns null when the field is null. Each entry is rebuilt
	 * from its name, in point, out point and addInReverseMode(), so only those four values carry
	 * over.
	 */
	public ArrayList< ArrayList<TimeFilterInfo>> getM_tlFilterOperateList() {
		if(tlFilterOperateList == null){
			return null;
		}
		ArrayList< ArrayList<TimeFilterInfo>> operateList = new ArrayList<>();
		for(int i=0; i < tlFilterOperateList.size(); i++){
			ArrayList<TimeFilterInfo> infoArrayList = tlFilterOperateList.get(i);
			ArrayList<TimeFilterInfo> list = new ArrayList<>();
			for (int j=0; j<infoArrayList.size(); j++){
				TimeFilterInfo timeFilterInfo = infoArrayList.get(j);
				list.add(new TimeFilterInfo(timeFilterInfo.getName(),timeFilterInfo.getInPoint(),timeFilterInfo.getOutPoint(),timeFilterInfo.addInReverseMode()));
			}
			operateList.add(list);
		}
		return operateList;
	}

	public void setM_tlFilterOperateList(ArrayList< ArrayList<TimeFilterInfo>>  mtlFilterOperateList) {
		tlFilterOperateList = mtlFilterOperateList;
	}

	/**
	 * Never returns null. Only the mode and the timeline position are copied, and every other
	 * field keeps the default of a new TimeFxInfo.
	 */
	public TimeFxInfo getM_timeFxInfo() {
		TimeFxInfo fxInfo = new TimeFxInfo();
		if(timeFxInfo != null){
			fxInfo.setTimeFxMode(timeFxInfo.getTimeFxMode());
			fxInfo.setTimelineFxPosition(timeFxInfo.getTimelineFxPosition());
		}
		return fxInfo;
	}

	public void setM_timeFxInfo(TimeFxInfo timeFxInfo) {
		this.timeFxInfo = timeFxInfo;
	}

	public String getM_filterName() {
		return filterName;
	}

	public void setM_filterName(String filterName) {
		this.filterName = filterName;
	}

	public String getM_pitchFxName() {
		return pitchFxName;
	}

	public void setM_pitchFxName(String mPitchFxName) {
		pitchFxName = mPitchFxName;
	}

	public float getM_musicSoundGain() {
		return musicSoundGain;
	}

	public void setM_musicSoundGain(float mMusicSoundGain) {
		musicSoundGain = mMusicSoundGain;
	}

	public float getM_originAudioGain() {
		return originAudioGain;
	}

	public void setM_originAudioGain(float mOriginAudioGain) {
		originAudioGain = mOriginAudioGain;
	}

	/**
	 * Returns a copy made with cloneMusicInfo, or null when no music is set.
	 */
	public MusicInfo getM_music() {
		if(musicInfo == null)
			return null;
		return musicInfo.cloneMusicInfo();
	}

	public void setM_music(MusicInfo music) {
		musicInfo = music;
	}

	public int getM_compileHeight() {
		return m_compileHeight;
	}

	public void setM_compileHeight(int mCompileHeight) {
		m_compileHeight = mCompileHeight;
	}

	public boolean isM_needRotate() {
		return needRotate;
	}

	public void setM_needRotate(boolean mNeedRotate) {
		needRotate = mNeedRotate;
	}

	public NvsTimeline getM_compileTimeline() {
		return m_compileTimeline;
	}

	public void setM_compileTimeline(NvsTimeline mCompileTimeline) {
		m_compileTimeline = mCompileTimeline;
	}

	public String getM_coverPath() {
		return coverPath;
	}

	public void setM_coverPath(String coverPath) {
		this.coverPath = coverPath;
	}

	public long getCoverPosition() {
		return coverPosition;
	}

	public void setCoverPosition(long coverPosition) {
		this.coverPosition = coverPosition;
	}

	public String getVideoFirstFramePath() {
		return videoFirstFramePath;
	}

	public void setVideoFirstFramePath(String videoFirstFramePath) {
		this.videoFirstFramePath = videoFirstFramePath;
	}

	/**
	 * Reuses the existing size object when there is one, and also sets needRotate. resolution must
	 * be non-null.
	 */
	public void setTimelineSize(NvsSize resolution, boolean needRotate) {
		if (m_timelineSize == null)
			m_timelineSize = new NvsSize(resolution.width, resolution.height);
		else {
			m_timelineSize.width = resolution.width;
			m_timelineSize.height = resolution.height;
		}
		this.needRotate = needRotate;
	}

	/**
	 * Returns a new object, so callers cannot change the stored size. When none is stored it
	 * returns 720x1280.
	 */
	public NvsSize getTimelineSize() {
		NvsSize size = new NvsSize(720, 1280);
		if (m_timelineSize != null) {
			size.width = m_timelineSize.width;
			size.height = m_timelineSize.height;
		}
		return size;
	}

	public int getPrivacyType() {
		return mPrivacyType;
	}

	public void setPrivacyType(int privacyType) {
		mPrivacyType = privacyType;
	}

	public String getVideoDescription() {
		return videoDescription;
	}

	public void setVideoDescription(String videoDescription) {
		this.videoDescription = videoDescription;
	}

	public long getSaveDraftTime() {
		return saveDraftTime;
	}

	public void setSaveDraftTime(long saveDraftTime) {
		this.saveDraftTime = saveDraftTime;
	}

	public String getDraftDirectory() {
		return draftDirectory;
	}

	public void setDraftDirectory(String draftDirectory) {
		this.draftDirectory = draftDirectory;
	}

	public void setVideoResolution(	NvsVideoResolution videoResolution) {
		m_videoResolution = videoResolution;
	}

	public NvsVideoResolution getVideoResolution() {
		return m_videoResolution;
	}

	/**
	 * Passing null first empties the old list in place, so anyone still holding that list sees it
	 * empty. A non-null argument replaces the reference without clearing the old list.
	 */
	public void setMusicList(List<MusicInfo> musicInfos) {
		if (musicInfos == null) {
			if (m_musicList != null) {
				m_musicList.clear();
			}
		}
		m_musicList = musicInfos;
	}

	/**
	 * Returns the live list, which may be null.
	 */
	public List<MusicInfo> getMusicData() {
		return m_musicList;
	}

	/**
	 * Returns null when no list is set. Otherwise it returns a new list of cloneMusicInfo copies.
	 */
	public List<MusicInfo> cloneMusicData() {
		if (m_musicList == null)
			return null;

		List<MusicInfo> musicInfos = new ArrayList<>();
		for (MusicInfo musicInfo : m_musicList) {
			musicInfos.add(musicInfo.cloneMusicInfo());
		}
		return musicInfos;
	}

	public void setStickerData(ArrayList<StickerInfo> stickerArray) {
		m_stickerArray = stickerArray;
	}

	public ArrayList<StickerInfo> getStickerData() {
		return m_stickerArray;
	}

	/**
	 * Iterates m_stickerArray directly, so it needs a non-null list. Each entry is copied with
	 * clone().
	 */
	public ArrayList<StickerInfo> cloneStickerData() {
		ArrayList<StickerInfo> stickerArray = new ArrayList<>();
		for (StickerInfo stickerInfo : m_stickerArray) {
			stickerArray.add(stickerInfo.clone());
		}
		return stickerArray;
	}
}
