/*
 * The member's WeChat card.
 */
package com.renverix.video.model;

/**
 * Only getters are declared, so the card's values are read-only through this class.
 */
public class MineWxCardBean {
    /**
     * id is a boxed Integer, so it can be null when unset, where a primitive int would read 0.
     */
    private Integer id;
    private String name;
    private String mobile;
    private String script;
    private String qrCode;
    private String wxCardUrl;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getScript() {
        return script;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getWxCardUrl() {
        return wxCardUrl;
    }
}
