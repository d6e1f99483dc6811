/*
 * Callbacks for choosing a prop, as a PropBean, or clearing the current prop.
 */
package com.renverix.video.ui.ms.listener;

import com.renverix.video.ui.ms.bean.PropBean;

public interface PropCheckListener {
    void onClickPropChanger(PropBean propBean);

    void onClickPropClear();
}
