/**
 * Holds one nested class of named int constants that other code uses in place of literal numbers.
 * Every field is public static final with a literal initialiser, so each is a compile-time
 * constant. The compiler copies each value into every class that reads it, so the constants can
 * serve as switch case labels and annotation arguments. It also means that changing a value here
 * has no effect on those classes until they are recompiled. There are no methods and no mutable
 * state, so no call order matters. The values shown run without a gap from 6434 to 6755, and no
 * two fields share a value.
 */
public final class R2 {
    /**
     * Static nested holder, so its fields are read as R2.styleable.NAME without any R2 instance.
     * Fields are listed alphabetically by name, but that is not their numeric order. Within a
     * prefix group, names containing android_ take the lowest numbers even when they sort later in
     * the list. For example, AppCompatTheme_android_windowIsFloating is 6560 while
     * AppCompatTheme_actionBarDivider is 6562. Use the names, and never work out a value from a
     * field's position in this list.
     */
    public static final class styleable {
        /**
         * Its value 6463 comes right after the last ActionBar_ field, ActionBar_titleTextStyle at
         * 6462, even though this field sorts first. The ActionBarLayout_ and ActionBar_ groups are
         * separate, and their ranges do not overlap.
         */
        public static final int ActionBarLayout_android_layout_gravity = 6463;

        /**
         * Opens the ActionBar_ group: 29 consecutive values from 6434 to 6462, in the same order
         * as the names. A switch that lists several of these constants compiles only while all its
         * case values are distinct. Giving two fields here the same number would therefore break
         * every such switch that names both.
         */
        public static final int ActionBar_background = 6434;

        public static final int ActionBar_backgroundSplit = 6435;

        public static final int ActionBar_backgroundStacked = 6436;

        public static final int ActionBar_contentInsetEnd = 6437;

        public static final int ActionBar_contentInsetEndWithActions = 6438;

        public static final int ActionBar_contentInsetLeft = 6439;

        public static final int ActionBar_contentInsetRight = 6440;

        public static final int ActionBar_contentInsetStart = 6441;

        public static final int ActionBar_contentInsetStartWithNavigation = 6442;

        public static final int ActionBar_customNavigationLayout = 6443;

        public static final int ActionBar_displayOptions = 6444;

        public static final int ActionBar_divider = 6445;

        /**
         * The same trailing name appears under other prefixes with other numbers:
         * AppBarLayout_elevation is 6513 and BottomAppBar_elevation is 6721. A value therefore
         * identifies prefix and name together, and comparing against another group's constant of
         * the same trailing name never matches.
         */
        public static final int ActionBar_elevation = 6446;

        public static final int ActionBar_height = 6447;

        public static final int ActionBar_hideOnContentScroll = 6448;

        /**
         * AppCompatTheme_homeAsUpIndicator shares this trailing name but holds 6629, not 6449, so
         * the two are not interchangeable.
         */
        public static final int ActionBar_homeAsUpIndicator = 6449;

        public static final int ActionBar_homeLayout = 6450;

        public static final int ActionBar_icon = 6451;

        public static final int ActionBar_indeterminateProgressStyle = 6452;

        public static final int ActionBar_itemPadding = 6453;

        public static final int ActionBar_logo = 6454;

        public static final int ActionBar_navigationMode = 6455;

        public static final int ActionBar_popupTheme = 6456;

        public static final int ActionBar_progressBarPadding = 6457;

        public static final int ActionBar_progressBarStyle = 6458;

        public static final int ActionBar_subtitle = 6459;

        public static final int ActionBar_subtitleTextStyle = 6460;

        public static final int ActionBar_title = 6461;

        public static final int ActionBar_titleTextStyle = 6462;


        /**
         * A group with a single field. Its 6464 sits between
         * ActionBarLayout_android_layout_gravity at 6463 and the ActionMode_ group, which starts
         * at 6465.
         */
        public static final int ActionMenuItemView_android_minWidth = 6464;

        /**
         * ActionMode_ reuses several ActionBar_ trailing names (background, backgroundSplit,
         * height, subtitleTextStyle, titleTextStyle) but numbers them 6465 to 6470. So
         * ActionMode_background is 6465, never the 6434 of ActionBar_background.
         */
        public static final int ActionMode_background = 6465;

        public static final int ActionMode_backgroundSplit = 6466;

        public static final int ActionMode_closeItemLayout = 6467;

        public static final int ActionMode_height = 6468;

