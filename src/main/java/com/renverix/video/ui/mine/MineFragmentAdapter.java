package com.renverix.video.ui.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renverix.video.adapter.MyPagerAdapter;

import java.util.List;

/**
 * The main screen's pages: MyPagerAdapter that tells each page when it is shown
 * (setUserVisibleHint), which BaseFragment turns into lazyLoad.
 */
public class MineFragmentAdapter extends MyPagerAdapter {

    public MineFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT, fragments);
    }
}
