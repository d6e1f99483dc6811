/*
 * Adapts the banner library's ImageLoader to Glide, so each banner page's image is loaded by Glide
 * into its ImageView.
 */
package com.renverix.video.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader on Glide; the disk cache can be turned off.
 */
public class GlideImageLoader extends ImageLoader {
    private final boolean diskCache;

    public GlideImageLoader(boolean diskCache) {
        this.diskCache = diskCache;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is passed through unchanged, so it may be any model Glide accepts. AUTOMATIC lets
        // Glide choose what to cache on disk; NONE stores nothing on disk.
        Glide.with(context).load(path)
                .diskCacheStrategy(diskCache ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE)
                .into(imageView);
    }
}
