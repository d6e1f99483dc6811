/*
 * Runs the phone-and-password sign-in screen: it validates the input, requires the agreement box
 * (or a consent popup that ticks it), sends the credentials through UserAuthViewModel and reacts
 * when its login LiveData emits. A successful result is copied into SPUtils preferences, which
 * later steps read back: the token for the device report, the brand request and the task query.
 * With more than one brand the user first picks one in ChangeBrandDialog and the choice is posted
 * to the server; otherwise the result's brandId is stored directly. Both paths end in
 * JumpToMineActivity, which opens MineActivity and finishes this screen on arrival.
 */
package com.renverix.video.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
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
import android.widget.ImageView;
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
 * Handles its own button clicks and implements the brand dialog's listener interface, so brand
 * selection and dismissal come back to this activity.
 */
public class LoginPasswordActivity extends BaseActivity<UserAuthViewModel> implements View.OnClickListener,ChangeBrandDialog.SelectBrandListener {
    private static final String TAG = "LoginPasswordActivity";

    @BindView(R.id.i_agree)
    CheckBox mAgree;
    @BindView(R.id.password_eye)
    ImageView mEditPasswordEye;
    @BindView(R.id.edit_phone)
    EditText mEditPhoneNum;
    @BindView(R.id.edit_password)
    EditText mEditPhonePassword;
    @BindView(R.id.forgot_password)
    TextView mForgotPassword;
    @BindView(R.id.login_default)
    Button mLogin;
    @BindView(R.id.login_code)
    TextView mLoginCode;
    @BindView(R.id.login_company)
    TextView mLoginCompany;
    @BindView(R.id.text_guide)
    TextView mTextViewGuide;
    @BindView(R.id.tv_selectApi)
    TextView tvSelectApi;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    /**
     * Password visibility state for changeTheEye: 1 means masked, 2 means shown. The field starts
     * masked.
     */
    private int flag = 1;
    private CommonPopuWindow mPopupWindow;
    /**
     * The agreement URLs are read once, when the activity object is constructed, and are opened by
     * the clickable spans.
     */
    private String privacyUrl= AppConstants.getPrivacy_policy_url();
    private String userAgreementUrl= AppConstants.getUser_agreement_url();
    private String portrait_agreement_url= AppConstants.getPortrait_agreement_url();
    boolean isChecked;
    /**
     * Filled from the launching route's extras by the ARouter injection in onCreate; initView
     * copies it into the phone field when present.
     */
    String phoneNum;

