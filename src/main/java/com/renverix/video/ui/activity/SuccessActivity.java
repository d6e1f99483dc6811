/*
 * Shows a success screen whose title, button and exits depend on the routed codeType extra
 * ("prize" or "publish"). onCreate fills the routed fields, builds the ActivityViewModel, sets the
 * texts and wires the clicks. Leaving through the back key or the header back row posts a
 * MessageEvent carrying a RefreshEvent and then finishes. The home button routes onward instead:
 * to the mine screen for prizes, or, for publish, it clears the local task files and saved proxy
 * info and opens the proxy task detail.
 */
package com.renverix.video.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.RefreshEvent;
import com.renverix.video.ui.activity.viewmodel.ActivityViewModel;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MessageEvent;
import com.renverix.video.utils.SPUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class SuccessActivity extends BaseActivity<ActivityViewModel> implements View.OnClickListener {

    /**
     * Selects the flow: "prize" and "publish" each get their own title, event and route. Any other
     * value keeps the layout's default texts and posts an event with no refresh type set.
     */
    @Autowired
    String codeType;
    @Autowired
    int memberTaskId;
    @Autowired
    int taskId;
    @Autowired
    String taskName;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.bt_back_home)
    Button btBackHome;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        // Must run before initData, which reads codeType. It fills the four routed fields from the
        // launching intent's extras.
        ARouter.getInstance().inject(this);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(ActivityViewModel.class);
        viewModel.injectLifecycleProvider(this);

        initData();
        setListener();
    }

    private void initData() {
        if("prize".equals(codeType)){
            tvHeadTitle.setText(getResources().getString(R.string.prize_code));
        }else if("publish".equals(codeType)){
            btBackHome.setText(getResources().getString(R.string.continue_proxy_record));
            tvHeadTitle.setText(getResources().getString(R.string.publish_code));
        }
    }

    private void setListener() {
        llBack.setOnClickListener(this);
        btBackHome.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Shared by the back key and the header back row, so both tell listeners to refresh before
     * closing. Here "publish" maps to "publishScan", which differs from the "publish" event the
     * home button posts.
     */
    private void back(){
        RefreshEvent refreshEvent = new RefreshEvent();
        if("prize".equals(codeType)){
            refreshEvent.setRefreshTyep("prize");
        }else if("publish".equals(codeType)){
            refreshEvent.setRefreshTyep("publishScan");
        }
        EventBus.getDefault().post(new MessageEvent<>(refreshEvent));
        finish();
    }

    @Override
    public void onClick(View v) {
        if(R.id.ll_back == v.getId()){
            back();
        }

        // Only the home-button branch is gated by AntiClickUtils.isFastClick(). The back row above
        // is handled either way, and both checks run on every click.
        if (AntiClickUtils.isFastClick()) {
            if(R.id.bt_back_home == v.getId()){
                if("prize".equals(codeType)) {
                    ARouter.getInstance().build("/mine/MineActivity")
                            .navigation(SuccessActivity.this, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    // Finishing only on arrival keeps this screen open if the
                                    // route never arrives.
                                    finish();
                                }
                            });
                }else if("publish".equals(codeType)){
                    // Removes the per-task folder, e.g. memberTaskId 57 gives
                    // sdcardDir/zex/local/57. It also removes the saved proxy info keyed by
                    // taskId, e.g. taskId 12 gives "proxyInfo12".
                    FileUtil.deleteLocalFile(AppConstants.sdcardDir+ File.separator+"zex"+File.separator+"local"+File.separator+memberTaskId);
                    SPUtils.getInstance().remove("proxyInfo"+taskId);

                    RefreshEvent refreshEvent = new RefreshEvent();
                    refreshEvent.setRefreshTyep("publish");
                    EventBus.getDefault().post(new MessageEvent<>(refreshEvent));

                    ARouter.getInstance().build("/task/TaskDescriptionActivity")
                            .withInt("memberTaskId",memberTaskId)
                            .withInt("taskId",taskId)
                            .withString("taskName",taskName)
                            //是否是代拍任务详情
                            .withBoolean("isProxy",true)
                            .navigation(SuccessActivity.this, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    finish();
                                }
                            });
                }
            }
        }
    }
}
