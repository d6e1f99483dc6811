/*
 * Base of the view models: holds the application and the repository, the login-expired and back
 * events the base screens observe, and the lifecycle of the screen that uses it.
 */
package com.renverix.video.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.trello.rxlifecycle4.LifecycleProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;

public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements Consumer<Disposable> {
    protected M model;
    public MutableLiveData<String> loginExpiredLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> backLiveData = new MutableLiveData<>();
    private WeakReference<LifecycleProvider<?>> lifecycle;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    public void injectLifecycleProvider(LifecycleProvider<?> lifecycle) {
        this.lifecycle = new WeakReference<>(lifecycle);
    }

    public MutableLiveData<String> getLoginExpiredLiveData() {
        return loginExpiredLiveData;
    }

    /** Keeps a request's subscription (doOnSubscribe(this)) until the view model is cleared. */
    @Override
    public void accept(Disposable disposable) {
        subscriptions.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        subscriptions.clear();
        if (model != null) {
            model.onCleared();
        }
    }
}
