/**
 * Holds integer identifiers as compile-time constants, grouped into four nested static classes:
 * menu, plurals, string and layout. Code elsewhere reads a value by its qualified name; for
 * example, R2.layout.activity_main yields 4478. There are no methods and no state, and nothing has
 * to run first, because every field is a static final int with a literal initializer. The Java
 * compiler therefore copies each number into every class that uses it, and the fields can appear
 * wherever Java demands a constant expression, such as switch case labels and annotation
 * arguments. Within each nested class the names run in alphabetical order and the values rise by
 * one in that same order, and no value appears twice across the four classes.
 */
public final class R2 {
    
    /**
     * Two menu identifiers, 4825 and 4826. They continue directly from the last layout value,
     * 4824, so the layout and menu ranges together form one unbroken run from 4433 to 4826. The
     * values are inlined at compile time. If a number here changes, every class that reads it must
     * be recompiled, or it will keep the old number with no error at build time or run time.
     */
    public static final class menu{
        /**
         * 4825 is one above R2.layout.wwapi_activity_h5_layout (4824). Each identifier must stay
         * distinct from all others in R2. If two were equal, a switch using both as case labels,
         * say this one and R2.layout.banner, would fail to compile with a duplicate case label.
         */
        public static final int example_menu = 4825;
        /**
         * "example_menu" is a prefix of "example_menu2", so it sorts first and takes 4825, leaving
         * 4826 here.
         */
        public static final int example_menu2 = 4826;
    }
    
    /**
     * Three identifiers, 4827 to 4829, starting right after the menu pair ends at 4826. Like the
     * other groups, the names are in alphabetical order and each value is the previous one plus
     * one.
     */
    public static final class plurals{
        /**
         * First entry of the plurals group: 4826 + 1 = 4827. The next entry,
         * exo_controls_rewind_by_amount_description, sorts after this one because "f" comes before
         * "r", so it takes 4828.
         */
        public static final int exo_controls_fastforward_by_amount_description = 4827;
        public static final int exo_controls_rewind_by_amount_description = 4828;
        /**
         * Last and highest plurals value, 4829, which is 4827 + 2. Nothing shown here uses 4830
         * through 5579, and string starts at 5580.
         */
        public static final int mtrl_badge_content_description = 4829;
    }
    
