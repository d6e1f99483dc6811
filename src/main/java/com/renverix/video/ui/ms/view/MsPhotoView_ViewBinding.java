/*
 * Attaches MsPhotoView's view fields to child views found by resource id inside a source view, and
 * detaches them again in unbind. The constructor runs every lookup in order, and the first id that
 * is missing or of the wrong class throws. unbind is the only way back: it nulls every field it
 * set and the binding's own target, so the binding can be used only once. The same field names and
 * ids appear in MsRecordView's binding, so the two views share layout ids such as liveWindowExt
 * and layout_prop.
 */
package com.renverix.video.ui.ms.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class MsPhotoView_ViewBinding implements Unbinder {
  /**
   * The view whose fields are filled in; a null value marks the binding as already cleared, and
   * unbind relies on that.
   */
  private MsPhotoView target;

  /**
   * Searches the target's own hierarchy, so MsPhotoView must already hold its inflated children
   * when this runs, or the first lookup throws.
   */
  @UiThread
  public MsPhotoView_ViewBinding(MsPhotoView target) {
    this(target, target);
  }

  @UiThread
  public MsPhotoView_ViewBinding(MsPhotoView target, View source) {
    // Stored before any lookup; if a later lookup throws, fields set up to that point stay
    // assigned on the target.
    this.target = target;

    // Kept as a plain View with no class check, so any view type at liveWindowExt is accepted.
    target.liveWindow = Utils.findRequiredView(source, R.id.liveWindowExt, "field 'liveWindow'");
    target.rlRecordVideo = Utils.findRequiredViewAsType(source, R.id.rl_record_video, "field 'rlRecordVideo'", RelativeLayout.class);
    target.rlPhotoImage = Utils.findRequiredViewAsType(source, R.id.rl_photo_image, "field 'rlPhotoImage'", RelativeLayout.class);
    // The layout must put these exact custom classes at these ids, because the typed lookup casts
    // and fails on any other class.
    target.beautyControlView = Utils.findRequiredViewAsType(source, R.id.layout_beauty_skin, "field 'beautyControlView'", BeautyControlView.class);
    target.propControlView = Utils.findRequiredViewAsType(source, R.id.layout_prop, "field 'propControlView'", PropControlView.class);
    target.llGridLine = Utils.findRequiredViewAsType(source, R.id.ll_grid_line, "field 'llGridLine'", LinearLayout.class);
    target.llBeauty = Utils.findRequiredViewAsType(source, R.id.ll_beauty, "field 'llBeauty'", LinearLayout.class);
    target.photoImageLines = Utils.findRequiredViewAsType(source, R.id.photo_image_lines, "field 'photoImageLines'", FrameLayout.class);
    target.llSwitchCamera = Utils.findRequiredViewAsType(source, R.id.ll_switch_camera, "field 'llSwitchCamera'", LinearLayout.class);
    target.llBeautyStyle = Utils.findRequiredViewAsType(source, R.id.ll_beauty_style, "field 'llBeautyStyle'", LinearLayout.class);
    target.llFaceBeauty = Utils.findRequiredViewAsType(source, R.id.ll_face_beauty, "field 'llFaceBeauty'", LinearLayout.class);
    target.llBodyBeauty = Utils.findRequiredViewAsType(source, R.id.ll_body_beauty, "field 'llBodyBeauty'", LinearLayout.class);
    target.llMakeUp = Utils.findRequiredViewAsType(source, R.id.ll_make_up, "field 'llMakeUp'", LinearLayout.class);
    target.llProp = Utils.findRequiredViewAsType(source, R.id.ll_prop, "field 'llProp'", LinearLayout.class);
    target.tvHideText = Utils.findRequiredViewAsType(source, R.id.tv_HideText, "field 'tvHideText'", TextView.class);
    // Also untyped, unlike the neighbouring pause-shot view, which must be a RelativeLayout.
    target.viewImageClickShot = Utils.findRequiredView(source, R.id.view_image_click_shot, "field 'viewImageClickShot'");
    target.viewImagePauseShot = Utils.findRequiredViewAsType(source, R.id.view_image_pause_shot, "field 'viewImagePauseShot'", RelativeLayout.class);
    target.photoButton = Utils.findRequiredViewAsType(source, R.id.photo_button, "field 'photoButton'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsPhotoView target = this.target;
    // A second unbind throws instead of quietly doing nothing, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referring to the view even if a later line
    // fails.
    this.target = null;

    // Dropping each reference lets the view hierarchy be released once the target no longer needs
    // it; this list must match the constructor field for field.
    target.liveWindow = null;
    target.rlRecordVideo = null;
    target.rlPhotoImage = null;
    target.beautyControlView = null;
    target.propControlView = null;
    target.llGridLine = null;
    target.llBeauty = null;
    target.photoImageLines = null;
    target.llSwitchCamera = null;
    target.llBeautyStyle = null;
    target.llFaceBeauty = null;
    target.llBodyBeauty = null;
    target.llMakeUp = null;
    target.llProp = null;
    target.tvHideText = null;
    target.viewImageClickShot = null;
    target.viewImagePauseShot = null;
    target.photoButton = null;
  }
}
