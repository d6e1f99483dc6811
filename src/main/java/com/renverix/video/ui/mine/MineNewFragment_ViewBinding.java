/*
 * Connects MineNewFragment's bound view fields to views in a given layout and clears them again.
 * The constructor looks up each view by ID in the source view and casts it to the field's type.
 * unbind drops the fragment reference and sets every field to null, so the fragment no longer
 * holds the views. A binding can be unbound only once.
 */
package com.renverix.video.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renverix.video.R;

public class MineNewFragment_ViewBinding implements Unbinder {
  private MineNewFragment target;

  @UiThread
  public MineNewFragment_ViewBinding(MineNewFragment target, View source) {
    this.target = target;

    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.ivMineGender = Utils.findRequiredViewAsType(source, R.id.iv_mine_gender, "field 'ivMineGender'", ImageView.class);
    target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'ivMineHead'", ImageView.class);
    target.rlMineInfo = Utils.findRequiredViewAsType(source, R.id.rl_mine_info, "field 'rlMineInfo'", RelativeLayout.class);
    target.tvMineNickname = Utils.findRequiredViewAsType(source, R.id.tv_mine_nickname, "field 'tvMineNickname'", TextView.class);
    target.tvMineDepartment = Utils.findRequiredViewAsType(source, R.id.tv_mine_department, "field 'tvMineDepartment'", TextView.class);
    target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", TextView.class);
    target.tvTotalFansNum = Utils.findRequiredViewAsType(source, R.id.tv_total_fans_num, "field 'tvTotalFansNum'", TextView.class);
    target.rcyLabel = Utils.findRequiredViewAsType(source, R.id.rcy_label, "field 'rcyLabel'", RecyclerView.class);
    target.mineTab = Utils.findRequiredViewAsType(source, R.id.mine_tab, "field 'mineTab'", TabLayout.class);
    target.mineViewpager = Utils.findRequiredViewAsType(source, R.id.mine_viewpager, "field 'mineViewpager'", ViewPager.class);
    target.rlGrade = Utils.findRequiredViewAsType(source, R.id.rl_grade, "field 'rlGrade'", RelativeLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineNewFragment target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call is caught by the check above.
    this.target = null;

    target.ivSetting = null;
    target.ivMineGender = null;
    target.ivMineHead = null;
    target.rlMineInfo = null;
    target.tvMineNickname = null;
    target.tvMineDepartment = null;
    target.tvMinePhone = null;
    target.tvTotalFansNum = null;
    target.rcyLabel = null;
    target.mineTab = null;
    target.mineViewpager = null;
    target.rlGrade = null;
    target.llInfo = null;
  }
}
