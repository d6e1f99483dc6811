/*
 * Looks up the activity's views by id and stores them in its bound fields, and can clear those
 * fields again. Each lookup must find a view of the stated class, so a layout that lacks one of
 * these ids, or holds it as another type, makes construction fail with the field name in the
 * message.
 */
package com.renverix.video.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class CompanyBrandEnterActivity_ViewBinding implements Unbinder {
  private CompanyBrandEnterActivity target;

  @UiThread
  public CompanyBrandEnterActivity_ViewBinding(CompanyBrandEnterActivity target) {
    // With no explicit root, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyBrandEnterActivity_ViewBinding(CompanyBrandEnterActivity target, View source) {
    this.target = target;

    target.mClickAccept = Utils.findRequiredViewAsType(source, R.id.click_accept, "field 'mClickAccept'", Button.class);
    target.mBrandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'mBrandName'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'mEditText'", EditText.class);
    target.mBrandLogo = Utils.findRequiredViewAsType(source, R.id.brand_logo, "field 'mBrandLogo'", ImageView.class);
    target.llDepartment = Utils.findRequiredViewAsType(source, R.id.ll_department, "field 'llDepartment'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_departmentName, "field 'tvDepartmentName'", TextView.class);
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyBrandEnterActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so any later use of these views in the activity
    // meets null.
    target.mClickAccept = null;
    target.mBrandName = null;
    target.mEditText = null;
    target.mBrandLogo = null;
    target.llDepartment = null;
    target.etName = null;
    target.etPhoneNum = null;
    target.tvDepartmentName = null;
    target.llBrand = null;
  }
}
