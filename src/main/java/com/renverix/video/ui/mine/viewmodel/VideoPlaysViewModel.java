/*
 * Gets the repository through BaseViewModel and implements the Kuaishou login listener, but all
 * three callbacks have empty bodies, so any result delivered to it is dropped and no state
 * changes.
 */
package com.renverix.video.ui.mine.viewmodel;

import android.app.Application;

import com.kwai.auth.ILoginListener;
import com.kwai.auth.common.InternalResponse;
import com.renverix.video.Repository.MineRepository;
import com.renverix.video.base.BaseViewModel;

public class VideoPlaysViewModel extends BaseViewModel<MineRepository> implements ILoginListener {
    public VideoPlaysViewModel(Application application, MineRepository model) {
        super(application, model);
    }

    @Override
    public void onSuccess(InternalResponse internalResponse) {

    }

    @Override
    public void onFailed(String s, int i, String s1) {

    }

    @Override
    public void onCancel() {

    }
}
