/*
 * Rebuilds a Meishe capture timeline from the edit state held by TimelineData. rebuildTimeline is
 * the entry point. It recreates the audio tracks and relays the video clips. It applies a repeat,
 * slow-motion or reverse time effect, matches the original audio to the video, and tiles the
 * background music. Then it re-adds dubbing, filters, captions and stickers. Every step reads
 * shared state from the TimelineData singleton. Later steps depend on the track and timeline
 * durations left by earlier ones, so the call order in rebuildTimeline matters.
 */
package com.renverix.video.ui.ms.utils;

import android.text.TextUtils;
import android.util.Log;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineVideoFx;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoTrack;
import com.renverix.video.ui.ms.constants.MsConstants;
import com.renverix.video.ui.ms.info.CaptionInfo;
import com.renverix.video.ui.ms.info.ClipInfo;
import com.renverix.video.ui.ms.info.MusicInfo;
import com.renverix.video.ui.ms.info.RecordAudioInfo;
import com.renverix.video.ui.ms.info.StickerInfo;
import com.renverix.video.ui.ms.info.TimeFilterInfo;

import java.util.ArrayList;
import java.util.List;

public class CaptureAndEditUtil {
    private static final String TAG = "CaptureAndEditUtil";

    /**
     * One second expressed as 1,000,000 timeline units. For example, 3 * TIME_BASE is the
     * 3,000,000-unit length given to image clips.
     */
    public static final int TIME_BASE = 1000 * 1000;

    /**
     * type selects the time effect (1 repeat, 2 slow motion, 3 reverse). timeEffectPos is
     * truncated to a long, and a negative value means no repeat or slow-motion effect. Any null
     * timeline or track aborts the whole rebuild before anything is removed.
     */
    public static void rebuildTimeline(NvsTimeline captureTimeline, NvsVideoTrack captureVideoTrack, NvsAudioTrack captureAudioTrack, boolean supportRotate, int type, float timeEffectPos, ArrayList<TimeFilterInfo> timeFilterInfoList) {
        if (captureTimeline == null || captureVideoTrack == null || captureAudioTrack == null) {
            return;
        }

        NvsAudioTrack mOriginAudioTrack;
        NvsAudioTrack m_musicTrack;
        NvsAudioTrack m_debbingTrack;
        // Removes from the highest index down so the remaining indices stay valid while tracks are
        // deleted.
        for (int i = captureTimeline.audioTrackCount() - 1; i >= 0; i--) {
            captureTimeline.removeAudioTrack(i);
        }

        // Three tracks are appended in a fixed order: original audio, music, then dubbing. A
        // failure of any append stops the rebuild and leaves the timeline with only the tracks
        // created so far.
        mOriginAudioTrack = captureTimeline.appendAudioTrack();
        if (mOriginAudioTrack == null) {
            Log.e("meishe", "m_originAudioTrack is null(draft)!");
            return;
        }

        m_musicTrack = captureTimeline.appendAudioTrack();
        if (m_musicTrack == null) {
            Log.e("meishe", "m_musicTrack is null(draft)!");
            return;
        }

        m_debbingTrack = captureTimeline.appendAudioTrack();
        if (m_debbingTrack == null) {
            Log.e("meishe", "m_musicTrack is null(draft)!");
            return;
        }

        // The structure is rebuilt first because resetMusic loops until the music track matches
        // the video track duration, and the filters span the timeline duration.
        rebuildTimelineStructure(captureVideoTrack, mOriginAudioTrack, type, (long) timeEffectPos, supportRotate);
        resetMusic(captureVideoTrack, m_musicTrack);
        resetDubbing(m_debbingTrack);

        // The whole-timeline filter is re-added before the time-filter list. Both run after the
        // clips are laid down so that timeline.getDuration() reflects the new length.
        resetTimelineFilter(captureTimeline);
        rebuildTimelineFilter(timeFilterInfoList, captureTimeline, type);

        // Captions and stickers come from the stored lists, not from the arguments. Any caption or
        // sticker already on the timeline is discarded first.
        recoveryCaptionTimeline(captureTimeline, TimelineData.instance().getM_captionInfos());
        recoveryStickerTimeline(captureTimeline, TimelineData.instance().getM_stickerInfos());
    }

