/*
 * Base for the app's screens. On creation it registers the activity with ActivityManager, stores
 * itself as mContext and colours the navigation bar. If the activity is being recreated from saved
 * state, it also relaunches the app's launch intent with a cleared task. The first resume with a
 * given subclass-assigned viewModel starts watching it for a back signal and a login-expired
 * message; every resume shows or hides a floating view at the top of the content area.
 * setFullWindow must run before the first showFloating for the floating view's top margin to
 * allow for the status bar.
 */
package com.renverix.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.renverix.video.R;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.PublishSuccessBean;
import com.renverix.video.ui.login.LoginPasswordActivity;
import com.renverix.video.ui.login.LoginVerificationCodeActivity;
import com.renverix.video.ui.mine.TiktokWebActivity;
import com.renverix.video.ui.view.FloatView;
import com.renverix.video.ui.view.StatusBarView;
import com.renverix.video.utils.ActivityManager;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.MessageEvent;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<VM extends BaseViewModel> extends RxAppCompatActivity {
    /**
     * Subclasses assign this; while it is null, onResume registers neither LiveData observer.
     */
    public VM viewModel;
    protected Context mContext;
    /**
     * Set only by setContentView(int), so it stays null when content is set another way; onDestroy
     * checks for that.
     */
    private Unbinder unbinder;
    /**
     * Set only by setFullWindow and read only when showFloating first creates floatView, so
     * setting it later has no effect on an existing view.
     */
    private boolean isFull;
    /**
     * Created lazily, once per activity, by showFloating; after that it is only switched between
     * VISIBLE and GONE.
     */
    private FloatView floatView;
    /**
     * The viewModel whose LiveData onResume has already observed, so observers are added once.
     */
    private VM observedViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system is recreating this activity from saved state; the
        // launch intent with CLEAR_TOP and CLEAR_TASK replaces the whole task with the app's entry
        // screen.
        if (savedInstanceState != null) {
            //重启app到首页
            Intent intent = getPackageManager().
                    getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // Registering here and removing in onDestroy keeps ActivityManager's currentActivity and
        // finishAllActivity in step with the activities that exist.
        ActivityManager.getAppManager().addActivity(this);
        mContext = this;
        hideNavigationBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel != null && viewModel != observedViewModel) {
            observedViewModel = viewModel;
            viewModel.backLiveData.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // When the value is true, a PublishSuccessBean with memberTaskId 1 is posted
                    // on the default EventBus, and only then is this activity finished.
                    if (aBoolean) {
                        PublishSuccessBean publishSuccessBean = new PublishSuccessBean();
                        publishSuccessBean.setMemberTaskId(1);
                        EventBus.getDefault().post(new MessageEvent<>(publishSuccessBean));
                        finish();
                    }
                }
            });
            viewModel.getLoginExpiredLiveData().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    loginExpired(s);
                }
            });
        }
        // Runs on every resume, so a change to AppConstants.showFloating made while this screen
        // was away takes effect when it returns.
        showFloating();
    }

    /**
     * The message is shown and the stored user keys are wiped first, so the session is cleared
     * even when a login screen is already current and navigation is skipped.
     */
    public void loginExpired(String s) {
        ToastUtils.showLong(s);
        clearUserCache();
        Activity activity = ActivityManager.getAppManager().currentActivity();
        if (activity instanceof LoginVerificationCodeActivity || activity instanceof LoginPasswordActivity) {
            return;
        }
        // finishAllActivity runs in onArrival, so clearing waits until the route to the login
        // screen has been reached.
        ARouter.getInstance().build("/login/LoginPasswordActivity").navigation(activity, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                ActivityManager.getAppManager().finishAllActivity();
            }
        });
    }

    /**
     * Removes the same four SPUtils keys as BaseFragment.clearUserCache and BaseObserver.onNext;
     * any new stored user key has to be added in all three places.
     */
    public void clearUserCache() {
        SPUtils.getInstance().remove("user_token");
        SPUtils.getInstance().remove("id");
        SPUtils.getInstance().remove("userId");
        SPUtils.getInstance().remove("brandId");
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after the layout is inflated lets ButterKnife find its views, so
        // subclasses have bound views as soon as this call returns.
        unbinder = ButterKnife.bind(this);
    }

    public void showFloating() {
        // TiktokWebActivity never gets a floating view, whatever AppConstants.showFloating says.
        if (this instanceof TiktokWebActivity) {
            //当前是抖音页面
            return;
        }
        // Any exception while building or toggling the floating view is printed and swallowed, so
        // onResume still completes.
        try {
            if (AppConstants.showFloating) {
                if (floatView == null) {

                    // android.R.id.content is the FrameLayout that hosts the activity's layout.
                    // FrameLayout params with TOP gravity pin the view to the top edge, at full
                    // width and its own height.
                    ViewGroup view = (ViewGroup) findViewById(android.R.id.content);
                    floatView = new FloatView(this);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    int top = 0;
                    if (isFull) {
                        //全面屏
                        top = StatusBarView.getStatusBarHeight(this);
                        // If the status bar height comes back as 0, a 40dp margin converted by
                        // AndroidUtil.dip2px is used instead, so the view still clears the top
                        // area in full-window mode.
                        if (top == 0) {
                            top = AndroidUtil.dip2px(this, 40);
                        }
                    }
                    lp.topMargin = top;
                    lp.gravity = Gravity.TOP;
                    view.addView(floatView, lp);
                } else {
                    floatView.setVisibility(View.VISIBLE);
                }
            } else {
                if (floatView != null) {
                    floatView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers activities that never called setContentView(int).
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Lets content draw under a transparent status bar. From API 30 (R) it draws system bar
     * backgrounds in transparent; below that it uses the translucent-status flag. It also sets the
     * navigation bar to R.color.transparent, replacing the colour hideNavigationBar set in
     * onCreate.
     */
    public void setFullWindow() {
        isFull = true;
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        window.setNavigationBarColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Keeps the navigation bar visible; it only enables drawing system bar backgrounds and paints
     * the bar with common_background.
     */
    public void hideNavigationBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.common_background));
    }

    /**
     * ViewModelProvider scoped to the given activity returns the same instance for the same class
     * while that activity's store lives, so fragments that pass their host get a shared instance.
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity fragmentActivity, Class<T> cls) {
        return new ViewModelProvider(fragmentActivity).get(cls);
    }

    /**
     * Returns true for an empty array and false at the first PERMISSION_DENIED entry; for example,
     * {GRANTED, DENIED} gives false.
     */
    public boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
