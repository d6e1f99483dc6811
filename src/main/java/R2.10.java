/**
 * Holds named int constants in three nested groups, attr, array and anim, so that other code can
 * use each value by name instead of by a bare number. Each group numbers its fields in one
 * unbroken ascending run, and the runs do not overlap: anim takes 0x0001 to 0x0030, array takes
 * 0x0031 to 0x0033 and attr takes 0x0402 to 0x053f, so every int here belongs to exactly one name.
 * Every field is a static final int with a constant initializer, which makes it a compile-time
 * constant that Java copies into each class that reads it and that can serve as a switch case
 * label. The class holds no mutable state and has no methods.
 */
public final class R2 {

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
