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
public final class R2 {
  /**
   * Nested and static, so the fields are read as R2.styleable.Name with no R2 instance. Entries
   * inside each group are listed by name, but their numbers follow a different order, so the
   * position of a line says nothing reliable about its value.
   */
  public static final class styleable {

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
  }
}
