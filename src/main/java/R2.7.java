/**
 * Maps names to fixed int numbers in two nested tables, style and string, so other code can name
 * an entry instead of writing its number. Every member is a public static final int with a literal
 * initializer, which makes each one a compile-time constant; there is no other state, no method
 * and no required call order. Within each table the numbers are unique and contiguous: style runs
 * from 6303 to 6433 over 131 names, and string runs from 4830 to 5081 over 252 names, and the two
 * runs never overlap. Reading R2.style.dialog or R2.string.cancel simply yields its literal, 6422
 * or 4936.
 */
public final class R2 {
  /**
   * Style table: 131 names numbered 6303 through 6433, with no gap and no repeat. Java does not
   * stop two fields from sharing a value, so any edit here has to keep the numbers distinct by
   * hand.
   */
  public static final class style {

    /**
     * Lowest style value. Because the initializer is a constant expression, javac copies 6303 into
     * every class that reads this field. Changing the value here therefore has no effect on
     * already compiled readers until they are rebuilt. The same holds for every field in both
     * tables.
     */
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 6303;

    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 6304;

    /**
     * The four AutoCompleteTextView names fill 6305 to 6308, each one higher than the line above,
     * in this order: FilledBox, FilledBox_Dense, OutlinedBox, OutlinedBox_Dense.
     */
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 6305;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 6306;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 6307;

    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 6308;

    public static final int Widget_MaterialComponents_Badge = 6309;

    /**
     * BottomAppBar and its two suffixed forms take 6310, 6311 and 6312. BottomNavigationView
     * repeats the same three-step pattern at 6313 to 6315.
     */
    public static final int Widget_MaterialComponents_BottomAppBar = 6310;

    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 6311;

    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 6312;

    public static final int Widget_MaterialComponents_BottomNavigationView = 6313;

    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 6314;

    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 6315;

    /**
     * BottomSheet is 6316 and BottomSheet_Modal is 6317, one apart like every neighbouring pair in
     * this stretch.
     */
    public static final int Widget_MaterialComponents_BottomSheet = 6316;

    public static final int Widget_MaterialComponents_BottomSheet_Modal = 6317;

    /**
     * Twelve Button names span 6318 to 6329. The bare name comes first and every longer name
     * follows in source order, for example TextButton at 6322, TextButton_Dialog at 6323 and
     * TextButton_Dialog_Flush at 6324.
     */
    public static final int Widget_MaterialComponents_Button = 6318;

    public static final int Widget_MaterialComponents_Button_Icon = 6319;

    public static final int Widget_MaterialComponents_Button_OutlinedButton = 6320;

    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 6321;

    public static final int Widget_MaterialComponents_Button_TextButton = 6322;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 6323;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 6324;

    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 6325;

    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 6326;

    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 6327;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 6328;

    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 6329;

    public static final int Widget_MaterialComponents_CardView = 6330;

    public static final int Widget_MaterialComponents_CheckedTextView = 6331;

    /**
     * The four Chip_ variants hold 6332 to 6335, and ChipGroup follows at 6336, so here source
     * position and numeric order agree.
     */
    public static final int Widget_MaterialComponents_Chip_Action = 6332;

    public static final int Widget_MaterialComponents_Chip_Choice = 6333;

    public static final int Widget_MaterialComponents_Chip_Entry = 6334;

    public static final int Widget_MaterialComponents_Chip_Filter = 6335;

    public static final int Widget_MaterialComponents_ChipGroup = 6336;

    /**
     * CircularProgressIndicator is 6337. Its suffixed forms ExtraSmall, Medium and Small get 6338,
     * 6339 and 6340, following the alphabetical order of the suffixes.
     */
    public static final int Widget_MaterialComponents_CircularProgressIndicator = 6337;

    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 6338;

    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 6339;

    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 6340;

    public static final int Widget_MaterialComponents_CollapsingToolbar = 6341;

    /**
     * The three CompoundButton_ names hold 6342, 6343 and 6344.
     */
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 6342;

    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 6343;

    public static final int Widget_MaterialComponents_CompoundButton_Switch = 6344;

