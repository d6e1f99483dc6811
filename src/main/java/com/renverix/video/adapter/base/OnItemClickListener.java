/*
 * Callback for a tap on a list row, given the tapped view, its item and its position.
 */
package com.renverix.video.adapter.base;

import android.view.View;

public interface OnItemClickListener<T> {
    void onClick(View v, T data, int pos);
}
