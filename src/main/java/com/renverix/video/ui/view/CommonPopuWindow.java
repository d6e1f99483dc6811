/*
 * A PopupWindow built through a nested Builder that can dim its host Activity while shown.
 * create() takes the given view or inflates the layout id, then applies size, dim level, animation
 * style and outside touch. showAtLocation and the four-argument showAsDropDown show the popup and
 * then set the host window's alpha to the dim level. Any dismissal restores alpha 1. When the
 * context is not an Activity, the popup shows without dimming.
 */
package com.renverix.video.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built with Builder; it can dim the window behind it while it shows.
 */
public class CommonPopuWindow extends PopupWindow {
    private final Context mContext;
    /**
     * A value of 1 means no dimming. Builder.create copies its own level here.
     */
    private float backGroundLevel = 1f;

    private CommonPopuWindow(Context context, View contentView, int width, int height) {
        super(contentView, width, height);
        this.mContext = context;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full alpha comes back however the popup is dismissed.
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(backGroundLevel);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        setWindowAlpha(backGroundLevel);
    }

    private void setWindowAlpha(float alpha) {
        if (!(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        // For example, level 0.5 sets the window alpha to 0.5 and adds FLAG_DIM_BEHIND; level 1
        // clears that flag again.
        if (alpha < 1f) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Attribute changes take effect only once they are written back with setAttributes.
        window.setAttributes(lp);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int layoutRes;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float backGroundLevel = 1f;
        /**
         * -1 means no style was chosen, so the popup keeps its default animation.
         */
        private int animationStyle = -1;
        private boolean outsideTouchable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopuWindow create() {
            // A set view wins over layoutRes. With neither set, inflating id 0 throws.
            View contentView = view != null ? view : LayoutInflater.from(context).inflate(layoutRes, null);
            CommonPopuWindow popup = new CommonPopuWindow(context, contentView, width, height);
            popup.backGroundLevel = backGroundLevel;
            if (animationStyle != -1) {
                popup.setAnimationStyle(animationStyle);
            }
            popup.setOutsideTouchable(outsideTouchable);
            // Focusability follows outsideTouchable, so a popup that closes on outside touches
            // also takes key events such as back.
            popup.setFocusable(outsideTouchable);
            return popup;
        }
    }
}
