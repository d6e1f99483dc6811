/*
 * Binds the settings screen's views to fields of a SettingActivity and releases them again,
 * following the ButterKnife Unbinder contract. Each constructor looks up every view by id inside a
 * root view and writes it straight into the activity's fields. unbind() clears those same fields.
 * It must be called only once, after the activity no longer needs its views.
 */
package com.renverix.video.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards, which is how a second unbind() is
   * detected.
   */
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit root, the window's decor view is searched, so any view in the activity's
    // whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the root or
    // has another widget type, so the layout must contain all fifteen ids.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rlChangePwd = Utils.findRequiredViewAsType(source, R.id.rl_change_pwd, "field 'rlChangePwd'", RelativeLayout.class);
    target.rlVersionUpdate = Utils.findRequiredViewAsType(source, R.id.rl_version_update, "field 'rlVersionUpdate'", RelativeLayout.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    target.rlAboutApp = Utils.findRequiredViewAsType(source, R.id.rl_about_app, "field 'rlAboutApp'", RelativeLayout.class);
    target.rlUserAgreement = Utils.findRequiredViewAsType(source, R.id.rl_user_agreement, "field 'rlUserAgreement'", RelativeLayout.class);
    target.rlPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.rl_privacy_policy, "field 'rlPrivacyPolicy'", RelativeLayout.class);
    target.rlClearCache = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
    target.rlOpenNotify = Utils.findRequiredViewAsType(source, R.id.rl_open_notify, "field 'rlOpenNotify'", RelativeLayout.class);
    target.llOpenNotify = Utils.findRequiredViewAsType(source, R.id.ll_open_notify, "field 'llOpenNotify'", LinearLayout.class);
    // The field name and the id differ here: mCacheText is bound to txt_clear_cache.
    target.mCacheText = Utils.findRequiredViewAsType(source, R.id.txt_clear_cache, "field 'mCacheText'", TextView.class);
    target.rlCancelAccount = Utils.findRequiredViewAsType(source, R.id.rl_cancel_account, "field 'rlCancelAccount'", RelativeLayout.class);
    target.btnLoginOut = Utils.findRequiredViewAsType(source, R.id.btn_loginout, "field 'btnLoginOut'", AppCompatButton.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.etInputIp = Utils.findRequiredViewAsType(source, R.id.et_input_ip, "field 'etInputIp'", EditText.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; code running after unbind()
    // must not use these fields.
    target.llBack = null;
    target.rlChangePwd = null;
    target.rlVersionUpdate = null;
    target.tvNewVersion = null;
    target.rlAboutApp = null;
    target.rlUserAgreement = null;
    target.rlPrivacyPolicy = null;
    target.rlClearCache = null;
    target.rlOpenNotify = null;
    target.llOpenNotify = null;
    target.mCacheText = null;
    target.rlCancelAccount = null;
    target.btnLoginOut = null;
    target.tvHeadTitle = null;
    target.etInputIp = null;
  }
}
