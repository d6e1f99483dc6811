/*
 * Connects SoundRecordingActivity's view fields to views in its layout by resource id, and clears
 * them again on unbind. Butter Knife's Utils.findRequiredViewAsType looks up each id under the
 * source view and casts the result to the field's type. If a view is missing or has the wrong
 * type, the lookup fails and the quoted field name appears in the error. The activity's content
 * view must be set before binding.
 */
package com.renverix.video.ui.camera.audio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;
import com.renverix.video.ui.ms.view.MsRecordView;
import com.renverix.video.utils.lyric.LyricView;

public class SoundRecordingActivity_ViewBinding implements Unbinder {
  private SoundRecordingActivity target;

  public SoundRecordingActivity_ViewBinding(SoundRecordingActivity target) {
    // Uses the activity window's decor view as the search root, so every id is looked up across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SoundRecordingActivity_ViewBinding(SoundRecordingActivity target, View source) {
    // Kept so unbind can tell whether the bindings are already cleared.
    this.target = target;

    // Each assignment writes straight into the activity's field, so those fields can't be private.
    target.mRecordBack = Utils.findRequiredViewAsType(source, R.id.task_record_back, "field 'mRecordBack'", ImageView.class);
    target.rlSound = Utils.findRequiredViewAsType(source, R.id.rl_sound, "field 'rlSound'", RelativeLayout.class);
    target.mRecordDescriptionLL = Utils.findRequiredViewAsType(source, R.id.record_description_text, "field 'mRecordDescriptionLL'", LinearLayout.class);
    target.mRecordDescriptionClose = Utils.findRequiredViewAsType(source, R.id.record_description_close, "field 'mRecordDescriptionClose'", ImageView.class);
    target.mRecordHintRL = Utils.findRequiredViewAsType(source, R.id.record_hint, "field 'mRecordHintRL'", RelativeLayout.class);
    target.mRecordDescription = Utils.findRequiredViewAsType(source, R.id.record_description, "field 'mRecordDescription'", LyricView.class);
    target.mShootGuideLayout = Utils.findRequiredViewAsType(source, R.id.shooting_guide_ll, "field 'mShootGuideLayout'", LinearLayout.class);
    target.mShootGuideClose = Utils.findRequiredViewAsType(source, R.id.shooting_guide_close, "field 'mShootGuideClose'", ImageView.class);
    target.mShootGuideText = Utils.findRequiredViewAsType(source, R.id.shooting_guide_txt, "field 'mShootGuideText'", TextView.class);
    target.mTaskShootHint = Utils.findRequiredViewAsType(source, R.id.task_shoot_hint, "field 'mTaskShootHint'", RelativeLayout.class);
    target.ivRecordBg = Utils.findRequiredViewAsType(source, R.id.iv_section_bg, "field 'ivRecordBg'", ImageView.class);
    target.mSampleVideoLayout = Utils.findRequiredViewAsType(source, R.id.sample_layout, "field 'mSampleVideoLayout'", FrameLayout.class);
    target.mAudioPlayerView = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'mAudioPlayerView'", FrameLayout.class);
    target.msRecordView = Utils.findRequiredViewAsType(source, R.id.video_record_layout, "field 'msRecordView'", MsRecordView.class);
  }

  @Override
  public void unbind() {
    SoundRecordingActivity target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind is rejected.
    this.target = null;

    // Nulls every bound view so the activity holds no references to the torn-down layout.
    target.mRecordBack = null;
    target.rlSound = null;
    target.mRecordDescriptionLL = null;
    target.mRecordDescriptionClose = null;
    target.mRecordHintRL = null;
    target.mRecordDescription = null;
    target.mShootGuideLayout = null;
    target.mShootGuideClose = null;
    target.mShootGuideText = null;
    target.mTaskShootHint = null;
    target.ivRecordBg = null;
    target.mSampleVideoLayout = null;
    target.mAudioPlayerView = null;
    target.msRecordView = null;
  }
}
