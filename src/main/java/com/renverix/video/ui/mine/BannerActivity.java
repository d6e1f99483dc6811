/*
 * A swipeable help guide: shows the drawable ids sent in the imgList extra one page each, with the
 * page number under them. Back closes it.
 */
package com.renverix.video.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;

import java.util.ArrayList;

/**
 * Opened by its router path; the "imgList" extra must hold drawable resource ids, one per page.
 */
@Route(path = "/mine/BannerActivity")
public class BannerActivity extends BaseActivity {
    private ArrayList<Integer> imgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        imgList = getIntent().getIntegerArrayListExtra("imgList");
        // A missing extra becomes an empty list, so the pager shows no pages and the index text is
        // blank.
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        ViewPager vpBanner = findViewById(R.id.vp_banner);
        TextView tvIndex = findViewById(R.id.tv_banner_index);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        vpBanner.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page builds a new ImageView and adds it to the container; destroyItem
                // removes it again, so only pages the pager keeps alive stay attached.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(imgList.get(position));
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        vpBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the first of three pages shows "1/3" and the last
                // shows "3/3".
                tvIndex.setText((position + 1) + "/" + imgList.size());
            }
        });
        // onPageSelected is not called for the starting page, so the first index is set here.
        tvIndex.setText(imgList.isEmpty() ? "" : "1/" + imgList.size());
    }
}
