/**
 * Holds fixed integer identifiers, grouped into the nested classes drawable and id, so other code
 * can name each one as R2.drawable.x or R2.id.x instead of writing a bare number. Every field is
 * public static final int with a literal initializer, which makes it a compile-time constant. That
 * means it can appear in switch case labels and annotation values, and its number is copied into
 * each class that uses it when that class is compiled. Within each group the values rise by one in
 * name order, and the two groups' ranges do not overlap. No methods, state or call order are
 * involved.
 */
public final class R2 {

    /**
     * Covers 278 constants running from 2292 to 2569 with no gaps, one per name. Each name in
     * sorted order gets the previous value plus one, so the count checks as last minus first plus
     * one: 2569 - 2292 + 1 = 278. Keeping the run gapless after inserting a name in sorted
     * position means renumbering every later constant in the group.
     */
    public static final class drawable {
        /**
         * First value of the group. A caller holds its own copy of this number from the time it
         * was compiled. Changing the value here therefore has no effect on an already compiled
         * caller until that caller is compiled again, and until then the two disagree.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2292;
        public static final int abc_action_bar_item_background_material = 2293;
        public static final int abc_btn_borderless_material = 2294;
        public static final int abc_btn_check_material = 2295;
        public static final int abc_btn_check_material_anim = 2296;
        /**
         * Names that differ only in a trailing numeric suffix sit next to each other in suffix
         * order. Here the 000 form takes 2297 and the 015 form takes 2298, because at the first
         * differing character 0 comes before 1.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2297;
        public static final int abc_btn_check_to_on_mtrl_015 = 2298;
        public static final int abc_btn_colored_material = 2299;
        public static final int abc_btn_default_mtrl_shape = 2300;
        public static final int abc_btn_radio_material = 2301;
        public static final int abc_btn_radio_material_anim = 2302;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2303;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2304;
        /**
         * Same pattern with longer suffixes: 00001 gets 2305 and 00012 gets 2306, since comparing
         * character by character the fourth characters, 0 and 1, decide the order.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2305;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2306;
        public static final int abc_cab_background_internal_bg = 2307;
        public static final int abc_cab_background_top_material = 2308;
        public static final int abc_cab_background_top_mtrl_alpha = 2309;
        public static final int abc_control_background_material = 2310;
        public static final int abc_dialog_material_background = 2311;
        public static final int abc_edit_text_material = 2312;
        public static final int abc_ic_ab_back_material = 2313;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2314;
        public static final int abc_ic_clear_material = 2315;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2316;
        public static final int abc_ic_go_search_api_material = 2317;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2318;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2319;
        public static final int abc_ic_menu_overflow_material = 2320;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2321;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2322;
        public static final int abc_ic_menu_share_mtrl_alpha = 2323;
        public static final int abc_ic_search_api_material = 2324;
        public static final int abc_ic_star_black_16dp = 2325;
        public static final int abc_ic_star_black_36dp = 2326;
        public static final int abc_ic_star_black_48dp = 2327;
        public static final int abc_ic_star_half_black_16dp = 2328;
        public static final int abc_ic_star_half_black_36dp = 2329;
        public static final int abc_ic_star_half_black_48dp = 2330;
        public static final int abc_ic_voice_search_api_material = 2331;
        public static final int abc_item_background_holo_dark = 2332;
        public static final int abc_item_background_holo_light = 2333;
        public static final int abc_list_divider_material = 2334;
        public static final int abc_list_divider_mtrl_alpha = 2335;
        public static final int abc_list_focused_holo = 2336;
        public static final int abc_list_longpressed_holo = 2337;
        public static final int abc_list_pressed_holo_dark = 2338;
        public static final int abc_list_pressed_holo_light = 2339;
        /**
         * This name and its light variant at 2341 differ only at the end. The dark form sorts
         * first because d comes before l, and long names get no special placement.
         */
        public static final int abc_list_selector_background_transition_holo_dark = 2340;
        public static final int abc_list_selector_background_transition_holo_light = 2341;
        public static final int abc_list_selector_disabled_holo_dark = 2342;
        public static final int abc_list_selector_disabled_holo_light = 2343;
        public static final int abc_list_selector_holo_dark = 2344;
        public static final int abc_list_selector_holo_light = 2345;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2346;
        public static final int abc_popup_background_mtrl_mult = 2347;
        public static final int abc_ratingbar_indicator_material = 2348;
        public static final int abc_ratingbar_material = 2349;
        public static final int abc_ratingbar_small_material = 2350;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2351;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2352;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2353;
        public static final int abc_scrubber_primary_mtrl_alpha = 2354;
        public static final int abc_scrubber_track_mtrl_alpha = 2355;
        public static final int abc_seekbar_thumb_material = 2356;
        public static final int abc_seekbar_tick_mark_material = 2357;
        public static final int abc_seekbar_track_material = 2358;
        public static final int abc_spinner_mtrl_am_alpha = 2359;
        public static final int abc_spinner_textfield_background_material = 2360;
        public static final int abc_switch_thumb_material = 2361;
        public static final int abc_switch_track_mtrl_alpha = 2362;
        public static final int abc_tab_indicator_material = 2363;
        public static final int abc_tab_indicator_mtrl_alpha = 2364;
        public static final int abc_text_cursor_material = 2365;
        public static final int abc_text_select_handle_left_mtrl_dark = 2366;
        public static final int abc_text_select_handle_left_mtrl_light = 2367;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2368;
        public static final int abc_text_select_handle_middle_mtrl_light = 2369;
        public static final int abc_text_select_handle_right_mtrl_dark = 2370;
        public static final int abc_text_select_handle_right_mtrl_light = 2371;
        public static final int abc_textfield_activated_mtrl_alpha = 2372;
        public static final int abc_textfield_default_mtrl_alpha = 2373;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2374;
        public static final int abc_textfield_search_default_mtrl_alpha = 2375;
        public static final int abc_textfield_search_material = 2376;
        /**
         * Last name with this prefix, at 2377. The next value, 2378, starts the names beginning
         * with al, so the numbering continues straight across prefixes rather than restarting for
         * each one.
         */
        public static final int abc_vector_test = 2377;
        public static final int alert_dialog_shape = 2378;
        public static final int alter_dialog_auto_shape = 2379;
        public static final int avd_hide_password = 2380;
        public static final int avd_show_password = 2381;
        public static final int aweme_open_common_retry_bg = 2382;
        public static final int banner_indicator_checked = 2383;
        public static final int banner_indicator_unchecked = 2384;
        public static final int bg_black_dialog = 2385;
        public static final int bg_captions = 2386;
        public static final int bg_confirm_dialog = 2387;
        public static final int bg_control_square_selector = 2388;
        public static final int bg_control_square_selector_circle = 2389;
        public static final int bg_edit_text_gray = 2390;
        public static final int bg_floating = 2391;
        public static final int bg_font_checked = 2392;
        public static final int bg_font_unchecked = 2393;
        public static final int bg_grade_status_gray = 2394;
        public static final int bg_grade_status_green = 2395;
        public static final int bg_grade_status_yellow = 2396;
        public static final int bg_hight_input = 2397;
        public static final int bg_history_status_blue = 2398;
        public static final int bg_history_status_gray = 2399;
        public static final int bg_history_status_green = 2400;
        public static final int bg_input = 2401;
        /**
         * A name that is a prefix of another sorts first. bg_input has 2401, bg_input2 follows at
         * 2402, and bg_merge comes after both at 2403.
         */
        public static final int bg_input2 = 2402;
        public static final int bg_merge = 2403;
        public static final int bg_mine_info = 2404;
        public static final int bg_mine_label = 2405;
        public static final int bg_mine_tab = 2406;
        public static final int bg_record_teleprompter = 2407;
        public static final int bg_record_teleprompter_add = 2408;
        public static final int bg_record_time_checked = 2409;
        public static final int bg_record_time_unchecked = 2410;
        public static final int bg_regenerate = 2411;
        public static final int bg_shape_rect_theme = 2412;
        public static final int bg_shape_rect_theme_circle = 2413;
        public static final int bg_split = 2414;
        public static final int bg_sticker_unchecked = 2415;
        public static final int bg_storyboard = 2416;
        public static final int bg_task_status_blue = 2417;
        public static final int bg_task_status_green = 2418;
        public static final int bg_task_status_red = 2419;
        public static final int bg_tip_top = 2420;
        public static final int bg_top_corners_gray_dialog = 2421;
        public static final int bg_top_corners_white_dialog = 2422;
        public static final int bg_transpond = 2423;
        public static final int bg_unmerge = 2424;
        public static final int bg_work_gray_bt = 2425;
        public static final int bg_work_num = 2426;
        public static final int bg_works_tips = 2427;
        public static final int black_background = 2428;
        public static final int bottom_sheet_dialog_item_bg = 2429;
        public static final int bottom_sheet_dialog_shape = 2430;
        public static final int bottom_sheet_dialog_shape_black = 2431;
        public static final int brand_item_pressed_bg = 2432;
        public static final int brand_item_unfocused_bg = 2433;
        public static final int brvah_sample_footer_loading = 2434;
        public static final int brvah_sample_footer_loading_progress = 2435;
        public static final int btn_checkbox_checked_mtrl = 2436;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2437;
        public static final int btn_checkbox_unchecked_mtrl = 2438;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2439;
        public static final int btn_radio_off_mtrl = 2440;
        public static final int btn_radio_off_to_on_mtrl_animation = 2441;
        public static final int btn_radio_on_mtrl = 2442;
        public static final int btn_radio_on_to_off_mtrl_animation = 2443;
        /**
         * button_round_bg at 2445 precedes button_round_bg_enable at 2446 for the same prefix
         * reason. The variants after it follow character order: enable, gray, gray2, green, grey,
         * red, red2, vertical.
         */
        public static final int button_bottom_round_bg = 2444;
        public static final int button_round_bg = 2445;
        public static final int button_round_bg_enable = 2446;
        public static final int button_round_bg_gray = 2447;
        public static final int button_round_bg_gray2 = 2448;
        public static final int button_round_bg_green = 2449;
        public static final int button_round_bg_grey = 2450;
        public static final int button_round_bg_red = 2451;
        public static final int button_round_bg_red2 = 2452;
        public static final int button_round_bg_vertical = 2453;
        /**
         * After button_round_ the letter b sorts before s. Every bg variant therefore ends at
         * 2453, before the two small radius names at 2454 and 2455.
         */
        public static final int button_round_small_radius_bg = 2454;
        public static final int button_round_smaller_radius_bg = 2455;
        public static final int capture_beauty_white_point = 2456;
        public static final int change_dialog_shape = 2457;
        public static final int change_text_edit_bg = 2458;
        public static final int check_box_poi_selector = 2459;
        public static final int check_box_selector = 2460;
        public static final int code_bg = 2461;
        public static final int common_dialog_shape = 2462;
        public static final int confirm_info_edit_bg = 2463;
        public static final int cursor = 2464;
        public static final int design_fab_background = 2465;
        public static final int design_ic_visibility = 2466;
        public static final int design_ic_visibility_off = 2467;
        public static final int design_password_eye = 2468;
        public static final int design_snackbar_background = 2469;
        public static final int dsb_progress_color_list = 2470;
        public static final int dsb_ripple_color_list = 2471;
        public static final int dsb_track_color_list = 2472;
        public static final int et_input_bg = 2473;
        /**
         * Begins a block of names sharing the exo_ prefix that runs to 2552, spanning 2552 - 2474
         * + 1 = 79 values. The block is ordered by the text after the prefix: controls, edit, ic,
         * icon, notification, rounded, styled.
         */
        public static final int exo_controls_fastforward = 2474;
        public static final int exo_controls_fullscreen_enter = 2475;
        public static final int exo_controls_fullscreen_exit = 2476;
        public static final int exo_controls_next = 2477;
        public static final int exo_controls_pause = 2478;
        public static final int exo_controls_play = 2479;
        public static final int exo_controls_previous = 2480;
        public static final int exo_controls_repeat_all = 2481;
        public static final int exo_controls_repeat_off = 2482;
        public static final int exo_controls_repeat_one = 2483;
        public static final int exo_controls_rewind = 2484;
        public static final int exo_controls_shuffle_off = 2485;
        public static final int exo_controls_shuffle_on = 2486;
        public static final int exo_controls_vr = 2487;
        public static final int exo_edit_mode_logo = 2488;
        public static final int exo_ic_audiotrack = 2489;
        public static final int exo_ic_check = 2490;
        public static final int exo_ic_chevron_left = 2491;
        public static final int exo_ic_chevron_right = 2492;
        public static final int exo_ic_default_album_image = 2493;
        public static final int exo_ic_forward = 2494;
        public static final int exo_ic_fullscreen_enter = 2495;
        public static final int exo_ic_fullscreen_exit = 2496;
        public static final int exo_ic_pause_circle_filled = 2497;
        public static final int exo_ic_play_circle_filled = 2498;
        public static final int exo_ic_rewind = 2499;
        public static final int exo_ic_settings = 2500;
        public static final int exo_ic_skip_next = 2501;
        public static final int exo_ic_skip_previous = 2502;
        public static final int exo_ic_speed = 2503;
        public static final int exo_ic_subtitle_off = 2504;
        public static final int exo_ic_subtitle_on = 2505;
        /**
         * exo_icon_circular_play at 2506 follows every exo_ic_ name. After exo_ic, the underscore
         * (code 95) sorts before the letter o (code 111).
         */
        public static final int exo_icon_circular_play = 2506;
        public static final int exo_icon_fastforward = 2507;
        public static final int exo_icon_fullscreen_enter = 2508;
        public static final int exo_icon_fullscreen_exit = 2509;
        public static final int exo_icon_next = 2510;
        public static final int exo_icon_pause = 2511;
        public static final int exo_icon_play = 2512;
        public static final int exo_icon_previous = 2513;
        public static final int exo_icon_repeat_all = 2514;
        public static final int exo_icon_repeat_off = 2515;
        public static final int exo_icon_repeat_one = 2516;
        public static final int exo_icon_rewind = 2517;
        public static final int exo_icon_shuffle_off = 2518;
        public static final int exo_icon_shuffle_on = 2519;
        public static final int exo_icon_stop = 2520;
        public static final int exo_icon_vr = 2521;
        public static final int exo_notification_fastforward = 2522;
        public static final int exo_notification_next = 2523;
        public static final int exo_notification_pause = 2524;
        public static final int exo_notification_play = 2525;
        public static final int exo_notification_previous = 2526;
        public static final int exo_notification_rewind = 2527;
        public static final int exo_notification_small_icon = 2528;
        public static final int exo_notification_stop = 2529;
        public static final int exo_rounded_rectangle = 2530;
        /**
         * The styled names fill 2531 to 2552, the last 22 values of the exo_ block, because s is
         * the highest letter following exo_ among these names.
         */
        public static final int exo_styled_controls_audiotrack = 2531;
        public static final int exo_styled_controls_check = 2532;
        public static final int exo_styled_controls_fastforward = 2533;
        public static final int exo_styled_controls_fullscreen_enter = 2534;
        public static final int exo_styled_controls_fullscreen_exit = 2535;
        public static final int exo_styled_controls_next = 2536;
        public static final int exo_styled_controls_overflow_hide = 2537;
        public static final int exo_styled_controls_overflow_show = 2538;
        public static final int exo_styled_controls_pause = 2539;
        public static final int exo_styled_controls_play = 2540;
        public static final int exo_styled_controls_previous = 2541;
        public static final int exo_styled_controls_repeat_all = 2542;
        public static final int exo_styled_controls_repeat_off = 2543;
        public static final int exo_styled_controls_repeat_one = 2544;
        public static final int exo_styled_controls_rewind = 2545;
        public static final int exo_styled_controls_settings = 2546;
        public static final int exo_styled_controls_shuffle_off = 2547;
        public static final int exo_styled_controls_shuffle_on = 2548;
        public static final int exo_styled_controls_speed = 2549;
        public static final int exo_styled_controls_subtitle_off = 2550;
        public static final int exo_styled_controls_subtitle_on = 2551;
        public static final int exo_styled_controls_vr = 2552;
        public static final int fx_item_radius_border_select = 2553;
        public static final int fx_item_radius_border_select2 = 2554;
        public static final int fx_item_radius_border_unselect = 2555;
        public static final int fx_item_radius_shape_unselect = 2556;
        public static final int fx_item_radius_shape_unselect2 = 2557;
        public static final int gray_radius = 2558;
        public static final int grey_half_round_tag = 2559;
        public static final int half_round_tag = 2560;
        public static final int home_task_label_bg = 2561;
        public static final int homepage_welcome_dialog_bg = 2562;
        public static final int horizontal_dotted_line_white = 2563;
        public static final int ic_clock_black_24dp = 2564;
        public static final int ic_keyboard_black_24dp = 2565;
        public static final int ic_launcher_background = 2566;
        public static final int ic_launcher_foreground = 2567;
        public static final int ic_mtrl_checked_circle = 2568;
        /**
         * Last constant of the group. Values 2570 through 4248 belong to no name shown here, so
         * any value from 2292 to 2569 picks out exactly one name in this group.
         */
        public static final int ic_mtrl_chip_checked_black = 2569;
    }

