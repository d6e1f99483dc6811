// Stand-in for the Douyin open SDK's com.bytedance.sdk.open.douyin.model.OpenRecord.
package com.bytedance.sdk.open.douyin.model;

import com.bytedance.sdk.open.aweme.base.ShareParam;

import java.util.ArrayList;

public class OpenRecord {
    public static class Request {
        public ShareParam shareParam;
        public String mState;
        public ArrayList<String> mHashTagList;
    }
}
