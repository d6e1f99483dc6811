/*
 * Shows a panel of prop choices: it inflates layout_prop into itself, then pages PropFragment
 * instances under a TabLayout and adds a clear button. Fragments are built only when the context
 * is one of four activities whose support FragmentManager can host them. The chosen
 * PropCheckListener is handed to the first fragment when it is set and to each page when that page
 * becomes selected. The clear button tells the listener and clears the check in the selected
 * fragment, and all of this shares fragmentList with the pager adapter.
 */
package com.renverix.video.ui.ms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renverix.video.R;
import com.renverix.video.ui.camera.CameraActivity;
import com.renverix.video.ui.camera.MsRecordActivity;
import com.renverix.video.ui.camera.audio.SoundRecordingActivity;
import com.renverix.video.ui.ms.fragment.PropFragment;
import com.renverix.video.ui.ms.listener.PropCheckListener;
import com.renverix.video.ui.task.aitask.AITaskDescriptionActivity;

import java.util.ArrayList;
import java.util.List;

public class PropControlView extends FrameLayout {

    /**
     * Kept before init runs because both the inflater and the FragmentManager lookup come from it.
     */
    private final Context mContext;
    private TabLayout tabLayoutProp;
    private ViewPager viewPagerProp;
    private LinearLayout llNo;

    private PropCheckListener propCheckListener;
    /**
     * Its length sets both the number of fragments and the tab titles, with one title and so one
     * page and one tab; getPageTitle indexes it by the same position as fragmentList.
     */
    private static final String[] prop_titles = new String[]{"2D"};
    /**
     * Stays null when the context is not one of the supported activities; the pager and clear
     * button are then left without fragments.
     */
    private List<Fragment> fragmentList;

    public PropControlView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public PropControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public PropControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Every constructor ends here, so the children exist before any listener is set.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_prop, this);
        tabLayoutProp = (TabLayout) findViewById(R.id.tab_prop);
        viewPagerProp = (ViewPager) findViewById(R.id.viewpager_prop);
        llNo = (LinearLayout) findViewById(R.id.ll_no);

        initView();
    }

    private void initView() {
        // The FragmentManager is chosen by the concrete activity type, so any other host leaves it
        // null and skips the whole setup.
        FragmentManager fragmentManager = null;
        if (mContext instanceof MsRecordActivity) {
            fragmentManager = ((MsRecordActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof CameraActivity) {
            fragmentManager = ((CameraActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof SoundRecordingActivity) {
            fragmentManager = ((SoundRecordingActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof AITaskDescriptionActivity) {
            fragmentManager = ((AITaskDescriptionActivity) mContext).getSupportFragmentManager();
        }
        if (fragmentManager != null) {
            fragmentList = new ArrayList<>();
            for (int i = 0; i < prop_titles.length; i++) {
                // The position passed to newInstance matches the fragment's index in the list and
                // its title index.
                fragmentList.add(PropFragment.newInstance(i));
            }
            PropFragmentPagerAdapter viewPagerAdapter = new PropFragmentPagerAdapter(fragmentManager);
            viewPagerProp.setCurrentItem(0);
            viewPagerProp.setAdapter(viewPagerAdapter);
            // Links tabs to pages, so the selected tab position is also the fragment index used by
            // the clear button.
            tabLayoutProp.setupWithViewPager(viewPagerProp);
            viewPagerProp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The cast is valid because the list holds only PropFragment instances, and a
                    // page gets the listener only once it is selected.
                    PropFragment curPropFragment = (PropFragment) fragmentList.get(position);
                    curPropFragment.setPropCheckListener(propCheckListener);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            llNo.setOnClickListener(view -> {
                if (propCheckListener != null) {
                    // The listener hears about the clear before the fragment drops its own check.
                    propCheckListener.onClickPropClear();
                }
                PropFragment curPropFragment = (PropFragment) fragmentList.get(tabLayoutProp.getSelectedTabPosition());
                if (curPropFragment != null) {
                    curPropFragment.clearCheck();
                }
            });
        }
    }

    /**
     * Requires fragmentList to exist, meaning the context was a supported activity. The first
     * fragment is set at once because onPageSelected does not fire for the page shown at start.
     */
    public void setPropCheckListener(PropCheckListener propCheckListener) {
        this.propCheckListener = propCheckListener;
        PropFragment firstPropFragment = (PropFragment) fragmentList.get(0);
        firstPropFragment.setPropCheckListener(propCheckListener);
    }

    /**
     * A non-static inner class, so it reads the outer fragmentList and returns the same fragment
     * objects rather than creating new ones.
     */
    public class PropFragmentPagerAdapter extends FragmentStatePagerAdapter {
        public PropFragmentPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return prop_titles[position];
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as changed, so it rebuilds pages on
            // each data change.
            return POSITION_NONE;
        }
    }
}
