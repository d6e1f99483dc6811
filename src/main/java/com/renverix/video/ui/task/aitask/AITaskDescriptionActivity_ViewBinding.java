/*
 * Looks up the activity's views by resource id and stores each one in the matching activity field,
 * using ButterKnife's Unbinder contract. The constructor fills every field at once, and unbind()
 * later sets them all back to null. The binding object and the activity share those fields, so the
 * activity can use them only between construction and unbind(). Any layout change that drops or
 * retypes one of these ids makes construction fail.
 */
package com.renverix.video.ui.task.aitask;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;
import com.renverix.video.ui.ms.view.MsRecordView;
import com.renverix.video.ui.ms.view.RecordSmallVideoLayout;

public class AITaskDescriptionActivity_ViewBinding implements Unbinder {
  /**
   * This reference is held only so unbind() can reach the fields. A null value means the bindings
   * were already cleared.
   */
  private AITaskDescriptionActivity target;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched. The content
   * view must already be set, or the first required lookup throws.
   */
  public AITaskDescriptionActivity_ViewBinding(AITaskDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view that is not the requested class, throws
   * IllegalStateException. The quoted field text appears only in that error message.
   */
  public AITaskDescriptionActivity_ViewBinding(AITaskDescriptionActivity target, View source) {
    this.target = target;

    target.playLayout = Utils.findRequiredViewAsType(source, R.id.play_layout, "field 'playLayout'", RelativeLayout.class);
    target.rlRecordLayout = Utils.findRequiredViewAsType(source, R.id.rl_record_layout, "field 'rlRecordLayout'", RelativeLayout.class);
    // The id name and the field name differ here, so renaming either one means updating this line
    // and its error text by hand.
    target.msRecordView = Utils.findRequiredViewAsType(source, R.id.video_record_layout, "field 'msRecordView'", MsRecordView.class);
    target.flMainPlay = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'flMainPlay'", FrameLayout.class);
    target.recordTopLayout = Utils.findRequiredViewAsType(source, R.id.record_top_layout, "field 'recordTopLayout'", LinearLayout.class);
    target.recordSmallVideoLayout = Utils.findRequiredViewAsType(source, R.id.record_small_video_layout, "field 'recordSmallVideoLayout'", RecordSmallVideoLayout.class);
    target.rcyStoryboard = Utils.findRequiredViewAsType(source, R.id.rcy_storyboard, "field 'rcyStoryboard'", RecyclerView.class);
    target.ivTaskBack = Utils.findRequiredViewAsType(source, R.id.iv_task_back, "field 'ivTaskBack'", ImageView.class);
    target.mRecordDescriptionLL = Utils.findRequiredViewAsType(source, R.id.record_description_text, "field 'mRecordDescriptionLL'", LinearLayout.class);
    target.mRecordHintRL = Utils.findRequiredViewAsType(source, R.id.record_hint, "field 'mRecordHintRL'", RelativeLayout.class);
    target.mShootGuideLayout = Utils.findRequiredViewAsType(source, R.id.shooting_guide_ll, "field 'mShootGuideLayout'", LinearLayout.class);
    target.mShootGuideClose = Utils.findRequiredViewAsType(source, R.id.shooting_guide_close, "field 'mShootGuideClose'", ImageView.class);
    target.mShootGuideText = Utils.findRequiredViewAsType(source, R.id.shooting_guide_txt, "field 'mShootGuideText'", TextView.class);
    target.mTaskShootHint = Utils.findRequiredViewAsType(source, R.id.task_shoot_hint, "field 'mTaskShootHint'", RelativeLayout.class);
    target.mVideoPlayLayout = Utils.findRequiredViewAsType(source, R.id.video_play_layout, "field 'mVideoPlayLayout'", RelativeLayout.class);
    target.btRePhoto = Utils.findRequiredViewAsType(source, R.id.bt_rephoto, "field 'btRePhoto'", Button.class);
    target.btPhotoNext = Utils.findRequiredViewAsType(source, R.id.bt_photo_next, "field 'btPhotoNext'", Button.class);
    target.btLookFilm = Utils.findRequiredViewAsType(source, R.id.bt_look_film, "field 'btLookFilm'", Button.class);
    target.btPublish = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'btPublish'", Button.class);
    target.llCaption = Utils.findRequiredViewAsType(source, R.id.ll_caption, "field 'llCaption'", LinearLayout.class);
    target.mTranspond = Utils.findRequiredViewAsType(source, R.id.transpond, "field 'mTranspond'", LinearLayout.class);
    target.mWechatFriends = Utils.findRequiredViewAsType(source, R.id.wechat_friends, "field 'mWechatFriends'", ImageView.class);
    target.mCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.circle_of_friends, "field 'mCircleOfFriends'", ImageView.class);
    target.mDownloadVideo = Utils.findRequiredViewAsType(source, R.id.downloadVideo, "field 'mDownloadVideo'", ImageView.class);
    target.mTranspondLL = Utils.findRequiredViewAsType(source, R.id.transpond_ll, "field 'mTranspondLL'", LinearLayout.class);
    target.mAccelerate = Utils.findRequiredViewAsType(source, R.id.accelerate_icon, "field 'mAccelerate'", LinearLayout.class);
    target.mAccelerateLl = Utils.findRequiredViewAsType(source, R.id.accelerate_ll, "field 'mAccelerateLl'", LinearLayout.class);
    target.rcySpeed = Utils.findRequiredViewAsType(source, R.id.rcy_speed, "field 'rcySpeed'", RecyclerView.class);
    target.llEditVideo = Utils.findRequiredViewAsType(source, R.id.ll_edit_video, "field 'llEditVideo'", LinearLayout.class);
  }

  /**
   * After the first call, target is null, so a second call throws instead of silently doing
   * nothing.
   */
  @Override
  public void unbind() {
    AITaskDescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call hits the guard above
    // even if it overlaps this one.
    this.target = null;

    // After this point, activity code that reads any of these fields gets null. Every line here
    // must match a field assigned in the constructor, or that view stays reachable through the
    // activity.
    target.playLayout = null;
    target.rlRecordLayout = null;
    target.msRecordView = null;
    target.flMainPlay = null;
    target.recordTopLayout = null;
    target.recordSmallVideoLayout = null;
    target.rcyStoryboard = null;
    target.ivTaskBack = null;
    target.mRecordDescriptionLL = null;
    target.mRecordHintRL = null;
    target.mShootGuideLayout = null;
    target.mShootGuideClose = null;
    target.mShootGuideText = null;
    target.mTaskShootHint = null;
    target.mVideoPlayLayout = null;
    target.btRePhoto = null;
    target.btPhotoNext = null;
    target.btLookFilm = null;
    target.btPublish = null;
    target.llCaption = null;
    target.mTranspond = null;
    target.mWechatFriends = null;
    target.mCircleOfFriends = null;
    target.mDownloadVideo = null;
    target.mTranspondLL = null;
    target.mAccelerate = null;
    target.mAccelerateLl = null;
    target.rcySpeed = null;
    target.llEditVideo = null;
  }
}