    /**
     * ExtendedFloatingActionButton (6345) and its Icon form (6346) come before
     * FloatingActionButton (6347), because Extended sorts before Floating.
     */
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 6345;

    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 6346;

    public static final int Widget_MaterialComponents_FloatingActionButton = 6347;

    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 6348;

    public static final int Widget_MaterialComponents_LinearProgressIndicator = 6349;

    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 6350;

    /**
     * MaterialCalendar names cover 6351 to 6372, twenty-two values in all. Unlike most of this
     * table, their source order does not match their numeric order.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar = 6351;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 6352;

    /**
     * Declared before the three Day_ variants, yet numbered after them: Day is 6352, Day_Invalid
     * 6353, Day_Selected 6354, Day_Today 6355, and only then DayTextView 6356. Code that walks
     * these fields in source order cannot assume each value is one more than the last.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 6356;

    /**
     * 6353 is Day (6352) plus one, although DayTextView sits between the two declarations.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 6353;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 6354;

    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 6355;

    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 6357;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 6358;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 6359;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 6360;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 6361;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 6362;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 6363;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 6364;

    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 6365;

    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 6366;

    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 6367;

    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 6368;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 6369;

    /**
     * Same pattern as the Day group: Year is 6369, Year_Selected 6370 and Year_Today 6371.
     * YearNavigationButton is 6372, even though it is declared first of these three.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 6372;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 6370;

    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 6371;

    /**
     * NavigationRailView and its four variants hold 6373 to 6377, with Colored_Compact (6375)
     * placed between Colored and Compact. NavigationView follows at 6378.
     */
    public static final int Widget_MaterialComponents_NavigationRailView = 6373;

    public static final int Widget_MaterialComponents_NavigationRailView_Colored = 6374;

    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 6375;

    public static final int Widget_MaterialComponents_NavigationRailView_Compact = 6376;

    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 6377;

    public static final int Widget_MaterialComponents_NavigationView = 6378;

    /**
     * PopupMenu and its three suffixed forms occupy 6379 to 6382.
     */
    public static final int Widget_MaterialComponents_PopupMenu = 6379;

    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 6380;

    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 6381;

    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 6382;

    public static final int Widget_MaterialComponents_ProgressIndicator = 6383;

    public static final int Widget_MaterialComponents_ShapeableImageView = 6384;

    public static final int Widget_MaterialComponents_Slider = 6385;

    /**
     * Snackbar, Snackbar_FullWidth and Snackbar_TextView hold 6386 to 6388.
     * Button_TextButton_Snackbar, at 6327, is a separate name in the Button group.
     */
    public static final int Widget_MaterialComponents_Snackbar = 6386;

    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 6387;

    public static final int Widget_MaterialComponents_Snackbar_TextView = 6388;

    public static final int Widget_MaterialComponents_TabLayout = 6389;

    public static final int Widget_MaterialComponents_TabLayout_Colored = 6390;

    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 6391;

    /**
     * TextInputEditText names take 6392 to 6395, in the same FilledBox, FilledBox_Dense,
     * OutlinedBox, OutlinedBox_Dense order used by the AutoCompleteTextView group.
     */
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 6392;

    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 6393;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 6394;

    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 6395;

    /**
     * Eight TextInputLayout names fill 6396 to 6403. FilledBox_Dense_ExposedDropdownMenu (6398)
     * precedes FilledBox_ExposedDropdownMenu (6399) because Dense sorts before
     * ExposedDropdownMenu, and the OutlinedBox half repeats this pattern at 6400 to 6403.
     */
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 6396;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 6397;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 6398;

    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 6399;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 6400;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 6401;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 6402;

    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 6403;

    public static final int Widget_MaterialComponents_TextView = 6404;

    /**
     * TimePicker names run from 6405 to 6411. Display_TextInputEditText (6409) directly follows
     * Display (6408), and ImageButton_ShapeAppearance (6411) directly follows ImageButton (6410).
     */
    public static final int Widget_MaterialComponents_TimePicker = 6405;

    public static final int Widget_MaterialComponents_TimePicker_Button = 6406;

    public static final int Widget_MaterialComponents_TimePicker_Clock = 6407;

