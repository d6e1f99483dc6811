/*
 * Builds the app's ViewModels with their repository already injected. One process-wide factory
 * holds the Application and the three repositories obtained from Injection. create() tests the
 * requested class against a fixed chain and passes MineRepository, UserAuthRepository or
 * TaskRepository to whichever ViewModel needs it. Any other class goes to the
 * AndroidViewModelFactory singleton, which can only use an Application-only or no-argument
 * constructor.
 */
package com.renverix.video.app;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renverix.video.Repository.MineRepository;
import com.renverix.video.Repository.TaskRepository;
import com.renverix.video.Repository.UserAuthRepository;
import com.renverix.video.ui.camera.viewmodel.PublishViewModel;
import com.renverix.video.ui.login.viewmodel.UserAuthViewModel;
import com.renverix.video.ui.mine.viewmodel.MineViewModel;
import com.renverix.video.ui.mine.viewmodel.ScanViewModel;
import com.renverix.video.ui.mine.viewmodel.SettingViewModel;
import com.renverix.video.ui.mine.viewmodel.VideoAccountViewModel;
import com.renverix.video.ui.study.viewmodel.StudyViewModel;
import com.renverix.video.ui.task.viewmodel.TaskDescriptionViewModel;
import com.renverix.video.ui.task.viewmodel.TaskMgrViewModel;
import com.renverix.video.ui.task.viewmodel.TaskRecommendViewModel;
import com.renverix.video.ui.task.viewmodel.TaskViewModel;
import com.renverix.video.ui.works.viewmodel.FinishedWorksViewModel;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The static field keeps the factory, and with it the Application, for the life of the
     * process. volatile lets the double-checked lock in getInstance publish a fully built factory
     * to other threads.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;
    private final Application mApplication;
    private final MineRepository mRepository;
    private final UserAuthRepository userAuthRepository;
    private final TaskRepository taskRepository;

    /**
     * The application argument is used only when the first instance is built, and later calls
     * ignore it. The three repositories are requested from Injection once per instance.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application,
                            Injection.provideMineRepository(),
                            Injection.provideUserAuthRepository(),
                            Injection.provideTaskRepository());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears the reference without taking the lock. The next getInstance call builds a new factory
     * and asks Injection for the repositories again.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    private AppViewModelFactory(Application application, MineRepository repository, UserAuthRepository userAuthRepository, TaskRepository taskRepository) {
        this.mApplication = application;
        this.mRepository = repository;
        this.userAuthRepository = userAuthRepository;
        this.taskRepository = taskRepository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so the first matching branch wins. For example, a request for ViewModel.class itself
        // matches here and returns a MineViewModel. Adding a new branch means placing it with this
        // order in mind.
        if (modelClass.isAssignableFrom(MineViewModel.class)) {
            return (T) new MineViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(UserAuthViewModel.class)) {
            return (T) new UserAuthViewModel(mApplication, userAuthRepository);
        }
        if (modelClass.isAssignableFrom(SettingViewModel.class)) {
            return (T) new SettingViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(VideoAccountViewModel.class)) {
            return (T) new VideoAccountViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(PublishViewModel.class)) {
            return (T) new PublishViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(TaskMgrViewModel.class)) {
            return (T) new TaskMgrViewModel(mApplication, taskRepository);
        }
        if (modelClass.isAssignableFrom(FinishedWorksViewModel.class)) {
            return (T) new FinishedWorksViewModel(mApplication, mRepository);
        }
        if (modelClass.isAssignableFrom(TaskDescriptionViewModel.class)) {
            return (T) new TaskDescriptionViewModel(mApplication, taskRepository);
        }
        if (modelClass.isAssignableFrom(TaskRecommendViewModel.class)) {
            return (T) new TaskRecommendViewModel(mApplication, taskRepository);
        }
        if (modelClass.isAssignableFrom(StudyViewModel.class)) {
            return (T) new StudyViewModel(mApplication, taskRepository);
        }
        if (modelClass.isAssignableFrom(TaskViewModel.class)) {
            return (T) new TaskViewModel(mApplication, taskRepository);
        }
        if (modelClass.isAssignableFrom(ScanViewModel.class)) {
            return (T) new ScanViewModel(mApplication, mRepository);
        }
        // Any class not listed above must work without a repository, or creation fails in the
        // default factory.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(mApplication).create(modelClass);
    }
}
