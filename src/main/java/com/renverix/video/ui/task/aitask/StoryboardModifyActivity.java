/*
 * Lets the user edit one storyboard section's capture guide and subtitle text, then hands the
 * edited section back to the caller as an activity result. onCreate injects the routed extras and
 * builds the view model. initView then fills the fields, and setListener wires the clicks and the
 * subtitle LiveData observer. Save takes one of three paths. If nothing changed, it finishes
 * without a result. If only the guide changed, it returns the section at once. If the subtitle
 * changed, it asks the view model to split the text into lines and returns only after
 * subTextLiveData delivers a non-empty list.
 */
package com.renverix.video.ui.task.aitask;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.task.AiTaskDetailSection;
import com.renverix.video.ui.mine.LoadingDialog;
import com.renverix.video.ui.task.viewmodel.AiTaskViewModel;
import com.renverix.video.utils.AntiClickUtils;

import java.util.ArrayList;

public class StoryboardModifyActivity extends BaseActivity<AiTaskViewModel> implements View.OnClickListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_storyboard)
    TextView tvStoryboard;
    @BindView(R.id.et_shooting_guide)
    EditText etShootingGuide;
    @BindView(R.id.et_storyboard_subtext)
    EditText etStoryboardSubtext;
    @BindView(R.id.bt_save)
    Button btSave;

    @Autowired
    AiTaskDetailSection aiTaskDetailSection;
    /**
     * Used as an index into AppConstants.DIGITS in initView, so it must be within that array's
     * bounds.
     */
    @Autowired
    int position;//分镜下标
    @Autowired
    String title;//分镜title
    /**
     * Holds the pending subtitle request so that the loading dialog's dismiss listener can cancel
     * it.
     */
    private BaseObserver baseObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storyboard_modify);
        // Injection must come before initView, which reads aiTaskDetailSection, title and
        // position. The section extra is therefore required.
        ARouter.getInstance().inject(this);
        // The view model must exist before setListener observes subTextLiveData.
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(AiTaskViewModel.class);
        viewModel.injectLifecycleProvider(this);
        initView();
    }

    private void initView() {
        tvHeadTitle.setText(title);
        tvStoryboard.setText("分镜" + AppConstants.DIGITS[position]);
        etShootingGuide.setText(aiTaskDetailSection.getCaptureGuide());
        etStoryboardSubtext.setText(aiTaskDetailSection.getSubText());

        setListener();
    }

    private void setListener() {
        llBack.setOnClickListener(this);
        btSave.setOnClickListener(this);

        // Fires when split subtitle lines arrive. The dialog is dismissed first. A null or empty
        // list leaves the activity open with the dialog gone, so the user can press save again.
        viewModel.subTextLiveData.observe(this, aiTaskStoryboardTxtList -> {
            LoadingDialog.getInstance(StoryboardModifyActivity.this).dismissDialog();
            if (aiTaskStoryboardTxtList != null && aiTaskStoryboardTxtList.size() > 0) {
                aiTaskDetailSection.setSubText(etStoryboardSubtext.getText().toString());
                aiTaskDetailSection.setSubTextList((ArrayList) aiTaskStoryboardTxtList);
                Intent intent = new Intent();
                intent.putExtra("aiTaskDetailSection", (Parcelable) aiTaskDetailSection);
                // -1 is Activity.RESULT_OK. The caller reads the edited section back under the
                // "aiTaskDetailSection" key.
                setResult(-1, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.bt_save) {
            if (AntiClickUtils.isFastClick()) {

                // Both texts unchanged: finish without setResult, so the caller receives the
                // default RESULT_CANCELED.
                if (etShootingGuide.getText().toString().equals(aiTaskDetailSection.getCaptureGuide())
                        && etStoryboardSubtext.getText().toString().equals(aiTaskDetailSection.getSubText())) {
                    finish();
                } else {
                    // The guide is copied even when only the subtitle differs; copying an equal
                    // value changes nothing.
                    aiTaskDetailSection.setCaptureGuide(etShootingGuide.getText().toString());
                    if (!etStoryboardSubtext.getText().toString().equals(aiTaskDetailSection.getSubText())) {
                        //视频字幕有改变的时候，重新请求
                        LoadingDialog.getInstance(this).showDialog("保存中~");
                        // Sends the new subtitle with the section duration. The reply reaches the
                        // subTextLiveData observer, which sets the result and finishes.
                        baseObserver = viewModel.getTaskTextLines(etStoryboardSubtext.getText().toString(), aiTaskDetailSection.getSectionDuration());
                        // Any dismissal of the dialog calls cancelRequest, including the one the
                        // observer makes after a reply arrives.
                        LoadingDialog.getInstance(this).getDialog().setOnDismissListener(dialog ->
                                baseObserver.cancelRequest());
                    } else {
                        // Only the guide changed, so no request is needed and the section is
                        // returned immediately.
                        Intent intent = new Intent();
                        intent.putExtra("aiTaskDetailSection", (Parcelable) aiTaskDetailSection);
                        setResult(-1, intent);
                        finish();
                    }
                }
            }
        }
    }
}
