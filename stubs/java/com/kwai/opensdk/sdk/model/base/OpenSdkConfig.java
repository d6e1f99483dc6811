// Stand-in for the Kwai open SDK's com.kwai.opensdk.sdk.model.base.OpenSdkConfig.
package com.kwai.opensdk.sdk.model.base;

public class OpenSdkConfig {
    final boolean goToMarketNotInstalled, goToMarketNotSupported, newTask, clearTask, showLoading;

    OpenSdkConfig(Builder b) {
        goToMarketNotInstalled = b.goToMarketNotInstalled;
        goToMarketNotSupported = b.goToMarketNotSupported;
        newTask = b.newTask;
        clearTask = b.clearTask;
        showLoading = b.showLoading;
    }

    public static class Builder {
        private boolean goToMarketNotInstalled, goToMarketNotSupported, newTask, clearTask, showLoading;

        public Builder setGoToMargetAppNotInstall(boolean v) {
            goToMarketNotInstalled = v;
            return this;
        }

        public Builder setGoToMargetAppVersionNotSupport(boolean v) {
            goToMarketNotSupported = v;
            return this;
        }

        public Builder setSetNewTaskFlag(boolean v) {
            newTask = v;
            return this;
        }

        public Builder setSetClearTaskFlag(boolean v) {
            clearTask = v;
            return this;
        }

        public Builder setShowDefaultLoading(boolean v) {
            showLoading = v;
            return this;
        }

        public OpenSdkConfig build() {
            return new OpenSdkConfig(this);
        }
    }
}
