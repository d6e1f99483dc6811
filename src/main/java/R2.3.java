// The nested styleable holder maps constraint layout attribute names to their
// resource index values.
public final class R2 {
    /**
     * Holds only static int constants, so code reads them as R2.styleable.Name without creating
     * any object. Each field is a public static final int set from a literal, which makes it a
     * compile-time constant: the Java compiler copies its value into every class that reads it,
     * and such fields can serve as case labels in a switch. A value changed here therefore reaches
     * another class only once that class is compiled again.
     */
    public static final class styleable {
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
    }
}
