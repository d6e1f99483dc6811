/*
 * Overlays timed stickers on a recording preview. A caller fills stickBeans with sticker
 * definitions and materialLocalUrls with local file paths, calls setParams once this view has a
 * measured width, then calls checkTimeStick repeatedly with the current time. Each call shows or
 * hides every sticker by its index in stickBeans, building a webp, gif or plain image view placed
 * by percentage coordinates. imageViews records which indices are on screen, so repeated calls add
 * a sticker at most once, and dismissAllStick empties the overlay.
 */
package com.renverix.video.ui.ms.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.renverix.video.R;
import com.renverix.video.model.task.UGCTaskDetailSticker;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class RecordStickLayout extends RelativeLayout {
    private Activity mActivity;
    /**
     * Size of the captured frame; setParams does nothing unless both this and captureHeight are
     * positive.
     */
    public int captureWidth;
    public int captureHeight;
    public ArrayList<UGCTaskDetailSticker> stickBeans = new ArrayList<>();
    /**
     * Keyed by sticker id from getStickerId, not by list index; a sticker whose id has no entry
     * here is never shown.
     */
    public Map<Integer, String> materialLocalUrls = new HashMap<>();

    /**
     * Keyed by index in stickBeans; an entry means that sticker's view is currently added to this
     * layout.
     */
    public Map<Integer, ImageView> imageViews = new HashMap<>();
    /**
     * Last speed passed to checkTimeStick; showStick reads it to decide webp autoplay and gif
     * playback rate.
     */
    private float speed = 1.0f;

    public RecordStickLayout(Context context) {
        super(context);
        initViews();
    }

    public RecordStickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    public RecordStickLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews() {
        mActivity = (Activity) getContext();
        inflate(mActivity, R.layout.record_stick_layout, this);
    }

    /**
     * Resizes this view to the capture aspect ratio at the current width and centres it in its
     * parent; it reads getWidth, so it must run after layout.
     */
    public void setParams() {
        if (captureWidth > 0 && captureHeight > 0) {
            RelativeLayout.LayoutParams params;
            if (getWidth() == captureWidth) {
                params = new LayoutParams(captureWidth, captureHeight);
            } else {
                // The ratio is rounded up to two decimals first, e.g. width 1000, captureWidth
                // 720, captureHeight 1280: 1000/720 becomes 1.39, giving height 1779.
                params = new LayoutParams(getWidth(), (int) (captureHeight
                        * new BigDecimal(getWidth()).divide(new BigDecimal(captureWidth), 2, BigDecimal.ROUND_UP).doubleValue()));
            }
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            setLayoutParams(params);
        }

    }

    /**
     * Both bounds are inclusive and scaled by speedStick, e.g. start 2, end 5 at speed 0.5 shows
     * the sticker for currTime 1 through 2.5 and hides it otherwise.
     */
    public void checkTimeStick(float currTime, float speedStick) {
        speed = speedStick;
        if (stickBeans != null) {
            for (int j = 0; j < stickBeans.size(); j++) {
                // The BigDecimal times are preferred when present; in that branch getEndTimeVal is
                // read without a null check, so both must be set together.
                if (stickBeans.get(j).getStartTimeVal() != null) {
                    if (currTime >= (stickBeans.get(j).getStartTimeVal().doubleValue() * speed) &&
                            currTime <= (stickBeans.get(j).getEndTimeVal().doubleValue() * speed)) {
                        showStick(j);
                    } else {
                        dismissStick(j);
                    }
                } else {
                    if (currTime >= (stickBeans.get(j).getStartTime() * speed) &&
                            currTime <= (stickBeans.get(j).getEndTime() * speed)) {
                        showStick(j);
                    } else {
                        dismissStick(j);
                    }
                }
            }
        }


    }

    private void showStick(int flag) {
        // Makes repeated calls from checkTimeStick cheap: an already shown index is left as it is.
        if (imageViews.containsKey(flag)) {
            return;
        }
        LayoutParams params1 = new LayoutParams(getWidth(), getHeight());
        // Starts from a copy of this layout's own params, then margins, width and height are
        // overwritten with the sticker's box.
        ViewGroup.MarginLayoutParams newParams = new ViewGroup.MarginLayoutParams(getLayoutParams());
        // Positions are percentages of this view's size, computed to one decimal rounded up and
        // then truncated by intValue, e.g. posX 25 with width 1080 gives leftMargin 270.
        newParams.leftMargin = stickBeans.get(flag).getPosX().multiply(BigDecimal.valueOf(getWidth())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
        newParams.topMargin = stickBeans.get(flag).getPosY().multiply(BigDecimal.valueOf(getHeight())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
        RelativeLayout.LayoutParams params = new LayoutParams(newParams);
        params.height = stickBeans.get(flag).getPosH().multiply(BigDecimal.valueOf(getHeight())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
        params.width = stickBeans.get(flag).getPosW().multiply(BigDecimal.valueOf(getWidth())).divide(BigDecimal.valueOf(100), 1, BigDecimal.ROUND_UP).intValue();
        int stickId = stickBeans.get(flag).getStickerId();
        // With no local path the method returns without recording the index, so the next
        // checkTimeStick call tries again.
        if (materialLocalUrls.containsKey(stickId)) {
            String url = materialLocalUrls.get(stickId);
            // Text after the last dot; contains is used rather than equals, so any suffix holding
            // webp or gif takes that branch.
            String suffix = url.substring(url.lastIndexOf(".") + 1);
            if (suffix.contains("webp")) {
                SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());
                simpleDraweeView.setLayoutParams(params1);
                // Only this second call takes effect; params1 is replaced immediately.
                simpleDraweeView.setLayoutParams(params);
                simpleDraweeView.setPivotX(params.width / 2);
                simpleDraweeView.setPivotY(params.height / 2);
                simpleDraweeView.setRotation(stickBeans.get(flag).getRotate());
                simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Uri warningMessageUri = Uri.fromFile(new File(url));
                // Fresco autoplays only at normal speed; at any other speed the listener below
                // starts the animation itself.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(warningMessageUri)
                        .setAutoPlayAnimations(speed == 1)
                        .setControllerListener(new BaseControllerListener<ImageInfo>() {
                            @Override
                            public void onFinalImageSet(String imageId, ImageInfo imageInfo, Animatable animatable) {
                                // At non-normal speed the animation is started manually and
                                // stopped when its last frame is drawn, so it plays once instead
                                // of looping.
                                if (animatable instanceof AnimatedDrawable2 && speed != 1) {
                                    AnimatedDrawable2 animDrawable = (AnimatedDrawable2) animatable;
                                    animDrawable.setAnimationListener(new AnimationListener() {
                                        @Override
                                        public void onAnimationStart(AnimatedDrawable2 animatedDrawable2) {

                                        }

                                        @Override
                                        public void onAnimationStop(AnimatedDrawable2 animatedDrawable2) {

                                        }

                                        @Override
                                        public void onAnimationReset(AnimatedDrawable2 animatedDrawable2) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(AnimatedDrawable2 drawable) {

                                        }

                                        @Override
                                        public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
                                            // Frame numbers start at zero, so the last frame is
                                            // frameCount - 1.
                                            if (animDrawable.getAnimationBackend().getFrameCount() -1 == frameNumber) {
                                                animDrawable.stop();
                                            }
                                        }
                                    });
                                    animDrawable.start();
                                }
                            }
                        })
                        .build();
                simpleDraweeView.setController(controller);
                addView(simpleDraweeView);
                imageViews.put(flag, simpleDraweeView);
            } else if (suffix.contains("gif")) {
                GifImageView gifImageView = new GifImageView(getContext());
                GifDrawable gifDrawable = null;
                try {
                    gifDrawable = new GifDrawable(url);
                    // Playback rate is the inverse of speed, e.g. speed 0.5 makes the gif play
                    // twice as fast.
                    gifDrawable.setSpeed(1/speed);
                } catch (IOException e) {
                    // If the file cannot be read, gifDrawable stays null and the view is still
                    // added, showing nothing.
                    e.printStackTrace();
                }
                gifImageView.setImageDrawable(gifDrawable);
                gifImageView.setLayoutParams(params1);
                gifImageView.setLayoutParams(params);
                gifImageView.setPivotX(params.width / 2);
                gifImageView.setPivotY(params.height / 2);
                gifImageView.setRotation(stickBeans.get(flag).getRotate());
                // Gifs and static images are stretched to fill the sticker box, while webp
                // stickers are centre-cropped.
                gifImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                addView(gifImageView);
                imageViews.put(flag, gifImageView);
            } else {
                ImageView imageView = new ImageView(getContext());
                // Glide loads the file asynchronously, so the view is added before its image
                // appears.
                Glide.with(getContext())
                        .load(url)
                        .into(imageView);
                imageView.setLayoutParams(params1);
                imageView.setLayoutParams(params);
                imageView.setPivotX(params.width / 2);
                imageView.setPivotY(params.height / 2);
                imageView.setRotation(stickBeans.get(flag).getRotate());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                addView(imageView);
                imageViews.put(flag, imageView);
            }
        }
    }

    /**
     * Removes the view for one index and forgets it, so a later showStick for that index builds a
     * fresh view.
     */
    private void dismissStick(int flag) {
        if (imageViews != null && imageViews.get(flag) != null) {
            removeView(imageViews.get(flag));
            imageViews.remove(flag);
        }
    }

    public void dismissAllStick() {
        if (imageViews != null && imageViews.size() > 0) {
            for (int j = 0; j < imageViews.size(); j++) {
                removeView(imageViews.get(j));
                imageViews.remove(j);
            }
            imageViews.clear();
            // Clearing the map and removing every child guarantees an empty overlay; this also
            // removes the children inflated in initViews.
            removeAllViews();
        }
    }
}
