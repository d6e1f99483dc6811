// Stand-in for the Kwai open SDK's com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo.
package com.kwai.opensdk.sdk.model.postshare;

import java.util.ArrayList;

public class PostShareMediaInfo {
    public ArrayList<String> mMultiMediaAssets;
    public String mTag;
    public boolean mDisableFallback;
}
