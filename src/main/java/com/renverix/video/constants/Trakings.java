/*
 * Defines the fixed set of analytics events the video app can report, each constant pairing the
 * event ID a tracker would send with a readable Chinese description of the user action. Callers
 * pick a constant, then read its ID and name through the getters. Most IDs equal the constant's
 * own name. The video playback events share the IDs app_video_view_start and app_video_view_end,
 * so only the constant itself or its description tells them apart.
 */
package com.renverix.video.constants;

/**
 * The arguments to each constant become eventId and eventName through the constructor below, in
 * that order.
 */
public enum Trakings {
    /**
     * Share and download events for the task sample video; the plain share ID is the tap on the
     * share button, and the suffixed IDs name the chosen share target.
     */
    app_task_example_video_share("app_task_example_video_share", "点击任务样片上的分享按钮"),
    app_task_example_video_download("app_task_example_video_download", "下载任务样片"),
    app_task_example_video_share_wx_pyq("app_task_example_video_share_wx_pyq", "分享任务样片去朋友圈"),
    /**
     * The pyq2 and q2 variants carry the same description as their pyq and q partners, so only the
     * ID distinguishes the two events.
     */
    app_task_example_video_share_wx_pyq2("app_task_example_video_share_wx_pyq2", "分享任务样片去朋友圈"),
    app_task_example_video_share_wx_q("app_task_example_video_share_wx_q", "分享任务样片到朋友或群"),
    app_task_example_video_share_wx_q2("app_task_example_video_share_wx_q2", "分享任务样片到朋友或群"),


    /**
     * Same six-event pattern as the sample block, applied to the user's finished task video.
     */
    app_task_user_video_share("app_task_user_video_share", "点击任务成片上的分享按钮"),
    app_task_user_video_download("app_task_user_video_download", "下载任务成片"),
    app_task_user_video_share_wx_pyq("app_task_user_video_share_wx_pyq", "分享任务成片去朋友圈"),
    app_task_user_video_share_wx_pyq2("app_task_user_video_share_wx_pyq2", "分享任务成片去朋友圈"),
    app_task_user_video_share_wx_q("app_task_user_video_share_wx_q", "分享任务成片到朋友或群"),
    app_task_user_video_share_wx_q2("app_task_user_video_share_wx_q2", "分享任务成片到朋友或群"),


    /**
     * Same pattern again for the composed video; this block has no separate click event.
     */
    app_task_compose_video_share("app_task_compose_video_share", "点击任务合成成片后的分享按钮"),
    app_task_compose_video_download("app_task_compose_video_download", "下载任务合成成片"),
    app_task_compose_video_share_wx_pyq("app_task_compose_video_share_wx_pyq", "分享任务合成成片去朋友圈"),
    app_task_compose_video_share_wx_pyq2("app_task_compose_video_share_wx_pyq2", "分享任务合成成片去朋友圈"),

    app_task_compose_video_share_wx_q("app_task_compose_video_share_wx_q", "分享任务合成成片到朋友或群"),
    app_task_compose_video_share_wx_q2("app_task_compose_video_share_wx_q2", "分享任务合成成片到朋友或群"),


    /**
     * Login events record which login method was used, by SMS code or by password.
     */
    app_login_by_sms_code("app_login_by_sms_code", "通过验证码登陆"),
    app_login_by_password("app_login_by_password", "通过密码登陆"),

    /**
     * Click, do-task and return events for the sample video; the homepage variant separates the
     * do-task tap made from the homepage.
     */
    app_task_example_video_click("app_task_example_video_click", "点击任务样片"),
    app_task_example_video_action_homepage("app_task_example_video_action_homepage", "点击首页上任务样片上的做任务按钮"),
    app_task_example_video_action("app_task_example_video_action", "点击样片上的做任务按钮"),
    app_task_example_video_return("app_task_example_video_return", "点击样片上的做返回按钮"),


    app_task_course_video_click("app_task_course_video_click", "点击教程视频"),
    app_task_course_video_action("app_task_course_video_action", "点击教程视频上的做任务按钮"),
    app_task_course_video_return("app_task_course_video_return", "点击教程视频上的返回按钮"),

    /**
     * Despite the user_video prefix shared with the share block above, these three events concern
     * videos shot by other people and pushed to the homepage.
     */
    app_task_user_video_click("app_task_user_video_click", "点击首页下发的其他人拍摄的视频"),
    app_task_user_video_action("app_task_user_video_action", "点击其他人拍摄的视频上的做任务按钮"),
    app_task_user_video_return("app_task_user_video_return", "点击其他人拍摄的视频上的返回按钮"),