    public static final int Widget_MaterialComponents_TimePicker_Display = 6408;

    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 6409;

    public static final int Widget_MaterialComponents_TimePicker_ImageButton = 6410;

    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 6411;

    /**
     * Toolbar and its three forms take 6412 to 6415, then Tooltip follows at 6416.
     */
    public static final int Widget_MaterialComponents_Toolbar = 6412;

    public static final int Widget_MaterialComponents_Toolbar_Primary = 6413;

    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 6414;

    public static final int Widget_MaterialComponents_Toolbar_Surface = 6415;

    public static final int Widget_MaterialComponents_Tooltip = 6416;

    /**
     * Last of the Widget_ names. Those names fill 6303 to 6417, exactly 115 values.
     */
    public static final int Widget_Support_CoordinatorLayout = 6417;

    /**
     * Names starting in lower case come after every Widget_ name and continue the run without a
     * gap, taking 6418 to 6433, sixteen values.
     */
    public static final int bar_view_style = 6418;

    public static final int childTabTextAppearance = 6419;

    public static final int custom_dialog = 6420;

    public static final int date_picker_dialog = 6421;

    /**
     * dialog (6422) and dialog_style (6423) are separate entries, as are custom_dialog (6420) and
     * my_dialog (6426). Since all of them are plain int, putting one where another belongs still
     * compiles.
     */
    public static final int dialog = 6422;

    public static final int dialog_style = 6423;

    public static final int fx_dlg_style = 6424;

    public static final int mineTabTextAppearance = 6425;

    public static final int my_dialog = 6426;

    public static final int popWindow_animation = 6427;

    public static final int tabEditVideoAppearance = 6428;

    public static final int tabTextAppearance = 6429;

    public static final int tabWorkTextAppearance = 6430;

    public static final int taskTabTextAppearance = 6431;

    public static final int teleprompterRadioButton = 6432;

    /**
     * Highest style value, 6433, so the next unused number after this table's run is 6434.
     */
    public static final int welcome_animation = 6433;
  }
  /**
   * String table: 252 names numbered 4830 through 5081. Unlike the style table, every value here
   * is exactly one more than the value declared above it, so a field's number is 4830 plus its
   * position counted from zero; for example, data, the 171st name, is 4830 + 170 = 5000. Both
   * tables use plain int, so a string value can be passed where a style value is expected and it
   * still compiles; only the range tells them apart.
   */
  public static final class string {

    /**
     * The 27 abc_ names take 4830 to 4856.
     */
    public static final int abc_action_bar_home_description = 4830;

    public static final int abc_action_bar_up_description = 4831;

    public static final int abc_action_menu_overflow_description = 4832;

    public static final int abc_action_mode_done = 4833;

    public static final int abc_activity_chooser_view_see_all = 4834;

    public static final int abc_activitychooserview_choose_application = 4835;

    public static final int abc_capital_off = 4836;

    public static final int abc_capital_on = 4837;

    /**
     * Nine abc_menu_ shortcut label names run from 4838 to 4846, and abc_prepend_shortcut_label
     * follows at 4847.
     */
    public static final int abc_menu_alt_shortcut_label = 4838;

    public static final int abc_menu_ctrl_shortcut_label = 4839;

    public static final int abc_menu_delete_shortcut_label = 4840;

    public static final int abc_menu_enter_shortcut_label = 4841;

    public static final int abc_menu_function_shortcut_label = 4842;

    public static final int abc_menu_meta_shortcut_label = 4843;

    public static final int abc_menu_shift_shortcut_label = 4844;

    public static final int abc_menu_space_shortcut_label = 4845;

    public static final int abc_menu_sym_shortcut_label = 4846;

    public static final int abc_prepend_shortcut_label = 4847;

    /**
     * abc_search_hint is 4848, and the five abc_searchview_description_ names follow at 4849 to
     * 4853.
     */
    public static final int abc_search_hint = 4848;

    public static final int abc_searchview_description_clear = 4849;

    public static final int abc_searchview_description_query = 4850;

    public static final int abc_searchview_description_search = 4851;

    public static final int abc_searchview_description_submit = 4852;

