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

/**
 * Holds compile-time int constants in a nested `styleable` class, one per pairing of a component
 * name and an attribute name, each set to a fixed hex literal. The class has no methods or state,
 * so nothing here is computed and there is no required call order; callers only read the fields.
 * Each field is `public static final` with a constant initializer, so the Java compiler inlines
 * the value into every class that reads it. Changing a value therefore only reaches callers that
 * are recompiled. Because they are constants, the fields can also appear in `switch` case labels
 * and annotation arguments.
 */


    /**
     * Groups the constants by a prefix made of a component name and an underscore, such as `Chip_`
     * or `ConstraintOverride_`. Each prefix owns a block of values that does not overlap any other
     * block shown. Fields are declared in alphabetical order, but values do not always follow that
     * order, so code must never infer a value from a field's position. No two fields here share a
     * value. This matters where several of them appear as case labels in one `switch`, because
     * Java rejects duplicate case constants at compile time.
     */

// The nested styleable holder maps constraint layout attribute names to their
// resource index values.

    /**
     * Holds only static int constants, so code reads them as R2.styleable.Name without creating
     * any object. Each field is a public static final int set from a literal, which makes it a
     * compile-time constant: the Java compiler copies its value into every class that reads it,
     * and such fields can serve as case labels in a switch. A value changed here therefore reaches
     * another class only once that class is compiled again.
     */

/**
 * Holds a flat table of int constants under the nested styleable class, each named by a group
 * prefix and an entry suffix, with no methods, no shared state and no call order to respect. Every
 * field is static final with a literal initializer, so each is a compile-time constant that javac
 * copies into any class that reads it, and a changed value reaches those classes only after they
 * are recompiled. Being constant expressions, the fields can also serve as switch case labels and
 * annotation arguments. The values run without a gap or a repeat from 7714 to 8067, one per name,
 * so keeping them free of repeats means an added entry either takes a number above 8067 or shifts
 * every later value.
 */

  /**
   * Nested and static, so the fields are read as R2.styleable.Name with no R2 instance. Entries
   * inside each group are listed by name, but their numbers follow a different order, so the
   * position of a line says nothing reliable about its value.
   */

