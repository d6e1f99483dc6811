/*
 * A dictionary entry: a name with its leading and trailing text.
 */
package com.renverix.video.model;

public class DictionaryBean {
    private String name;
    private String pre;
    private String last;

    public String getName() {
        return name;
    }

    public String getPre() {
        return pre;
    }

    public String getLast() {
        return last;
    }
}