    public static final int abc_searchview_description_voice = 4853;

    public static final int abc_shareactionprovider_share_with = 4854;

    public static final int abc_shareactionprovider_share_with_application = 4855;

    public static final int abc_toolbar_collapse_description = 4856;

    /**
     * First name after the abc_ block, at 4857 = 4856 + 1. The numbering continues across the
     * change of prefix without a gap.
     */
    public static final int about = 4857;

    public static final int about_app = 4858;

    public static final int account = 4859;

    public static final int active_record = 4860;

    public static final int activity_code = 4861;

    public static final int activity_details = 4862;

    public static final int activity_view = 4863;

    /**
     * add is 4864, and the three add_ names follow at 4865 to 4867.
     */
    public static final int add = 4864;

    public static final int add_alipay = 4865;

    public static final int add_cash_account = 4866;

    public static final int add_teleprompter = 4867;

    public static final int adjust = 4868;

    public static final int adjust_ai = 4869;

    public static final int agree_login = 4870;

    public static final int agreement_policy_guide = 4871;

    public static final int all_publish = 4872;

    public static final int animatedSticker = 4873;

    public static final int app_explain = 4874;

    public static final int app_name = 4875;

    public static final int appbar_scrolling_view_behavior = 4876;

    public static final int apply = 4877;

    public static final int apply_for_company = 4878;

    public static final int audio_record_text_1 = 4879;

    public static final int audio_text = 4880;

    public static final int auth = 4881;

    public static final int auth_new_password = 4882;

    public static final int authentication_policy = 4883;

    /**
     * Twenty aweme_ names span 4884 to 4903, including nine aweme_open_ssl_ names at 4894 to 4902.
     */
    public static final int aweme_loading = 4884;

    public static final int aweme_open_auth_title = 4885;

    public static final int aweme_open_dialog_cancel = 4886;

    public static final int aweme_open_dialog_confirm = 4887;

    public static final int aweme_open_error_tips_cancel = 4888;

    public static final int aweme_open_network_error_confirm = 4889;

    public static final int aweme_open_network_error_tips = 4890;

    public static final int aweme_open_network_error_title = 4891;

    public static final int aweme_open_request_click_to_retry = 4892;

    public static final int aweme_open_request_error = 4893;

    public static final int aweme_open_ssl_cancel = 4894;

    public static final int aweme_open_ssl_continue = 4895;

    public static final int aweme_open_ssl_error = 4896;

    public static final int aweme_open_ssl_expired = 4897;

    public static final int aweme_open_ssl_mismatched = 4898;

    public static final int aweme_open_ssl_notyetvalid = 4899;

    public static final int aweme_open_ssl_ok = 4900;

    public static final int aweme_open_ssl_untrusted = 4901;

    public static final int aweme_open_ssl_warning = 4902;

    public static final int aweme_open_web_auth_cancel = 4903;

    public static final int back_home = 4904;

    public static final int background_music = 4905;

    public static final int baixi = 4906;

    /**
     * The ten names starting with beauty occupy 4907 to 4916, ending with beauty_tooth.
     */
    public static final int beauty = 4907;

    public static final int beauty_background = 4908;

    public static final int beauty_brighten_eye = 4909;

    public static final int beauty_dark_circles = 4910;

    public static final int beauty_filter = 4911;

    public static final int beauty_markup = 4912;

    public static final int beauty_nasolabial = 4913;

    public static final int beauty_prop = 4914;

    public static final int beauty_shape = 4915;

    public static final int beauty_tooth = 4916;

    public static final int bind = 4917;

    public static final int bind_new_video_account = 4918;

    public static final int black_point = 4919;

    public static final int blue_color = 4920;

    public static final int blusher = 4921;

    public static final int bottom_sheet_behavior = 4922;

    public static final int bottomsheet_action_expand_halfway = 4923;

    public static final int brand_ambassador = 4924;

    public static final int brighten = 4925;

    public static final int brightness = 4926;

    public static final int broadcasting = 4927;

    public static final int broadcasting_explain = 4928;

    public static final int browse_num = 4929;