    /**
     * Fifty-nine identifiers from 5580 to 5638, the highest values in R2 (5638 − 5580 + 1 = 59).
     * Names are case-sensitive and must be written exactly as spelled here. Values are inlined
     * into callers, so renumbering one forces recompilation of every class that uses it.
     */
    public static final class string{
        /**
         * Lowest string value, 5580. Every other string value is 5580 plus the entry's position in
         * alphabetical order; for example, update is 5580 + 1 = 5581.
         */
        public static final int unrecord = 5580;
        public static final int update = 5581;
        public static final int upload = 5582;
        /**
         * The upload group starts at upload (5582). The bare name sorts before all of its suffixed
         * forms, so upload_company_license is 5583 and the group ends at upload_xhs_sweet, 5591.
         */
        public static final int upload_company_license = 5583;
        public static final int upload_cover = 5584;
        public static final int upload_cover_confirm = 5585;
        public static final int upload_detail_page = 5586;
        public static final int upload_personal_page = 5587;
        public static final int upload_sph_pics = 5588;
        public static final int upload_wechat_moments = 5589;
        public static final int upload_xhs_pics = 5590;
        public static final int upload_xhs_sweet = 5591;
        public static final int urge_all = 5592;
        public static final int user_agreement = 5593;
        public static final int using_scripts = 5594;
        /**
         * 5595 is 5580 + 15, the sixteenth string entry. The verification and verify names
         * interleave by plain character order: "verification_im" comes before "verify" because "c"
         * precedes "y".
         */
        public static final int verification_im = 5595;
        public static final int verify = 5596;
        public static final int verify_tiktok = 5597;
        public static final int verify_tiktok_page_tip = 5598;
        public static final int verify_tiktok_tip = 5599;
        public static final int verify_tiktok_tip2 = 5600;
        public static final int verifying = 5601;
        /**
         * 5602 lies in the middle of the v entries, which run from verification_im (5595) to
         * video_title (5610). The video group (5604 to 5610) follows vibrance at 5603.
         */
        public static final int version_update = 5602;
        public static final int vibrance = 5603;
        public static final int video = 5604;
        public static final int video_delete_tip = 5605;
        public static final int video_mgr = 5606;
        public static final int video_record_text_1 = 5607;
        public static final int video_tips = 5608;
        public static final int video_tips_detail = 5609;
        public static final int video_title = 5610;
        public static final int wechat_friends = 5611;
        public static final int wechat_mini = 5612;
        public static final int white_color = 5613;
        public static final int whitening = 5614;
        /**
         * The withdraw group holds nine values, 5615 through 5623, with the bare name first. A
         * caller that needs to tell which of these it received can compare it against the whole
         * group, because they are consecutive; the first unrelated value is works at 5624.
         */
        public static final int withdraw = 5615;
        public static final int withdraw_account = 5616;
        public static final int withdraw_all = 5617;
        public static final int withdraw_fail = 5618;
        public static final int withdraw_im = 5619;
        public static final int withdraw_remain = 5620;
        /**
         * The suffixes 1 and 2 keep the order withdraw_suc_inf1 (5621) before withdraw_suc_inf2
         * (5622), so the two differ by exactly one.
         */
        public static final int withdraw_suc_inf1 = 5621;
        public static final int withdraw_suc_inf2 = 5622;
        public static final int withdraw_time = 5623;
        public static final int works = 5624;
        public static final int works_sweet_hint = 5625;
        public static final int works_tips = 5626;
        public static final int works_tips_new = 5627;
        public static final int xhs = 5628;
        public static final int xhs_description = 5629;
        public static final int xhs_home = 5630;
        public static final int year = 5631;
        public static final int yellow_color = 5632;
        public static final int yuanxiangji = 5633;
        /**
         * The name mixes lowercase and uppercase letters. Java identifiers are case-sensitive, so
         * only this exact spelling reaches 5634. Its place in the order comes from comparing "e"
         * with "h" against zhigan, so it sorts before zhigan (5635).
         */
        public static final int zeroZZZ = 5634;
        public static final int zhigan = 5635;
        public static final int ziran = 5636;
        public static final int zoom = 5637;
        /**
         * Highest value in R2: 5638 = 5580 + 58, the fifty-ninth and last string entry.
         */
        public static final int zoom_is_not_supported = 5638;
    }
    
