/*
 * Connects the record-free camera screen's view fields to the views in its layout and releases
 * them again. The constructor looks up each view by id under a root view and stores it straight
 * into the activity's fields. unbind() must run once, after the views are no longer needed: it
 * detaches the binding and nulls every field it filled.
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
import com.renverix.video.ui.ms.view.MsPhotoView;

/**
 * Holds the activity only between construction and unbind(), so a null target marks a binding that
 * has already been cleared.
 */
public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class. The quoted field name only labels that error, so a layout change that drops one of
    // these ids fails here at bind time rather than later as a null field.
    target.msPhotoView = Utils.findRequiredViewAsType(source, R.id.ms_photo_layout, "field 'msPhotoView'", MsPhotoView.class);
    target.mPhotoBack = Utils.findRequiredViewAsType(source, R.id.task_photo_back, "field 'mPhotoBack'", LinearLayout.class);
    target.mShootGuideLayout = Utils.findRequiredViewAsType(source, R.id.shooting_guide_ll, "field 'mShootGuideLayout'", LinearLayout.class);
    target.mShootGuideClose = Utils.findRequiredViewAsType(source, R.id.shooting_guide_close, "field 'mShootGuideClose'", ImageView.class);
    target.mShootGuideText = Utils.findRequiredViewAsType(source, R.id.shooting_guide_txt, "field 'mShootGuideText'", TextView.class);
    target.mTaskShootHint = Utils.findRequiredViewAsType(source, R.id.task_shoot_hint, "field 'mTaskShootHint'", RelativeLayout.class);
    target.smallImageLayout = Utils.findRequiredViewAsType(source, R.id.small_image_layout, "field 'smallImageLayout'", RelativeLayout.class);
    target.mEnlargeLayout = Utils.findRequiredViewAsType(source, R.id.enlarge_layout, "field 'mEnlargeLayout'", RelativeLayout.class);
    target.mReduce = Utils.findRequiredViewAsType(source, R.id.reduce, "field 'mReduce'", ImageView.class);
    target.ivSmallImage = Utils.findRequiredViewAsType(source, R.id.iv_small_image, "field 'ivSmallImage'", ImageView.class);
    target.mEnlarge = Utils.findRequiredViewAsType(source, R.id.enlarge, "field 'mEnlarge'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // A second unbind() finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the old view tree, so none of these
    // fields should be used after unbind().
    target.msPhotoView = null;
    target.mPhotoBack = null;
    target.mShootGuideLayout = null;
    target.mShootGuideClose = null;
    target.mShootGuideText = null;
    target.mTaskShootHint = null;
    target.smallImageLayout = null;
    target.mEnlargeLayout = null;
    target.mReduce = null;
    target.ivSmallImage = null;
    target.mEnlarge = null;
  }
}
