/*
 * Fragment that lists a title, a topic and an extended link for sharing, each with its own copy
 * button, under an explanatory text with one styled range. onCreateView runs initView, which finds
 * the views and fills the texts, then initData, which hides the row of every null value. That
 * order matters because initData uses the layouts found in initView. A click copies the matching
 * value to the clipboard and then calls getWechatApi on the WechatShareManager held since
 * initView.
 */
package com.renverix.video.ui.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.renverix.video.R;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.WechatShareManager;

public class ShareVideoFragment extends Fragment implements View.OnClickListener {
    private Context mContext;
    private TextView txtTitle, txtTopic, txtExtendedLink, txtText;
    private Button btnTitle, btnTopic, btnExtendedLink;
    private String title;
    private String topic;
    private String wxExtendedLinkUrl;
    private RelativeLayout mLayoutTitle, mLayoutTopic, mLayoutExtendedLink;
    private WechatShareManager wechatShareManager;
    /**
     * Any of title, topic or link may be null. A null value hides its row instead of showing empty
     * text.
     */
    public ShareVideoFragment(Context context, String title, String topic, String wxExtendedLinkUrl){
        this.mContext = context;
        this.title = title;
        this.topic = topic;
        this.wxExtendedLinkUrl = wxExtendedLinkUrl;
    }

    public ShareVideoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_share_wechat_video , null);
        if (mContext == null) {
            return view; // re-created by the system without its values; its dialog closes itself
        }
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        // The WechatShareManager comes from getInstance with the fragment's stored context, not
        // from getContext(). onClick later uses it.
        wechatShareManager = WechatShareManager.getInstance(mContext);
        txtTitle = view.findViewById(R.id.text_title);
        txtTopic = view.findViewById(R.id.text_topic);
        txtExtendedLink = view.findViewById(R.id.text_extended_link);
        btnTitle = view.findViewById(R.id.btn_title);
        btnTopic = view.findViewById(R.id.btn_topic);
        btnExtendedLink = view.findViewById(R.id.btn_extended_link);
        txtText = view.findViewById(R.id.share_dialog_explain);
        mLayoutTitle = view.findViewById(R.id.layout_title);
        mLayoutTopic = view.findViewById(R.id.layout_topic);
        mLayoutExtendedLink = view.findViewById(R.id.layout_extended_link);
        // The explanation text is always set here. initData may hide it afterwards.
        txtText.setText(getShareExplainSpannableString());
        txtTitle.setText(title);
        txtTopic.setText(topic);
        txtExtendedLink.setText(wxExtendedLinkUrl);
        btnTitle.setOnClickListener(this);
        btnTopic.setOnClickListener(this);
        btnExtendedLink.setOnClickListener(this);
    }

    private void initData() {
        // Only null hides a row; an empty string keeps the row visible with blank text and a
        // working copy button.
        if (title == null){
            mLayoutTitle.setVisibility(View.GONE);
        }
        if (topic == null){
            mLayoutTopic.setVisibility(View.GONE);
        }
        if (wxExtendedLinkUrl == null){
            mLayoutExtendedLink.setVisibility(View.GONE);
        }
        // The explanation is hidden only when all three values are null. If any one row remains,
        // it stays.
        if (title == null && topic == null && wxExtendedLinkUrl == null) {
            txtText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title:
                FileUtil.copyContentToClipboard(title, mContext);
                break;
            case R.id.btn_topic:
                FileUtil.copyContentToClipboard(topic, mContext);
                break;
            case R.id.btn_extended_link:
                FileUtil.copyContentToClipboard(wxExtendedLinkUrl, mContext);
                break;
        }
        // Runs after the switch for every click, so the chosen value is already on the clipboard
        // when getWechatApi is called.
        wechatShareManager.getWechatApi();
    }

    private SpannableString getShareExplainSpannableString(){
        String transactionText = mContext.getString(R.string.share_wechat_video_text);
        SpannableString spannableString = new SpannableString(transactionText);
        // This span serves only to restyle a range of the explanation. Its look comes from
        // updateDrawState below.
        ClickableSpan typeClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Uses the edit_color resource instead of the link colour from super, and removes
                // the underline that super would draw.
                ds.setColor(ContextCompat.getColor(mContext, R.color.edit_color));
                ds.setUnderlineText(false);
            }
        };
        // Styles characters at offsets 15 to 20; the end offset 21 is exclusive.
        // share_wechat_video_text must be at least 21 characters long, or setSpan throws.
        spannableString.setSpan(typeClick, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
