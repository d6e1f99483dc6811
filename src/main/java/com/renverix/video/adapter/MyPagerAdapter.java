/*
 * Serves a fixed list of Fragments to a ViewPager, with optional tab titles. It can also strip
 * every fragment it has attached from the FragmentManager. clear rebuilds the tags that
 * FragmentPagerAdapter gives its fragments so it can find them again.
 */
package com.renverix.video.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] mTitles;
    /**
     * Used only inside clear, where it is created, committed and reset to null.
     */
    private FragmentTransaction mCurTransaction;
    private FragmentManager mFragmentManager;
    public MyPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
        this.mFragmentManager=fm;
    }

    public MyPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments,String[] mTitles) {
        super(fm, behavior);
        this.fragments = fragments;
        this.mTitles=mTitles;
        this.mFragmentManager=fm;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages rather than failing.
        return fragments==null?0:fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles every tab gets an empty title; with titles, the array must be at least as
        // long as the fragment list.
        return mTitles==null?"":mTitles[position];
    }

    // 移除该适配器在容器中添加过的所有 Fragment
    public void clear(ViewGroup container){
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // getItemId defaults to the position, so for position 2 in a container with id 7 the tag
        // looked up is android:switcher:7:2.
        for (int i = 0; i < fragments.size(); i++) {
            long itemId = getItemId(i);
            // Do we already have this fragment?
            String name = makeFragmentName(container.getId(), itemId);
            Fragment fragment = mFragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                mCurTransaction.remove(fragment);
            }
        }
        // Commits synchronously, so the fragments are gone before clear returns; state loss is
        // allowed, so this also works after state has been saved.
        mCurTransaction.commitNowAllowingStateLoss();
        mCurTransaction = null;
    }

    /**
     * Mirrors the tag format FragmentPagerAdapter uses when it adds a fragment.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
