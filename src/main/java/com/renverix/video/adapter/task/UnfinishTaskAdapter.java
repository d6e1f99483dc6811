/*
 * Lists the members who have not finished a task, showing each one's avatar, name and completion
 * rate, plus a button to urge that member. The task id is read once from the TaskManagerBean in
 * the constructor and is shared by every row's request. A member whose urge flag is 0 gets an
 * active button. Tapping it posts a JSON body for that single member to the urge endpoint, and any
 * response with a body turns the button grey. Any other flag renders the grey 今日已催 state straight
 * away. The adapter's own onClick reads a row position from the view tag that convert sets and
 * forwards clicks on the urge button to an OnItemClickListener.
 */
package com.renverix.video.adapter.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renverix.video.R;
import com.renverix.video.adapter.base.BaseRecyclerAdapter;
import com.renverix.video.adapter.base.BaseRecyclerHolder;
import com.renverix.video.api.ApiService;
import com.renverix.video.model.ResponseBean;
import com.renverix.video.model.task.MgrUnfinishTaskBean;
import com.renverix.video.model.task.TaskManagerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 任务未完成成员适配器
 */
public class UnfinishTaskAdapter extends BaseRecyclerAdapter<MgrUnfinishTaskBean> implements View.OnClickListener {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Copied from the TaskManagerBean at construction and sent as "taskId" in every urge request
     * from this adapter.
     */
    private int taskId;
    private final Set<Integer> urgedMemberIds = new HashSet<>();

    public UnfinishTaskAdapter(TaskManagerBean taskBean) {
        super();
        this.taskId = taskBean.getTaskId();
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_manager_unfinish_item_layout, parent, false);
        return new BaseRecyclerHolder(v);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MgrUnfinishTaskBean item, int position) {
        // A null row returns early, so the holder keeps whatever the previous binding put in its
        // views.
        if (item == null) return;
        RoundedImageView avatar = (RoundedImageView) holder.getView(R.id.iv_member_head);
        Glide.with(avatar.getContext())
                .load(item.getAvatarUrl())
                .into(avatar);
        holder.setText(R.id.tv_member_name, item.getName());
        TextView tvFinishedRate = (TextView) holder.getView(R.id.tv_finished_rate);
        // Joins the localized label, two spaces and the completion value exactly as the bean
        // returns it, with no formatting applied.
        tvFinishedRate.setText(tvFinishedRate.getContext().getString(R.string.finish_rate) + "  " + item.getCompletion());
        AppCompatButton mUrgeFinished = (AppCompatButton) holder.getView(R.id.btn_urge);

        // The adapter position is stored on both the row and the button so that onClick can read
        // it back as an Integer.
        holder.itemView.setTag(position);
        mUrgeFinished.setTag(position);

        // Only a flag of 0 for a member not yet urged from this list counts as not yet urged; any
        // other case falls through to the disabled grey state.
        if (item.getUrgeFlag() == 0 && !urgedMemberIds.contains(item.getMemberId())) {                //未被督促
            mUrgeFinished.setText("催他完成");
            mUrgeFinished.setBackground(mUrgeFinished.getResources().getDrawable(R.drawable.button_round_bg));
            //催他完成逻辑
            mUrgeFinished.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<Integer> memberIds = new ArrayList<>();
                    memberIds.add(item.getMemberId());
                    Map<String, Object> map = new HashMap<>();
                    map.put("taskId", taskId);
                    map.put("allUrgeFlag", false);
                    map.put("memberIds", memberIds);
                    // Produces JSON with three keys, for example taskId 12, allUrgeFlag false and
                    // memberIds [34], sent as a UTF-8 application/json body.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                    ApiService.getApiTaskMgr().urgeUnfinishedTask(body).enqueue(new Callback<ResponseBean>() {
                        @Override
                        public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                            // Any non-null body counts as success. The member is recorded as
                            // urged, so the next rebind draws the grey state.
                            if (response.body() != null) {
                                urgedMemberIds.add(item.getMemberId());
                                if (Integer.valueOf(position).equals(mUrgeFinished.getTag())) {
                                    mUrgeFinished.setText("今日已催");
                                    mUrgeFinished.setOnClickListener(null);
                                    mUrgeFinished.setClickable(false);
                                    mUrgeFinished.setBackground(mUrgeFinished.getResources().getDrawable(R.drawable.button_round_bg_grey));
                                }
                            }
                        }

                        // A failed request leaves the button unchanged and still active, so the
                        // user can tap again.
                        @Override
                        public void onFailure(Call<ResponseBean> call, Throwable t) {

                        }
                    });
                }
            });
        } else {
            mUrgeFinished.setText("今日已催");
            mUrgeFinished.setOnClickListener(null);
            mUrgeFinished.setClickable(false);
            mUrgeFinished.setBackground(mUrgeFinished.getResources().getDrawable(R.drawable.button_round_bg_grey));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The tag must be the Integer set in convert; a missing tag fails when it is unboxed.
        int pos = (Integer) v.getTag();
        if (mOnItemClickListener != null && v.getId() == R.id.btn_urge) {
            mOnItemClickListener.onItemClick(v, pos);
        }
    }

    /**
     * OnItemClick interface
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
