/*
 * Shows a launch screen that decides, one second after creation, where the user goes next. On the
 * first run (no "first_install" value stored) it shows a modal agreement and privacy popup. The
 * popup's confirm button records consent, registers with WeChat, sets up the Umeng and push SDKs
 * and opens the verification-code login. On later runs it goes to the mine screen when a user
 * token is stored, fetching unfinished tasks on the way, or to the login screen when none is
 * stored. The timer hands its decision to SplashHandler as message 200 or 201, and every
 * navigation finishes this activity once the target screen arrives.
 */
package com.renverix.video.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.renverix.video.R;
import com.renverix.video.api.ApiService;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.helper.PushHelper;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.task.UnFinishedTaskBean;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.MessageEvent;
import com.renverix.video.utils.SPUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";

    /**
     * Set to this in onCreate; the popup, spans and SDK calls use it for inflation, resources and
     * colours.
     */
    private Context mContext;

    /**
     * Read when the activity object is constructed; the two clickable spans pass these as webUrl
     * to WebActivity.
     */
    private String userAgreementUrl = AppConstants.getUser_agreement_url();
    private String privacyUrl = AppConstants.getPrivacy_policy_url();

    /**
     * Holds the agreement popup while it is shown; closePopupWindow resets it to null after
     * dismissing.
     */
    private CommonPopuWindow mPopupWindow;
    private SplashHandler splashHandler;

    /**
     * The activity is held weakly, so a queued message does not keep a closed activity in memory;
     * a message arriving after it is collected does nothing.
     */
    private static class SplashHandler extends Handler {
        private WeakReference<SplashActivity> splashActivityWeakReference;

        public SplashHandler(SplashActivity activity) {
            splashActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (splashActivityWeakReference != null) {
                SplashActivity activity = splashActivityWeakReference.get();
                if (activity != null) {
                    // 200 comes from the first-run branch of init and 201 from the returning
                    // branch; any other code is ignored.
                    if (msg.what == 200) {
                        activity.showAgreementAndPolicy();
                    } else if (msg.what == 201) {
                        activity.jumpActivity();
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.transparent));
        mContext = this;
        splashHandler = new SplashHandler(this);
        // A random install identifier is created once; later launches find it stored and leave it
        // unchanged.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("APP_UUID"))) {
            String uuid = UUID.randomUUID().toString();
            SPUtils.getInstance().put("APP_UUID", uuid);
        }
        init();
    }

    public void init() {
        // The one-second delay keeps the splash visible; onDestroy removes this runnable if the
        // activity goes away sooner.
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // first_install is written only by the popup's confirm button, so after a decline
                // this branch is taken again on the next launch.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("first_install"))) {
                    //第一次初始化应用，弹出隐私政策弹窗
                    splashHandler.sendEmptyMessage(200);
                } else {
                    splashHandler.sendEmptyMessage(201);
                }

            }
        }, 1000);
    }

    private void jumpActivity() {
        // Any non-empty stored token counts as logged in; it is not checked with the server here.
        if (SPUtils.getInstance().getString("user_token").length() != 0) {
            // The task request runs asynchronously and is not awaited; its result is handed on
            // only through the sticky event, after navigation has already started.
            getUnFinishedTaskList();
            ARouter.getInstance().build("/mine/MineActivity").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    // Finishing on arrival, not before navigating, keeps the splash until the
                    // route resolves and removes it from the back stack.
                    finish();
                }
            });
            //推送绑定账号
            PushAgent.getInstance(mContext).addAlias(SPUtils.getInstance().getString("openId"), "openid_Android", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    // The callback only logs the message, whether or not the alias was added.
                    Log.e(TAG, "add_alias --> " + message);
                }
            });
        } else {
            ARouter.getInstance().build("/login/LoginVerificationCodeActivity").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }
            });
        }
    }

    private void getUnFinishedTaskList() {
        // Asks for page 1 of unfinished tasks using the stored token, brand id and open id; a
        // failure is ignored, so no event is posted.
        ApiService.getApiTaskMgr()
                .getUnFinishedTaskList(SPUtils.getInstance().getString("user_token"),
                        AppConstants.getAppid(), 1, "null", SPUtils.getInstance().getString("brandId"),
                        SPUtils.getInstance().getString("openId"))
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        //存在未完成的任务时，发送第一个任务的粘性事件
                        if (response.body() != null && !"login::expired".equals(response.body().getCode())
                                && response.body().getResponse() != null && ((List) response.body().getResponse()).size() != 0) {
                            Gson gson = new Gson();
                            // The payload arrives untyped, so it is written back to JSON and
                            // parsed as a list of UnFinishedTaskBean; the size check above ensures
                            // get(0) exists.
                            List<UnFinishedTaskBean> list = gson.fromJson(gson.toJson(response.body().getResponse()), new TypeToken<List<UnFinishedTaskBean>>() {
                            }.getType());
                            // A sticky event stays in EventBus and is delivered to subscribers
                            // that register even after this post, so its timing against navigation
                            // does not matter.
                            EventBus.getDefault().postSticky(new MessageEvent<UnFinishedTaskBean>(list.get(0)));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable throwable) {

                    }
                });
    }

    private void showAgreementAndPolicy() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.popview_layout_agreement_policy, null);
        AppCompatButton btn_confirm = popView.findViewById(R.id.btn_confirm);
        TextView tv_disagree_exit = popView.findViewById(R.id.tv_disagree_exit);
        TextView tv_guide = popView.findViewById(R.id.tv_guide);
        // LinkMovementMethod is needed for the clickable spans in the guide text to receive taps.
        tv_guide.setText(getSpannableString());
        tv_guide.setMovementMethod(LinkMovementMethod.getInstance());

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
                //记录应用已经不是第一次打开
                SPUtils.getInstance().put("first_install", "install");
                //记录用户已经同意了用户协议和隐私政策
                SPUtils.getInstance().put("is_user_agreed", true);
                // Consent is saved before this call because initUMSdk checks that flag and would
                // skip all SDK setup without it.
                initUMSdk();
                ARouter.getInstance().build("/login/LoginVerificationCodeActivity").navigation(SplashActivity.this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
            }
        });

        tv_disagree_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
                // Declining saves nothing, so the next launch shows the popup again.
                finish();
            }
        });

        // Width is 295 dp converted to pixels by AndroidUtil.dip2px, and height follows the
        // content.
        mPopupWindow = new CommonPopuWindow.Builder(mContext)
                .setView(popView)
                .setWidthAndHeight(AndroidUtil.dip2px(mContext, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                .setOutsideTouchable(false)
                .create();
        // Centred on the window's decor view with a y offset of 10 pixels.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
    }

    private SpannableString getSpannableString() {
        String guideText = mContext.getString(R.string.agreement_policy_guide);
        SpannableString sp = new SpannableString(guideText);
        //用户服务协议
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // navigation with request code 0 starts WebActivity for a result, which reaches
                // onActivityResult.
                ARouter.getInstance()
                        .build("/mine/WebActivity")
                        .withString("webTitle", mContext.getResources().getString(R.string.user_agreement))
                        .withString("webUrl", userAgreementUrl).navigation(SplashActivity.this, 0);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.edit_color));
                ds.setUnderlineText(false);
            }
        };

        //隐私政策
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/mine/WebActivity")
                        .withString("webTitle", mContext.getResources().getString(R.string.jump_privacy_policy))
                        .withString("webUrl", privacyUrl).navigation(SplashActivity.this, 0);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.edit_color));
                ds.setUnderlineText(false);
            }
        };
        // Offsets are character positions in agreement_policy_guide, end exclusive: 9 to 15 spans
        // characters 9 through 14, and 16 to 22 spans 16 through 21. If that string becomes
        // shorter than 22 characters, setSpan throws.
        sp.setSpan(clickableSpan, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(clickableSpan2, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public void closePopupWindow() {
        // The null check and reset make repeated calls harmless: after the first dismiss, later
        // calls do nothing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        closePopupWindow();
        super.onDestroy();
        if (splashHandler != null) {
            // Passing null removes both the pending delayed runnable and any queued 200 or 201
            // message, so no routing or popup happens after destruction.
            splashHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK from a started activity, the popup still showing is closed and a new one
        // is built and shown in its place.
        if (resultCode == Activity.RESULT_OK) {
            closePopupWindow();
            showAgreementAndPolicy();
        }
    }

    private void initUMSdk() {
        // On the only shown caller, the confirm button, the flag was set just before, so this
        // check passes on that path.
        if (SPUtils.getInstance().getBoolean("is_user_agreed")) {
            //第三方微信平台注册
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
            wxapi.registerApp("WECHAT_APP_ID");
            //Please change log status to false when build release package
            UMConfigure.setLogEnabled(true);
            PushHelper.preInit(this);
            //在主进程中
            initPushSDK();
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
    }

    private void initPushSDK() {
        //只有在主进程中初始化
        if (PushHelper.isMainProcess(this)) {
            // PushHelper.init runs on a new thread with the application context, so it does not
            // block the UI thread or hold this activity.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.init(getApplicationContext());
                }
            }).start();
        }
    }
}