    /**
     * Four brvah_ names take 4930 to 4933.
     */
    public static final int brvah_app_name = 4930;

    public static final int brvah_load_end = 4931;

    public static final int brvah_load_failed = 4932;

    public static final int brvah_loading = 4933;

    public static final int btn_iknow = 4934;

    public static final int camera = 4935;

    public static final int cancel = 4936;

    public static final int cancel_account_hint = 4937;

    public static final int caption = 4938;

    /**
     * cartoon, cartoon1 and cartoon2 are 4939, 4940 and 4941: the bare name sorts first, and the
     * digit suffixes follow in order.
     */
    public static final int cartoon = 4939;

    public static final int cartoon1 = 4940;

    public static final int cartoon2 = 4941;

    public static final int cash_account_hint = 4942;

    public static final int change_cash_account = 4943;

    public static final int change_landscape = 4944;

    public static final int change_portrait = 4945;

    public static final int change_pwd = 4946;

    /**
     * The three character_counter_ names hold 4947, 4948 and 4949.
     */
    public static final int character_counter_content_description = 4947;

    public static final int character_counter_overflowed_content_description = 4948;

    public static final int character_counter_pattern = 4949;

    public static final int check_album = 4950;

    public static final int cheek_thinning = 4951;

    public static final int chip_text = 4952;

    public static final int choose_brand = 4953;

    public static final int circle_of_friends = 4954;

    public static final int clear_text_end_icon_content_description = 4955;

    public static final int click_accept = 4956;

    public static final int click_copy = 4957;

    public static final int click_scan = 4958;

    public static final int close_webview = 4959;

    public static final int collected = 4960;

    public static final int color_temp = 4961;

    public static final int comment = 4962;

    public static final int comment_num = 4963;

    public static final int comment_num_str = 4964;

    public static final int company_authentication = 4965;

    public static final int company_brand = 4966;

    public static final int company_name = 4967;

    public static final int complete_publish = 4968;

    public static final int completed = 4969;

    public static final int compose_publish = 4970;

    public static final int compoundcaption = 4971;

    public static final int confirm = 4972;

    public static final int confirm_brand = 4973;

    public static final int confirm_new_password = 4974;

    public static final int confirm_upload_xhs_pics = 4975;

    /**
     * The four confirmshared_ names take 4976 to 4979.
     */
    public static final int confirmshared_content = 4976;

    public static final int confirmshared_shared = 4977;

    public static final int confirmshared_tip = 4978;

    public static final int confirmshared_title = 4979;

    public static final int contact = 4980;

    public static final int contact_mobile = 4981;

    public static final int contact_name = 4982;

    public static final int contact_phone = 4983;

    public static final int contacts_name = 4984;

    public static final int continue_proxy_record = 4985;

    public static final int continue_record = 4986;

    public static final int contrast = 4987;

    public static final int copy_links = 4988;

    public static final int copy_success = 4989;

    public static final int course = 4990;

    public static final int cover = 4991;

    public static final int cover_choose_img = 4992;

    public static final int cover_default_text = 4993;

    public static final int cover_hint_1 = 4994;

    public static final int cover_hint_2 = 4995;

    public static final int create = 4996;

    public static final int create_task_tip = 4997;

    public static final int creative_cover = 4998;

    public static final int currency = 4999;

    /**
     * 5000 follows from this name's place in the run: it sits 170 entries after
     * abc_action_bar_home_description at 4830.
     */
    public static final int data = 5000;

    public static final int day = 5001;

    /**
     * defaultValue (5002) is numbered before default_browse (5003), so the camel-case name
     * precedes all the default_ names in both source order and numeric order.
     */
    public static final int defaultValue = 5002;

    public static final int default_browse = 5003;

    public static final int default_comment = 5004;

    public static final int default_forward = 5005;

    public static final int default_like = 5006;

    public static final int default_name = 5007;

    public static final int default_num = 5008;

    public static final int default_publish_time = 5009;

    public static final int define_roundedimageview = 5010;

    public static final int degree = 5011;

    public static final int delete = 5012;

    public static final int delete_all = 5013;

    public static final int describe_company_scene = 5014;

