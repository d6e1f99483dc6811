/*
 * Shows one image-and-text task detail: a swipeable image banner with a custom row of indicator
 * bars, then a title and subtitle. The ImgTextBean arrives through the fragment arguments and is
 * read in onCreate. onViewCreated binds the views and runs initView. initView sizes the banner to
 * a 9:16 frame after layout and then builds the indicators. The public setters store raw values
 * that initView and setIndicator later convert from dp, so they only take effect if called before
 * the view is created.
 */
package com.renverix.video.ui.task.taskdetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.renverix.video.R;
import com.renverix.video.model.task.ImgTextBean;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TaskImageTextFragment extends Fragment {

    private static final String IMG_TEXT_BEAN = "IMG_TEXT_BEAN";

    /**
     * 图文任务详情
     */
    private ImgTextBean imgTextBean;
    /**
     * One indicator view per banner image, in the same order; onPageSelected looks bars up here by
     * image index.
     */
    private final List<ImageView> indicatorImages = new ArrayList<>();
    private Unbinder unbinder;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.banner_image)
    Banner banner;
    @BindView(R.id.banner_indicator)
    LinearLayout bannerIndicator;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Last banner position reported by onPageSelected. It starts at 1 because (1 - 1) % size maps
     * to index 0, the bar that setIndicator first draws as checked.
     */
    private int lastPosition = 1;
    /**
     * 指示器离下边的高度
     */
    private int indicatorMarginBottom;
    /**
     * 指示器离下边的高度真实高度
     */
    private int indicatorRealMarginBottom;
    /**
     * 指示器高度
     */
    private int mIndicatorHeight;
    /**
     * Indicator height in pixels, converted from mIndicatorHeight in initView.
     */
    private int mIndicatorHeightPx;
    /**
     * 指示器宽度
     */
    private int mIndicatorWidth;
    /**
     * 指示器之间-左右间距
     */
    private int mIndicatorMargin;

    /**
     * Glide是否缓存到磁盘
     */
    private boolean diskCache;

    /**
     * The bean travels as a Parcelable in the arguments, so it can be read back in onCreate when
     * the system recreates the fragment.
     */
    public static TaskImageTextFragment newInstance(ImgTextBean imgTextBean) {
        TaskImageTextFragment fragment = new TaskImageTextFragment();
        Bundle args = new Bundle();
        args.putParcelable(IMG_TEXT_BEAN, imgTextBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_image_text, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imgTextBean = getArguments().getParcelable(IMG_TEXT_BEAN);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView because every @BindView field is null until then. The
        // Unbinder is kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        if (getActivity() == null) return;
        // The height is stored as dp and converted here. An unset height becomes 3dp; any other
        // value is treated as dp and turned into pixels.
        if (0 == mIndicatorHeight) {
            mIndicatorHeightPx = (int) (AndroidUtil.dp2px(getActivity(), 3));
        } else {
            mIndicatorHeightPx = (int) (AndroidUtil.dp2px(getActivity(), mIndicatorHeight));
        }
        // The margin is decided in order, and the last matching rule wins: 5dp by default, 3dp if
        // a width was set, 2dp if there are more than 12 images.
        mIndicatorMargin = (int) (AndroidUtil.dp2px(getActivity(), 5));
        if (0 != mIndicatorWidth) {
            mIndicatorMargin = (int) (AndroidUtil.dp2px(getActivity(), 3));
        }
        if (imgTextBean != null && imgTextBean.getImgList().size() > 12) {
            mIndicatorMargin = (int) (AndroidUtil.dp2px(getActivity(), 2));
        }
        if (imgTextBean != null && imgTextBean.getImgList().size() > 0) {
            banner.setImageLoader(new GlideImageLoader(diskCache));
            banner.setImages(imgTextBean.getImgList());
            // The banner's built-in indicator is turned off; the LinearLayout bannerIndicator is
            // filled in setIndicator instead.
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            banner.start();
            // Posted so flBanner has been measured and has a width. For example, a width of 1080
            // gives a height of 1080 * 16 / 9 = 1920. setIndicator runs only after this height is
            // set, because its margin math reads it.
            flBanner.post(() -> {
                ViewGroup.LayoutParams layoutParams = flBanner.getLayoutParams();
                layoutParams.height = flBanner.getWidth() * 16 / 9;
                flBanner.setLayoutParams(layoutParams);
                setIndicator();
            });
            // Each text view is hidden when its string is empty, so an empty title or subtitle
            // takes no space.
            tvTitle.setVisibility(TextUtils.isEmpty(imgTextBean.getTitle()) ? View.GONE : View.VISIBLE);
            tvTitle.setText(imgTextBean.getTitle());
            tvContent.setVisibility(TextUtils.isEmpty(imgTextBean.getSubTitle()) ? View.GONE : View.VISIBLE);
            tvContent.setText(imgTextBean.getSubTitle());
            // When there is a title but no subtitle, the title gets 15dp padding on three sides
            // and 90dp at the bottom.
            if (!TextUtils.isEmpty(imgTextBean.getTitle()) && TextUtils.isEmpty(imgTextBean.getSubTitle())) {
                tvTitle.setPadding((int) (AndroidUtil.dp2px(getActivity(), 15)),
                        (int) (AndroidUtil.dp2px(getActivity(), 15)),
                        (int) (AndroidUtil.dp2px(getActivity(), 15)),
                        (int) (AndroidUtil.dp2px(getActivity(), 90)));
            }
        }
    }

    /**
     * 设置底部指示器的Margin
     */
    public void setIndicatorMarginBottom(int indicatorMarginBottom) {
        this.indicatorMarginBottom = indicatorMarginBottom;
    }

    /**
     * 设置底部指示器的Margi  纵向真实高度
     */
    public void setIndicatorRealMarginBottom(int indicatorMarginBottom) {
        this.indicatorRealMarginBottom = indicatorMarginBottom;
    }

    /**
     * 设置底部指示器的高度
     */
    public void setIndicatorHeight(int indicatorHeight) {
        this.mIndicatorHeight = indicatorHeight;
    }

    /**
     * 设置底部指示器的宽度
     */
    public void setIndicatorWidth(int indicatorWidth) {
        this.mIndicatorWidth = indicatorWidth;
    }

    /**
     * 是否需要缓存
     */
    public void setDiskCache(boolean diskCache) {
        this.diskCache = diskCache;
    }

    /**
     * Builds the bars and the page listener. With zero or one image nothing is built, and no page
     * listener is set.
     */
    private void setIndicator() {
        if (imgTextBean.getImgList().size() <= 1 || getActivity() == null)
            return;
        // Clears any earlier bars, so a repeated call does not add a second set.
        indicatorImages.clear();
        bannerIndicator.removeAllViews();
        // Posted so bannerIndicator has its width after the banner resize, since the bar width
        // below is computed from it.
        bannerIndicator.post(() -> {
            //设置指示器的Margin
            if (this.indicatorMarginBottom > 0) {
                ViewGroup.LayoutParams layoutParams = flBanner.getLayoutParams();
                ViewGroup.MarginLayoutParams bannerIndicatorLayoutParams = (ViewGroup.MarginLayoutParams) bannerIndicator.getLayoutParams();
                // Example: with a screen height of 2340 and a banner height of 1920, (2340 - 1920)
                // / 2 = 210 pixels is subtracted from the converted margin.
                bannerIndicatorLayoutParams.bottomMargin = AndroidUtil.dip2px(getActivity(), this.indicatorMarginBottom) -
                        ((AndroidUtil.getScreenHeight(getActivity()) - layoutParams.height) / 2);
                bannerIndicator.setLayoutParams(bannerIndicatorLayoutParams);
            }
            // 设置指示器的真实高度
            if (this.indicatorRealMarginBottom > 0) {
                ViewGroup.MarginLayoutParams bannerIndicatorLayoutParams = (ViewGroup.MarginLayoutParams) bannerIndicator.getLayoutParams();
                bannerIndicatorLayoutParams.bottomMargin = AndroidUtil.dip2px(getActivity(), this.indicatorRealMarginBottom);
                bannerIndicator.setLayoutParams(bannerIndicatorLayoutParams);
            }
            // Splits the row evenly after the side gaps. For example, with a width of 1000, 5
            // images and a margin of 10, the result is (1000 - 100) / 5 = 180.
            int width = (bannerIndicator.getWidth() - imgTextBean.getImgList().size() * mIndicatorMargin * 2) / imgTextBean.getImgList().size();
            //设置指示器的宽度
            if (0 != mIndicatorWidth) {
                // The requested width only caps the even share: Math.min keeps whichever is
                // narrower.
                int indicatorWidthPx = (int) (AndroidUtil.dp2px(getActivity(), mIndicatorWidth));
                width = Math.min(indicatorWidthPx, width);
                //图片较多时缩小指示器
                if (imgTextBean.getImgList().size() > 10) {
                    width = (int) (AndroidUtil.dp2px(getActivity(), 3));
                    mIndicatorHeightPx = (int) (AndroidUtil.dp2px(getActivity(), 3));
                }
                if (imgTextBean.getImgList().size() > 20) {
                    mIndicatorMargin = (int) (AndroidUtil.dp2px(getActivity(), 1));
                }
            }
            for (int i = 0; i < imgTextBean.getImgList().size(); i++) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, mIndicatorHeightPx);
                params.leftMargin = mIndicatorMargin;
                params.rightMargin = mIndicatorMargin;
                // The first bar starts checked, which matches the initial lastPosition of 1.
                if (i == 0) {
                    imageView.setBackgroundResource(R.drawable.banner_indicator_checked);
                } else {
                    imageView.setBackgroundResource(R.drawable.banner_indicator_unchecked);
                }
                indicatorImages.add(imageView);
                bannerIndicator.addView(imageView, params);
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Banner positions are shifted by one and wrapped into image indices. For example,
                // with 3 images, position 1 gives index 0, position 4 gives (4 - 1) % 3 = 0, and
                // position 0 gives (0 - 1 + 3) % 3 = 2. The old bar is unchecked before the new
                // one is checked.
                indicatorImages.get((lastPosition - 1 + imgTextBean.getImgList().size()) % imgTextBean.getImgList().size()).setBackgroundResource(R.drawable.banner_indicator_unchecked);
                indicatorImages.get((position - 1 + imgTextBean.getImgList().size()) % imgTextBean.getImgList().size()).setBackgroundResource(R.drawable.banner_indicator_checked);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; after this the @BindView fields are null.
        unbinder.unbind();
    }
}
