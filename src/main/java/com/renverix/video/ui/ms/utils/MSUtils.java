/*
 * Static helpers around the streaming SDK: they start the streaming context and the
 * human-detection models, install asset packages, and build NvsTimeline objects from timeline
 * data. The timeline order is a video track of clips, then two audio tracks, then music, stickers
 * and transitions. createTimeline(TimelineData) sizes the timeline from its first clip and keeps
 * the three tracks in static fields that updateTimeline then refreshes. createTimeline(int,int)
 * and createTransitionTimeline read the shared TimelineData.instance() singleton instead. Most
 * methods return null or false when NvsStreamingContext.getInstance() has no instance, so
 * initStreamingContext has to run first.
 */
package com.renverix.video.ui.ms.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsAssetPackageManager;
import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import com.meicam.sdk.NvsVideoTransition;
import com.meishe.makeup.MakeupHelper;
import com.meishe.makeup.makeup.Makeup;
import com.meishe.makeup.utils.ParseJsonFile;
import com.renverix.video.ui.ZexVideoApplication;
import com.renverix.video.ui.ms.bean.BeautyTemplateInfo;
import com.renverix.video.ui.ms.bean.TransitionInfo;
import com.renverix.video.ui.ms.info.ClipInfo;
import com.renverix.video.ui.ms.info.MusicInfo;
import com.renverix.video.ui.ms.info.StickerInfo;
import com.renverix.video.ui.ms.info.TimeFxInfo;
import com.renverix.video.utils.ContextUtils;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MyLogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 美摄基本工具类
 */

public class MSUtils {

    /**
     * Video track of the last timeline built by createTimeline(TimelineData); being static, each
     * new build overwrites it, and updateTimeline reads it.
     */
    private static NvsVideoTrack videoTrack;
    /**
     * Audio track index 0 of that timeline, passed to rebuildTimeline as the original-sound track
     * and re-read after the rebuild.
     */
    private static NvsAudioTrack originAudioTrack;
    /**
     * Audio track index 1 of that timeline, reassigned by updateTimeline after the rebuild.
     */
    private static NvsAudioTrack m_musicTrack;

    /**
     *安装资源包
     * @param packagePath 资源路径
     * @param licPath lic路径
     */
    public static StringBuilder installAssetPackage(String packagePath, String licPath, int type){
        // Null means failure: no SDK instance or an empty path returns null at once, and on
        // success the builder passed to the package manager is returned to the caller.
        if(NvsStreamingContext.getInstance() == null || TextUtils.isEmpty(packagePath)){
            return null;
        }
        NvsAssetPackageManager m_packageManager = NvsStreamingContext.getInstance().getAssetPackageManager();
        StringBuilder resultBuilder = new StringBuilder();
        if(m_packageManager != null){
            int result = m_packageManager.installAssetPackage(packagePath, licPath, type, true, resultBuilder);
            switch (result){
                case 0:
                case 2:
                    //结果为0或2时视为安装成功
                    return resultBuilder;
                case 12:
                    //结果为12时升级资源包
                    int upgradeResult = m_packageManager.upgradeAssetPackage(packagePath, licPath, type, true, resultBuilder);
                    // An upgrade uses the same 0-or-2 success rule as the install; any other
                    // upgrade code gives null.
                    return upgradeResult == 0 || upgradeResult == 2 ? resultBuilder : null;
                // Every other install code is treated as failure.
                default:
                    return null;
            }
        }
        return null;
    }


    /**
     *
     * @param path
     * @return 如"mp4"格式
     */
    public static String getFileExtension(String path){
        // A null or empty path yields the empty string rather than null.
        if(TextUtils.isEmpty(path)){
            return "";
        }else{
            int lastDotIndex = path.lastIndexOf('.');
            int lastSlashIndex = path.lastIndexOf(File.separator);
            String extension = "";

            // The dot must come after the last separator, so a dot in a directory name is ignored:
            // "/a.b/clip" gives "", "/a/clip.mp4" gives "mp4", and "/a/clip." gives "" because
            // substring starts at the end.
            if (lastDotIndex != -1 && lastSlashIndex < lastDotIndex) {
                extension = path.substring(lastDotIndex + 1);
            }

            return extension;
        }
    }

