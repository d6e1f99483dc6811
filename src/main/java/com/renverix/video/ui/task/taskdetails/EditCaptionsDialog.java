/*
 * Shows a full-screen dialog for editing a video's subtitles: a child video player, a list of
 * captions, and a preview text box that can be dragged vertically. The constructor seeds captions,
 * font, color and bottom position from the stored entity, falling back to the style config.
 * onCreateView builds the views and sizes the preview once the video container has been laid out.
 * Playback progress events pick the caption to show. Touch events move the box and update
 * bottomMargin. Save or cancel reports the current captions, margin, font and color through
 * ModifyCaptionsListener, with status 1 only when something was edited.
 */
package com.renverix.video.ui.task.taskdetails;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renverix.video.R;
import com.renverix.video.adapter.task.CaptionsAdapter;
import com.renverix.video.adapter.task.CaptionsColorAdapter;
import com.renverix.video.adapter.task.CaptionsFontAdapter;
import com.renverix.video.db.entity.TeleprompterEntity;
import com.renverix.video.model.task.CaptionsBean;
import com.renverix.video.model.task.StyleCfgBean;
import com.renverix.video.ui.mine.ModalDialog;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.ms.listener.VideoPlayListener;
import com.renverix.video.ui.view.StrokeTextView;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.MyLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：修改字幕弹窗
 */
public class EditCaptionsDialog extends DialogFragment implements View.OnClickListener, VideoPlayListener, View.OnTouchListener {

    /**
     * Lists every caption line; the adapter marks the one that matches the current playback time.
     */
    private RecyclerView rcyCaptions;
    /**
     * Replaced by the constructor's JSON parse, or by the list returned from the text editor; it
     * starts empty, so with no stored captions the progress handler never finds a match.
     */
    private ArrayList<CaptionsBean> captionsList = new ArrayList<>();
    private ArrayList<String> colorList = new ArrayList<>();
    private ArrayList<String> fontList = new ArrayList<>();
    private CaptionsAdapter captionsAdapter;
    private CaptionsColorAdapter captionsColorAdapter;
    private CaptionsFontAdapter captionsFontAdapter;
    private StrokeTextView tvCaptions;
    private ModifyCaptionsListener modifyCaptionsListener;
    private VideoFragment mTXVodPlayer;
    private FrameLayout flVideo;
    private boolean refreshText;
    private LinearLayout llEditText;
    private LinearLayout llEditFont;
    private RelativeLayout rlTop;
    private RecyclerView rcyCaptionsFont;
    private RecyclerView rcyCaptionsColor;
    private String videoUrl;
    private int videoHeight;
    /**
     * Preview caption container; its bottom is dragged by judgeOtherLayout and restored from
     * bottomMargin on layout.
     */
    private FrameLayout llCaptions;
    /**
     * Font at the time the dialog opened; it is compared with checkFont on save and cancel to
     * decide whether the font changed, and it is restored when the font panel is cancelled.
     */
    private String oldFont;
    private String checkFont;
    /**
     * Same role as oldFont, but for the color.
     */
    private String oldColor;
    private String checkColor;
    /**
     * Distance of the box's bottom from the video's bottom, in a scale where the video is 1280
     * units tall; it is converted to pixels with videoHeight.
     */
    private int bottomMargin;
    /**
     * Sticky flag: once set by a drag, a text edit or a font/color change, it stays true for the
     * rest of the dialog's life.
     */
    private boolean hasEdit;
    /**
     * Raw screen Y of the last accepted touch point; it is reset after each move larger than 10
     * px.
     */
    private int sy;
    private StyleCfgBean styleCfgBean;
    private TeleprompterEntity teleprompterEntity;


    public EditCaptionsDialog() {

    }