        public static final int ActionMode_subtitleTextStyle = 6469;

        public static final int ActionMode_titleTextStyle = 6470;

        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 6471;

        public static final int ActivityChooserView_initialActivityCount = 6472;

        /**
         * Listed first by name but holds 6474. The next line's ActivityNavigator_android_name
         * takes the group's lowest value, 6473, and the group ends at 6477 with
         * ActivityNavigator_targetPackage.
         */
        public static final int ActivityNavigator_action = 6474;
        public static final int ActivityNavigator_android_name = 6473;
        public static final int ActivityNavigator_data = 6475;
        public static final int ActivityNavigator_dataPattern = 6476;
        public static final int ActivityNavigator_targetPackage = 6477;

        /**
         * AlertDialog_ holds 20 consecutive values, 6478 to 6497. Its only android_ name also
         * sorts first, so here list order and numeric order agree.
         */
        public static final int AlertDialog_android_layout = 6478;

        public static final int AlertDialog_bottomBright = 6479;

        public static final int AlertDialog_bottomDark = 6480;

        public static final int AlertDialog_bottomMedium = 6481;

        public static final int AlertDialog_buttonIconDimen = 6482;

        public static final int AlertDialog_buttonPanelSideLayout = 6483;

        public static final int AlertDialog_centerBright = 6484;

        public static final int AlertDialog_centerDark = 6485;

        public static final int AlertDialog_centerMedium = 6486;

        public static final int AlertDialog_fullBright = 6487;

        public static final int AlertDialog_fullDark = 6488;

        public static final int AlertDialog_horizontalProgressLayout = 6489;

        public static final int AlertDialog_listItemLayout = 6490;

        public static final int AlertDialog_listLayout = 6491;

        public static final int AlertDialog_multiChoiceItemLayout = 6492;

        public static final int AlertDialog_progressLayout = 6493;

        public static final int AlertDialog_showTitle = 6494;

        public static final int AlertDialog_singleChoiceItemLayout = 6495;

        public static final int AlertDialog_topBright = 6496;

        public static final int AlertDialog_topDark = 6497;

        /**
         * The six android_ names in this group are listed alphabetically but numbered in another
         * order. They run dither 6498, visible 6499, variablePadding 6500, constantSize 6501,
         * enterFadeDuration 6502 and exitFadeDuration 6503. Sorting these fields by name does not
         * sort their values.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 6501;
        public static final int AnimatedStateListDrawableCompat_android_dither = 6498;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 6502;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 6503;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 6500;
        public static final int AnimatedStateListDrawableCompat_android_visible = 6499;

        /**
         * Listed before AnimatedStateListDrawableItem_android_id, yet 6505 is one above that
         * field's 6504, another case where name order and value order differ.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 6505;
        public static final int AnimatedStateListDrawableItem_android_id = 6504;


        /**
         * Numbered drawable 6506, toId 6507, fromId 6508, reversible 6509. So toId is lower than
         * fromId even though it is listed after it.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 6506;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 6508;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 6509;
        public static final int AnimatedStateListDrawableTransition_android_toId = 6507;


        /**
         * AppBarLayout_ runs from 6510 to 6517. The three android_ names come first in value
         * order: background 6510, touchscreenBlocksFocus 6511, then keyboardNavigationCluster
         * 6512. The remaining five follow in name order from elevation at 6513.
         */
        public static final int AppBarLayout_android_background = 6510;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 6512;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 6511;
        public static final int AppBarLayout_elevation = 6513;
        public static final int AppBarLayout_expanded = 6514;
        public static final int AppBarLayout_liftOnScroll = 6515;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 6516;
        public static final int AppBarLayout_statusBarForeground = 6517;

        /**
         * AppBarLayoutStates_ begins with the same text as AppBarLayout_ but is its own group,
         * with four values from 6518 to 6521.
         */
        public static final int AppBarLayoutStates_state_collapsed = 6518;

        public static final int AppBarLayoutStates_state_collapsible = 6519;

        public static final int AppBarLayoutStates_state_liftable = 6520;

        public static final int AppBarLayoutStates_state_lifted = 6521;

