/*
 * ButterKnife binding: the constructor looks up prop_recycler_view in source and assigns it to
 * rcyProp, failing if the view is absent. unbind clears the field and throws on a second call.
 */
package com.renverix.video.ui.ms.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class PropFragment_ViewBinding implements Unbinder {
  private PropFragment target;

  public PropFragment_ViewBinding(PropFragment target, View source) {
    this.target = target;

    target.rcyProp = Utils.findRequiredViewAsType(source, R.id.prop_recycler_view, "field 'rcyProp'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PropFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyProp = null;
  }
}