    /**
     * Needs a non-null entity and style config. Empty stored font, color or captions fall back to
     * the style config, and a stored bottom of 0 or less falls back to the style's top height.
     */
    public EditCaptionsDialog(String videoUrl, TeleprompterEntity entity, StyleCfgBean styleCfgBean) {
        this.videoUrl = videoUrl;
        this.teleprompterEntity = entity;

        if (!TextUtils.isEmpty(teleprompterEntity.getCaptions())) {
            // Gson needs the TypeToken so the JSON array is read back as CaptionsBean items rather
            // than generic maps.
            captionsList = new Gson().fromJson(teleprompterEntity.getCaptions(), new TypeToken<List<CaptionsBean>>() {
            }.getType());
        }

        if (!TextUtils.isEmpty(teleprompterEntity.getFont())) {
            oldFont = teleprompterEntity.getFont();
            checkFont = teleprompterEntity.getFont();
        } else {
            oldFont = styleCfgBean.getFontFamily();
            checkFont = styleCfgBean.getFontFamily();
        }

        if (!TextUtils.isEmpty(teleprompterEntity.getColor())) {
            oldColor = teleprompterEntity.getColor();
            checkColor = teleprompterEntity.getColor();
        } else {
            oldColor = styleCfgBean.getFontColor();
            checkColor = styleCfgBean.getFontColor();
        }
        if (teleprompterEntity.getBottom()>0) {
            bottomMargin = teleprompterEntity.getBottom();
        }else
            bottomMargin = (int) styleCfgBean.getTopHeight();

        this.styleCfgBean = styleCfgBean;

        colorList.add("#ffffff");
        colorList.add("#000000");
        colorList.add("#ea4040");
        colorList.add("#ff923d");
        colorList.add("#f2ce46");
        colorList.add("#fffcdb");
        colorList.add("#77c25d");
        colorList.add("#78c8a5");
        colorList.add("#3496ef");
        colorList.add("#2444b3");
        colorList.add("#5756d5");
        colorList.add("#f8d7e8");
        colorList.add("#a4895a");
        colorList.add("#32523b");
        colorList.add("#2f698e");
        colorList.add("#92979d");

        // The lookup is lower-cased but the insert keeps the original case, so the style color is
        // always offered as a choice, at index 0 when it is missing.
        if (!colorList.contains(styleCfgBean.getFontColor().toLowerCase())) {
            colorList.add(0, styleCfgBean.getFontColor());
        }

        // Index 0 is the first font entry; the matching scan in initEditFont starts at 1, so that
        // scan never selects it.
        fontList.add("默认");
        fontList.add("钉钉进步体");
        fontList.add("思源黑体");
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent; the dialog window is sized to match the parent in onStart
        // instead.
        View view = inflater.inflate(R.layout.dialog_modify_captions, null);

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setNavigationBarColor(getResources().getColor(R.color.common_background));
            //设置点击外部非取消
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Returning true marks the back key as handled, so the dialog stays open.
                    // Every other key falls through to the default handling.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }

        Button btCancel = view.findViewById(R.id.bt_cancel);
        Button btSave = view.findViewById(R.id.bt_save);
        btCancel.setOnClickListener(this);
        btSave.setOnClickListener(this);
        tvCaptions = view.findViewById(R.id.tv_captions);
        tvCaptions.setStyleCfgBean(styleCfgBean);
        tvCaptions.setFont(oldFont, oldColor);
        rcyCaptions = view.findViewById(R.id.rcy_captions);
        ImageView ivEdit = view.findViewById(R.id.iv_captions_edit);
        ImageView ivText = view.findViewById(R.id.iv_captions_text);
        ImageView ivCancel = view.findViewById(R.id.iv_cancel);
        ImageView ivSure = view.findViewById(R.id.iv_sure);
        ivEdit.setOnClickListener(this);
        ivText.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        ivSure.setOnClickListener(this);
        llEditText = view.findViewById(R.id.ll_edit_text);
        llEditFont = view.findViewById(R.id.ll_edit_font);
        rlTop = view.findViewById(R.id.rl_top);
        rcyCaptionsFont = view.findViewById(R.id.rcy_captions_font);
        rcyCaptionsColor = view.findViewById(R.id.rcy_captions_color);
        // The player fragment is placed into R.id.fl_video, and its progress events come back to
        // onPlayEvent.
        initPlayer();
        flVideo = view.findViewById(R.id.fl_video);
        llCaptions = view.findViewById(R.id.ll_captions);
        llCaptions.setOnTouchListener(this);
        // Posted so it runs after layout, when flVideo has a real height. For example, a height of
        // 1600 gives a width of 1600*9/16-30 = 870, and a bottomMargin of 320 gives 320*1600/1280
        // = 400 px before the 10 dp is subtracted.
        flVideo.post(new Runnable() {
            @Override
            public void run() {
                videoHeight = flVideo.getHeight();
                // 获取字幕框的布局参数，用于设置位置和大小
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) llCaptions.getLayoutParams();
                // 按视频高度设置宽度
                lp.width = videoHeight * 9 / 16 - 30;
                // 文本框底部的位置
                int bottom = bottomMargin * videoHeight / 1280 - (int) AndroidUtil.dp2px(getContext(), 10);
                lp.bottomMargin = bottom;
                // 将更新后的布局参数应用到字幕框上
                llCaptions.setLayoutParams(lp);
            }

        });


