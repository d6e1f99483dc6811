/*
 * Full-screen dialog that sets a sample beside the user's own capture for comparison. With flag
 * 100 it shows two images. Otherwise it plays both urls in child VideoFragments, and the right
 * player's events pace the left one. Each mute toggle also sends a tracking event tagged with the
 * stored auth token and externalId. The back button in video mode releases both players and
 * reports urlRight with flag 1 to the host, which must implement CompareVideoListener.
 */
package com.renverix.video.ui.camera;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.ExoPlayer;
import com.renverix.video.R;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.ms.listener.VideoPlayListener;
import com.renverix.video.utils.SPUtils;

public class CompareVideoDialogFragment extends DialogFragment implements View.OnClickListener, VideoPlayListener {

    private TextView mBack;
    private ImageView mDemoCloseVoice;
    private ImageView mMineCloseVoice;

    private VideoFragment mTXVodPlayerLeft;
    private VideoFragment mTXVodPlayerRight;
    private String urlLeft;
    private String urlRight;
    private boolean mDemoIsMute;
    private boolean mMineIsMute;
    private FragmentManager fragmentManager;
    private static final String TAG = "CompareVideoDialogFragment";
    private Context mContext;
    private ImageView ivLeft;
    private ImageView ivRight;
    private RelativeLayout rlLeft;
    private RelativeLayout rlRight;
    private RelativeLayout rlImageRight;
    private String externalId;
    /**
     * The token is read once, when the fragment object is created, and passed to every tracking
     * call, so a token saved later is not seen by this instance.
     */
    private final String authToken = SPUtils.getInstance().getString("user_token");

    public CompareVideoDialogFragment(String mUrlLeft, String mUrlRight, int mFlag, String external
    ) {
        urlLeft = mUrlLeft;
        urlRight = mUrlRight;
        flag = mFlag;
        externalId = external;
    }

