/*
 * Wires each repository to its HTTP data source, which in turn wraps a Retrofit service created by
 * the shared HttpUtils instance. AppViewModelFactory calls these methods when it is first built.
 */
package com.renverix.video.app;

import com.common.httplib.HttpUtils;
import com.renverix.video.Repository.MineRepository;
import com.renverix.video.Repository.TaskRepository;
import com.renverix.video.Repository.UserAuthRepository;
import com.renverix.video.Repository.source.MineHttpDataSourceImpl;
import com.renverix.video.Repository.task.TaskHttpDataSourceImpl;
import com.renverix.video.Repository.userAuth.UserAuthHttpDataSourceImpl;
import com.renverix.video.api.ApiLogin;
import com.renverix.video.api.ApiMine;
import com.renverix.video.api.ApiTaskMgr;

public class Injection {
    public static MineRepository provideMineRepository() {
        return MineRepository.getInstance(MineHttpDataSourceImpl.getInstance(HttpUtils.getInstance().create(ApiMine.class)));
    }

    public static UserAuthRepository provideUserAuthRepository() {
        return UserAuthRepository.getInstance(UserAuthHttpDataSourceImpl.getInstance(HttpUtils.getInstance().create(ApiLogin.class)));
    }

    /**
     * Every call creates a new ApiTaskMgr proxy and a new TaskHttpDataSourceImpl, whereas the
     * other providers go through each data source's getInstance.
     */
    public static TaskRepository provideTaskRepository() {
        ApiTaskMgr apiTaskMgr = HttpUtils.getInstance().create(ApiTaskMgr.class);
        TaskHttpDataSourceImpl dataSource = new TaskHttpDataSourceImpl(apiTaskMgr);
        return TaskRepository.getInstance(dataSource);
    }
}
