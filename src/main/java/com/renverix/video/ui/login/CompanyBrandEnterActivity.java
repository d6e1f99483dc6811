/*
 * Final step of company or brand enrollment: it shows the brand name and logo passed in through
 * the route, collects the member's details and sends one JSON registration request through the
 * view model. The brandFlag extra picks between two forms. With it set, the user enters a name
 * plus a superior's mobile number, and that number is checked with the server while typing, with
 * the result kept in isCorrectPsw. Without it, only a name is asked for. ARouter must inject the
 * extras before initView runs, because the labels and visible blocks are chosen from them.
 */
package com.renverix.video.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.renverix.video.R;
import com.renverix.video.api.ApiService;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.NewResponBean;
import com.renverix.video.ui.login.viewmodel.UserAuthViewModel;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.ImageUtil;
import com.renverix.video.utils.MyLogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route(path = "/login/CompanyBrandEnterActivity")
public class CompanyBrandEnterActivity extends BaseActivity<UserAuthViewModel> implements
        View.OnClickListener {

    @BindView(R.id.click_accept)
    Button mClickAccept;
    @BindView(R.id.brand_logo)
    ImageView mBrandLogo;
    @BindView(R.id.brand_name)
    TextView mBrandName;

    /**
     * Route extras filled by ARouter injection in onCreate; they are sent back unchanged in the
     * registration payload.
     */
    @Autowired(name = "tiktokCode")
    String tiktokCode;
    @Autowired(name = "mobile")
    String mobile;
    @Autowired(name = "codeKey")
    String codeKey;
    /**
     * Chooses the form: true shows the name-and-superior-phone block and the apply label, false
     * shows the single name field with the accept label.
     */
    @Autowired(name = "brandFlag")
    boolean brandFlag;
    @Autowired(name = "brandName")
    String brandName;
    @Autowired(name = "logo")
    String logo;
    @Autowired(name = "poiId")
    String poiId;
    @BindView(R.id.edit_company_name)
    EditText mEditText;
    @BindView(R.id.ll_department)
    LinearLayout llDepartment;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R.id.tv_departmentName)
    TextView tvDepartmentName;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    private static final String TAG = "LoginVerificationCode";
    /**
     * Set by the asynchronous lookup in getPsdKey and cleared on every edit of the number. It
     * starts false, so the apply button does nothing until a lookup has succeeded.
     */
    private boolean isCorrectPsw;
    private String userName;
    /**
     * Holds the text of etPhoneNum at submit time; it is put into the payload only on the
     * brandFlag path.
     */
    private String passwordKey;
    /**
     * Read as a serializable extra with no fallback value, so it stays null when the caller passes
     * none.
     */
    @Autowired(name = "charactersIds")
    ArrayList<String> charactersIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullWindow();
        setContentView(R.layout.layout_company_enter);
        // Must run before initView, which reads brandName, logo and brandFlag.
        ARouter.getInstance().inject(this);
        viewModel = AppViewModelFactory.getInstance(getApplication()).create(UserAuthViewModel.class);
        viewModel.injectLifecycleProvider(this);
        initView();
    }

    private void initView() {
        mBrandName.setText(brandName);
        mClickAccept.setOnClickListener(this);
        ImageUtil.GlideToImage(mBrandLogo, logo);
        if (brandFlag) {
            mClickAccept.setText(getString(R.string.apply));
            llBrand.setVisibility(View.VISIBLE);
            llDepartment.setVisibility(View.GONE);
        } else {
            mClickAccept.setText(getString(R.string.click_accept));
            llBrand.setVisibility(View.GONE);
            llDepartment.setVisibility(View.VISIBLE);
        }
        // A lookup fires on every edit that leaves 11 or more characters, so typing a 12th digit
        // sends another request. Shorter input never triggers one; every edit clears
        // isCorrectPsw.
        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                MyLogUtil.e("" + editable.length());
                isCorrectPsw = false;
                if (editable.length() >= 11) {
                    MyLogUtil.e("" + editable.toString());
                    getPsdKey(editable.toString());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Returns early whenever AntiClickUtils.isFastClick reports false, which drops the tap
        // entirely.
        if (!AntiClickUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.click_accept:
                if (brandFlag) {
                    userName = etName.getText().toString();
                    passwordKey = etPhoneNum.getText().toString();
                    if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(passwordKey)) {
                        Toast.makeText(this, "请输入姓名或部门领导手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A number shorter than 11 characters is rejected here, before the
                    // isCorrectPsw check, because no lookup is ever run for it.
                    if (passwordKey.length() < 11) {
                        Toast.makeText(this, "上级手机号码输入错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Returns with no toast while the lookup is pending, has failed or has
                    // reported the number as invalid; tvDepartmentName already shows the outcome
                    // of a finished lookup.
                    if (!isCorrectPsw) return;
                } else {
                    userName = mEditText.getText().toString();
                    if (TextUtils.isEmpty(userName)) {
                        Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                register();
                break;
        }
    }

    /**
     * Builds the payload as a map and serializes it with Gson, so the keys appear exactly as
     * written here. passwordKey is added only when brandFlag is set, and userName comes from
     * whichever field onClick read. The button is handed to the view model along with the JSON.
     */
    private void register() {
        hideInput();
        Gson gson = new Gson();
        HashMap<String, Object> loginData = new HashMap<>();
        loginData.put("appid", AppConstants.getAppid());
        if (brandFlag) loginData.put("passwordKey", passwordKey);
        loginData.put("mobile", mobile);
        loginData.put("name", userName);
        loginData.put("brandFlag", brandFlag);
        loginData.put("codeKey", codeKey);
        loginData.put("tiktokCode", tiktokCode);
        loginData.put("poiId", poiId);
        loginData.put("uuid", AndroidUtil.getUUId(this));
        loginData.put("charactersIds", charactersIds);
        String loginDatas = gson.toJson(loginData);
        viewModel.register(loginDatas, this, mClickAccept);
    }

    private void hideInput() {
        //隐藏虚拟键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Asks the server about the typed number. A body whose code contains 200 and whose data has
     * non-empty text marks the number valid and shows that text as the department being joined.
     * Any other body marks it invalid, and a network failure clears the label and also marks it
     * invalid.
     */
    private void getPsdKey(String passwordKey) {
        ApiService.getApiLogin().getPsdKey(passwordKey).enqueue(new Callback<NewResponBean>() {
            @Override
            public void onResponse(Call<NewResponBean> call, Response<NewResponBean> response) {
                if (!passwordKey.equals(etPhoneNum.getText().toString())) return;
                // The code is matched with contains rather than equals, so any code string that
                // includes 200 passes this test.
                if (response.body() != null && response.body().getCode().contains("200") && response.body().getData() != null && !TextUtils.isEmpty(response.body().getData().toString())) {
                    MyLogUtil.e(response.body().getData().toString());
                    tvDepartmentName.setText("您正在申请加入" + response.body().getData().toString());
                    isCorrectPsw = true;
                } else {
                    tvDepartmentName.setText("输入错误,请核实上级手机号");
                    isCorrectPsw = false;
                }
            }

            @Override
            public void onFailure(Call<NewResponBean> call, Throwable t) {
                if (!passwordKey.equals(etPhoneNum.getText().toString())) return;
                Toast.makeText(CompanyBrandEnterActivity.this, "网络连接异常，请稍后再试！", Toast.LENGTH_SHORT).show();
                tvDepartmentName.setText("");
                isCorrectPsw = false;
            }
        });
    }
}