    public CompareVideoDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system through the no-argument constructor, the values are gone, so
        // it closes instead of showing an empty dialog.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    /**
     * 100 selects image comparison; any other value selects video. The back button overwrites it
     * with 1 before reporting.
     */
    private int flag;

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_compare_video,null);
        // The context is kept for the Glide loads and for the tracking calls made later from
        // onClick.
        mContext = getContext();
        mBack = (TextView) view.findViewById(R.id.back_compare);

        mBack.setOnClickListener(this);
        mDemoCloseVoice = (ImageView) view.findViewById(R.id.compare_demo_close_voice);
        mMineCloseVoice = (ImageView) view.findViewById(R.id.compare_mine_close_voice);
        mDemoCloseVoice.setOnClickListener(this);
        mMineCloseVoice.setOnClickListener(this);

        ivLeft = (ImageView) view.findViewById(R.id.iv_left);
        ivRight = (ImageView) view.findViewById(R.id.iv_right);
        rlLeft = (RelativeLayout) view.findViewById(R.id.rl_left);
        rlRight = (RelativeLayout) view.findViewById(R.id.rl_right);
        rlImageRight = (RelativeLayout) view.findViewById(R.id.rl_image_right);
        if (flag == 100) {
            ivLeft.setVisibility(View.VISIBLE);
            rlImageRight.setVisibility(View.VISIBLE);
            rlLeft.setVisibility(View.GONE);
            rlRight.setVisibility(View.GONE);
            // The left image uses Glide's default caching, while the right skips both caches. Only
            // the right image is always reloaded from its url.
            Glide.with(mContext).load(urlLeft).into(ivLeft);
            Glide.with(mContext).load(urlRight)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(ivRight);
        } else {
            initPlayer();
        }

        // The system-bar flag must be set for setNavigationBarColor to take effect on the dialog
        // window.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setNavigationBarColor(getResources().getColor(R.color.common_background));
        }
        return view;
    }

    private void initPlayer() {
        // The child fragment manager attaches both players to this dialog's own fragment
        // lifecycle. The commit below is asynchronous, so the fragments are added only after this
        // method returns.
        fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        mTXVodPlayerLeft = VideoFragment.newInstance(urlLeft);
        mTXVodPlayerLeft.setProgressInterval(0);
        mTXVodPlayerLeft.setVideoPlayListener(this);
        fragmentTransaction.replace(R.id.video_left, mTXVodPlayerLeft);
        mTXVodPlayerRight = VideoFragment.newInstance(urlRight);
        mTXVodPlayerRight.setOnlyProgress(100);
        mTXVodPlayerRight.setVideoPlayListener(this);
        fragmentTransaction.replace(R.id.video_right, mTXVodPlayerRight);
        fragmentTransaction.commitAllowingStateLoss();
        // Only the left player starts muted. The two flags record each side's current mute state
        // and decide which way the next tap toggles it.
        mTXVodPlayerLeft.setMute(true);
        mDemoIsMute = true;
        mMineIsMute = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_compare:
                // In image mode the dialog simply dismisses. In video mode it releases both
                // ExoPlayers and hands urlRight with flag 1 to the host activity without calling
                // dismiss here.
                if (flag == 100) {
                    dismiss();
                } else {
                    flag = 1;
                    mTXVodPlayerLeft.getExoPlayer().release();
                    mTXVodPlayerRight.getExoPlayer().release();
                    ((CompareVideoDialogFragment.CompareVideoListener) getActivity()).onCompareVideoCompleted(urlRight, flag);
                }
                break;
            case R.id.compare_demo_close_voice:
                // Each tap flips the stored state, applies it to the left player, and shows
                // sound_on when the player is now audible and sound_off when it is muted.
                if (mDemoIsMute) {
                    mDemoCloseVoice.setBackground(getActivity().getDrawable(R.mipmap.sound_on));
                    mTXVodPlayerLeft.setMute(false);
                    mDemoIsMute = false;
                } else {
                    mDemoCloseVoice.setBackground(getActivity().getDrawable(R.mipmap.sound_off));
                    mTXVodPlayerLeft.setMute(true);
                    mDemoIsMute = true;
                }
                // A tracking event is sent on every tap, whichever way the mute state moved,
                // tagged with this screen's name and externalId.
                TrackingEvent.tracking(mContext, Trakings.app_task_detail_compare_left_volume_click.getEventId(), Trakings.app_task_detail_compare_left_volume_click.getEventName(), authToken, "CompareVideoDialogFragment", externalId);
                break;
            case R.id.compare_mine_close_voice:
                if (mMineIsMute) {
                    mMineCloseVoice.setBackground(getActivity().getDrawable(R.mipmap.sound_on));
                    mTXVodPlayerRight.setMute(false);
                    mMineIsMute = false;
                } else {
                    mMineCloseVoice.setBackground(getActivity().getDrawable(R.mipmap.sound_off));
                    mTXVodPlayerRight.setMute(true);
                    mMineIsMute = true;
                }
                // Same tracking pattern as the left toggle, but with the right-side event id and
                // name.
                TrackingEvent.tracking(mContext, Trakings.app_task_detail_compare_right_volume_click.getEventId(), Trakings.app_task_detail_compare_right_volume_click.getEventName(), authToken, "CompareVideoDialogFragment", externalId);
                break;
        }
    }

    @Override
    public void onPlayEvent(ExoPlayer player, int event, Bundle param) {
        // The callback does not say which side sent it, so the sender is found by comparing
        // ExoPlayer instances with each fragment's player.
        if (mTXVodPlayerRight.getExoPlayer() == player) {
            switch (event) {
                case 2021:
                    //视频播放右边准备完成，如果左边没有准备好，则右边先暂停
                    if (!mTXVodPlayerLeft.getPlayReady()) {
                        player.setPlayWhenReady(false);
                    } else {
                        mTXVodPlayerLeft.getExoPlayer().setPlayWhenReady(true);
                    }
                    break;
                case 2019:
                    //左边随右边继续播放
                    mTXVodPlayerLeft.getExoPlayer().setPlayWhenReady(true);
                    break;
                case 2018:
                    //左边随右边暂停播放
                    mTXVodPlayerLeft.getExoPlayer().setPlayWhenReady(false);
                    break;
            }
        } else if (mTXVodPlayerLeft.getExoPlayer() == player) {
            //视频播放左边准备完成，如果右边没有准备好，则左边先暂停
            switch (event) {
                // For the left player only readiness is handled. Its pause and resume events are
                // ignored, so the right player alone drives pausing and resuming of the pair.
                case 2021:
                    if (!mTXVodPlayerRight.getPlayReady()) {
                        player.setPlayWhenReady(false);
                    } else {
                        mTXVodPlayerRight.getExoPlayer().setPlayWhenReady(true);
                    }
                    break;
            }
        }
    }

    /**
     * The host activity implements this interface. It receives the right-hand url, and flag is
     * always 1 when called from the back button.
     */
    public interface CompareVideoListener {
        void onCompareVideoCompleted(String url, int flag);
    }
}
