/*
 * Connects the recording screen's view fields to the views in its layout and releases them again.
 * The constructor finds each view by id under a root view and writes it straight into a field of
 * MsRecordActivity. unbind() must be called once when the views are no longer needed: it detaches
 * the binding and nulls every field it filled.
 */
package com.renverix.video.ui.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;
import com.renverix.video.ui.ms.view.MsRecordView;

/**
 * Holds the activity only between construction and unbind(), so a null target marks a binding that
 * has already been cleared.
 */
public class MsRecordActivity_ViewBinding implements Unbinder {
  private MsRecordActivity target;

  @UiThread
  public MsRecordActivity_ViewBinding(MsRecordActivity target) {
    // Uses the window's decor view as the root, so ids are searched across all content the
    // activity has set on its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsRecordActivity_ViewBinding(MsRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class. The quoted field name only labels that error, so removing any of these ids from the
    // layout makes binding fail at once instead of leaving a null field.
    target.msRecordView = Utils.findRequiredViewAsType(source, R.id.video_record_layout, "field 'msRecordView'", MsRecordView.class);
    target.mRecordBack = Utils.findRequiredViewAsType(source, R.id.task_record_back, "field 'mRecordBack'", LinearLayout.class);
    target.mRecordDescriptionLL = Utils.findRequiredViewAsType(source, R.id.record_description_text, "field 'mRecordDescriptionLL'", LinearLayout.class);
    target.mRecordDescriptionClose = Utils.findRequiredViewAsType(source, R.id.record_description_close, "field 'mRecordDescriptionClose'", ImageView.class);
    target.mRecordHintRL = Utils.findRequiredViewAsType(source, R.id.record_hint, "field 'mRecordHintRL'", RelativeLayout.class);
    target.mShootGuideLayout = Utils.findRequiredViewAsType(source, R.id.shooting_guide_ll, "field 'mShootGuideLayout'", LinearLayout.class);
    target.mShootGuideClose = Utils.findRequiredViewAsType(source, R.id.shooting_guide_close, "field 'mShootGuideClose'", ImageView.class);
    target.mShootGuideText = Utils.findRequiredViewAsType(source, R.id.shooting_guide_txt, "field 'mShootGuideText'", TextView.class);
    target.mTaskShootHint = Utils.findRequiredViewAsType(source, R.id.task_shoot_hint, "field 'mTaskShootHint'", RelativeLayout.class);
    target.mVideoPlayLayout = Utils.findRequiredViewAsType(source, R.id.video_play_layout, "field 'mVideoPlayLayout'", RelativeLayout.class);
    target.mEnlargeLayout = Utils.findRequiredViewAsType(source, R.id.enlarge_layout, "field 'mEnlargeLayout'", RelativeLayout.class);
    target.mReduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'mReduce'", ImageView.class);
    target.mEnlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'mEnlarge'", ImageView.class);
    target.ivCalibration = Utils.findRequiredViewAsType(source, R.id.iv_calibration, "field 'ivCalibration'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsRecordActivity target = this.target;
    // A second unbind() finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind() fails at the check above even
    // though the fields below are still being reset.
    this.target = null;

    // Nulling every bound field drops the activity's references to the old view tree, so these
    // fields must not be used after unbind().
    target.msRecordView = null;
    target.mRecordBack = null;
    target.mRecordDescriptionLL = null;
    target.mRecordDescriptionClose = null;
    target.mRecordHintRL = null;
    target.mShootGuideLayout = null;
    target.mShootGuideClose = null;
    target.mShootGuideText = null;
    target.mTaskShootHint = null;
    target.mVideoPlayLayout = null;
    target.mEnlargeLayout = null;
    target.mReduce = null;
    target.mEnlarge = null;
    target.ivCalibration = null;
  }
}
