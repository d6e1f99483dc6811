// Stand-in for the private com.common.httplib ResponseThrowable: every request error as a code and a message for the user.
package com.common.httplib.exception;

public class ResponseThrowable extends Exception {
    public int code;
    public String message;

    public ResponseThrowable(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }
}