    app_task_my_video_click("app_task_my_video_click",      "点击我的作品"),

    app_task_task_mgt_click("app_task_task_mgt_click",        "点击任务管理"),
    /**
     * The task management events form a click path, and the descriptions spell out each step with
     * arrows.
     */
    app_task_mgt_item_click("app_task_mgt_item_click",        "任务管理->点击任务"),

    app_task_mgt_item_finished_click("app_task_mgt_item_finished_click",        "任务管理->点击任务->点击已完成"),

    app_task_mgt_item_nofinish_click("app_task_mgt_item_nofinish_click",        "任务管理->点击任务->点击未完成"),

    app_task_mgt_item_finished_user_click("app_task_mgt_item_finished_user_click",        "任务管理->点击任务->点击已完成->点击用户视频"),
    app_task_detail_shoot("app_task_detail_shoot",        "点击任务明细上的拍摄按钮"),
    app_task_detail_reshoot("app_task_detail_reshoot",        "点击任务明细上的重新拍摄"),
    app_task_detail_shoot_next("app_task_detail_shoot_next",        "点击任务明细上的拍摄下一段"),


    /**
     * Events fired from the task detail screen: shooting, comparing, volume toggles, returning,
     * composing and publishing.
     */
    app_task_detail_fragment_click("app_task_detail_fragment_click",        "点击任务明细上的分镜按钮点击"),


    app_task_detail_compare("app_task_detail_compare",          "点击任务明细上的比较按钮"),
    app_task_detail_volume_click("app_task_detail_volume_click",          "点击任务明细上的音量开关"),

    app_task_detail_compare_left_volume_click("app_task_detail_compare_left_volume_click",          "点击任务明细上的左边音量开关"),
    app_task_detail_compare_right_volume_click("app_task_detail_compare_right_volume_click",          "点击任务明细上的右边音量开关"),
    app_task_detail_return("app_task_detail_return",            "点击任务明细左上角的返回按钮"),
    app_task_detail_composed_video_click("app_task_detail_composed_video_click",            "点击任务明细右上角的成片"),
    app_task_detail_compose("app_task_detail_compose",          "点击任务合成按钮"),
    app_task_detail_publish("app_task_detail_publish",          "点击任务明细里的发布按钮"),

    /**
     * These four events come from the shooting screen itself rather than the task detail screen.
     */
    app_task_detail_shoot_beauty("app_task_detail_shoot_beauty",          "点击任务拍摄界面的美颜"),
    app_task_detail_shoot_turn("app_task_detail_shoot_turn",          "点击任务拍摄界面的翻转"),
    app_task_detail_shoot_reshoot("app_task_detail_shoot_reshoot",          "点击任务拍摄界面的重拍"),
    app_task_detail_shoot_return("app_task_detail_shoot_return",          "点击任务拍摄界面的返回"),

    app_task_detail_replace_confirm("app_task_detail_replace_confirm",          "点击任务明细中替换视频弹框的确认"),
    app_task_detail_replace_cancel("app_task_detail_replace_cancel",          "点击任务明细中替换视频弹框的取消"),

    app_task_publish_click_title("app_task_publish_click_title",          "点击任务发布视频的标题"),
    app_task_publish_bind("app_task_publish_bind",          "点击绑定视频号"),
    app_task_publish_submit("app_task_publish_submit",          "点击一键发布"),

    /**
     * One event per tab of the bottom menu.
     */
    app_menu_task_click("app_menu_task_click",          "点击底部菜单-任务"),
    app_menu_my_click("app_menu_my_click",          "点击底部菜单-我的"),
    app_menu_course_click("app_menu_course_click",          "点击底部菜单-课程"),
    app_menu_works_click("app_menu_works_click",          "点击底部菜单-作品"),

