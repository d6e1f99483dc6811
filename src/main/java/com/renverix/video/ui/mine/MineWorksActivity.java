/*
 * Hosts a single finished-works list under a titled header with a back button. onCreate sets the
 * layout, lets ARouter inject route extras, and then calls init. init sets the title, hooks the
 * back click and adds the list fragment into its container.
 */
package com.renverix.video.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.ui.works.fragment.FinishedWorksFragment;

public class MineWorksActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_works);
        //绑定Arouter
        ARouter.getInstance().inject(this);
        init();
    }

    private void init() {
        tvHeadTitle.setText(getResources().getString(R.string.my_works));
        llBack.setOnClickListener(this);
        initRecycler();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered as a click target, and it closes the screen.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    public void initRecycler() {
        fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag("mineWorks") != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Adds a FinishedWorksFragment built with "mineWorks" and 2 into fl_mine_works under the
        // tag "mineWorks". commitAllowingStateLoss lets the commit proceed without throwing even
        // after the activity state has been saved.
        fragmentTransaction.add(R.id.fl_mine_works, FinishedWorksFragment.newInstance("mineWorks", 2), "mineWorks");
        fragmentTransaction.commitAllowingStateLoss();
    }
}
