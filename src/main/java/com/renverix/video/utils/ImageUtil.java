/*
 * Loads an image URL into an ImageView with Glide and does nothing for a null view or an empty
 * URL.
 */
package com.renverix.video.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtil {

    public static void GlideToImage(ImageView imageView, String url) {
        // Skipping leaves the view's current image in place.
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
