/** @noinspection all*/
public final class R2 {
  /**
   * Groups one int constant per style name inside a nested class called style, so callers write
   * R2.style.Name. It has no state, no methods and no instance fields, so nothing depends on
   * construction or call order. The values run from 6022 to 6302 and each number is used once: 281
   * fields for the 281 numbers in that range. A number therefore maps back to exactly one name
   * within this class.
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
  }
}
