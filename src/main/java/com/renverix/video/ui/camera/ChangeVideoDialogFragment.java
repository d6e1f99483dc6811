/*
 * Full-screen dialog that shows an old and a new capture side by side and reports whether the user
 * keeps the new one. With flag 100 it shows two images. Any other flag plays the two urls in child
 * VideoFragments, and the right player's events pace the left one so both start together and pause
 * and resume together. Confirm and cancel report urlRight to the host activity through
 * ChangeVideoListener with flag 1 or 0, so the host must implement that interface.
 */
package com.renverix.video.ui.camera;

import android.app.Dialog;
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
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.ms.listener.VideoPlayListener;

public class ChangeVideoDialogFragment extends DialogFragment implements View.OnClickListener, VideoPlayListener {
    private TextView mConfirm;
    private TextView mCancel;
    private ImageView mOldCloseVoice;
    private ImageView mNewCloseVoice;

    private VideoFragment mTXVodPlayerLeft;
    private VideoFragment mTXVodPlayerRight;
    private String urlLeft;
    private String urlRight;
    private boolean mOldIsMute;
    private boolean mNewIsMute;
    private FragmentManager fragmentManager;

    private ImageView ivLeft;
    private ImageView ivRight;
    private RelativeLayout rlLeft;
    private RelativeLayout rlRight;
    private RelativeLayout rlImageRight;
    private TextView tvLeft;
    private TextView tvRight;
    /**
     * The urls and mode are kept only in fields, not in fragment arguments. An instance made with
     * the no-argument constructor therefore has null urls and flag 0, which selects the video
     * path.
     */
    public ChangeVideoDialogFragment(String mUrlLeft, String mUrlRight, int mFlag) {
        urlLeft = mUrlLeft;
        urlRight = mUrlRight;
        flag = mFlag;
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
     * Field initializers run before the constructor body, so this 0 never overwrites the value set
     * in the three-argument constructor. 100 selects image comparison; any other value selects
     * video.
     */
    private int flag =0;

    public ChangeVideoDialogFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs in onStart, once the dialog window exists, so the transparent background and
            // MATCH_PARENT size make the custom layout fill the screen without the default dialog
            // frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent ignores the root element's layout params, so the window
        // sizing in onStart decides the dialog's size.
        View view = inflater.inflate(R.layout.layout_change_video,null);
        mConfirm = (TextView) view.findViewById(R.id.confirm_change);
        mCancel = (TextView) view.findViewById(R.id.cancel_change);

        mOldCloseVoice = (ImageView) view.findViewById(R.id.old_close_voice);
        mNewCloseVoice = (ImageView) view.findViewById(R.id.new_close_voice);

        mConfirm.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mOldCloseVoice.setOnClickListener(this);
        mNewCloseVoice.setOnClickListener(this);

        ivLeft = (ImageView) view.findViewById(R.id.iv_left);
        ivRight = (ImageView) view.findViewById(R.id.iv_right);

        rlLeft = (RelativeLayout) view.findViewById(R.id.rl_left);
        rlRight = (RelativeLayout) view.findViewById(R.id.rl_right);
        rlImageRight = (RelativeLayout) view.findViewById(R.id.rl_image_right);

        tvLeft = (TextView) view.findViewById(R.id.tv_left);
        tvRight = (TextView) view.findViewById(R.id.tv_right);

        // Image mode hides both video containers and shows the image views instead.
        if (flag == 100) {
            tvLeft.setText(getString(R.string.old_image));
            tvRight.setText(getString(R.string.new_image));
            ivLeft.setVisibility(View.VISIBLE);
            rlImageRight.setVisibility(View.VISIBLE);
            rlLeft.setVisibility(View.GONE);
            rlRight.setVisibility(View.GONE);
            // Both images skip the disk and memory caches, so the view shows what is stored at the
            // url now, even if an earlier copy was cached under the same address.
            Glide.with(getContext()).load(urlLeft)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(ivLeft);
            Glide.with(getContext()).load(urlRight)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(ivRight);
        } else {
            initPlayer();
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The system-bar flag must be set for setNavigationBarColor to take effect on the
            // dialog window.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setNavigationBarColor(getResources().getColor(R.color.common_background));
        }
        return view;
    }

    private void initPlayer() {
        // The child fragment manager attaches both players to this dialog's own fragment
        // lifecycle.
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
        // The commit is asynchronous, so both fragments are added to video_left and video_right
        // only after this method returns.
        fragmentTransaction.commitAllowingStateLoss();
        // Only the left player starts muted. The two flags record each side's current mute state
        // and decide which way the next tap toggles it.
        mTXVodPlayerLeft.setMute(true);
        mOldIsMute = true;
        mNewIsMute = false;
    }

    @Override
    public void onClick(View v) {
        // In video mode, confirm and cancel release both ExoPlayers but do not call dismiss; only
        // image mode dismisses here. Either way the host receives urlRight, with flag 1 for
        // confirm and 0 for cancel.
        switch (v.getId()) {
            case R.id.confirm_change:
                if (flag != 100) {
                    mTXVodPlayerLeft.getExoPlayer().release();
                    mTXVodPlayerRight.getExoPlayer().release();
                } else {
                    dismiss();
                }
                // flag is reused to carry the user's choice, so from here on it no longer holds
                // the mode value 100.
                flag = 1;
                ((ChangeVideoDialogFragment.ChangeVideoListener) getActivity()).onChangeVideoCompleted(urlRight, flag);
                break;
            case R.id.cancel_change:
                if (flag != 100) {
                    mTXVodPlayerLeft.getExoPlayer().release();
                    mTXVodPlayerRight.getExoPlayer().release();
                } else {
                    dismiss();
                }
                flag = 0;
                ((ChangeVideoDialogFragment.ChangeVideoListener) getActivity()).onChangeVideoCompleted(urlRight, flag);
                break;
            case R.id.old_close_voice:
                // Each tap flips the stored state, applies it to the left player, and shows
                // sound_on when the player is now audible and sound_off when it is muted.
                if (mOldIsMute) {
                    mOldIsMute = false;
                    mTXVodPlayerLeft.setMute(false);
                    mOldCloseVoice.setBackground(getActivity().getDrawable(R.mipmap.sound_on));
                } else {
                    mOldIsMute = true;
                    mTXVodPlayerLeft.setMute(true);
                    mOldCloseVoice.setBackground(getActivity().getDrawable(R.mipmap.sound_off));
                }
                break;
            case R.id.new_close_voice:
                if (mNewIsMute) {
                    mNewIsMute = false;
                    mTXVodPlayerRight.setMute(false);
                    mNewCloseVoice.setBackground(getActivity().getDrawable(R.mipmap.sound_on));
                } else {
                    mNewIsMute = true;
                    mTXVodPlayerRight.setMute(true);
                    mNewCloseVoice.setBackground(getActivity().getDrawable(R.mipmap.sound_off));
                }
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
     * The host activity implements this interface. The callback receives the right-hand url and 1
     * when the new capture was confirmed, 0 when it was cancelled.
     */
    public interface ChangeVideoListener {
        void onChangeVideoCompleted(String url, int flag);
    }
}