        /**
         * AppBarLayout_Layout_ is a third group starting with AppBarLayout, holding 6522 and 6523.
         * Splitting a name at its first underscore yields AppBarLayout, not AppBarLayout_Layout.
         * Names such as Banner_delay_time also contain underscores in their trailing part, so no
         * single underscore rule recovers the group from a field name.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 6522;

        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 6523;

        /**
         * AppCompatImageView_ holds four values, 6524 to 6527, ending with
         * AppCompatImageView_tintMode just before the AppCompatSeekBar_ group at 6528.
         */
        public static final int AppCompatImageView_android_src = 6524;

        public static final int AppCompatImageView_srcCompat = 6525;

        public static final int AppCompatImageView_tint = 6526;

        public static final int AppCompatImageView_tintMode = 6527;

        /**
         * AppCompatSeekBar_ holds 6528 to 6531, in the same order as the names.
         */
        public static final int AppCompatSeekBar_android_thumb = 6528;

        public static final int AppCompatSeekBar_tickMark = 6529;

        public static final int AppCompatSeekBar_tickMarkTint = 6530;

        public static final int AppCompatSeekBar_tickMarkTintMode = 6531;

        /**
         * All seven fields here are android_ names, but their values do not follow their list
         * order. Value order is textAppearance 6532, drawableTop 6533, drawableBottom 6534,
         * drawableLeft 6535, drawableRight 6536, drawableStart 6537, drawableEnd 6538.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 6534;
        public static final int AppCompatTextHelper_android_drawableEnd = 6538;
        public static final int AppCompatTextHelper_android_drawableLeft = 6535;
        public static final int AppCompatTextHelper_android_drawableRight = 6536;
        public static final int AppCompatTextHelper_android_drawableStart = 6537;
        public static final int AppCompatTextHelper_android_drawableTop = 6533;
        public static final int AppCompatTextHelper_android_textAppearance = 6532;

        /**
         * Differs from AppCompatTextHelper_android_textAppearance only in its prefix, yet holds
         * 6539 instead of 6532. Swapping the two gives a value seven off with no compile error.
         */
        public static final int AppCompatTextView_android_textAppearance = 6539;

        /**
         * The rest of the AppCompatTextView_ group follows in name order, from 6540 up to
         * AppCompatTextView_textLocale at 6559, for 21 values including the android_ field above.
         */
        public static final int AppCompatTextView_autoSizeMaxTextSize = 6540;

        public static final int AppCompatTextView_autoSizeMinTextSize = 6541;

        public static final int AppCompatTextView_autoSizePresetSizes = 6542;

        public static final int AppCompatTextView_autoSizeStepGranularity = 6543;

        public static final int AppCompatTextView_autoSizeTextType = 6544;

        public static final int AppCompatTextView_drawableBottomCompat = 6545;

        public static final int AppCompatTextView_drawableEndCompat = 6546;

        public static final int AppCompatTextView_drawableLeftCompat = 6547;

        public static final int AppCompatTextView_drawableRightCompat = 6548;

        public static final int AppCompatTextView_drawableStartCompat = 6549;

        public static final int AppCompatTextView_drawableTint = 6550;

        public static final int AppCompatTextView_drawableTintMode = 6551;

        public static final int AppCompatTextView_drawableTopCompat = 6552;

        public static final int AppCompatTextView_firstBaselineToTopHeight = 6553;

        public static final int AppCompatTextView_fontFamily = 6554;

        public static final int AppCompatTextView_fontVariationSettings = 6555;

        public static final int AppCompatTextView_lastBaselineToBottomHeight = 6556;

        public static final int AppCompatTextView_lineHeight = 6557;

        public static final int AppCompatTextView_textAllCaps = 6558;

        public static final int AppCompatTextView_textLocale = 6559;

        /**
         * First listed field of AppCompatTheme_, the largest group, with 125 consecutive values
         * from 6560 to 6684. It starts at 6562 because the two android_ fields listed further down
         * take 6560 and 6561.
         */
        public static final int AppCompatTheme_actionBarDivider = 6562;

        public static final int AppCompatTheme_actionBarItemBackground = 6563;

        public static final int AppCompatTheme_actionBarPopupTheme = 6564;

        public static final int AppCompatTheme_actionBarSize = 6565;

        public static final int AppCompatTheme_actionBarSplitStyle = 6566;

        public static final int AppCompatTheme_actionBarStyle = 6567;

        public static final int AppCompatTheme_actionBarTabBarStyle = 6568;

        public static final int AppCompatTheme_actionBarTabStyle = 6569;

        public static final int AppCompatTheme_actionBarTabTextStyle = 6570;

        public static final int AppCompatTheme_actionBarTheme = 6571;

