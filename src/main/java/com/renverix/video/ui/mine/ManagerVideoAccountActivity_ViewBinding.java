/*
 * Butter Knife view binding for ManagerVideoAccountActivity. The constructor looks up each ID in
 * the source view and stores the typed view in the activity's package-visible field, and
 * findRequiredViewAsType throws when an ID is missing or has the wrong type. unbind nulls every
 * field, and calling it twice throws.
 */
package com.renverix.video.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renverix.video.R;
import com.renverix.video.ui.view.RedNoteWebView;
import com.renverix.video.ui.view.TiktokWebView;

public class ManagerVideoAccountActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind clears it; a null here means the bindings are already gone.
     */
    private ManagerVideoAccountActivity target;

    public ManagerVideoAccountActivity_ViewBinding(ManagerVideoAccountActivity target) {
        // Without an explicit root, lookups search the whole window from the decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The two web views are bound with their own classes, TiktokWebView and RedNoteWebView, so the
     * layout must declare exactly those types at these IDs.
     */
    public ManagerVideoAccountActivity_ViewBinding(ManagerVideoAccountActivity target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.rcyAccount = Utils.findRequiredViewAsType(source, R.id.rcy_account, "field 'rcyAccount'", RecyclerView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        target.accountRefresh = Utils.findRequiredViewAsType(source, R.id.account_refresh, "field 'accountRefresh'", SmartRefreshLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.manager_web_view, "field 'webView'", TiktokWebView.class);
        target.redNoteWebView = Utils.findRequiredViewAsType(source, R.id.rednote_web_view, "field 'redNoteWebView'", RedNoteWebView.class);
    }

    @Override
    public void unbind() {
        ManagerVideoAccountActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.rcyAccount = null;
        target.tvNotice = null;
        target.tvHeadTitle = null;
        target.accountRefresh = null;
        target.webView = null;
        target.redNoteWebView = null;
    }
}
