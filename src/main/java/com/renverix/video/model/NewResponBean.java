/*
 * Envelope of the newer API answers: code, message, success flag, payload and the request id.
 */
package com.renverix.video.model;

public class NewResponBean<T> {
    private String code;
    private String message;
    private boolean success;
    private T data;
    private String requestId;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public String getRequestId() {
        return requestId;
    }
}