    /**
     * 根据路径获取文件名
     * @param path
     * @return 如"xxxx.mp4"
     */
    public static String getFileName(String path){
        if(TextUtils.isEmpty(path)){
            return "";
        }else{
            // Without a separator the whole path comes back unchanged; a path ending in a
            // separator yields "", e.g. "/a/b/" gives "".
            int lastSlashIndex = path.lastIndexOf(File.separator);

            if (lastSlashIndex != -1) {
                path = path.substring(lastSlashIndex + 1);
            }

            return path;
        }
    }

    /***
     * 初始化ar场景
     * @param context
     * @return
     */
    public static  boolean  initArScene(Context context) {
        // The face model asset is copied into app storage only when needed; the copy result is
        // logged and does not stop the rest of the setup.
        boolean copysuccess = FileUtil.copyFileIfNeed(context, "ms_face240_v2.0.8.model", "facemode/240");
        Log.e("initArScene","copySuccess-->"+copysuccess);
        //到android/data/包名/files 对应路径下
        File filesDir = context.getExternalFilesDir("");
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            filesDir = context.getFilesDir();
        }
        String modelPath = filesDir+"/facemode/240/ms_face240_v2.0.8.model";
        //lic asset路径
        String licPath = "assets:/lic/LICENSE_PLACEHOLDER.lic";
        //初始化ar场景
        boolean initSuccess = NvsStreamingContext.initHumanDetection(ZexVideoApplication.getApplication(), modelPath, licPath, 32795);
        Log.e("initArScene","initSuccess-->"+initSuccess);
        String handModePath = "assets:/facemode/ms_hand_v1.0.0.model";
        boolean handSuccess = NvsStreamingContext.initHumanDetectionExt(context, handModePath, licPath, 1536);
        Log.e("initArScene","ms handSuccess-->"+handSuccess);
        String fakefacePath = "assets:/facemode/common/fakeface_v1.0.1.dat";
        // These data files and the hand model are read straight from assets through the assets:/
        // prefix, unlike the face and avatar models, which are copied into storage first.
        boolean fakeFaceSuccess = NvsStreamingContext.setupHumanDetectionData(0,fakefacePath);
        Log.e("initArScene","fakefaceSuccess-->"+fakeFaceSuccess);
        String r270ModePath = "assets:/facemode/common/makeup240_v1.0.4.dat";
        boolean makeup1Success  = NvsStreamingContext.setupHumanDetectionData(1,r270ModePath);
        Log.e("initArScene","makeup 1 Success-->"+makeup1Success);
        String r2270ModePath = "assets:/facemode/common/makeup2_240_v2.1.2.dat";
        boolean makeup2Success  = NvsStreamingContext.setupHumanDetectionData(6,r2270ModePath);
        Log.e("initArScene","makeup 2 Success-->"+makeup2Success);
        String r2Path;
        // The segmentation model depends on the device CPU level: level 0 picks the v1.0.16 model,
        // while any other level, or no SDK instance, picks v1.0.17.
        if (NvsStreamingContext.getInstance() != null) {
            int cpuLevel = NvsStreamingContext.getInstance().getDeviceCpuLevel();
            Log.e("initArScene", "MS CPU level:-->" + cpuLevel);
            if (cpuLevel == 0) {
                r2Path = "assets:/facemode/ms_humanseg_v1.0.16.model";
            } else {
                r2Path = "assets:/facemode/ms_humanseg_v1.0.17.model";
            }
        } else {
            r2Path = "assets:/facemode/ms_humanseg_v1.0.17.model";
        }
        boolean segSuccess = NvsStreamingContext.initHumanDetectionExt(context, r2Path, null, 256);
        Log.e("initArScene","ms segSuccess-->"+segSuccess);
        // The avatar model goes into the same filesDir tree as the face model and is loaded from
        // there; its init result is discarded.
        String avatarModelPath = filesDir+"/facemode/common/ms_avatar_v1.0.3.model";
        FileUtil.copyFileIfNeed(context, "ms_avatar_v1.0.3.model", "facemode/common");
        NvsStreamingContext.initHumanDetectionExt(context,avatarModelPath, null, 4);
        return  initSuccess;
    }

    /**
     * Compares Build.MODEL exactly against two model strings; every other device returns false.
     */
    public static boolean isSpecialDevices() {
        return TextUtils.equals(Build.MODEL, "SCL-CL00") || TextUtils.equals(Build.MODEL, "SM-A5460");
    }

    /**
     * Creates the ms folder under the app's external files directory if it is absent, and returns
     * a file name built from the current time down to the second in yyyyMMddHHmmss form; two calls
     * within the same second give the same path.
     */
    public  static  String  getRecordFilePath(){
        File outputDirectory = ContextUtils.getContext().getExternalFilesDir(null);
        String outputPath = outputDirectory + File.separator + "ms" + File.separator;
        File outputFolder = new File(outputPath);
        if (!outputFolder.exists()) {
            outputFolder.mkdirs();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        String outputFilename = timeStamp + ".mp4";
        return outputPath+outputFilename;
    }

    /**
     * Uses the same folder and timestamp scheme as getRecordFilePath, but with a .jpg suffix.
     */
    public  static  String  getPhotoFilePath(){
        File outputDirectory = ContextUtils.getContext().getExternalFilesDir(null);
        String outputPath = outputDirectory + File.separator + "ms" + File.separator;
        File outputFolder = new File(outputPath);
        if (!outputFolder.exists()) {
            outputFolder.mkdirs();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        String outputFilename = timeStamp + ".jpg";
        return outputPath+outputFilename;
    }

    /**
     * 保存位图到sd卡
     * @param bmp
     * @return boolean 返回是否保存成功
     */
    public static boolean saveBitmapToSD(Bitmap bmp, String target_path) {
        // A null bitmap or an empty path returns false; otherwise the bitmap is written as JPEG at
        // quality 100, replacing any existing file at target_path.
        if (bmp == null || target_path == null || target_path.isEmpty()) {
            return false;
        }
        File file = new File(target_path);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 根据 TimelineData 创建 Timeline
     * @param mTimelineData
     * @return
     */
    public static NvsTimeline createTimeline(TimelineData mTimelineData) {

        // Width and height stay 0 when the clip list is empty or the first clip's file info cannot
        // be read, and those zeros are still written back and used as the timeline resolution.
        NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();
        int videoWidth = 0;
        int videoHeight = 0;
        ArrayList<ClipInfo> albumList = mTimelineData.cloneClipInfoArray();
        if (!albumList.isEmpty()) {
            ClipInfo clip = albumList.get(0);
            NvsAVFileInfo avFileInfo = streamingContext.getAVFileInfo(clip.getFilePath());
            if (avFileInfo != null) {
                // Only stream 0 of the first clip sets the resolution for the whole timeline.
                videoWidth = avFileInfo.getVideoStreamDimension(0).width;
                videoHeight = avFileInfo.getVideoStreamDimension(0).height;
            }
        }
        mTimelineData.setVideoWidth(videoWidth);
        mTimelineData.setVideoHeight(videoHeight);
        NvsAudioResolution audioRes = new NvsAudioResolution();
        audioRes.sampleRate = 44100;
        audioRes.channelCount = 2;
        //配置视频分辨率
        NvsVideoResolution videoRes = new NvsVideoResolution();
        videoRes.imageWidth = videoWidth;
        videoRes.imageHeight = videoHeight;
        // The compile height recorded here is the same height the timeline is created with.
        mTimelineData.setM_compileHeight(videoRes.imageHeight);
        videoRes.imagePAR = new NvsRational(1, 1);
        // Timeline settings are 25 fps, 44.1 kHz stereo audio and square pixels.
        NvsTimeline timeline = streamingContext.createTimeline(videoRes, new NvsRational(25, 1), audioRes);
        if (null == timeline) {
            return timeline;
        }
        // Track order matters: video first, then audio index 0 (original) and index 1 (music),
        // which updateTimeline later fetches by those indexes. A failure at any track returns
        // null.
        videoTrack = timeline.appendVideoTrack();
        if (null == videoTrack) {
            return null;
        }
        originAudioTrack = timeline.appendAudioTrack();
        if (null == originAudioTrack) {
            return null;
        }
        m_musicTrack = timeline.appendAudioTrack();
        if (null == m_musicTrack) {
            return null;
        }
        // The timeline size is stored together with the rotate flag already held in mTimelineData.
        mTimelineData.setTimelineSize(new NvsSize(videoRes.imageWidth, videoRes.imageHeight), mTimelineData.isM_needRotate());

        // Clips are added only after all three tracks exist, because rebuildTimeline receives the
        // video and original-audio tracks.
        updateTimeline(mTimelineData, timeline);

        // The finished timeline is stored back as the compile timeline and also returned.
        mTimelineData.setM_compileTimeline(timeline);
        return timeline;
    }

    private static void updateTimeline(TimelineData mTimelineData, NvsTimeline timeline) {
        // 设置视频片段
        TimeFxInfo timeFxInfo = mTimelineData.getM_timeFxInfo();
        // Clip, time-effect and filter setup is handed to rebuildTimeline using the static tracks;
        // afterwards audio tracks 1 and 0 are re-read so the static fields point at the timeline's
        // current tracks.
        CaptureAndEditUtil.rebuildTimeline(timeline, videoTrack, originAudioTrack, mTimelineData.isM_needRotate(), timeFxInfo.getTimeFxMode(), timeFxInfo.getTimelineFxPosition(), mTimelineData.getM_timeFilterInfos());
        if (timeline == null) {
            return;
        }
        m_musicTrack = timeline.getAudioTrackByIndex(1);
        originAudioTrack = timeline.getAudioTrackByIndex(0);
    }


    /**
     * Builds a timeline from the shared TimelineData resolution with one video track of all clips
     * and two audio tracks; unlike createTimeline(int,int) it adds no music and no stickers.
     */
    public static NvsTimeline createTransitionTimeline() {

        NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();

        //配置音频分辨率
        NvsAudioResolution audioRes = new NvsAudioResolution();
        audioRes.sampleRate = 44100;
        audioRes.channelCount = 2;

        //配置视频分辨率
        NvsVideoResolution videoRes = TimelineData.instance().getVideoResolution();
        videoRes.imagePAR = new NvsRational(1, 1);
        NvsTimeline timeline = streamingContext.createTimeline(videoRes, new NvsRational(25, 1), audioRes);
        if (null == timeline) {
            return null;
        }

        // The result of buildVideoTrack is ignored, so the timeline is returned even if the video
        // track could not be added.
        buildVideoTrack(timeline);
        timeline.appendAudioTrack();//音乐
        timeline.appendAudioTrack();//音乐

        return timeline;
    }

    /**
     * The appended track is index 0 on a fresh timeline, and clips go in TimelineData order; both
     * setTransition methods rely on this, addressing the gaps between these clips on track 0.
     */
    public static boolean buildVideoTrack(NvsTimeline timeline) {
        if (null == timeline) {
            return false;
        }

        NvsVideoTrack videoTrack = timeline.appendVideoTrack();
        if (null == videoTrack) {
            return false;
        }
        ArrayList<ClipInfo> clipInfoList = TimelineData.instance().getClipInfo();
        for (int i = 0; i < clipInfoList.size(); i++) {
            addVideoClip(videoTrack, clipInfoList.get(i));
        }
        // Unity gain on both channels keeps the clips at their original volume.
        videoTrack.setVolumeGain(1.0f, 1.0f);
        return true;
    }

    /**
     * Only the file path is used, so trim and other ClipInfo fields are not applied here; a null
     * track or info skips the clip.
     */
    private static void addVideoClip(NvsVideoTrack videoTrack, ClipInfo clipInfo) {
        if (videoTrack == null || clipInfo == null) {
            return;
        }
        videoTrack.appendClip(clipInfo.getFilePath());
    }

    /**
     * Applies one transition per list entry to the gap with the same index on video track 0. Fewer
     * than two clips means there is no gap, so it returns false; with three clips, entries 0 and 1
     * fill the two gaps.
     */
    public static boolean setTransition(NvsTimeline timeline, ArrayList<TransitionInfo> TransitionInfos) {
        if ((null == timeline)) {
            return false;
        }

        NvsVideoTrack primaryVideoTrack = timeline.getVideoTrackByIndex(0);
        if (null == primaryVideoTrack) {
            return false;
        }
        if (TransitionInfos == null) {
            return false;
        }
        if (primaryVideoTrack.getClipCount() <= 1) {
            return false;
        }
        int videoTrackCount = TransitionInfos.size();
        for (int i = 0; i < videoTrackCount; i++) {
            TransitionInfo info = TransitionInfos.get(i);
            NvsVideoTransition nvsVideoTransition = null;
            // The id "theme" is always set as a packaged transition whatever its mode; built-in
            // mode uses the id as a built-in name, and any other mode uses it as a package id.
            if (TextUtils.equals(info.getTransitionId(), "theme")) {
                nvsVideoTransition = primaryVideoTrack.setPackagedTransition(i, info.getTransitionId());
            } else if (info.getTransitionMode() == TransitionInfo.TRANSITIONMODE_BUILTIN) {
                nvsVideoTransition = primaryVideoTrack.setBuiltinTransition(i, info.getTransitionId());
            } else {
                nvsVideoTransition = primaryVideoTrack.setPackagedTransition(i, info.getTransitionId());
            }
            // A null transition leaves that entry's stored transition unchanged and the loop goes
            // on; the method still returns true.
            if (nvsVideoTransition != null) {
                // The same interval is passed either way; only the second argument differs, 1 when
                // the info asks for a changed duration and 0 otherwise.
                if (info.ismChangeTransitionDuration()) {
                    nvsVideoTransition.setVideoTransitionDuration(info.getTransitionInterval(), 1);
                } else {
                    nvsVideoTransition.setVideoTransitionDuration(info.getTransitionInterval(), 0);
                }
                info.setVideoTransition(nvsVideoTransition);
            }
        }
        return true;
    }

    /**
     * Returns false for a null timeline or a missing streaming context, otherwise the SDK's own
     * removal result.
     */
    public static boolean removeTimeline(NvsTimeline timeline){
        if (null == timeline) {
            return false;
        }

        NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();
        if (null == streamingContext) {
            return false;
        }
        return streamingContext.removeTimeline(timeline);
    }

    /**
     * A null helper, info or makeup does nothing; otherwise the makeup's package directory is
     * installed first and then the makeup is applied to capture.
     */
    public static void applyBeautyTemplate(MakeupHelper mMakeupHelper, BeautyTemplateInfo info) {
        if (null == mMakeupHelper || null == info) {
            return;
        }
        Makeup makeup = info.getMakeup();
        String path;
        if (makeup == null) {
            return;
        }
        path = makeup.getAssetsDirectory();
        mMakeupHelper.installFxPackage(new File(path));
        mMakeupHelper.applyCaptureMakeupFx(makeup);
    }

    /**
     * Reads info_new.json from the given directory; an empty path, a missing file or empty JSON
     * returns null. The directory is stored on the Makeup so that applyBeautyTemplate can install
     * packages from it later.
     */
    public static BeautyTemplateInfo parseBeautyTemplateInfo(String path) {
        BeautyTemplateInfo beautyTemplateInfo = new BeautyTemplateInfo();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String fileName = path + File.separator + "info_new.json";
        File file = new File(fileName);
        if (!file.exists()) {
            return null;
        }
        String jsonString = ParseJsonFile.readSdCardJsonFile(fileName);
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        Makeup makeup = ParseJsonFile.fromJson(jsonString, Makeup.class);
        makeup.setAssetsDirectory(path);
        beautyTemplateInfo.setMakeup(makeup);
        return beautyTemplateInfo;
    }

    /**
     * Starts the SDK with the bundled licence and a flags value; the other methods here depend on
     * the instance this creates.
     */
    public static NvsStreamingContext initStreamingContext(Context mContext) {
        return NvsStreamingContext.init(mContext, "assets:/lic/LICENSE_PLACEHOLDER.lic", 327681);
    }

    /*=========================================美摄,创建 TIMELINE=====================================*/
    /**
     * 创建一个 Timeline。
     *
     * @return Timeline 对象.
     */
    public static NvsTimeline createTimeline() {
        // Zero width and height mean the resolution stored in TimelineData is used unchanged.
        return createTimeline(0, 0);
    }

    /**
     * create  Timeline by width and height.
     *
     * @return Timeline obj.
     */
    public static NvsTimeline createTimeline(int width, int height) {

        // The stored size is overridden only when both values are positive; e.g. (1080, 0) keeps
        // the stored size.
        NvsVideoResolution videoRes = TimelineData.instance().getVideoResolution();
        if (width > 0 && height > 0) {
            videoRes.imageWidth = width;
            videoRes.imageHeight = height;
        }

        NvsTimeline timeline = newTimeline(videoRes);
        if (timeline == null) {
            MyLogUtil.e("failed to create timeline");
            return null;
        }

        // If the video track fails, the bare timeline is still returned, without audio tracks,
        // music or stickers.
        if (!buildVideoTrack(timeline)) {
            return timeline;
        }
        // Both audio tracks have to exist before setTimelineData, because buildTimelineMusic looks
        // up audio track index 0.
        timeline.appendAudioTrack();//原声
        timeline.appendAudioTrack();//音乐
        //设置数据
        setTimelineData(timeline);
        return timeline;
    }

    /**
     * Sets square pixels and bitDepth 0 on the given resolution object, then creates a 25 fps
     * timeline with 44.1 kHz stereo audio; it returns null when the SDK has no instance.
     */
    public static NvsTimeline newTimeline(NvsVideoResolution videoRes) {
        NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();
        if (streamingContext == null) {
            MyLogUtil.e("failed to get streamingContext");
            return null;
        }
        videoRes.imagePAR = new NvsRational(1, 1);
        //配置帧率
        NvsRational videoFps = new NvsRational(25, 1);
        videoRes.bitDepth = 0;
        //配置音频分辨率
        NvsAudioResolution audioRes = new NvsAudioResolution();
        audioRes.sampleRate = 44100;
        audioRes.channelCount = 2;
        return streamingContext.createTimeline(videoRes, videoFps, audioRes);
    }


    /**
     * Music from cloneMusicData is written back with setMusicList and then built into the
     * timeline, and a null list leaves the music alone; stickers are taken from getStickerData.
     */
    public static void setTimelineData(NvsTimeline timeline) {
        if (null == timeline) {
            return;
        }

        //设置音乐
        List<MusicInfo> musicList = TimelineData.instance().cloneMusicData();
        if (null != musicList) {
            TimelineData.instance().setMusicList(musicList);
            buildTimelineMusic(timeline, musicList);
        }

        //设置贴纸
        setSticker(timeline, TimelineData.instance().getStickerData());
    }
    /**
     * 构造Timeline背景音乐。
     *
     * @param timeline
     * @param timelineMusicArrayList
     */
    public static void buildTimelineMusic(NvsTimeline timeline, List<MusicInfo> timelineMusicArrayList) {
        // Music is written into audio track index 0, and all its clips are removed first, so a
        // null or empty list simply clears the music.
        if (null == timeline) {
            return;
        }
        NvsAudioTrack audioTrack = timeline.getAudioTrackByIndex(0);
        if (null == audioTrack) {
            return;
        }
        if (timelineMusicArrayList == null || timelineMusicArrayList.isEmpty()) {
            audioTrack.removeAllClips();
            return;
        }
        audioTrack.removeAllClips();
        for (MusicInfo musicInfo : timelineMusicArrayList) {
            if (musicInfo == null) {
                continue;
            }
            // Every entry is added at timeline position 0 with its own trim range, so all music
            // entries ask to start together.
            NvsAudioClip audioClip = audioTrack.addClip(musicInfo.getM_filePath(), 0, musicInfo.getTrimIn(), musicInfo.getTrimOut());
            if (null != audioClip) {
                MyLogUtil.d("audioClip有值");
                // No fade-in, unity gain and looping enabled are applied to each clip that was
                // added.
                audioClip.setFadeInDuration(0);
                audioClip.setVolumeGain(1f, 1f);
                audioClip.setLoopAudio(true);
            } else {
                MyLogUtil.d("audioClip为空");
            }
        }
    }

    /**
     * 添加动画贴纸。
     *
     * @param timeline
     */
    public static void setSticker(NvsTimeline timeline, List<StickerInfo> stickerList) {
        if (null == timeline) {
            return;
        }

        // removeAnimatedSticker returns the next sticker, so this loop walks through and deletes
        // every existing sticker before the list is added again.
        NvsTimelineAnimatedSticker nvsTimelineAnimatedSticker = timeline.getFirstAnimatedSticker();
        while (nvsTimelineAnimatedSticker != null) {
            nvsTimelineAnimatedSticker = timeline.removeAnimatedSticker(nvsTimelineAnimatedSticker);
        }
        for (StickerInfo stickerInfo : stickerList) {
            // Duration is the out point minus the in point; e.g. in 1,000,000 and out 3,500,000
            // gives 2,500,000 in the same time units.
            long stickerDuration = stickerInfo.getOutPoint() - stickerInfo.getInPoint();
            NvsTimelineAnimatedSticker timelineSticker = timeline.addCustomAnimatedSticker(
                    stickerInfo.getInPoint(),
                    stickerDuration,
                    stickerInfo.getId(),
                    stickerInfo.getCustomImagePath());
            // A sticker the SDK refuses is skipped, and the rest of the list is still added.
            if (null == timelineSticker) {
                continue;
            }
            // Scale, rotation, translation, z order and volume are copied from the info onto the
            // new sticker, with the same gain on both channels.
            PointF translation = stickerInfo.getTranslation();
            float scaleVal = stickerInfo.getScaleFactor();
            float rotateVal = stickerInfo.getRotation();
            timelineSticker.setScale(scaleVal);
            timelineSticker.setRotationZ(rotateVal);
            timelineSticker.setTranslation(translation);
            timelineSticker.setZValue(stickerInfo.getAnimateStickerZVal());
            float volumeGain = stickerInfo.getVolumeGain();
            timelineSticker.setVolumeGain(volumeGain, volumeGain);
            // 打印贴纸原始包围框宽度
            RectF boundingRectangleVertical = timelineSticker.getOriginalBoundingRect();
            if (boundingRectangleVertical != null) {
                MyLogUtil.d(scaleVal + "timelineSticker:" + (boundingRectangleVertical.right - boundingRectangleVertical.left));
            }
        }
    }

    /**
     * Sets a single transition at the given gap index, with the same checks and mode choice as the
     * list version; the info receives the transition before its duration is changed.
     */
    public static boolean setTransition(NvsTimeline timeline, TransitionInfo transitionInfo, int index) {
        if ((null == timeline)) {
            return false;
        }

        NvsVideoTrack primaryVideoTrack = timeline.getVideoTrackByIndex(0);
        if (null == primaryVideoTrack) {
            return false;
        }
        if (transitionInfo == null) {
            return false;
        }
        if (primaryVideoTrack.getClipCount() <= 1) {
            return false;
        }
        NvsVideoTransition nvsVideoTransition = null;
        if (TextUtils.equals(transitionInfo.getTransitionId(), "theme")) {
            // For "theme", a built-in transition with an empty name is set at this index first,
            // and then the packaged transition is placed at the same index.
            primaryVideoTrack.setBuiltinTransition(index, "");
            nvsVideoTransition = primaryVideoTrack.setPackagedTransition(index, transitionInfo.getTransitionId());
        } else if (transitionInfo.getTransitionMode() == TransitionInfo.TRANSITIONMODE_BUILTIN) {
            nvsVideoTransition = primaryVideoTrack.setBuiltinTransition(index, transitionInfo.getTransitionId());
        } else {
            nvsVideoTransition = primaryVideoTrack.setPackagedTransition(index, transitionInfo.getTransitionId());
        }
        if (nvsVideoTransition != null) {
            // Duration and match mode are logged before and after the change, so the effect of the
            // 0 or 1 mode argument shows in the log.
            Log.e("nvsVideoTransition", "pre duration=" + nvsVideoTransition.getVideoTransitionDuration() + " mode=" + nvsVideoTransition.getVideoTransitionDurationMatchMode());
            transitionInfo.setVideoTransition(nvsVideoTransition);
            if (transitionInfo.ismChangeTransitionDuration()) {
                nvsVideoTransition.setVideoTransitionDuration(transitionInfo.getTransitionInterval(), 1);
            } else {
                nvsVideoTransition.setVideoTransitionDuration(transitionInfo.getTransitionInterval(), 0);
            }
            Log.e("nvsVideoTransition", "duration=" + nvsVideoTransition.getVideoTransitionDuration() + " mode=" + nvsVideoTransition.getVideoTransitionDurationMatchMode());
        }

        return true;
    }

}
