/*
 * ButterKnife binding for RecordTeleprompterView: the constructor looks up each child view by id
 * in the source view and stores it in the matching package-visible field, and unbind clears those
 * fields again. Each lookup fails at once if the id is missing from the inflated layout or the
 * view has another type, so the layout and the fields must change together.
 */
package com.renverix.video.ui.camera;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class RecordTeleprompterView_ViewBinding implements Unbinder {
  private RecordTeleprompterView target;

  /**
   * Uses the view itself as the search root, since its layout is inflated into it.
   */
  public RecordTeleprompterView_ViewBinding(RecordTeleprompterView target) {
    this(target, target);
  }

  public RecordTeleprompterView_ViewBinding(RecordTeleprompterView target, View source) {
    this.target = target;

    target.btNotAdd = Utils.findRequiredViewAsType(source, R.id.bt_not_add, "field 'btNotAdd'", Button.class);
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'btAdd'", Button.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.llAddEdit = Utils.findRequiredViewAsType(source, R.id.ll_add_edit, "field 'llAddEdit'", LinearLayout.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.ivTeleprompterClose = Utils.findRequiredViewAsType(source, R.id.iv_teleprompter_close, "field 'ivTeleprompterClose'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvWarmTip = Utils.findRequiredViewAsType(source, R.id.tv_warm_tip, "field 'tvWarmTip'", TextView.class);
    target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
    target.tvAddEdit = Utils.findRequiredViewAsType(source, R.id.tv_add_edit, "field 'tvAddEdit'", TextView.class);
  }

  /**
   * Works only once: target is cleared first, so a second call throws. After it, every bound field
   * of the view is null.
   */
  @Override
  public void unbind() {
    RecordTeleprompterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNotAdd = null;
    target.btAdd = null;
    target.llTip = null;
    target.llAddEdit = null;
    target.llInput = null;
    target.etInput = null;
    target.ivTeleprompterClose = null;
    target.tvNum = null;
    target.tvWarmTip = null;
    target.btSure = null;
    target.tvAddEdit = null;
  }
}