    /**
     * Clears every caption on the timeline, then re-adds them from captionInfos. A null
     * captionInfos leaves the timeline with no captions.
     */
    public static void recoveryCaptionTimeline(NvsTimeline newtimeline, ArrayList<CaptionInfo> captionInfos) {
        if (newtimeline == null) {
            return;
        }

        NvsTimelineCaption firstAnimeCation = newtimeline.getFirstCaption();
        if (firstAnimeCation != null) {
            // The next caption is fetched before the current one is removed, because the removed
            // caption can no longer be used to step forward. The loop stops at the last caption,
            // which is removed separately below.
            while (firstAnimeCation != newtimeline.getLastCaption()) {
                NvsTimelineCaption next = newtimeline.getNextCaption(firstAnimeCation);
                newtimeline.removeCaption(firstAnimeCation);
                firstAnimeCation = next;
            }
            newtimeline.removeCaption(firstAnimeCation);
        }
        rebuildCaptionTimeline(newtimeline, captionInfos);
    }

    /**
     * Adds one caption per CaptionInfo. The length passed is out point minus in point, so in
     * 1,000,000 and out 3,500,000 give a 2,500,000-unit caption. Styling is applied only when the
     * SDK returns a caption object.
     */
    public static void rebuildCaptionTimeline(NvsTimeline mTimeline, ArrayList<CaptionInfo> captionInfos) {
        if (mTimeline == null) {
            return;
        }

        if (captionInfos == null) {
            return;
        }

        for (int i = 0; i < captionInfos.size(); i++) {
            CaptionInfo captionInfo = captionInfos.get(i);
            NvsTimelineCaption caption = mTimeline.addCaption(
                    captionInfo.getCaptionText(),
                    captionInfo.getCaptionInPoint(),
                    captionInfo.getCaptionOutPoint() - captionInfo.getCaptionInPoint(),
                    captionInfo.getCaptionSytle());
            if (caption != null) {
                caption.setAnchorPoint(captionInfo.getCaptionAnchor());
                caption.setTextColor(captionInfo.getCaptionColor());
                caption.setRotationZ(captionInfo.getCaptionRotation());
                caption.setScaleX(captionInfo.getCaptionScaleX());
                caption.setScaleY(captionInfo.getCaptionScaleY());
                caption.setFontSize(captionInfo.getCaptionSize());
                caption.setCaptionTranslation(captionInfo.getCaptionTranslation());
            }
        }
    }

    /**
     * Same clear-then-rebuild pattern as captions, using the animated-sticker walk. A null list
     * leaves no stickers.
     */
    public static void recoveryStickerTimeline(NvsTimeline newtimeline, ArrayList<StickerInfo> stickerInfoList) {
        if (newtimeline == null) {
            return;
        }

        NvsTimelineAnimatedSticker firstAnimateSticker = newtimeline.getFirstAnimatedSticker();
        if (firstAnimateSticker != null) {
            // The next sticker is captured before removal so that traversal can continue. The last
            // sticker is removed after the loop.
            while (firstAnimateSticker != newtimeline.getLastAnimatedSticker()) {
                NvsTimelineAnimatedSticker next = newtimeline.getNextAnimatedSticker(firstAnimateSticker);
                newtimeline.removeAnimatedSticker(firstAnimateSticker);
                firstAnimateSticker = next;
            }
            newtimeline.removeAnimatedSticker(firstAnimateSticker);
        }
        rebuildStickerTimeline(newtimeline, stickerInfoList);
    }

    /**
     * Null entries are skipped. Each sticker spans its stored out point minus its in point,
     * starting at the in point.
     */
    public static void rebuildStickerTimeline(NvsTimeline mTimeline, ArrayList<StickerInfo> stickerInfoList) {
        if (mTimeline == null || stickerInfoList == null) {
            return;
        }

        for (int i = 0; i < stickerInfoList.size(); i++) {
            StickerInfo stickerInfo = stickerInfoList.get(i);
            if (stickerInfo == null) {
                continue;
            }
            NvsTimelineAnimatedSticker animatedSticker = mTimeline.addAnimatedSticker(
                    stickerInfo.getStickerInPoint(),
                    stickerInfo.getStickerOutPoint() - stickerInfo.getStickerInPoint(),
                    stickerInfo.getStickerId());
            if (animatedSticker != null) {
                animatedSticker.setHorizontalFlip(stickerInfo.getStickerHorizontalFlip());
                animatedSticker.setScale(stickerInfo.getStickeScale());
                animatedSticker.setRotationZ(stickerInfo.getStickeRotation());
                animatedSticker.setTranslation(stickerInfo.getStickeTranslation());
                // Volume gain is set only for stickers flagged as carrying audio.
                if (stickerInfo.isStickerHasAudio()) {
                    animatedSticker.setVolumeGain(stickerInfo.getStickerVolume().leftVolume, stickerInfo.getStickerVolume().rightVolume);
                }
            }
        }
    }