    /**
     * Holds the last successful login so the later brand choice and the jump to MineActivity can
     * read its brand list and profile fields; both of those require it to be non-null.
     */
    private LoginResBean mLoginResBean;
    /**
     * Read at construction, so it can still hold a token from an earlier session; onBrandSelected
     * reloads it after login has saved the new one.
     */
    private String authToken = SPUtils.getInstance().getString("user_token"); //登录鉴权Token

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstants.showFloating = false;
        setFullWindow();
        setContentView(R.layout.layout_password_login);
        // Injection must run before initView so phoneNum from the route is already set when the
        // phone field is prefilled.
        ARouter.getInstance().inject(this);
        // Binding needs the layout set above; it fills every @BindView field used below.
        ButterKnife.bind(this);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(UserAuthViewModel.class);
        viewModel.injectLifecycleProvider(this);
        initView();
    }

    /**
     * Flips the test/production API flag and persists it under isTestApi so the choice outlives
     * the process; the label names the environment now active.
     */
    private void toggleApiEnvironment(View view) {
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


    //是否显示 切换Api 选项
    private void initSelect() {
        tvSelectApi.setVisibility(View.GONE);
    }



    private void initView() {
        initSelect();
        if (phoneNum != null) {
            mEditPhoneNum.setText(phoneNum);
        }
        tvVersion.setText("版本号 2.0.7");

        // The guide text carries clickable spans, and LinkMovementMethod is what lets the TextView
        // pass taps to them.
        mTextViewGuide.setText(getSpannableString());
        mTextViewGuide.setMovementMethod(LinkMovementMethod.getInstance());

        // The background only mirrors the agreement box; the button stays clickable, and onClick
        // decides between logging in and showing the consent popup.
        if (mAgree.isChecked()) {
            mLogin.setBackground(getDrawable(R.drawable.login_enable_bg));
        } else {
            mLogin.setBackground(getDrawable(R.drawable.login_unable_bg));
        }

        mLogin.setOnClickListener(this);
        mLoginCode.setOnClickListener(this);
        mLoginCompany.setOnClickListener(this);
        mForgotPassword.setOnClickListener(this);
        mEditPasswordEye.setOnClickListener(this);
        mAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mLogin.setBackground(getDrawable(R.drawable.login_enable_bg));
                }else {
                    mLogin.setBackground(getDrawable(R.drawable.login_unable_bg));
                }
            }
        });

        // Returns result code 1 to whichever screen started this one; onActivityResult here treats
        // the same code as a signal to close.
        setResult(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.password_eye://是否展示密码
                changeTheEye();
                break;
            case R.id.login_default://密码登录
                // Checks run in order: empty phone, empty password, phone format, then agreement;
                // each failed check shows a toast and stops without sending anything.
                if (TextUtils.isEmpty(mEditPhoneNum.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(mEditPhonePassword.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (AndroidUtil.isMobileNum(mEditPhoneNum.getText().toString())) {//验证电话号码正确性
                    if (mAgree.isChecked()) {
                        hideInput();
                        startLogin(mEditPhoneNum.getText().toString(), mEditPhonePassword.getText().toString(), AppConstants.getAppid());//按密码登录
                    } else {//弹出弹框
                        showPopupView();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.forgot_password://忘记密码
                // Request codes 3, 1 and 2 are never compared in onActivityResult; only the
                // returned result code matters there.
                ARouter.getInstance().build("/login/LoginForgotPasswordActivity").navigation(this, 3);
                break;
            case R.id.login_code://验证码登录
                // Passes the typed phone and the box state so the code-login screen starts from
                // the same input.
                ARouter.getInstance().build("/login/LoginVerificationCodeActivity")
                        .withString("phoneNum", mEditPhoneNum.getText().toString())
                        .withBoolean("isChecked", mAgree.isChecked())
                        .navigation(this, 1);
                break;
            case R.id.login_company://企业注册
                ARouter.getInstance().build("/login/CompanyUploadInfoActivity").navigation(this, 2);
                break;
        }
    }

    /**
     * Disables the login button, sends the credentials with appid, device uuid and model as JSON,
     * and observes the view model's login LiveData. A non-null result means success and a null one
     * means failure, which re-enables the button.
     */
    private void startLogin(String mobile, String password, String appid) {
        //防止重复点击
        mLogin.setEnabled(false);

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("appid", appid);
        map.put("uuid", AndroidUtil.getUUId(this));

        // Brand and model are joined by a colon, so brand A with model B is sent as "A:B".
        String model = AndroidUtil.getDeviceBrand() + ":" + AndroidUtil.getSystemModel();
        map.put("deviceModel", model);

        String json = new Gson().toJson(map);

        //按密码登陆
        viewModel.loginByPwd(json);

        //监听登录返回的结果
        viewModel.getLoginResBeanMutableLiveData().observe(this, new Observer<LoginResBean>() {
            @Override
            public void onChanged(LoginResBean loginResBean) {
                if (loginResBean != null) {
                    mLoginResBean = loginResBean;
                    // These preference keys are the shared state read later by onLogin,
                    // onBrandSelected and getUnFinishedTaskList.
                    SPUtils.getInstance().put("user_token", loginResBean.getToken());//userToken 保存
                    SPUtils.getInstance().put("id", loginResBean.getId());//id 保存
                    SPUtils.getInstance().put("userId", loginResBean.getUserId());//userId 保存
                    SPUtils.getInstance().put("adminFlag", loginResBean.isAdminFlag()); //管理员标志
                    SPUtils.getInstance().put("mobile", loginResBean.getMobile()); //手机号
                    SPUtils.getInstance().put("openId", loginResBean.getOpenid()); //openId
                    SPUtils.getInstance().put("name", loginResBean.getName()); //姓名
                    SPUtils.getInstance().put("firstLoginFlag", loginResBean.isFirstLoginFlag()); //首次登录
                    SPUtils.getInstance().put("brandWelcomeBgUrl", loginResBean.getBrandWelcomeBgUrl()); //品牌欢迎页背景
                    SPUtils.getInstance().put("brandWelcomeLogoUrl", loginResBean.getBrandWelcomeLogoUrl()); //品牌欢迎页logo

                    // 多个品牌时先选择品牌，否则直接跳转
                    if (loginResBean.getBrandList() != null && loginResBean.getBrandList().size() > 1) {
                        showChangeBrand(mLoginResBean.getBrandList());
                    } else {
                        // Registers the openid as push alias under the type openid_Android; the
                        // callback only logs the outcome.
                        PushAgent.getInstance(mContext).setAlias(loginResBean.getOpenid(), "openid_Android", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                                Log.e(TAG, "set_alias --> " + s);
                            }
                        });
                        SPUtils.getInstance().put("brandId", loginResBean.getBrandId());//brandId 保存
                        JumpToMineActivity();
                    }
                    //埋点
                    TrackingEvent.tracking(mContext, Trakings.app_login_by_password.getEventId(), Trakings.app_login_by_password.getEventName(), loginResBean.getToken(), TAG, "");

                    // Runs in both branches, so the device report is sent before any brand has
                    // been chosen.
                    onLogin();

                } else {
                    // 失败
                    mLogin.setEnabled(true);
                }
            }
        });


    }

    /**
     * Names are collected in list order, so the index the dialog returns maps back to the same
     * position in the brand list in onBrandSelected.
     */
    private void showChangeBrand(ArrayList<BrandListBean> brandListNames) {
        ArrayList<String> mBrandNames = new ArrayList<>();
        for (int i = 0; i < brandListNames.size(); i++) {
            mBrandNames.add(brandListNames.get(i).getBrandName());
        }
        ChangeBrandDialog mChangeBrandDialog = new ChangeBrandDialog(mContext,mBrandNames);
        mChangeBrandDialog.show(getSupportFragmentManager(), "ChangeBrandDialog");

    }

    /**
     * Reports screen size, WebView user agent, device and app version to the login service along
     * with the token just saved. Both response and failure are ignored. It is reached from the
     * LiveData observer, which runs on the main thread that WebView construction needs.
     */
    private void onLogin() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WebView webView = new WebView(mContext);
        String ua = webView.getSettings().getUserAgentString();
        webView.destroy();
        Map<String, Object> map = new HashMap<>();
        map.put("authToken", SPUtils.getInstance().getString("user_token"));
        map.put("appid", AppConstants.getAppid());
        map.put("uuid", AndroidUtil.getUUId(this));
        map.put("webviewUserAgent", ua);
        map.put("screenWidth", dm.widthPixels);
        map.put("screenHeight", dm.heightPixels);
        map.put("deviceName", AndroidUtil.getSystemDevice());
        map.put("deviceModel", AndroidUtil.getSystemModel());
        map.put("osName", "Android_" + AndroidUtil.getDeviceBrand());
        map.put("osVersion", AndroidUtil.getSystemVersion());
        map.put("appName", "android_aishijia");
        map.put("appVersion", AndroidUtil.getVersionName(mContext));

        String requestString = new Gson().toJson(map);
        // The map goes out as a JSON body with a UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestString);
        Call<NewResponBean<Map<String, Object>>> call = ApiService.getApiLogin().onLogin(requestBody);
        call.enqueue(new Callback<NewResponBean<Map<String, Object>>>() {
            @Override
            public void onResponse(Call<NewResponBean<Map<String, Object>>> call, Response<NewResponBean<Map<String, Object>>> response) {

            }

            @Override
            public void onFailure(Call<NewResponBean<Map<String, Object>>> call, Throwable t) {
            }

        });
    }

    private void changeTheEye() {
        if (flag == 1) {//显示密码
            mEditPhonePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mEditPasswordEye.setBackground(getDrawable(R.mipmap.open_eye));
            Editable etable = mEditPhonePassword.getText();
            // Keeps the cursor at the end of the password after the transformation method changes.
            Selection.setSelection(etable, etable.length());
            flag = 2;
        } else {//隐藏密码
            mEditPhonePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mEditPasswordEye.setBackground(getDrawable(R.mipmap.close_eye));
            Editable etable = mEditPhonePassword.getText();
            Selection.setSelection(etable, etable.length());
            flag = 1;
        }
    }

    //关闭当前界面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen started from here that returns result code 1 closes this one too.
        if (resultCode == 1) {
            finish();
        }
    }

    //设置并且显示 协议超链接
    private SpannableString getSpannableString() {
        // Builds the agreement sentence with two brand-colored, non-underlined links that open
        // WebActivity with the user agreement or the privacy policy URL.
        String string = mContext.getString(R.string.privacy_policy);
        SpannableString ss = new SpannableString(string);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/mine/WebActivity").withString("webTitle", mContext.getResources().getString(R.string.user_agreement)).withString("webUrl", userAgreementUrl).navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.text_brand));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickSpan1 = new ClickableSpan() {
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
        };
        // Offsets are character positions in the privacy_policy string with an exclusive end: 10
        // to 15 opens the user agreement and 16 to 21 the privacy policy, so rewording the string
        // means moving them.
        ss.setSpan(clickSpan, 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickSpan1, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    /**
     * Same pattern as getSpannableString, for the portrait agreement: characters 7 to 15 of
     * portrait_policy_agreed link to portrait_agreement_url.
     */
    private SpannableString getPortraitSpannableString() {
        String string = mContext.getString(R.string.portrait_policy_agreed);
        SpannableString ss = new SpannableString(string);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/mine/WebActivity").withString("webTitle", mContext.getResources().getString(R.string.portrait_policy_agreed)).withString("webUrl", portrait_agreement_url).navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mContext, R.color.text_brand));
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(clickSpan, 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    //弹出弹框  同意  和  不同意
    private void showPopupView() {
        // The button stays disabled while the popup is open; outside touches don't dismiss it, so
        // only its two buttons end it.
        mLogin.setEnabled(false);
        hideInput();
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popview_layout_agreement_policy, null);
        AppCompatButton btn_confirm = contentView.findViewById(R.id.btn_confirm);
        btn_confirm.setText(getResources().getString(R.string.agree_login));
        TextView tv_disagree_exit = contentView.findViewById(R.id.tv_disagree_exit);
        tv_disagree_exit.setText(getResources().getString(R.string.disagree));
        TextView tv_guide = contentView.findViewById(R.id.tv_guide);
        tv_guide.setText(getSpannableString());
        tv_guide.setMovementMethod(LinkMovementMethod.getInstance());
        btn_confirm.setOnClickListener(view -> {
            hidPopupView();
            // Ticking the box also fires the check listener, which switches the button background
            // before login starts.
            mAgree.setChecked(true);
            startLogin(mEditPhoneNum.getText().toString(), mEditPhonePassword.getText().toString(), AppConstants.getAppid());
        });

        tv_disagree_exit.setOnClickListener(v -> {
            mLogin.setEnabled(true);
            hidPopupView();
        });

        mPopupWindow = new CommonPopuWindow.Builder(mContext)
                .setView(contentView)
                .setWidthAndHeight(AndroidUtil.dip2px(mContext, 295), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.3f)
                .setAnimationStyle(R.style.popWindow_animation)
                .setOutsideTouchable(false)
                .create();
        // Centered over the decor view, shifted 10 pixels down.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 10);
    }

    private void hidPopupView() {
        // The guard lets this be called when no popup was created or it is already closed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    //获取未完成的任务列表，有则发送第一个任务
    private void getUnFinishedTaskList() {
        // Token, brandId and openId come from preferences, so this must run after login stored
        // them and, with several brands, after onBrandSelected stored the chosen brandId.
        ApiService.getApiTaskMgr().getUnFinishedTaskList(SPUtils.getInstance().getString("user_token"), AppConstants.getAppid(), 1, "null", SPUtils.getInstance().getString("brandId"), SPUtils.getInstance().getString("openId"))
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                        // Nothing is posted when the body is missing, the code is
                        // "login::expired", or the list is null or empty.
                        if (response.body() != null && !"login::expired".equals(response.body().getCode())) {
                            if (response.body().getResponse() != null && !(((List) response.body().getResponse()).size() == 0)) {
                                Gson gson = new Gson();
                                // The untyped response is turned back into JSON and parsed again
                                // with a TypeToken to get typed UnFinishedTaskBean items.
                                String string = gson.toJson(response.body().getResponse());
                                TypeToken<List<UnFinishedTaskBean>> typeToken = new TypeToken<List<UnFinishedTaskBean>>() {
                                };
                                List<UnFinishedTaskBean> mUnFinishedTaskBeans = gson.fromJson(string, typeToken.getType());
                                if (mUnFinishedTaskBeans != null && !(mUnFinishedTaskBeans.size() == 0)) {
                                    MessageEvent<UnFinishedTaskBean> message = new MessageEvent(mUnFinishedTaskBeans.get(0));
                                    // Posted as sticky so a subscriber that registers after this
                                    // call still receives the first task.
                                    EventBus.getDefault().postSticky(message);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBean> call, Throwable t) {
                    }
                });
    }

    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window decor doesn't exist yet, and then there is no
        // keyboard to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onBrandDismiss() {
        // Closing the dialog without a choice re-enables login so the user can try again.
        mLogin.setEnabled(true);
    }

    @Override
    public void onBrandSelected(int brandIndex) {
        // The dialog index selects from the stored login result's brand list; the id is saved as a
        // string before the server is told.
        int brandid = mLoginResBean.getBrandList().get(brandIndex).getBrandId();
        SPUtils.getInstance().put("brandId", String.valueOf(brandid));
        Map<String, Object> params = new HashMap<>();
        params.put("brandId", brandid);
        String requestString = new Gson().toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestString);
        // 使用本次登录保存的Token
        authToken = SPUtils.getInstance().getString("user_token");
        // Sends the chosen brand with the token saved by this login; only a successful body
        // proceeds to MineActivity.
        Call<ResponseBean> call = ApiService.getApiTaskMgr().postSelectedBrand(authToken, requestBody);
        call.enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    JumpToMineActivity();
                }else{
                    mLogin.setEnabled(true);
                    // On an unsuccessful body the toast shows the HTTP status message, not a
                    // server error field.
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

    /**
     * Starts the unfinished-task query without waiting for it, saves the question fields and opens
     * MineActivity with the login result's profile and brand data. It finishes this activity only
     * once navigation arrives. mLoginResBean must already be set.
     */
    private void JumpToMineActivity() {
        getUnFinishedTaskList();
        SPUtils.getInstance().put("questionFlag", mLoginResBean.getQuestionFlag());
        SPUtils.getInstance().put("fillInQuestionUrl", mLoginResBean.getFillInQuestionUrl());
        ARouter.getInstance().build("/mine/MineActivity")
                .withInt("questionFlag", mLoginResBean.getQuestionFlag())
                .withBoolean("firstLoginFlag", mLoginResBean.isFirstLoginFlag())
                .withString("name", mLoginResBean.getName())
                .withString("brandName", mLoginResBean.getBrandName())
                .withString("brandWelcomeBgUrl", mLoginResBean.getBrandWelcomeBgUrl())
                .withString("brandWelcomeLogoUrl", mLoginResBean.getBrandWelcomeLogoUrl())
                .withString("brandWelcomeBgRemark", mLoginResBean.getBrandWelcomeBgRemark())
                .withString("fillInQuestionUrl", mLoginResBean.getFillInQuestionUrl())
                .navigation(mContext, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
    }
}
