/*
 * RecyclerView holder base whose setData hook does nothing here; subclasses override it to bind an
 * item at its position.
 */
package com.renverix.video.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setData(Object data, int position) {
    }
}
