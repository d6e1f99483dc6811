// Stand-in for the Kwai open SDK's com.kwai.opensdk.sdk.model.postshare.SingleVideoPublish.
package com.kwai.opensdk.sdk.model.postshare;

public class SingleVideoPublish {
    public static class Req {
        public String sessionId;
        public String transaction;
        public PostShareMediaInfo mediaInfo;
        String[] platforms;

        public void setPlatformArray(String[] platforms) {
            this.platforms = platforms;
        }
    }
}