// Styleable attribute index constants of the class R2; the rest of the class is in other parts.


  /**
   * Every field in this nested class is a public static final int set from an int literal, so each
   * one is a compile-time constant. The compiler copies the number into every class that reads it,
   * and reading one does not initialise this class. A changed number therefore reaches
   * already-built callers only after they are recompiled. The values shown run without a gap from
   * 8068 to 8403: 8403 − 8068 + 1 = 336 numbers for 336 declarations, each used exactly once.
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

        /**
         * The `CardView_` block spans ten consecutive values from 0x1A64 to 0x1A6D, and here
         * alphabetical order matches value order. Worked example: `contentPaddingTop` is the tenth
         * entry, so its value is 0x1A64 + 9 = 0x1A6D.
         */
        public static final int CardView_cardCornerRadius = 0x1A64;
        public static final int CardView_cardElevation = 0x1A65;
        public static final int CardView_cardMaxElevation = 0x1A66;
        public static final int CardView_cardPreventCornerOverlap = 0x1A67;
        public static final int CardView_cardUseCompatPadding = 0x1A68;
        public static final int CardView_contentPadding = 0x1A69;
        public static final int CardView_contentPaddingBottom = 0x1A6A;
        public static final int CardView_contentPaddingLeft = 0x1A6B;
        public static final int CardView_contentPaddingRight = 0x1A6C;
        public static final int CardView_contentPaddingTop = 0x1A6D;
        /**
         * The `Carousel_` block starts at 0x1A6E, one past the last `CardView_` value, and runs
         * through ten entries to 0x1A77. The field names keep the `carousel_` segment exactly as
         * written after the prefix. `touchUp_dampeningFactor` at 0x1A76 sorts before
         * `touchUp_velocityThreshold` at 0x1A77, matching their declaration order.
         */
        public static final int Carousel_carousel_backwardTransition = 0x1A6E;
        public static final int Carousel_carousel_emptyViewsBehavior = 0x1A6F;
        public static final int Carousel_carousel_firstView = 0x1A70;
        public static final int Carousel_carousel_forwardTransition = 0x1A71;
        public static final int Carousel_carousel_infinite = 0x1A72;
        public static final int Carousel_carousel_nextState = 0x1A73;
        public static final int Carousel_carousel_previousState = 0x1A74;
        public static final int Carousel_carousel_touchUpMode = 0x1A75;
        public static final int Carousel_carousel_touchUp_dampeningFactor = 0x1A76;
        public static final int Carousel_carousel_touchUp_velocityThreshold = 0x1A77;
        /**
         * The `Chip_android_` fields are declared alphabetically, but their values run in a
         * different order. Sorted by value they are `textAppearance` 0x1A78, `textSize` 0x1A79,
         * `textColor` 0x1A7A, `ellipsize` 0x1A7B, `maxWidth` 0x1A7C, `text` 0x1A7D, then
         * `checkable` 0x1A7E. So `checkable`, declared first, has the highest value of the seven.
         * Any table or loop keyed on these values must use the literals, not the order of the
         * source lines.
         */
        public static final int Chip_android_checkable = 0x1A7E;
        public static final int Chip_android_ellipsize = 0x1A7B;
        public static final int Chip_android_maxWidth = 0x1A7C;
        public static final int Chip_android_text = 0x1A7D;
        public static final int Chip_android_textAppearance = 0x1A78;
        public static final int Chip_android_textColor = 0x1A7A;
        public static final int Chip_android_textSize = 0x1A79;
        /**
         * After the `android_` sub-block ends at 0x1A7E, the remaining `Chip_` fields start at
         * 0x1A7F. From here value order follows alphabetical order, through `textStartPadding` at
         * 0x1AA1, which makes 35 consecutive entries. Worked example: `chipIcon` is the eighth of
         * them, so 0x1A7F + 7 = 0x1A86.
         */
        public static final int Chip_checkedIcon = 0x1A7F;
        public static final int Chip_checkedIconEnabled = 0x1A80;
        public static final int Chip_checkedIconTint = 0x1A81;
        public static final int Chip_checkedIconVisible = 0x1A82;
        public static final int Chip_chipBackgroundColor = 0x1A83;
        public static final int Chip_chipCornerRadius = 0x1A84;
        public static final int Chip_chipEndPadding = 0x1A85;
        public static final int Chip_chipIcon = 0x1A86;
        public static final int Chip_chipIconEnabled = 0x1A87;
        public static final int Chip_chipIconSize = 0x1A88;
        public static final int Chip_chipIconTint = 0x1A89;
        public static final int Chip_chipIconVisible = 0x1A8A;
        public static final int Chip_chipMinHeight = 0x1A8B;
        public static final int Chip_chipMinTouchTargetSize = 0x1A8C;
        public static final int Chip_chipStartPadding = 0x1A8D;
        public static final int Chip_chipStrokeColor = 0x1A8E;
        public static final int Chip_chipStrokeWidth = 0x1A8F;
        public static final int Chip_chipSurfaceColor = 0x1A90;
        public static final int Chip_closeIcon = 0x1A91;
        public static final int Chip_closeIconEnabled = 0x1A92;
        public static final int Chip_closeIconEndPadding = 0x1A93;
        public static final int Chip_closeIconSize = 0x1A94;
        public static final int Chip_closeIconStartPadding = 0x1A95;
        public static final int Chip_closeIconTint = 0x1A96;
        public static final int Chip_closeIconVisible = 0x1A97;
        public static final int Chip_ensureMinTouchTargetSize = 0x1A98;
        public static final int Chip_hideMotionSpec = 0x1A99;
        public static final int Chip_iconEndPadding = 0x1A9A;
        public static final int Chip_iconStartPadding = 0x1A9B;
        public static final int Chip_rippleColor = 0x1A9C;
        public static final int Chip_shapeAppearance = 0x1A9D;
        public static final int Chip_shapeAppearanceOverlay = 0x1A9E;
        public static final int Chip_showMotionSpec = 0x1A9F;
        public static final int Chip_textEndPadding = 0x1AA0;
        public static final int Chip_textStartPadding = 0x1AA1;
        /**
         * `ChipGroup_` is a separate prefix from `Chip_`, with its own seven values from 0x1AA2 to
         * 0x1AA8. `ChipGroup_singleSelection` at 0x1AA8 is a different constant from anything in
         * the `Chip_` block.
         */
        public static final int ChipGroup_checkedChip = 0x1AA2;
        public static final int ChipGroup_chipSpacing = 0x1AA3;
        public static final int ChipGroup_chipSpacingHorizontal = 0x1AA4;
        public static final int ChipGroup_chipSpacingVertical = 0x1AA5;
        public static final int ChipGroup_selectionRequired = 0x1AA6;
        public static final int ChipGroup_singleLine = 0x1AA7;
        public static final int ChipGroup_singleSelection = 0x1AA8;
        /**
         * The `CircleBarView_` block holds three values, 0x1AA9 to 0x1AAB, in declaration order.
         * The `CB` segment is part of each attribute name as written.
         */
        public static final int CircleBarView_CBNoneProgressColor = 0x1AA9;
        public static final int CircleBarView_CBProgress = 0x1AAA;
        public static final int CircleBarView_CBProgressColor = 0x1AAB;
        /**
         * The `CircularProgressIndicator_` block holds three values, 0x1AAC to 0x1AAE, and
         * continues directly after `CircleBarView_`.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 0x1AAC;
        public static final int CircularProgressIndicator_indicatorInset = 0x1AAD;
        public static final int CircularProgressIndicator_indicatorSize = 0x1AAE;
        /**
         * The `ClassicsFooter_` block holds 18 consecutive values from 0x1AAF to 0x1AC0, in
         * alphabetical order. Worked example: `srlPrimaryColor` is the tenth entry, so its value
         * is 0x1AAF + 9 = 0x1AB8. `srlTextNothing` at 0x1ABC appears only under this prefix, not
         * under `ClassicsHeader_`.
         */
        public static final int ClassicsFooter_srlAccentColor = 0x1AAF;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 0x1AB0;
        public static final int ClassicsFooter_srlDrawableArrow = 0x1AB1;
        public static final int ClassicsFooter_srlDrawableArrowSize = 0x1AB2;
        public static final int ClassicsFooter_srlDrawableMarginRight = 0x1AB3;
        public static final int ClassicsFooter_srlDrawableProgress = 0x1AB4;
        public static final int ClassicsFooter_srlDrawableProgressSize = 0x1AB5;
        public static final int ClassicsFooter_srlDrawableSize = 0x1AB6;
        public static final int ClassicsFooter_srlFinishDuration = 0x1AB7;
        public static final int ClassicsFooter_srlPrimaryColor = 0x1AB8;
        public static final int ClassicsFooter_srlTextFailed = 0x1AB9;
        public static final int ClassicsFooter_srlTextFinish = 0x1ABA;
        public static final int ClassicsFooter_srlTextLoading = 0x1ABB;
        public static final int ClassicsFooter_srlTextNothing = 0x1ABC;
        public static final int ClassicsFooter_srlTextPulling = 0x1ABD;
        public static final int ClassicsFooter_srlTextRefreshing = 0x1ABE;
        public static final int ClassicsFooter_srlTextRelease = 0x1ABF;
        public static final int ClassicsFooter_srlTextSizeTitle = 0x1AC0;
        /**
         * Many `ClassicsHeader_` fields share an attribute suffix with a `ClassicsFooter_` field
         * but hold a different value. For example, `srlAccentColor` is 0x1AC1 here and 0x1AAF for
         * the footer, and `srlPrimaryColor` is 0x1ACB here and 0x1AB8 there. Code that handles
         * both components must therefore pick the constant with the matching prefix. Using the
         * footer constant for a header, or the reverse, reads a different value. The block holds
         * 22 values, 0x1AC1 to 0x1AD6.
         */
        public static final int ClassicsHeader_srlAccentColor = 0x1AC1;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 0x1AC2;
        public static final int ClassicsHeader_srlDrawableArrow = 0x1AC3;
        public static final int ClassicsHeader_srlDrawableArrowSize = 0x1AC4;
        public static final int ClassicsHeader_srlDrawableMarginRight = 0x1AC5;
        public static final int ClassicsHeader_srlDrawableProgress = 0x1AC6;
        public static final int ClassicsHeader_srlDrawableProgressSize = 0x1AC7;
        public static final int ClassicsHeader_srlDrawableSize = 0x1AC8;
        /**
         * `srlEnableLastTime` exists only under the header prefix. Its presence shifts every later
         * header entry by one relative to the footer. That is why `srlFinishDuration` is the
         * eighth footer entry but the tenth header entry.
         */
        public static final int ClassicsHeader_srlEnableLastTime = 0x1AC9;
        public static final int ClassicsHeader_srlFinishDuration = 0x1ACA;
        public static final int ClassicsHeader_srlPrimaryColor = 0x1ACB;
        public static final int ClassicsHeader_srlTextFailed = 0x1ACC;
        public static final int ClassicsHeader_srlTextFinish = 0x1ACD;
        public static final int ClassicsHeader_srlTextLoading = 0x1ACE;
        public static final int ClassicsHeader_srlTextPulling = 0x1ACF;
        public static final int ClassicsHeader_srlTextRefreshing = 0x1AD0;
        public static final int ClassicsHeader_srlTextRelease = 0x1AD1;
        /**
         * `srlTextSecondary`, `srlTextSizeTime`, `srlTextTimeMarginTop` and `srlTextUpdate` also
         * have no footer counterpart. Together with `srlEnableLastTime`, they explain why the
         * header block is four entries longer than the footer block, 22 against 18.
         */
        public static final int ClassicsHeader_srlTextSecondary = 0x1AD2;
        public static final int ClassicsHeader_srlTextSizeTime = 0x1AD3;
        public static final int ClassicsHeader_srlTextSizeTitle = 0x1AD4;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 0x1AD5;
        public static final int ClassicsHeader_srlTextUpdate = 0x1AD6;
        /**
         * The `ClockFaceView_` block holds two values, 0x1AD7 and 0x1AD8. `ClockHandView_` follows
         * at 0x1AD9 to 0x1ADB. These are two separate prefixes even though the names are alike.
         */
        public static final int ClockFaceView_clockFaceBackgroundColor = 0x1AD7;
        public static final int ClockFaceView_clockNumberTextColor = 0x1AD8;
        public static final int ClockHandView_clockHandColor = 0x1AD9;
        public static final int ClockHandView_materialCircleRadius = 0x1ADA;
        public static final int ClockHandView_selectorSize = 0x1ADB;
        /**
         * The `CollapsingToolbarLayout_` block holds 20 consecutive values, 0x1ADC to 0x1AEF, in
         * alphabetical order. Worked example: `maxLines` is the thirteenth entry, so 0x1ADC + 12 =
         * 0x1AE8.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 0x1ADC;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 0x1ADD;
        public static final int CollapsingToolbarLayout_contentScrim = 0x1ADE;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 0x1ADF;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 0x1AE0;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 0x1AE1;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 0x1AE2;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 0x1AE3;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 0x1AE4;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 0x1AE5;
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 0x1AE6;
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 0x1AE7;
        public static final int CollapsingToolbarLayout_maxLines = 0x1AE8;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 0x1AE9;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 0x1AEA;
        public static final int CollapsingToolbarLayout_statusBarScrim = 0x1AEB;
        public static final int CollapsingToolbarLayout_title = 0x1AEC;
        public static final int CollapsingToolbarLayout_titleCollapseMode = 0x1AED;
        public static final int CollapsingToolbarLayout_titleEnabled = 0x1AEE;
        public static final int CollapsingToolbarLayout_toolbarId = 0x1AEF;
        /**
         * `CollapsingToolbarLayout_Layout_` is its own prefix, not part of the block above. It has
         * two values, 0x1AF0 and 0x1AF1, which come right after `toolbarId` at 0x1AEF.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x1AF0;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x1AF1;
        /**
         * In `ColorStateListItem_`, the `android_` fields take the three lowest values: `color`
         * 0x1AF2, `alpha` 0x1AF3, `lStar` 0x1AF4. The plain `alpha` at 0x1AF5 and `lStar` at
         * 0x1AF6 come after them. So `alpha` and `android_alpha` are distinct constants, as are
         * `lStar` and `android_lStar`. Swapping one for the other yields a different value.
         */
        public static final int ColorStateListItem_alpha = 0x1AF5;
        public static final int ColorStateListItem_android_alpha = 0x1AF3;
        public static final int ColorStateListItem_android_color = 0x1AF2;
        public static final int ColorStateListItem_android_lStar = 0x1AF4;
        public static final int ColorStateListItem_lStar = 0x1AF6;
        /**
         * The `CompoundButton_` block holds four values, 0x1AF7 to 0x1AFA. Its single `android_`
         * field, `button`, takes the lowest value.
         */
        public static final int CompoundButton_android_button = 0x1AF7;
        public static final int CompoundButton_buttonCompat = 0x1AF8;
        public static final int CompoundButton_buttonTint = 0x1AF9;
        public static final int CompoundButton_buttonTintMode = 0x1AFA;
        /**
         * The `ConstraintLayout_placeholder_` fields are declared before
         * `ConstraintLayout_Layout_` because of alphabetical order, yet their values, 0x1BEE and
         * 0x1BEF, sit above every `ConstraintLayout_Layout_` and `ConstraintLayout_ReactiveGuide_`
         * value. They directly follow `reactiveGuide_valueId` at 0x1BED.
         */
        public static final int ConstraintLayout_placeholder_content = 0x1BEE;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 0x1BEF;
        /**
         * The 25 `ConstraintLayout_Layout_android_` fields fill 0x1B77 to 0x1B8F, but not in
         * declaration order. The lowest is `orientation` at 0x1B77, followed by `padding`,
         * `paddingLeft`, `paddingTop`, `paddingRight`, `paddingBottom` and `visibility`. Then come
         * `layout_width` at 0x1B7E and `layout_height` at 0x1B7F. The margins and sizes follow,
         * and `marginVertical` at 0x1B8F is the highest. `elevation`, declared first, has the
         * value 0x1B8D.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 0x1B8D;
        public static final int ConstraintLayout_Layout_android_layout_height = 0x1B7F;
        public static final int ConstraintLayout_Layout_android_layout_margin = 0x1B80;
        public static final int ConstraintLayout_Layout_android_layout_marginBottom = 0x1B84;
        public static final int ConstraintLayout_Layout_android_layout_marginEnd = 0x1B8C;
        public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 0x1B8E;
        public static final int ConstraintLayout_Layout_android_layout_marginLeft = 0x1B81;
        public static final int ConstraintLayout_Layout_android_layout_marginRight = 0x1B83;
        public static final int ConstraintLayout_Layout_android_layout_marginStart = 0x1B8B;
        public static final int ConstraintLayout_Layout_android_layout_marginTop = 0x1B82;
        public static final int ConstraintLayout_Layout_android_layout_marginVertical = 0x1B8F;
        public static final int ConstraintLayout_Layout_android_layout_width = 0x1B7E;
        public static final int ConstraintLayout_Layout_android_maxHeight = 0x1B86;
        public static final int ConstraintLayout_Layout_android_maxWidth = 0x1B85;
        public static final int ConstraintLayout_Layout_android_minHeight = 0x1B88;
        public static final int ConstraintLayout_Layout_android_minWidth = 0x1B87;
        public static final int ConstraintLayout_Layout_android_orientation = 0x1B77;
        public static final int ConstraintLayout_Layout_android_padding = 0x1B78;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 0x1B7C;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 0x1B8A;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 0x1B79;
        public static final int ConstraintLayout_Layout_android_paddingRight = 0x1B7B;
        public static final int ConstraintLayout_Layout_android_paddingStart = 0x1B89;
        public static final int ConstraintLayout_Layout_android_paddingTop = 0x1B7A;
        public static final int ConstraintLayout_Layout_android_visibility = 0x1B7D;
        /**
         * The attributes without the `android_` prefix follow at 0x1B90, one past the highest
         * `android_` value. They run as 90 consecutive values in alphabetical order up to
         * `layout_wrapBehaviorInParent` at 0x1BE9. Worked example: `layout_constrainedHeight` is
         * the 33rd entry, so 0x1B90 + 32 = 0x1BB0.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 0x1B90;
        public static final int ConstraintLayout_Layout_barrierDirection = 0x1B91;
        public static final int ConstraintLayout_Layout_barrierMargin = 0x1B92;
        public static final int ConstraintLayout_Layout_chainUseRtl = 0x1B93;
        public static final int ConstraintLayout_Layout_circularflow_angles = 0x1B94;
        public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 0x1B95;
        public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 0x1B96;
        public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 0x1B97;
        public static final int ConstraintLayout_Layout_circularflow_viewCenter = 0x1B98;
        public static final int ConstraintLayout_Layout_constraintSet = 0x1B99;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 0x1B9A;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 0x1B9B;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 0x1B9C;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 0x1B9D;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 0x1B9E;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 0x1B9F;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 0x1BA0;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 0x1BA1;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 0x1BA2;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 0x1BA3;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 0x1BA4;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 0x1BA5;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 0x1BA6;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 0x1BA7;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 0x1BA8;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 0x1BA9;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 0x1BAA;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 0x1BAB;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 0x1BAC;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 0x1BAD;
        public static final int ConstraintLayout_Layout_guidelineUseRtl = 0x1BAE;
        public static final int ConstraintLayout_Layout_layoutDescription = 0x1BAF;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 0x1BB0;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 0x1BB1;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 0x1BB2;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 0x1BB3;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = 0x1BB4;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = 0x1BB5;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 0x1BB6;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 0x1BB7;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 0x1BB8;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 0x1BB9;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 0x1BBA;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 0x1BBB;
        /**
         * `layout_constraintDimensionRatio` falls in the middle of that consecutive run. Its
         * value, 0x1BBC, is 44 places past the run's start at 0x1B90. Inserting a name before it
         * alphabetically would leave its literal unchanged, because every value is written out
         * explicitly rather than derived from position.
         */
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 0x1BBC;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 0x1BBD;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 0x1BBE;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 0x1BBF;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 0x1BC0;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 0x1BC1;
        public static final int ConstraintLayout_Layout_layout_constraintHeight = 0x1BC2;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 0x1BC3;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 0x1BC4;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 0x1BC5;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 0x1BC6;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 0x1BC7;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 0x1BC8;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 0x1BC9;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 0x1BCA;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 0x1BCB;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 0x1BCC;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 0x1BCD;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 0x1BCE;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 0x1BCF;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 0x1BD0;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 0x1BD1;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 0x1BD2;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 0x1BD3;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 0x1BD4;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 0x1BD5;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 0x1BD6;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 0x1BD7;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 0x1BD8;
        public static final int ConstraintLayout_Layout_layout_constraintWidth = 0x1BD9;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 0x1BDA;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 0x1BDB;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 0x1BDC;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 0x1BDD;
        /**
         * The `layout_editor_absoluteX` and `layout_editor_absoluteY` fields, at 0x1BDE and
         * 0x1BDF, are ordinary members of the same consecutive run. Nothing in this class treats
         * them differently from their neighbours.
         */
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 0x1BDE;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 0x1BDF;
        public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = 0x1BE0;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 0x1BE1;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 0x1BE2;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 0x1BE3;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 0x1BE4;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 0x1BE5;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 0x1BE6;
        public static final int ConstraintLayout_Layout_layout_marginBaseline = 0x1BE7;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 0x1BE8;
        public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent = 0x1BE9;
        /**
         * `ConstraintLayout_ReactiveGuide_` is a separate prefix. It has four values, 0x1BEA to
         * 0x1BED, which follow `ConstraintLayout_Layout_layout_wrapBehaviorInParent` at 0x1BE9.
         */
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 0x1BEA;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 0x1BEB;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 0x1BEC;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 0x1BED;
        /**
         * The `ConstraintOverride_` fields reuse many attribute names from
         * `ConstraintLayout_Layout_` but take a separate range, starting at 0x1BF0. For example,
         * `android_layout_width` is 0x1BF3 here and 0x1B7E there. Code must never treat a constant
         * from one prefix as interchangeable with its namesake in the other. As with the other
         * `android_` blocks, value order differs from declaration order, and `orientation` again
         * takes the lowest value.
         */
        public static final int ConstraintOverride_android_alpha = 0x1BFD;
        public static final int ConstraintOverride_android_elevation = 0x1C0A;
        /**
         * `android_id` appears only under this prefix, with the second-lowest value, 0x1BF1.
         * `ConstraintLayout_Layout_` has no `android_id` field.
         */
        public static final int ConstraintOverride_android_id = 0x1BF1;
        public static final int ConstraintOverride_android_layout_height = 0x1BF4;
        public static final int ConstraintOverride_android_layout_marginBottom = 0x1BF8;
        public static final int ConstraintOverride_android_layout_marginEnd = 0x1C08;
        public static final int ConstraintOverride_android_layout_marginLeft = 0x1BF5;
        public static final int ConstraintOverride_android_layout_marginRight = 0x1BF7;
        public static final int ConstraintOverride_android_layout_marginStart = 0x1C07;
        public static final int ConstraintOverride_android_layout_marginTop = 0x1BF6;
        public static final int ConstraintOverride_android_layout_width = 0x1BF3;
        public static final int ConstraintOverride_android_maxHeight = 0x1BFA;
        public static final int ConstraintOverride_android_maxWidth = 0x1BF9;
        public static final int ConstraintOverride_android_minHeight = 0x1BFC;
        public static final int ConstraintOverride_android_minWidth = 0x1BFB;
        public static final int ConstraintOverride_android_orientation = 0x1BF0;
        /**
         * The transform fields take a consecutive run: `transformPivotX` and `transformPivotY` at
         * 0x1BFE and 0x1BFF, then `translationX` and `translationY` at 0x1C00 and 0x1C01. After
         * them come `scaleX` and `scaleY` at 0x1C02 and 0x1C03, and `rotation`, `rotationX`,
         * `rotationY` at 0x1C04 to 0x1C06. `translationZ` falls outside this run at 0x1C09.
         */
        public static final int ConstraintOverride_android_rotation = 0x1C04;
        public static final int ConstraintOverride_android_rotationX = 0x1C05;
        public static final int ConstraintOverride_android_rotationY = 0x1C06;
        public static final int ConstraintOverride_android_scaleX = 0x1C02;
        public static final int ConstraintOverride_android_scaleY = 0x1C03;
        public static final int ConstraintOverride_android_transformPivotX = 0x1BFE;
        public static final int ConstraintOverride_android_transformPivotY = 0x1BFF;
        public static final int ConstraintOverride_android_translationX = 0x1C00;
        public static final int ConstraintOverride_android_translationY = 0x1C01;
        public static final int ConstraintOverride_android_translationZ = 0x1C09;
        public static final int ConstraintOverride_android_visibility = 0x1BF2;
        /**
         * The fields without the `android_` prefix follow at 0x1C0B, one past `android_elevation`
         * at 0x1C0A, in alphabetical order. `barrierDirection` at 0x1C0E is the highest value in
         * the class. It differs from `ConstraintLayout_Layout_barrierDirection` at 0x1B91.
         */
        public static final int ConstraintOverride_animateCircleAngleTo = 0x1C0B;
        public static final int ConstraintOverride_animateRelativeTo = 0x1C0C;
        public static final int ConstraintOverride_barrierAllowsGoneWidgets = 0x1C0D;
        public static final int ConstraintOverride_barrierDirection = 0x1C0E;
        /**
         * The ConstraintOverride_ group runs from 0x1c0f here to 0x1c5b at visibilityMode, rising
         * by exactly one per line in the order shown, so it holds 0x5b - 0x0f + 1 = 77 constants.
         * Each value is the one above it plus one, so adding, dropping or reordering a name in the
         * middle would shift every later value by one. Code that stored or compares the old
         * numbers would then match the wrong name.
         */
        public static final int ConstraintOverride_barrierMargin = 0x00001c0f;
        public static final int ConstraintOverride_chainUseRtl = 0x00001c10;
        public static final int ConstraintOverride_constraint_referenced_ids = 0x00001c11;
        public static final int ConstraintOverride_drawPath = 0x00001c12;
        /**
         * The flow_ entries form one unbroken block, 0x1c13 to 0x1c24, which is 0x24 - 0x13 + 1 =
         * 18 constants. Within it, the distance between two names is plain subtraction:
         * flow_wrapMode minus flow_firstHorizontalBias is 0x1c24 - 0x1c13 = 0x11, or 17 lines down
         * the list.
         */
        public static final int ConstraintOverride_flow_firstHorizontalBias = 0x00001c13;
        public static final int ConstraintOverride_flow_firstHorizontalStyle = 0x00001c14;
        public static final int ConstraintOverride_flow_firstVerticalBias = 0x00001c15;
        public static final int ConstraintOverride_flow_firstVerticalStyle = 0x00001c16;
        public static final int ConstraintOverride_flow_horizontalAlign = 0x00001c17;
        public static final int ConstraintOverride_flow_horizontalBias = 0x00001c18;
        public static final int ConstraintOverride_flow_horizontalGap = 0x00001c19;
        public static final int ConstraintOverride_flow_horizontalStyle = 0x00001c1a;
        public static final int ConstraintOverride_flow_lastHorizontalBias = 0x00001c1b;
        public static final int ConstraintOverride_flow_lastHorizontalStyle = 0x00001c1c;
        public static final int ConstraintOverride_flow_lastVerticalBias = 0x00001c1d;
        public static final int ConstraintOverride_flow_lastVerticalStyle = 0x00001c1e;
        public static final int ConstraintOverride_flow_maxElementsWrap = 0x00001c1f;
        public static final int ConstraintOverride_flow_verticalAlign = 0x00001c20;
        public static final int ConstraintOverride_flow_verticalBias = 0x00001c21;
        public static final int ConstraintOverride_flow_verticalGap = 0x00001c22;
        public static final int ConstraintOverride_flow_verticalStyle = 0x00001c23;
        public static final int ConstraintOverride_flow_wrapMode = 0x00001c24;
        public static final int ConstraintOverride_guidelineUseRtl = 0x00001c25;
        /**
         * Names are listed in ASCII order of the full field name. That is why
         * layout_constrainedHeight comes before layout_constraintBaseline_creator: at the first
         * differing character, 'e' (0x65) sorts before 't' (0x74). In this group the listing order
         * and the value order agree, so the constant two lines down is always two greater.
         */
        public static final int ConstraintOverride_layout_constrainedHeight = 0x00001c26;
        public static final int ConstraintOverride_layout_constrainedWidth = 0x00001c27;
        public static final int ConstraintOverride_layout_constraintBaseline_creator = 0x00001c28;
        public static final int ConstraintOverride_layout_constraintBottom_creator = 0x00001c29;
        public static final int ConstraintOverride_layout_constraintCircleAngle = 0x00001c2a;
        public static final int ConstraintOverride_layout_constraintCircleRadius = 0x00001c2b;
        public static final int ConstraintOverride_layout_constraintDimensionRatio = 0x00001c2c;
        public static final int ConstraintOverride_layout_constraintGuide_begin = 0x00001c2d;
        public static final int ConstraintOverride_layout_constraintGuide_end = 0x00001c2e;
        public static final int ConstraintOverride_layout_constraintGuide_percent = 0x00001c2f;
        /**
         * A plain name sorts before the same name with a suffix, so layout_constraintHeight takes
         * 0x1c30 and layout_constraintHeight_default takes 0x1c31. The same rule places
         * layout_constraintWidth at 0x1c3f, ahead of its _default, _max, _min and _percent forms
         * at 0x1c40 to 0x1c43.
         */
        public static final int ConstraintOverride_layout_constraintHeight = 0x00001c30;
        public static final int ConstraintOverride_layout_constraintHeight_default = 0x00001c31;
        public static final int ConstraintOverride_layout_constraintHeight_max = 0x00001c32;
        public static final int ConstraintOverride_layout_constraintHeight_min = 0x00001c33;
        public static final int ConstraintOverride_layout_constraintHeight_percent = 0x00001c34;
        public static final int ConstraintOverride_layout_constraintHorizontal_bias = 0x00001c35;
        public static final int ConstraintOverride_layout_constraintHorizontal_chainStyle = 0x00001c36;
        public static final int ConstraintOverride_layout_constraintHorizontal_weight = 0x00001c37;
        public static final int ConstraintOverride_layout_constraintLeft_creator = 0x00001c38;
        public static final int ConstraintOverride_layout_constraintRight_creator = 0x00001c39;
        public static final int ConstraintOverride_layout_constraintTag = 0x00001c3a;
        public static final int ConstraintOverride_layout_constraintTop_creator = 0x00001c3b;
        public static final int ConstraintOverride_layout_constraintVertical_bias = 0x00001c3c;
        public static final int ConstraintOverride_layout_constraintVertical_chainStyle = 0x00001c3d;
        public static final int ConstraintOverride_layout_constraintVertical_weight = 0x00001c3e;
        public static final int ConstraintOverride_layout_constraintWidth = 0x00001c3f;
        public static final int ConstraintOverride_layout_constraintWidth_default = 0x00001c40;
        public static final int ConstraintOverride_layout_constraintWidth_max = 0x00001c41;
        public static final int ConstraintOverride_layout_constraintWidth_min = 0x00001c42;
        public static final int ConstraintOverride_layout_constraintWidth_percent = 0x00001c43;
        /**
         * layout_editor_absoluteX and layout_editor_absoluteY are adjacent at 0x1c44 and 0x1c45.
         * The same X-then-Y pairing, one step apart, recurs under ConstraintSet_ (0x1cc3, 0x1cc4)
         * and Constraint_ (0x1b60, 0x1b61).
         */
        public static final int ConstraintOverride_layout_editor_absoluteX = 0x00001c44;
        public static final int ConstraintOverride_layout_editor_absoluteY = 0x00001c45;
        /**
         * The seven layout_goneMargin entries run from 0x1c46 to 0x1c4c in alphabetical order of
         * the side name: Baseline, Bottom, End, Left, Right, Start, Top. This is not a
         * left-to-right or top-to-bottom order, so code that walks them by offset must follow this
         * sequence.
         */
        public static final int ConstraintOverride_layout_goneMarginBaseline = 0x00001c46;
        public static final int ConstraintOverride_layout_goneMarginBottom = 0x00001c47;
        public static final int ConstraintOverride_layout_goneMarginEnd = 0x00001c48;
        public static final int ConstraintOverride_layout_goneMarginLeft = 0x00001c49;
        public static final int ConstraintOverride_layout_goneMarginRight = 0x00001c4a;
        public static final int ConstraintOverride_layout_goneMarginStart = 0x00001c4b;
        public static final int ConstraintOverride_layout_goneMarginTop = 0x00001c4c;
        public static final int ConstraintOverride_layout_marginBaseline = 0x00001c4d;
        public static final int ConstraintOverride_layout_wrapBehaviorInParent = 0x00001c4e;
        public static final int ConstraintOverride_motionProgress = 0x00001c4f;
        public static final int ConstraintOverride_motionStagger = 0x00001c50;
        /**
         * Of the three groups in this class, only ConstraintOverride_ defines a motionTarget
         * constant. A lookup that expects the same suffix under ConstraintSet_ or Constraint_ has
         * no field to reach.
         */
        public static final int ConstraintOverride_motionTarget = 0x00001c51;
        public static final int ConstraintOverride_pathMotionArc = 0x00001c52;
        public static final int ConstraintOverride_pivotAnchor = 0x00001c53;
        public static final int ConstraintOverride_polarRelativeTo = 0x00001c54;
        /**
         * The three quantizeMotion entries, Interpolator, Phase and Steps, sit at 0x1c55 to
         * 0x1c57. ConstraintSet_ defines only quantizeMotionSteps, at 0x1cd3, while Constraint_
         * has all three at 0x1b70 to 0x1b72.
         */
        public static final int ConstraintOverride_quantizeMotionInterpolator = 0x00001c55;
        public static final int ConstraintOverride_quantizeMotionPhase = 0x00001c56;
        public static final int ConstraintOverride_quantizeMotionSteps = 0x00001c57;
        public static final int ConstraintOverride_transformPivotTarget = 0x00001c58;
        public static final int ConstraintOverride_transitionEasing = 0x00001c59;
        public static final int ConstraintOverride_transitionPathRotate = 0x00001c5a;
        /**
         * visibilityMode closes this group at 0x1c5b, and the very next value, 0x1c5c, opens the
         * ConstraintSet_ group. The two groups together therefore form one unbroken run from
         * 0x1c0f to 0x1cd5. A value added at the end of this group would collide with
         * ConstraintSet_android_orientation unless that group moved as well.
         */
        public static final int ConstraintOverride_visibilityMode = 0x00001c5b;
        /**
         * The ConstraintSet_android_ entries are listed by name, yet their values do not follow
         * that order. android_alpha, the first line, holds 0x1c6b, while android_orientation,
         * further down, holds the lowest value, 0x1c5c. Together these 29 entries fill 0x1c5c to
         * 0x1c78 with no gap and no repeat, so the smallest and largest values must be found by
         * reading the numbers, not the line positions.
         */
        public static final int ConstraintSet_android_alpha = 0x00001c6b;
        public static final int ConstraintSet_android_elevation = 0x00001c78;
        /**
         * By value, the android_ run starts with orientation 0x1c5c, id 0x1c5d and visibility
         * 0x1c5e, then layout_width 0x1c5f and layout_height 0x1c60. The margins follow in the
         * order Left, Top, Right, Bottom at 0x1c61 to 0x1c64, while marginStart and marginEnd come
         * much later, at 0x1c75 and 0x1c76.
         */
        public static final int ConstraintSet_android_id = 0x00001c5d;
        public static final int ConstraintSet_android_layout_height = 0x00001c60;
        public static final int ConstraintSet_android_layout_marginBottom = 0x00001c64;
        public static final int ConstraintSet_android_layout_marginEnd = 0x00001c76;
        public static final int ConstraintSet_android_layout_marginLeft = 0x00001c61;
        public static final int ConstraintSet_android_layout_marginRight = 0x00001c63;
        public static final int ConstraintSet_android_layout_marginStart = 0x00001c75;
        public static final int ConstraintSet_android_layout_marginTop = 0x00001c62;
        public static final int ConstraintSet_android_layout_width = 0x00001c5f;
        public static final int ConstraintSet_android_maxHeight = 0x00001c66;
        public static final int ConstraintSet_android_maxWidth = 0x00001c65;
        public static final int ConstraintSet_android_minHeight = 0x00001c68;
        public static final int ConstraintSet_android_minWidth = 0x00001c67;
        public static final int ConstraintSet_android_orientation = 0x00001c5c;
        /**
         * Among the android_ names, only this group defines pivotX and pivotY. Their values,
         * 0x1c69 and 0x1c6a, sit between android_minHeight at 0x1c68 and android_alpha at 0x1c6b.
         * These two extra entries shift the offsets: alpha is 0x1c6b - 0x1c5c = 15 steps into this
         * group, but 0x1b08 - 0x1afb = 13 steps into Constraint_.
         */
        public static final int ConstraintSet_android_pivotX = 0x00001c69;
        public static final int ConstraintSet_android_pivotY = 0x00001c6a;
        public static final int ConstraintSet_android_rotation = 0x00001c72;
        public static final int ConstraintSet_android_rotationX = 0x00001c73;
        public static final int ConstraintSet_android_rotationY = 0x00001c74;
        public static final int ConstraintSet_android_scaleX = 0x00001c70;
        public static final int ConstraintSet_android_scaleY = 0x00001c71;
        public static final int ConstraintSet_android_transformPivotX = 0x00001c6c;
        public static final int ConstraintSet_android_transformPivotY = 0x00001c6d;
        public static final int ConstraintSet_android_translationX = 0x00001c6e;
        public static final int ConstraintSet_android_translationY = 0x00001c6f;
        /**
         * android_translationZ (0x1c77) and android_elevation (0x1c78) hold the two highest
         * android_ values here, just before the first non-android name at 0x1c79. This is so even
         * though elevation is listed second and translationZ near the end.
         */
        public static final int ConstraintSet_android_translationZ = 0x00001c77;
        public static final int ConstraintSet_android_visibility = 0x00001c5e;
        /**
         * From animateCircleAngleTo at 0x1c79 to transitionPathRotate at 0x1cd5, the non-android
         * ConstraintSet_ names rise by one per line in listed order, giving 0x1cd5 - 0x1c79 + 1 =
         * 93 constants. In this stretch a value can be checked by counting lines: barrierMargin,
         * four lines below animateCircleAngleTo, is 0x1c79 + 4 = 0x1c7d.
         */
        public static final int ConstraintSet_animateCircleAngleTo = 0x00001c79;
        public static final int ConstraintSet_animateRelativeTo = 0x00001c7a;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 0x00001c7b;
        public static final int ConstraintSet_barrierDirection = 0x00001c7c;
        public static final int ConstraintSet_barrierMargin = 0x00001c7d;
        public static final int ConstraintSet_chainUseRtl = 0x00001c7e;
        /**
         * constraintRotate is listed ahead of constraint_referenced_ids because in ASCII an
         * uppercase 'R' (0x52) sorts before '_' (0x5F). Of the three groups, only ConstraintSet_
         * defines constraintRotate and deriveConstraintsFrom. Code that treats the groups alike
         * cannot reach either of them through the Constraint_ or ConstraintOverride_ prefixes.
         */
        public static final int ConstraintSet_constraintRotate = 0x00001c7f;
        public static final int ConstraintSet_constraint_referenced_ids = 0x00001c80;
        public static final int ConstraintSet_constraint_referenced_tags = 0x00001c81;
        public static final int ConstraintSet_deriveConstraintsFrom = 0x00001c82;
        public static final int ConstraintSet_drawPath = 0x00001c83;
        public static final int ConstraintSet_flow_firstHorizontalBias = 0x00001c84;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 0x00001c85;
        public static final int ConstraintSet_flow_firstVerticalBias = 0x00001c86;
        public static final int ConstraintSet_flow_firstVerticalStyle = 0x00001c87;
        public static final int ConstraintSet_flow_horizontalAlign = 0x00001c88;
        public static final int ConstraintSet_flow_horizontalBias = 0x00001c89;
        public static final int ConstraintSet_flow_horizontalGap = 0x00001c8a;
        public static final int ConstraintSet_flow_horizontalStyle = 0x00001c8b;
        public static final int ConstraintSet_flow_lastHorizontalBias = 0x00001c8c;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 0x00001c8d;
        public static final int ConstraintSet_flow_lastVerticalBias = 0x00001c8e;
        public static final int ConstraintSet_flow_lastVerticalStyle = 0x00001c8f;
        public static final int ConstraintSet_flow_maxElementsWrap = 0x00001c90;
        public static final int ConstraintSet_flow_verticalAlign = 0x00001c91;
        public static final int ConstraintSet_flow_verticalBias = 0x00001c92;
        public static final int ConstraintSet_flow_verticalGap = 0x00001c93;
        public static final int ConstraintSet_flow_verticalStyle = 0x00001c94;
        public static final int ConstraintSet_flow_wrapMode = 0x00001c95;
        public static final int ConstraintSet_guidelineUseRtl = 0x00001c96;
        public static final int ConstraintSet_layout_constrainedHeight = 0x00001c97;
        public static final int ConstraintSet_layout_constrainedWidth = 0x00001c98;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 0x00001c99;
        /**
         * The anchor names ending in toBaselineOf, toBottomOf, toTopOf and the like appear under
         * ConstraintSet_ and Constraint_ only. ConstraintOverride_ keeps just the matching
         * _creator entries, so offsets between layout_ names differ from group to group. For
         * example, Bottom_creator minus Baseline_creator is 0x1c9d - 0x1c99 = 4 here, but 0x1c29 -
         * 0x1c28 = 1 under ConstraintOverride_.
         */
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x00001c9a;
        public static final int ConstraintSet_layout_constraintBaseline_toBottomOf = 0x00001c9b;
        public static final int ConstraintSet_layout_constraintBaseline_toTopOf = 0x00001c9c;
        public static final int ConstraintSet_layout_constraintBottom_creator = 0x00001c9d;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x00001c9e;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x00001c9f;
        public static final int ConstraintSet_layout_constraintCircle = 0x00001ca0;
        public static final int ConstraintSet_layout_constraintCircleAngle = 0x00001ca1;
        public static final int ConstraintSet_layout_constraintCircleRadius = 0x00001ca2;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 0x00001ca3;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x00001ca4;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x00001ca5;
        public static final int ConstraintSet_layout_constraintGuide_begin = 0x00001ca6;
        public static final int ConstraintSet_layout_constraintGuide_end = 0x00001ca7;
        public static final int ConstraintSet_layout_constraintGuide_percent = 0x00001ca8;
        /**
         * Here the Height entries start directly with layout_constraintHeight_default at 0x1ca9,
         * followed by the _max, _min and _percent forms at 0x1caa to 0x1cac. The plain
         * layout_constraintHeight and layout_constraintWidth names are defined only under
         * ConstraintOverride_ and Constraint_.
         */
        public static final int ConstraintSet_layout_constraintHeight_default = 0x00001ca9;
        public static final int ConstraintSet_layout_constraintHeight_max = 0x00001caa;
        public static final int ConstraintSet_layout_constraintHeight_min = 0x00001cab;
        public static final int ConstraintSet_layout_constraintHeight_percent = 0x00001cac;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x00001cad;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x00001cae;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x00001caf;
        public static final int ConstraintSet_layout_constraintLeft_creator = 0x00001cb0;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x00001cb1;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x00001cb2;
        public static final int ConstraintSet_layout_constraintRight_creator = 0x00001cb3;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x00001cb4;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x00001cb5;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x00001cb6;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x00001cb7;
        public static final int ConstraintSet_layout_constraintTag = 0x00001cb8;
        public static final int ConstraintSet_layout_constraintTop_creator = 0x00001cb9;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x00001cba;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x00001cbb;
        public static final int ConstraintSet_layout_constraintVertical_bias = 0x00001cbc;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x00001cbd;
        public static final int ConstraintSet_layout_constraintVertical_weight = 0x00001cbe;
        public static final int ConstraintSet_layout_constraintWidth_default = 0x00001cbf;
        public static final int ConstraintSet_layout_constraintWidth_max = 0x00001cc0;
        public static final int ConstraintSet_layout_constraintWidth_min = 0x00001cc1;
        public static final int ConstraintSet_layout_constraintWidth_percent = 0x00001cc2;
        public static final int ConstraintSet_layout_editor_absoluteX = 0x00001cc3;
        public static final int ConstraintSet_layout_editor_absoluteY = 0x00001cc4;
        public static final int ConstraintSet_layout_goneMarginBaseline = 0x00001cc5;
        public static final int ConstraintSet_layout_goneMarginBottom = 0x00001cc6;
        public static final int ConstraintSet_layout_goneMarginEnd = 0x00001cc7;
        public static final int ConstraintSet_layout_goneMarginLeft = 0x00001cc8;
        public static final int ConstraintSet_layout_goneMarginRight = 0x00001cc9;
        public static final int ConstraintSet_layout_goneMarginStart = 0x00001cca;
        public static final int ConstraintSet_layout_goneMarginTop = 0x00001ccb;
        public static final int ConstraintSet_layout_marginBaseline = 0x00001ccc;
        public static final int ConstraintSet_layout_wrapBehaviorInParent = 0x00001ccd;
        /**
         * motionProgress and motionStagger, at 0x1cce and 0x1ccf, are followed directly by
         * pathMotionArc at 0x1cd0. The motionTarget name from ConstraintOverride_ is not repeated
         * here, so later values in the two groups do not line up by position.
         */
        public static final int ConstraintSet_motionProgress = 0x00001cce;
        public static final int ConstraintSet_motionStagger = 0x00001ccf;
        public static final int ConstraintSet_pathMotionArc = 0x00001cd0;
        public static final int ConstraintSet_pivotAnchor = 0x00001cd1;
        public static final int ConstraintSet_polarRelativeTo = 0x00001cd2;
        public static final int ConstraintSet_quantizeMotionSteps = 0x00001cd3;
        public static final int ConstraintSet_transitionEasing = 0x00001cd4;
        /**
         * transitionPathRotate ends the ConstraintSet_ group at 0x1cd5, the highest value in the
         * class.
         */
        public static final int ConstraintSet_transitionPathRotate = 0x00001cd5;
        /**
         * Constraint_ entries are listed after ConstraintSet_ because '_' (0x5F) sorts after 'O'
         * (0x4F) and 'S' (0x53), yet their values are the lowest in the class, 0x1afb to 0x1b74.
         * File position therefore says nothing about size. The three groups' ranges do not
         * overlap, so every value here names exactly one constant and a reverse lookup from value
         * to name is unambiguous.
         */
        public static final int Constraint_android_alpha = 0x00001b08;
        public static final int Constraint_android_elevation = 0x00001b15;
        public static final int Constraint_android_id = 0x00001afc;
        public static final int Constraint_android_layout_height = 0x00001aff;
        public static final int Constraint_android_layout_marginBottom = 0x00001b03;
        public static final int Constraint_android_layout_marginEnd = 0x00001b13;
        public static final int Constraint_android_layout_marginLeft = 0x00001b00;
        public static final int Constraint_android_layout_marginRight = 0x00001b02;
        public static final int Constraint_android_layout_marginStart = 0x00001b12;
        public static final int Constraint_android_layout_marginTop = 0x00001b01;
        public static final int Constraint_android_layout_width = 0x00001afe;
        public static final int Constraint_android_maxHeight = 0x00001b05;
        public static final int Constraint_android_maxWidth = 0x00001b04;
        public static final int Constraint_android_minHeight = 0x00001b07;
        public static final int Constraint_android_minWidth = 0x00001b06;
        /**
         * By value, the 27 android_ entries run from android_orientation at 0x1afb to
         * android_elevation at 0x1b15. They keep the same relative order as under ConstraintSet_,
         * but without pivotX and pivotY. From android_alpha onward, each one therefore sits two
         * steps nearer the start of its group than its ConstraintSet_ twin.
         */
        public static final int Constraint_android_orientation = 0x00001afb;
        public static final int Constraint_android_rotation = 0x00001b0f;
        public static final int Constraint_android_rotationX = 0x00001b10;
        public static final int Constraint_android_rotationY = 0x00001b11;
        public static final int Constraint_android_scaleX = 0x00001b0d;
        public static final int Constraint_android_scaleY = 0x00001b0e;
        public static final int Constraint_android_transformPivotX = 0x00001b09;
        public static final int Constraint_android_transformPivotY = 0x00001b0a;
        public static final int Constraint_android_translationX = 0x00001b0b;
        public static final int Constraint_android_translationY = 0x00001b0c;
        public static final int Constraint_android_translationZ = 0x00001b14;
        public static final int Constraint_android_visibility = 0x00001afd;
        /**
         * The non-android Constraint_ names climb by one per line from 0x1b16 here to 0x1b74 at
         * transitionEasing, which makes 0x1b74 - 0x1b16 + 1 = 95 constants. Including the android_
         * block, the whole group spans 0x1afb to 0x1b74: 0x79 + 1 = 122 values, matching 27 + 95.
         */
        public static final int Constraint_animateCircleAngleTo = 0x00001b16;
        public static final int Constraint_animateRelativeTo = 0x00001b17;
        public static final int Constraint_barrierAllowsGoneWidgets = 0x00001b18;
        public static final int Constraint_barrierDirection = 0x00001b19;
        /**
         * The same suffix takes a different value in each group, so a constant must always be
         * picked with its group prefix. barrierMargin is 0x1b1a here, 0x1c7d under ConstraintSet_
         * and 0x1c0f under ConstraintOverride_. Its position differs too: it is 0x1b1a - 0x1afb =
         * 31 steps into this group, but the very first entry of ConstraintOverride_.
         */
        public static final int Constraint_barrierMargin = 0x00001b1a;
        public static final int Constraint_chainUseRtl = 0x00001b1b;
        public static final int Constraint_constraint_referenced_ids = 0x00001b1c;
        public static final int Constraint_constraint_referenced_tags = 0x00001b1d;
        public static final int Constraint_drawPath = 0x00001b1e;
        public static final int Constraint_flow_firstHorizontalBias = 0x00001b1f;
        public static final int Constraint_flow_firstHorizontalStyle = 0x00001b20;
        public static final int Constraint_flow_firstVerticalBias = 0x00001b21;
        public static final int Constraint_flow_firstVerticalStyle = 0x00001b22;
        public static final int Constraint_flow_horizontalAlign = 0x00001b23;
        public static final int Constraint_flow_horizontalBias = 0x00001b24;
        public static final int Constraint_flow_horizontalGap = 0x00001b25;
        public static final int Constraint_flow_horizontalStyle = 0x00001b26;
        public static final int Constraint_flow_lastHorizontalBias = 0x00001b27;
        public static final int Constraint_flow_lastHorizontalStyle = 0x00001b28;
        public static final int Constraint_flow_lastVerticalBias = 0x00001b29;
        public static final int Constraint_flow_lastVerticalStyle = 0x00001b2a;
        public static final int Constraint_flow_maxElementsWrap = 0x00001b2b;
        public static final int Constraint_flow_verticalAlign = 0x00001b2c;
        public static final int Constraint_flow_verticalBias = 0x00001b2d;
        public static final int Constraint_flow_verticalGap = 0x00001b2e;
        public static final int Constraint_flow_verticalStyle = 0x00001b2f;
        public static final int Constraint_flow_wrapMode = 0x00001b30;
        public static final int Constraint_guidelineUseRtl = 0x00001b31;
        public static final int Constraint_layout_constrainedHeight = 0x00001b32;
        public static final int Constraint_layout_constrainedWidth = 0x00001b33;
        public static final int Constraint_layout_constraintBaseline_creator = 0x00001b34;
        /**
         * Baseline can be tied to three targets here: toBaselineOf, toBottomOf and toTopOf, at
         * 0x1b35 to 0x1b37. They sit one step apart, directly after
         * layout_constraintBaseline_creator at 0x1b34.
         */
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 0x00001b35;
        public static final int Constraint_layout_constraintBaseline_toBottomOf = 0x00001b36;
        public static final int Constraint_layout_constraintBaseline_toTopOf = 0x00001b37;
        public static final int Constraint_layout_constraintBottom_creator = 0x00001b38;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 0x00001b39;
        public static final int Constraint_layout_constraintBottom_toTopOf = 0x00001b3a;
        public static final int Constraint_layout_constraintCircle = 0x00001b3b;
        public static final int Constraint_layout_constraintCircleAngle = 0x00001b3c;
        public static final int Constraint_layout_constraintCircleRadius = 0x00001b3d;
        public static final int Constraint_layout_constraintDimensionRatio = 0x00001b3e;
        public static final int Constraint_layout_constraintEnd_toEndOf = 0x00001b3f;
        public static final int Constraint_layout_constraintEnd_toStartOf = 0x00001b40;
        public static final int Constraint_layout_constraintGuide_begin = 0x00001b41;
        public static final int Constraint_layout_constraintGuide_end = 0x00001b42;
        public static final int Constraint_layout_constraintGuide_percent = 0x00001b43;
        /**
         * Like ConstraintOverride_, this group defines the plain layout_constraintHeight, at
         * 0x1b44, sorted ahead of its _default form at 0x1b45. The matching layout_constraintWidth
         * sits at 0x1b5b, before layout_constraintWidth_default at 0x1b5c.
         */
        public static final int Constraint_layout_constraintHeight = 0x00001b44;
        public static final int Constraint_layout_constraintHeight_default = 0x00001b45;
        public static final int Constraint_layout_constraintHeight_max = 0x00001b46;
        public static final int Constraint_layout_constraintHeight_min = 0x00001b47;
        public static final int Constraint_layout_constraintHeight_percent = 0x00001b48;
        public static final int Constraint_layout_constraintHorizontal_bias = 0x00001b49;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 0x00001b4a;
        public static final int Constraint_layout_constraintHorizontal_weight = 0x00001b4b;
        public static final int Constraint_layout_constraintLeft_creator = 0x00001b4c;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 0x00001b4d;
        public static final int Constraint_layout_constraintLeft_toRightOf = 0x00001b4e;
        public static final int Constraint_layout_constraintRight_creator = 0x00001b4f;
        public static final int Constraint_layout_constraintRight_toLeftOf = 0x00001b50;
        public static final int Constraint_layout_constraintRight_toRightOf = 0x00001b51;
        public static final int Constraint_layout_constraintStart_toEndOf = 0x00001b52;
        public static final int Constraint_layout_constraintStart_toStartOf = 0x00001b53;
        public static final int Constraint_layout_constraintTag = 0x00001b54;
        public static final int Constraint_layout_constraintTop_creator = 0x00001b55;
        public static final int Constraint_layout_constraintTop_toBottomOf = 0x00001b56;
        public static final int Constraint_layout_constraintTop_toTopOf = 0x00001b57;
        public static final int Constraint_layout_constraintVertical_bias = 0x00001b58;
        public static final int Constraint_layout_constraintVertical_chainStyle = 0x00001b59;
        public static final int Constraint_layout_constraintVertical_weight = 0x00001b5a;
        public static final int Constraint_layout_constraintWidth = 0x00001b5b;
        public static final int Constraint_layout_constraintWidth_default = 0x00001b5c;
        public static final int Constraint_layout_constraintWidth_max = 0x00001b5d;
        public static final int Constraint_layout_constraintWidth_min = 0x00001b5e;
        public static final int Constraint_layout_constraintWidth_percent = 0x00001b5f;
        public static final int Constraint_layout_editor_absoluteX = 0x00001b60;
        public static final int Constraint_layout_editor_absoluteY = 0x00001b61;
        public static final int Constraint_layout_goneMarginBaseline = 0x00001b62;
        public static final int Constraint_layout_goneMarginBottom = 0x00001b63;
        public static final int Constraint_layout_goneMarginEnd = 0x00001b64;
        public static final int Constraint_layout_goneMarginLeft = 0x00001b65;
        public static final int Constraint_layout_goneMarginRight = 0x00001b66;
        public static final int Constraint_layout_goneMarginStart = 0x00001b67;
        public static final int Constraint_layout_goneMarginTop = 0x00001b68;
        public static final int Constraint_layout_marginBaseline = 0x00001b69;
        public static final int Constraint_layout_wrapBehaviorInParent = 0x00001b6a;
        public static final int Constraint_motionProgress = 0x00001b6b;
        public static final int Constraint_motionStagger = 0x00001b6c;
        public static final int Constraint_pathMotionArc = 0x00001b6d;
        public static final int Constraint_pivotAnchor = 0x00001b6e;
        public static final int Constraint_polarRelativeTo = 0x00001b6f;
        /**
         * quantizeMotionInterpolator, quantizeMotionPhase and quantizeMotionSteps keep the same
         * order and spacing here, 0x1b70 to 0x1b72, as under ConstraintOverride_, where they take
         * 0x1c55 to 0x1c57. The gap between matching names is 0x1c55 - 0x1b70 = 0xe5 for this
         * trio. That gap is not constant across all names, though: barrierMargin differs by 0x1c0f
         * - 0x1b1a = 0xf5, because the two groups hold different entries.
         */
        public static final int Constraint_quantizeMotionInterpolator = 0x00001b70;
        public static final int Constraint_quantizeMotionPhase = 0x00001b71;
        public static final int Constraint_quantizeMotionSteps = 0x00001b72;
        public static final int Constraint_transformPivotTarget = 0x00001b73;
        /**
         * transitionEasing closes the Constraint_ group at 0x1b74. Unlike the other two groups,
         * this one has no transitionPathRotate or visibilityMode entry after it, so
         * transitionEasing holds its highest value.
         */
        public static final int Constraint_transitionEasing = 0x00001b74;

    /**
     * From here the Layout entries climb by one per line, in declared order, up to Layout_minWidth
     * at 7759, which sits directly below LinearLayoutCompat_android_gravity at 7760, leaving no
     * free number between the two groups.
     */
    public static final int Layout_layout_constraintEnd_toStartOf = 7714;
    public static final int Layout_layout_constraintGuide_begin = 7715;
    public static final int Layout_layout_constraintGuide_end = 7716;
    public static final int Layout_layout_constraintGuide_percent = 7717;
    public static final int Layout_layout_constraintHeight = 7718;
    public static final int Layout_layout_constraintHeight_default = 7719;
    public static final int Layout_layout_constraintHeight_max = 7720;
    public static final int Layout_layout_constraintHeight_min = 7721;
    public static final int Layout_layout_constraintHeight_percent = 7722;
    public static final int Layout_layout_constraintHorizontal_bias = 7723;
    public static final int Layout_layout_constraintHorizontal_chainStyle = 7724;
    public static final int Layout_layout_constraintHorizontal_weight = 7725;
    public static final int Layout_layout_constraintLeft_creator = 7726;
    public static final int Layout_layout_constraintLeft_toLeftOf = 7727;
    public static final int Layout_layout_constraintLeft_toRightOf = 7728;
    public static final int Layout_layout_constraintRight_creator = 7729;
    public static final int Layout_layout_constraintRight_toLeftOf = 7730;
    public static final int Layout_layout_constraintRight_toRightOf = 7731;
    public static final int Layout_layout_constraintStart_toEndOf = 7732;
    public static final int Layout_layout_constraintStart_toStartOf = 7733;
    public static final int Layout_layout_constraintTop_creator = 7734;
    public static final int Layout_layout_constraintTop_toBottomOf = 7735;
    public static final int Layout_layout_constraintTop_toTopOf = 7736;
    public static final int Layout_layout_constraintVertical_bias = 7737;
    public static final int Layout_layout_constraintVertical_chainStyle = 7738;
    public static final int Layout_layout_constraintVertical_weight = 7739;
    public static final int Layout_layout_constraintWidth = 7740;
    public static final int Layout_layout_constraintWidth_default = 7741;
    public static final int Layout_layout_constraintWidth_max = 7742;
    public static final int Layout_layout_constraintWidth_min = 7743;
    public static final int Layout_layout_constraintWidth_percent = 7744;
    public static final int Layout_layout_editor_absoluteX = 7745;
    public static final int Layout_layout_editor_absoluteY = 7746;
    /**
     * The seven goneMargin entries take 7747 through 7753 in declared order, so
     * Layout_layout_goneMarginTop minus Layout_layout_goneMarginBaseline is 7753 - 7747 = 6.
     */
    public static final int Layout_layout_goneMarginBaseline = 7747;
    public static final int Layout_layout_goneMarginBottom = 7748;
    public static final int Layout_layout_goneMarginEnd = 7749;
    public static final int Layout_layout_goneMarginLeft = 7750;
    public static final int Layout_layout_goneMarginRight = 7751;
    public static final int Layout_layout_goneMarginStart = 7752;
    public static final int Layout_layout_goneMarginTop = 7753;
    public static final int Layout_layout_marginBaseline = 7754;
    public static final int Layout_layout_wrapBehaviorInParent = 7755;
    public static final int Layout_maxHeight = 7756;
    public static final int Layout_maxWidth = 7757;
    public static final int Layout_minHeight = 7758;
    public static final int Layout_minWidth = 7759;

    /**
     * The LinearLayoutCompat_Layout_ names are declared first but numbered after every plain
     * LinearLayoutCompat_ entry, taking 7769 to 7772, just above showDividers at 7768. Within
     * these four, height is declared before width yet holds 7771 against 7770, so walking them by
     * value gives gravity, width, height, weight.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 7769;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 7771;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 7772;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 7770;
    public static final int LinearLayoutCompat_android_baselineAligned = 7762;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 7763;
    /**
     * The android_-prefixed LinearLayoutCompat entries hold the group's lowest numbers, 7760 to
     * 7764, ahead of divider at 7765, even though gravity is declared third. In every group here
     * that mixes android_ names with plain ones, the android_ names take the lowest values.
     */
    public static final int LinearLayoutCompat_android_gravity = 7760;
    public static final int LinearLayoutCompat_android_orientation = 7761;
    public static final int LinearLayoutCompat_android_weightSum = 7764;
    public static final int LinearLayoutCompat_divider = 7765;
    public static final int LinearLayoutCompat_dividerPadding = 7766;
    public static final int LinearLayoutCompat_measureWithLargestChild = 7767;
    public static final int LinearLayoutCompat_showDividers = 7768;

    public static final int LinearProgressIndicator_indeterminateAnimationType = 7773;
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 7774;

    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 7775;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 7776;

    public static final int LrcView_hignLineColor = 7777;
    public static final int LrcView_lrcColor = 7778;
    public static final int LrcView_lrcMode = 7779;

    /**
     * The eight MZBannerView entries are consecutive in declared order, so
     * MZBannerView_open_mz_mode minus MZBannerView_canLoop is 7787 - 7780 = 7, one less than the
     * count.
     */
    public static final int MZBannerView_canLoop = 7780;
    public static final int MZBannerView_indicatorAlign = 7781;
    public static final int MZBannerView_indicatorPaddingBottom = 7782;
    public static final int MZBannerView_indicatorPaddingLeft = 7783;
    public static final int MZBannerView_indicatorPaddingRight = 7784;
    public static final int MZBannerView_indicatorPaddingTop = 7785;
    public static final int MZBannerView_middle_page_cover = 7786;
    public static final int MZBannerView_open_mz_mode = 7787;

    public static final int MaterialAlertDialog_backgroundInsetBottom = 7788;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 7789;
    public static final int MaterialAlertDialog_backgroundInsetStart = 7790;
    public static final int MaterialAlertDialog_backgroundInsetTop = 7791;

    /**
     * MaterialAlertDialogTheme follows MaterialAlertDialog without a gap: backgroundInsetTop ends
     * at 7791 and materialAlertDialogBodyTextStyle starts at 7792.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 7792;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 7793;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 7794;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 7795;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 7796;

    public static final int MaterialAutoCompleteTextView_android_inputType = 7797;

    /**
     * MaterialButton_android_background is the group's lowest value at 7798. The insets follow as
     * Left 7799, Right 7800, Top 7801, Bottom 7802, with checkable at 7803, so Bottom is declared
     * first among them yet holds the highest of the four. The whole group spans 7798 to 7818,
     * twenty-one values.
     */
    public static final int MaterialButton_android_background = 7798;
    public static final int MaterialButton_android_checkable = 7803;
    public static final int MaterialButton_android_insetBottom = 7802;
    public static final int MaterialButton_android_insetLeft = 7799;
    public static final int MaterialButton_android_insetRight = 7800;
    public static final int MaterialButton_android_insetTop = 7801;
    /**
     * MaterialButton_backgroundTint at 7804 is the first entry without the android_ prefix, and
     * from here to strokeWidth at 7818 the numbers rise by one per line in declared order.
     */
    public static final int MaterialButton_backgroundTint = 7804;
    public static final int MaterialButton_backgroundTintMode = 7805;
    public static final int MaterialButton_cornerRadius = 7806;
    public static final int MaterialButton_elevation = 7807;
    public static final int MaterialButton_icon = 7808;
    public static final int MaterialButton_iconGravity = 7809;
    public static final int MaterialButton_iconPadding = 7810;
    public static final int MaterialButton_iconSize = 7811;
    public static final int MaterialButton_iconTint = 7812;
    public static final int MaterialButton_iconTintMode = 7813;
    /**
     * MaterialButton_rippleColor (7814) and MaterialCardView_rippleColor (7848) share a suffix but
     * not a value, as do the shapeAppearance (7815, 7849), strokeColor (7817, 7852) and
     * strokeWidth (7818, 7853) pairs. Each constant must therefore be read through its own group
     * prefix.
     */
    public static final int MaterialButton_rippleColor = 7814;
    public static final int MaterialButton_shapeAppearance = 7815;
    public static final int MaterialButton_shapeAppearanceOverlay = 7816;
    public static final int MaterialButton_strokeColor = 7817;
    public static final int MaterialButton_strokeWidth = 7818;

    public static final int MaterialButtonToggleGroup_checkedButton = 7819;
    public static final int MaterialButtonToggleGroup_selectionRequired = 7820;
    public static final int MaterialButtonToggleGroup_singleSelection = 7821;

    public static final int MaterialCalendar_android_windowFullscreen = 7822;
    public static final int MaterialCalendar_dayInvalidStyle = 7823;
    public static final int MaterialCalendar_daySelectedStyle = 7824;
    public static final int MaterialCalendar_dayStyle = 7825;
    public static final int MaterialCalendar_dayTodayStyle = 7826;
    public static final int MaterialCalendar_nestedScrollable = 7827;
    public static final int MaterialCalendar_rangeFillColor = 7828;
    public static final int MaterialCalendar_yearSelectedStyle = 7829;
    public static final int MaterialCalendar_yearStyle = 7830;
    public static final int MaterialCalendar_yearTodayStyle = 7831;

    /**
     * The MaterialButton inset pattern repeats here: the four android_inset entries are numbered
     * Left 7832, Right 7833, Top 7834, Bottom 7835. The item-prefixed entries then run 7836 to
     * 7841 in declared order.
     */
    public static final int MaterialCalendarItem_android_insetBottom = 7835;
    public static final int MaterialCalendarItem_android_insetLeft = 7832;
    public static final int MaterialCalendarItem_android_insetRight = 7833;
    public static final int MaterialCalendarItem_android_insetTop = 7834;
    public static final int MaterialCalendarItem_itemFillColor = 7836;
    public static final int MaterialCalendarItem_itemShapeAppearance = 7837;
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 7838;
    public static final int MaterialCalendarItem_itemStrokeColor = 7839;
    public static final int MaterialCalendarItem_itemStrokeWidth = 7840;
    public static final int MaterialCalendarItem_itemTextColor = 7841;

    public static final int MaterialCardView_android_checkable = 7842;
    public static final int MaterialCardView_cardForegroundColor = 7843;
    public static final int MaterialCardView_checkedIcon = 7844;
    public static final int MaterialCardView_checkedIconMargin = 7845;
    public static final int MaterialCardView_checkedIconSize = 7846;
    public static final int MaterialCardView_checkedIconTint = 7847;
    public static final int MaterialCardView_rippleColor = 7848;
    public static final int MaterialCardView_shapeAppearance = 7849;
    public static final int MaterialCardView_shapeAppearanceOverlay = 7850;
    public static final int MaterialCardView_state_dragged = 7851;
    public static final int MaterialCardView_strokeColor = 7852;
    public static final int MaterialCardView_strokeWidth = 7853;

    /**
     * MaterialCheckBox and MaterialRadioButton use the same two suffixes, at 7854–7855 and
     * 7856–7857. A value taken from one group in place of the other is off by exactly two.
     */
    public static final int MaterialCheckBox_buttonTint = 7854;
    public static final int MaterialCheckBox_useMaterialThemeColors = 7855;

    public static final int MaterialRadioButton_buttonTint = 7856;
    public static final int MaterialRadioButton_useMaterialThemeColors = 7857;

    public static final int MaterialShape_shapeAppearance = 7858;
    public static final int MaterialShape_shapeAppearanceOverlay = 7859;

    public static final int MaterialTextAppearance_android_letterSpacing = 7860;
    public static final int MaterialTextAppearance_android_lineHeight = 7861;
    /**
     * MaterialTextAppearance_lineHeight (7862) and MaterialTextAppearance_android_lineHeight
     * (7861) are separate constants one apart. MaterialTextView repeats this with 7865 for the
     * plain name and 7864 for the android_ one.
     */
    public static final int MaterialTextAppearance_lineHeight = 7862;

    /**
     * Declared before android_textAppearance but numbered after it, 7864 against 7863, because the
     * android_ entries here follow their own order rather than the listing.
     */
    public static final int MaterialTextView_android_lineHeight = 7864;
    public static final int MaterialTextView_android_textAppearance = 7863;
    public static final int MaterialTextView_lineHeight = 7865;

    public static final int MaterialTimePicker_clockIcon = 7866;
    public static final int MaterialTimePicker_keyboardIcon = 7867;

    public static final int MaterialToolbar_navigationIconTint = 7868;
    public static final int MaterialToolbar_subtitleCentered = 7869;
    public static final int MaterialToolbar_titleCentered = 7870;

    /**
     * A group with a single entry, 7871, sitting between MaterialToolbar_titleCentered at 7870 and
     * the first MenuGroup value at 7872.
     */
    public static final int MaxHeightScrollView_mhsv_max_height = 7871;

    /**
     * The MenuGroup values do not follow the listing: enabled is 7872, id 7873, visible 7874,
     * menuCategory 7875, orderInCategory 7876, and checkableBehavior, declared first, is 7877.
     * Code that relies on order must use these numbers, not the line order.
     */
    public static final int MenuGroup_android_checkableBehavior = 7877;
    public static final int MenuGroup_android_enabled = 7872;
    public static final int MenuGroup_android_id = 7873;
    public static final int MenuGroup_android_menuCategory = 7875;
    public static final int MenuGroup_android_orderInCategory = 7876;
    public static final int MenuGroup_android_visible = 7874;

    /**
     * Every non-android_ MenuItem entry comes after all thirteen android_ ones, so actionLayout,
     * declared first, is 7891. The android_ block runs from icon at 7878 to onClick at 7890, and
     * the group ends at tooltipText 7900, twenty-three values in all.
     */
    public static final int MenuItem_actionLayout = 7891;
    public static final int MenuItem_actionProviderClass = 7892;
    public static final int MenuItem_actionViewClass = 7893;
    public static final int MenuItem_alphabeticModifiers = 7894;
    public static final int MenuItem_android_alphabeticShortcut = 7887;
    public static final int MenuItem_android_checkable = 7889;
    public static final int MenuItem_android_checked = 7881;
    public static final int MenuItem_android_enabled = 7879;
    public static final int MenuItem_android_icon = 7878;
    /**
     * MenuItem_android_id is 7880, while MenuGroup_android_id is 7873, NavAction_android_id is
     * 7972 and Navigator_android_id is 8028. The suffix repeats; the values do not.
     */
    public static final int MenuItem_android_id = 7880;
    public static final int MenuItem_android_menuCategory = 7883;
    public static final int MenuItem_android_numericShortcut = 7888;
    public static final int MenuItem_android_onClick = 7890;
    public static final int MenuItem_android_orderInCategory = 7884;
    public static final int MenuItem_android_title = 7885;
    public static final int MenuItem_android_titleCondensed = 7886;
    public static final int MenuItem_android_visible = 7882;
    public static final int MenuItem_contentDescription = 7895;
    public static final int MenuItem_iconTint = 7896;
    public static final int MenuItem_iconTintMode = 7897;
    public static final int MenuItem_numericModifiers = 7898;
    public static final int MenuItem_showAsAction = 7899;
    public static final int MenuItem_tooltipText = 7900;

    /**
     * In MenuView, windowAnimationStyle holds the lowest value, 7901, and headerBackground,
     * declared first, is 7905. The two plain entries, preserveIconSpacing and subMenuArrow, close
     * the group at 7908 and 7909.
     */
    public static final int MenuView_android_headerBackground = 7905;
    public static final int MenuView_android_horizontalDivider = 7903;
    public static final int MenuView_android_itemBackground = 7906;
    public static final int MenuView_android_itemIconDisabledAlpha = 7907;
    public static final int MenuView_android_itemTextAppearance = 7902;
    public static final int MenuView_android_verticalDivider = 7904;
    public static final int MenuView_android_windowAnimationStyle = 7901;
    public static final int MenuView_preserveIconSpacing = 7908;
    public static final int MenuView_subMenuArrow = 7909;

    public static final int MockView_mock_diagonalsColor = 7910;
    public static final int MockView_mock_label = 7911;
    public static final int MockView_mock_labelBackgroundColor = 7912;
    public static final int MockView_mock_labelColor = 7913;
    public static final int MockView_mock_showDiagonals = 7914;
    public static final int MockView_mock_showLabel = 7915;

    /**
     * The Motion, MotionEffect and MotionHelper groups run back to back in declared order, 7916 to
     * 7925, 7926 to 7933 and 7934 to 7935, with no android_ names to reorder them.
     */
    public static final int Motion_animateCircleAngleTo = 7916;
    public static final int Motion_animateRelativeTo = 7917;
    public static final int Motion_drawPath = 7918;
    public static final int Motion_motionPathRotate = 7919;
    public static final int Motion_motionStagger = 7920;
    public static final int Motion_pathMotionArc = 7921;
    public static final int Motion_quantizeMotionInterpolator = 7922;
    public static final int Motion_quantizeMotionPhase = 7923;
    public static final int Motion_quantizeMotionSteps = 7924;
    public static final int Motion_transitionEasing = 7925;

    public static final int MotionEffect_motionEffect_alpha = 7926;
    public static final int MotionEffect_motionEffect_end = 7927;
    public static final int MotionEffect_motionEffect_move = 7928;
    public static final int MotionEffect_motionEffect_start = 7929;
    public static final int MotionEffect_motionEffect_strict = 7930;
    public static final int MotionEffect_motionEffect_translationX = 7931;
    public static final int MotionEffect_motionEffect_translationY = 7932;
    public static final int MotionEffect_motionEffect_viewTransition = 7933;

    public static final int MotionHelper_onHide = 7934;
    public static final int MotionHelper_onShow = 7935;

    /**
     * The nine android_ MotionLabel entries are numbered from textSize at 7936 up to
     * autoSizeTextType at 7944. autoSizeTextType is declared first yet holds the highest of the
     * nine, and textColor, declared sixth, is 7939.
     */
    public static final int MotionLabel_android_autoSizeTextType = 7944;
    public static final int MotionLabel_android_fontFamily = 7943;
    public static final int MotionLabel_android_gravity = 7940;
    public static final int MotionLabel_android_shadowRadius = 7942;
    public static final int MotionLabel_android_text = 7941;
    public static final int MotionLabel_android_textColor = 7939;
    public static final int MotionLabel_android_textSize = 7936;
    public static final int MotionLabel_android_textStyle = 7938;
    public static final int MotionLabel_android_typeface = 7937;
    /**
     * From borderRound at 7945 to textureWidth at 7960, the numbers rise by one per line. 7960 -
     * 7936 + 1 gives the group's 25 values.
     */
    public static final int MotionLabel_borderRound = 7945;
    public static final int MotionLabel_borderRoundPercent = 7946;
    public static final int MotionLabel_scaleFromTextSize = 7947;
    public static final int MotionLabel_textBackground = 7948;
    public static final int MotionLabel_textBackgroundPanX = 7949;
    public static final int MotionLabel_textBackgroundPanY = 7950;
    public static final int MotionLabel_textBackgroundRotate = 7951;
    public static final int MotionLabel_textBackgroundZoom = 7952;
    public static final int MotionLabel_textOutlineColor = 7953;
    public static final int MotionLabel_textOutlineThickness = 7954;
    public static final int MotionLabel_textPanX = 7955;
    public static final int MotionLabel_textPanY = 7956;
    public static final int MotionLabel_textureBlurFactor = 7957;
    public static final int MotionLabel_textureEffect = 7958;
    public static final int MotionLabel_textureHeight = 7959;
    public static final int MotionLabel_textureWidth = 7960;

    /**
     * MotionLayout, MotionScene and MotionTelltales continue without gaps, 7961 to 7966, 7967 to
     * 7968 and 7969 to 7971, each in declared order.
     */
    public static final int MotionLayout_applyMotionScene = 7961;
    public static final int MotionLayout_currentState = 7962;
    public static final int MotionLayout_layoutDescription = 7963;
    public static final int MotionLayout_motionDebug = 7964;
    public static final int MotionLayout_motionProgress = 7965;
    public static final int MotionLayout_showPaths = 7966;

    public static final int MotionScene_defaultDuration = 7967;
    public static final int MotionScene_layoutDuringTransition = 7968;

    public static final int MotionTelltales_telltales_tailColor = 7969;
    public static final int MotionTelltales_telltales_tailScale = 7970;
    public static final int MotionTelltales_telltales_velocityMode = 7971;

    public static final int NavAction_android_id = 7972;
    public static final int NavAction_destination = 7973;
    public static final int NavAction_enterAnim = 7974;
    public static final int NavAction_exitAnim = 7975;
    public static final int NavAction_launchSingleTop = 7976;
    public static final int NavAction_popEnterAnim = 7977;
    public static final int NavAction_popExitAnim = 7978;
    public static final int NavAction_popUpTo = 7979;
    public static final int NavAction_popUpToInclusive = 7980;

    /**
     * NavArgument_android_name is 7981 and NavArgument_android_defaultValue is 7982, the reverse
     * of the declared order. The plain argType and nullable follow at 7983 and 7984.
     */
    public static final int NavArgument_android_defaultValue = 7982;
    public static final int NavArgument_android_name = 7981;
    public static final int NavArgument_argType = 7983;
    public static final int NavArgument_nullable = 7984;

    public static final int NavDeepLink_android_autoVerify = 7985;
    public static final int NavDeepLink_uri = 7986;

    /**
     * NavGraphNavigator, NavHost, NavHostFragment and NavInclude each hold one entry, numbered
     * 7987 through 7990 in the order they appear.
     */
    public static final int NavGraphNavigator_startDestination = 7987;

    public static final int NavHost_navGraph = 7988;

    public static final int NavHostFragment_defaultNavHost = 7989;

    public static final int NavInclude_graph = 7990;

    /**
     * NavigationBarView spans 7991 to 8001 in declared order. Its elevation (7992) and
     * itemBackground (7993) differ from NavigationView_elevation (8007) and
     * NavigationView_itemBackground (8009), and from MaterialButton_elevation (7807).
     */
    public static final int NavigationBarView_backgroundTint = 7991;
    public static final int NavigationBarView_elevation = 7992;
    public static final int NavigationBarView_itemBackground = 7993;
    public static final int NavigationBarView_itemIconSize = 7994;
    public static final int NavigationBarView_itemIconTint = 7995;
    public static final int NavigationBarView_itemRippleColor = 7996;
    public static final int NavigationBarView_itemTextAppearanceActive = 7997;
    public static final int NavigationBarView_itemTextAppearanceInactive = 7998;
    public static final int NavigationBarView_itemTextColor = 7999;
    public static final int NavigationBarView_labelVisibilityMode = 8000;
    public static final int NavigationBarView_menu = 8001;

    /**
     * NavigationRailView_headerLayout is 8002 while NavigationView_headerLayout is 8008, so the
     * two must not be swapped even though their suffixes match.
     */
    public static final int NavigationRailView_headerLayout = 8002;
    public static final int NavigationRailView_menuGravity = 8003;

    /**
     * NavigationView opens with its three android_ entries at 8004 to 8006, then runs in declared
     * order to shapeAppearanceOverlay at 8026, twenty-three values in all.
     */
    public static final int NavigationView_android_background = 8004;
    public static final int NavigationView_android_fitsSystemWindows = 8005;
    public static final int NavigationView_android_maxWidth = 8006;
    public static final int NavigationView_elevation = 8007;
    public static final int NavigationView_headerLayout = 8008;
    public static final int NavigationView_itemBackground = 8009;
    public static final int NavigationView_itemHorizontalPadding = 8010;
    public static final int NavigationView_itemIconPadding = 8011;
    public static final int NavigationView_itemIconSize = 8012;
    public static final int NavigationView_itemIconTint = 8013;
    public static final int NavigationView_itemMaxLines = 8014;
    public static final int NavigationView_itemShapeAppearance = 8015;
    public static final int NavigationView_itemShapeAppearanceOverlay = 8016;
    public static final int NavigationView_itemShapeFillColor = 8017;
    public static final int NavigationView_itemShapeInsetBottom = 8018;
    public static final int NavigationView_itemShapeInsetEnd = 8019;
    public static final int NavigationView_itemShapeInsetStart = 8020;
    public static final int NavigationView_itemShapeInsetTop = 8021;
    public static final int NavigationView_itemTextAppearance = 8022;
    public static final int NavigationView_itemTextColor = 8023;
    public static final int NavigationView_menu = 8024;
    public static final int NavigationView_shapeAppearance = 8025;
    public static final int NavigationView_shapeAppearanceOverlay = 8026;

    /**
     * Navigator_android_label is 8027 and Navigator_android_id is 8028, numbered in the reverse of
     * the declared order.
     */
    public static final int Navigator_android_id = 8028;
    public static final int Navigator_android_label = 8027;

    public static final int OnClick_clickAction = 8029;
    public static final int OnClick_targetId = 8030;

    /**
     * OnSwipe holds nineteen consecutive values in declared order, from autoCompleteMode at 8031
     * to touchRegionId at 8049. The five spring entries take 8042 to 8046.
     */
    public static final int OnSwipe_autoCompleteMode = 8031;
    public static final int OnSwipe_dragDirection = 8032;
    public static final int OnSwipe_dragScale = 8033;
    public static final int OnSwipe_dragThreshold = 8034;
    public static final int OnSwipe_limitBoundsTo = 8035;
    public static final int OnSwipe_maxAcceleration = 8036;
    public static final int OnSwipe_maxVelocity = 8037;
    public static final int OnSwipe_moveWhenScrollAtTop = 8038;
    public static final int OnSwipe_nestedScrollFlags = 8039;
    public static final int OnSwipe_onTouchUp = 8040;
    public static final int OnSwipe_rotationCenterId = 8041;
    public static final int OnSwipe_springBoundary = 8042;
    public static final int OnSwipe_springDamping = 8043;
    public static final int OnSwipe_springMass = 8044;
    public static final int OnSwipe_springStiffness = 8045;
    public static final int OnSwipe_springStopThreshold = 8046;
    public static final int OnSwipe_touchAnchorId = 8047;
    public static final int OnSwipe_touchAnchorSide = 8048;
    public static final int OnSwipe_touchRegionId = 8049;

    /**
     * PlayerControlView runs from 8050 to 8067 in declared order, eighteen entries, with
     * OnClick_targetId at 8030 just before the OnSwipe block that precedes this one.
     */
    public static final int PlayerControlView_ad_marker_color = 8050;
    public static final int PlayerControlView_ad_marker_width = 8051;
    public static final int PlayerControlView_bar_gravity = 8052;
    public static final int PlayerControlView_bar_height = 8053;
    public static final int PlayerControlView_buffered_color = 8054;
    public static final int PlayerControlView_controller_layout_id = 8055;
    public static final int PlayerControlView_played_ad_marker_color = 8056;
    public static final int PlayerControlView_played_color = 8057;
    public static final int PlayerControlView_repeat_toggle_modes = 8058;
    public static final int PlayerControlView_scrubber_color = 8059;
    public static final int PlayerControlView_scrubber_disabled_size = 8060;
    public static final int PlayerControlView_scrubber_dragged_size = 8061;
    public static final int PlayerControlView_scrubber_drawable = 8062;
    public static final int PlayerControlView_scrubber_enabled_size = 8063;
    public static final int PlayerControlView_show_fastforward_button = 8064;
    public static final int PlayerControlView_show_next_button = 8065;
    public static final int PlayerControlView_show_previous_button = 8066;
    /**
     * At 8067 this is the largest value in the class, and the four show_ entries take 8064 to
     * 8067. A number above 8067 is the only choice for a new entry that leaves every existing
     * value unchanged and unrepeated.
     */
    public static final int PlayerControlView_show_rewind_button = 8067;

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

