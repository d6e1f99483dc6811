/*
 * Reports an analytics event: builds the tracking request for the signed-in member and hands it to
 * BackstageService, which posts it in the background.
 */
package com.renverix.video.constants;

import android.content.Context;

import com.renverix.video.broadcastreceiver.BackstageService;
import com.renverix.video.model.TrakingReq;
import com.renverix.video.utils.SPUtils;

public class TrackingEvent {

    public static void tracking(Context context, String eventId, String eventName, String authToken, String pageTag, String externalId) {
        if (context == null) {
            return;
        }
        TrakingReq trakingReq = new TrakingReq(AppConstants.getAppid(), SPUtils.getInstance().getString("openId"));
        trakingReq.setEventId(eventId);
        trakingReq.setBizDesc(eventName);
        trakingReq.setPageUrl(pageTag);
        trakingReq.setExternalId(externalId);
        BackstageService.startTrakingEvent(context, trakingReq);
    }
}
