/*
 * One page of the brand's places or characters.
 */
package com.renverix.video.model.login;

import com.renverix.video.model.PageBean;

/**
 * A page whose items are the nested PoiContent entries, read through PageBean's content list and
 * total.
 */
public class PoiBean extends PageBean<PoiBean.PoiContent> {
    public static class PoiContent {
        private String id;
        private String name;
        /**
         * checked is the only writable field. It starts false, and setChecked changes it on the
         * entry in place.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