    /**
     * Covers 153 constants from 4249 to 4401 (4401 - 4249 + 1 = 153), again consecutive and in
     * name order. Sorting is by character code, so upper-case letters, which code below both the
     * underscore and lower-case letters, place camel-case names ahead of underscored names with
     * the same start.
     */
    public static final class id {
        /**
         * First value of the id group. Each constant is a compile-time constant and every value
         * here is distinct, so any set of them can serve as case labels in one switch without a
         * duplicate-label error.
         */
        public static final int tv_task_status_tag = 4249;
        public static final int tv_task_time = 4250;
        public static final int tv_task_title = 4251;
        public static final int tv_task_type = 4252;
        public static final int tv_tiktok_name = 4253;
        public static final int tv_tip = 4254;
        public static final int tv_tip_helper_title = 4255;
        public static final int tv_tips = 4256;
        public static final int tv_title = 4257;
        public static final int tv_title_agrrement_policy = 4258;
        public static final int tv_title_mine_works = 4259;
        public static final int tv_title_video_account_mgr = 4260;
        public static final int tv_total_comment_num = 4261;
        public static final int tv_total_fans_num = 4262;
        public static final int tv_total_fans_qty = 4263;
        public static final int tv_total_favour_num = 4264;
        public static final int tv_total_works_num = 4265;
        /**
         * tv_tradeStatus at 4266 follows tv_total_works_num because r codes above o. An upper-case
         * letter inside a name affects its position only when it is the first character that
         * differs.
         */
        public static final int tv_tradeStatus = 4266;
        public static final int tv_tradeType = 4267;
        public static final int tv_transition_max_value = 4268;
        public static final int tv_transition_set_tip = 4269;
        public static final int tv_transition_tip = 4270;
        public static final int tv_unfinished_num = 4271;
        public static final int tv_update_explain = 4272;
        public static final int tv_user_name = 4273;
        public static final int tv_verify_tiktok = 4274;
        public static final int tv_video_cover_text = 4275;
        public static final int tv_video_desc = 4276;
        public static final int tv_video_id = 4277;
        public static final int tv_video_name = 4278;
        public static final int tv_video_status = 4279;
        public static final int tv_video_title = 4280;
        public static final int tv_view_qty = 4281;
        public static final int tv_voice_name = 4282;
        public static final int tv_warm_tip = 4283;
        public static final int tv_web_title = 4284;
        public static final int tv_withdraw_all = 4285;
        /**
         * tx_record_description at 4286 precedes txtLog at 4287 because the underscore (code 95)
         * is below the letter t (code 116).
         */
        public static final int tx_record_description = 4286;
        public static final int txtLog = 4287;
        public static final int txtResult = 4288;
        public static final int txt_clear_cache = 4289;
        /**
         * txv_main_view at 4290 comes after the three txt names because v follows t.
         */
        public static final int txv_main_view = 4290;
        /**
         * Names beginning um_ take 4291 to 4299 and precede those beginning ume at 4300 to 4302,
         * since after um the underscore sorts below e.
         */
        public static final int um_interstitial_bottom = 4291;
        public static final int um_interstitial_btn_detail = 4292;
        public static final int um_interstitial_content = 4293;
        public static final int um_interstitial_frame = 4294;
        public static final int um_interstitial_iv_close = 4295;
        public static final int um_interstitial_iv_logo = 4296;
        public static final int um_interstitial_mark = 4297;
        public static final int um_interstitial_tv_content = 4298;
        public static final int um_interstitial_tv_title = 4299;
        public static final int umeng_fi_close = 4300;
        public static final int umeng_fi_img = 4301;
        public static final int umeng_fi_mark = 4302;
        /**
         * Short names without underscores are numbered in the same sequence as the prefixed names
         * before them; the group has no separate range for them.
         */
        public static final int unchecked = 4303;
        public static final int uniform = 4304;
        public static final int unlabeled = 4305;
        public static final int unpublished_title = 4306;
        public static final int unselectedItem = 4307;
        public static final int up = 4308;
        public static final int update_progress = 4309;
        public static final int upload_license = 4310;
        public static final int upush_notification1 = 4311;
        public static final int upush_notification2 = 4312;
        public static final int upush_notification_app_name = 4313;
        public static final int upush_notification_banner = 4314;
        public static final int upush_notification_content = 4315;
        public static final int upush_notification_content_layout = 4316;
        public static final int upush_notification_date = 4317;
        public static final int upush_notification_large_iv = 4318;
        public static final int upush_notification_shade_iv = 4319;
        public static final int upush_notification_small_icon = 4320;
        public static final int upush_notification_title = 4321;
        public static final int upush_notification_top_layout = 4322;
        public static final int urge_all = 4323;
        /**
         * useLogo at 4324 follows urge_all because s follows r. A camel-case name fits the
         * sequence by its characters alone.
         */
        public static final int useLogo = 4324;
        public static final int vertical_divide = 4325;
        public static final int vertical_only = 4326;
        /**
         * videoPlay takes 4327, ahead of every video_ name starting at 4328, because upper-case P
         * (code 80) is below the underscore (code 95).
         */
        public static final int videoPlay = 4327;
        public static final int video_cover = 4328;
        public static final int video_cover_mask = 4329;
        public static final int video_decoder_gl_surface_view = 4330;
        public static final int video_last_operate_time = 4331;
        public static final int video_layout = 4332;
        public static final int video_left = 4333;
        public static final int video_main = 4334;
        public static final int video_play_layout = 4335;
        public static final int video_progress_bar = 4336;
        public static final int video_record_layout = 4337;
        public static final int video_right = 4338;
        public static final int video_seekBar = 4339;
        public static final int video_title = 4340;
        /**
         * view at 4341 is a prefix of the names after it, so it comes first. viewPager then takes
         * 4342, before view_blank at 4343, by the same P-before-underscore rule.
         */
        public static final int view = 4341;
        /**
         * viewPager here and viewpager at 4354 are separate constants with different values,
         * because Java names are case-sensitive. Using one where the other was meant compiles
         * without error and yields the other number.
         */
        public static final int viewPager = 4342;
        public static final int view_blank = 4343;
        public static final int view_image_click_shot = 4344;
        public static final int view_image_pause_shot = 4345;
        public static final int view_offset_helper = 4346;
        public static final int view_record_click_shot = 4347;
        public static final int view_record_pause_shot = 4348;
        public static final int view_setting_bland = 4349;
        public static final int view_transition = 4350;
        public static final int view_tree_lifecycle_owner = 4351;
        public static final int view_tree_view_model_store_owner = 4352;
        /**
         * viewfinderView at 4353 follows all view_ names because lower-case f (code 102) is above
         * the underscore.
         */
        public static final int viewfinderView = 4353;
        public static final int viewpager = 4354;
        public static final int viewpager_child_task = 4355;
        public static final int viewpager_music = 4356;
        public static final int viewpager_prop = 4357;
        public static final int viewpager_share = 4358;
        public static final int viewpager_task = 4359;
        public static final int viewpager_works = 4360;
        public static final int visible = 4361;
        public static final int visible_removing_fragment_view_tag = 4362;
        public static final int voice_recycler_view = 4363;
        public static final int vs_default = 4364;
        public static final int vs_poi_default = 4365;
        public static final int wb_page = 4366;
        public static final int web_tik_view = 4367;
        /**
         * web_view at 4368 and webview at 4369 are likewise distinct constants. The underscore
         * form sorts first because the underscore codes below v.
         */
        public static final int web_view = 4368;
        public static final int webview = 4369;
        public static final int webview_area = 4370;
        public static final int wechat_friends = 4371;
        public static final int west = 4372;
        public static final int when_playing = 4373;
        /**
         * withText at 4374 precedes withdraw at 4375 because T (code 84) is below d (code 100).
         * withinBounds at 4382 comes after the whole withdraw run because i follows d.
         */
        public static final int withText = 4374;
        public static final int withdraw = 4375;
        public static final int withdraw_finish = 4376;
        public static final int withdraw_im = 4377;
        public static final int withdraw_num = 4378;
        public static final int withdraw_remain = 4379;
        public static final int withdraw_remain_hint = 4380;
        public static final int withdraw_time = 4381;
        public static final int withinBounds = 4382;
        public static final int work_web_view = 4383;
        public static final int works = 4384;
        public static final int works_title = 4385;
        /**
         * wrap at 4386 starts a run of names that extend it: wrap_content,
         * wrap_content_constrained, then wrap_reverse. The content names come before reverse
         * because c precedes r.
         */
        public static final int wrap = 4386;
        public static final int wrap_content = 4387;
        public static final int wrap_content_constrained = 4388;
        public static final int wrap_reverse = 4389;
        public static final int wv_core = 4390;
        public static final int wv_file = 4391;
        public static final int x_left = 4392;
        public static final int x_right = 4393;
        public static final int your_id = 4394;
        public static final int your_phone = 4395;
        public static final int your_phone_code = 4396;
        public static final int your_real_name = 4397;
        public static final int zero_corner_chip = 4398;
        public static final int zoom = 4399;
        public static final int zoomIn = 4400;
        public static final int zoomOut = 4401;
    }
}
