/*
 * Collects a tiktok number and, depending on tiktokType taken from the launch intent, either
 * checks it against the scanned brand data and routes onward, or binds it straight to the account.
 * A click on the next-step button disables it and starts a view-model request. The LiveData
 * observers set up in setObserve re-enable the button and decide what happens next. A type-0
 * result opens one of three ARouter screens or registers at once; a bind result posts an EventBus
 * event and closes the screen. Type 1 makes binding compulsory: back is hidden and blocked, and
 * only logging out leaves.
 */
package com.renverix.video.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.ScanKeyBean;
import com.renverix.video.model.TiktokBindingEvent;
import com.renverix.video.ui.login.viewmodel.UserAuthViewModel;
import com.renverix.video.ui.mine.ModalDialog;
import com.renverix.video.utils.ActivityManager;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.MessageEvent;
import com.renverix.video.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TiktokBindingActivity
        extends BaseActivity<UserAuthViewModel> implements View.OnClickListener {
    /**
     * Filled from intent extras by ARouter injection in onCreate. tiktokType 0 runs the
     * check-and-register flow; 1 and 2 bind directly, and 1 also hides back and blocks the back
     * key.
     */
    String mobile;
    String codeKey;
    ScanKeyBean scanKeyBeanTemp;
    int tiktokType;

    @BindView(R.id.bt_next_step)
    Button btNextStep;
    @BindView(R.id.edit_tiktok_number)
    EditText editTiktokNumber;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.ll_head_exit_login)
    LinearLayout llHeadExitLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullWindow();
        setContentView(R.layout.activity_tiktok_binding);

        // Must run before any of these fields is read, because it copies mobile, codeKey,
        // scanKeyBean and tiktokType from the intent; the tiktokType test below depends on it.
        ARouter.getInstance().inject(this);
        viewModel = AppViewModelFactory.getInstance(getApplication())
                .create(UserAuthViewModel.class);
        viewModel.injectLifecycleProvider(this);

        btNextStep.setOnClickListener(this);
        // With type 1 the back entry is swapped for a logout entry. llBack still gets a listener
        // below but stays hidden.
        if (tiktokType == 1) {
            llBack.setVisibility(View.GONE);
            llHeadExitLogin.setVisibility(View.VISIBLE);
            llHeadExitLogin.setOnClickListener(this);
        }
        llBack.setOnClickListener(this);
        tvHeadTitle.setText(getResources().getString(R.string.verify_tiktok));

        setObserve();
    }

    private void setObserve() {
        // Result of determineTiktokCode. The scan flags are copied onto the returned bean from the
        // bean passed in through the intent. They pick the route in priority order: POI binding,
        // then characters, then brand entry when no member name came back, else direct
        // registration. Example: bindPoiFlag false and charactersFlag true opens
        // CompanyBrandCharactersActivity even when memberName is set.
        viewModel.determineTiktokCodeLiveData.observe(this, bean -> {
            // Re-enabled here because onClick disabled it before the request. A null bean leaves
            // the user on this screen to retry.
            btNextStep.setEnabled(true);
            if (bean != null) {
                bean.setBrandFlag(scanKeyBeanTemp.isBrandFlag());
                bean.setBindPoiFlag(scanKeyBeanTemp.isBindPoiFlag());
                bean.setCharactersFlag(scanKeyBeanTemp.isCharactersFlag());
                if (bean.isBindPoiFlag()) {
                    // Unlike the other routes, this one also forwards charactersFlag.
                    ARouter.getInstance().build("/login/CompanyBrandPoiActivity")
                            .withInt("brandId", bean.getBrandId())
                            .withString("brandName", bean.getBrandName())
                            .withString("logo", bean.getLogo())
                            .withBoolean("brandFlag", bean.isBrandFlag())
                            .withString("mobile", mobile)
                            .withString("codeKey", codeKey)
                            .withString("memberName", bean.getMemberName())
                            .withString("tiktokCode", editTiktokNumber.getText().toString())
                            .withBoolean("charactersFlag", bean.isCharactersFlag())
                            .navigation(this);
                } else if (bean.isCharactersFlag()) {
                    ARouter.getInstance().build("/login/CompanyBrandCharactersActivity")
                            .withInt("brandId", bean.getBrandId())
                            .withString("brandName", bean.getBrandName())
                            .withString("logo", bean.getLogo())
                            .withBoolean("brandFlag", bean.isBrandFlag())
                            .withString("mobile", mobile)
                            .withString("codeKey", codeKey)
                            .withString("memberName", bean.getMemberName())
                            .withString("tiktokCode", editTiktokNumber.getText().toString())
                            .navigation(this);
                } else if (TextUtils.isEmpty(bean.getMemberName())) {
                    // No brandId or memberName is passed here, since memberName is empty on this
                    // branch.
                    ARouter.getInstance().build("/login/CompanyBrandEnterActivity")
                            .withString("brandName", bean.getBrandName())
                            .withString("logo", bean.getLogo())
                            .withBoolean("brandFlag", bean.isBrandFlag())
                            .withString("mobile", mobile)
                            .withString("codeKey", codeKey)
                            .withString("tiktokCode", editTiktokNumber.getText().toString())
                            .navigation(this);
                } else {
                    // Member already known: register directly
                    Gson gson = new Gson();
                    // The register body holds the appid, phone, codeKey, the returned member name,
                    // brandFlag, the typed number and the device UUID, serialised as JSON.
                    Map<String, Object> parameterMap = new HashMap<>();
                    parameterMap.put("appid", AppConstants.getAppid());
                    parameterMap.put("mobile", mobile);
                    parameterMap.put("codeKey", codeKey);
                    parameterMap.put("name", bean.getMemberName());
                    parameterMap.put("brandFlag", bean.isBrandFlag());
                    parameterMap.put("tiktokCode", editTiktokNumber.getText().toString());
                    parameterMap.put("uuid", AndroidUtil.getUUId(this));
                    String body = gson.toJson(parameterMap);
                    viewModel.register(body, this, btNextStep);
                }
            }
        });

        // Result of bindTiktok for types 1 and 2. An empty message leaves the screen open with the
        // button re-enabled. A non-empty one is shown, and the typed number is posted in a
        // MessageEvent for subscribers before the screen closes.
        viewModel.bindTiktokLiveData.observe(this, message -> {
            btNextStep.setEnabled(true);
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showShort(message);
                TiktokBindingEvent event=new TiktokBindingEvent();
                event.setTiktokCode(editTiktokNumber.getText().toString());
                EventBus.getDefault().post(new MessageEvent<TiktokBindingEvent>(event));
                finish();
            }
        });

        // Fires after loginOut from the exit dialog. Local user data is cleared first. The
        // activity stack is finished only in onArrival, so it is not emptied before the login
        // screen has been started.
        viewModel.logoutLiveData.observe(this, logout -> {
            clearUserCache();
            ARouter.getInstance().build("/login/LoginPasswordActivity").navigation(mContext, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    ActivityManager.getAppManager().finishAllActivity();
                }
            });
        });
    }

    @Override
    public void onClick(View v) {
        // Every branch is gated here; a click is handled only when AntiClickUtils.isFastClick()
        // returns true.
        if (AntiClickUtils.isFastClick()) {
            if (v.getId() == R.id.bt_next_step) {
                if (TextUtils.isEmpty(editTiktokNumber.getText().toString())) {
                    ToastUtils.showShort("请输入抖音号");
                } else {
                    // Disabled to stop repeat requests while one is running; the observers in
                    // setObserve turn it back on. A tiktokType other than 0, 1 or 2 sends no
                    // request and leaves it disabled.
                    btNextStep.setEnabled(false);
                    // Type 0 sends the scan data along for the check, while types 1 and 2 need
                    // only the phone number and the typed code.
                    if (tiktokType == 0) {
                        viewModel.determineTiktokCode(mobile, editTiktokNumber.getText().toString(), scanKeyBeanTemp);
                    } else if (tiktokType == 1 || tiktokType == 2) {
                        viewModel.bindTiktok(mobile,editTiktokNumber.getText().toString());
                    }
                }
            } else if (v.getId() == R.id.ll_back) {
                finish();
            }else if (v.getId() == R.id.ll_head_exit_login) {
                showExitLoginDialog();
            }
        }
    }

    /**
     * Only a dialog callback type of 1 triggers loginOut; logoutLiveData then finishes the logout.
     */
    private void showExitLoginDialog() {
        ModalDialog modalDialog=new ModalDialog();
        modalDialog.setContent(getResources().getString(R.string.exit_login));
        modalDialog.show(getSupportFragmentManager(),"CancelAccountDialog");
        modalDialog.CancelAccountClick(type -> {
            if(type==1){
                viewModel.loginOut();
            }
        });
    }

    /**
     * super is not called, so for type 1 the back key does nothing at all; every other type simply
     * finishes.
     */
    @Override
    public void onBackPressed() {
        // Back is blocked when binding is mandatory (tiktokType 1)
        if (tiktokType != 1){
            finish();
        }
    }
}
