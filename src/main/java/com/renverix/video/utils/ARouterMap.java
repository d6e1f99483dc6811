/*
 * Static helpers that each open a screen through ARouter: each one builds a fixed route path,
 * attaches its arguments as extras under string keys, and calls navigation. The helpers share no
 * state, so they can be called in any order. The only contract is that each target activity reads
 * the same key names written here.
 */
package com.renverix.video.utils;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

public class ARouterMap {


    /**
     * 发布视频
     */
    public static void JumpToVideoPublishActivity(int taskId, int memberTaskId, int surplusNum, int composeJobId,
                                                  String taskName,
                                                  String ImgFirstFrame, String outputPath, Activity mContext) {
        // Unlike the other helpers, this one navigates with mContext and request code 1, so the
        // result comes back to that activity's onActivityResult. The job id is stored under the
        // key spelled "composJobId", and the receiver must read that exact spelling.
        ARouter.getInstance().build("/task/VideoPublishActivity")
                //主推任务还是副推任务
                .withInt("taskId", taskId)
                //副推任务剩余修改次数
                .withInt("surplusNum", surplusNum)
                //主推ID
                .withInt("memberTaskId", memberTaskId)
                //副推id
                .withInt("composJobId", composeJobId)
                //主/副推任务名称
                .withString("taskName", taskName)
                //合成pic
                .withString("outputPath", outputPath)
                //视频第一帧
                .withString("ImgFirstFrame", ImgFirstFrame)
                .navigation(mContext, 1);


    }

    //提交代理记录
    public static void goProxyRecord(int taskId, int memberTaskId, String taskName) {
        // isProxy is always true here, which is how this entry into TaskDescriptionActivity
        // differs from other launches that do not set it.
        ARouter.getInstance().build("/task/TaskDescriptionActivity")
                .withInt("memberTaskId", memberTaskId)
                .withInt("taskId", taskId)
                .withString("taskName", taskName)
                .withBoolean("isProxy", true)
                .navigation();
    }

    //奖项列表
    public static void goListPrizes(int taskId) {
        ARouter.getInstance().build("/activity/PrizeListActivity")
                .withInt("taskId", taskId)
                .navigation();
    }

    public static void goActivityCode(String qrCodeUrl) {
        // goActivityCode and goPublishCode open the same ShowCodeActivity and are told apart only
        // by codeType, "activity" or "publish". This variant passes just the QR code URL.
        ARouter.getInstance().build("/activity/ShowCodeActivity")
                .withString("codeType", "activity")
                .withString("qrCodeUrl", qrCodeUrl)
                .navigation();
    }

    public static void goPublishCode(int id, int taskId, int memberTaskId, String taskName) {
        // The id argument travels under the key "publishId", next to the task ids that the
        // activity variant does not send.
        ARouter.getInstance().build("/activity/ShowCodeActivity")
                .withString("codeType", "publish")
                .withInt("memberTaskId", memberTaskId)
                .withInt("taskId", taskId)
                .withString("taskName", taskName)
                .withInt("publishId", id)
                .navigation();
    }

    /**
     * 代理记录
     * @param taskId
     * @param memberTaskId
     * @param taskName
     */
    public static void goProxyRecordHistory(int taskId, int memberTaskId, String taskName) {
        // Sends the same three task extras as goProxyRecord, but to a separate history screen and
        // without the isProxy flag.
        ARouter.getInstance().build("/activity/ProxyRecordHistoryActivity")
                .withInt("memberTaskId", memberTaskId)
                .withInt("taskId", taskId)
                .withString("taskName", taskName)
                .navigation();
    }

}
