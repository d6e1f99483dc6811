package com.renverix.video.ui.holder;

import android.content.Context;
import android.view.View;

/**
 * Describe:MZViewHoler绑定接口，实现该接口即可自己自定义ViewHolder。
 */
public interface MZViewHolder<T> {
    /**
     * 创建View
     *
     * @param context
     * @return 返回根布局
     */
    View createView(Context context);

    /**
     * 绑定数据
     *
     * @param context
     * @param position
     * @param data
     */
    void onBind(Context context, int position, T data);
}
