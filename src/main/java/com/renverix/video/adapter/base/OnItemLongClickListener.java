/*
 * Callback for a long press on a list row, given its item and its position.
 */
package com.renverix.video.adapter.base;

public interface OnItemLongClickListener<T> {
    void onLongClick(T data, int pos);
}
