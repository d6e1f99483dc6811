/*
 * Fills MsRecordView's view fields from a source view by resource id and clears them in unbind, in
 * the same pattern as the photo view's binding but with a larger set of recording controls. The
 * constructor stores the target, then runs each lookup in order, and the first missing id or wrong
 * class stops it with an exception. unbind nulls the stored target first and then every field, and
 * a second call throws. Many ids, such as liveWindowExt, layout_beauty_skin, layout_prop and the
 * ll_ toolbar entries, also appear in MsPhotoView's binding, so both views rely on layouts that
 * define them.
 */
package com.renverix.video.ui.ms.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;
import com.renverix.video.ui.camera.RecordTeleprompterView;
import com.renverix.video.ui.view.TxLyricView;

public class MsRecordView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind; null means the bindings were already cleared.
   */
  private MsRecordView target;

  /**
   * Uses the view itself as the search root, so this form is valid only after MsRecordView has
   * inflated its layout into itself.
   */
  @UiThread
  public MsRecordView_ViewBinding(MsRecordView target) {
    this(target, target);
  }

  /**
   * Accepts a separate root so the views can be found in a hierarchy other than the target's own.
   */
  @UiThread
  public MsRecordView_ViewBinding(MsRecordView target, View source) {
    // Set first, so a lookup that throws part way leaves earlier fields assigned while the binding
    // itself is never returned.
    this.target = target;

    // The speed row, title, icon and tip text are looked up as four separate views, so the layout
    // must define all of them even if only some are shown.
    target.llRecordSpeed = Utils.findRequiredViewAsType(source, R.id.ll_record_speed, "field 'llRecordSpeed'", LinearLayout.class);
    target.llRecordSpeedTitle = Utils.findRequiredViewAsType(source, R.id.ll_record_speed_title, "field 'llRecordSpeedTitle'", LinearLayout.class);
    target.ivRecordSpeed = Utils.findRequiredViewAsType(source, R.id.iv_record_speed, "field 'ivRecordSpeed'", ImageView.class);
    target.tvRecordSpeedTip = Utils.findRequiredViewAsType(source, R.id.tv_record_speed_tip, "field 'tvRecordSpeedTip'", TextView.class);
    // Stays an untyped View, so the layout may place any view class at liveWindowExt.
    target.liveWindow = Utils.findRequiredView(source, R.id.liveWindowExt, "field 'liveWindow'");
    target.recordTopLayout = Utils.findRequiredViewAsType(source, R.id.record_top_layout, "field 'recordTopLayout'", LinearLayout.class);
    target.recordVideo = Utils.findRequiredViewAsType(source, R.id.record_video, "field 'recordVideo'", RelativeLayout.class);
    target.rlRecordVideo = Utils.findRequiredViewAsType(source, R.id.rl_record_video, "field 'rlRecordVideo'", RelativeLayout.class);
    target.recordSampleVideoLayout = Utils.findRequiredViewAsType(source, R.id.record_sample_video_layout, "field 'recordSampleVideoLayout'", RelativeLayout.class);
    // The field name and id differ here: beautyControlView comes from layout_beauty_skin, and the
    // cast to BeautyControlView fails if the layout puts another class there.
    target.beautyControlView = Utils.findRequiredViewAsType(source, R.id.layout_beauty_skin, "field 'beautyControlView'", BeautyControlView.class);
    // VoiceControlView is bound only here and not in the photo view, so this layout alone must
    // provide layout_voice.
    target.voiceControlView = Utils.findRequiredViewAsType(source, R.id.layout_voice, "field 'voiceControlView'", VoiceControlView.class);
    target.propControlView = Utils.findRequiredViewAsType(source, R.id.layout_prop, "field 'propControlView'", PropControlView.class);
    target.llGridLine = Utils.findRequiredViewAsType(source, R.id.ll_grid_line, "field 'llGridLine'", LinearLayout.class);
    target.llBeauty = Utils.findRequiredViewAsType(source, R.id.ll_beauty, "field 'llBeauty'", LinearLayout.class);
    target.recordVideoLines = Utils.findRequiredViewAsType(source, R.id.record_video_lines, "field 'recordVideoLines'", FrameLayout.class);
    target.llSoundEffect = Utils.findRequiredViewAsType(source, R.id.ll_sound_effect, "field 'llSoundEffect'", LinearLayout.class);
    target.llSwitchCamera = Utils.findRequiredViewAsType(source, R.id.ll_switch_camera, "field 'llSwitchCamera'", LinearLayout.class);
    target.llBeautyStyle = Utils.findRequiredViewAsType(source, R.id.ll_beauty_style, "field 'llBeautyStyle'", LinearLayout.class);
    target.llFaceBeauty = Utils.findRequiredViewAsType(source, R.id.ll_face_beauty, "field 'llFaceBeauty'", LinearLayout.class);
    target.llBodyBeauty = Utils.findRequiredViewAsType(source, R.id.ll_body_beauty, "field 'llBodyBeauty'", LinearLayout.class);
    target.llMakeUp = Utils.findRequiredViewAsType(source, R.id.ll_make_up, "field 'llMakeUp'", LinearLayout.class);
    target.llProp = Utils.findRequiredViewAsType(source, R.id.ll_prop, "field 'llProp'", LinearLayout.class);
    target.videoPlayLayout = Utils.findRequiredViewAsType(source, R.id.video_play_layout, "field 'videoPlayLayout'", RelativeLayout.class);
    // The typed lookup casts to RecordProgressView; any other class at this id stops the
    // constructor.
    target.recordProgressView = Utils.findRequiredViewAsType(source, R.id.record_progress_view, "field 'recordProgressView'", RecordProgressView.class);
    // Untyped like liveWindow; the paired pause-shot view must be a RelativeLayout.
    target.viewRecordClickShot = Utils.findRequiredView(source, R.id.view_record_click_shot, "field 'viewRecordClickShot'");
    target.viewRecordPauseShot = Utils.findRequiredViewAsType(source, R.id.view_record_pause_shot, "field 'viewRecordPauseShot'", RelativeLayout.class);
    target.llRephotograph = Utils.findRequiredViewAsType(source, R.id.ll_rephotograph, "field 'llRephotograph'", LinearLayout.class);
    target.tvRephotograph = Utils.findRequiredViewAsType(source, R.id.tv_rephotograph, "field 'tvRephotograph'", TextView.class);
    target.imgCountDownTimerBg = Utils.findRequiredViewAsType(source, R.id.imgCountDownTimerBg, "field 'imgCountDownTimerBg'", ImageView.class);
    // Bound as a TextView at bthSkipTheWaitingFor, so that layout element must be a TextView or a
    // subclass of it.
    target.bthSkipTheWaitingFor = Utils.findRequiredViewAsType(source, R.id.bthSkipTheWaitingFor, "field 'bthSkipTheWaitingFor'", TextView.class);
    // Must be a Button, while the background beside it must be an ImageView; the three countdown
    // views are looked up independently.
    target.btnCountDownTimer = Utils.findRequiredViewAsType(source, R.id.btnCountDownTimer, "field 'btnCountDownTimer'", Button.class);
    target.recordSmallVideoLayout = Utils.findRequiredViewAsType(source, R.id.record_small_video_layout, "field 'recordSmallVideoLayout'", RecordSmallVideoLayout.class);
    target.recordProgressTime = Utils.findRequiredViewAsType(source, R.id.record_progress_time, "field 'recordProgressTime'", TextView.class);
    target.recordStickLayout = Utils.findRequiredViewAsType(source, R.id.record_stick_layout, "field 'recordStickLayout'", RecordStickLayout.class);
    // The field name and id differ: lyricView reads tx_record_description and must be a
    // TxLyricView there.
    target.lyricView = Utils.findRequiredViewAsType(source, R.id.tx_record_description, "field 'lyricView'", TxLyricView.class);
    // recordTeleprompterView comes from layout_record_teleprompter and must be a
    // RecordTeleprompterView.
    target.recordTeleprompterView = Utils.findRequiredViewAsType(source, R.id.layout_record_teleprompter, "field 'recordTeleprompterView'", RecordTeleprompterView.class);
    // Looked up as a RecyclerView only; no adapter or layout manager is attached here.
    target.rcyRecordTime = Utils.findRequiredViewAsType(source, R.id.rcy_record_time, "field 'rcyRecordTime'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsRecordView target = this.target;
    // Repeated unbinds fail loudly, so owners must call this exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so later calls hit the guard above.
    this.target = null;

    // Each release drops the target's reference to a child so the hierarchy can be freed; every
    // field set in the constructor must be nulled here as well.
    target.llRecordSpeed = null;
    target.llRecordSpeedTitle = null;
    target.ivRecordSpeed = null;
    target.tvRecordSpeedTip = null;
    target.liveWindow = null;
    target.recordTopLayout = null;
    target.recordVideo = null;
    target.rlRecordVideo = null;
    target.recordSampleVideoLayout = null;
    target.beautyControlView = null;
    target.voiceControlView = null;
    target.propControlView = null;
    target.llGridLine = null;
    target.llBeauty = null;
    target.recordVideoLines = null;
    target.llSoundEffect = null;
    target.llSwitchCamera = null;
    target.llBeautyStyle = null;
    target.llFaceBeauty = null;
    target.llBodyBeauty = null;
    target.llMakeUp = null;
    target.llProp = null;
    target.videoPlayLayout = null;
    target.recordProgressView = null;
    target.viewRecordClickShot = null;
    target.viewRecordPauseShot = null;
    target.llRephotograph = null;
    target.tvRephotograph = null;
    target.imgCountDownTimerBg = null;
    target.bthSkipTheWaitingFor = null;
    target.btnCountDownTimer = null;
    target.recordSmallVideoLayout = null;
    target.recordProgressTime = null;
    target.recordStickLayout = null;
    // Nulled under the field name, not the id it was read from.
    target.lyricView = null;
    target.recordTeleprompterView = null;
    target.rcyRecordTime = null;
  }
}
