/*
 * Starts exports of an NvsTimeline through the shared NvsStreamingContext and passes the context's
 * compile events to one OnCompileVideoListener. Register that listener with setCompileListener
 * before compiling. compileTimeline gets the singleton context and hands off to compileVideo,
 * which stops the context, sets the output height and starts the export. compileTransitionVideo
 * does the same and also installs a configuration table. Each starter only logs whether the export
 * began; results arrive later through the registered callbacks.
 */
package com.renverix.video.ui.ms.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.renverix.video.ui.ms.listener.OnCompileVideoListener;

import java.util.Hashtable;

public class VideoCompileUtil {

    /**
     * Installs all three callback kinds on the singleton context, each forwarding to the same
     * listener. A null listener still replaces any earlier callbacks, so events are then dropped.
     * Nothing is registered if the context instance is null.
     */
    public static void setCompileListener(final OnCompileVideoListener compileVideoListener) {
        final NvsStreamingContext mStreamingContext = NvsStreamingContext.getInstance();
        if (null == mStreamingContext) {
            return;
        }
        mStreamingContext.setCompileCallback3(new NvsStreamingContext.CompileCallback3() {
            @Override
            public void onCompileCompleted(NvsTimeline nvsTimeline, boolean isHardwareEncoder, int errorType, String stringInfo,int flags) {
                // Clears the compile configurations when a compile completes, so the table
                // installed by compileTransitionVideo is reset before the next compile.
                mStreamingContext.setCompileConfigurations(null);
                if (compileVideoListener != null) {
                    compileVideoListener.onComplieCompleted(isHardwareEncoder, errorType, stringInfo,flags);
                }
            }
        });
        mStreamingContext.setCompileCallback2(new NvsStreamingContext.CompileCallback2() {
            @Override
            public void onCompileCompleted(NvsTimeline nvsTimeline, boolean isCanceled) {
                if (compileVideoListener != null) {
                    compileVideoListener.compileCompleted(nvsTimeline, isCanceled);
                }


            }
        });
        mStreamingContext.setCompileCallback(new NvsStreamingContext.CompileCallback() {
            @Override
            public void onCompileProgress(NvsTimeline nvsTimeline, int progress) {
                if (compileVideoListener != null) {
                    compileVideoListener.compileProgress(nvsTimeline, progress);
                }

            }

            @Override
            public void onCompileFinished(NvsTimeline nvsTimeline) {
                if (compileVideoListener != null) {
                    compileVideoListener.compileFinished(nvsTimeline);
                }
            }

            @Override
            public void onCompileFailed(NvsTimeline nvsTimeline) {
                if (compileVideoListener != null) {
                    compileVideoListener.compileFailed(nvsTimeline);
                }
            }
        });
    }

    /**
     * Compares upper-cased values, so case does not matter. Returns 1 only for one exact model and
     * manufacturer pair, and 0 otherwise, including when either build field is null. compileVideo
     * passes this value straight through as the compile flags argument.
     */
    public static int checkMobileModel(){
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        if (null != model && null != manufacturer){
            model = model.toUpperCase();
            manufacturer = manufacturer.toUpperCase();
            if ("REDMI 6".equals(model) && "XIAOMI".equals(manufacturer)){
                return 1;
            }else {
                return 0;
            }
        }else {
            return 0;
        }
    }

    public static void compileVideo(NvsStreamingContext mStreamingContext, NvsTimeline mTimeline, String mCompileVideoPath, long start, long end) {
        if (mStreamingContext == null || mTimeline == null || mCompileVideoPath.isEmpty())
            return;
        // Halts the context's current work before the new export is started on it.
        mStreamingContext.stop();
        int  isMobleModel = VideoCompileUtil.checkMobileModel();
        NvsVideoResolution videoRes = mTimeline.getVideoRes();
        // Falls back to 720 by 1280 when the timeline reports no resolution. Only the height is
        // used, as the custom compile height.
        if (videoRes == null) {
            Log.e("mTimeline", "videoRes is null");
            videoRes = new NvsVideoResolution();
            videoRes.imageHeight = 1280;
            videoRes.imageWidth = 720;
        }
        mStreamingContext.setCustomCompileVideoHeight(videoRes.imageHeight);
        // The boolean only says whether compiling began; success or failure comes later through
        // the callbacks.
        boolean start1 = mStreamingContext.compileTimeline(mTimeline, start, end, mCompileVideoPath, 256, 2, isMobleModel);
        Log.e("mTimeline", "start = " + start1);

    }

    public static void compileTransitionVideo(NvsStreamingContext mStreamingContext, NvsTimeline mTimeline, String mCompileVideoPath,
                                              long start, long end) {

        if (mStreamingContext == null || mTimeline == null || mCompileVideoPath.isEmpty())
            return;

        mStreamingContext.stop();
        NvsVideoResolution videoRes = mTimeline.getVideoRes();
        if (videoRes == null) {
            Log.e("mTimeline", "videoRes is null");
            videoRes = new NvsVideoResolution();
            videoRes.imageHeight = 1280;
            videoRes.imageWidth = 720;
        }
        // Clears the old table first, then installs one built from an empty map, so only the "use
        // operating rate" entry is set.
        mStreamingContext.setCompileConfigurations(null);
        mStreamingContext.setCustomCompileVideoHeight(videoRes.imageHeight);
        mStreamingContext.setCompileConfigurations(getCompileConfigurations(new Hashtable<String, Object>()));
        boolean start1;
        // The two branches differ only in the sixth argument. For example, a 1080x1920 timeline
        // passes 1, while a 720x1280 one passes 2.
        if (videoRes.imageHeight >= 1920) {
            start1 = mStreamingContext.compileTimeline(mTimeline, start, end, mCompileVideoPath, 256, 1, 0x2820);
        } else {
            start1 = mStreamingContext.compileTimeline(mTimeline, start, end, mCompileVideoPath, 256, 2, 0x2820);
        }

        Log.e("mTimeline", "start = " + start1);

    }

    /**
     * 关于最终生成视频的一些配置
     * @param customSettings 对于视频最终生成的配置
     */
    public static Hashtable<String, Object> getCompileConfigurations(Hashtable<String, Object> customSettings) {
        Hashtable<String, Object> videoCompileSettings = new Hashtable<>();

            // Caller entries are copied first, so "use operating rate" always ends up false even
            // if customSettings set it. A null map yields just that one entry.
            if(null != customSettings){
                videoCompileSettings.putAll(customSettings);
            }
            videoCompileSettings.put("use operating rate",false);
        return videoCompileSettings;
    }

        /**
         * Exports the whole timeline, from 0 to getDuration().
         */
        public static void compileTimeline(NvsTimeline mTimeline,String mCompileVideoPath){
        compileTimeline(mTimeline,mCompileVideoPath,0,mTimeline.getDuration());
    }
    public static void compileTimeline(NvsTimeline mTimeline,String mCompileVideoPath,long start,long end){
        NvsStreamingContext mStreamingContext = NvsStreamingContext.getInstance();

        // Also rejects a null path before delegating to compileVideo.
        if (null == mStreamingContext || mTimeline == null || TextUtils.isEmpty(mCompileVideoPath))
            return;
        compileVideo(mStreamingContext, mTimeline, mCompileVideoPath, start, end);
    }
}
