/*
 * Shows one of three kinds of QR code, chosen by codeType: "prize", "activity" or "publish". For
 * prize and publish it fetches the code through the view model and then polls whether it has been
 * scanned. The qrCodeLiveData observer loads the image, stores qrCodeId and schedules the first
 * poll; QueryHandler, on the main looper, calls queryCode one second later. Each isScanLiveData
 * result then schedules another poll, closes the screen after 60 results, or opens the success
 * screen. The bottom button acts according to codeType, and pending polls are dropped in
 * onDestroy.
 */
package com.renverix.video.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.RefreshEvent;
import com.renverix.video.model.activity.QrCodeBean;
import com.renverix.video.ui.activity.viewmodel.ActivityViewModel;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.FileUtil;
import com.renverix.video.utils.MessageEvent;
import com.renverix.video.utils.SPUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class ShowCodeActivity extends BaseActivity<ActivityViewModel> implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.iv_code)
    RoundedImageView ivCode;
    @BindView(R.id.tv_code_type)
    TextView tvCodeType;
    @BindView(R.id.tv_code_residue)
    TextView tvCodeResidue;
    @BindView(R.id.bt_back_home)
    Button btBackHome;

    //奖励码 -> prize  活动二维码 -> activity  发布码 -> publish
    @Autowired
    String codeType;
    //二维码地址
    @Autowired
    String qrCodeUrl;
    @Autowired
    int inventoryQty;
    //奖励码id
    @Autowired
    int inventoryId;
    //发布码id
    @Autowired
    int publishId;
    @Autowired
    int memberTaskId;
    @Autowired
    int taskId;
    @Autowired
    String taskName;

    //用于查询是否被扫的二维码id
    private int qrCodeId;
    private QueryHandler queryHandler;
    /**
     * Counts scan results received and is never reset, which puts a cap on the whole polling run.
     */
    private int count;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_code);
        ARouter.getInstance().inject(this);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(ActivityViewModel.class);
        viewModel.injectLifecycleProvider(this);
        initData();
        setListener();
    }

    private void initData() {
        // Created before any getQrCode call, so the qrCodeLiveData observer always has a handler
        // to post to.
        queryHandler = new QueryHandler(this.getMainLooper(), this);
        if ("prize".equals(codeType)) {
            tvHeadTitle.setText(getResources().getString(R.string.prize_code));
            tvCodeType.setText(getResources().getString(R.string.prize_code));
            tvCodeType.setLetterSpacing(0.2f);
            tvCodeResidue.setVisibility(View.VISIBLE);
            // The prize code is requested with inventoryId and type 1; the publish code uses
            // publishId and type 2.
            viewModel.getQrCode(inventoryId, 1);
        } else if ("activity".equals(codeType)) {
            //活动
            Glide.with(this).load(qrCodeUrl)
                    .placeholder(R.mipmap.img_bg)
                    .error(R.mipmap.img_bg)
                    .into(ivCode);
            btBackHome.setText(getResources().getString(R.string.do_back));
            tvHeadTitle.setText(getResources().getString(R.string.activity_code));
            tvCodeType.setText(getResources().getString(R.string.tiktok_code_scanning));
        } else if ("publish".equals(codeType)) {
            btBackHome.setText(getResources().getString(R.string.continue_proxy_record));
            tvHeadTitle.setText(getResources().getString(R.string.publish_code));
            tvCodeType.setText(getResources().getString(R.string.publish_code));
            tvCodeType.setLetterSpacing(0.2f);
            viewModel.getQrCode(publishId, 2);
        }

    }

    private void queryCode() {
        //查询二维码是否被扫
        viewModel.qrCodeIsScan(qrCodeId);
    }

    private void setListener() {
        llBack.setOnClickListener(this);
        btBackHome.setOnClickListener(this);
        //二维码扫描结果，未扫则每秒轮询一次，最多60次
        ((ActivityViewModel) viewModel).isScanLiveData.observe(this, isScanObserver -> {
            // For example, the first result makes count 1. Unscanned results up to count 59 each
            // schedule another poll one second later, and the 60th unscanned result closes the
            // screen.
            count++;
            if (!isScanObserver) {
                if (count < 60) {
                    queryHandler.sendEmptyMessageDelayed(QUERY_QRCODE, 1000);
                } else {
                    finish();
                    queryHandler.removeCallbacksAndMessages(null);
                }
            } else {
                //跳转成功界面
                ARouter.getInstance().build("/activity/SuccessActivity")
                        .withString("codeType", codeType)
                        .withInt("memberTaskId", memberTaskId)
                        .withInt("taskId", taskId)
                        .withString("taskName", taskName).navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
            }
        });
        //获取二维码
        ((ActivityViewModel) viewModel).qrCodeLiveData.observe(this, new Observer<QrCodeBean>() {
            @Override
            public void onChanged(QrCodeBean codeBean) {
                if (codeBean != null) {
                    Glide.with(ShowCodeActivity.this).load(codeBean.getQrCodeUrl())
                            .placeholder(R.mipmap.img_bg)
                            .error(R.mipmap.img_bg)
                            .into(ivCode);
                    // Stored before the poll is scheduled so that queryCode sends this code's id.
                    qrCodeId = codeBean.getId();
                    if("prize".equals(codeType)){
                        // The remaining count comes from the inventoryQty extra, not from the
                        // fetched bean.
                        tvCodeResidue.setText(getString(R.string.residue_num,inventoryQty));
                    }
                    queryHandler.sendEmptyMessageDelayed(QUERY_QRCODE, 1000);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Back always finishes. The fast-click check below still runs, but ll_back matches none of
        // its branches.
        if (v.getId() == R.id.ll_back) {
            finish();
        }
        if (AntiClickUtils.isFastClick()) {
            if (v.getId() == R.id.bt_back_home) {
                if ("prize".equals(codeType)) {
                    //返回{我的}
                    ARouter.getInstance().build("/mine/MineActivity").navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });

                } else if ("activity".equals(codeType)) {
                    finish();
                } else if ("publish".equals(codeType)) {
                    //返回继续代录 删除本地录制缓存，并通知刷新发布页面
                    FileUtil.deleteLocalFile(AppConstants.sdcardDir + File.separator + "zex" + File.separator + "local" + File.separator + memberTaskId);
                    // The key combines "proxyInfo" with taskId; for example, taskId 12 gives
                    // "proxyInfo12".
                    SPUtils.getInstance().remove("proxyInfo" + taskId);
                    RefreshEvent refreshEvent = new RefreshEvent();
                    refreshEvent.setRefreshTyep("publish");
                    // Delivered to current subscribers. ProxyRecordHistoryActivity's handler
                    // ignores this type because it reacts only to "publishScan".
                    EventBus.getDefault().post(new MessageEvent<RefreshEvent>(refreshEvent));
                    //跳转任务描述
                    ARouter.getInstance().build("/task/TaskDescriptionActivity")
                            .withInt("memberTaskId", memberTaskId)
                            .withInt("taskId", taskId)
                            .withString("taskName", taskName)
                            .withBoolean("isProxy", true).navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
                }
            }
        }
    }

    /**
     * The only message code QueryHandler acts on; messages with other codes are ignored.
     */
    private static final int QUERY_QRCODE = 200;

    /**
     * A static class holding only a weak reference, so queued poll messages do not keep the
     * activity alive. If the activity has been collected, the message is dropped.
     */
    private static class QueryHandler extends Handler {
        WeakReference<ShowCodeActivity> weakReferenceActivity;

        public QueryHandler(Looper looper, ShowCodeActivity activity) {
            super(looper);
            this.weakReferenceActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (weakReferenceActivity != null) {
                ShowCodeActivity activity = weakReferenceActivity.get();
                if (activity != null) {
                    if (msg.what == QUERY_QRCODE) {
                        activity.queryCode();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any queued poll so queryCode is not called after destruction. queryHandler is
        // never null here because initData creates it during onCreate.
        queryHandler.removeCallbacksAndMessages(null);
    }
}