    /**
     * Three hundred ninety-two layout identifiers from 4433 to 4824 (4824 − 4433 + 1 = 392), the
     * lowest values in R2. Because the names stay alphabetical with values rising by one, each
     * name prefix forms a contiguous block. For example, abc_ covers 4433–4460, activity_
     * 4461–4517, item_ 4578–4632 and layout_ 4633–4700.
     */
    public static final class layout{
        /**
         * Lowest value in R2, 4433. Every other layout value equals 4433 plus the entry's
         * alphabetical index; for example, the twenty-ninth entry is 4433 + 28 = 4461.
         */
        public static final int abc_action_bar_title_item = 4433;
        public static final int abc_action_bar_up_container = 4434;
        public static final int abc_action_menu_item_layout = 4435;
        public static final int abc_action_menu_layout = 4436;
        public static final int abc_action_mode_bar = 4437;
        public static final int abc_action_mode_close_item_material = 4438;
        public static final int abc_activity_chooser_view = 4439;
        public static final int abc_activity_chooser_view_list_item = 4440;
        public static final int abc_alert_dialog_button_bar_material = 4441;
        public static final int abc_alert_dialog_material = 4442;
        public static final int abc_alert_dialog_title_material = 4443;
        public static final int abc_cascading_menu_item_layout = 4444;
        public static final int abc_dialog_title_material = 4445;
        public static final int abc_expanded_menu_layout = 4446;
        public static final int abc_list_menu_item_checkbox = 4447;
        public static final int abc_list_menu_item_icon = 4448;
        public static final int abc_list_menu_item_layout = 4449;
        public static final int abc_list_menu_item_radio = 4450;
        public static final int abc_popup_menu_header_item_layout = 4451;
        public static final int abc_popup_menu_item_layout = 4452;
        public static final int abc_screen_content_include = 4453;
        public static final int abc_screen_simple = 4454;
        public static final int abc_screen_simple_overlay_action_mode = 4455;
        public static final int abc_screen_toolbar = 4456;
        public static final int abc_search_dropdown_item_icons_2line = 4457;
        public static final int abc_search_view = 4458;
        public static final int abc_select_dialog_material = 4459;
        public static final int abc_tooltip = 4460;
        /**
         * The first non-abc_ entry, so 4461 sits just past the 28-entry abc_ block (4433 + 28).
         * The name must be spelled exactly as written here to resolve.
         */
        public static final int activity_active_redord = 4461;
        public static final int activity_aitask_description = 4462;
        public static final int activity_animate_sticker = 4463;
        public static final int activity_authentication = 4464;
        public static final int activity_banner = 4465;
        public static final int activity_camera = 4466;
        public static final int activity_cash_account = 4467;
        public static final int activity_change_pwd = 4468;
        public static final int activity_company_brand_characters = 4469;
        public static final int activity_create_task = 4470;
        public static final int activity_details = 4471;
        public static final int activity_edit_video = 4472;
        public static final int activity_endisable_service = 4473;
        public static final int activity_kwai_login_h5 = 4474;
        public static final int activity_live_broadcast_details = 4475;
        public static final int activity_live_broadcast_list = 4476;
        public static final int activity_loading = 4477;
        /**
         * 4478 = 4461 + 17, the eighteenth entry of the activity_ block, which runs from 4461 to
         * 4517.
         */
        public static final int activity_main = 4478;
        public static final int activity_manager_video_account = 4479;
        public static final int activity_mine_image_text = 4480;
        public static final int activity_mine_video = 4481;
        public static final int activity_mine_works = 4482;
        public static final int activity_mipush = 4483;
        public static final int activity_ms_redord = 4484;
        public static final int activity_music = 4485;
        public static final int activity_my_income = 4486;
        public static final int activity_my_withdraw = 4487;
        public static final int activity_notice = 4488;
        public static final int activity_phone_verification = 4489;
        public static final int activity_prize_list = 4490;
        public static final int activity_proxy_record_history = 4491;
        public static final int activity_rephotograph_history = 4492;
        public static final int activity_scan = 4493;
        public static final int activity_setting = 4494;
        public static final int activity_show_code = 4495;
        public static final int activity_sound_recording = 4496;
        public static final int activity_storyboard_list = 4497;
        public static final int activity_storyboard_modify = 4498;
        public static final int activity_study_file = 4499;
        public static final int activity_study_video = 4500;
        public static final int activity_success = 4501;
        public static final int activity_task_details = 4502;
        public static final int activity_task_manager = 4503;
        public static final int activity_task_mgr_detail = 4504;
        public static final int activity_task_photo = 4505;
        public static final int activity_test_f_fmpeg = 4506;
        public static final int activity_tiktok_binding = 4507;
        public static final int activity_tiktok_home_page = 4508;
        public static final int activity_tiktok_live = 4509;
        public static final int activity_tiktok_test = 4510;
        public static final int activity_tiktok_web = 4511;
        public static final int activity_transition = 4512;
        public static final int activity_verify_tiktok = 4513;
        public static final int activity_web = 4514;
        public static final int activity_withdraw_success = 4515;
        public static final int activity_wxentry = 4516;
        public static final int activity_xhs_share = 4517;
        /**
         * 4518 comes directly after the activity_ block ends at activity_xhs_share (4517). "an"
         * sorts after "ac", so this name follows all activity_ names.
         */
        public static final int animatesticker_asset_list_fragment = 4518;
        public static final int aweme_open_loading_layout = 4519;
        public static final int banner = 4520;
        public static final int brvah_quick_view_load_more = 4521;
        public static final int common_mini = 4522;
        public static final int custom_dialog = 4523;
        public static final int design_bottom_navigation_item = 4524;
        public static final int design_bottom_sheet_dialog = 4525;
        public static final int design_layout_snackbar = 4526;
        public static final int design_layout_snackbar_include = 4527;
        public static final int design_layout_tab_icon = 4528;
        public static final int design_layout_tab_text = 4529;
        public static final int design_menu_item_action_area = 4530;
        public static final int design_navigation_item = 4531;
        public static final int design_navigation_item_header = 4532;
        public static final int design_navigation_item_separator = 4533;
        public static final int design_navigation_item_subheader = 4534;
        public static final int design_navigation_menu = 4535;
        public static final int design_navigation_menu_item = 4536;
        public static final int design_text_input_end_icon = 4537;
        public static final int design_text_input_start_icon = 4538;
        /**
         * The dialog_ block holds nine entries, 4539 through 4547. It ends at
         * dialog_modify_captions_text, and exo_list_divider follows at 4548.
         */
        public static final int dialog_authentication = 4539;
        public static final int dialog_auto_tips = 4540;
        public static final int dialog_change_brand = 4541;
        public static final int dialog_common = 4542;
        public static final int dialog_confirm = 4543;
        public static final int dialog_date_picker = 4544;
        public static final int dialog_loading = 4545;
        public static final int dialog_modify_captions = 4546;
        public static final int dialog_modify_captions_text = 4547;
        /**
         * The exo_ block runs from 4548 to 4558, eleven entries. The plurals group holds three
         * more exo_ names with unrelated values (4827 and 4828), because each nested class has its
         * own range.
         */
        public static final int exo_list_divider = 4548;
        public static final int exo_player_control_view = 4549;
        public static final int exo_player_view = 4550;
        public static final int exo_styled_player_control_ffwd_button = 4551;
        public static final int exo_styled_player_control_rewind_button = 4552;
        public static final int exo_styled_player_control_view = 4553;
        public static final int exo_styled_player_view = 4554;
        public static final int exo_styled_settings_list = 4555;
        public static final int exo_styled_settings_list_item = 4556;
        public static final int exo_styled_sub_settings_list_item = 4557;
        public static final int exo_track_selection_dialog = 4558;
        /**
         * The fragment_ block has eighteen entries, 4559 through 4576. For example,
         * fragment_works_finished is 4559 + 17 = 4576.
         */
        public static final int fragment_common_tools = 4559;
        public static final int fragment_grade_task = 4560;
        public static final int fragment_interactive_zone = 4561;
        public static final int fragment_mine = 4562;
        public static final int fragment_mine_new = 4563;
        public static final int fragment_ms_video = 4564;
        public static final int fragment_music = 4565;
        public static final int fragment_prop = 4566;
        public static final int fragment_study_center = 4567;
        public static final int fragment_task = 4568;
        public static final int fragment_task_details = 4569;
        public static final int fragment_task_image_text = 4570;
        public static final int fragment_task_item = 4571;
        public static final int fragment_task_mgr_finished = 4572;
        public static final int fragment_task_mgr_un_finish = 4573;
        public static final int fragment_video = 4574;
        public static final int fragment_works = 4575;
        public static final int fragment_works_finished = 4576;
        public static final int hwpush_trans_activity = 4577;
        /**
         * The item_ block is fifty-five entries, 4578 through 4632 (4632 − 4578 + 1).
         * hwpush_trans_activity (4577) sits between it and the fragment_ block.
         */
        public static final int item_active_record = 4578;
        public static final int item_ai_storyboard = 4579;
        public static final int item_asset_animatesticker = 4580;
        public static final int item_beauty_control = 4581;
        public static final int item_bottom_list = 4582;
        public static final int item_captions = 4583;
        public static final int item_captions_color = 4584;
        public static final int item_captions_edit = 4585;
        public static final int item_captions_font = 4586;
        public static final int item_characters_bean = 4587;
        public static final int item_checkbox_question = 4588;
        public static final int item_color_type = 4589;
        public static final int item_course = 4590;
        public static final int item_exciting_video = 4591;
        public static final int item_filter_control = 4592;
        public static final int item_grade_task = 4593;
        public static final int item_grade_task_title = 4594;
        public static final int item_history_channel = 4595;
        public static final int item_home_task = 4596;
        public static final int item_image_storyboard = 4597;
        public static final int item_live_broadcast = 4598;
        public static final int item_mine_interactive1 = 4599;
        public static final int item_mine_interactive2 = 4600;
        public static final int item_mine_tools = 4601;
        public static final int item_mine_trade = 4602;
        public static final int item_mine_works = 4603;
        public static final int item_mine_xhs_data = 4604;
        public static final int item_music = 4605;
        public static final int item_my_works = 4606;
        public static final int item_poi_bean = 4607;
        public static final int item_prize = 4608;
        public static final int item_prop_control = 4609;
        public static final int item_proxy_record = 4610;
        public static final int item_publising_works = 4611;
        public static final int item_question_checkbox = 4612;
        public static final int item_question_input = 4613;
        public static final int item_question_radio = 4614;
        public static final int item_radio_question = 4615;
        public static final int item_recommend_text = 4616;
        public static final int item_recommend_videos = 4617;
        public static final int item_recommend_voice = 4618;
        public static final int item_record_time = 4619;
        public static final int item_rephotograph_history = 4620;
        public static final int item_share_upload = 4621;
        public static final int item_speed = 4622;
        public static final int item_task_channel = 4623;
        public static final int item_task_more = 4624;
        public static final int item_task_operate = 4625;
        public static final int item_task_storyboard = 4626;
        public static final int item_thumb = 4627;
        public static final int item_tiktok_video = 4628;
        public static final int item_transition = 4629;
        public static final int item_video_platform_layout = 4630;
        public static final int item_voice_control = 4631;
        public static final int item_works_channel = 4632;
        /**
         * Start of the largest prefix block, layout_, sixty-eight entries from 4633 to 4700.
         * layout_voice ends it, and material_chip_input_combo takes 4701.
         */
        public static final int layout_account_item = 4633;
        public static final int layout_aweme_open_common_error = 4634;
        public static final int layout_banner_effect = 4635;
        public static final int layout_banner_normal = 4636;
        public static final int layout_bottom_check_dialog = 4637;
        public static final int layout_bottom_cover_dialog = 4638;
        public static final int layout_bottom_list = 4639;
        public static final int layout_bottom_more_dialog = 4640;
        public static final int layout_bottom_sheet_dialog = 4641;
        public static final int layout_bottom_text_dialog = 4642;
        public static final int layout_bottom_voice_dialog = 4643;
        public static final int layout_brand_list_item = 4644;
        public static final int layout_camera = 4645;
        public static final int layout_change_video = 4646;
        public static final int layout_company_authentication = 4647;
        public static final int layout_company_brand_poi = 4648;
        public static final int layout_company_enter = 4649;
        public static final int layout_company_scan = 4650;
        public static final int layout_company_upload_info = 4651;
        public static final int layout_compare_video = 4652;
        public static final int layout_control = 4653;
        public static final int layout_cover_choose = 4654;
        public static final int layout_dialog_alert = 4655;
        public static final int layout_dialog_cancel_account = 4656;
        public static final int layout_dialog_message = 4657;
        public static final int layout_dialog_open_notification = 4658;
        public static final int layout_dialog_portrait = 4659;
        public static final int layout_dialog_progress = 4660;
        public static final int layout_dialog_share_wechat = 4661;
        public static final int layout_dialog_share_wechat_friends = 4662;
        public static final int layout_dialog_update = 4663;
        public static final int layout_doutowe = 4664;
        public static final int layout_ensure_bind = 4665;
        public static final int layout_floating = 4666;
        public static final int layout_full_head = 4667;
        public static final int layout_head = 4668;
        public static final int layout_homepage_welcome = 4669;
        public static final int layout_live_control = 4670;
        public static final int layout_mine_works_default = 4671;
        public static final int layout_open_loading_view = 4672;
        public static final int layout_open_network_error_dialog = 4673;
        public static final int layout_open_web_authorize = 4674;
        public static final int layout_password_login = 4675;
        public static final int layout_password_reset = 4676;
        public static final int layout_poi_search_default = 4677;
        public static final int layout_prop = 4678;
        public static final int layout_publish = 4679;
        public static final int layout_published_video_description = 4680;
        public static final int layout_record_teleprompter = 4681;
        public static final int layout_rush_course_description = 4682;
        public static final int layout_share_wechat_circle = 4683;
        public static final int layout_share_wechat_dialog = 4684;
        public static final int layout_share_wechat_friends = 4685;
        public static final int layout_share_wechat_video = 4686;
        public static final int layout_start_broadcast = 4687;
        public static final int layout_task_description = 4688;
        public static final int layout_task_recommend_details = 4689;
        public static final int layout_task_recommend_preview = 4690;
        public static final int layout_task_title_item = 4691;
        public static final int layout_taskfragment_welcome = 4692;
        public static final int layout_teleprompter = 4693;
        public static final int layout_tiktok_web_view = 4694;
        public static final int layout_unfinished_task = 4695;
        public static final int layout_unshared_task = 4696;
        public static final int layout_update_notify_network_mobile = 4697;
        public static final int layout_upload_xhs_pics = 4698;
        public static final int layout_verification_code_login = 4699;
        public static final int layout_voice = 4700;
        /**
         * The material_ block runs from 4701 to 4714, fourteen entries. It is followed by four
         * mine_ entries (4715–4718) and two ms_ entries (4719–4720) before the mtrl_ block.
         */
        public static final int material_chip_input_combo = 4701;
        public static final int material_clock_display = 4702;
        public static final int material_clock_display_divider = 4703;
        public static final int material_clock_period_toggle = 4704;
        public static final int material_clock_period_toggle_land = 4705;
        public static final int material_clockface_textview = 4706;
        public static final int material_clockface_view = 4707;
        public static final int material_radial_view_group = 4708;
        public static final int material_textinput_timepicker = 4709;
        public static final int material_time_chip = 4710;
        public static final int material_time_input = 4711;
        public static final int material_timepicker = 4712;
        public static final int material_timepicker_dialog = 4713;
        public static final int material_timepicker_textinput_display = 4714;
        public static final int mine_channel_item = 4715;
        public static final int mine_info_segment = 4716;
        public static final int mine_label_item = 4717;
        public static final int mine_ranking_info_segment = 4718;
        public static final int ms_photo_rec_layout = 4719;
        public static final int ms_video_rec_layout = 4720;
        /**
         * The mtrl_ block holds twenty-nine entries, 4721 through 4749, ending at
         * mtrl_picker_text_input_date_range. The plurals group holds one more mtrl_ name, at 4829.
         */
        public static final int mtrl_alert_dialog = 4721;
        public static final int mtrl_alert_dialog_actions = 4722;
        public static final int mtrl_alert_dialog_title = 4723;
        public static final int mtrl_alert_select_dialog_item = 4724;
        public static final int mtrl_alert_select_dialog_multichoice = 4725;
        public static final int mtrl_alert_select_dialog_singlechoice = 4726;
        public static final int mtrl_calendar_day = 4727;
        public static final int mtrl_calendar_day_of_week = 4728;
        public static final int mtrl_calendar_days_of_week = 4729;
        public static final int mtrl_calendar_horizontal = 4730;
        public static final int mtrl_calendar_month = 4731;
        public static final int mtrl_calendar_month_labeled = 4732;
        public static final int mtrl_calendar_month_navigation = 4733;
        public static final int mtrl_calendar_months = 4734;
        public static final int mtrl_calendar_vertical = 4735;
        public static final int mtrl_calendar_year = 4736;
        public static final int mtrl_layout_snackbar = 4737;
        public static final int mtrl_layout_snackbar_include = 4738;
        public static final int mtrl_navigation_rail_item = 4739;
        public static final int mtrl_picker_actions = 4740;
        public static final int mtrl_picker_dialog = 4741;
        public static final int mtrl_picker_fullscreen = 4742;
        public static final int mtrl_picker_header_dialog = 4743;
        public static final int mtrl_picker_header_fullscreen = 4744;
        public static final int mtrl_picker_header_selection_text = 4745;
        public static final int mtrl_picker_header_title_text = 4746;
        public static final int mtrl_picker_header_toggle = 4747;
        public static final int mtrl_picker_text_input_date = 4748;
        public static final int mtrl_picker_text_input_date_range = 4749;
        /**
         * The notification_ block is fifteen entries, 4750 to 4764. "notification_action" is a
         * prefix of "notification_action_tombstone", so the former sorts first and is one lower
         * (4750 versus 4751).
         */
        public static final int notification_action = 4750;
        public static final int notification_action_tombstone = 4751;
        public static final int notification_media_action = 4752;
        public static final int notification_media_cancel_action = 4753;
        public static final int notification_template_big_media = 4754;
        public static final int notification_template_big_media_custom = 4755;
        public static final int notification_template_big_media_narrow = 4756;
        public static final int notification_template_big_media_narrow_custom = 4757;
        public static final int notification_template_custom_big = 4758;
        public static final int notification_template_icon_group = 4759;
        public static final int notification_template_lines_media = 4760;
        public static final int notification_template_media = 4761;
        public static final int notification_template_media_custom = 4762;
        public static final int notification_template_part_chronometer = 4763;
        public static final int notification_template_part_time = 4764;
        public static final int openplatform_open_custom_dialog = 4765;
        public static final int popup_tip_agree = 4766;
        public static final int popup_tip_next_record = 4767;
        public static final int popupview_aitask_tip_layout = 4768;
        public static final int popupview_tip_layout = 4769;
        public static final int popview_layout_agreement_policy = 4770;
        public static final int pupopview_permission_settings = 4771;
        public static final int pupopview_tip_hepler = 4772;
        /**
         * The push_ block is eight entries, 4773 through 4780. Digits sort before letters and
         * compare one character at a time, so f9 (4778) precedes f9_275 (4779), which precedes
         * f9_337 (4780).
         */
        public static final int push_expandable_big_image_notification = 4773;
        public static final int push_expandable_big_text_notification = 4774;
        public static final int push_pure_pic_notification_f6 = 4775;
        public static final int push_pure_pic_notification_f7 = 4776;
        public static final int push_pure_pic_notification_f8 = 4777;
        public static final int push_pure_pic_notification_f9 = 4778;
        public static final int push_pure_pic_notification_f9_275 = 4779;
        public static final int push_pure_pic_notification_f9_337 = 4780;
        public static final int record_small_video_layout = 4781;
        public static final int record_stick_layout = 4782;
        /**
         * The scankit_ entries run from 4783 to 4788, and the zxl_capture variants are
         * consecutive. "zxl_capture" is a prefix of the other two, so it takes the lowest of them,
         * 4786.
         */
        public static final int scankit_dialog_layout = 4783;
        public static final int scankit_layout = 4784;
        public static final int scankit_title_landscape = 4785;
        public static final int scankit_zxl_capture = 4786;
        public static final int scankit_zxl_capture_customed = 4787;
        public static final int scankit_zxl_capture_new = 4788;
        public static final int select_dialog_item_material = 4789;
        public static final int select_dialog_multichoice_material = 4790;
        public static final int select_dialog_singlechoice_material = 4791;
        public static final int srl_classics_footer = 4792;
        public static final int srl_classics_header = 4793;
        public static final int support_simple_spinner_dropdown_item = 4794;
        public static final int task_manager_default = 4795;
        public static final int task_manager_finished_item_layout = 4796;
        public static final int task_manager_item_layout = 4797;
        public static final int task_manager_unfinish_item_layout = 4798;
        /**
         * The test_ block has ten entries, 4799 through 4808. They are followed by five text_view_
         * entries, 4809 to 4813.
         */
        public static final int test_action_chip = 4799;
        public static final int test_chip_zero_corner_radius = 4800;
        public static final int test_design_checkbox = 4801;
        public static final int test_design_radiobutton = 4802;
        public static final int test_navigation_bar_item_layout = 4803;
        public static final int test_reflow_chipgroup = 4804;
        public static final int test_toolbar = 4805;
        public static final int test_toolbar_custom_background = 4806;
        public static final int test_toolbar_elevation = 4807;
        public static final int test_toolbar_surface = 4808;
        public static final int text_view_with_line_height_from_appearance = 4809;
        public static final int text_view_with_line_height_from_layout = 4810;
        public static final int text_view_with_line_height_from_style = 4811;
        public static final int text_view_with_theme_line_height = 4812;
        public static final int text_view_without_line_height = 4813;
        /**
         * "timespan" is a prefix of "timespanext", so it sorts first and holds 4814, leaving 4815
         * for the longer name.
         */
        public static final int timespan = 4814;
        public static final int timespanext = 4815;
        public static final int umeng_fi_layout = 4816;
        public static final int umeng_interstitial_btm_layout = 4817;
        public static final int umeng_interstitial_layout = 4818;
        public static final int upush_bar_image_notification = 4819;
        public static final int upush_notification = 4820;
        public static final int upush_notification_banner_layout = 4821;
        public static final int upush_notification_shade_layout = 4822;
        public static final int works_label_item = 4823;
        /**
         * Last and highest layout value: 4824 = 4433 + 391. It is exactly one below
         * R2.menu.example_menu (4825), so the layout and menu ranges meet with no gap and no
         * overlap.
         */
        public static final int wwapi_activity_h5_layout = 4824;
    }
}