/** @noinspection all*/

  /**
   * Groups one int constant per style name inside a nested class called style, so callers write
   * R2.style.Name. It has no state, no methods and no instance fields, so nothing depends on
   * construction or call order. The values run from 6022 to 6302 and each number is used once: 281
   * fields for the 281 numbers in that range. A number therefore maps back to exactly one name
   * within this class.
   */

/**
 * Maps names to fixed int numbers in two nested tables, style and string, so other code can name
 * an entry instead of writing its number. Every member is a public static final int with a literal
 * initializer, which makes each one a compile-time constant; there is no other state, no method
 * and no required call order. Within each table the numbers are unique and contiguous: style runs
 * from 6303 to 6433 over 131 names, and string runs from 4830 to 5081 over 252 names, and the two
 * runs never overlap. Reading R2.style.dialog or R2.string.cancel simply yields its literal, 6422
 * or 4936.
 */

  /**
   * Style table: 131 names numbered 6303 through 6433, with no gap and no repeat. Java does not
   * stop two fields from sharing a value, so any edit here has to keep the numbers distinct by
   * hand.
   */
    public static final class style {
    /**
     * Each field is static final with a constant initializer, which makes it a compile-time
     * constant. The Java compiler copies the value into every class that reads it, so it can be
     * used as a switch case label or an annotation argument. Because of that copying, changing a
     * number here does not reach already compiled callers until they are rebuilt too.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=6022;

    /**
     * An _Inverse variant gets its own number, directly after its base name: Title is 6022 and
     * Title_Inverse is 6023. Code that accepts either variant must compare against both values,
     * because one never equals the other.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=6023;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=6024;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=6025;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=6026;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=6027;

    /**
     * Button and its variants take 6028 to 6031 in declaration order. Here the numbers and the
     * declarations agree, since the variants Borderless_Colored, Colored and Inverse all carry an
     * underscore after Button.
     */
    public static final int TextAppearance_AppCompat_Widget_Button=6028;

    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=6029;

    public static final int TextAppearance_AppCompat_Widget_Button_Colored=6030;

    public static final int TextAppearance_AppCompat_Widget_Button_Inverse=6031;

    public static final int TextAppearance_AppCompat_Widget_DropDownItem=6032;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=6033;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=6034;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=6035;

    public static final int TextAppearance_AppCompat_Widget_Switch=6036;

    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=6037;

    /**
     * The Compat notification entries run without a gap from 6038 to 6047. Where a _Media variant
     * exists it follows its base by one: Info is 6039 and Info_Media is 6040, Time is 6044 and
     * Time_Media is 6045.
     */
    public static final int TextAppearance_Compat_Notification=6038;

    public static final int TextAppearance_Compat_Notification_Info=6039;

    public static final int TextAppearance_Compat_Notification_Info_Media=6040;

    public static final int TextAppearance_Compat_Notification_Line2=6041;

    public static final int TextAppearance_Compat_Notification_Line2_Media=6042;

    public static final int TextAppearance_Compat_Notification_Media=6043;

    public static final int TextAppearance_Compat_Notification_Time=6044;

    public static final int TextAppearance_Compat_Notification_Time_Media=6045;

    public static final int TextAppearance_Compat_Notification_Title=6046;

    public static final int TextAppearance_Compat_Notification_Title_Media=6047;

    /**
     * The Design text appearances take 6048 to 6058. They continue straight on from the last
     * Compat notification entry at 6047, so there is no gap between name groups anywhere in the
     * listing.
     */
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded=6048;

    public static final int TextAppearance_Design_Counter=6049;

    public static final int TextAppearance_Design_Counter_Overflow=6050;

    public static final int TextAppearance_Design_Error=6051;

    public static final int TextAppearance_Design_HelperText=6052;

    public static final int TextAppearance_Design_Hint=6053;

    public static final int TextAppearance_Design_Placeholder=6054;

    public static final int TextAppearance_Design_Prefix=6055;

    public static final int TextAppearance_Design_Snackbar_Message=6056;

    public static final int TextAppearance_Design_Suffix=6057;

    public static final int TextAppearance_Design_Tab=6058;

    /**
     * Within the MaterialComponents text appearances, Headline1 through Headline6 hold 6065
     * through 6070, so Headline n equals 6064 plus n here; for example, Headline4 = 6064 + 4 =
     * 6068. This only describes the current values. The Dialog entries further down show that
     * neighbouring declarations do not always have neighbouring numbers.
     */
    public static final int TextAppearance_MaterialComponents_Badge=6059;

    public static final int TextAppearance_MaterialComponents_Body1=6060;

    public static final int TextAppearance_MaterialComponents_Body2=6061;

    public static final int TextAppearance_MaterialComponents_Button=6062;

    public static final int TextAppearance_MaterialComponents_Caption=6063;

    public static final int TextAppearance_MaterialComponents_Chip=6064;

    public static final int TextAppearance_MaterialComponents_Headline1=6065;

    public static final int TextAppearance_MaterialComponents_Headline2=6066;

    public static final int TextAppearance_MaterialComponents_Headline3=6067;

    public static final int TextAppearance_MaterialComponents_Headline4=6068;

    public static final int TextAppearance_MaterialComponents_Headline5=6069;

    public static final int TextAppearance_MaterialComponents_Headline6=6070;

    public static final int TextAppearance_MaterialComponents_Overline=6071;

    public static final int TextAppearance_MaterialComponents_Subtitle1=6072;

    public static final int TextAppearance_MaterialComponents_Subtitle2=6073;

    public static final int TextAppearance_MaterialComponents_TimePicker_Title=6074;

    public static final int TextAppearance_MaterialComponents_Tooltip=6075;

    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=6076;

    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=6077;

    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=6078;

    /**
     * The Theme_ entries start at 6079, directly after the last TextAppearance_ value of 6078.
     * They run through 6160, with Theme_ZexVideo_SingleTask the last of them.
     */
    public static final int Theme_AppCompat=6079;

    public static final int Theme_AppCompat_CompactMenu=6080;

    public static final int Theme_AppCompat_DayNight=6081;

    public static final int Theme_AppCompat_DayNight_DarkActionBar=6082;

    public static final int Theme_AppCompat_DayNight_Dialog=6083;

    /**
     * DialogWhenLarge is declared before Dialog_Alert and Dialog_MinWidth, but it holds the
     * highest of the four numbers. Traced: Dialog is 6083, Dialog_Alert 6084, Dialog_MinWidth
     * 6085, DialogWhenLarge 6086. So the field just above or below another is not necessarily its
     * numeric neighbour.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=6086;

    public static final int Theme_AppCompat_DayNight_Dialog_Alert=6084;

    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=6085;

    public static final int Theme_AppCompat_DayNight_NoActionBar=6087;

    public static final int Theme_AppCompat_Dialog=6088;

    /**
     * The same ordering applies to the plain AppCompat dialog themes: Dialog is 6088, Dialog_Alert
     * 6089, Dialog_MinWidth 6090, and DialogWhenLarge 6091, even though DialogWhenLarge is
     * declared second.
     */
    public static final int Theme_AppCompat_DialogWhenLarge=6091;

    public static final int Theme_AppCompat_Dialog_Alert=6089;

    public static final int Theme_AppCompat_Dialog_MinWidth=6090;

    public static final int Theme_AppCompat_Empty=6092;

    public static final int Theme_AppCompat_Light=6093;

    public static final int Theme_AppCompat_Light_DarkActionBar=6094;

    public static final int Theme_AppCompat_Light_Dialog=6095;

    /**
     * In the Light set, DialogWhenLarge again takes the value after all the Dialog_ children:
     * Dialog is 6095, Alert 6096, MinWidth 6097, DialogWhenLarge 6098. NoActionBar then continues
     * at 6099.
     */
    public static final int Theme_AppCompat_Light_DialogWhenLarge=6098;

    public static final int Theme_AppCompat_Light_Dialog_Alert=6096;

    public static final int Theme_AppCompat_Light_Dialog_MinWidth=6097;

    public static final int Theme_AppCompat_Light_NoActionBar=6099;

    public static final int Theme_AppCompat_NoActionBar=6100;

    public static final int Theme_Design=6101;

    public static final int Theme_Design_BottomSheetDialog=6102;

    public static final int Theme_Design_Light=6103;

    public static final int Theme_Design_Light_BottomSheetDialog=6104;

    public static final int Theme_Design_Light_NoActionBar=6105;

    public static final int Theme_Design_NoActionBar=6106;

    public static final int Theme_MaterialComponents=6107;

    public static final int Theme_MaterialComponents_BottomSheetDialog=6108;

    /**
     * A _Bridge variant appears as its own constant next to the theme it pairs with. Bridge here
     * is 6109 and sits between BottomSheetDialog at 6108 and CompactMenu at 6110, so Bridge and
     * non-Bridge themes never share a value.
     */
    public static final int Theme_MaterialComponents_Bridge=6109;

    public static final int Theme_MaterialComponents_CompactMenu=6110;

    public static final int Theme_MaterialComponents_DayNight=6111;

    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=6112;

    public static final int Theme_MaterialComponents_DayNight_Bridge=6113;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar=6114;

    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=6115;

    public static final int Theme_MaterialComponents_DayNight_Dialog=6116;

    /**
     * For the MaterialComponents DayNight dialogs, the gap is wider because eight Dialog_ children
     * precede DialogWhenLarge numerically. Dialog is 6116, the children take 6117 to 6123 (Alert,
     * Alert_Bridge, Bridge, FixedSize, FixedSize_Bridge, MinWidth, MinWidth_Bridge), and
     * DialogWhenLarge is 6124.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=6124;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=6117;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=6118;

    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=6119;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=6120;

    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=6121;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=6122;

    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=6123;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar=6125;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=6126;

    public static final int Theme_MaterialComponents_Dialog=6127;

    /**
     * Here the pattern repeats one level up. Dialog is 6127, its seven Dialog_ children use 6128
     * to 6134, and DialogWhenLarge comes after them at 6135, although it is declared directly
     * below Dialog.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge=6135;

    public static final int Theme_MaterialComponents_Dialog_Alert=6128;

    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=6129;

    public static final int Theme_MaterialComponents_Dialog_Bridge=6130;

    public static final int Theme_MaterialComponents_Dialog_FixedSize=6131;

    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=6132;

    public static final int Theme_MaterialComponents_Dialog_MinWidth=6133;

    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=6134;

    public static final int Theme_MaterialComponents_Light=6136;

    public static final int Theme_MaterialComponents_Light_BarSize=6137;

    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=6138;

    public static final int Theme_MaterialComponents_Light_Bridge=6139;

    public static final int Theme_MaterialComponents_Light_DarkActionBar=6140;

    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=6141;

    public static final int Theme_MaterialComponents_Light_Dialog=6142;

    /**
     * In the Light MaterialComponents set, Dialog is 6142, the Dialog_ children take 6143 to 6149,
     * and DialogWhenLarge is 6150. LargeTouch follows at 6151, so the run stays unbroken.
     */
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=6150;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert=6143;

    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=6144;

    public static final int Theme_MaterialComponents_Light_Dialog_Bridge=6145;

    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=6146;

    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=6147;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=6148;

    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=6149;

    public static final int Theme_MaterialComponents_Light_LargeTouch=6151;

    public static final int Theme_MaterialComponents_Light_NoActionBar=6152;

    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=6153;

    public static final int Theme_MaterialComponents_NoActionBar=6154;

    public static final int Theme_MaterialComponents_NoActionBar_Bridge=6155;

    /**
     * Theme_Transparent and the Theme_ZexVideo entries close the Theme_ group with 6156 to 6160.
     * Each ZexVideo variant such as FullScreen or SingleTask is a separate value, one above the
     * previous.
     */
    public static final int Theme_Transparent=6156;

    public static final int Theme_ZexVideo=6157;

    public static final int Theme_ZexVideo_FullScreen=6158;

    public static final int Theme_ZexVideo_NoActionBar=6159;

    public static final int Theme_ZexVideo_SingleTask=6160;

    /**
     * The ThemeOverlay_ entries continue at 6161, one past the last Theme_ value. The groups share
     * a single numbering sequence instead of each starting from its own base.
     */
    public static final int ThemeOverlay_AppCompat=6161;

    public static final int ThemeOverlay_AppCompat_ActionBar=6162;

    public static final int ThemeOverlay_AppCompat_Dark=6163;

    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=6164;

    public static final int ThemeOverlay_AppCompat_DayNight=6165;

    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=6166;

    public static final int ThemeOverlay_AppCompat_Dialog=6167;

    public static final int ThemeOverlay_AppCompat_Dialog_Alert=6168;

    public static final int ThemeOverlay_AppCompat_Light=6169;

    public static final int ThemeOverlay_Design_TextInputEditText=6170;

    public static final int ThemeOverlay_MaterialComponents=6171;

    public static final int ThemeOverlay_MaterialComponents_ActionBar=6172;

    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=6173;

    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=6174;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=6175;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=6176;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=6177;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=6178;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=6179;

    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=6180;

    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=6181;

    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=6182;

    public static final int ThemeOverlay_MaterialComponents_Dark=6183;

    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=6184;

    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=6185;

    public static final int ThemeOverlay_MaterialComponents_Dialog=6186;

    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=6187;

    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=6188;

    public static final int ThemeOverlay_MaterialComponents_Light=6189;

    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=6190;

    /**
     * The MaterialAlertDialog overlays nest several levels deep, yet each level still gets one
     * consecutive number. MaterialAlertDialog is 6191, Centered 6192, Picker_Date 6193, and
     * Picker_Date_Spinner ends the set at 6197.
     */
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=6191;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=6192;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=6193;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=6194;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=6195;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=6196;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=6197;

    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=6198;

    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=6199;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=6200;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=6201;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=6202;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=6203;

    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=6204;

    public static final int ThemeOverlay_MaterialComponents_TimePicker=6205;

    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display=6206;

    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=6207;

    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=6208;

    /**
     * ThemeOverlayColorAccentRed has no underscore after ThemeOverlay. It still takes 6209,
     * between the last ThemeOverlay_ entry (6208) and the first Widget_ entry (6210), which fits a
     * single running sequence across the whole class.
     */
    public static final int ThemeOverlayColorAccentRed=6209;

    /**
     * The Widget_ entries start at 6210 and run to the end of the class. They make up the largest
     * group here, covering 93 numbers up to 6302.
     */
    public static final int Widget_AppCompat_ActionBar=6210;

    public static final int Widget_AppCompat_ActionBar_Solid=6211;

    public static final int Widget_AppCompat_ActionBar_TabBar=6212;

    public static final int Widget_AppCompat_ActionBar_TabText=6213;

    public static final int Widget_AppCompat_ActionBar_TabView=6214;

    public static final int Widget_AppCompat_ActionButton=6215;

    public static final int Widget_AppCompat_ActionButton_CloseMode=6216;

    public static final int Widget_AppCompat_ActionButton_Overflow=6217;

    public static final int Widget_AppCompat_ActionMode=6218;

    public static final int Widget_AppCompat_ActivityChooserView=6219;

    public static final int Widget_AppCompat_AutoCompleteTextView=6220;

    public static final int Widget_AppCompat_Button=6221;

    /**
     * ButtonBar and ButtonBar_AlertDialog are declared before the Button_ children but are
     * numbered after them. Button is 6221, Button_Borderless through Button_Small take 6222 to
     * 6226, then ButtonBar is 6227 and ButtonBar_AlertDialog 6228. This is the same ordering as
     * the DialogWhenLarge entries.
     */
    public static final int Widget_AppCompat_ButtonBar=6227;

    public static final int Widget_AppCompat_ButtonBar_AlertDialog=6228;

    public static final int Widget_AppCompat_Button_Borderless=6222;

    public static final int Widget_AppCompat_Button_Borderless_Colored=6223;

    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=6224;

    public static final int Widget_AppCompat_Button_Colored=6225;

    public static final int Widget_AppCompat_Button_Small=6226;

    public static final int Widget_AppCompat_CompoundButton_CheckBox=6229;

    public static final int Widget_AppCompat_CompoundButton_RadioButton=6230;

    public static final int Widget_AppCompat_CompoundButton_Switch=6231;

    public static final int Widget_AppCompat_DrawerArrowToggle=6232;

    public static final int Widget_AppCompat_DropDownItem_Spinner=6233;

    public static final int Widget_AppCompat_EditText=6234;

    public static final int Widget_AppCompat_ImageButton=6235;

    /**
     * In the Light ActionBar widgets, each _Inverse variant again follows its base by one: Solid
     * is 6237 and Solid_Inverse 6238, TabBar is 6239 and TabBar_Inverse 6240. This holds through
     * TabView_Inverse at 6244.
     */
    public static final int Widget_AppCompat_Light_ActionBar=6236;

    public static final int Widget_AppCompat_Light_ActionBar_Solid=6237;

    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=6238;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar=6239;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=6240;

    public static final int Widget_AppCompat_Light_ActionBar_TabText=6241;

    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=6242;

    public static final int Widget_AppCompat_Light_ActionBar_TabView=6243;

    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=6244;

    public static final int Widget_AppCompat_Light_ActionButton=6245;

    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=6246;

    public static final int Widget_AppCompat_Light_ActionButton_Overflow=6247;

    public static final int Widget_AppCompat_Light_ActionMode_Inverse=6248;

    public static final int Widget_AppCompat_Light_ActivityChooserView=6249;

    public static final int Widget_AppCompat_Light_AutoCompleteTextView=6250;

    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=6251;

    public static final int Widget_AppCompat_Light_ListPopupWindow=6252;

    public static final int Widget_AppCompat_Light_ListView_DropDown=6253;

    public static final int Widget_AppCompat_Light_PopupMenu=6254;

    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=6255;

    public static final int Widget_AppCompat_Light_SearchView=6256;

    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=6257;

    public static final int Widget_AppCompat_ListMenuView=6258;

    public static final int Widget_AppCompat_ListPopupWindow=6259;

    public static final int Widget_AppCompat_ListView=6260;

    public static final int Widget_AppCompat_ListView_DropDown=6261;

    public static final int Widget_AppCompat_ListView_Menu=6262;

    public static final int Widget_AppCompat_PopupMenu=6263;

    public static final int Widget_AppCompat_PopupMenu_Overflow=6264;

    public static final int Widget_AppCompat_PopupWindow=6265;

    public static final int Widget_AppCompat_ProgressBar=6266;

    public static final int Widget_AppCompat_ProgressBar_Horizontal=6267;

    public static final int Widget_AppCompat_RatingBar=6268;

    public static final int Widget_AppCompat_RatingBar_Indicator=6269;

    public static final int Widget_AppCompat_RatingBar_Small=6270;

    public static final int Widget_AppCompat_SearchView=6271;

    public static final int Widget_AppCompat_SearchView_ActionBar=6272;

    public static final int Widget_AppCompat_SeekBar=6273;

    public static final int Widget_AppCompat_SeekBar_Discrete=6274;

    public static final int Widget_AppCompat_Spinner=6275;

    public static final int Widget_AppCompat_Spinner_DropDown=6276;

    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=6277;

    public static final int Widget_AppCompat_Spinner_Underlined=6278;

    public static final int Widget_AppCompat_TextView=6279;

    public static final int Widget_AppCompat_TextView_SpinnerItem=6280;

    public static final int Widget_AppCompat_Toolbar=6281;

    public static final int Widget_AppCompat_Toolbar_Button_Navigation=6282;

    /**
     * The two Compat notification widget styles take 6283 and 6284. The Design widgets follow from
     * 6285, so the Widget_ group keeps its consecutive numbering across these name prefixes too.
     */
    public static final int Widget_Compat_NotificationActionContainer=6283;

    public static final int Widget_Compat_NotificationActionText=6284;

    public static final int Widget_Design_AppBarLayout=6285;

    public static final int Widget_Design_BottomNavigationView=6286;

    public static final int Widget_Design_BottomSheet_Modal=6287;

    public static final int Widget_Design_CollapsingToolbar=6288;

    public static final int Widget_Design_FloatingActionButton=6289;

    public static final int Widget_Design_NavigationView=6290;

    public static final int Widget_Design_ScrimInsetsFrameLayout=6291;

    public static final int Widget_Design_Snackbar=6292;

    public static final int Widget_Design_TabLayout=6293;

    public static final int Widget_Design_TextInputEditText=6294;

    public static final int Widget_Design_TextInputLayout=6295;

    /**
     * Widget_DiscreteIndicatorTextAppearance and Widget_DiscreteSeekBar hold 6296 and 6297. They
     * sit between the Design widgets ending at 6295 and the MaterialComponents widgets starting at
     * 6298.
     */
    public static final int Widget_DiscreteIndicatorTextAppearance=6296;

    public static final int Widget_DiscreteSeekBar=6297;

    public static final int Widget_MaterialComponents_ActionBar_Primary=6298;

    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=6299;

    public static final int Widget_MaterialComponents_ActionBar_Solid=6300;

    public static final int Widget_MaterialComponents_ActionBar_Surface=6301;

    /**
     * This holds the highest value in the class, 6302; the lowest is
     * TextAppearance_AppCompat_Widget_ActionBar_Title at 6022. Every number in between is already
     * taken, so any new field given a value inside that range would duplicate an existing
     * constant.
     */
    public static final int Widget_MaterialComponents_AppBarLayout_Primary=6302;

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

    
    /**
     * Fifty-nine identifiers from 5580 to 5638, the highest values in R2 (5638 − 5580 + 1 = 59).
     * Names are case-sensitive and must be written exactly as spelled here. Values are inlined
     * into callers, so renumbering one forces recompilation of every class that uses it.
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
 * Holds integer identifiers as compile-time constants, grouped into four nested static classes:
 * menu, plurals, string and layout. Code elsewhere reads a value by its qualified name; for
 * example, R2.layout.activity_main yields 4478. There are no methods and no state, and nothing has
 * to run first, because every field is a static final int with a literal initializer. The Java
 * compiler therefore copies each number into every class that uses it, and the fields can appear
 * wherever Java demands a constant expression, such as switch case labels and annotation
 * arguments. Within each nested class the names run in alphabetical order and the values rise by
 * one in that same order, and no value appears twice across the four classes.
 */

    
    /**
     * Two menu identifiers, 4825 and 4826. They continue directly from the last layout value,
     * 4824, so the layout and menu ranges together form one unbroken run from 4433 to 4826. The
     * values are inlined at compile time. If a number here changes, every class that reads it must
     * be recompiled, or it will keep the old number with no error at build time or run time.
     */
    public static final class menu {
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
    public static final class plurals {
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
     * Three hundred ninety-two layout identifiers from 4433 to 4824 (4824 − 4433 + 1 = 392), the
     * lowest values in R2. Because the names stay alphabetical with values rising by one, each
     * name prefix forms a contiguous block. For example, abc_ covers 4433–4460, activity_
     * 4461–4517, item_ 4578–4632 and layout_ 4633–4700.
     */
    public static final class layout {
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

/**
 * Holds fixed integer identifiers, grouped into the nested classes drawable and id, so other code
 * can name each one as R2.drawable.x or R2.id.x instead of writing a bare number. Every field is
 * public static final int with a literal initializer, which makes it a compile-time constant. That
 * means it can appear in switch case labels and annotation values, and its number is copied into
 * each class that uses it when that class is compiled. Within each group the values rise by one in
 * name order, and the two groups' ranges do not overlap. No methods, state or call order are
 * involved.
 */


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

/**
 * Holds named int constants in three nested groups, attr, array and anim, so that other code can
 * use each value by name instead of by a bare number. Each group numbers its fields in one
 * unbroken ascending run, and the runs do not overlap: anim takes 0x0001 to 0x0030, array takes
 * 0x0031 to 0x0033 and attr takes 0x0402 to 0x053f, so every int here belongs to exactly one name.
 * Every field is a static final int with a constant initializer, which makes it a compile-time
 * constant that Java copies into each class that reads it and that can serve as a switch case
 * label. The class holds no mutable state and has no methods.
 */


	/**
	 * Holds 318 constants from 0x0402 through 0x053f with no gap and no repeat: 0x053f minus
	 * 0x0402 plus one is 0x013e, which is 318, matching the field count. Names are ordered by
	 * character code, which puts uppercase letters before the underscore and the underscore before
	 * lowercase letters.
	 */
    public static final class attr {
		/**
		 * This is the lowest value in attr. It sorts ahead of show_buffering because 'T' (0x54)
		 * comes before '_' (0x5F), and that position is why it gets 0x0402 rather than a later
		 * value.
		 */
		public static final int showTitle=0x0402;
		/** Whether to show the buffering spinner.
		 */
		public static final int show_buffering=0x0403;
		/** Whether to show the fast forward button.
		 */
		public static final int show_fastforward_button=0x0404;
		/** Whether to show the next button.
		 */
		public static final int show_next_button=0x0405;
		/** Whether to show the previous button.
		 */
		public static final int show_previous_button=0x0406;
		/** Whether to show the rewind button.
		 */
		public static final int show_rewind_button=0x0407;
		/** Whether to show the shuffle button.
		 */
		public static final int show_shuffle_button=0x0408;
		/** Whether to show the subtitle button.
		 */
		public static final int show_subtitle_button=0x0409;
		/** The time to keep controls showing before hiding them.
		 */
		public static final int show_timeout=0x040a;
		/** Whether to show the VR (Virtual Reality) button.
		 */
		public static final int show_vr_button=0x040b;
		
		/**
		 * The run continues one past show_vr_button's 0x040b with no skip. The nine show_
		 * constants just above are the only fields in this group with doc comments, and the
		 * remaining 308 follow without them.
		 */
		public static final int shrinkMotionSpec=0x040c;

		public static final int shutter_background_color=0x040d;

		public static final int singleChoiceItemLayout=0x040e;
		
		public static final int singleLine=0x040f;
		
		public static final int singleSelection=0x0410;
		
		public static final int sizePercent=0x0411;
		
		public static final int sliderStyle=0x0412;
		
		public static final int snackbarButtonStyle=0x0413;
		
		public static final int snackbarStyle=0x0414;
		
		public static final int snackbarTextViewStyle=0x0415;
		
		public static final int spanCount=0x0416;
		
		public static final int spinBars=0x0417;
		
		public static final int spinnerDropDownItemStyle=0x0418;
		
		public static final int spinnerStyle=0x0419;
		
		public static final int splitTrack=0x041a;
		
		public static final int springBoundary=0x041b;
		
		public static final int springDamping=0x041c;
		
		public static final int springMass=0x041d;
		
		public static final int springStiffness=0x041e;
		
		public static final int springStopThreshold=0x041f;
		
		public static final int srcCompat=0x0420;
		
		/**
		 * Opens the srl-prefixed block, which runs without a break from 0x0421 to srlTextUpdate at
		 * 0x0461, 65 constants in all. Character-code order keeps all the srlEnable names
		 * together, between srlDrawableSize at 0x042c and srlFinishDuration at 0x0442.
		 */
		public static final int srlAccentColor=0x0421;
		
		public static final int srlAnimatingColor=0x0422;
		
		public static final int srlClassicsSpinnerStyle=0x0423;
		
		public static final int srlDisableContentWhenLoading=0x0424;
		
		public static final int srlDisableContentWhenRefresh=0x0425;
		
		public static final int srlDragRate=0x0426;
		
		public static final int srlDrawableArrow=0x0427;
		
		public static final int srlDrawableArrowSize=0x0428;
		
		public static final int srlDrawableMarginRight=0x0429;
		
		public static final int srlDrawableProgress=0x042a;
		
		public static final int srlDrawableProgressSize=0x042b;
		
		public static final int srlDrawableSize=0x042c;
		
		public static final int srlEnableAutoLoadMore=0x042d;
		
		public static final int srlEnableClipFooterWhenFixedBehind=0x042e;
		
		public static final int srlEnableClipHeaderWhenFixedBehind=0x042f;
		
		public static final int srlEnableFooterFollowWhenLoadFinished=0x0430;
		
		public static final int srlEnableFooterFollowWhenNoMoreData=0x0431;
		
		public static final int srlEnableFooterTranslationContent=0x0432;
		
		public static final int srlEnableHeaderTranslationContent=0x0433;
		
		public static final int srlEnableHorizontalDrag=0x0434;
		
		public static final int srlEnableLastTime=0x0435;
		
		public static final int srlEnableLoadMore=0x0436;
		
		public static final int srlEnableLoadMoreWhenContentNotFull=0x0437;
		
		public static final int srlEnableNestedScrolling=0x0438;
		
		public static final int srlEnableOverScrollBounce=0x0439;
		
		public static final int srlEnableOverScrollDrag=0x043a;
		
		public static final int srlEnablePreviewInEditMode=0x043b;
		
		public static final int srlEnablePullToCloseTwoLevel=0x043c;
		
		public static final int srlEnablePureScrollMode=0x043d;
		
		public static final int srlEnableRefresh=0x043e;
		
		public static final int srlEnableScrollContentWhenLoaded=0x043f;
		
		public static final int srlEnableScrollContentWhenRefreshed=0x0440;
		
		public static final int srlEnableTwoLevel=0x0441;
		
		public static final int srlFinishDuration=0x0442;
		
		public static final int srlFixedFooterViewId=0x0443;
		
		public static final int srlFixedHeaderViewId=0x0444;
		
		public static final int srlFloorDuration=0x0445;
		
		/**
		 * Callers must use this name exactly as written, and likewise srlMaxRage and
		 * srlRefreshRage below. A reference under any other spelling does not compile, because
		 * each value is reachable only through its own field.
		 */
		public static final int srlFloorRage=0x0446;
		
		public static final int srlFooterHeight=0x0447;
		
		public static final int srlFooterInsetStart=0x0448;
		
		public static final int srlFooterMaxDragRate=0x0449;
		
		public static final int srlFooterTranslationViewId=0x044a;
		
		public static final int srlFooterTriggerRate=0x044b;
		
		public static final int srlHeaderHeight=0x044c;
		
		public static final int srlHeaderInsetStart=0x044d;
		
		public static final int srlHeaderMaxDragRate=0x044e;
		
		public static final int srlHeaderTranslationViewId=0x044f;
		
		public static final int srlHeaderTriggerRate=0x0450;
		
		public static final int srlMaxRage=0x0451;
		
		public static final int srlNormalColor=0x0452;
		
		public static final int srlPrimaryColor=0x0453;
		
		public static final int srlReboundDuration=0x0454;
		
		public static final int srlRefreshRage=0x0455;
		
		public static final int srlTextFailed=0x0456;
		
		public static final int srlTextFinish=0x0457;
		
		public static final int srlTextLoading=0x0458;
		
		public static final int srlTextNothing=0x0459;
		
		public static final int srlTextPulling=0x045a;
		
		public static final int srlTextRefreshing=0x045b;
		
		public static final int srlTextRelease=0x045c;
		
		public static final int srlTextSecondary=0x045d;
		
		public static final int srlTextSizeTime=0x045e;
		
		public static final int srlTextSizeTitle=0x045f;
		
		public static final int srlTextTimeMarginTop=0x0460;
		
		public static final int srlTextUpdate=0x0461;
		
		/**
		 * Follows srlTextUpdate because "st" sorts after "sr", so it takes the next value, 0x0461
		 * plus one, which is 0x0462.
		 */
		public static final int stackFromEnd=0x0462;
		
		public static final int staggered=0x0463;
		
		public static final int startDestination=0x0464;
		
		public static final int startIconCheckable=0x0465;
		
		public static final int startIconContentDescription=0x0466;
		
		public static final int startIconDrawable=0x0467;
		
		public static final int startIconTint=0x0468;
		
		public static final int startIconTintMode=0x0469;
		
		/**
		 * The six state_ constants take consecutive values from 0x046a to 0x046f and are not
		 * powers of two, so they cannot be merged as bit flags. For example, 0x046a | 0x046b gives
		 * 0x046b, which is indistinguishable from state_collapsed alone, so each one has to be
		 * compared on its own.
		 */
		public static final int state_above_anchor=0x046a;
		
		public static final int state_collapsed=0x046b;
		
		public static final int state_collapsible=0x046c;
		
		public static final int state_dragged=0x046d;
		
		public static final int state_liftable=0x046e;
		
		public static final int state_lifted=0x046f;
		
		public static final int statusBarBackground=0x0470;
		
		public static final int statusBarForeground=0x0471;
		
		public static final int statusBarScrim=0x0472;
		
		public static final int strokeColor=0x0473;
		
		public static final int strokeWidth=0x0474;
		
		public static final int subMenuArrow=0x0475;
		
		public static final int submitBackground=0x0476;
		
		public static final int subtitle=0x0477;
		
		public static final int subtitleCentered=0x0478;
		
		public static final int subtitleTextAppearance=0x0479;
		
		public static final int subtitleTextColor=0x047a;
		
		public static final int subtitleTextStyle=0x047b;
		
		public static final int suffixText=0x047c;
		
		public static final int suffixTextAppearance=0x047d;
		
		public static final int suffixTextColor=0x047e;
		
		public static final int suggestionRowLayout=0x047f;
		
		public static final int surface_type=0x0480;
		
		public static final int switchMinWidth=0x0481;
		
		public static final int switchPadding=0x0482;
		
		public static final int switchStyle=0x0483;
		
		public static final int switchTextAppearance=0x0484;
		
		/**
		 * Starts the tab block, 27 constants from 0x0485 to tabUnboundedRipple at 0x049f.
		 * tabPaddingBottom, End, Start and Top come right after tabPadding because a name sorts
		 * before any longer name that starts with it.
		 */
		public static final int tabBackground=0x0485;
		
		public static final int tabContentStart=0x0486;
		
		public static final int tabGravity=0x0487;
		
		public static final int tabIconTint=0x0488;
		
		public static final int tabIconTintMode=0x0489;
		
		public static final int tabIndicator=0x048a;
		
		public static final int tabIndicatorAnimationDuration=0x048b;
		
		public static final int tabIndicatorAnimationMode=0x048c;
		
		public static final int tabIndicatorColor=0x048d;
		
		public static final int tabIndicatorFullWidth=0x048e;
		
		public static final int tabIndicatorGravity=0x048f;
		
		public static final int tabIndicatorHeight=0x0490;
		
		public static final int tabInlineLabel=0x0491;
		
		public static final int tabMaxWidth=0x0492;
		
		public static final int tabMinWidth=0x0493;
		
		public static final int tabMode=0x0494;
		
		public static final int tabPadding=0x0495;
		
		public static final int tabPaddingBottom=0x0496;
		
		public static final int tabPaddingEnd=0x0497;
		
		public static final int tabPaddingStart=0x0498;
		
		public static final int tabPaddingTop=0x0499;
		
		public static final int tabRippleColor=0x049a;
		
		public static final int tabSelectedTextColor=0x049b;
		
		public static final int tabStyle=0x049c;
		
		public static final int tabTextAppearance=0x049d;
		
		public static final int tabTextColor=0x049e;
		
		public static final int tabUnboundedRipple=0x049f;
		
		public static final int targetId=0x04a0;
		
		public static final int targetPackage=0x04a1;
		
		public static final int telltales_tailColor=0x04a2;
		
		public static final int telltales_tailScale=0x04a3;
		
		public static final int telltales_velocityMode=0x04a4;
		
		public static final int textAllCaps=0x04a5;
		
		/**
		 * textAppearanceBody1 through textAppearanceSubtitle2 take 22 consecutive values, from
		 * 0x04a6 to 0x04bb, after textAllCaps at 0x04a5.
		 */
		public static final int textAppearanceBody1=0x04a6;
		
		public static final int textAppearanceBody2=0x04a7;
		
		public static final int textAppearanceButton=0x04a8;
		
		public static final int textAppearanceCaption=0x04a9;
		
		/**
		 * Digits sort by character code, so Headline1 through Headline6 take 0x04aa to 0x04af in
		 * numeric order. Under the same ordering, a name ending in 10 would sort between the ones
		 * ending in 1 and 2.
		 */
		public static final int textAppearanceHeadline1=0x04aa;
		
		public static final int textAppearanceHeadline2=0x04ab;
		
		public static final int textAppearanceHeadline3=0x04ac;
		
		public static final int textAppearanceHeadline4=0x04ad;
		
		public static final int textAppearanceHeadline5=0x04ae;
		
		public static final int textAppearanceHeadline6=0x04af;
		
		public static final int textAppearanceLargePopupMenu=0x04b0;
		
		public static final int textAppearanceLineHeightEnabled=0x04b1;
		
		public static final int textAppearanceListItem=0x04b2;
		
		public static final int textAppearanceListItemSecondary=0x04b3;
		
		public static final int textAppearanceListItemSmall=0x04b4;
		
		public static final int textAppearanceOverline=0x04b5;
		
		public static final int textAppearancePopupMenuHeader=0x04b6;
		
		public static final int textAppearanceSearchResultSubtitle=0x04b7;
		
		public static final int textAppearanceSearchResultTitle=0x04b8;
		
		public static final int textAppearanceSmallPopupMenu=0x04b9;
		
		public static final int textAppearanceSubtitle1=0x04ba;
		
		public static final int textAppearanceSubtitle2=0x04bb;
		
		public static final int textBackground=0x04bc;
		
		public static final int textBackgroundPanX=0x04bd;
		
		public static final int textBackgroundPanY=0x04be;
		
		public static final int textBackgroundRotate=0x04bf;
		
		public static final int textBackgroundZoom=0x04c0;
		
		public static final int textColorAlertDialogListItem=0x04c1;
		
		public static final int textColorSearchUrl=0x04c2;
		
		public static final int textEndPadding=0x04c3;
		
		public static final int textFillColor=0x04c4;
		
		public static final int textInputLayoutFocusedRectEnabled=0x04c5;
		
		public static final int textInputStyle=0x04c6;
		
		public static final int textLocale=0x04c7;
		
		public static final int textOutlineColor=0x04c8;
		
		public static final int textOutlineThickness=0x04c9;
		
		public static final int textPanX=0x04ca;
		
		public static final int textPanY=0x04cb;
		
		public static final int textStartPadding=0x04cc;
		
		public static final int textureBlurFactor=0x04cd;
		
		public static final int textureEffect=0x04ce;
		
		public static final int textureHeight=0x04cf;
		
		public static final int textureWidth=0x04d0;
		
		public static final int theme=0x04d1;
		
		public static final int themeLineHeight=0x04d2;
		
		public static final int thickness=0x04d3;
		
		public static final int thumbColor=0x04d4;
		
		public static final int thumbElevation=0x04d5;
		
		public static final int thumbRadius=0x04d6;
		
		public static final int thumbStrokeColor=0x04d7;
		
		public static final int thumbStrokeWidth=0x04d8;
		
		public static final int thumbTextPadding=0x04d9;
		
		public static final int thumbTint=0x04da;
		
		public static final int thumbTintMode=0x04db;
		
		public static final int tickColor=0x04dc;
		
		public static final int tickColorActive=0x04dd;
		
		public static final int tickColorInactive=0x04de;
		
		public static final int tickMark=0x04df;
		
		public static final int tickMarkTint=0x04e0;
		
		public static final int tickMarkTintMode=0x04e1;
		
		public static final int tickVisible=0x04e2;
		
		public static final int time_bar_min_update_interval=0x04e3;
		
		public static final int tint=0x04e4;
		
		public static final int tintMode=0x04e5;
		
		/**
		 * title, titleCentered and the other title names run from 0x04e6 to titleTextStyle at
		 * 0x04f2. title_background follows them at 0x04f3 because uppercase letters sort before
		 * the underscore, so title and the title_ names are separate values.
		 */
		public static final int title=0x04e6;
		
		public static final int titleCentered=0x04e7;
		
		public static final int titleCollapseMode=0x04e8;
		
		public static final int titleEnabled=0x04e9;
		
		public static final int titleMargin=0x04ea;
		
		public static final int titleMarginBottom=0x04eb;
		
		public static final int titleMarginEnd=0x04ec;
		
		public static final int titleMarginStart=0x04ed;
		
		public static final int titleMarginTop=0x04ee;
		
		public static final int titleMargins=0x04ef;
		
		public static final int titleTextAppearance=0x04f0;
		
		public static final int titleTextColor=0x04f1;
		
		public static final int titleTextStyle=0x04f2;
		
		public static final int title_background=0x04f3;
		
		public static final int title_height=0x04f4;
		
		/**
		 * title_textcolor and title_textsize have adjacent values, 0x04f5 and 0x04f6. Both are
		 * plain ints, so the compiler accepts either one wherever an int is expected and will not
		 * catch a swap between them or with any other constant in this class.
		 */
		public static final int title_textcolor=0x04f5;

		public static final int title_textsize=0x04f6;

		public static final int toolbarId=0x04f7;
		
		public static final int toolbarNavigationButtonStyle=0x04f8;
		
		public static final int toolbarStyle=0x04f9;
		
		public static final int tooltipForegroundColor=0x04fa;
		
		public static final int tooltipFrameBackground=0x04fb;
		
		public static final int tooltipStyle=0x04fc;
		
		public static final int tooltipText=0x04fd;
		
		public static final int topBright=0x04fe;
		
		public static final int topDark=0x04ff;
		
		/**
		 * The run passes from topDark at 0x04ff to 0x0500 here without skipping a value.
		 */
		public static final int topLeftRadius=0x0500;
		
		public static final int topRightRadius=0x0501;
		
		public static final int touchAnchorId=0x0502;
		
		public static final int touchAnchorSide=0x0503;
		
		public static final int touchRegionId=0x0504;
		
		public static final int touch_target_height=0x0505;
		
		public static final int track=0x0506;
		
		public static final int trackColor=0x0507;
		
		public static final int trackColorActive=0x0508;
		
		public static final int trackColorInactive=0x0509;
		
		public static final int trackCornerRadius=0x050a;
		
		public static final int trackHeight=0x050b;
		
		public static final int trackThickness=0x050c;
		
		public static final int trackTint=0x050d;
		
		public static final int trackTintMode=0x050e;
		
		public static final int transformPivotTarget=0x050f;
		
		public static final int transitionDisable=0x0510;
		
		public static final int transitionEasing=0x0511;
		
		public static final int transitionFlags=0x0512;
		
		public static final int transitionPathRotate=0x0513;
		
		public static final int transitionShapeAppearance=0x0514;
		
		public static final int triggerId=0x0515;
		
		public static final int triggerReceiver=0x0516;
		
		public static final int triggerSlack=0x0517;
		
		public static final int ttcIndex=0x0518;
		
		public static final int unplayed_color=0x0519;
		
		public static final int upDuration=0x051a;
		
		public static final int uri=0x051b;
		
		/**
		 * useCompatPadding at 0x051c and useMaterialThemeColors at 0x051d come before use_artwork
		 * and use_controller at 0x051e and 0x051f, again because uppercase letters sort ahead of
		 * the underscore.
		 */
		public static final int useCompatPadding=0x051c;
		
		public static final int useMaterialThemeColors=0x051d;
		
		public static final int use_artwork=0x051e;
		
		public static final int use_controller=0x051f;
		
		public static final int values=0x0520;
		
		public static final int verticalOffset=0x0521;
		
		public static final int viewAspectRatio=0x0522;
		
		public static final int viewInflaterClass=0x0523;
		
		public static final int viewTransitionMode=0x0524;
		
		public static final int viewTransitionOnCross=0x0525;
		
		public static final int viewTransitionOnNegativeCross=0x0526;
		
		public static final int viewTransitionOnPositiveCross=0x0527;
		
		public static final int visibilityMode=0x0528;
		
		public static final int voiceIcon=0x0529;
		
		public static final int warmth=0x052a;
		
		public static final int waveDecay=0x052b;
		
		public static final int waveOffset=0x052c;
		
		public static final int wavePeriod=0x052d;
		
		public static final int wavePhase=0x052e;
		
		public static final int waveShape=0x052f;

		public static final int waveVariesBy=0x0530;
		
		/**
		 * The window names take ten consecutive values, from 0x0531 to windowNoTitle at 0x053a.
		 * Major sorts before Minor in each pair because 'a' comes before 'i'.
		 */
		public static final int windowActionBar=0x0531;
		
		public static final int windowActionBarOverlay=0x0532;
		
		public static final int windowActionModeOverlay=0x0533;
		
		public static final int windowFixedHeightMajor=0x0534;
		
		public static final int windowFixedHeightMinor=0x0535;
		
		public static final int windowFixedWidthMajor=0x0536;
		
		public static final int windowFixedWidthMinor=0x0537;
		
		public static final int windowMinWidthMajor=0x0538;
		
		public static final int windowMinWidthMinor=0x0539;
		
		public static final int windowNoTitle=0x053a;
		
		/**
		 * x_radius and y_radius take 0x053b and 0x053c. No field here is named plain x or y, so
		 * these underscored names are the only ones with those letters as a prefix.
		 */
		public static final int x_radius=0x053b;
		
		public static final int y_radius=0x053c;
		
		public static final int yearSelectedStyle=0x053d;
		
		public static final int yearStyle=0x053e;
		
		/**
		 * This is the last and highest attr value, 0x053f. A constant added after it would need
		 * 0x0540 to keep the run unbroken and clear of the values already used here.
		 */
		public static final int yearTodayStyle=0x053f;
    }



	/**
	 * Holds three constants, 0x0031 to 0x0033, which continue directly from anim's last value,
	 * 0x0030, even though this group is declared before anim. The numbers therefore do not follow
	 * the order in which the groups appear in the file.
	 */
    public static final class array {
		/**
		 * This is the lowest array value, one past p_window_out in anim, so the two groups share
		 * no number.
		 */
		public static final int adjust_child_menu=0x0031;
		/** Array of playback speed values.
		 */
		public static final int exo_controls_playback_speeds=0x0032;
		
		/**
		 * This is the last array value. No constant in this class uses the values between 0x0034
		 * and attr's first value, 0x0402, so a number in that range matches no name here.
		 */
		public static final int makeup_type=0x0033;
    }

	
	/**
	 * Holds 48 constants from 0x0001 to 0x0030. That span is 0x0030 minus 0x0001 plus one, which
	 * is 48, matching the field count, so there are no gaps. No field anywhere in this class has
	 * the value zero, so an int left at its default of 0 never equals any of these names.
	 */
    public static final class anim {
		
		/**
		 * The abc_ names come first in character-code order and take twelve values, 0x0001 to
		 * 0x000c, ending with abc_tooltip_exit.
		 */
		public static final int abc_fade_in=0x0001;
		
		public static final int abc_fade_out=0x0002;
		
		public static final int abc_grow_fade_in_from_bottom=0x0003;
		
		public static final int abc_popup_enter=0x0004;

		public static final int abc_popup_exit=0x0005;
		
		public static final int abc_shrink_fade_out_from_bottom=0x0006;
		
		public static final int abc_slide_in_bottom=0x0007;
		
		public static final int abc_slide_in_top=0x0008;
		
		public static final int abc_slide_out_bottom=0x0009;
		
		public static final int abc_slide_out_top=0x000a;
		
		public static final int abc_tooltip_enter=0x000b;
		
		public static final int abc_tooltip_exit=0x000c;
		
		/**
		 * The btn_checkbox_ and btn_radio_ names fill 0x000d to 0x0018. Each checked and
		 * unchecked, or on and off, variant has its own value, so code that expects one state's
		 * constant will not match the other's.
		 */
		public static final int btn_checkbox_to_checked_box_inner_merged_animation=0x000d;
		
		public static final int btn_checkbox_to_checked_box_outer_merged_animation=0x000e;
		
		public static final int btn_checkbox_to_checked_icon_null_animation=0x000f;
		
		public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=0x0010;
		
		public static final int btn_checkbox_to_unchecked_check_path_merged_animation=0x0011;
		
		public static final int btn_checkbox_to_unchecked_icon_null_animation=0x0012;
		
		public static final int btn_radio_to_off_mtrl_dot_group_animation=0x0013;
		
		public static final int btn_radio_to_off_mtrl_ring_outer_animation=0x0014;
		
		public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=0x0015;
		
		public static final int btn_radio_to_on_mtrl_dot_group_animation=0x0016;
		
		public static final int btn_radio_to_on_mtrl_ring_outer_animation=0x0017;
		
		public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=0x0018;
		
		/**
		 * The design_ names take four values, 0x0019 to 0x001c, with bottom_sheet before snackbar
		 * by character order.
		 */
		public static final int design_bottom_sheet_slide_in=0x0019;
		
		public static final int design_bottom_sheet_slide_out=0x001a;
		
		public static final int design_snackbar_in=0x001b;
		
		public static final int design_snackbar_out=0x001c;
		
		/**
		 * The four dialog_ constants take 0x001d to 0x0020, so dialog_enter and dialog_exit come
		 * before dialog_left_in and dialog_left_out.
		 */
		public static final int dialog_enter=0x001d;
		
		public static final int dialog_exit=0x001e;
		
		public static final int dialog_left_in=0x001f;
		
		public static final int dialog_left_out=0x0020;
		
		/**
		 * The fragment_ names take seven values, 0x0021 to 0x0027. fragment_fast_out_extra_slow_in
		 * lands between the fade and open entries because "fas" sorts after "fad" and before "op".
		 */
		public static final int fragment_close_enter=0x0021;
		
		public static final int fragment_close_exit=0x0022;
		
		public static final int fragment_fade_enter=0x0023;
		
		public static final int fragment_fade_exit=0x0024;
		
		public static final int fragment_fast_out_extra_slow_in=0x0025;
		
		public static final int fragment_open_enter=0x0026;
		
		public static final int fragment_open_exit=0x0027;
		
		/**
		 * The mtrl_ names take 0x0028 to 0x002a, so the two bottom_sheet entries come before
		 * mtrl_card_lowers_interpolator.
		 */
		public static final int mtrl_bottom_sheet_slide_in=0x0028;
		
		public static final int mtrl_bottom_sheet_slide_out=0x0029;
		
		public static final int mtrl_card_lowers_interpolator=0x002a;
		
		/**
		 * The four nav_default_ constants take 0x002b to 0x002e, with the plain enter and exit
		 * names before the pop names.
		 */
		public static final int nav_default_enter_anim=0x002b;
		
		public static final int nav_default_exit_anim=0x002c;
		
		public static final int nav_default_pop_enter_anim=0x002d;
		
		public static final int nav_default_pop_exit_anim=0x002e;
		
		public static final int p_window_in=0x002f;
		
		/**
		 * This is the highest anim value, 0x0030. The array group continues at 0x0031, so any
		 * value added here would collide with adjust_child_menu unless the array values moved too.
		 */
		public static final int p_window_out=0x0030;
    }
}
