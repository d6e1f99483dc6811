// Styleable attribute index constants of the class R2; the rest of the class is in other parts.
public final class R2 {

  /**
   * Every field in this nested class is a public static final int set from an int literal, so each
   * one is a compile-time constant. The compiler copies the number into every class that reads it,
   * and reading one does not initialise this class. A changed number therefore reaches
   * already-built callers only after they are recompiled. The values shown run without a gap from
   * 8068 to 8403: 8403 − 8068 + 1 = 336 numbers for 336 declarations, each used exactly once.
   */
  public static final class styleable {

    /**
     * These PlayerControlView entries, 8068 to 8072, end that group. The same suffixes return
     * under PlayerView, StyledPlayerControlView and StyledPlayerView with different numbers, so a
     * constant never equals its namesake in another group. For example, show_timeout is 8069 here,
     * 8095 for PlayerView and 8363 for StyledPlayerView, and swapping one for another still
     * compiles because all are plain ints.
     */
    public static final int PlayerControlView_show_shuffle_button = 8068;
    public static final int PlayerControlView_show_timeout = 8069;
    public static final int PlayerControlView_time_bar_min_update_interval = 8070;
    public static final int PlayerControlView_touch_target_height = 8071;
    public static final int PlayerControlView_unplayed_color = 8072;
    /**
     * PlayerView fills the block 8073 to 8102, which is 8102 − 8073 + 1 = 30 values. A constant's
     * distance from the start of the block is its value minus 8073. For example, use_controller at
     * 8102 sits 29 places in and ad_marker_width at 8074 sits 1 place in.
     */
    public static final int PlayerView_ad_marker_color = 8073;
    public static final int PlayerView_ad_marker_width = 8074;
    public static final int PlayerView_auto_show = 8075;
    public static final int PlayerView_bar_height = 8076;
    public static final int PlayerView_buffered_color = 8077;
    public static final int PlayerView_controller_layout_id = 8078;
    public static final int PlayerView_default_artwork = 8079;
    public static final int PlayerView_hide_during_ads = 8080;
    public static final int PlayerView_hide_on_touch = 8081;
    public static final int PlayerView_keep_content_on_player_reset = 8082;
    public static final int PlayerView_played_ad_marker_color = 8083;
    public static final int PlayerView_played_color = 8084;
    /**
     * player_layout_id (8085) and controller_layout_id (8078) are separate numbers seven apart,
     * although both end in layout_id.
     */
    public static final int PlayerView_player_layout_id = 8085;
    public static final int PlayerView_repeat_toggle_modes = 8086;
    public static final int PlayerView_resize_mode = 8087;
    public static final int PlayerView_scrubber_color = 8088;
    public static final int PlayerView_scrubber_disabled_size = 8089;
    public static final int PlayerView_scrubber_dragged_size = 8090;
    public static final int PlayerView_scrubber_drawable = 8091;
    public static final int PlayerView_scrubber_enabled_size = 8092;
    public static final int PlayerView_show_buffering = 8093;
    public static final int PlayerView_show_shuffle_button = 8094;
    public static final int PlayerView_show_timeout = 8095;
    public static final int PlayerView_shutter_background_color = 8096;
    public static final int PlayerView_surface_type = 8097;
    public static final int PlayerView_time_bar_min_update_interval = 8098;
    public static final int PlayerView_touch_target_height = 8099;
    public static final int PlayerView_unplayed_color = 8100;
    public static final int PlayerView_use_artwork = 8101;
    public static final int PlayerView_use_controller = 8102;
    /**
     * Fields are declared in name order, not number order.
     * PopupWindowBackgroundState_state_above_anchor is written first but holds 8106, after the
     * three PopupWindow values 8103 to 8105 declared below it. Reading the literals from top to
     * bottom therefore does not give a sorted sequence.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 8106;
    public static final int PopupWindow_android_popupBackground = 8103;
    public static final int PopupWindow_android_popupAnimationStyle = 8104;
    public static final int PopupWindow_overlapAnchor = 8105;
    /**
     * The same inversion happens inside PropertySet: android_alpha is listed first with 8108,
     * while android_visibility follows with 8107. Neither the written order nor the alphabet fixes
     * a number, only the literal on its own line.
     */
    public static final int PropertySet_android_alpha = 8108;
    public static final int PropertySet_android_visibility = 8107;
    public static final int PropertySet_layout_constraintTag = 8109;
    public static final int PropertySet_motionProgress = 8110;
    public static final int PropertySet_visibilityMode = 8111;
    /**
     * Groups with one or two members still get numbers of their own, and no number between groups
     * is left unused. RadialViewGroup takes only 8112, and RangeSlider takes the pair 8113 and
     * 8114.
     */
    public static final int RadialViewGroup_materialCircleRadius = 8112;
    public static final int RangeSlider_minSeparation = 8113;
    public static final int RangeSlider_values = 8114;
    /**
     * RecycleListView (8115 to 8116) and RecyclerView (8117 to 8128) are different prefixes with
     * different blocks. Their names are nearly identical, and a constant taken from the wrong one
     * goes unnoticed by the compiler.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 8115;
    public static final int RecycleListView_paddingTopNoTitle = 8116;
    /**
     * The three android_-prefixed RecyclerView entries take the first numbers of the block, 8117
     * to 8119, before the unprefixed ones. Among themselves they are in neither name nor
     * number-by-name order. The same pattern, with android_ names leading their group, returns
     * below in RoundedImageView, SearchView, Slider, SnackbarLayout, Spinner, State and
     * SwitchCompat.
     */
    public static final int RecyclerView_android_orientation = 8117;
    public static final int RecyclerView_android_clipToPadding = 8118;
    public static final int RecyclerView_android_descendantFocusability = 8119;
    public static final int RecyclerView_fastScrollEnabled = 8120;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 8121;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 8122;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 8123;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8124;
    public static final int RecyclerView_layoutManager = 8125;
    public static final int RecyclerView_reverseLayout = 8126;
    public static final int RecyclerView_spanCount = 8127;
    public static final int RecyclerView_stackFromEnd = 8128;
    /**
     * Four groups with rounding-related names come one after another: RoundCornerImageView (8129
     * to 8133), RoundImageView (8134 to 8135), RoundTxCVideoView (8136 to 8143) and
     * RoundedImageView (8144 to 8156). Their radius-like members, such as radius 8131, roundradius
     * 8141 and riv_corner_radius 8147, are unrelated numbers and cannot stand in for one another.
     */
    public static final int RoundCornerImageView_left_bottom_radius = 8129;
    public static final int RoundCornerImageView_left_top_radius = 8130;
    public static final int RoundCornerImageView_radius = 8131;
    public static final int RoundCornerImageView_right_bottom_radius = 8132;
    public static final int RoundCornerImageView_right_top_radius = 8133;
    public static final int RoundImageView_x_radius = 8134;
    public static final int RoundImageView_y_radius = 8135;
    public static final int RoundTxCVideoView_borderWidth = 8136;
    /**
     * Names are kept exactly as written, including border_encColor next to border_startColor.
     * Renaming a field means changing every reference to it, while its value, here 8137, stays
     * fixed by the literal.
     */
    public static final int RoundTxCVideoView_border_encColor = 8137;
    public static final int RoundTxCVideoView_border_startColor = 8138;
    public static final int RoundTxCVideoView_bottomLeftRadius = 8139;
    public static final int RoundTxCVideoView_bottomRightRadius = 8140;
    public static final int RoundTxCVideoView_roundradius = 8141;
    public static final int RoundTxCVideoView_topLeftRadius = 8142;
    public static final int RoundTxCVideoView_topRightRadius = 8143;
    public static final int RoundedImageView_android_scaleType = 8144;
    public static final int RoundedImageView_riv_border_color = 8145;
    public static final int RoundedImageView_riv_border_width = 8146;
    /**
     * riv_corner_radius (8147) has its own value, separate from the four per-corner constants 8148
     * to 8151 that follow it. Code that handles both the single and the per-corner forms needs all
     * five numbers.
     */
    public static final int RoundedImageView_riv_corner_radius = 8147;
    public static final int RoundedImageView_riv_corner_radius_bottom_left = 8148;
    public static final int RoundedImageView_riv_corner_radius_bottom_right = 8149;
    public static final int RoundedImageView_riv_corner_radius_top_left = 8150;
    public static final int RoundedImageView_riv_corner_radius_top_right = 8151;
    public static final int RoundedImageView_riv_mutate_background = 8152;
    public static final int RoundedImageView_riv_oval = 8153;
    /**
     * riv_tile_mode (8154) is followed by separate _x (8155) and _y (8156) variants. The three are
     * consecutive but distinct, and the block closes here at 8156.
     */
    public static final int RoundedImageView_riv_tile_mode = 8154;
    public static final int RoundedImageView_riv_tile_mode_x = 8155;
    public static final int RoundedImageView_riv_tile_mode_y = 8156;
    /**
     * Two one-member groups sit back to back: ScrimInsetsFrameLayout at 8157, and
     * ScrollingViewBehavior_Layout at 8158, which carries the extra _Layout segment in its prefix.
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 8157;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 8158;
    /**
     * SearchView runs from 8159 to 8175, which is 17 values. Its four android_ entries take 8159
     * to 8162, and the remaining entries are numbered in name order from closeIcon to voiceIcon.
     */
    public static final int SearchView_android_focusable = 8159;
    public static final int SearchView_android_maxWidth = 8160;
    public static final int SearchView_android_inputType = 8161;
    public static final int SearchView_android_imeOptions = 8162;
    public static final int SearchView_closeIcon = 8163;
    public static final int SearchView_commitIcon = 8164;
    public static final int SearchView_defaultQueryHint = 8165;
    public static final int SearchView_goIcon = 8166;
    public static final int SearchView_iconifiedByDefault = 8167;
    public static final int SearchView_layout = 8168;
    public static final int SearchView_queryBackground = 8169;
    public static final int SearchView_queryHint = 8170;
    public static final int SearchView_searchHintIcon = 8171;
    public static final int SearchView_searchIcon = 8172;
    public static final int SearchView_submitBackground = 8173;
    public static final int SearchView_suggestionRowLayout = 8174;
    public static final int SearchView_voiceIcon = 8175;
    /**
     * ShapeAppearance holds ten values, 8176 to 8185. The five cornerFamily variants come first
     * and then the five cornerSize variants, each set as one general name followed by four
     * corner-specific ones.
     */
    public static final int ShapeAppearance_cornerFamily = 8176;
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 8177;
    public static final int ShapeAppearance_cornerFamilyBottomRight = 8178;
    public static final int ShapeAppearance_cornerFamilyTopLeft = 8179;
    public static final int ShapeAppearance_cornerFamilyTopRight = 8180;
    public static final int ShapeAppearance_cornerSize = 8181;
    public static final int ShapeAppearance_cornerSizeBottomLeft = 8182;
    public static final int ShapeAppearance_cornerSizeBottomRight = 8183;
    public static final int ShapeAppearance_cornerSizeTopLeft = 8184;
    public static final int ShapeAppearance_cornerSizeTopRight = 8185;
    /**
     * ShapeableImageView (8186 to 8196) has its own shapeAppearance at 8193, which is not any of
     * the ShapeAppearance numbers just above it even though the names overlap.
     */
    public static final int ShapeableImageView_contentPadding = 8186;
    public static final int ShapeableImageView_contentPaddingBottom = 8187;
    public static final int ShapeableImageView_contentPaddingEnd = 8188;
    public static final int ShapeableImageView_contentPaddingLeft = 8189;
    public static final int ShapeableImageView_contentPaddingRight = 8190;
    public static final int ShapeableImageView_contentPaddingStart = 8191;
    public static final int ShapeableImageView_contentPaddingTop = 8192;
    public static final int ShapeableImageView_shapeAppearance = 8193;
    public static final int ShapeableImageView_shapeAppearanceOverlay = 8194;
    public static final int ShapeableImageView_strokeColor = 8195;
    public static final int ShapeableImageView_strokeWidth = 8196;
    /**
     * SimpleDraweeView covers 8197 to 8226, which is 8226 − 8197 + 1 = 30 values. Image-source
     * entries come before the rounding entries, all in name order.
     */
    public static final int SimpleDraweeView_actualImageResource = 8197;
    public static final int SimpleDraweeView_actualImageUri = 8198;
    public static final int SimpleDraweeView_backgroundImage = 8199;
    public static final int SimpleDraweeView_fadeDuration = 8200;
    public static final int SimpleDraweeView_failureImage = 8201;
    public static final int SimpleDraweeView_failureImageScaleType = 8202;
    public static final int SimpleDraweeView_overlayImage = 8203;
    public static final int SimpleDraweeView_placeholderImage = 8204;
    public static final int SimpleDraweeView_placeholderImageScaleType = 8205;
    public static final int SimpleDraweeView_pressedStateOverlayImage = 8206;
    public static final int SimpleDraweeView_progressBarAutoRotateInterval = 8207;
    public static final int SimpleDraweeView_progressBarImage = 8208;
    public static final int SimpleDraweeView_progressBarImageScaleType = 8209;
    public static final int SimpleDraweeView_retryImage = 8210;
    public static final int SimpleDraweeView_retryImageScaleType = 8211;
    public static final int SimpleDraweeView_roundAsCircle = 8212;
    /**
     * The corner-rounding flags exist in both Left/Right and Start/End forms, and each gets its
     * own number. The bottom ones take 8213 to 8216 and the top ones take 8217 to 8220, so setting
     * one form does not touch the matching constant of the other form.
     */
    public static final int SimpleDraweeView_roundBottomEnd = 8213;
    public static final int SimpleDraweeView_roundBottomLeft = 8214;
    public static final int SimpleDraweeView_roundBottomRight = 8215;
    public static final int SimpleDraweeView_roundBottomStart = 8216;
    public static final int SimpleDraweeView_roundTopEnd = 8217;
    public static final int SimpleDraweeView_roundTopLeft = 8218;
    public static final int SimpleDraweeView_roundTopRight = 8219;
    public static final int SimpleDraweeView_roundTopStart = 8220;
    public static final int SimpleDraweeView_roundWithOverlayColor = 8221;
    public static final int SimpleDraweeView_roundedCornerRadius = 8222;
    public static final int SimpleDraweeView_roundingBorderColor = 8223;
    public static final int SimpleDraweeView_roundingBorderPadding = 8224;
    public static final int SimpleDraweeView_roundingBorderWidth = 8225;
    public static final int SimpleDraweeView_viewAspectRatio = 8226;
    /**
     * Slider spans 8227 to 8248, which is 22 values. Its five android_ entries come first, 8227 to
     * 8231, in an order that is not alphabetical. The rest follow in name order from haloColor to
     * trackHeight.
     */
    public static final int Slider_android_enabled = 8227;
    public static final int Slider_android_value = 8228;
    public static final int Slider_android_stepSize = 8229;
    public static final int Slider_android_valueFrom = 8230;
    public static final int Slider_android_valueTo = 8231;
    public static final int Slider_haloColor = 8232;
    public static final int Slider_haloRadius = 8233;
    public static final int Slider_labelBehavior = 8234;
    public static final int Slider_labelStyle = 8235;
    public static final int Slider_thumbColor = 8236;
    public static final int Slider_thumbElevation = 8237;
    public static final int Slider_thumbRadius = 8238;
    public static final int Slider_thumbStrokeColor = 8239;
    public static final int Slider_thumbStrokeWidth = 8240;
    public static final int Slider_tickColor = 8241;
    public static final int Slider_tickColorActive = 8242;
    public static final int Slider_tickColorInactive = 8243;
    public static final int Slider_tickVisible = 8244;
    public static final int Slider_trackColor = 8245;
    public static final int Slider_trackColorActive = 8246;
    public static final int Slider_trackColorInactive = 8247;
    public static final int Slider_trackHeight = 8248;
    /**
     * The two SmartRefreshLayout_Layout constants are declared before the srl entries but numbered
     * after them, at 8284 and 8285. The main group takes 8249 to 8283, so the combined range
     * closes at 8285 and Snackbar resumes at 8286.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 8284;
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 8285;
    /**
     * The srl entries form the largest run shown, 8249 to 8283, which is 8283 − 8249 + 1 = 35
     * values. srlDragRate, srlFooterMaxDragRate and srlHeaderMaxDragRate are three separate
     * numbers: 8252, 8274 and 8279.
     */
    public static final int SmartRefreshLayout_srlAccentColor = 8249;
    public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 8250;
    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 8251;
    public static final int SmartRefreshLayout_srlDragRate = 8252;
    public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 8253;
    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 8254;
    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 8255;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 8256;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 8257;
    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 8258;
    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 8259;
    public static final int SmartRefreshLayout_srlEnableLoadMore = 8260;
    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 8261;
    public static final int SmartRefreshLayout_srlEnableNestedScrolling = 8262;
    public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 8263;
    public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 8264;
    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 8265;
    public static final int SmartRefreshLayout_srlEnablePureScrollMode = 8266;
    public static final int SmartRefreshLayout_srlEnableRefresh = 8267;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 8268;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 8269;
    public static final int SmartRefreshLayout_srlFixedFooterViewId = 8270;
    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 8271;
    public static final int SmartRefreshLayout_srlFooterHeight = 8272;
    public static final int SmartRefreshLayout_srlFooterInsetStart = 8273;
    public static final int SmartRefreshLayout_srlFooterMaxDragRate = 8274;
    public static final int SmartRefreshLayout_srlFooterTranslationViewId = 8275;
    public static final int SmartRefreshLayout_srlFooterTriggerRate = 8276;
    public static final int SmartRefreshLayout_srlHeaderHeight = 8277;
    public static final int SmartRefreshLayout_srlHeaderInsetStart = 8278;
    public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 8279;
    public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 8280;
    public static final int SmartRefreshLayout_srlHeaderTriggerRate = 8281;
    public static final int SmartRefreshLayout_srlPrimaryColor = 8282;
    public static final int SmartRefreshLayout_srlReboundDuration = 8283;
    /**
     * Snackbar (8286 to 8288) and SnackbarLayout (8289 to 8296) are different prefixes.
     * SnackbarLayout_android_maxWidth takes the first number of its own block, 8289, and shares
     * nothing with SearchView_android_maxWidth at 8160.
     */
    public static final int Snackbar_snackbarButtonStyle = 8286;
    public static final int Snackbar_snackbarStyle = 8287;
    public static final int Snackbar_snackbarTextViewStyle = 8288;
    public static final int SnackbarLayout_android_maxWidth = 8289;
    public static final int SnackbarLayout_actionTextColorAlpha = 8290;
    public static final int SnackbarLayout_animationMode = 8291;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 8292;
    public static final int SnackbarLayout_backgroundTint = 8293;
    public static final int SnackbarLayout_backgroundTintMode = 8294;
    public static final int SnackbarLayout_elevation = 8295;
    public static final int SnackbarLayout_maxActionInlineWidth = 8296;
    /**
     * Spinner's four android_ entries take 8297 to 8300, and popupTheme closes the group at 8301.
     * Spinner_android_popupBackground (8298) is distinct from PopupWindow_android_popupBackground
     * (8103).
     */
    public static final int Spinner_android_entries = 8297;
    public static final int Spinner_android_popupBackground = 8298;
    public static final int Spinner_android_prompt = 8299;
    public static final int Spinner_android_dropDownWidth = 8300;
    public static final int Spinner_popupTheme = 8301;
    /**
     * Four prefixes begin with State, and each keeps its own block: State at 8302 to 8303,
     * StateListDrawable at 8304 to 8309, StateListDrawableItem at 8310 and StateSet at 8311.
     */
    public static final int State_android_id = 8302;
    public static final int State_constraints = 8303;
    public static final int StateListDrawable_android_dither = 8304;
    public static final int StateListDrawable_android_visible = 8305;
    public static final int StateListDrawable_android_variablePadding = 8306;
    public static final int StateListDrawable_android_constantSize = 8307;
    public static final int StateListDrawable_android_enterFadeDuration = 8308;
    public static final int StateListDrawable_android_exitFadeDuration = 8309;
    public static final int StateListDrawableItem_android_drawable = 8310;
    public static final int StateSet_defaultState = 8311;
    /**
     * StyledPlayerControlView takes 8312 to 8337, which is 26 values. Its name-ordered list places
     * the show_ button flags together at 8327 to 8334.
     */
    public static final int StyledPlayerControlView_ad_marker_color = 8312;
    public static final int StyledPlayerControlView_ad_marker_width = 8313;
    public static final int StyledPlayerControlView_animation_enabled = 8314;
    public static final int StyledPlayerControlView_bar_gravity = 8315;
    public static final int StyledPlayerControlView_bar_height = 8316;
    public static final int StyledPlayerControlView_buffered_color = 8317;
    public static final int StyledPlayerControlView_controller_layout_id = 8318;
    public static final int StyledPlayerControlView_played_ad_marker_color = 8319;
    public static final int StyledPlayerControlView_played_color = 8320;
    public static final int StyledPlayerControlView_repeat_toggle_modes = 8321;
    public static final int StyledPlayerControlView_scrubber_color = 8322;
    public static final int StyledPlayerControlView_scrubber_disabled_size = 8323;
    public static final int StyledPlayerControlView_scrubber_dragged_size = 8324;
    public static final int StyledPlayerControlView_scrubber_drawable = 8325;
    public static final int StyledPlayerControlView_scrubber_enabled_size = 8326;
    public static final int StyledPlayerControlView_show_fastforward_button = 8327;
    public static final int StyledPlayerControlView_show_next_button = 8328;
    public static final int StyledPlayerControlView_show_previous_button = 8329;
    public static final int StyledPlayerControlView_show_rewind_button = 8330;
    public static final int StyledPlayerControlView_show_shuffle_button = 8331;
    public static final int StyledPlayerControlView_show_subtitle_button = 8332;
    public static final int StyledPlayerControlView_show_timeout = 8333;
    public static final int StyledPlayerControlView_show_vr_button = 8334;
    public static final int StyledPlayerControlView_time_bar_min_update_interval = 8335;
    public static final int StyledPlayerControlView_touch_target_height = 8336;
    public static final int StyledPlayerControlView_unplayed_color = 8337;
    /**
     * StyledPlayerView takes 8338 to 8371, which is 34 values against PlayerView's 30. The
     * difference is four names the PlayerView block lacks: animation_enabled, bar_gravity,
     * show_subtitle_button and show_vr_button.
     */
    public static final int StyledPlayerView_ad_marker_color = 8338;
    public static final int StyledPlayerView_ad_marker_width = 8339;
    public static final int StyledPlayerView_animation_enabled = 8340;
    public static final int StyledPlayerView_auto_show = 8341;
    public static final int StyledPlayerView_bar_gravity = 8342;
    public static final int StyledPlayerView_bar_height = 8343;
    public static final int StyledPlayerView_buffered_color = 8344;
    public static final int StyledPlayerView_controller_layout_id = 8345;
    public static final int StyledPlayerView_default_artwork = 8346;
    public static final int StyledPlayerView_hide_during_ads = 8347;
    public static final int StyledPlayerView_hide_on_touch = 8348;
    public static final int StyledPlayerView_keep_content_on_player_reset = 8349;
    public static final int StyledPlayerView_played_ad_marker_color = 8350;
    public static final int StyledPlayerView_played_color = 8351;
    public static final int StyledPlayerView_player_layout_id = 8352;
    public static final int StyledPlayerView_repeat_toggle_modes = 8353;
    public static final int StyledPlayerView_resize_mode = 8354;
    public static final int StyledPlayerView_scrubber_color = 8355;
    public static final int StyledPlayerView_scrubber_disabled_size = 8356;
    public static final int StyledPlayerView_scrubber_dragged_size = 8357;
    public static final int StyledPlayerView_scrubber_drawable = 8358;
    public static final int StyledPlayerView_scrubber_enabled_size = 8359;
    public static final int StyledPlayerView_show_buffering = 8360;
    public static final int StyledPlayerView_show_shuffle_button = 8361;
    public static final int StyledPlayerView_show_subtitle_button = 8362;
    public static final int StyledPlayerView_show_timeout = 8363;
    public static final int StyledPlayerView_show_vr_button = 8364;
    public static final int StyledPlayerView_shutter_background_color = 8365;
    public static final int StyledPlayerView_surface_type = 8366;
    public static final int StyledPlayerView_time_bar_min_update_interval = 8367;
    public static final int StyledPlayerView_touch_target_height = 8368;
    public static final int StyledPlayerView_unplayed_color = 8369;
    public static final int StyledPlayerView_use_artwork = 8370;
    public static final int StyledPlayerView_use_controller = 8371;
    /**
     * SwitchCompat runs from 8372 to 8385, which is 14 values, and is followed by the single
     * SwitchMaterial entry at 8386. Its thumb and track settings each come as a base name plus
     * Tint and TintMode variants.
     */
    public static final int SwitchCompat_android_textOn = 8372;
    public static final int SwitchCompat_android_textOff = 8373;
    public static final int SwitchCompat_android_thumb = 8374;
    public static final int SwitchCompat_showText = 8375;
    public static final int SwitchCompat_splitTrack = 8376;
    public static final int SwitchCompat_switchMinWidth = 8377;
    public static final int SwitchCompat_switchPadding = 8378;
    public static final int SwitchCompat_switchTextAppearance = 8379;
    public static final int SwitchCompat_thumbTextPadding = 8380;
    public static final int SwitchCompat_thumbTint = 8381;
    public static final int SwitchCompat_thumbTintMode = 8382;
    public static final int SwitchCompat_track = 8383;
    public static final int SwitchCompat_trackTint = 8384;
    public static final int SwitchCompat_trackTintMode = 8385;
    public static final int SwitchMaterial_useMaterialThemeColors = 8386;
    /**
     * TabItem has three android_ entries, 8387 to 8389. TabLayout begins right after them at 8390.
     */
    public static final int TabItem_android_icon = 8387;
    public static final int TabItem_android_layout = 8388;
    public static final int TabItem_android_text = 8389;
    /**
     * TabLayout's shown entries run in name order from tabBackground at 8390. The tabIndicator
     * family occupies 8395 to 8401.
     */
    public static final int TabLayout_tabBackground = 8390;
    public static final int TabLayout_tabContentStart = 8391;
    public static final int TabLayout_tabGravity = 8392;
    public static final int TabLayout_tabIconTint = 8393;
    public static final int TabLayout_tabIconTintMode = 8394;
    public static final int TabLayout_tabIndicator = 8395;
    public static final int TabLayout_tabIndicatorAnimationDuration = 8396;
    public static final int TabLayout_tabIndicatorAnimationMode = 8397;
    public static final int TabLayout_tabIndicatorColor = 8398;
    public static final int TabLayout_tabIndicatorFullWidth = 8399;
    public static final int TabLayout_tabIndicatorGravity = 8400;
    public static final int TabLayout_tabIndicatorHeight = 8401;
    public static final int TabLayout_tabInlineLabel = 8402;
    /**
     * tabMaxWidth at 8403 is the highest value shown. A field added after it needs a number no
     * other field uses, and the compiler does not check this: two int constants with equal values
     * are legal unless both appear as case labels in one switch.
     */
    public static final int TabLayout_tabMaxWidth = 8403;
  }
}