        setCaptionsList();
        return view;
    }

    /**
     * Must be set before the dialog is shown; without it, save and cancel do nothing and the
     * dialog cannot be closed.
     */
    public void setOnModifyCaptionsListener(ModifyCaptionsListener modifyCaptionsListener) {
        this.modifyCaptionsListener = modifyCaptionsListener;
    }

    private void initPlayer() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        mTXVodPlayer = VideoFragment.newInstance(videoUrl);
        mTXVodPlayer.setOnlyProgress(100);
        mTXVodPlayer.setVideoPlayListener(this);
        ft.replace(R.id.fl_video, mTXVodPlayer);
        // The state-loss-tolerant commit lets the transaction go through even if the host has
        // already saved its state.
        ft.commitAllowingStateLoss();
        mTXVodPlayer.setBackground(R.color.black);
    }

    private void setCaptionsList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyCaptions.setLayoutManager(layoutManager);
        captionsAdapter = new CaptionsAdapter();
        // The list adapter gets the style font size, which addNewLinesTrim also uses when
        // line-breaking the preview.
        captionsAdapter.setFontSize(styleCfgBean.getFontSize());
        captionsAdapter.setNewData(captionsList);
        rcyCaptions.setAdapter(captionsAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window background is made transparent so the layout's own background and the
            // bottom animation show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置dialog宽高
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //加载自定义的dialog弹出动画效果
            dialog.getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_cancel) {
            if (modifyCaptionsListener != null) {
                // Before asking whether to discard, font and color changes are added to hasEdit. A
                // drag or a text edit may already have set it.
                if (!oldFont.equals(checkFont))
                    hasEdit = true;
                if (!oldColor.equals(checkColor))
                    hasEdit = true;
                if (hasEdit) {
                    ModalDialog modalDialog = new ModalDialog();
                    modalDialog.setContent("退出将会丢失修改内容，确认退出吗");
                    modalDialog.show(getChildFragmentManager(), "editCaptionsDialog");
                    modalDialog.CancelAccountClick(new ModalDialog.CancelAccountDialogListener() {
                        @Override
                        public void onCancelAccountCompleted(int amount) {
                            // Only the choice reported as 1 closes the dialog. Any other answer
                            // leaves the dialog open.
                            if (amount == 1) {
                                dismiss();
                                // Even on cancel, the current list, margin, font and color are
                                // sent, with status 0 so the caller can ignore them.
                                modifyCaptionsListener.onModifyCaptionsCompleted(0, captionsList, bottomMargin, checkFont, checkColor);
                            }
                        }
                    });
                } else {
                    dismiss();
                    modifyCaptionsListener.onModifyCaptionsCompleted(0, captionsList, bottomMargin, checkFont, checkColor);
                }
            }
        } else if (view.getId() == R.id.bt_save) {
            if (modifyCaptionsListener != null) {
                if (!oldFont.equals(checkFont))
                    hasEdit = true;
                if (!oldColor.equals(checkColor))
                    hasEdit = true;
                dismiss();
                // Status 1 means at least one edit happened since the dialog opened. Otherwise 0
                // is sent with the unchanged values.
                modifyCaptionsListener.onModifyCaptionsCompleted(hasEdit ? 1 : 0, captionsList, bottomMargin, checkFont, checkColor);
            }
        } else if (view.getId() == R.id.iv_captions_edit) {
            if (getActivity() != null) {
                // Playback is paused while the text editor is open and resumed in its callback
                // whatever the result.
                mTXVodPlayer.pause();
                // The editor is opened on the activity's fragment manager, not this dialog's child
                // manager, and starts at the caption that is currently highlighted.
                EditCaptionsTextDialog dialog = new EditCaptionsTextDialog(captionsList, captionsAdapter.getCheckPosition(), styleCfgBean.getFontSize());
                dialog.show(getActivity().getSupportFragmentManager(), "editCaptionsTextDialog");
                dialog.setOnEditCaptionsListener((status, list) -> {
                    if (mTXVodPlayer != null) {
                        mTXVodPlayer.resume();
                    }
                    if (status == 1) {
                        // A change is recorded when the list size differs or any caption text
                        // differs. Because hasEdit is sticky, an earlier edit also makes the
                        // returned list replace the current one.
                        if (captionsList.size() == list.size()) {
                            for (int i = 0; i < list.size(); i++) {
                                MyLogUtil.d(captionsList.get(i).getCaptions().contains("\n") + "****" + list.get(i).getCaptions().contains("\n"));
                                if (!captionsList.get(i).getCaptions().equals(list.get(i).getCaptions())) {
                                    hasEdit = true;
                                    break;
                                }
                            }
                        } else {
                            hasEdit = true;
                        }
                        if (hasEdit) {
                            captionsList = list;
                            captionsAdapter.setNewData(captionsList);
                            // Forces the next progress event to redraw the preview even if the
                            // highlighted index is unchanged, so edited text of the current
                            // caption appears.
                            refreshText = true;
                        }
                    }
                });
            }
        } else if (view.getId() == R.id.iv_captions_text) {
            llEditText.setVisibility(View.GONE);
            llEditFont.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the top bar keeps its space and the layout below it
            // doesn't shift.
            rlTop.setVisibility(View.INVISIBLE);
            // The adapters are built once on first open. Later opens only re-mark the selection
            // that matches the original values.
            initEditFont();
            initEditColor();
            Animation visAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_enter);
            llEditFont.startAnimation(visAnim);
        } else if (view.getId() == R.id.iv_cancel || view.getId() == R.id.iv_sure) {
            if (view.getId() == R.id.iv_cancel) {
                // 取消字体，还原原来的字体和颜色
                checkFont = oldFont;
                checkColor = oldColor;
                tvCaptions.setFont(oldFont, oldColor);
            }
            llEditFont.setVisibility(View.GONE);
            llEditText.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.VISIBLE);
            Animation visAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_enter);
            llEditText.startAnimation(visAnim);
        }
    }

    private void initEditColor() {
        if (captionsColorAdapter == null) {
            captionsColorAdapter = new CaptionsColorAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcyCaptionsColor.setLayoutManager(layoutManager);
            rcyCaptionsColor.setAdapter(captionsColorAdapter);
            captionsColorAdapter.setNewData(colorList);
            captionsColorAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Tapping the chip that is already selected does nothing. Any other tap updates
                // checkColor and redraws the preview at once.
                if (captionsColorAdapter.getCheckPosition() != position) {
                    captionsColorAdapter.setCheckPosition(position);
                    checkColor = captionsColorAdapter.getItem(position);
                    tvCaptions.setFont(checkFont, checkColor);
                }
            });
        }
        if (!TextUtils.isEmpty(oldColor)) {
            // Exact, case-sensitive match starting at index 1. If nothing matches, the adapter's
            // selection is left as it was.
            for (int i = 1; i < colorList.size(); i++) {
                if (oldColor.equals(colorList.get(i))) {
                    captionsColorAdapter.setCheckPosition(i);
                    break;
                }
            }
        }

    }

    private void initEditFont() {
        if (captionsFontAdapter == null) {
            captionsFontAdapter = new CaptionsFontAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcyCaptionsFont.setLayoutManager(layoutManager);
            rcyCaptionsFont.setAdapter(captionsFontAdapter);
            captionsFontAdapter.setNewData(fontList);
            captionsFontAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (captionsFontAdapter.getCheckPosition() != position) {
                    captionsFontAdapter.setCheckPosition(position);
                    checkFont = captionsFontAdapter.getItem(position);
                    tvCaptions.setFont(checkFont, checkColor);
                }
            });
        }

        if (!TextUtils.isEmpty(oldFont)) {
            for (int i = 1; i < fontList.size(); i++) {
                // Matches by substring, so a stored font value that contains a list name selects
                // it. The scan starts at 1, so the first entry is never chosen here.
                if (oldFont.contains(fontList.get(i))) {
                    captionsFontAdapter.setCheckPosition(i);
                    break;
                }
            }
        }

    }

    /**
     * status is 1 when saved with edits and 0 otherwise. The other values are the dialog's current
     * state in both cases.
     */
    public interface ModifyCaptionsListener {
        void onModifyCaptionsCompleted(int status, ArrayList<CaptionsBean> captionsList, int bottomMargin, String fontFamily, String fontColor);
    }

    @Override
    public void onPlayEvent(ExoPlayer player, int event, Bundle bundle) {
        // Events from any player other than this dialog's child player are ignored.
        if (mTXVodPlayer.getExoPlayer() != player)
            return;
        // Only event 2016 is handled. Its bundle progress value is multiplied by 1000 before it is
        // compared with each caption's start and end times, so those times must use that finer
        // unit.
        if (event == 2016) {
            if (bundle != null) {
                long time = bundle.getLong("EVT_PLAY_PROGRESS_MS") * 1000L;
                boolean containsTime = false;
                // With a single caption, the preview is rewritten only when entering its range or
                // after a text edit. Leaving the range clears the highlight with -1.
                if (captionsList.size() == 1) {
                    CaptionsBean bean = captionsList.get(0);
                    if (time >= bean.getStartTime() && time <= bean.getEndTime()) {
                        containsTime = true;
                        if (captionsAdapter.getCheckPosition() != 0 || refreshText) {
                            refreshText = false;
                            captionsAdapter.setCheckPosition(0);

                            // 计算添加明确的回车符后的文本
                            String addNewLinesText = AndroidUtil.addNewLinesTrim(bean.getCaptions(), styleCfgBean.getFontSize());
                            tvCaptions.setText(addNewLinesText);
                        }
                    } else {
                        captionsAdapter.setCheckPosition(-1);
                    }
                } else {
                    for (int i = 0; i < captionsList.size(); i++) {
                        CaptionsBean bean = captionsList.get(i);
                        if (time >= bean.getStartTime() && time <= bean.getEndTime()) {
                            containsTime = true;
                            // The first caption whose range holds the time wins. If it is already
                            // shown and no refresh is pending, the loop stops without touching the
                            // view.
                            if (captionsAdapter.getCheckPosition() == i && !refreshText) {
                                break;
                            }
                            refreshText = false;
                            captionsAdapter.setCheckPosition(i);

                            // 计算添加明确的回车符后的文本
                            String addNewLinesText = AndroidUtil.addNewLinesTrim(bean.getCaptions(), styleCfgBean.getFontSize());
                            tvCaptions.setText(addNewLinesText);

                            // Keeps the current line in view. For 10 captions, i=5 scrolls to 6,
                            // i=8 to 9, i=9 to 8, and i=0 or 1 to 0.
                            if (i > 1 && i <= captionsList.size() - 2) {
                                rcyCaptions.scrollToPosition(i + 1);
                            } else if (i > captionsList.size() - 2) {
                                rcyCaptions.scrollToPosition(captionsList.size() - 2);
                            } else {
                                rcyCaptions.scrollToPosition(0);
                            }
                            break;
                        }
                    }
                }

                // No caption covers this time, so the preview is blanked. The list highlight is
                // left as it is in the multi-caption case.
                if (!containsTime) {
                    tvCaptions.setText("");
                }


            }
        }
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.ll_captions) {
            judgeOtherLayout(motionEvent);
        }
        // Consumes every touch on the box so the drag gets the whole gesture, including the
        // ACTION_UP that restores layout and resumes playback.
        return true;
    }

    //触摸事件
    private void judgeOtherLayout(MotionEvent event) {
        int ny;
        int left;
        int right;
        int top;
        int bottom;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Playback is paused for the whole drag and resumed shortly after release.
                sy = (int) event.getRawY();
                mTXVodPlayer.pause();
                break;
            case MotionEvent.ACTION_MOVE:
                ny = (int) event.getRawY() - sy;
                // Moves of 10 px or less are ignored and sy is kept, so small jitters build up
                // until they pass the threshold.
                if (Math.abs(ny) > 10) {
                    //获取视图上、下、左、右的坐标
                    left = llCaptions.getLeft();
                    right = llCaptions.getRight();
                    top = llCaptions.getTop();
                    bottom = llCaptions.getBottom();
                    // The new bottom must stay within the video height and stay greater than the
                    // box height, which keeps the top edge below the container's top.
                    if (llCaptions.getBottom() + ny <= videoHeight && llCaptions.getBottom() + ny > llCaptions.getBottom() - llCaptions.getTop()) {
                        // layout() moves the view only until the next layout pass. ACTION_UP
                        // writes the position into the layout params so it persists.
                        llCaptions.layout(left, top + ny, right, bottom + ny);
                    }
                    // sy and bottomMargin are updated even when the bounds check rejected the
                    // move. The margin is then taken from the unchanged position.
                    sy = (int) event.getRawY();
                    // Inverse of the layout formula. With videoHeight 1280, a bottom at 1000 and
                    // 10 dp = 30 px, the margin is 280*1280/1280+30 = 310.
                    bottomMargin = ((videoHeight - llCaptions.getBottom()) * 1280 / videoHeight + (int) AndroidUtil.dp2px(getContext(), 10));
                    MyLogUtil.d(llCaptions.getBottom() + "bottomMargin" + bottomMargin);
                    hasEdit = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 获取字幕框的布局参数，用于设置位置和大小
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) llCaptions.getLayoutParams();
                // 按视频高度设置宽度
                lp.width = videoHeight * 9 / 16 - 30;
                // 文本框底部的位置
                int bottom1 = bottomMargin * videoHeight / 1280 - (int) AndroidUtil.dp2px(getContext(), 10);
                lp.bottomMargin = bottom1;
                // 将更新后的布局参数应用到字幕框上
                llCaptions.setLayoutParams(lp);

                // 延迟一下再继续播放视频
                Handler handler = new Handler();
                // Resumes after 50 ms, on a Handler bound to the current thread's looper.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTXVodPlayer.resume();
                    }
                }, 50);

                break;
            default:
                break;
        }
    }

}