    /**
     * Clears the music track and refills it with the stored music file. Nothing is added when no
     * music is stored.
     */
    public static void resetMusic(NvsVideoTrack videoTrack, NvsAudioTrack musicAudioTrack) {
        if (videoTrack == null || musicAudioTrack == null)
            return;

        musicAudioTrack.removeAllClips();
        MusicInfo music = TimelineData.instance().getM_music();
        if (music == null) {
            return;
        }

        // Appends the trimmed music repeatedly until the music track is at least as long as the
        // video track. For example, a 10,000,000-unit video with a 4,000,000-unit trimmed song
        // gets three copies ending at 12,000,000; the overshoot is not cut. A failed append stops
        // the loop early.
        while (musicAudioTrack.getDuration() < videoTrack.getDuration()) {
            long inPoint = music.getTrimIn();
            long outPoint = music.getTrimOut();
            NvsAudioClip audioClip = musicAudioTrack.appendClip(music.getM_filePath());
            if (audioClip == null)
                return;
            // Stored music trims are multiplied by 1000 before reaching the clip, so a trim of
            // 2000 becomes 2,000,000. A trim of zero or less keeps the clip's own bound, and a
            // trim-out not greater than the trim-in is ignored.
            if (inPoint > 0) {
                audioClip.changeTrimInPoint(inPoint * 1000, true);
            }

            if (outPoint > 0 && outPoint > inPoint) {
                audioClip.changeTrimOutPoint(outPoint * 1000, true);
            }

            float m_musicSoundGain = TimelineData.instance().getM_musicSoundGain();
            // A negative stored gain leaves the clip's volume unchanged.
            if (m_musicSoundGain >= 0) {
                audioClip.setVolumeGain(m_musicSoundGain, m_musicSoundGain);
            }
        }
    }

    /**
     * Rebuilds the dubbing track from the recorded-audio list, skipping null entries.
     */
    private static void resetDubbing(NvsAudioTrack m_debbingTrack) {
        if (m_debbingTrack == null) {
            return;
        }

        m_debbingTrack.removeAllClips();
        ArrayList<RecordAudioInfo> recordAudioData = TimelineData.instance().getRecordAudioData();
        for (int i = 0; i < recordAudioData.size(); i++) {
            RecordAudioInfo recordAudioInfo = recordAudioData.get(i);
            if (recordAudioInfo == null) {
                continue;
            }

            // The source trim-out is trimIn plus the timeline span, so the source window exactly
            // fills the span. For example, inPoint 2,000,000, outPoint 5,000,000 and trimIn
            // 1,000,000 give trimOut 4,000,000: source 1–4 s placed at 2 s.
            NvsAudioClip audioClip = m_debbingTrack.addClip(
                    recordAudioInfo.getPath(),
                    recordAudioInfo.getInPoint(),
                    recordAudioInfo.getTrimIn(),
                    recordAudioInfo.getOutPoint() - recordAudioInfo.getInPoint() + recordAudioInfo.getTrimIn());
            if (audioClip != null) {
                audioClip.setVolumeGain(recordAudioInfo.getVolume(), recordAudioInfo.getVolume());
                // The string None is a sentinel for no effect, so it is never appended.
                if (recordAudioInfo.getFxID() != null && !"None".equals(recordAudioInfo.getFxID())) {
                    audioClip.appendFx(recordAudioInfo.getFxID());
                }
            }
        }
    }

