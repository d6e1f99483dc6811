/**
 * Holds compile-time int constants in a nested `styleable` class, one per pairing of a component
 * name and an attribute name, each set to a fixed hex literal. The class has no methods or state,
 * so nothing here is computed and there is no required call order; callers only read the fields.
 * Each field is `public static final` with a constant initializer, so the Java compiler inlines
 * the value into every class that reads it. Changing a value therefore only reaches callers that
 * are recompiled. Because they are constants, the fields can also appear in `switch` case labels
 * and annotation arguments.
 */
public final class R2 {

    /**
     * Groups the constants by a prefix made of a component name and an underscore, such as `Chip_`
     * or `ConstraintOverride_`. Each prefix owns a block of values that does not overlap any other
     * block shown. Fields are declared in alphabetical order, but values do not always follow that
     * order, so code must never infer a value from a field's position. No two fields here share a
     * value. This matters where several of them appear as case labels in one `switch`, because
     * Java rejects duplicate case constants at compile time.
     */
    public static final class styleable {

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
    }
}
