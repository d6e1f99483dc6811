/*
 * Factory that returns a new MZViewHolder on each call.
 */
package com.renverix.video.ui.holder;

/**
 * Describe：创建Viewholder的Creator
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
