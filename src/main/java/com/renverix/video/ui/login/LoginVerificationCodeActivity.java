/*
 * Signs a user in with a phone number and an SMS code. The screen checks the input, asks the view
 * model to send a code and shows its countdown, then posts the login JSON and reacts to the
 * LoginResBean the view model publishes. Code 1401 routes to a brand scan screen. Any other result
 * is saved to SPUtils and then either opens a brand-choice dialog (more than one brand) or sets
 * the push alias and routes to the mine screen. mLoginResBean is the state that the brand
 * callbacks and JumpToMineActivity read. The login button stays disabled while a request or dialog
 * is pending and is re-enabled on a null result, a failure, a dismissal or a refusal.
 */
package com.renverix.video.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.renverix.video.R;
import com.renverix.video.api.ApiService;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.constants.TrackingEvent;
import com.renverix.video.constants.Trakings;
import com.renverix.video.model.BrandListBean;
import com.renverix.video.model.LoginResBean;
import com.renverix.video.model.NewResponBean;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.task.UnFinishedTaskBean;
import com.renverix.video.ui.login.viewmodel.UserAuthViewModel;
import com.renverix.video.ui.mine.ChangeBrandDialog;
import com.renverix.video.ui.view.CommonPopuWindow;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.MessageEvent;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks for the send-code, login, company and password views itself, and receives the
 * brand dialog's selection and dismissal callbacks through SelectBrandListener.
 */