    public static final int description = 5015;

    public static final int dialog_reset_avatar_model = 5016;

    public static final int disagree = 5017;

    public static final int disagree_and_exit = 5018;

    public static final int do_back = 5019;

    public static final int do_task = 5020;

    public static final int do_task_later = 5021;

    public static final int douyin_to_wechat = 5022;

    /**
     * downloadVideo (5023) sorts before dy_short_video (5024) because their second letters, o and
     * y, are compared first.
     */
    public static final int downloadVideo = 5023;

    public static final int dy_short_video = 5024;

    public static final int edit_code = 5025;

    public static final int edit_material = 5026;

    public static final int edit_teleprompter = 5027;

    public static final int effect_contrast = 5028;

    public static final int ensure_cash_account = 5029;

    public static final int ensure_message = 5030;

    public static final int error_icon_content_description = 5031;

    public static final int exciting_video = 5032;

    public static final int exit = 5033;

    public static final int exit_login = 5034;

    public static final int exit_login_text = 5035;

    /**
     * The 46 exo_ names run from here, at 5036, to the end of the table at 5081. Within them,
     * exo_controls_ takes 5036 to 5061, exo_download_ 5062 to 5070, exo_item_list 5071, and
     * exo_track_ 5072 to 5081.
     */
    public static final int exo_controls_cc_disabled_description = 5036;

    public static final int exo_controls_cc_enabled_description = 5037;

    public static final int exo_controls_custom_playback_speed = 5038;

    public static final int exo_controls_fastforward_description = 5039;

    public static final int exo_controls_fullscreen_enter_description = 5040;

    public static final int exo_controls_fullscreen_exit_description = 5041;

    public static final int exo_controls_hide = 5042;

    public static final int exo_controls_next_description = 5043;

    public static final int exo_controls_overflow_hide_description = 5044;

    public static final int exo_controls_overflow_show_description = 5045;

    public static final int exo_controls_pause_description = 5046;

    public static final int exo_controls_play_description = 5047;

    public static final int exo_controls_playback_speed = 5048;

    public static final int exo_controls_previous_description = 5049;

    public static final int exo_controls_repeat_all_description = 5050;

    public static final int exo_controls_repeat_off_description = 5051;

    public static final int exo_controls_repeat_one_description = 5052;

    public static final int exo_controls_rewind_description = 5053;

    public static final int exo_controls_seek_bar_description = 5054;

    public static final int exo_controls_settings_description = 5055;

    public static final int exo_controls_show = 5056;

    public static final int exo_controls_shuffle_off_description = 5057;

    public static final int exo_controls_shuffle_on_description = 5058;

    public static final int exo_controls_stop_description = 5059;

    public static final int exo_controls_time_placeholder = 5060;

    public static final int exo_controls_vr_description = 5061;

    /**
     * exo_download_ names fill 5062 to 5070, nine values.
     */
    public static final int exo_download_completed = 5062;

    public static final int exo_download_description = 5063;

    public static final int exo_download_downloading = 5064;

    public static final int exo_download_failed = 5065;

    public static final int exo_download_notification_channel_name = 5066;

    public static final int exo_download_paused = 5067;

    public static final int exo_download_paused_for_network = 5068;

    public static final int exo_download_paused_for_wifi = 5069;

    public static final int exo_download_removing = 5070;

    public static final int exo_item_list = 5071;

    /**
     * exo_track_bitrate, at 5072, begins the final block of ten exo_track_ names.
     */
    public static final int exo_track_bitrate = 5072;

    public static final int exo_track_mono = 5073;

    public static final int exo_track_resolution = 5074;

    public static final int exo_track_role_alternate = 5075;

    public static final int exo_track_role_closed_captions = 5076;

    public static final int exo_track_role_commentary = 5077;

    public static final int exo_track_role_supplementary = 5078;

    public static final int exo_track_selection_auto = 5079;

    public static final int exo_track_selection_none = 5080;

    /**
     * Highest string value, 5081. No name in R2 uses 5082 through 6302, the span between this
     * table's top and the style table's bottom.
     */
    public static final int exo_track_selection_title_audio = 5081;
  }
}
