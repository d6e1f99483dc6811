// Stand-in for the Kwai auth SDK's com.kwai.auth.login.kwailogin.KwaiAuthRequest.
package com.kwai.auth.login.kwailogin;

import java.util.ArrayList;
import java.util.List;

public class KwaiAuthRequest {
    final List<String> scopes;
    final String state;
    final String authMode;
    final int loginType;
    final String[] platforms;

    KwaiAuthRequest(Builder b) {
        scopes = new ArrayList<>(b.scopes);
        state = b.state;
        authMode = b.authMode;
        loginType = b.loginType;
        platforms = b.platforms;
    }

    public static class Builder {
        private final List<String> scopes = new ArrayList<>();
        private String state;
        private String authMode;
        private int loginType;
        private String[] platforms;

        public Builder setRequiredScopes(String scope) {
            scopes.add(scope);
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setAuthMode(String authMode) {
            this.authMode = authMode;
            return this;
        }

        public Builder setLoginType(int loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder setPlatformArray(String[] platforms) {
            this.platforms = platforms;
            return this;
        }

        public KwaiAuthRequest build() {
            return new KwaiAuthRequest(this);
        }
    }
}
