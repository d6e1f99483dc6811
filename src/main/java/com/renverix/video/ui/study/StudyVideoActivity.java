/*
 * Plays a course video full screen (the "courseBean" CourseItemBean sent by StudyCenterFragment
 * for video courses) in the app's VideoFragment, with a back button over it.
 */
package com.renverix.video.ui.study;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.CourseItemBean;
import com.renverix.video.ui.ms.fragment.VideoFragment;
import com.renverix.video.ui.study.viewmodel.StudyViewModel;

public class StudyVideoActivity extends BaseActivity<StudyViewModel> {

    @BindView(R.id.task_demo_back)
    ImageView mDemoBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullWindow();
        setContentView(R.layout.activity_study_video);
        mDemoBack.setOnClickListener(v -> finish());

        CourseItemBean course = getIntent().getParcelableExtra("courseBean");
        VideoFragment videoFragment = VideoFragment.newInstance(course.getUrl());
        videoFragment.setVideoName(course.getName());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_study_video, videoFragment)
                .commitAllowingStateLoss();
    }
}
