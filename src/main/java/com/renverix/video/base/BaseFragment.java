/*
 * Base for the app's fragments. It inflates the subclass's getLayout, binds ButterKnife views and
 * then calls onViewCreatedInit. Its first resume with a viewModel set starts watching it for the
 * same back and login-expired signals that BaseActivity handles, acting on the host activity.
 * Visibility reported through setUserVisibleHint is turned into the isVisible flag plus lazyLoad
 * or hideLoad calls, which gives pager pages a load-when-shown hook. getContext returns the
 * Context stored in onAttach.
 */
package com.renverix.video.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle4.components.support.RxFragment;
import com.renverix.video.model.PublishSuccessBean;
import com.renverix.video.ui.login.LoginPasswordActivity;
import com.renverix.video.ui.login.LoginVerificationCodeActivity;
import com.renverix.video.utils.ActivityManager;
import com.renverix.video.utils.MessageEvent;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<VM extends BaseViewModel> extends RxFragment {
    /**
     * Subclasses assign this; while it is null, onResume registers no observers.
     */
    protected VM viewModel;
    protected View mRootContentView;
    protected Context mContext;
    /**
     * Set in onViewCreated and released in onDestroyView, so it matches the view's lifetime rather
     * than the fragment's.
     */
    private Unbinder unbinder;
    /**
     * Mirrors the last setUserVisibleHint value and stays false until that method is first called.
     */
    protected boolean isVisible;
    /**
     * True once the viewModel observers are registered; they stay tied to this fragment's lifecycle.
     */
    private boolean observersRegistered;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout attributes are not turned into params;
        // the view is kept in mRootContentView for subclasses.
        mRootContentView = inflater.inflate(getLayout(), null);
        return mRootContentView;
    }

    //fragment与Activity产生关联是 回调这个方法
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    /**
     * fragment与Activity产生关联是 回调这个方法
     */
    @Override
    public void onAttach(@NonNull Context context) {
        // Stored before super, so getContext (which returns this field) works from onAttach
        // onward; this class never resets it.
        mContext = context;
        super.onAttach(context);

    }

    /**
     * 调用在onCreateView 创建完成后 当view初始化的工作再改方法中调用
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before onViewCreatedInit so subclass setup can use the bound views.
        unbinder = ButterKnife.bind(this, view);
        onViewCreatedInit();
    }

    /**
     * 当view创建完成后初始化
     */
    protected abstract void onViewCreatedInit();

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null && !observersRegistered) {
            observersRegistered = true;
            viewModel.backLiveData.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean) {
                        PublishSuccessBean publishSuccessBean = new PublishSuccessBean();
                        publishSuccessBean.setMemberTaskId(1);
                        EventBus.getDefault().post(new MessageEvent<>(publishSuccessBean));
                        // getActivity is null once the fragment is detached, and finishing is then
                        // skipped.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
            });
            viewModel.getLoginExpiredLiveData().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    // Same steps as BaseActivity.loginExpired, except that navigation starts from
                    // getActivity rather than from ActivityManager's current activity.
                    ToastUtils.showLong(s);
                    clearUserCache();
                    Activity activity = ActivityManager.getAppManager().currentActivity();
                    if (activity instanceof LoginVerificationCodeActivity || activity instanceof LoginPasswordActivity) {
                        return;
                    }
                    ARouter.getInstance().build("/login/LoginPasswordActivity").navigation(getActivity(), new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            ActivityManager.getAppManager().finishAllActivity();
                        }
                    });
                }
            });
        }
    }

    public void clearUserCache() {
        SPUtils.getInstance().remove("user_token");
        SPUtils.getInstance().remove("id");
        SPUtils.getInstance().remove("userId");
        SPUtils.getInstance().remove("brandId");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here drops the bound view references once the view is destroyed, while the
        // fragment itself may remain, for example in the back stack.
        unbinder.unbind();
    }

    @Override
    public Context getContext() {
        // Returns the Context from onAttach rather than the framework's host lookup, so it keeps
        // returning that Context after detach.
        return mContext;
    }


    /**
     * 懒加载临时解决方案
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every call triggers onVisible or onInvisible, so a repeated true hint runs lazyLoad
        // again.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 如果Fragment可见进行的数据加载
     */
    protected void onVisible() {
        // Subclasses that override onVisible must call super, or lazyLoad will not run.
        lazyLoad();
    }

    /**
     * 该方法由继承的类来实现
     */
    protected abstract void lazyLoad();

    /**
     * 如果Fragment不可见，那么就要停止刷新动画等操作
     */
    protected void onInvisible() {
        hideLoad();
    }

    /**
     * 当前Fragment隐藏时进行的动作
     */
    protected abstract void hideLoad();


    /**
     * Gives an instance scoped to the passed fragment; BaseActivity.createViewModel with the host
     * activity gives a shared one instead.
     */
    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        return new ViewModelProvider(fragment).get(cls);
    }

    /**
     * 返回resource Id
     */
    protected abstract int getLayout();

}
