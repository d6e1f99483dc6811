/*
 * Picks the background music of an AI task's film. It hosts a MusicFragment in a one-tab pager
 * with the bgmList and the current musicId it is opened with. A picked track (downloaded by the
 * fragment when needed) is returned as "music" with RESULT_OK; the delete row returns RESULT_OK
 * without music, which removes it.
 */
package com.renverix.video.ui.task.aitask;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.renverix.video.R;
import com.renverix.video.adapter.MyPagerAdapter;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.model.task.AiTaskMaterialBean;
import com.renverix.video.ui.task.fragment.MusicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The listener set here reaches only this new instance. When the pager restores a saved fragment,
 * onAttachFragment below sets it again.
 */
public class MusicActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tab_music)
    TabLayout tabMusic;
    @BindView(R.id.viewpager_music)
    ViewPager viewpagerMusic;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        ArrayList<AiTaskMaterialBean> bgmList = getIntent().getParcelableArrayListExtra("bgmList");
        String musicId = getIntent().getStringExtra("musicId");
        tvHeadTitle.setText(getString(R.string.background_music));

        // Missing extras become an empty list and an empty id, so the fragment never receives null
        // arguments.
        MusicFragment musicFragment = MusicFragment.newInstance(bgmList != null ? bgmList : new ArrayList<>(),
                musicId != null ? musicId : "");
        // The cast assumes the track handed to the listener is Parcelable; any other type throws
        // ClassCastException here.
        musicFragment.setMusicCheckListener(music -> returnMusic((Parcelable) music));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(musicFragment);
        // There is one fragment and one title, so the tab row has a single tab;
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen.
        viewpagerMusic.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments,
                new String[]{getString(R.string.background_music)}));
        tabMusic.setupWithViewPager(viewpagerMusic);

        // Back sets no result, so the caller receives RESULT_CANCELED and keeps its current music.
        llBack.setOnClickListener(v -> finish());
        llDelete.setOnClickListener(v -> {
            // The Intent is empty rather than null, so the caller gets data it can read and tells
            // deletion apart from a pick by the absent "music" extra.
            setResult(RESULT_OK, new Intent());
            finish();
        });
    }

    /**
     * After the activity is recreated, FragmentPagerAdapter reuses the restored fragment by tag
     * instead of the one built in onCreate, and a lambda listener does not survive that restore,
     * so it is attached again here.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MusicFragment) {
            ((MusicFragment) fragment).setMusicCheckListener(music -> returnMusic((Parcelable) music));
        }
    }

    /**
     * The track travels back under "music". finish() follows at once so the activity sets only one
     * result.
     */
    private void returnMusic(Parcelable music) {
        Intent intent = new Intent();
        intent.putExtra("music", music);
        setResult(RESULT_OK, intent);
        finish();
    }
}