        public static final int AppCompatTheme_actionBarWidgetTheme = 6572;

        public static final int AppCompatTheme_actionButtonStyle = 6573;

        public static final int AppCompatTheme_actionDropDownStyle = 6574;

        public static final int AppCompatTheme_actionMenuTextAppearance = 6575;

        public static final int AppCompatTheme_actionMenuTextColor = 6576;

        public static final int AppCompatTheme_actionModeBackground = 6577;

        public static final int AppCompatTheme_actionModeCloseButtonStyle = 6578;

        public static final int AppCompatTheme_actionModeCloseDrawable = 6579;

        public static final int AppCompatTheme_actionModeCopyDrawable = 6580;

        public static final int AppCompatTheme_actionModeCutDrawable = 6581;

        public static final int AppCompatTheme_actionModeFindDrawable = 6582;

        public static final int AppCompatTheme_actionModePasteDrawable = 6583;

        public static final int AppCompatTheme_actionModePopupWindowStyle = 6584;

        public static final int AppCompatTheme_actionModeSelectAllDrawable = 6585;

        public static final int AppCompatTheme_actionModeShareDrawable = 6586;

        public static final int AppCompatTheme_actionModeSplitBackground = 6587;

        public static final int AppCompatTheme_actionModeStyle = 6588;

        public static final int AppCompatTheme_actionModeWebSearchDrawable = 6589;

        public static final int AppCompatTheme_actionOverflowButtonStyle = 6590;

        public static final int AppCompatTheme_actionOverflowMenuStyle = 6591;

        public static final int AppCompatTheme_activityChooserViewStyle = 6592;

        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 6593;

        public static final int AppCompatTheme_alertDialogCenterButtons = 6594;

        public static final int AppCompatTheme_alertDialogStyle = 6595;

        public static final int AppCompatTheme_alertDialogTheme = 6596;

        /**
         * Holds 6561 and is listed before AppCompatTheme_android_windowIsFloating at 6560. These
         * two android_ fields appear in descending value order, though both are below every other
         * value in the group.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 6561;

        public static final int AppCompatTheme_android_windowIsFloating = 6560;

        public static final int AppCompatTheme_autoCompleteTextViewStyle = 6597;

        public static final int AppCompatTheme_borderlessButtonStyle = 6598;

        public static final int AppCompatTheme_buttonBarButtonStyle = 6599;

        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 6600;

        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 6601;

        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 6602;

        public static final int AppCompatTheme_buttonBarStyle = 6603;

        public static final int AppCompatTheme_buttonStyle = 6604;

        public static final int AppCompatTheme_buttonStyleSmall = 6605;

        public static final int AppCompatTheme_checkboxStyle = 6606;

        public static final int AppCompatTheme_checkedTextViewStyle = 6607;

        public static final int AppCompatTheme_colorAccent = 6608;

        public static final int AppCompatTheme_colorBackgroundFloating = 6609;

        public static final int AppCompatTheme_colorButtonNormal = 6610;

        public static final int AppCompatTheme_colorControlActivated = 6611;

        public static final int AppCompatTheme_colorControlHighlight = 6612;

        public static final int AppCompatTheme_colorControlNormal = 6613;

        public static final int AppCompatTheme_colorError = 6614;

        public static final int AppCompatTheme_colorPrimary = 6615;

        public static final int AppCompatTheme_colorPrimaryDark = 6616;

        public static final int AppCompatTheme_colorSwitchThumbNormal = 6617;

        public static final int AppCompatTheme_controlBackground = 6618;

        public static final int AppCompatTheme_dialogCornerRadius = 6619;

        public static final int AppCompatTheme_dialogPreferredPadding = 6620;

        public static final int AppCompatTheme_dialogTheme = 6621;

        public static final int AppCompatTheme_dividerHorizontal = 6622;

        public static final int AppCompatTheme_dividerVertical = 6623;

        public static final int AppCompatTheme_dropDownListViewStyle = 6624;

        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 6625;

        public static final int AppCompatTheme_editTextBackground = 6626;

        public static final int AppCompatTheme_editTextColor = 6627;

        public static final int AppCompatTheme_editTextStyle = 6628;

        /**
         * Shares its trailing name with ActionBar_homeAsUpIndicator but holds 6629 against that
         * field's 6449.
         */
        public static final int AppCompatTheme_homeAsUpIndicator = 6629;