public class LoginVerificationCodeActivity extends BaseActivity<UserAuthViewModel> implements View.OnClickListener, ChangeBrandDialog.SelectBrandListener {
    private static final String TAG = "LoginVerificationCode";
    @BindView(R.id.edit_phone)
    EditText mEditPhoneNum;
    @BindView(R.id.send_code)
    TextView mSendCode;
    @BindView(R.id.edit_code)
    EditText mEditPhoneCode;
    @BindView(R.id.login_default)
    Button mLogin;

    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.i_agree)
    CheckBox mAgree;
    @BindView(R.id.login_company)
    TextView mLoginCompany;
    @BindView(R.id.tv_selectApi)
    TextView tvSelectApi;

    @BindView(R.id.text_guide)
    TextView mTextViewGuide;
    @BindView(R.id.login_password)
    TextView mLoginPassword;//密码登录
    @BindView(R.id.no_message_code)
    TextView tvNoMessageCode;
    /**
     * Filled from the launching intent's extras when ARouter inject runs in onCreate; initView
     * copies phoneNum into the phone field when it is non-null.
     */
    String phoneNum;
    boolean isChecked;

    private String privacyUrl = AppConstants.getPrivacy_policy_url();
    private String userAgreementUrl = AppConstants.getUser_agreement_url();
    private String portrait_agreement_url = AppConstants.getPortrait_agreement_url();

    /**
     * Read once when the activity is constructed, so it can hold a token from before this login;
     * onBrandSelected reads it again from SPUtils before using it.
     */
    private String authToken = SPUtils.getInstance().getString("user_token");
    /**
     * Set only for a non-1401 login result; onBrandSelected and JumpToMineActivity dereference it,
     * so they must only run after that assignment.
     */
    private LoginResBean mLoginResBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstants.showFloating = false;
        setFullWindow();
        setContentView(R.layout.layout_verification_code_login);
        // Must come before initView, which reads the phoneNum that this injection fills in.
        ARouter.getInstance().inject(this);
        // Binding has to follow setContentView so the @BindView lookups find the inflated views.
        ButterKnife.bind(this);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(UserAuthViewModel.class);
        viewModel.injectLifecycleProvider(LoginVerificationCodeActivity.this);
        initView();
    }

    @Override
    protected void onDestroy() {
        viewModel.cancelTimerCountDown();
        super.onDestroy();
    }

    /**
     * Flips the test/production flag, saves it under "isTestApi" in SPUtils alongside the
     * in-memory value, and updates the label to name the environment now in use.
     */
    private void switchApiEnvironment(View view) {
        if (AppConstants.getTestApi()) {
            AppConstants.setTestApi(false);
            SPUtils.getInstance().put("isTestApi", false);
            tvSelectApi.setText("切换Api_当前正式环境");
        } else {
            AppConstants.setTestApi(true);
            SPUtils.getInstance().put("isTestApi", true);
            tvSelectApi.setText("切换Api_当前测试环境");
        }
    }

    private void initSelect() {
        // The API switch label is always hidden on this screen.
        tvSelectApi.setVisibility(View.GONE);
    }

    private void initView() {
        initSelect();
        if (phoneNum != null) {
            mEditPhoneNum.setText(phoneNum);
        }
        tvVersion.setText("版本号 " + "2.0.7");
        // The checkbox only changes the button's background; the button stays clickable, so an
        // unchecked box leads to the agreement popup rather than a blocked tap.
        if (mAgree.isChecked()) {
            mLogin.setBackground(getDrawable(R.drawable.login_enable_bg));
        } else {
            mLogin.setBackground(getDrawable(R.drawable.login_unable_bg));
        }
        mTextViewGuide.setText(getSpannableString());
        tvNoMessageCode.setText(getNoMessageNodeSpannableString());
        // Without LinkMovementMethod, the ClickableSpan ranges in both texts would not receive
        // taps.
        tvNoMessageCode.setMovementMethod(LinkMovementMethod.getInstance());
        mTextViewGuide.setMovementMethod(LinkMovementMethod.getInstance());
        mLogin.setOnClickListener(this);//登录
        mSendCode.setOnClickListener(this);
        mLoginCompany.setOnClickListener(this);
        mLoginPassword.setOnClickListener(this);
        mAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mLogin.setBackground(getDrawable(R.drawable.login_enable_bg));
                } else {
                    mLogin.setBackground(getDrawable(R.drawable.login_unable_bg));
                }
            }
        });
        // Sets result code 1 up front, so the caller gets 1 whenever this screen finishes, unless
        // the result is set again later.
        setResult(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_code://获取验证码
                getMobileCode(mEditPhoneNum.getText().toString());
                break;
            case R.id.login_default://登录
                // Checks run in order: empty phone, then empty code, then the agreement box. Only
                // when all three pass does the login start directly; an unchecked box opens the
                // popup, which can start the same login.
                if (TextUtils.isEmpty(mEditPhoneNum.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "手机号码不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mEditPhoneCode.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (!mAgree.isChecked()) {
                        showPopupView();
                    } else {
                        hideInput();
                        loginByCode(mEditPhoneNum.getText().toString(), mEditPhoneCode.getText().toString(), AppConstants.getAppid());
                    }
                }
                break;
            case R.id.login_company://登录企业信息
                // Request code 2 is not handled in onActivityResult, so this screen stays open
                // when the company screen returns.
                ARouter.getInstance().build("/login/CompanyUploadInfoActivity").navigation(LoginVerificationCodeActivity.this, 2);
                break;
            case R.id.login_password:
                // Passes the typed phone and the agreement state on; request code 1 makes
                // onActivityResult close this screen when the password screen returns.
                ARouter.getInstance().build("/login/LoginPasswordActivity").withString("phoneNum", mEditPhoneNum.getText().toString()).withBoolean("isChecked", mAgree.isChecked()).navigation(LoginVerificationCodeActivity.this, 1);
                break;
            default:
                break;
        }
    }

    private void getMobileCode(String mobile) {
        // A null or empty number gets the "empty" toast; a non-empty one must pass
        // AndroidUtil.isMobileNum before a code is requested.
        if (mobile == null || mobile.equals("")) {
            Toast.makeText(getApplicationContext(), "手机号码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (AndroidUtil.isMobileNum(mobile)) {
                startSendCode(mobile);
            } else {
                Toast.makeText(getApplicationContext(), "手机号码格式不正确", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs 60 seconds with one tick per second; integer division drops the fraction, so 42,300 ms
     * left shows as 42 seconds.
     */
    private CountDownTimer timer = new CountDownTimer(60000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            mSendCode.setText(millisUntilFinished / 1000 + "秒后可重发");
        }

        @Override
        public void onFinish() {
            mSendCode.setText("获取验证码");
        }
    };

    private void startSendCode(String mobile) {
        // The request goes through the view model, and the label follows its elapsed-time
        // LiveData. A value of 0 or less re-enables the view and restores the prompt; for example,
        // 30 keeps it disabled and shows 30 seconds.
        viewModel.requireSendMobileCode(mobile);
        ((UserAuthViewModel) viewModel).getmElapsedTime().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                if (aLong <= 0) {
                    mSendCode.setEnabled(true);
                    mSendCode.setText("获取验证码");
                } else {
                    mSendCode.setEnabled(false);
                    mSendCode.setText(aLong + "秒后可重发");
                }
            }
        });
    }

    private void loginByCode(String mobile, String msgCode, String appid) {
        // The button is disabled before the request so repeated taps cannot send it again; it is
        // re-enabled only on a null result here, or later by the brand dialog's dismissal or
        // failure paths.
        mLogin.setEnabled(false);
        Map<String, Object> loginParamsMap = new HashMap<>();
        loginParamsMap.put("mobile", mobile);
        loginParamsMap.put("msgCode", msgCode);
        loginParamsMap.put("appid", appid);
        loginParamsMap.put("uuid", AndroidUtil.getUUId(this));
        // deviceModel is sent as "brand:model", built from the two AndroidUtil values.
        loginParamsMap.put("deviceModel", AndroidUtil.getDeviceBrand() + ":" + AndroidUtil.getSystemModel());

        String jsonStr = new Gson().toJson(loginParamsMap);
        viewModel.loginByMobileAuthCode(jsonStr);
        ((UserAuthViewModel) viewModel).getLoginResBeanMutableLiveData().removeObservers(this);
        ((UserAuthViewModel) viewModel).getLoginResBeanMutableLiveData().observe(this, new Observer<LoginResBean>() {
            @Override
            public void onChanged(LoginResBean loginResBean) {
                // A null LoginResBean is treated as a failed login; nothing is stored and the
                // button becomes usable again.
                if (loginResBean != null) {
                    if ("1401".equals(loginResBean.getCode())) {
                        // 1401: 跳转品牌扫码页面
                        ARouter.getInstance().build("/login/CompanyBrandScanActivity").withString("mobileName", mobile).navigation(getApplicationContext(), new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                finish();
                            }
                        });
                    } else {
                        // Every field is stored before branching so that the brand dialog
                        // callbacks and JumpToMineActivity can read them afterwards.
                        mLoginResBean = loginResBean;
                        //存储信息
                        SPUtils.getInstance().put("user_token", loginResBean.getToken());
                        SPUtils.getInstance().put("id", loginResBean.getId());
                        SPUtils.getInstance().put("userId", loginResBean.getUserId());
                        SPUtils.getInstance().put("adminFlag", loginResBean.isAdminFlag());
                        SPUtils.getInstance().put("mobile", loginResBean.getMobile());
                        SPUtils.getInstance().put("openId", loginResBean.getOpenid());
                        SPUtils.getInstance().put("name", loginResBean.getName());
                        SPUtils.getInstance().put("firstLoginFlag", loginResBean.isFirstLoginFlag());
                        SPUtils.getInstance().put("brandWelcomeBgUrl", loginResBean.getBrandWelcomeBgUrl());
                        SPUtils.getInstance().put("brandWelcomeLogoUrl", loginResBean.getBrandWelcomeLogoUrl());
                        // 品牌选择弹窗
                        if (loginResBean.getBrandList() != null && loginResBean.getBrandList().size() > 1) {
                            showChangeBrand(mLoginResBean.getBrandList());
                        } else {
                            //设置别名，方便推送的时候通过openid进行单播
                            PushAgent mPushAgent = PushAgent.getInstance(mContext);
                            mPushAgent.setAlias(loginResBean.getOpenid(), "openid_Android", new UTrack.ICallBack() {
                                @Override
                                public void onMessage(boolean isSuccess, String message) {
                                    Log.e(TAG, "set_alias --> " + message);
                                }
                            });
                            SPUtils.getInstance().put("brandId", loginResBean.getBrandId());
                            //点击直接 跳转至我的页面
                            JumpToMineActivity();
                        }
                        //登录成功后新增app_login_by_sms_code事件;
                        TrackingEvent.tracking(mContext, Trakings.app_login_by_sms_code.getEventId(), Trakings.app_login_by_sms_code.getEventName(), loginResBean.getToken(), "LoginVerificationCode", "");
                        onLogin();
                    }
                } else {
                    mLogin.setEnabled(true);
                }
            }
        });
    }

    //切换品牌
    private void showChangeBrand(ArrayList<BrandListBean> brandListNames) {
        // The dialog receives names only, so the position it reports maps back into
        // mLoginResBean's brand list by index; both lists must keep the same order.
        ArrayList<String> stringList = new ArrayList<>();
        for (int i = 0; i < brandListNames.size(); i++) {
            stringList.add(brandListNames.get(i).getBrandName());
        }
        ChangeBrandDialog changeBrandDialog = new ChangeBrandDialog(mContext, stringList);
        changeBrandDialog.show(getSupportFragmentManager(), "ChangeBrandDialog");
    }

    private void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window has a decor view, in which case there is no
        // keyboard to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 登录后上报设备信息
     */
    private void onLogin() {
        // Gathers the screen size in pixels, the WebView user agent, device and app details, and
        // the token, then posts them as JSON; both the response and any failure are ignored.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        WebView webView = new WebView(mContext);
        String userAgent = webView.getSettings().getUserAgentString();
        webView.destroy();

        Map<String, Object> map = new HashMap<>();
        // loginByCode saves the new token just before calling this, so the report carries the
        // token of the current login.
        map.put("authToken", SPUtils.getInstance().getString("user_token"));
        map.put("appid", AppConstants.getAppid());
        map.put("uuid", AndroidUtil.getUUId(LoginVerificationCodeActivity.this));
        map.put("webviewUserAgent", userAgent);
        map.put("screenWidth", screenWidth);
        map.put("screenHeight", screenHeight);
        map.put("deviceName", AndroidUtil.getSystemDevice());
        map.put("deviceModel", AndroidUtil.getSystemModel());
        map.put("osName", "Android_" + AndroidUtil.getDeviceBrand());
        map.put("osVersion", AndroidUtil.getSystemVersion());
        map.put("appName", "android_" + "aishijia");
        map.put("appVersion", AndroidUtil.getVersionName(mContext));

        Gson gson = new Gson();
        String json = gson.toJson(map);
        MediaType requestBody_json = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(requestBody_json, json);

        ApiService.getApiLogin().onLogin(requestBody).enqueue(new Callback<NewResponBean<Map<String, Object>>>() {
            @Override
            public void onResponse(Call<NewResponBean<Map<String, Object>>> call, Response<NewResponBean<Map<String, Object>>> response) {

            }

            @Override
            public void onFailure(Call<NewResponBean<Map<String, Object>>> call, Throwable t) {

            }
        });
    }

    //登录跳转页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 (password login) closes this screen whatever the result code is; other
        // request codes leave it open.
        if (requestCode == 1) {
            finish();
        }
    }

    /**
     * Makes two fixed character ranges of the privacy_policy string clickable: [10,16) opens the
     * user agreement page and [16,22) opens the privacy page. If the string's text changes, these
     * offsets must change with it, and an end offset past the string's length makes setSpan throw.
     */
    private SpannableString getSpannableString() {
        String guide = mContext.getString(R.string.privacy_policy);
        SpannableString text = new SpannableString(guide);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/mine/WebActivity").withString("webTitle", mContext.getResources().getString(R.string.user_agreement)).withString("webUrl", userAgreementUrl).navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the links in the brand color and turns off the default underline.
                ds.setColor(ContextCompat.getColor(mContext, R.color.text_brand));
                ds.setUnderlineText(false);     //是否添加下划线
            }
        }, 10, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/mine/WebActivity").withString("webTitle", mContext.getResources().getString(R.string.jump_privacy_policy)).withString("webUrl", privacyUrl).navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.text_brand));
                ds.setUnderlineText(false);
            }
        }, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * Makes the range [7,16) of portrait_policy_agreed open the portrait agreement page; the same
     * offset rule applies.
     */
    private SpannableString getPortraitSpannableString() {
        String guide = mContext.getString(R.string.portrait_policy_agreed);
        SpannableString text = new SpannableString(guide);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/mine/WebActivity").withString("webTitle", mContext.getResources().getString(R.string.portrait_policy_agreed)).withString("webUrl", portrait_agreement_url).navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.text_brand));
                ds.setUnderlineText(false);     //是否添加下划线
            }
        }, 7, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * Makes the range [12,16) of no_message_code open password login with request code 1, the same
     * route and extras as the password button.
     */
    private SpannableString getNoMessageNodeSpannableString() {
        final String test = mContext.getString(R.string.no_message_code);
        SpannableString text = new SpannableString(test);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/login/LoginPasswordActivity").withString("phoneNum", mEditPhoneNum.getText().toString()).withBoolean("isChecked", mAgree.isChecked()).navigation((Activity) mContext, 1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.text_brand));
                // Unlike the agreement links, this one is underlined and drawn bold.
                ds.setUnderlineText(true);     //是否添加下划线
                ds.setFakeBoldText(true);     //加粗
            }
        }, 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    private CommonPopuWindow mPopupWindow;
    /**
     * Shows the agreement popup with the login button disabled. Agreeing checks the box, which
     * updates the background through its listener, and then starts the same login; refusing
     * re-enables the button. Outside touches do not close the popup.
     */
    private void showPopupView() {
        mLogin.setEnabled(false);
        hideInput();
        View mPopView = LayoutInflater.from(mContext).inflate(R.layout.popview_layout_agreement_policy, null);
        AppCompatButton btnConfirm = mPopView.findViewById(R.id.btn_confirm);
        btnConfirm.setText(getResources().getString(R.string.agree_login));
        TextView tvDisagree = mPopView.findViewById(R.id.tv_disagree_exit);
        tvDisagree.setText(getResources().getString(R.string.disagree));
        TextView tvGuide = mPopView.findViewById(R.id.tv_guide);
        tvGuide.setText(getSpannableString());
        tvGuide.setMovementMethod(LinkMovementMethod.getInstance());
        //确定按钮
        btnConfirm.setOnClickListener(view -> {
            hidPopupView();
            //隐私协议勾选框默认由未选中置为选中;
            mAgree.setChecked(true);
            loginByCode(mEditPhoneNum.getText().toString(), mEditPhoneCode.getText().toString(), AppConstants.getAppid());
        });
        //不同意按钮
        tvDisagree.setOnClickListener(view -> {
            mLogin.setEnabled(true);
            hidPopupView();
        });

        mPopupWindow = new CommonPopuWindow.Builder(mContext)
                .setView(mPopView)
                .setWidthAndHeight(AndroidUtil.dip2px(mContext, 295.f), ViewGroup.LayoutParams.WRAP_CONTENT)
                //控制背景灰色的程度
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                //是否可关闭背景，点击外面时作用
                .setOutsideTouchable(false)
                .create();
        // Centered on the window's decor view and shifted 10 pixels down.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
    }

    private void hidPopupView() {
        // The reference is cleared after dismissing, so a second call does nothing.
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /**
     * Fetches unfinished tasks using the token, brandId and openId saved in SPUtils. The first
     * task is posted as a sticky EventBus event, so a subscriber that registers later still
     * receives it. A failure is ignored.
     */
    private void getUnFinishedTaskList() {
        ApiService.getApiTaskMgr().getUnFinishedTaskList(SPUtils.getInstance().getString("user_token"),
                AppConstants.getAppid(), 1, "null", SPUtils.getInstance().getString("brandId"),
                SPUtils.getInstance().getString("openId")).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // A null body or the "login::expired" code skips everything; an empty response
                // list is skipped too.
                if (response.body() != null && !"login::expired".equals((response.body().getCode()))) {
                    if (response.body().getResponse() != null && ((List) (response.body().getResponse())).size() != 0) {
                        Gson gson = new Gson();
                        // The untyped response is re-serialized and parsed again so that it
                        // becomes a list of UnFinishedTaskBean.
                        String jsonStr = gson.toJson(response.body().getResponse());

                        // The anonymous TypeToken subclass keeps the generic element type, which
                        // Gson needs to build UnFinishedTaskBean items.
                        Type listType = new TypeToken<List<UnFinishedTaskBean>>() {
                        }.getType();
                        List<UnFinishedTaskBean> unFinishedTaskListBean = gson.fromJson(jsonStr, listType);

                        if (unFinishedTaskListBean != null && unFinishedTaskListBean.size() != 0) {
                            EventBus.getDefault().postSticky(new MessageEvent<UnFinishedTaskBean>(unFinishedTaskListBean.get(0)));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {}
        });
    }

    @Override
    public void onBrandDismiss() {
        // Closing the brand dialog without a choice lets the user try logging in again.
        mLogin.setEnabled(true);
    }

    //品牌
    @Override
    public void onBrandSelected(int position) {
        // The position indexes the brand list in the same order as the names given to the dialog.
        int selectBrandId = mLoginResBean.getBrandList().get(position).getBrandId();

        // Stored as a String; getUnFinishedTaskList reads it back with getString.
        SPUtils.getInstance().put("brandId", String.valueOf(selectBrandId));

        Map<String, Object> map = new HashMap<>();
        map.put("brandId", selectBrandId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        MediaType requestBody_json = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBodyJson = RequestBody.create(requestBody_json, json);
        // 使用登录后保存的最新token
        authToken = SPUtils.getInstance().getString("user_token");
        ApiService.getApiTaskMgr().postSelectedBrand(authToken, requestBodyJson).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                // On success the flow continues to the mine screen; otherwise the button is
                // re-enabled and Response.message(), the HTTP status text rather than a body
                // field, is shown.
                if (response.body() != null && response.body().isSuccess()) {
                    JumpToMineActivity();
                } else {
                    mLogin.setEnabled(true);
                    ToastUtils.showLong(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                mLogin.setEnabled(true);
                ToastUtils.showLong(t.getMessage());
            }
        });
    }

    private void JumpToMineActivity() {
        // The task fetch is started and not awaited. The question flag and URL are saved, the
        // welcome and brand values are passed as extras, and this screen finishes only when
        // navigation arrives.
        getUnFinishedTaskList();
        SPUtils.getInstance().put("questionFlag", mLoginResBean.getQuestionFlag());
        SPUtils.getInstance().put("fillInQuestionUrl", mLoginResBean.getFillInQuestionUrl());
        ARouter.getInstance().build("/mine/MineActivity").withInt("questionFlag", mLoginResBean.getQuestionFlag()).withBoolean("firstLoginFlag", mLoginResBean.isFirstLoginFlag()).withString("name", mLoginResBean.getName()).withString("brandName", mLoginResBean.getBrandName()).withString("brandWelcomeBgUrl", mLoginResBean.getBrandWelcomeBgUrl()).withString("brandWelcomeLogoUrl", mLoginResBean.getBrandWelcomeLogoUrl()).withString("brandWelcomeBgRemark", mLoginResBean.getBrandWelcomeBgRemark()).withString("fillInQuestionUrl", mLoginResBean.getFillInQuestionUrl()).navigation(mContext, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }
        });
    }
}
