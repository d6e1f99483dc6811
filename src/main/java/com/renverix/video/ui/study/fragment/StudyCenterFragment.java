/*
 * Shows the user's courses in a two-column staggered grid with pull-to-refresh and paged
 * load-more, and opens a course when it is tapped. All requests go through StudyViewModel, and
 * three of its LiveData values drive the screen. The list value replaces or appends a page. The
 * total count decides when paging stops and tells the host MineActivity whether to show the study
 * section. The detail value routes to the video or file screen. The page field holds the next page
 * to request and is shared by the listeners and the list observer.
 */
package com.renverix.video.ui.study.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.renverix.video.R;
import com.renverix.video.app.AppViewModelFactory;
import com.renverix.video.base.BaseFragment;
import com.renverix.video.model.CourseItemBean;
import com.renverix.video.ui.mine.MineActivity;
import com.renverix.video.ui.study.adapter.CourseAdapter;
import com.renverix.video.ui.study.viewmodel.StudyViewModel;
import com.renverix.video.utils.AntiClickUtils;
import com.renverix.video.utils.ToastUtils;

public class StudyCenterFragment extends BaseFragment<StudyViewModel> {

    @BindView(R.id.rcy_study)
    RecyclerView rcyStudy;
    @BindView(R.id.study_refresh)
    SmartRefreshLayout studyRefresh;
    /**
     * Cast in onCreate, so the fragment must be attached to a MineActivity or the cast throws.
     */
    private MineActivity activity;
    private CourseAdapter courseAdapter;
    /**
     * Incremented by the list observer after every non-null page and reset to 1 by refreshData or
     * by a refresh response.
     */
    private int page = 1;
    /**
     * Blocks new taps while a detail request is pending; any detail emission, null included, sets
     * it back to true.
     */
    private boolean courseClick = true;
    /**
     * Adapter position of the last tapped course, used to remove that item when its detail reports
     * it unavailable.
     */
    private int checkPosition;

    public static StudyCenterFragment newInstance() {
        return new StudyCenterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //创建自定义的ViewModel工厂，为ViewModel赋予（AppContext）全局的上下文环境
        viewModel = AppViewModelFactory.getInstance(getActivity().getApplication()).create(StudyViewModel.class);
        viewModel.injectLifecycleProvider(this);
        activity = (MineActivity) getActivity();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_study_center;
    }

    @Override
    protected void onViewCreatedInit() {
        // This request is sent before the observers are registered below; LiveData keeps its
        // latest value, so those observers still receive the result.
        viewModel.getCourse(10, page);
        courseAdapter = new CourseAdapter();
        rcyStudy.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rcyStudy.setAdapter(courseAdapter);
        setListener();
        observeData();
    }

    private void setListener() {
        // Pull-to-refresh asks for page 1 but leaves the page field alone; the list observer sees
        // the Refreshing state and resets it.
        studyRefresh.setOnRefreshListener(refreshLayout -> ((StudyViewModel) viewModel).getCourse(10, 1));
        studyRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Requests more only while the server total exceeds the items shown. The total must
            // already be set by a page-1 response, because it is unboxed here.
            if (((StudyViewModel) viewModel).totalStudyLiveData.getValue() > courseAdapter.getItemCount()) {
                ((StudyViewModel) viewModel).getCourse(10, page);
            }
        });
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap proceeds only when isFastClick returns true and no detail request is still
            // pending.
            if (AntiClickUtils.isFastClick()) {
                CourseItemBean courseItemBean = (CourseItemBean) adapter.getItem(position);
                if (courseItemBean!=null&&courseClick){
                    courseClick = false;
                    checkPosition = position;
                    ((StudyViewModel) viewModel).getCourseDetails(courseItemBean.getId());
                }
            }
        });
    }

    /**
     * Scrolls to the top and reloads from page 1; onActivityResult calls it.
     */
    public void refreshData() {
        rcyStudy.smoothScrollToPosition(0);
        page = 1;
        viewModel.getCourse(10, page);
    }

    private void observeData() {
        ((StudyViewModel) viewModel).courseItemBeanLiveData.observe(getViewLifecycleOwner(), courseItemBean -> {
            courseClick = true;
            if (courseItemBean!=null){
                // Status 1 lets the course open: type 1 goes to the video screen and any other
                // type to the file screen, each under its own extra key.
                if(courseItemBean.getStatus()==1){
                    if (courseItemBean.getType()==1){
                        ARouter.getInstance().build("/study/StudyVideoActivity").withParcelable("courseBean", courseItemBean).navigation();
                    }else {
                        ARouter.getInstance().build("/study/StudyFileActivity").withParcelable("courseItemBean", courseItemBean).navigation();
                    }
                }else {
                    ToastUtils.showShort("该课程已下架，请学习其他课程");
                    // Removes by the position saved at tap time, which relies on the list not
                    // having changed since then.
                    courseAdapter.getData().remove(checkPosition);
                    courseAdapter.notifyDataSetChanged();
                }
            }
        });
        ((StudyViewModel) viewModel).totalStudyLiveData.observe(getViewLifecycleOwner(), integer -> {
            if (activity != null) {
                // A positive total tells MineActivity to show the study section; zero or less
                // hides it.
                if (integer > 0) {
                    activity.hideOrShowStudy(true);
                } else {
                    activity.hideOrShowStudy(false);
                }
            }
        });
        ((StudyViewModel) viewModel).courseListLiveData.observe(getViewLifecycleOwner(), courseItemBeans -> {
            if (courseItemBeans != null) {
                // A response that arrives during a refresh always counts as page 1, so it replaces
                // the list.
                if (studyRefresh.getState() == RefreshState.Refreshing) {
                    page = 1;
                }
                if (page == 1) {
                    studyRefresh.finishRefresh(true);
                    courseAdapter.setNewData(courseItemBeans);
                    // An empty first page turns load-more off; a non-empty one turns it back on
                    // and clears any earlier no-more-data state.
                    if (courseItemBeans.size() > 0) {
                        studyRefresh.setEnableLoadMore(true);
                        studyRefresh.finishLoadMore();
                        studyRefresh.setNoMoreData(false);
                    } else {
                        studyRefresh.setEnableLoadMore(false);
                    }
                } else {
                    courseAdapter.addData(courseItemBeans);
                    if (courseAdapter.getData().size() < ((StudyViewModel) viewModel).totalStudyLiveData.getValue()) {
                        studyRefresh.finishLoadMore();
                    }
                }
                // Example: with a total of 25 and pages of 10, the list holds 10, 20 and then 25
                // items, and the third page reaches the total, so the footer switches to no more
                // data.
                if (courseAdapter.getData().size() >= ((StudyViewModel) viewModel).totalStudyLiveData.getValue()) {
                    studyRefresh.finishLoadMoreWithNoMoreData();
                }
                // After page 1 loads, page becomes 2, which is what the next load-more requests.
                page++;
            } else {
                // The view model sends null on any failure, and this ends both the refresh and the
                // load-more as failed.
                studyRefresh.finishRefresh(false);
                studyRefresh.finishLoadMore(false);
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 125 with RESULT_OK triggers a full reload from page 1.
        if (requestCode == 125 && resultCode == Activity.RESULT_OK) {
            refreshData();
        }

    }

    @Override
    protected void hideLoad() {

    }
}
