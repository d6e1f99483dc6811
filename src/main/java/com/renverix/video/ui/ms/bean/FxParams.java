package com.renverix.video.ui.ms.bean;

/**
 * One named fx parameter; value is a Float, Double, String, Boolean or Integer.
 */
public class FxParams {
    public String key;
    public Object value;
    public Object defaultValue;

    public FxParams(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public FxParams setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public String getStringValue() {
        return value == null ? null : String.valueOf(value);
    }
}
