/*
 * Loads and creates AI tasks through TaskRepository and publishes the results in three LiveData
 * fields that views observe. Each request is built, passed through the repository's
 * scheduleObservable and subscribed with a BaseObserver. That observer's success and failure
 * callbacks set the LiveData and show any error message as a toast. Identity values are read from
 * SPUtils once, when the view model is built.
 */
package com.renverix.video.ui.task.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.renverix.video.Repository.TaskRepository;
import com.renverix.video.app.Injection;
import com.renverix.video.base.BaseObserver;
import com.renverix.video.base.BaseViewModel;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.FailEntity;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.task.AiTaskDetailBean;
import com.renverix.video.model.task.QuestionsBean;
import com.renverix.video.model.task.TaskDetailSubText;
import com.renverix.video.model.task.TaskQuestionBean;
import com.renverix.video.utils.MD5Util;
import com.renverix.video.utils.SPUtils;
import com.renverix.video.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AiTaskViewModel extends BaseViewModel<TaskRepository> {

    public MutableLiveData<AiTaskDetailBean> taskDetailLiveData = new MutableLiveData<>();

    public MutableLiveData<List<TaskDetailSubText>> subTextLiveData = new MutableLiveData<>();

    public MutableLiveData<List<TaskQuestionBean>> questionListLiveData = new MutableLiveData<>();

    /**
     * These four values are read once at construction; a later change in SPUtils is not seen by
     * this instance.
     */
    private final String appid = AppConstants.getAppid();

    private final String openid = SPUtils.getInstance().getString("userId");

    private final String brandId = SPUtils.getInstance().getString("brandId");

    private final String authToken = SPUtils.getInstance().getString("user_token");

    public AiTaskViewModel(Application application) {
        super(application);
        this.model = Injection.provideTaskRepository();
    }

    /**
     * Success sets taskDetailLiveData; failure only shows a toast and leaves the previous value in
     * place.
     */
    public void getTaskDetailBean(int taskId) {
        long timestamp = System.currentTimeMillis();
        // Keys appear in alphabetical order with the current millisecond timestamp, followed by a
        // fixed suffix. The MD5 of this string is sent as sign along with the same timestamp, so
        // both must come from the same call.
        String originString = "appid=" + appid + "&brandId=" + brandId + "&memberTaskId=" + taskId + "&openId=" + openid + "&timestamp=" + timestamp + "SIGN_SECRET_PLACEHOLDER";
        String sign = MD5Util.getMD5str(originString);

        Observable<ResponseBean<AiTaskDetailBean>> observable = model.getAiTaskDetail(authToken, brandId, appid, openid, taskId, timestamp, sign);
        model.scheduleObservable(observable).subscribe(new BaseObserver<AiTaskDetailBean>() {
            @Override
            public void onSuccess(AiTaskDetailBean aiTaskDetailBean) {
                taskDetailLiveData.setValue(aiTaskDetailBean);
            }

            @Override
            public void onFail(FailEntity entity) {
                ToastUtils.showLong(entity.getMessage());
            }
        });

    }

    /**
     * Returns the subscribed observer to the caller. Failure posts null, so observers can tell a
     * failed request from an empty list.
     */
    public BaseObserver getTaskTextLines(String text, float duration){
        Observable<ResponseBean<List<TaskDetailSubText>>> observable = model.getTaskTextLines(text, duration);
        BaseObserver<List<TaskDetailSubText>> baseObserver = new BaseObserver<List<TaskDetailSubText>>() {
            @Override
            public void onSuccess(List<TaskDetailSubText> taskDetailSubTexts) {
                subTextLiveData.setValue(taskDetailSubTexts);
            }

            @Override
            public void onFail(FailEntity entity) {
                subTextLiveData.setValue(null);
                ToastUtils.showLong(entity.getMessage());
            }
        };
        model.scheduleObservable(observable).subscribe(baseObserver);
        return baseObserver;
    }

    /**
     * As with text lines, a failure posts null to questionListLiveData before the toast.
     */
    public void getAiTaskQuestionList(int taskId){
        Observable<ResponseBean<List<TaskQuestionBean>>> observable = model.getAiTaskQuestionList(taskId);
        model.scheduleObservable(observable).subscribe(new BaseObserver<List<TaskQuestionBean>>() {
            @Override
            public void onSuccess(List<TaskQuestionBean> taskQuestionList) {
                questionListLiveData.setValue(taskQuestionList);
            }

            @Override
            public void onFail(FailEntity entity) {
                questionListLiveData.setValue(null);
                ToastUtils.showLong(entity.getMessage());
            }
        });

    }

    /**
     * Converts each answered question into a QuestionsBean holding its id and chosen options, then
     * posts them with the task id as JSON. The result replaces taskDetailLiveData, or null on
     * failure.
     */
    public BaseObserver createAiTask(int taskId, ArrayList<TaskQuestionBean> taskQuestionList) {
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        ArrayList<QuestionsBean> questions = new ArrayList<>();
        // One QuestionsBean is added per question, even when it is unanswered or of an unknown
        // type; such entries get no id set and no options added. For example, an input answer
        // "abc" gives options ["abc"], while a checkBox with two ticks copies both.
        for (int i = 0; i < taskQuestionList.size(); i++) {
            QuestionsBean questions1 = new QuestionsBean();
            TaskQuestionBean taskQuestionBean = taskQuestionList.get(i);
            if ("input".equals(taskQuestionBean.getQuestionType())) {
                if (!TextUtils.isEmpty(taskQuestionBean.getInputContent())) {
                    questions1.setId(taskQuestionBean.getId());
                    questions1.getOptions().add(taskQuestionBean.getInputContent());
                }
            } else if ("radio".equals(taskQuestionBean.getQuestionType())) {
                if (!TextUtils.isEmpty(taskQuestionBean.getRadioStr())) {
                    questions1.setId(taskQuestionBean.getId());
                    questions1.getOptions().add(taskQuestionBean.getRadioStr());
                }
            } else if ("checkBox".equals(taskQuestionBean.getQuestionType())) {
                if (taskQuestionBean.getCheckboxList().size() > 0) {
                    questions1.setId(taskQuestionBean.getId());
                    questions1.getOptions().addAll(taskQuestionBean.getCheckboxList());
                }
            }
            questions.add(questions1);
        }
        params.put("questions", questions);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, new Gson().toJson(params));

        Observable<ResponseBean<AiTaskDetailBean>> observable = model.createAiTask(requestBody);
        // Unlike in getTaskDetailBean, a failure here clears the detail value to null.
        BaseObserver<AiTaskDetailBean> baseObserver = new BaseObserver<AiTaskDetailBean>() {
            @Override
            public void onSuccess(AiTaskDetailBean aiTaskDetailBean) {
                taskDetailLiveData.setValue(aiTaskDetailBean);
            }

            @Override
            public void onFail(FailEntity entity) {
                taskDetailLiveData.setValue(null);
                ToastUtils.showLong(entity.getMessage());
            }
        };
        // Subscribing starts the request; the same observer is returned to the caller.
        model.scheduleObservable(observable).subscribe(baseObserver);
        return baseObserver;
    }
}
