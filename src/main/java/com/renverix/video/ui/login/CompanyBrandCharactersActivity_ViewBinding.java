/*
 * Finds CompanyBrandCharactersActivity's five views by id in a root view and assigns them to the
 * matching fields. The root defaults to the activity's decor view. unbind nulls those fields, so
 * they must not be used after it returns.
 */
package com.renverix.video.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renverix.video.R;

public class CompanyBrandCharactersActivity_ViewBinding implements Unbinder {
  private CompanyBrandCharactersActivity target;

  @UiThread
  public CompanyBrandCharactersActivity_ViewBinding(CompanyBrandCharactersActivity target) {
    // The one-argument form searches the whole window, so it must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyBrandCharactersActivity_ViewBinding(CompanyBrandCharactersActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType is used for each view, with the field name passed as text for its
    // error message.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.mPoiRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_poi_refresh, "field 'mPoiRefreshLayout'", SmartRefreshLayout.class);
    target.mRcyPoiView = Utils.findRequiredViewAsType(source, R.id.rcy_poi_listsp, "field 'mRcyPoiView'", RecyclerView.class);
    target.btnConfirmPoi = Utils.findRequiredViewAsType(source, R.id.bt_confirm_poi, "field 'btnConfirmPoi'", Button.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyBrandCharactersActivity target = this.target;
    // unbind may run only once; the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a repeated unbind fail fast.
    this.target = null;

    target.llBack = null;
    target.mPoiRefreshLayout = null;
    target.mRcyPoiView = null;
    target.btnConfirmPoi = null;
    target.tvHeadTitle = null;
  }
}