        public static final int AppCompatTheme_imageButtonStyle = 6630;

        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 6631;

        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 6632;

        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 6633;

        public static final int AppCompatTheme_listDividerAlertDialog = 6634;

        public static final int AppCompatTheme_listMenuViewStyle = 6635;

        public static final int AppCompatTheme_listPopupWindowStyle = 6636;

        public static final int AppCompatTheme_listPreferredItemHeight = 6637;

        public static final int AppCompatTheme_listPreferredItemHeightLarge = 6638;

        public static final int AppCompatTheme_listPreferredItemHeightSmall = 6639;

        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 6640;

        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 6641;

        public static final int AppCompatTheme_listPreferredItemPaddingRight = 6642;

        public static final int AppCompatTheme_listPreferredItemPaddingStart = 6643;

        public static final int AppCompatTheme_panelBackground = 6644;

        public static final int AppCompatTheme_panelMenuListTheme = 6645;

        public static final int AppCompatTheme_panelMenuListWidth = 6646;

        public static final int AppCompatTheme_popupMenuStyle = 6647;

        public static final int AppCompatTheme_popupWindowStyle = 6648;

        public static final int AppCompatTheme_radioButtonStyle = 6649;

        public static final int AppCompatTheme_ratingBarStyle = 6650;

        public static final int AppCompatTheme_ratingBarStyleIndicator = 6651;

        public static final int AppCompatTheme_ratingBarStyleSmall = 6652;

        public static final int AppCompatTheme_searchViewStyle = 6653;

        public static final int AppCompatTheme_seekBarStyle = 6654;

        public static final int AppCompatTheme_selectableItemBackground = 6655;

        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 6656;

        public static final int AppCompatTheme_spinnerDropDownItemStyle = 6657;

        public static final int AppCompatTheme_spinnerStyle = 6658;

        public static final int AppCompatTheme_switchStyle = 6659;

        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 6660;

        public static final int AppCompatTheme_textAppearanceListItem = 6661;

        public static final int AppCompatTheme_textAppearanceListItemSecondary = 6662;

        public static final int AppCompatTheme_textAppearanceListItemSmall = 6663;

        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 6664;

        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 6665;

        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 6666;

        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 6667;

        public static final int AppCompatTheme_textColorAlertDialogListItem = 6668;

        public static final int AppCompatTheme_textColorSearchUrl = 6669;

        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 6670;

        public static final int AppCompatTheme_toolbarStyle = 6671;

        public static final int AppCompatTheme_tooltipForegroundColor = 6672;

        public static final int AppCompatTheme_tooltipFrameBackground = 6673;

        public static final int AppCompatTheme_viewInflaterClass = 6674;

        public static final int AppCompatTheme_windowActionBar = 6675;

        public static final int AppCompatTheme_windowActionBarOverlay = 6676;

        public static final int AppCompatTheme_windowActionModeOverlay = 6677;

        public static final int AppCompatTheme_windowFixedHeightMajor = 6678;

        public static final int AppCompatTheme_windowFixedHeightMinor = 6679;

        public static final int AppCompatTheme_windowFixedWidthMajor = 6680;

        public static final int AppCompatTheme_windowFixedWidthMinor = 6681;

        public static final int AppCompatTheme_windowMinWidthMajor = 6682;

        public static final int AppCompatTheme_windowMinWidthMinor = 6683;

        /**
         * Last AppCompatTheme_ field and the group's highest value, 6684. The next field,
         * AspectRatioFrameLayout_resize_mode, continues at 6685.
         */
        public static final int AppCompatTheme_windowNoTitle = 6684;

        /**
         * A single-field group at 6685. An underscore also appears inside its trailing name,
         * resize_mode.
         */
        public static final int AspectRatioFrameLayout_resize_mode = 6685;

        /**
         * Badge_ holds seven consecutive values, 6686 to 6692, in name order.
         */
        public static final int Badge_backgroundColor = 6686;

        public static final int Badge_badgeGravity = 6687;

        public static final int Badge_badgeTextColor = 6688;

        public static final int Badge_horizontalOffset = 6689;

        public static final int Badge_maxCharacterCount = 6690;

        public static final int Badge_number = 6691;

        public static final int Badge_verticalOffset = 6692;

        /**
         * BallPulseFooter_ is three adjacent fields, 6693 to 6695, in name order. Their trailing
         * names start with srl, as do those of BezierRadarHeader_ further down.
         */
        public static final int BallPulseFooter_srlAnimatingColor = 6693;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 6694;
        public static final int BallPulseFooter_srlNormalColor = 6695;

