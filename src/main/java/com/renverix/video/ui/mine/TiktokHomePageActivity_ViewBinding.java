/*
 * Butterknife binder that looks up each view by id under a root view, assigns it to the matching
 * TiktokHomePageActivity field, and sets them all back to null in unbind.
 */
package com.renverix.video.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;

/**
 * TiktokHomePageActivity的ViewBinding类
 */
public class TiktokHomePageActivity_ViewBinding implements Unbinder {

    /**
     * Kept only so unbind can reach the activity; it is set to null once unbinding starts.
     */
    private TiktokHomePageActivity target;

    /**
     * Uses the window's decor view as the root, so all ids are searched across the whole activity
     * layout.
     */
    public TiktokHomePageActivity_ViewBinding(TiktokHomePageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or the view has a different type; the quoted field
     * name is there to identify the failing field in that error.
     */
    public TiktokHomePageActivity_ViewBinding(TiktokHomePageActivity target, View source) {
        this.target = target;

        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'",
            TextView.class);
        target.tvGetTiktok = Utils.findRequiredViewAsType(source, R.id.tv_get_tiktok, "field 'tvGetTiktok'",
            TextView.class);
        target.btInputAgain = Utils.findRequiredViewAsType(source, R.id.bt_input_again, "field 'btInputAgain'",
            Button.class);
        target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'",
            Button.class);
        target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'",
            Button.class);
        target.editTiktokNumber = Utils.findRequiredViewAsType(source, R.id.edit_tiktok_number,
            "field 'editTiktokNumber'", EditText.class);
        target.llTiktok = Utils.findRequiredViewAsType(source, R.id.ll_tiktok, "field 'llTiktok'",
            LinearLayout.class);
        target.ivTiktokHead = Utils.findRequiredViewAsType(source, R.id.iv_tiktok_head, "field 'ivTiktokHead'",
            RoundedImageView.class);
        target.tvTiktokName = Utils.findRequiredViewAsType(source, R.id.tv_tiktok_name, "field 'tvTiktokName'",
            TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wb_page, "field 'webView'",
            WebView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'",
            ImageView.class);
        target.tvVerifyTiktok = Utils.findRequiredViewAsType(source, R.id.tv_verify_tiktok,
            "field 'tvVerifyTiktok'", TextView.class);
    }

    @Override
    public void unbind() {
        TiktokHomePageActivity target = this.target;
        // A second unbind call fails here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binder drops its reference to the activity
        // even though the fields are cleared through a local copy.
        this.target = null;

        target.tvTip = null;
        target.tvGetTiktok = null;
        target.btInputAgain = null;
        target.btNext = null;
        target.btSure = null;
        target.editTiktokNumber = null;
        target.llTiktok = null;
        target.ivTiktokHead = null;
        target.tvTiktokName = null;
        target.webView = null;
        target.ivDelete = null;
        target.tvVerifyTiktok = null;
    }
}
