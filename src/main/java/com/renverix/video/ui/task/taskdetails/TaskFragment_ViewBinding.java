/*
 * Binds and releases TaskFragment's six view fields. The constructor looks up each id in the
 * source view and casts it to the expected type, and the message names the field if a lookup
 * fails. unbind clears the same fields.
 */
package com.renverix.video.ui.task.taskdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renverix.video.R;

public class TaskFragment_ViewBinding implements Unbinder {

    private TaskFragment target;

    /**
     * All lookups happen when the binding is constructed, so the fragment's view fields are set
     * before its view setup uses them.
     */
    public TaskFragment_ViewBinding(TaskFragment target, View source) {
        this.target = target;

        target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
        target.mLogo = Utils.findRequiredViewAsType(source, R.id.brand_logo, "field 'mLogo'", ImageView.class);
        target.textTask = Utils.findRequiredViewAsType(source, R.id.text_task, "field 'textTask'", TextView.class);
        target.mTaskManager = Utils.findRequiredViewAsType(source, R.id.task_mgr, "field 'mTaskManager'", ImageView.class);
        target.tabTask = Utils.findRequiredViewAsType(source, R.id.tab_task, "field 'tabTask'", TabLayout.class);
        target.viewpagerTask = Utils.findRequiredViewAsType(source, R.id.viewpager_task, "field 'viewpagerTask'", ViewPager.class);

    }

    @Override
    public void unbind() {
        TaskFragment target = this.target;
        // A second call to unbind throws, because target is set to null first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llScan = null;
        target.mLogo = null;
        target.textTask = null;
        target.mTaskManager = null;
        target.tabTask = null;
        target.viewpagerTask = null;
    }
}
