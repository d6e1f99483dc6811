/*
 * Mutable holder for one Makeup object, which stays null until setMakeup is called.
 */
package com.renverix.video.ui.ms.bean;

import com.meishe.makeup.makeup.Makeup;

public class BeautyTemplateInfo {
    private Makeup makeup;

    public Makeup getMakeup() {
        return makeup;
    }

    public void setMakeup(Makeup makeup) {
        this.makeup = makeup;
    }
}