    /**
     * Relays every stored clip onto the video track. It then applies the time effect, caps the
     * length at MsConstants.mMaxEditDuration, and rebuilds the original-audio track clip by clip
     * to match. Video clips are muted because their sound is carried by mOriginAudioTrack.
     */
    private static void rebuildTimelineStructure(NvsVideoTrack supplyVideoTrack, NvsAudioTrack mOriginAudioTrack, int type, long timeEffectPos, boolean supportRotate) {
        if (supplyVideoTrack == null) {
            return;
        }
        supplyVideoTrack.removeAllClips();

        TimelineData.instance().getAspectRatio();
        ArrayList<ClipInfo> clipArray = TimelineData.instance().cloneClipInfoArray();
        boolean hasBlur = false;
        // type 3: reverse playback
        if (type == 3) {
            // Walking the list backwards reverses the clip order, and each clip also plays in
            // reverse. Stored trim points are not applied in this branch.
            for (int i = clipArray.size() - 1; i >= 0; i--) {
                ClipInfo clipInfo = clipArray.get(i);

                String filepath = clipInfo.getFilePath();
                NvsVideoClip videoClip = supplyVideoTrack.appendClip(filepath);
                if (videoClip != null) {
                    // Video type 1 clips are cut to 3 * TIME_BASE with motion animation off. They
                    // set hasBlur, which later keeps the track's transitions.
                    if (videoClip.getVideoType() == 1) {
                        videoClip.changeTrimOutPoint(3 * TIME_BASE, true);
                        hasBlur = true;
                        videoClip.setImageMotionAnimationEnabled(false);
                    }

                    if (supportRotate) {
                        videoClip.setExtraVideoRotation(getRotation(NvsStreamingContext.getInstance().getAVFileInfo(filepath)));
                    }
                    videoClip.changeSpeed(clipInfo.getSpeed());
                    videoClip.setVolumeGain(0f, 0f);
                    videoClip.setExtraVideoRotation(clipInfo.getRotation());
                    videoClip.setPlayInReverse(true);
                }
            }
        } else {
            for (int i = 0; i < clipArray.size(); ++i) {
                ClipInfo clipInfo = clipArray.get(i);

                String filepath = clipInfo.getFilePath();
                NvsVideoClip videoClip = supplyVideoTrack.appendClip(filepath);
                if (videoClip != null) {
                    if (videoClip.getVideoType() == 1) {
                        videoClip.changeTrimOutPoint(3 * TIME_BASE, true);
                        hasBlur = true;
                        videoClip.setImageMotionAnimationEnabled(false);

                        videoClip.setImageMotionMode(0);
                        videoClip.setSourceBackgroundMode(1);
                    }

                    if (supportRotate) {
                        videoClip.setExtraVideoRotation(getRotation(NvsStreamingContext.getInstance().getAVFileInfo(filepath)));
                    }

                    // A trim of zero means keep the clip's default bound, so only positive trims
                    // are applied.
                    if (clipInfo.getTrimIn() > 0) {
                        videoClip.changeTrimInPoint(clipInfo.getTrimIn(), true);
                    }

                    if (clipInfo.getTrimOut() > 0) {
                        videoClip.changeTrimOutPoint(clipInfo.getTrimOut(), true);
                    }

                    videoClip.setExtraVideoRotation(clipInfo.getRotation());
                    videoClip.changeSpeed(clipInfo.getSpeed());
                    videoClip.setVolumeGain(0, 0);
                }
            }
        }

        // Repeat and slow motion edit the freshly laid clips, so they must run after the clips
        // exist and before the duration cap.
        if (timeEffectPos >= 0) {
            // type 1: repeat, type 2: slow motion
            if (type == 1) {
                doRepeatTimeline(timeEffectPos, supplyVideoTrack);
            } else if (type == 2) {
                doSlowMotionTimeline(timeEffectPos, supplyVideoTrack);
            }
        }

        // Cuts everything past the maximum edit duration. A track exactly at the limit is also
        // passed through removeRange with an empty range.
        long maxduration = MsConstants.mMaxEditDuration;
        if (supplyVideoTrack.getDuration() >= maxduration) {
            supplyVideoTrack.removeRange(maxduration, supplyVideoTrack.getDuration(), false);
        }

        if (mOriginAudioTrack != null) {
            mOriginAudioTrack.removeAllClips();
            float m_originAudioGain = TimelineData.instance().getM_originAudioGain();
            String m_pitchFxName = TimelineData.instance().getM_pitchFxName();

            // stamp is the timeline position for the next audio clip. It advances by each video
            // clip's timeline length, so type 1 clips produce no audio but still move later audio
            // forward.
            long stamp = 0;
            for (int i = 0; i < supplyVideoTrack.getClipCount(); i++) {
                NvsVideoClip nvsVideoClip = supplyVideoTrack.getClipByIndex(i);
                if (nvsVideoClip.getVideoType() != 1) {
                    NvsAudioClip audioClip = mOriginAudioTrack.addClip(nvsVideoClip.getFilePath(), stamp);
                    if (audioClip == null) {
                        continue;
                    }

                    if (nvsVideoClip.getTrimIn() > 0) {
                        audioClip.changeTrimInPoint(nvsVideoClip.getTrimIn(), true);
                    }

                    if (nvsVideoClip.getTrimOut() > 0) {
                        audioClip.changeTrimOutPoint(nvsVideoClip.getTrimOut(), true);
                    }
                    // Audio speed follows the video clip's speed so that the sound stays aligned
                    // with the picture it came from.
                    audioClip.changeSpeed(nvsVideoClip.getSpeed(), true);
                    audioClip.setVolumeGain(m_originAudioGain, m_originAudioGain);
                    // The pitch effect is added only when a name is set and it is not the None
                    // sentinel.
                    if (!TextUtils.isEmpty(m_pitchFxName) && !"None".equals(m_pitchFxName)) {
                        audioClip.appendFx(m_pitchFxName);
                    }
                }
                stamp += nvsVideoClip.getOutPoint() - nvsVideoClip.getInPoint();
            }

            if (mOriginAudioTrack.getDuration() >= maxduration) {
                mOriginAudioTrack.removeRange(maxduration, mOriginAudioTrack.getDuration(), false);
            }
        }

        // Video transitions are cleared only when no type 1 clip was added. Audio-track
        // transitions are always cleared.
        if (!hasBlur) {
            removeAllTransition(supplyVideoTrack);
        }

        if (mOriginAudioTrack != null) {
            removeAllTransition(mOriginAudioTrack);
        }
    }