        /**
         * Banner_ holds twelve values, 6696 to 6707, in name order. Several trailing names contain
         * underscores, such as indicator_drawable_selected.
         */
        public static final int Banner_delay_time = 6696;

        public static final int Banner_image_scale_type = 6697;

        public static final int Banner_indicator_drawable_selected = 6698;

        public static final int Banner_indicator_drawable_unselected = 6699;

        public static final int Banner_indicator_height = 6700;

        public static final int Banner_indicator_margin = 6701;

        public static final int Banner_indicator_width = 6702;

        public static final int Banner_is_auto_play = 6703;

        public static final int Banner_title_background = 6704;

        public static final int Banner_title_height = 6705;

        public static final int Banner_title_textcolor = 6706;

        public static final int Banner_title_textsize = 6707;

        /**
         * BaseProgressIndicator_ runs from 6708 to 6716. Its one android_ name sorts first here,
         * so list order and value order match.
         */
        public static final int BaseProgressIndicator_android_indeterminate = 6708;

        public static final int BaseProgressIndicator_hideAnimationBehavior = 6709;

        public static final int BaseProgressIndicator_indicatorColor = 6710;

        public static final int BaseProgressIndicator_minHideDelay = 6711;

        public static final int BaseProgressIndicator_showAnimationBehavior = 6712;

        public static final int BaseProgressIndicator_showDelay = 6713;

        public static final int BaseProgressIndicator_trackColor = 6714;

        public static final int BaseProgressIndicator_trackCornerRadius = 6715;

        public static final int BaseProgressIndicator_trackThickness = 6716;

        /**
         * BezierRadarHeader_ holds 6717 to 6719, as three adjacent fields in name order.
         */
        public static final int BezierRadarHeader_srlAccentColor = 6717;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 6718;
        public static final int BezierRadarHeader_srlPrimaryColor = 6719;

        /**
         * BottomAppBar_ holds eleven values, 6720 to 6730. BottomAppBar_elevation on the next line
         * is 6721, distinct from the other elevation fields at 6446 and 6513.
         */
        public static final int BottomAppBar_backgroundTint = 6720;

        public static final int BottomAppBar_elevation = 6721;

        public static final int BottomAppBar_fabAlignmentMode = 6722;

        public static final int BottomAppBar_fabAnimationMode = 6723;

        public static final int BottomAppBar_fabCradleMargin = 6724;

        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 6725;

        public static final int BottomAppBar_fabCradleVerticalOffset = 6726;

        public static final int BottomAppBar_hideOnScroll = 6727;

        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 6728;

        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 6729;

        public static final int BottomAppBar_paddingRightSystemWindowInsets = 6730;

        /**
         * A single-field group at 6731, between BottomAppBar_ and BottomSheetBehavior_Layout_.
         */
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 6731;

        /**
         * Listed before BottomSheetBehavior_Layout_android_maxWidth but one above it: elevation is
         * 6733, maxWidth is 6732. The group runs from 6732 to 6749.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 6733;

        public static final int BottomSheetBehavior_Layout_android_maxWidth = 6732;

        public static final int BottomSheetBehavior_Layout_backgroundTint = 6734;

        public static final int BottomSheetBehavior_Layout_behavior_draggable = 6735;

        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 6736;

        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 6737;

        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 6738;

        public static final int BottomSheetBehavior_Layout_behavior_hideable = 6739;

        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 6740;

        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 6741;

        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 6742;

        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 6743;

        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 6744;

        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 6745;

        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 6746;

        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 6747;

        public static final int BottomSheetBehavior_Layout_shapeAppearance = 6748;

        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 6749;

        /**
         * A single-field group at 6750, followed by Capability_ at 6751 and 6752.
         */
        public static final int ButtonBarLayout_allowStacking = 6750;

        public static final int Capability_queryPatterns = 6751;

        public static final int Capability_shortcutMatchRequired = 6752;

        /**
         * CardView_ again lists its android_ names alphabetically but numbers them the other way:
         * minHeight is 6754, minWidth is 6753.
         */
        public static final int CardView_android_minHeight = 6754;
        public static final int CardView_android_minWidth = 6753;
        /**
         * Holds 6755, the highest value in the class and the last field of the nested holder.
         */
        public static final int CardView_cardBackgroundColor = 6755;


    }


}
