/*
 * Wraps one authToken string. The field is public, so it can be read or written without the
 * accessors.
 */
package com.renverix.video.model;

public class TokenObj {

    public String authToken;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