    /**
     * Removes every timeline video effect, then adds the stored filter over the whole timeline,
     * from 0 to its current duration.
     */
    public static void resetTimelineFilter(NvsTimeline timeline) {
        NvsTimelineVideoFx videoFx = timeline.getFirstTimelineVideoFx();
        videoFx = timeline.removeTimelineVideoFx(videoFx);
        // Keeps removing whatever the previous removal returned until that is null.
        while (videoFx != null) {
            videoFx = timeline.removeTimelineVideoFx(videoFx);
        }


        String m_videoFilterName = TimelineData.instance().getM_filterName();
        if (m_videoFilterName != null) {
            // The stored name is added as a built-in effect if the SDK lists it as one, and
            // otherwise as a packaged effect.
            if (filterIsBuiltIn(m_videoFilterName)) {
                timeline.addBuiltinTimelineVideoFx(0, timeline.getDuration(), m_videoFilterName);
            } else {
                timeline.addPackagedTimelineVideoFx(0, timeline.getDuration(), m_videoFilterName);
            }
        }
    }

    /**
     * Linear search of the SDK's built-in video effect names. With no streaming context the name
     * is treated as built-in.
     */
    public static boolean filterIsBuiltIn(String filterName) {
        NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();
        if (streamingContext == null)
            return true;

        List<String> builtinVideoFxNames = streamingContext.getAllBuiltinVideoFxNames();
        for (String name : builtinVideoFxNames) {
            if (filterName.equals(name)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Re-adds each time filter. A filter recorded in the same playback direction keeps its stored
     * in point. Otherwise it is mirrored: with a 10,000,000 timeline and a filter at
     * 2,000,000–5,000,000, pos becomes 5,000,000 and it covers 5,000,000–8,000,000.
     */
    public static void rebuildTimelineFilter(ArrayList<TimeFilterInfo> timeFilterInfoList, NvsTimeline mTimeline, int type) {
        if (timeFilterInfoList == null)
            return;

        boolean isReverse = type == 3;
        for (int i = 0; i < timeFilterInfoList.size(); i++) {
            long pos;
            TimeFilterInfo timeFilterInfo = timeFilterInfoList.get(i);
            long duration = timeFilterInfo.getInPoint();
            long inPoint = timeFilterInfo.getOutPoint() - timeFilterInfo.getInPoint();
            if (timeFilterInfo.addInReverseMode() == isReverse) {
                pos = duration;
            } else {
                pos = mTimeline.getDuration() - timeFilterInfo.getOutPoint();
            }
            // The name Video Echo, compared case-insensitively, is added as a built-in effect, and
            // every other name as a packaged effect.
            if ("Video Echo".equalsIgnoreCase(timeFilterInfo.getName())) {
                mTimeline.addBuiltinTimelineVideoFx(pos, inPoint, timeFilterInfo.getName());
            } else {
                mTimeline.addPackagedTimelineVideoFx(pos, inPoint, timeFilterInfo.getName());
            }
        }
    }

    /**
     * Reads the first video stream's rotation code. Codes 1 and 3 are swapped, 2 is kept, and any
     * other code passes through unchanged. A missing file info or no video stream gives 0.
     */
    private static int getRotation(NvsAVFileInfo fileInfo) {
        int rotation = 0;
        if (fileInfo != null && fileInfo.getVideoStreamCount() > 0) {
            switch (fileInfo.getVideoStreamRotation(0)) {
                case 1:
                    rotation = 3;
                    break;
                case 2:
                    rotation = 2;
                    break;
                case 3:
                    rotation = 1;
                    break;
                default:
                    rotation = fileInfo.getVideoStreamRotation(0);
                    break;
            }
        }
        return rotation;
    }

    /**
     * Repeats a half-TIME_BASE window starting at repeatPoint four times at 1.5x speed,
     * alternating reverse and forward. The track is then cut back to its original length and
     * muted. It returns false if the track is shorter than half a second or a split fails.
     */
    private static boolean doRepeatTimeline(long repeatPoint, NvsVideoTrack videoTrack) {
        if (videoTrack == null) {
            return false;
        }

        long TIME_BASE = 1000 * 1000;
        long sourceDuration = videoTrack.getDuration();
        if (sourceDuration < TIME_BASE / 2) {
            return false;
        }

        // Clamps the point so that the half-second window fits. For example, a 3,000,000 track
        // with repeatPoint 2,800,000 uses 2,500,000.
        if (sourceDuration < repeatPoint + TIME_BASE / 2) {
            repeatPoint = sourceDuration - TIME_BASE / 2;
        }

        NvsVideoClip videoClip = videoTrack.getClipByTimelinePosition(repeatPoint);
        if (videoClip == null) {
            return false;
        }

        long firstDuration = TIME_BASE / 2;
        long secondDuration = TIME_BASE / 2;
        // Two splits isolate the window [repeatPoint, repeatPoint + TIME_BASE / 2] as its own clip
        // boundaries.
        if (!splitClip(repeatPoint, videoTrack)) {
            return false;
        }

        if (!splitClip(repeatPoint + firstDuration, videoTrack)) {
            return false;
        }

        // firstDuration is used as the range length, so this collects the clips of the repeat
        // window.
        ArrayList<NvsVideoClip> repeatClipArray = getClipRange(repeatPoint, firstDuration, videoTrack);
        if (repeatClipArray.size() < 1) {
            return false;
        }

        ArrayList<Integer> secDurationVector = new ArrayList<>();
        // Spreads the half-second budget over the collected clips in order. Each clip takes the
        // smaller of its trim span and what remains, so once the budget is used up, later clips
        // get 0.
        long remainSecDuration = secondDuration;
        for (int i = 0; i < repeatClipArray.size(); i++) {
            NvsVideoClip clipItem = repeatClipArray.get(i);

            long TrimOutDiffTrimIn = clipItem.getTrimIn() + remainSecDuration;
            if (TrimOutDiffTrimIn > clipItem.getTrimOut()) {
                TrimOutDiffTrimIn = clipItem.getTrimOut();
            }
            Integer secDurationPart = (int) (TrimOutDiffTrimIn - clipItem.getTrimIn());
            remainSecDuration -= TrimOutDiffTrimIn - clipItem.getTrimIn();

            secDurationVector.add(secDurationPart);
        }

        // Copies go after the last collected clip. If that clip ends the track, the index is
        // clamped to the last clip, which means the copies are inserted before it.
        int repeatInPos = repeatClipArray.get(repeatClipArray.size() - 1).getIndex() + 1;
        if (repeatInPos >= videoTrack.getClipCount()) {
            repeatInPos = videoTrack.getClipCount() - 1;
        }

        boolean reverse = false;
        int indirection = 1;
        // Cycles 0 and 2 insert the clips from last to first with reverse playback. Cycles 1 and 3
        // insert them first to last, playing forward.
        for (int cycle = 0; cycle < 4; cycle++) {
            int clipBegin = 0;
            int clipEnd = repeatClipArray.size() - 1;
            indirection = 1;
            // Even cycles play the clips backwards, odd cycles forwards
            if (cycle % 2 == 0) {
                clipBegin = repeatClipArray.size() - 1;
                clipEnd = 0;
                indirection = -1;

                reverse = true;
            } else {
                clipBegin = 0;
                clipEnd = repeatClipArray.size() - 1;
                indirection = 1;

                reverse = false;
            }

            for (int i = clipBegin; indirection > 0 ? i <= clipEnd : i >= clipEnd; i += indirection) {
                NvsVideoClip clipItem = repeatClipArray.get(i);
                long TrimOut = secDurationVector.get(i) + clipItem.getTrimIn();
                // Each copy uses the source file between the clip's trim-in and trim-in plus its
                // share of the budget. repeatInPos advances only when an insert succeeds.
                NvsVideoClip newVideoClip = videoTrack.insertClip(clipItem.getFilePath(), clipItem.getTrimIn(), TrimOut, repeatInPos);
                if (newVideoClip != null) {
                    int rotation = clipItem.getExtraVideoRotation();
                    if (rotation != 0) {
                        newVideoClip.setExtraVideoRotation(rotation);
                    }

                    newVideoClip.changeSpeed(1.5 * clipItem.getSpeed(), true);
                    if (reverse) {
                        newVideoClip.setPlayInReverse(true);
                    }
                    repeatInPos++;
                }
            }
        }

        // Inserting the copies lengthens the track, so everything beyond the original duration is
        // dropped to keep the total length unchanged.
        videoTrack.removeRange(sourceDuration, videoTrack.getDuration(), false);

        muteVideoTrack(videoTrack);

        return true;
    }

    /**
     * Slows a one-TIME_BASE window at slowPoint to half speed and doubles the speed of the
     * neighbouring windows, whose lengths add up to 2 * TIME_BASE where possible. The total length
     * is then preserved. For example, slowPoint 3 s on a 10 s track gives 2–3 s at double speed
     * (0.5 s), 3–4 s at half speed (2 s) and 4–5 s at double speed (0.5 s): 3 s in and 3 s out.
     */
    private static boolean doSlowMotionTimeline(long slowPoint, NvsVideoTrack videoTrack) {
        if (videoTrack == null) {
            return false;
        }

        long TIME_BASE = 1000 * 1000;
        long sourceDuration = videoTrack.getDuration();
        if (sourceDuration < TIME_BASE) {
            return false;
        }

        // Clamps so that the slowed window fits; a 5,000,000 track with slowPoint 4,600,000 uses
        // 4,000,000.
        if (sourceDuration < slowPoint + TIME_BASE) {
            slowPoint = sourceDuration - TIME_BASE;
        }

        if (!splitClip(slowPoint, videoTrack)) {
            return false;
        }

        long firstDuration = TIME_BASE;
        long secondDuration;
        long thirdPoint = slowPoint + firstDuration;
        if (!splitClip(thirdPoint, videoTrack)) {
            return false;
        }

        long secondPoint;
        long thirdDuration;
        // Near the start there is too little footage before the window, so the following window
        // grows instead. For example, slowPoint 400,000 gives a second window of 0–400,000 and a
        // third window of 1,600,000, clamped to the track end.
        if (slowPoint < TIME_BASE) {
            thirdDuration = TIME_BASE - slowPoint + TIME_BASE;
            if (thirdPoint + thirdDuration > sourceDuration) {
                thirdDuration = sourceDuration - thirdPoint;
            }
            secondPoint = 0;
            secondDuration = slowPoint;
        } else {
            if (thirdPoint + TIME_BASE > sourceDuration) {
                thirdDuration = sourceDuration - thirdPoint;
            } else {
                thirdDuration = TIME_BASE;
            }

            // The preceding window gets whatever the following window could not supply out of 2 *
            // TIME_BASE, capped at slowPoint.
            secondDuration = TIME_BASE - thirdDuration + TIME_BASE;
            if (secondDuration > slowPoint) {
                secondDuration = slowPoint;
            }
            secondPoint = slowPoint - secondDuration;
        }

        // Splitting at secondPoint is needed only when it is past the start. The split at
        // fourthPoint is needed only when it falls inside the track.
        if (slowPoint > secondDuration) {
            splitClip(secondPoint, videoTrack);
        }

        long fourthPoint = thirdPoint + thirdDuration;
        if (fourthPoint < sourceDuration) {
            splitClip(fourthPoint, videoTrack);
        }

        // All three ranges are collected before any speed change, because changing speed moves the
        // timeline positions that getClipRange relies on.
        ArrayList<NvsVideoClip> normalSpeedArray = getClipRange(slowPoint, TIME_BASE, videoTrack);
        if (normalSpeedArray.size() < 1) {
            return false;
        }

        ArrayList<NvsVideoClip> reverseSpeedArray = getClipRange(secondPoint, secondDuration, videoTrack);
        ArrayList<NvsVideoClip> forwardSpeedArray = getClipRange(thirdPoint, thirdDuration, videoTrack);
        for (int i = 0; i < normalSpeedArray.size(); i++) {
            NvsVideoClip clipItem = normalSpeedArray.get(i);
            clipItem.changeSpeed(clipItem.getSpeed() / 2, true);
        }

        for (int i = 0; i < reverseSpeedArray.size(); i++) {
            NvsVideoClip clipItem = reverseSpeedArray.get(i);
            clipItem.changeSpeed(clipItem.getSpeed() * 2, true);
        }

        for (int i = 0; i < forwardSpeedArray.size(); i++) {
            NvsVideoClip clipItem = forwardSpeedArray.get(i);
            clipItem.changeSpeed(clipItem.getSpeed() * 2, true);
        }

        muteVideoTrack(videoTrack);

        return true;
    }

    /**
     * Clears the built-in transition at every clip index by passing null.
     */
    public static void removeAllTransition(NvsVideoTrack videoTrack) {
        for (int i = 0; i < videoTrack.getClipCount(); i++) {
            videoTrack.setBuiltinTransition(i, null);
        }
    }

    public static void removeAllTransition(NvsAudioTrack audioTrack) {
        for (int i = 0; i < audioTrack.getClipCount(); i++) {
            audioTrack.setBuiltinTransition(i, null);
        }
    }

    /**
     * Makes sure a clip boundary exists at point. If a clip already starts there it returns true
     * without splitting. It returns false when no clip covers point or the split fails.
     */
    private static boolean splitClip(long point, NvsVideoTrack videoTrack) {
        if (videoTrack == null) {
            return false;
        }

        NvsVideoClip clipItem = videoTrack.getClipByTimelinePosition(point);
        if (clipItem == null) {
            return false;
        }

        if (clipItem.getInPoint() == point) {
            return true;
        } else {
            return videoTrack.splitClip(clipItem.getIndex(), point);
        }
    }

    /**
     * Collects the clips that overlap [centerPoint, centerPoint + rangeDuration) by jumping to
     * each clip's out point. For example, clips 0–2 s and 2–5 s with range 1 s–3 s return both
     * clips.
     */
    private static ArrayList<NvsVideoClip> getClipRange(long centerPoint, long rangeDuration, NvsVideoTrack videoTrack) {
        ArrayList<NvsVideoClip> clipVector = new ArrayList<>();
        long pos = centerPoint;
        while (pos < centerPoint + rangeDuration) {
            NvsVideoClip clipItem = videoTrack.getClipByTimelinePosition(pos);
            // A gap or the track end stops collection, so the result may cover less than the
            // requested range, or be empty.
            if (clipItem == null) {
                break;
            }

            pos = clipItem.getOutPoint();
            clipVector.add(clipItem);
        }

        return clipVector;
    }

    /**
     * Sets zero gain on every clip of the track. It returns false only for a null track.
     */
    private static boolean muteVideoTrack(NvsVideoTrack videoTrack) {
        if (videoTrack == null) {
            return false;
        }

        for (int i = 0; i < videoTrack.getClipCount(); i++) {
            NvsVideoClip clipItem = videoTrack.getClipByIndex(i);
            if (clipItem != null) {
                clipItem.setVolumeGain(0.0f, 0.0f);
            }
        }

        return true;
    }
}
