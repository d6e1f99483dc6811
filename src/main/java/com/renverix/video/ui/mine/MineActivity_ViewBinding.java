/*
 * Butter Knife view binding for MineActivity that binds only the TiktokWebView at mine_web_view.
 * Lookups search the window's decor view, so the content view must be set first, and unbind nulls
 * the field and throws if called twice.
 */
package com.renverix.video.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;
import com.renverix.video.ui.view.TiktokWebView;

public class MineActivity_ViewBinding implements Unbinder {
    private MineActivity target;

    public MineActivity_ViewBinding(MineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineActivity_ViewBinding(MineActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.mine_web_view, "field 'webView'", TiktokWebView.class);
    }

    @Override
    public void unbind() {
        MineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
