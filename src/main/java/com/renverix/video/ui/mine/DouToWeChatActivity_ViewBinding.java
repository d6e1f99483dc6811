/*
 * Binds DouToWeChatActivity's view fields by looking up each layout id under a root view and
 * casting the view to the field's type, then clears them again on unbind. The one-argument
 * constructor uses the activity window's decor view as the root, so it must run after
 * setContentView. Unbinding works only once per instance.
 */
package com.renverix.video.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renverix.video.R;

public class DouToWeChatActivity_ViewBinding implements Unbinder {
    private DouToWeChatActivity target;

    public DouToWeChatActivity_ViewBinding(DouToWeChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws, naming the field string, when an id is absent or has another
     * type, so the layout must contain all fifteen views with these types.
     */
    public DouToWeChatActivity_ViewBinding(DouToWeChatActivity target, View source) {
        this.target = target;

        target.lLDouToWeUpload = Utils.findRequiredViewAsType(source, R.id.doutowe_upload, "field 'lLDouToWeUpload'", LinearLayout.class);
        target.lLDouToWeCode = Utils.findRequiredViewAsType(source, R.id.doutowe_code, "field 'lLDouToWeCode'", LinearLayout.class);
        target.btnConfirmUpload = Utils.findRequiredViewAsType(source, R.id.confirm_upload_wechat, "field 'btnConfirmUpload'", Button.class);
        target.ivScanCode = Utils.findRequiredViewAsType(source, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
        target.btnEditCode = Utils.findRequiredViewAsType(source, R.id.btn_edit_code, "field 'btnEditCode'", Button.class);
        target.btnCopyLinks = Utils.findRequiredViewAsType(source, R.id.btn_copy_links, "field 'btnCopyLinks'", Button.class);
        target.tName = Utils.findRequiredViewAsType(source, R.id.dou_name, "field 'tName'", TextView.class);
        target.ivDouCode = Utils.findRequiredViewAsType(source, R.id.iv_dou_code, "field 'ivDouCode'", ImageView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.lLSuggestionSpeech = Utils.findRequiredViewAsType(source, R.id.lL_suggestion_speech, "field 'lLSuggestionSpeech'", LinearLayout.class);
        target.etSuggestionSpeech = Utils.findRequiredViewAsType(source, R.id.et_suggestion_speech, "field 'etSuggestionSpeech'", EditText.class);
        target.rcySuggestionList = Utils.findRequiredViewAsType(source, R.id.rcy_suggestions_list, "field 'rcySuggestionList'", RecyclerView.class);
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    }

    /**
     * Clearing target first makes a second call throw, and nulling the fields drops the activity's
     * references to its views.
     */
    @Override
    public void unbind() {
        DouToWeChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lLDouToWeUpload = null;
        target.lLDouToWeCode = null;
        target.btnConfirmUpload = null;
        target.ivScanCode = null;
        target.btnEditCode = null;
        target.btnCopyLinks = null;
        target.tName = null;
        target.ivDouCode = null;
        target.llBack = null;
        target.etContact = null;
        target.etMobile = null;
        target.lLSuggestionSpeech = null;
        target.etSuggestionSpeech = null;
        target.rcySuggestionList = null;
        target.tvHeadTitle = null;
    }
}