    /**
     * Events under the "my" page; the descriptions trace the menu path down to the item tapped.
     */
    app_my_update_profile_click("app_my_update_profile_click",          "我的->点击更新个人资料"),
    app_my_rank_click("app_my_rank_click",          "我的->点击我的排名"),
    app_my_account_click("app_my_account_click",          "我的->点击绑定/解绑新账号"),
    app_my_video_click("app_my_video_click",          "我的->点击我的作品"),
    app_my_video_item_click("app_my_video_item_click",          "我的->点击我的作品->点击单个作品"),
    app_my_video_item_compare("app_my_video_item_compare",          "我的->点击我的作品->点击单个作品>比较视频"),
    app_my_video_item_view_data("app_my_video_item_view_data",          "我的->点击我的作品->点击单个作品>查看数据"),
    app_my_setting_click("app_my_setting_click",          "我的->点击设置"),
    app_my_setting_modify_pwd_click("app_my_setting_modify_pwd_click",          "我的->点击设置->修改密码"),
    app_my_setting_modify_pwd_submit("app_my_setting_modify_pwd_submit",          "我的->点击设置->修改密码->提交"),
    app_my_setting_upgrade("app_my_setting_upgrade",          "我的->点击设置->版本升级"),
    app_my_setting_clear_cache("app_my_setting_clear_cache",          "我的->点击设置->清除缓存"),
    app_my_setting_quit("app_my_setting_quit",          "我的->点击设置->退出登陆"),

    /**
     * Unlike the click events, this one reports the completion callback after a storyboard segment
     * is shot.
     */
    app_task_fragment_done("app_task_fragment_done",          "分镜拍摄完成回调"),

    /**
     * Every playback start shares app_video_view_start and every end shares app_video_view_end, so
     * a lookup by ID alone cannot tell which video type was watched; six start constants map to
     * one ID.
     */
    app_video_course_start("app_video_view_start",          "教程视频-开始"),
    app_video_course_end("app_video_view_end",            "教程视频-结束"),

    app_video_rushSample_start("app_video_view_start",          "样片视频-开始"),
    app_video_rushSample_end("app_video_view_end",            "样片视频-结束"),


    app_video_compose_start("app_video_view_start",          "合成视频-开始"),
    app_video_compose_end("app_video_view_end",            "合成视频-结束"),


    app_video_mine_start("app_video_view_start",          "我的视频-开始"),
    app_video_mine_end("app_video_view_end",            "我的视频-结束"),


    app_video_others_start("app_video_view_start",          "他人视频-开始"),
    app_video_others_end("app_video_view_end",            "他人视频-结束"),


    app_video_admin_start("app_video_view_start",          "管理员查看视频-开始"),
    app_video_admin_end("app_video_view_end",            "管理员查看视频-结束"),


    /**
     * Homepage dialog events for unpublished and unfinished tasks, each covering delay, continue
     * and close.
     */
    app_task_publish_delay_homepage("app_task_publish_delay_homepage",          "首页弹框-未发布任务-点击暂不发布"),
    app_task_publish_continue_homepage("app_task_publish_continue_homepage",          "首页弹框-未发布任务-点击发布"),
    app_task_publish_close_homepage("app_task_publish_close_homepage",          "首页弹框-未发布任务-关闭弹框"),
    app_task_do_delay_homepage("app_task_do_delay_homepage",          "首页弹框-未完成任务-点击暂时不做"),
    app_task_do_continue_homepage("app_task_do_continue_homepage",          "首页弹框-未完成任务-点击做任务"),
    app_task_do_close_homepage("app_task_do_close_homepage",          "首页弹框-未完成任务-关闭弹框"),


    /**
     * Its ID, app_share_red_book, differs from the constant name, so searching by the constant
     * name will not find the sent ID.
     */
    app_task_share_xhs("app_share_red_book",          "分享到小红书"),
    /**
     * This semicolon ends the constant list; the fields and methods follow.
     */
    ;


    /**
     * Not final, so the setters below can replace the value after the constant is created.
     */
    private String eventId;
    private String eventName;

    /**
     * Enum constructors run once per constant when the enum class is loaded, so each constant
     * holds exactly the pair given in its declaration until a setter changes it.
     */
    Trakings(String eventId, String eventName) {
        this.eventId = eventId;
        this.eventName = eventName;
    }

    /**
     * Returns the ID that goes to the tracker, which for playback events repeats across several
     * constants.
     */
    public String getEventId() {
        return eventId;
    }

    /**
     * Each enum constant is a single shared instance, so a new ID set here is seen by every caller
     * that uses this constant from then on.
     */
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Returns the description, the only value that tells the playback start and end constants
     * apart by type.
     */
    public String getEventName() {
        return eventName;
    }

    /**
     * Like setEventId, this changes the shared constant for all callers.
     */
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
