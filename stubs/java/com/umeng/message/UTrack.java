// Stand-in for Umeng push's com.umeng.message.UTrack (nothing is reported).
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static final UTrack INSTANCE = new UTrack();

    public static UTrack getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Does nothing here; Umeng's UTrack reports the click to its service.
     */
    public void trackMsgClick(UMessage message) {
    }

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
