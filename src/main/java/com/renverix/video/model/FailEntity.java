/*
 * Code and message of a failed request, handed to the view models.
 */
package com.renverix.video.model;

public class FailEntity {
    private String code;
    private String message;

    public FailEntity(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
