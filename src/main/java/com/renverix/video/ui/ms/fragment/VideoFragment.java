/*
 * Hosts an ExoPlayer in a fragment that plays one video path into a StyledPlayerView without its
 * built-in controls, and supplies its own seek bar, tap-to-pause and drag-to-seek gestures.
 * newInstance passes the path through the arguments, onCreate reads it, and onViewCreated builds
 * the player, creates the analytics listener and starts vodPlay. That listener drives most state:
 * READY starts a timer that pushes progress to the seek bar and to an optional VideoPlayListener,
 * ENDED loops, and IDLE, buffering or load completion can trigger rePlay, capped at three retries.
 * The flags customerPause, playReady and autoPlay are shared by the public controls, the lifecycle
 * callbacks and the listener, and decide whether an automatic restart may happen. Seek bar
 * progress is measured in screen-width pixels, so every position converts as progress /
 * widthPixels * duration.
 */
package com.renverix.video.ui.ms.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.renverix.video.R;
import com.renverix.video.ui.ZexVideoApplication;
import com.renverix.video.ui.ms.listener.VideoPlayListener;
import com.renverix.video.utils.MyLogUtil;
import com.renverix.video.utils.TimeUtil;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class VideoFragment extends Fragment implements View.OnTouchListener {
    private ExoPlayer mExoPlayer;

    public StyledPlayerView m_sampleWindow;
    private ImageView ivPlay;
    private ProgressBar videoProgressBar;
    private SeekBar videoSeekBar;
    private TextView showTime;
    private TextView tvName;
    private RelativeLayout rl;
    private FrameLayout flVideoPlay;
    private DisplayMetrics dm;
    private Rect bounds;
    private GestureDetector mGestureDetector;
    /**
     * Media length in milliseconds, recorded on each READY. It stays 0 before that, so any
     * pixel-to-time conversion also yields 0 until then.
     */
    private float duration;
    /**
     * Seek bar progress at the moment a finger goes down on rl. A drag adds the finger's x
     * displacement to this value.
     */
    private int seekProgress;
    /**
     * Set by a single tap and cleared on every down, so ACTION_UP seeks only when the gesture was
     * not a tap.
     */
    private boolean isClick;
    /**
     * Set only when onPause actually paused a playing player, so onResume restarts only what
     * onPause stopped.
     */
    private boolean isPause;
    private String videoPath;
    private String videoName;
    private Timer timer;
    /**
     * True after STATE_READY and false after STATE_IDLE. Decides whether seek, rePlay and resume
     * can work on the prepared media or must rebuild it through vodPlay.
     */
    private boolean playReady;
    /**
     * Color resource id, with 0 meaning none. It is read only in initView, so it must be set
     * before the view is created.
     */
    private int backgroundColor;
    private AnalyticsListener analyticsListener;
    /**
     * Set when the caller pauses or stops playback. While it is true, rePlay and the IDLE
     * re-prepare do nothing; resume clears it.
     */
    public boolean customerPause;
    /**
     * Counts automatic recoveries from IDLE, buffering and load completion. It stops at 3 and is reset
     * only by startVodPlay.
     */
    private int retryTimes;
    /**
     * When greater than 0, the seek bar is shown and drags on rl seek. When 0, the bar is hidden
     * and rl gets no touch listener.
     */
    private int progressInterval = 100;
    private boolean autoPlay = true;
    private boolean isLoop = true;
    private VideoPlayListener playListener;
    /**
     * Period in ms of the progress timer. It is kept apart from progressInterval so
     * setOnlyProgress can hide the bar and still report progress.
     */
    private int realProgressInterval = 100;
    private int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
    /**
     * True while the user is dragging. The timer skips its updates so it does not pull the bar
     * away from the finger; the next READY clears it.
     */
    private boolean isSeekBarChanging;
    private boolean isMute;
    /**
     * Set by any position discontinuity, such as a seek or a loop back to 0. Once it is set,
     * buffering no longer triggers rePlay.
     */
    private boolean isSeek;
    /**
     * True after STATE_ENDED and cleared when the next load starts. resume uses it to restart from
     * position 0.
     */
    private boolean isPlayComplete;
    /**
     * Event codes passed as the second argument of VideoPlayListener.onPlayEvent.
     */
    public static final int PLAY_EVT_VOD_LOADING = 2013; // loading
    public static final int PLAY_EVT_VOD_LOADING_END = 2014;// 加载完毕
    public static final int PLAY_EVT_VOD_LOADING_CANCEL = 2015;// 加载取消
    public static final int PLAY_EVT_PLAY_PROGRESS = 2016;//播放进度
    public static final int PLAY_EVT_VOD_LOADING_COMPLETE = 2017;//播放完毕
    public static final int PLAY_EVT_VOD_PAUSE = 2018;//暂停
    public static final int PLAY_EVT_VOD_RESUME = 2019;//继续播放
    public static final int PLAY_EVT_VOD_SEEK = 2020;//seek
    public static final int PLAY_EVT_VOD_READY = 2021;

    /**
     * Bundle keys: the playback position in ms for PLAY_EVT_PLAY_PROGRESS, and the seek target in
     * ms for PLAY_EVT_VOD_SEEK.
     */
    public static final String EVT_PLAY_PROGRESS_MS = "EVT_PLAY_PROGRESS_MS";
    public static final String EVT_PLAY_SEEK = "EVT_PLAY_SEEK";

    /**
     * Stores the url in the fragment arguments under VIDEO_PATH, so it survives fragment
     * recreation. onCreate reads it back.
     */
    public static VideoFragment newInstance(String url) {

        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString("VIDEO_PATH", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // These view references are used by initView, which runs from onViewCreated, after this
        // returns.
        View itemView = inflater.inflate(R.layout.fragment_video, container, false);
        m_sampleWindow = itemView.findViewById(R.id.sampleWindow);
        ivPlay = itemView.findViewById(R.id.iv_play);
        videoProgressBar = itemView.findViewById(R.id.video_progress_bar);
        videoSeekBar = itemView.findViewById(R.id.video_seekBar);
        showTime = itemView.findViewById(R.id.show_time);
        tvName = itemView.findViewById(R.id.tv_name);
        rl = itemView.findViewById(R.id.rl);
        flVideoPlay = itemView.findViewById(R.id.fl_video_play);

        return itemView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Reads the arguments only while videoPath is empty, so a path already set by startVodPlay
        // takes precedence over the argument.
        if (getArguments() != null && TextUtils.isEmpty(videoPath)) {
            videoPath = getArguments().getString("VIDEO_PATH");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {

        // Returns before the player is built, which leaves mExoPlayer null.
        if (getActivity() == null) {
            return;
        }
        if (backgroundColor != 0) {
            flVideoPlay.setBackgroundColor(getResources().getColor(backgroundColor));
        }
        // Turns off the built-in controller; playback control comes from this fragment's own seek
        // bar and gestures.
        m_sampleWindow.setUseController(false);
        m_sampleWindow.setResizeMode(resizeMode);

        dm = getResources().getDisplayMetrics();
        // Sets the bar's range to the screen width, so one pixel of drag moves progress by one.
        // Example: with a width of 1080, progress 540 means half the duration.
        videoSeekBar.setMax(dm.widthPixels);

        // Captures the bar bounds once so setProgressDrawable can reapply them after each style
        // swap.
        bounds = videoSeekBar.getProgressDrawable().getBounds();
        videoSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener());


        // Checked only at creation; setProgressInterval updates the visibility later.
        if (progressInterval <= 0) {
            videoSeekBar.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(videoName)) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(videoName);
        }

        // Passing false for audio focus handling means the player does not request or react to
        // audio focus.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MOVIE)
                .build();
        // Decoder fallback lets the renderer try another decoder when the preferred one fails to
        // initialize.
        mExoPlayer = new ExoPlayer.Builder(getActivity())
                .setRenderersFactory(
                        new DefaultRenderersFactory(getActivity()).setEnableDecoderFallback(true)
                )
                .setAudioAttributes(audioAttributes, false)
                .build();
        // Multichannel audio tracks are not filtered out by the device's channel count.
        mExoPlayer.setTrackSelectionParameters(
                new DefaultTrackSelector.Parameters.Builder(getActivity())
                        .setConstrainAudioChannelCountToDeviceCapabilities(false)
                        .build()
        );
        m_sampleWindow.setPlayer(mExoPlayer);

        // Must run before vodPlay, because vodPlay registers the analyticsListener that
        // setListener creates.
        setListener();

        vodPlay();

        // onTouch feeds events to this detector, so touches on rl are handled only once it exists.
        mGestureDetector = new GestureDetector(getActivity(), new MyGestureListener());
    }

    public void setBackground(@ColorRes int colorResource) {

        backgroundColor = colorResource;
    }

    /**
     * Read in initView, so calling this later has no effect on the current view.
     */
    public void setResizeMode(int mode) {

        this.resizeMode = mode;
    }

    /**
     * Hides the bar and disables touch seeking by forcing progressInterval to 0. The timer still
     * runs at the given period, so the listener keeps receiving progress events. The setting must
     * come before view creation to take effect.
     */
    public void setOnlyProgress(int progressInterval) {

        this.progressInterval = 0;
        this.realProgressInterval = progressInterval;

    }

    /**
     * Shows the name at once if the view exists; otherwise initView applies it.
     */
    public void setVideoName(String videoName) {
        this.videoName = videoName;
        if (tvName != null) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(videoName);
        }
    }

    /**
     * Resets the retry budget. If the player is not built yet, only the path is stored, and
     * initView plays it.
     */
    public void startVodPlay(String path) {

        retryTimes = 0;
        videoPath = path;
        if (mExoPlayer != null) {
            vodPlay();
        }
    }

    /**
     * Builds a media source for videoPath and prepares it to start playing when ready. autoPlay is
     * forced to true here, so a value from setAutoPlay does not carry through this call. The
     * spinner stays visible until READY, load completion or cancel hides it.
     */
    public void vodPlay() {

        if (getActivity() == null) {
            return;
        }
        videoProgressBar.setVisibility(View.VISIBLE);
        customerPause = false;
        autoPlay = true;
        mExoPlayer.addAnalyticsListener(analyticsListener);
        if (!TextUtils.isEmpty(videoPath)) {
            MyLogUtil.d("vodPlay:" + videoPath);
            MediaItem mediaItem = MediaItem.fromUri(videoPath);
            // Paths containing "http" stream through a progressive source backed by the
            // application cache. Any other path, such as a file or content uri, goes straight to
            // setMediaItem.
            if (videoPath.contains("http")) {
                DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                        .setAllowCrossProtocolRedirects(true);

                DefaultDataSource.Factory upstreamDataSourceFactory = new DefaultDataSource.Factory(getActivity(), dataSourceFactory);

                // Cross-protocol redirects are followed upstream. FLAG_IGNORE_CACHE_ON_ERROR makes
                // reads bypass the cache after a cache error.
                CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                        .setCache(ZexVideoApplication.getApplication().getCache())
                        .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
                        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                ProgressiveMediaSource progressiveMediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                        .createMediaSource(mediaItem);
                // true resets the playback position to the start of the new source.
                mExoPlayer.setMediaSource(progressiveMediaSource, true);
            } else {
                mExoPlayer.setMediaItem(mediaItem);
            }
            mExoPlayer.setPlayWhenReady(autoPlay);
            mExoPlayer.setVolume(isMute ? 0 : 1);
            mExoPlayer.prepare();

        }
    }

    /**
     * Prepares the same source as vodPlay but leaves it paused. It removes the analytics listener,
     * so no READY, retry or progress logic runs. It also sets customerPause, which blocks rePlay
     * until resume. If playReady is still false at that point, resume goes through rePlay to
     * vodPlay, which re-adds the listener.
     */
    public void voidNotPlay() {

        if (getActivity() == null) {
            return;
        }
        customerPause = false;
        mExoPlayer.removeAnalyticsListener(analyticsListener);
        if (!TextUtils.isEmpty(videoPath)) {
            MyLogUtil.d("voidNotPlay:" + videoPath);
            MediaItem mediaItem = MediaItem.fromUri(videoPath);
            if (videoPath.contains("http")) {
                DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                        .setAllowCrossProtocolRedirects(true);

                DefaultDataSource.Factory upstreamDataSourceFactory = new DefaultDataSource.Factory(getActivity(), dataSourceFactory);

                CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                        .setCache(ZexVideoApplication.getApplication().getCache())
                        .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
                        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                ProgressiveMediaSource progressiveMediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                        .createMediaSource(mediaItem);
                mExoPlayer.setMediaSource(progressiveMediaSource, true);
            } else {
                mExoPlayer.setMediaItem(mediaItem);
            }
            mExoPlayer.setVolume(isMute ? 0 : 1);
            mExoPlayer.prepare();
            customerPause = true;
            autoPlay = false;
            mExoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * Converts the player's millisecond duration to whole seconds, truncating. Example: 95500 ms
     * returns 95.
     */
    public long getDuration() {

        if (mExoPlayer != null) {

            return mExoPlayer.getDuration() / 1000;
        } else {

            return 0;
        }
    }

    private void setListener() {
        // The touch handler is attached only if progressInterval is positive at this moment.
        if (progressInterval > 0) {
            rl.setOnTouchListener(this);
        }

        analyticsListener = new AnalyticsListener() {
            @Override
            public void onPlaybackStateChanged(EventTime eventTime, int state) {
                MyLogUtil.d("onPlaybackStateChanged:" + state);
                // READY marks the media usable, hides the spinner, records the duration and starts
                // the progress timer.
                if (state == Player.STATE_READY) {

                    if (playListener != null) {
                        playListener.onPlayEvent(mExoPlayer, PLAY_EVT_VOD_READY, null);
                    }
                    playReady = true;
                    isSeekBarChanging = false;
                    videoProgressBar.setVisibility(View.GONE);
                    duration = mExoPlayer.getDuration();
                    // The null check keeps to a single timer across the many READY transitions
                    // after seeks and buffering. Its period is fixed here, so later interval
                    // changes do not affect it.
                    if (timer == null && realProgressInterval > 0) {
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {

                                if (getActivity() != null) {
                                    // Timer tasks run on a background thread; the player and views
                                    // are touched only on the UI thread.
                                    getActivity().runOnUiThread(() -> {
                                        if (!isSeekBarChanging && mExoPlayer != null && mExoPlayer.isPlaying()) {
                                            if (playListener != null) {
                                                Bundle bundle = new Bundle();
                                                bundle.putLong(EVT_PLAY_PROGRESS_MS, mExoPlayer.getContentPosition());
                                                playListener.onPlayEvent(mExoPlayer, PLAY_EVT_PLAY_PROGRESS, bundle);
                                            }
                                            // Maps the position to pixels. Example: 30000 ms of
                                            // 120000 ms on a 1080 px screen gives progress 270.
                                            videoSeekBar.setProgress((int) ((float) mExoPlayer.getContentPosition() / duration * dm.widthPixels));
                                        }
                                    });
                                }
                            }
                        }, 0, realProgressInterval);
                    }
                }
                if (state == Player.STATE_ENDED) {
                    isPlayComplete = true;
                    if (playListener != null) {
                        playListener.onPlayEvent(mExoPlayer, PLAY_EVT_VOD_LOADING_COMPLETE, null);
                    }
                    // Loops by seeking to 0 instead of using a repeat mode, so ENDED and the
                    // completion event fire on every pass.
                    if (isLoop) {
                        autoPlay = true;
                        mExoPlayer.seekTo(0);
                        mExoPlayer.setPlayWhenReady(autoPlay);
                    }
                } else if (state == Player.STATE_IDLE) {
                    playReady = false;
                    // An IDLE state not caused by the caller, such as after an error, re-prepares
                    // at the last position. customerPause keeps stop() from being undone here.
                    if (!customerPause && retryTimes < 3) {
                        retryTimes++;
                        long seekTime = mExoPlayer.getContentPosition();
                        mExoPlayer.prepare();
                        mExoPlayer.seekTo(seekTime);
                    }
                } else if (state == Player.STATE_BUFFERING) {
                    MyLogUtil.d("STATE_BUFFERING:" + mExoPlayer.getContentPosition());
                    // A stall after playback has started triggers a retry, at most three times.
                    // With playReady true, seek resumes at the stalled position; otherwise it
                    // falls back to rePlay, which rebuilds the media. As in rePlay, nothing is
                    // retried while the caller has paused.
                    if (mExoPlayer.getContentPosition() > 0 && retryTimes < 3 && !isSeek && !customerPause) {
                        retryTimes++;
                        seek(mExoPlayer.getContentPosition());
                    }
                }
            }

            @Override
            public void onPlayerError(EventTime eventTime, PlaybackException error) {
                // Errors are only logged here; recovery happens through the IDLE branch above.
                MyLogUtil.d("onPlayerError:" + error.getMessage());

            }

            @Override
            public void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                MyLogUtil.d("onLoadStarted:");
                isPlayComplete = false;
                // The spinner is shown only before the first READY, not for later chunk loads.
                if (!playReady) {
                    videoProgressBar.setVisibility(View.VISIBLE);
                }
                if (playListener != null) {
                    playListener.onPlayEvent(mExoPlayer, PLAY_EVT_VOD_LOADING, null);
                }
            }

            @Override
            public void onLoadCompleted(EventTime eventTime,
                                        LoadEventInfo loadEventInfo,
                                        MediaLoadData mediaLoadData) {


                MyLogUtil.d("onLoadCompleted:" + videoPath);
                if (playListener != null) {
                    playListener.onPlayEvent(mExoPlayer, PLAY_EVT_VOD_LOADING_END, null);
                }
                if (playReady) {

                    videoProgressBar.setVisibility(View.GONE);
                } else {

                    // A load that finished without READY gets a retry after 200 ms if the player
                    // is still not ready. It shares the three-try budget with buffering.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // rePlay
                            if (retryTimes < 3 && !playReady) {
                                retryTimes++;
                                rePlay();
                            }
                        }
                    }, 200);
                }
            }

            @Override
            public void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                MyLogUtil.d("onLoadCanceled:");
                videoProgressBar.setVisibility(View.GONE);
                if (playListener != null) {
                    playListener.onPlayEvent(mExoPlayer, PLAY_EVT_VOD_LOADING_CANCEL, null);
                }
            }

            @Override
            public void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                MyLogUtil.d("onLoadError" + error.getMessage());

            }

            @Override
            public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
                MyLogUtil.d("onBandwidthEstimate");

            }

            @Override
            public void onPositionDiscontinuity(EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                // Seeks, loops and automatic transitions all arrive here and set isSeek.
                MyLogUtil.d(oldPosition.positionMs + "onPositionDiscontinuity" + newPosition.positionMs);
                isSeek = true;
            }
        };

    }

    public float getCurrentPlaybackTime() {

        // Position in seconds with fractions. Example: 12345 ms returns 12.345.
        return mExoPlayer != null ? mExoPlayer.getContentPosition() / 1000f : 0;
    }

    public void setMute(boolean mute) {

        // Stored so that vodPlay and voidNotPlay apply it to each new source.
        isMute = mute;
        if (mExoPlayer != null) {
            mExoPlayer.setVolume(mute ? 0 : 1);
        }
    }

    public void setRate(float mSpeedFlag) {

        if (mExoPlayer != null) {
            // The single-argument PlaybackParameters changes speed while leaving pitch at 1.
            mExoPlayer.setPlaybackParameters(new PlaybackParameters(mSpeedFlag));
        }
    }

    public boolean isPlaying() {

        // No null check: the player must already have been built by initView.
        return mExoPlayer.isPlaying();
    }

    public void setAutoPlay(boolean autoPlay) {

        // Consulted by READY-related restarts in resume, onResume and the ENDED loop. vodPlay,
        // seeks and loops overwrite it with true.
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean isLoop) {

        this.isLoop = isLoop;
    }

    public ExoPlayer getExoPlayer() {

        return mExoPlayer;
    }

    /**
     * Updates both intervals and, if the views exist, toggles touch seeking and bar visibility
     * right away.
     */
    public void setProgressInterval(int progressInterval) {

        this.progressInterval = progressInterval;
        this.realProgressInterval = progressInterval;
        if (rl != null && videoSeekBar != null) {

            if (progressInterval > 0) {

                rl.setOnTouchListener(this);
                videoSeekBar.setVisibility(View.VISIBLE);
            } else {

                rl.setOnTouchListener(null);
                videoSeekBar.setVisibility(View.GONE);
            }
        }
    }

    public void setVideoPlayListener(VideoPlayListener playListener) {

        this.playListener = playListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Every rl touch goes to the gesture detector first. On release of a drag that was not a
        // tap, it restores the normal bar style and seeks to the dragged position. Returning true
        // consumes the event so rl receives the whole gesture.
        if (v.getId() == R.id.rl && progressInterval > 0) {
            mGestureDetector.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (!isClick) {
                    setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.seek_bar_normal_style, null));
                    videoSeekBar.setThumb(ResourcesCompat.getDrawable(getResources(), R.drawable.seek_bar_thumbunclick_style, null));
                    if (mExoPlayer != null && duration != 0) {
                        autoPlay = true;
                        if (!mExoPlayer.isPlaying()) {
                            mExoPlayer.setPlayWhenReady(true);
                        }
                        // Example: progress 540 on a 1080 px screen with a 120000 ms duration
                        // seeks to 60000 ms.
                        mExoPlayer.seekTo((long) ((float) videoSeekBar.getProgress() / dm.widthPixels * duration));
                        if (playListener != null) {
                            Bundle bundle = new Bundle();
                            bundle.putLong(EVT_PLAY_SEEK, (long) ((float) videoSeekBar.getProgress() / dm.widthPixels * duration));
                            playListener.onPlayEvent(mExoPlayer, PLAY_EVT_VOD_SEEK, bundle);
                        }
                    }
                    showTime.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.GONE);
                }
            }
        }
        return true;
    }

    /**
     * Turns touches on rl into seek-bar drags and play/pause taps.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(@NonNull MotionEvent e) {

            isClick = false;
            seekProgress = videoSeekBar.getProgress();
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {

            if (progressInterval > 0) {
                setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.seek_bar_enable_style, null));
                videoSeekBar.setThumb(ResourcesCompat.getDrawable(getResources(), R.drawable.seek_bar_thumbclick_style, null));
                isSeekBarChanging = true;
                // Because the bar's max is the screen width, finger displacement maps directly to
                // progress. Example: a start of 270 and a drag of +200 px give 470. SeekBar clamps
                // the result to 0..max.
                videoSeekBar.setProgress(seekProgress + (int) (e2.getX() - e1.getX()));
                int currentSec = (int) (((float) videoSeekBar.getProgress() / dm.widthPixels * duration / 1000));
                showTime.setText(TimeUtil.getTimeString(currentSec) + "/" + TimeUtil.getTimeString((int) (duration / 1000)));
                showTime.setVisibility(View.VISIBLE);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent e) {

            // Reports PAUSE if the video was playing and RESUME otherwise, then toggles
            // playWhenReady.
            isClick = true;
            if (mExoPlayer != null && playReady) {
                if (playListener != null) {
                    playListener.onPlayEvent(mExoPlayer, mExoPlayer.isPlaying() ? PLAY_EVT_VOD_PAUSE : PLAY_EVT_VOD_RESUME, null);
                }
                mExoPlayer.setPlayWhenReady(!mExoPlayer.isPlaying());
                ivPlay.setVisibility(mExoPlayer.isPlaying() ? View.GONE : View.VISIBLE);
            }
            return super.onSingleTapUp(e);
        }
    }

    /**
     * Handles drags on the seek bar itself, in parallel with the rl gestures.
     */
    class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // The time label is updated only during user drags, not for the timer's progress
            // updates.
            if (isSeekBarChanging) {
                int currentSec = (int) (((float) videoSeekBar.getProgress() / dm.widthPixels * duration / 1000));
                showTime.setText(TimeUtil.getTimeString(currentSec) + "/" + TimeUtil.getTimeString((int) (duration / 1000)));
                showTime.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

            isSeekBarChanging = true;
            setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.seek_bar_enable_style, null));
            videoSeekBar.setThumb(ResourcesCompat.getDrawable(getResources(), R.drawable.seek_bar_thumbclick_style, null));
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.seek_bar_normal_style, null));
            videoSeekBar.setThumb(ResourcesCompat.getDrawable(getResources(), R.drawable.seek_bar_thumbunclick_style, null));
            // The duration check skips seeking before the first READY, when every conversion would
            // be 0.
            if (mExoPlayer != null && duration != 0) {
                mExoPlayer.seekTo((long) ((float) videoSeekBar.getProgress() / dm.widthPixels * duration));
                if (playListener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong(EVT_PLAY_SEEK, (long) ((float) videoSeekBar.getProgress() / dm.widthPixels * duration));
                    playListener.onPlayEvent(mExoPlayer, PLAY_EVT_VOD_SEEK, bundle);
                }
                autoPlay = true;
                if (!mExoPlayer.isPlaying()) {
                    mExoPlayer.setPlayWhenReady(true);
                    ivPlay.setVisibility(View.GONE);
                }
            }
            showTime.setVisibility(View.GONE);
        }

    }

    /**
     * Swapping the drawable would otherwise lose the bar geometry captured in initView.
     */
    private void setProgressDrawable(Drawable drawable) {

        videoSeekBar.setProgressDrawableTiled(drawable);
        videoSeekBar.getProgressDrawable().setBounds(bounds);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released but the field is not cleared. The timer is nulled so a recreated
        // view starts a fresh one on its first READY.
        if (mExoPlayer != null) {
            mExoPlayer.release();
        }
        if (timer != null) {

            timer.cancel();
            timer = null;
        }
        MyLogUtil.d("onDestroy()");
    }

    /**
     * Position in ms. If the media is not ready, it falls back to rePlay, which restarts the media
     * without applying the requested position.
     */
    public void seek(long seek) {

        if (playReady) {

            mExoPlayer.seekTo(seek);
            mExoPlayer.setPlayWhenReady(true);
        } else {
            rePlay();
        }
    }

    public boolean getPlayReady() {

        return playReady;
    }

    /**
     * Overrides the flag that decides between seeking and rebuilding in seek, rePlay, resume and
     * onResume.
     */
    public void setPlayReady(boolean playReady) {
        this.playReady = playReady;
    }

    public void pause() {

        if (mExoPlayer != null) {

            MyLogUtil.d("1111pause()****");
            // Blocks automatic recovery until resume is called.
            customerPause = true;
            mExoPlayer.setPlayWhenReady(false);
        }
    }

    public void stop() {

        if (mExoPlayer != null) {

            // Set before stop so that the resulting IDLE state is not re-prepared by the listener.
            customerPause = true;
            mExoPlayer.stop();
        }
    }

    public void resume() {

        // Acts only after a caller pause or stop. It clears customerPause first, so the rePlay
        // below is allowed to run.
        if (mExoPlayer != null && customerPause) {

            MyLogUtil.d("1111resume()****");
            customerPause = false;
            if (playReady) {
                mExoPlayer.setPlayWhenReady(autoPlay);
            } else {
                rePlay();
            }
            ivPlay.setVisibility(View.GONE);

            // After completion with looping off, playback restarts from position 0.
            if (isPlayComplete) {
                mExoPlayer.seekTo(0);
                mExoPlayer.setPlayWhenReady(autoPlay);

            }
        }
    }

    public void rePlay() {

        // Does nothing while the caller has paused. If the media is ready it restarts from 0 via
        // seek; otherwise vodPlay rebuilds and prepares the source.
        if (mExoPlayer != null && !customerPause) {
            MyLogUtil.d("1111rePlay()");
            if (playReady) {
                seek(0);
            } else {
                vodPlay();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Does not set customerPause, so the listener's IDLE and retry recovery stay active while
        // the fragment is paused.
        if (mExoPlayer != null && mExoPlayer.isPlaying()) {
            MyLogUtil.d("1111onPause()");
            mExoPlayer.setPlayWhenReady(false);
            isPause = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores only a pause made by onPause, using autoPlay, or rebuilds the media if it is
        // not ready.
        if (mExoPlayer != null && isPause) {
            MyLogUtil.d("1111onResume()"+playReady);
            if (playReady) {
                mExoPlayer.setPlayWhenReady(autoPlay);
            } else {
                rePlay();
            }
            isPause = false;
            ivPlay.setVisibility(View.GONE);
        }
    }
}
