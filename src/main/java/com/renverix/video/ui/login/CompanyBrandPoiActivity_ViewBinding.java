/*
 * Binds the views of CompanyBrandPoiActivity to its @BindView fields and releases them, in the shape ButterKnife's
 * processor writes.
 */
package com.renverix.video.ui.login;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

/**
 * Holds the activity from construction until unbind; a non-null target means the bindings are
 * still live.
 */
public class CompanyBrandPoiActivity_ViewBinding implements Unbinder {
  private CompanyBrandPoiActivity target;

  public CompanyBrandPoiActivity_ViewBinding(CompanyBrandPoiActivity target) {
    // This form looks views up in the window's decor view, so it only works once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyBrandPoiActivity_ViewBinding(CompanyBrandPoiActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.mRcyPoiView = Utils.findRequiredViewAsType(source, R.id.rcy_poi_listsp, "field 'mRcyPoiView'", RecyclerView.class);
    target.mPoiRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_poi_refresh, "field 'mPoiRefreshLayout'", SmartRefreshLayout.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.btnConfirmPoi = Utils.findRequiredViewAsType(source, R.id.bt_confirm_poi, "field 'btnConfirmPoi'", Button.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.etSearchPoi = Utils.findRequiredViewAsType(source, R.id.et_search_poi, "field 'etSearchPoi'", EditText.class);
    target.ivClearSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    // The stub itself is bound; after inflation it leaves the hierarchy, so this field keeps
    // pointing at the stub, not at the inflated layout.
    target.vsPoiDefault = Utils.findRequiredViewAsType(source, R.id.vs_poi_default, "field 'vsPoiDefault'", ViewStub.class);
  }

  @Override
  public void unbind() {
    CompanyBrandPoiActivity target = this.target;
    // A second unbind throws, because target has already been cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer holds the activity.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mRcyPoiView = null;
    target.mPoiRefreshLayout = null;
    target.tvHeadTitle = null;
    target.btnConfirmPoi = null;
    target.llBack = null;
    target.etSearchPoi = null;
    target.ivClearSearch = null;
    target.vsPoiDefault = null;
  }
}
