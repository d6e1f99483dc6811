/*
 * Envelope of the API answers: a code, a message, the success flag and the payload in data or response.
 */
package com.renverix.video.model;

public class ResponseBean<T> {
    private String code;
    private String message;
    private boolean success;
    private T data;
    private T response;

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

    public T getResponse() {
        return response;
    }
}
