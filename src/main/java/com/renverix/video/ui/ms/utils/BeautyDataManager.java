/*
 * Builds the catalogs of looks, filters, skin effects and face-shape effects that the beauty
 * screen offers, and writes style presets into the shared BeautySPUtils store. The store is the
 * link between the parts: setStyleBeauty clears the beauty keys and writes one preset's values,
 * and getFilterList, getBeautyList and getBeautyShapeList read those same keys as each item's
 * starting strength. A preset only shows up in lists built after it is applied. Filter data sits
 * in five parallel arrays that are read together by index. Each list call builds new item objects
 * from the values stored at that moment.
 */
package com.renverix.video.ui.ms.utils;

import android.content.Context;

import com.meishe.nveffectkit.microShape.NveMicroShapeTypeEnum;
import com.meishe.nveffectkit.shape.NveShapeTypeEnum;
import com.renverix.video.R;
import com.renverix.video.ui.ms.bean.BaseFxInfo;
import com.renverix.video.ui.ms.bean.BeautyStyleBean;
import com.renverix.video.ui.ms.bean.CompoundFxInfo;
import com.renverix.video.ui.ms.bean.FilterBean;
import com.renverix.video.ui.ms.bean.FxParams;
import com.renverix.video.ui.ms.bean.IFxInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every member is static, and all stored state lives in BeautySPUtils,
 * keyed by effect names and filter ids.
 */
public class BeautyDataManager {

    public static final String STYLE_NAME = "style_name";
    /**
     * Style ids: getStylesList passes them into each BeautyStyleBean, and setStyleBeauty matches
     * them in its switch, so a new style needs both a bean and a case.
     */
    public static final String BEAUTY_STYLE_ZIRAN = "ziran";
    public static final String BEAUTY_STYLE_BAIXI = "baixi";
    public static final String BEAUTY_STYLE_MITAO = "mitao";
    public static final String BEAUTY_STYLE_YUANXIANGJI = "yuanxiangji";
    public static final String BEAUTY_STYLE_ZHIGAN = "zhigan";
    public static final String BEAUTY_STYLE_GUOFENG = "guofeng";
    public static final String BEAUTY_STYLE_NAIYOUJI = "naiyouji";
    /**
     * Keys that setStyleBeauty clears before it writes a preset. Most are also the keys
     * getBeautyList and getBeautyShapeList read for default strengths, so a new effect must be
     * added here as well, or its value will carry over into the next preset. The filter keys
     * ("filter_id" and the per-filter strength keys) are not in this array and are never cleared.
     */
    private static final String[] beautyFxName = new String[]{"Advanced Beauty Intensity", "Beauty Whitening",
            "Beauty Reddening", "Sharpen", "Advanced Beauty Brighten Eyes Intensity",
            "Advanced Beauty Whiten Teeth Intensity", "Advanced Beauty Remove Dark Circles Intensity",
            "Advanced Beauty Remove Nasolabial Folds Intensity", "Advanced Beauty Matte Intensity",
            "Face Mesh Face Width Degree", "Face Mesh Face Length Degree", "Face Mesh Face Size Degree",
            "Forehead Height Warp Degree", "Face Mesh Chin Length Degree", "Face Mesh Eye Size Degree",
            "Face Mesh Eye Corner Stretch Degree", "Face Mesh Nose Width Degree", "Face Mesh Nose Length Degree",
            "Face Mesh Mouth Size Degree", "Face Mesh Mouth Corner Lift Degree", "Head Size Warp Degree",
            "Face Mesh Malar Width Degree", "Face Mesh Jaw Width Degree",
            "Face Mesh Temple Width Degree", "Face Mesh Eye Angle Degree",
            "Face Mesh Eye Distance Degree", "Face Mesh Philtrum Length Degree",
            "Face Mesh Nose Bridge Width Degree"};

    /**
     * Builds the seven style entries, each pairing a style id with an icon and a label string. Go
     * by the first constructor argument, not the local variable name, to tell which style a bean
     * is.
     */
    public static ArrayList<BeautyStyleBean> getStylesList() {
        ArrayList<BeautyStyleBean> styleList = new ArrayList<>();
        BeautyStyleBean zhiGanStyle = new BeautyStyleBean(BEAUTY_STYLE_ZHIGAN, R.mipmap.beauty_style3, R.string.zhigan);
        BeautyStyleBean meiYeJJStyle = new BeautyStyleBean(BEAUTY_STYLE_BAIXI, R.mipmap.beauty_style4, R.string.baixi);
        BeautyStyleBean zhiRanStyle = new BeautyStyleBean(BEAUTY_STYLE_ZIRAN, R.mipmap.beauty_style2, R.string.ziran);
        BeautyStyleBean lengqiStyle = new BeautyStyleBean(BEAUTY_STYLE_NAIYOUJI, R.mipmap.beauty_style7, R.string.naiyouji);
        BeautyStyleBean meiYeNiJiStyle = new BeautyStyleBean(BEAUTY_STYLE_YUANXIANGJI, R.mipmap.beauty_style5, R.string.yuanxiangji);
        BeautyStyleBean guofengStyle = new BeautyStyleBean(BEAUTY_STYLE_GUOFENG, R.mipmap.beauty_style1, R.string.guofeng);
        BeautyStyleBean mitaoStyle = new BeautyStyleBean(BEAUTY_STYLE_MITAO, R.mipmap.beauty_style6, R.string.mitao);
        // The returned order is ziran, baixi, yuanxiangji, zhigan, naiyouji, guofeng, mitao. It is
        // set by these add calls, not by the order the beans are created in, and it does not
        // follow the icon numbers either.
        styleList.add(zhiRanStyle);
        styleList.add(meiYeJJStyle);
        styleList.add(meiYeNiJiStyle);
        styleList.add(zhiGanStyle);
        styleList.add(lengqiStyle);
        styleList.add(guofengStyle);
        styleList.add(mitaoStyle);
        return styleList;
    }

    /**
     * Applies a preset in two steps: it removes every beauty key in beautyFxName, then writes only
     * the values that preset names. Any key the preset leaves out therefore falls back to the
     * hard-coded default in the list builders. For example, after zhigan, "Beauty Reddening" is
     * absent and getBeautyList starts it at 0.0, and "Face Mesh Eye Size Degree" starts at 0.3. A
     * null name passes the clearing loop and then throws NullPointerException at the switch. An
     * unknown name clears the keys and writes nothing.
     */
    public static void setStyleBeauty(String name) {
        for (String s : beautyFxName) {
            // A value that is absent reads as 0.0 through the default, so only keys holding a
            // nonzero value are removed. A key stored as exactly 0.0 stays, but it reads as 0.0
            // either way.
            if (BeautySPUtils.getInstance().getDouble(s, 0.0) != 0.0) {
                BeautySPUtils.getInstance().remove(s);
            }
        }
        switch (name) {
            case BEAUTY_STYLE_ZHIGAN:
                // Every filtered preset uses the same two-key pattern. "filter_id" holds the
                // chosen filter's id, and the filter's strength is stored as a float under that id
                // itself. getFilterList reads it back with getFloat, so the stored type must
                // remain float.
                BeautySPUtils.getInstance().put("filter_id", "A2DE56A7-3BBD-458C-96A1-FB9F26037DE1");
                BeautySPUtils.getInstance().put("A2DE56A7-3BBD-458C-96A1-FB9F26037DE1", 0.8f);
                // Beauty values are written as doubles because the list builders read them with
                // getDouble under these same effect names.
                BeautySPUtils.getInstance().put("Beauty Whitening", 0.7d);
                BeautySPUtils.getInstance().put("Advanced Beauty Intensity", 0.65d);
                BeautySPUtils.getInstance().put("Advanced Beauty Brighten Eyes Intensity", 0.65d);
                BeautySPUtils.getInstance().put("Face Mesh Face Size Degree", 0.30d);
                BeautySPUtils.getInstance().put("Face Mesh Face Length Degree", 0.10d);
                break;
            // baixi is the only preset that also sets teeth whitening and eye-corner stretch. It
            // writes nose width as 0.50, above the 0.45 fallback in getBeautyShapeList.
            case BEAUTY_STYLE_BAIXI:
                BeautySPUtils.getInstance().put("filter_id", "CBACB42F-C841-4B68-8762-6E077517A25C");
                BeautySPUtils.getInstance().put("CBACB42F-C841-4B68-8762-6E077517A25C", 0.8f);
                //美肤
                BeautySPUtils.getInstance().put("Beauty Whitening", 0.40d);
                BeautySPUtils.getInstance().put("Beauty Reddening", 0.20d);
                BeautySPUtils.getInstance().put("Advanced Beauty Intensity", 0.60d);

                BeautySPUtils.getInstance().put("Advanced Beauty Brighten Eyes Intensity", 0.50d);
                BeautySPUtils.getInstance().put("Advanced Beauty Whiten Teeth Intensity", 0.40D);

                //美型
                BeautySPUtils.getInstance().put("Face Mesh Face Size Degree", 0.30d);
                BeautySPUtils.getInstance().put("Face Mesh Nose Width Degree", 0.50d);
                BeautySPUtils.getInstance().put("Face Mesh Eye Corner Stretch Degree", 0.25d);
                break;
            // ziran is the only preset that sets face width (0.10) and eye size (0.30). Its eye
            // size matches the 0.3 fallback, so the eye-size slider starts at the same place with
            // or without this preset.
            case BEAUTY_STYLE_ZIRAN:
                BeautySPUtils.getInstance().put("filter_id", "CF2D1C45-4ACE-4523-9123-7B2A22682D15");
                BeautySPUtils.getInstance().put("CF2D1C45-4ACE-4523-9123-7B2A22682D15", 0.8f);
                BeautySPUtils.getInstance().put("Beauty Whitening", 0.50d);
                BeautySPUtils.getInstance().put("Advanced Beauty Intensity", 0.60d);
                BeautySPUtils.getInstance().put("Advanced Beauty Brighten Eyes Intensity", 0.35d);
                BeautySPUtils.getInstance().put("Advanced Beauty Whiten Teeth Intensity", 0.25d);
                BeautySPUtils.getInstance().put("Face Mesh Face Size Degree", 0.45d);
                BeautySPUtils.getInstance().put("Face Mesh Face Length Degree", 0.10d);
                BeautySPUtils.getInstance().put("Face Mesh Face Width Degree", 0.10d);
                BeautySPUtils.getInstance().put("Face Mesh Eye Size Degree", 0.30d);
                break;
            // naiyouji writes only skin values and face size. Face length, for example, was
            // cleared above and starts at its 0.0 fallback.
            case BEAUTY_STYLE_NAIYOUJI:
                BeautySPUtils.getInstance().put("filter_id", "217F6AD2-B37D-453B-9981-707DCFBDBD2B");
                BeautySPUtils.getInstance().put("217F6AD2-B37D-453B-9981-707DCFBDBD2B", 0.8f);
                BeautySPUtils.getInstance().put("Beauty Whitening", 0.60d);
                BeautySPUtils.getInstance().put("Advanced Beauty Intensity", 0.50d);
                BeautySPUtils.getInstance().put("Face Mesh Face Size Degree", 0.50d);
                BeautySPUtils.getInstance().put("Advanced Beauty Brighten Eyes Intensity", 0.65d);

                break;
            case BEAUTY_STYLE_GUOFENG:
                //滤镜ID
                BeautySPUtils.getInstance().put("filter_id", "CAB83F53-753C-4CA5-B5AB-02DFB5E36764");
                //滤镜强度
                BeautySPUtils.getInstance().put("CAB83F53-753C-4CA5-B5AB-02DFB5E36764", 0.8f);
                BeautySPUtils.getInstance().put("Beauty Whitening", 0.70d);
                BeautySPUtils.getInstance().put("Advanced Beauty Intensity", 0.70d);
                BeautySPUtils.getInstance().put("Advanced Beauty Brighten Eyes Intensity", 0.60d);
                BeautySPUtils.getInstance().put("Face Mesh Face Size Degree", 0.30d);
                break;
            // yuanxiangji selects "None", the id at index 0 of filterId, and writes no strength.
            // Filter strengths written by earlier presets stay under their own ids, because the
            // clearing loop does not touch filter keys. After zhigan, for example, the A2DE56A7
            // entry still shows 0.8 in getFilterList.
            case BEAUTY_STYLE_YUANXIANGJI:
                BeautySPUtils.getInstance().put("filter_id", "None");
                BeautySPUtils.getInstance().put("Beauty Whitening", 0.40d);
                BeautySPUtils.getInstance().put("Beauty Reddening", 0.30d);
                BeautySPUtils.getInstance().put("Advanced Beauty Intensity", 0.40d);
                BeautySPUtils.getInstance().put("Face Mesh Face Size Degree", 0.30d);
                BeautySPUtils.getInstance().put("Face Mesh Face Length Degree", 0.30d);
                BeautySPUtils.getInstance().put("Advanced Beauty Brighten Eyes Intensity", 0.65d);
                BeautySPUtils.getInstance().put("Face Mesh Nose Width Degree", 0.30d);

                break;
            case BEAUTY_STYLE_MITAO:
                BeautySPUtils.getInstance().put("filter_id", "2E50789E-C55E-4506-BDCB-DB5F105823A0");
                BeautySPUtils.getInstance().put("2E50789E-C55E-4506-BDCB-DB5F105823A0", 0.8f);
                BeautySPUtils.getInstance().put("Beauty Whitening", 0.20d);
                BeautySPUtils.getInstance().put("Beauty Reddening", 0.65d);
                BeautySPUtils.getInstance().put("Advanced Beauty Intensity", 0.55d);
                BeautySPUtils.getInstance().put("Face Mesh Face Size Degree", 0.1d);
                BeautySPUtils.getInstance().put("Face Mesh Face Length Degree", 0.1d);
                break;
            // No action for unrecognized names. The beauty keys have already been cleared by the
            // loop above.
            default:
        }
    }

    /**
     * Display names of the filters. Index i in filterName, filterId, filterPath, filterLic and
     * filterImg all describe the same filter, and index 0 is the no-filter entry.
     */
    private static final String[] filterName = new String[] { "无", "自然JM", "人像冷白皮",
            "小清新", "蜜桃少女JM", "霏颜MY", "经典预调MY i",
            "清晰", "清爽", "少女时代"
    };

    /**
     * The length of this array sets the loop bound in getFilterList. The other four arrays must be
     * at least this long, or that loop throws ArrayIndexOutOfBoundsException. These ids double as
     * store keys. No preset in setStyleBeauty uses the FFC662A6, 65521195 or 8FBC81A0 ids.
     */
    private static final String[] filterId = new String[] {
            "None",
            "CF2D1C45-4ACE-4523-9123-7B2A22682D15",
            "CBACB42F-C841-4B68-8762-6E077517A25C",
            "FFC662A6-931E-4CD8-A8BD-C69BE7061618",
            "2E50789E-C55E-4506-BDCB-DB5F105823A0",
            "217F6AD2-B37D-453B-9981-707DCFBDBD2B",
            "65521195-92A4-41CA-9DB5-6AB19C9321B5",
            "CAB83F53-753C-4CA5-B5AB-02DFB5E36764",
            "8FBC81A0-F0A4-48BE-83CF-2D85CADB952A",
            "A2DE56A7-3BBD-458C-96A1-FB9F26037DE1"
    };

    /**
     * Effect package paths in the form assets:/filter/<id>.<n>.videofx. Index 0 is an empty
     * string, to match the "None" id.
     */
    private static final String[] filterPath = new String[] { "",
            "assets:/filter/CF2D1C45-4ACE-4523-9123-7B2A22682D15.3.videofx",
            "assets:/filter/CBACB42F-C841-4B68-8762-6E077517A25C.4.videofx",
            "assets:/filter/FFC662A6-931E-4CD8-A8BD-C69BE7061618.2.videofx",
            "assets:/filter/2E50789E-C55E-4506-BDCB-DB5F105823A0.2.videofx",
            "assets:/filter/217F6AD2-B37D-453B-9981-707DCFBDBD2B.2.videofx",
            "assets:/filter/65521195-92A4-41CA-9DB5-6AB19C9321B5.1.videofx",
            "assets:/filter/CAB83F53-753C-4CA5-B5AB-02DFB5E36764.1.videofx",
            "assets:/filter/8FBC81A0-F0A4-48BE-83CF-2D85CADB952A.2.videofx",
            "assets:/filter/A2DE56A7-3BBD-458C-96A1-FB9F26037DE1.1.videofx"
    };

    /**
     * License file paths. Each one shares its id with the package at the same index; index 0 is
     * empty.
     */
    private static final String[] filterLic = new String[] { "",
            "assets:/filter/CF2D1C45-4ACE-4523-9123-7B2A22682D15.lic",
            "assets:/filter/CBACB42F-C841-4B68-8762-6E077517A25C.lic",
            "assets:/filter/FFC662A6-931E-4CD8-A8BD-C69BE7061618.lic",
            "assets:/filter/2E50789E-C55E-4506-BDCB-DB5F105823A0.lic",
            "assets:/filter/217F6AD2-B37D-453B-9981-707DCFBDBD2B.lic",
            "assets:/filter/65521195-92A4-41CA-9DB5-6AB19C9321B5.lic",
            "assets:/filter/CAB83F53-753C-4CA5-B5AB-02DFB5E36764.lic",
            "assets:/filter/8FBC81A0-F0A4-48BE-83CF-2D85CADB952A.lic",
            "assets:/filter/A2DE56A7-3BBD-458C-96A1-FB9F26037DE1.lic"
    };

    /**
     * Thumbnail resource ids. Index 0 uses the "none" icon and the rest are filter1 to filter9 in
     * array order.
     */
    private static final int[] filterImg = new int[] { R.mipmap.icon_control_none, R.mipmap.filter1,
            R.mipmap.filter2,
            R.mipmap.filter3, R.mipmap.filter4,
            R.mipmap.filter5, R.mipmap.filter6,
            R.mipmap.filter7, R.mipmap.filter8, R.mipmap.filter9
    };


    /**
     * @return 要应用到视频上的滤镜列表
     */
    public static List<FilterBean> getFilterList() {
        // Builds one FilterBean per index by zipping the parallel arrays. Adding or reordering a
        // filter means editing all five arrays in the same position.
        List<FilterBean> list = new ArrayList<>();
        int length = filterId.length;
        for (int i = 0; i < length; i++) {
            FilterBean filterBean = new FilterBean();
            filterBean.setId(filterId[i]);
            filterBean.setFilterName(filterName[i]);
            filterBean.setEffectPath(filterPath[i]);
            filterBean.setImgPath(filterImg[i]);
            filterBean.setLicPath(filterLic[i]);
            // A stored strength is copied onto the bean only if it is nonzero; otherwise the
            // progress value is left as the bean created it. For example, after ziran, only the
            // CF2D1C45 entry at index 1 gets 0.8.
            if (BeautySPUtils.getInstance().getFloat(filterId[i], 0) != 0) {
                filterBean.setProgressValue(BeautySPUtils.getInstance().getFloat(filterBean.getId()));
            }
            list.add(filterBean);
        }
        return list;
    }
    /**
     * @param context 上下文
     * @return 获取美肤参数列表
     */
    public static List<IFxInfo> getBeautyList(Context context) {
        // Eight skin entries, listed in display order. Each fxName is also a key in beautyFxName,
        // which lets presets set these effects and lets setStyleBeauty clear them. The default
        // strength comes from the store, or the literal fallback if the key is absent. Every entry
        // calls resetFx after setDefaultStrength; keep that order when adding entries.
        List<IFxInfo> list = new ArrayList<>();
        // Main smoothing entry. It carries three extra parameters, and its 0.82 fallback equals
        // the "Beauty Strength" parameter value. Presets write 0.40 to 0.70 here, so the slider
        // starts lower once a style is applied.
        list.add(CompoundFxInfo.create()
                .addParam(new FxParams("Beauty Strength", 0.82f))
                .addParam(new FxParams("Advanced Beauty Type", 0))
                .addParam(new FxParams("Advanced Beauty Enable", true).setDefaultValue(true))
                .setName(context.getResources().getString(R.string.strength))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Advanced Beauty Intensity", 0.82d))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_skin_strength)
                .setFxName("Advanced Beauty Intensity")
        );
        // Whitening entry. Both LUT file parameters are empty strings and the LUT flag is false.
        // Its fallback is 0.0, so whitening starts off until a preset or stored value sets it.
        list.add(CompoundFxInfo.create()
                .addParam(new FxParams("Default Beauty Lut File", ""))
                .addParam(new FxParams("Whitening Lut File", ""))
                .addParam(new FxParams("Whitening Lut Enabled", false))
                .setName(context.getResources().getString(R.string.whitening))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Beauty Whitening", 0.0d))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_white)
                .setFxName("Beauty Whitening")
        );
        // Reddening is a plain BaseFxInfo with no extra parameters and no micro-shape type, unlike
        // the four entries that follow.
        list.add(new BaseFxInfo().setName(context.getResources().getString(R.string.ruddy))
                .setResourceId(R.mipmap.icon_beuaty_reddening)
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Beauty Reddening", 0.0d))
                .resetFx()
                .setFxName("Beauty Reddening")
        );
        // Brighten-eyes entry, tagged with BRIGHTEN_EYES. Fallback is 0.4; every preset writes
        // this key except mitao.
        list.add(new BaseFxInfo().setName(context.getResources().getString(R.string.beauty_brighten_eye))
                .setResourceId(R.mipmap.icon_beauty_bright_eye)
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Advanced Beauty Brighten Eyes Intensity", 0.4d))
                .resetFx()
                .setMicroShapeType(NveMicroShapeTypeEnum.BRIGHTEN_EYES)
                .setFxName("Advanced Beauty Brighten Eyes Intensity")
        );
        // Teeth-whitening entry, tagged with WHITEN_TEETH. Fallback is 0.7; only baixi (0.40) and
        // ziran (0.25) set it.
        list.add(new BaseFxInfo().setName(context.getResources().getString(R.string.beauty_tooth))
                .setResourceId(R.mipmap.icon_beauty_tooth)
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Advanced Beauty Whiten Teeth Intensity", 0.7D))
                .resetFx()
                .setMicroShapeType(NveMicroShapeTypeEnum.WHITEN_TEETH)
                .setFxName("Advanced Beauty Whiten Teeth Intensity")
        );
        // Dark-circle entry, tagged with DARK_CIRCLES. Its fallback of 1.0 is the highest in this
        // list, and no preset writes the key, so after any style it starts at 1.0.
        list.add(new BaseFxInfo().setName(context.getResources().getString(R.string.beauty_dark_circles))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Advanced Beauty Remove Dark Circles Intensity", 1.0d))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_dark_circles)
                .setMicroShapeType(NveMicroShapeTypeEnum.DARK_CIRCLES)
                .setFxName("Advanced Beauty Remove Dark Circles Intensity")
        );
        // Nasolabial-fold entry, tagged with NASOLABIAL_FOLDS. Fallback is 0.7 and no preset
        // writes the key.
        list.add(new BaseFxInfo().setName(context.getResources().getString(R.string.beauty_nasolabial))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Advanced Beauty Remove Nasolabial Folds Intensity", 0.7D))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_nasolabial)
                .setMicroShapeType(NveMicroShapeTypeEnum.NASOLABIAL_FOLDS)
                .setFxName("Advanced Beauty Remove Nasolabial Folds Intensity")
        );
        // Matte entry built as a compound effect. Its one fill-radius parameter is created with
        // one value and given a different default value through setDefaultValue. The strength
        // fallback is 0.0 and no preset writes it.
        list.add(CompoundFxInfo.create()
                .addParam(new FxParams("Advanced Beauty Matte Fill Radius", 14.998800000000001d).setDefaultValue(44.44))
                .setName(context.getResources().getString(R.string.quyouguang))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Advanced Beauty Matte Intensity", 0.0d))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_quyouguang)
                .setFxName("Advanced Beauty Matte Intensity")
        );
        return list;
    }

    /**
     * 美型类型的功能
     * @param context 上下文
     * @return 美型参数列表
     */
    public static List<IFxInfo> getBeautyShapeList(Context context) {
        // Twenty shape entries. Each uses a new CompoundFxInfo and one FxParams holding a package
        // id. setPackageId reads the id back from that same params object, and the same id also
        // forms both the folder and the file name in the asset path; all three must be changed
        // together. The first eleven entries are tagged with setShapeType. The rest add
        // setType("shape") and are tagged with setMicroShapeType instead.
        List<IFxInfo> list = new ArrayList<>();
        FxParams params;
        CompoundFxInfo fxInfo = CompoundFxInfo.create();
        // Face-width entry. Fallback is 0.01, not 0.0, so it starts slightly active unless a value
        // is stored; ziran writes 0.10.
        params = new FxParams("Face Mesh Face Width Custom Package Id", "96550C89-A5B8-42F0-9865-E07263D0B20C");
        list.add(fxInfo.addParam(params)
                .setAssetPackagePath("assets:/beauty/shapePackage/96550C89-A5B8-42F0-9865-E07263D0B20C/96550C89-A5B8-42F0-9865-E07263D0B20C.3.facemesh")
                .setPackageId(params.getStringValue())
                .setName(context.getResources().getString(R.string.face_thin))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Face Mesh Face Width Degree", 0.01d))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_narrow_face)
                .setShapeType(NveShapeTypeEnum.FACE_WIDTH)
                .setFxName("Face Mesh Face Width Degree")
        );
        // Face-length entry. Fallback is 0.0. zhigan, ziran and mitao write 0.10 and yuanxiangji
        // writes 0.30.
        fxInfo = CompoundFxInfo.create();
        params = new FxParams("Face Mesh Face Length Custom Package Id", "B85D1520-C60F-4B24-A7B7-6FEB0E737F15");
        list.add(fxInfo.addParam(params)
                .setAssetPackagePath("assets:/beauty/shapePackage/B85D1520-C60F-4B24-A7B7-6FEB0E737F15/B85D1520-C60F-4B24-A7B7-6FEB0E737F15.3.facemesh")
                .setPackageId(params.getStringValue())
                .setName(context.getResources().getString(R.string.face_small))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Face Mesh Face Length Degree", 0.0d))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_little_face)
                .setShapeType(NveShapeTypeEnum.FACE_LENGTH)
                .setFxName("Face Mesh Face Length Degree")
        );
        // Face-size entry, the one shape key that every preset writes (0.1 to 0.50). The 0.36
        // fallback applies only when no style has been applied.
        fxInfo = CompoundFxInfo.create();
        params = new FxParams("Face Mesh Face Size Custom Package Id", "63BD3F32-D01B-4755-92D5-0DE361E4045A");
        list.add(fxInfo.addParam(params)
                .setAssetPackagePath("assets:/beauty/shapePackage/63BD3F32-D01B-4755-92D5-0DE361E4045A/63BD3F32-D01B-4755-92D5-0DE361E4045A.3.facemesh")
                .setPackageId(params.getStringValue())
                .setName(context.getResources().getString(R.string.cheek_thinning))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Face Mesh Face Size Degree", 0.36d))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_thin_face)
                .setShapeType(NveShapeTypeEnum.FACE_SIZE)
                .setFxName("Face Mesh Face Size Degree")
        );
        // Forehead entry. Its package is a .warp file rather than .facemesh, but like the entries
        // above it is still tagged with setShapeType (FORE_HEAD). Its key starts with "Forehead",
        // not "Face Mesh".
        fxInfo = CompoundFxInfo.create();
        params = new FxParams("Warp Forehead Height Custom Package Id", "A351D77A-740D-4A39-B0EA-393643159D99");
        list.add(fxInfo.addParam(params)
                .setAssetPackagePath("assets:/beauty/shapePackage/A351D77A-740D-4A39-B0EA-393643159D99/A351D77A-740D-4A39-B0EA-393643159D99.4.warp")
                .setPackageId(params.getStringValue())
                .setName(context.getResources().getString(R.string.intensity_forehead))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Forehead Height Warp Degree", 0.0d))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_forehead)
                .setShapeType(NveShapeTypeEnum.FORE_HEAD)
                .setFxName("Forehead Height Warp Degree")
        );
        // Chin-length entry. Fallback is 0.0 and no preset writes the key.
        fxInfo = CompoundFxInfo.create();
        params = new FxParams("Face Mesh Chin Length Custom Package Id", "FF2D36C5-6C91-4750-9648-BD119967FE66");
        list.add(fxInfo.addParam(params)
                .setAssetPackagePath("assets:/beauty/shapePackage/FF2D36C5-6C91-4750-9648-BD119967FE66/FF2D36C5-6C91-4750-9648-BD119967FE66.3.facemesh")
                .setPackageId(params.getStringValue())
                .setName(context.getResources().getString(R.string.intensity_chin))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Face Mesh Chin Length Degree", 0.0d))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_chin)
                .setShapeType(NveShapeTypeEnum.CHIN)
                .setFxName("Face Mesh Chin Length Degree")
        );
        // Eye-size entry. Fallback is 0.3; only ziran writes it, with the same value.
        fxInfo = CompoundFxInfo.create();
        params = new FxParams("Face Mesh Eye Size Custom Package Id", "71C4CF51-09D7-4CB0-9C24-5DE9375220AE");
        list.add(fxInfo.addParam(params)
                .setAssetPackagePath("assets:/beauty/shapePackage/71C4CF51-09D7-4CB0-9C24-5DE9375220AE/71C4CF51-09D7-4CB0-9C24-5DE9375220AE.3.facemesh")
                .setPackageId(params.getStringValue())
                .setName(context.getResources().getString(R.string.eye_enlarging))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Face Mesh Eye Size Degree", 0.3d))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_big_eye)
                .setShapeType(NveShapeTypeEnum.EYE_SIZE)
                .setFxName("Face Mesh Eye Size Degree")
        );
        // Eye-corner stretch entry, tagged with NveShapeTypeEnum.EYE_ANGLE. This tag belongs to a
        // different enum from the eye-angle entry further down, which uses
        // NveMicroShapeTypeEnum.EYE_ANGLE_DEGREE. Fallback is 0.1 and baixi writes 0.25.
        fxInfo = CompoundFxInfo.create();
        params = new FxParams("Face Mesh Eye Corner Stretch Custom Package Id", "B0B7A240-48B9-4983-B2C8-690FFA7211EB");
        list.add(fxInfo.addParam(params)
                .setAssetPackagePath("assets:/beauty/shapePackage/B0B7A240-48B9-4983-B2C8-690FFA7211EB/B0B7A240-48B9-4983-B2C8-690FFA7211EB.2.facemesh")
                .setPackageId(params.getStringValue())
                .setName(context.getResources().getString(R.string.eye_corner))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Face Mesh Eye Corner Stretch Degree", 0.1d))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_eye_corner)
                .setShapeType(NveShapeTypeEnum.EYE_ANGLE)
                .setFxName("Face Mesh Eye Corner Stretch Degree")
        );
        // Nose-width entry. Fallback is 0.45; baixi writes 0.50 and yuanxiangji writes 0.30.
        fxInfo = CompoundFxInfo.create();
        params = new FxParams("Face Mesh Nose Width Custom Package Id", "8D676A5F-73BD-472B-9312-B6E1EF313A4C");
        list.add(fxInfo.addParam(params)
                .setAssetPackagePath("assets:/beauty/shapePackage/8D676A5F-73BD-472B-9312-B6E1EF313A4C/8D676A5F-73BD-472B-9312-B6E1EF313A4C.3.facemesh")
                .setPackageId(params.getStringValue())
                .setName(context.getResources().getString(R.string.intensity_nose))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Face Mesh Nose Width Degree", 0.45d))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_thin_nose)
                .setShapeType(NveShapeTypeEnum.NOSE_WIDTH)
                .setFxName("Face Mesh Nose Width Degree")
        );
        // Nose-length entry. Fallback is 0.0 and no preset writes the key.
        fxInfo = CompoundFxInfo.create();
        params = new FxParams("Face Mesh Nose Length Custom Package Id", "3632E2FF-8760-4D90-A2B6-FFF09C117F5D");
        list.add(fxInfo.addParam(params)
                .setAssetPackagePath("assets:/beauty/shapePackage/3632E2FF-8760-4D90-A2B6-FFF09C117F5D/3632E2FF-8760-4D90-A2B6-FFF09C117F5D.3.facemesh")
                .setPackageId(params.getStringValue())
                .setName(context.getResources().getString(R.string.nose_long))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Face Mesh Nose Length Degree", 0.0d))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_long_nose)
                .setShapeType(NveShapeTypeEnum.NOSE_LENGTH)
                .setFxName("Face Mesh Nose Length Degree")
        );
        // Mouth-size entry. Fallback is 0.0 and no preset writes the key.
        fxInfo = CompoundFxInfo.create();
        params = new FxParams("Face Mesh Mouth Size Custom Package Id", "A80CC861-A773-4B8F-9CFA-EE63DB23EEC2");
        list.add(fxInfo.addParam(params)
                .setAssetPackagePath("assets:/beauty/shapePackage/A80CC861-A773-4B8F-9CFA-EE63DB23EEC2/A80CC861-A773-4B8F-9CFA-EE63DB23EEC2.3.facemesh")
                .setPackageId(params.getStringValue())
                .setName(context.getResources().getString(R.string.intensity_mouth))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Face Mesh Mouth Size Degree", 0.0d))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_mouth)
                .setShapeType(NveShapeTypeEnum.MOUTH_SIZE)
                .setFxName("Face Mesh Mouth Size Degree")
        );
        // Mouth-corner lift entry, the last one tagged with setShapeType. Fallback is 0.1.
        fxInfo = CompoundFxInfo.create();
        params = new FxParams("Face Mesh Mouth Corner Lift Custom Package Id", "CD69D158-9023-4042-AEAD-F8E9602FADE9");
        list.add(fxInfo.addParam(params)
                .setAssetPackagePath("assets:/beauty/shapePackage/CD69D158-9023-4042-AEAD-F8E9602FADE9/CD69D158-9023-4042-AEAD-F8E9602FADE9.3.facemesh")
                .setPackageId(params.getStringValue())
                .setName(context.getResources().getString(R.string.mouse_corner))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Face Mesh Mouth Corner Lift Degree", 0.1d))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_mouth_corner)
                .setShapeType(NveShapeTypeEnum.MOUTH_CORNER)
                .setFxName("Face Mesh Mouth Corner Lift Degree")
        );
        // From here on, every entry also calls setType("shape") and is tagged with
        // NveMicroShapeTypeEnum. Head size uses a .warp package, as the forehead entry does.
        fxInfo = CompoundFxInfo.create();
        params = new FxParams("Warp Head Size Custom Package Id", "316E3641-98BA-4E07-958E-9ED7D7F75E97");
        list.add(fxInfo.addParam(params).setType("shape")
                .setAssetPackagePath("assets:/beauty/shapePackage/316E3641-98BA-4E07-958E-9ED7D7F75E97/316E3641-98BA-4E07-958E-9ED7D7F75E97.2.warp")
                .setPackageId(params.getStringValue())
                .setName(context.getResources().getString(R.string.head_size))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Head Size Warp Degree", 0.0d))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_shape_head_width)
                .setMicroShapeType(NveMicroShapeTypeEnum.HEAD_SIZE)
                .setFxName("Head Size Warp Degree")
        );
        // Cheekbone-width entry, tagged with CHEEKBONE_WIDTH. Its fallback of 0.2 is written
        // without a suffix but is still a double literal.
        fxInfo = CompoundFxInfo.create();
        params = new FxParams("Face Mesh Malar Width Custom Package Id", "C1C83B8B-8086-49AC-8462-209E429C9B7A");
        list.add(fxInfo.addParam(params).setType("shape")
                .setAssetPackagePath("assets:/beauty/shapePackage/C1C83B8B-8086-49AC-8462-209E429C9B7A/C1C83B8B-8086-49AC-8462-209E429C9B7A.3.facemesh")
                .setPackageId(params.getStringValue())
                .setName(context.getResources().getString(R.string.malar_size))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Face Mesh Malar Width Degree", 0.2))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_shape_malar)
                .setMicroShapeType(NveMicroShapeTypeEnum.CHEEKBONE_WIDTH)
                .setFxName("Face Mesh Malar Width Degree")
        );
        // Jaw-width entry, tagged with JAW_WIDTH. Fallback is 0.1.
        fxInfo = CompoundFxInfo.create();
        params = new FxParams("Face Mesh Jaw Width Custom Package Id", "E903C455-8E23-4539-9195-816009AFE06A");
        list.add(fxInfo.addParam(params).setType("shape")
                .setAssetPackagePath("assets:/beauty/shapePackage/E903C455-8E23-4539-9195-816009AFE06A/E903C455-8E23-4539-9195-816009AFE06A.3.facemesh")
                .setPackageId(params.getStringValue())
                .setName(context.getResources().getString(R.string.jaw_size))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Face Mesh Jaw Width Degree", 0.1))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_shape_jaw_width)
                .setMicroShapeType(NveMicroShapeTypeEnum.JAW_WIDTH)
                .setFxName("Face Mesh Jaw Width Degree")
        );
        // Temple-width entry, tagged with TEMPLE_WIDTH. Fallback is 0.0.
        fxInfo = CompoundFxInfo.create();
        params = new FxParams("Face Mesh Temple Width Custom Package Id", "E4790833-BB9D-4EFC-86DF-D943BDC48FA4");
        list.add(fxInfo.addParam(params).setType("shape")
                .setAssetPackagePath("assets:/beauty/shapePackage/E4790833-BB9D-4EFC-86DF-D943BDC48FA4/E4790833-BB9D-4EFC-86DF-D943BDC48FA4.3.facemesh")
                .setPackageId(params.getStringValue())
                .setName(context.getResources().getString(R.string.temple_width))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Face Mesh Temple Width Degree", 0.0D))
                .resetFx()
                .setResourceId(R.mipmap.icon_beauty_shape_temple_width)
                .setMicroShapeType(NveMicroShapeTypeEnum.TEMPLE_WIDTH)
                .setFxName("Face Mesh Temple Width Degree")
        );
        // Eye-angle entry. It uses a .4.facemesh package and the EYE_ANGLE_DEGREE micro-shape tag,
        // separate from the eye-corner stretch entry. Fallback is 0.0.
        fxInfo = CompoundFxInfo.create();
        params = new FxParams("Face Mesh Eye Angle Custom Package Id", "54B2B9B4-5A7A-484C-B602-39A4730115A0");
        list.add(fxInfo.addParam(params).setType("shape")
                .setAssetPackagePath("assets:/beauty/shapePackage/54B2B9B4-5A7A-484C-B602-39A4730115A0/54B2B9B4-5A7A-484C-B602-39A4730115A0.4.facemesh")
                .setPackageId(params.getStringValue())
                .setName(context.getResources().getString(R.string.eye_angel))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Face Mesh Eye Angle Degree", 0.0D))
                .resetFx()
                .setResourceId(R.mipmap.icon_eye_angel)
                .setMicroShapeType(NveMicroShapeTypeEnum.EYE_ANGLE_DEGREE)
                .setFxName("Face Mesh Eye Angle Degree")
        );
        // Eye-distance entry, tagged with EYE_DISTANCE. It also uses a .4.facemesh package.
        // Fallback is 0.0.
        fxInfo = CompoundFxInfo.create();
        params = new FxParams("Face Mesh Eye Distance Custom Package Id", "80329F14-8BDB-48D1-B30B-89A33438C481");
        list.add(fxInfo.addParam(params).setType("shape")
                .setAssetPackagePath("assets:/beauty/shapePackage/80329F14-8BDB-48D1-B30B-89A33438C481/80329F14-8BDB-48D1-B30B-89A33438C481.4.facemesh")
                .setPackageId(params.getStringValue())
                .setName(context.getResources().getString(R.string.eye_distance))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Face Mesh Eye Distance Degree", 0.0D))
                .resetFx()
                .setResourceId(R.mipmap.icon_eye_distance)
                .setMicroShapeType(NveMicroShapeTypeEnum.EYE_DISTANCE)
                .setFxName("Face Mesh Eye Distance Degree")
        );
        // Philtrum-length entry, tagged with PHILTRUM. Fallback is 0.0.
        fxInfo = CompoundFxInfo.create();
        params = new FxParams("Face Mesh Philtrum Length Custom Package Id", "37552044-E743-4A60-AC6E-7AADBA1E5B3B");
        list.add(fxInfo.addParam(params).setType("shape")
                .setAssetPackagePath("assets:/beauty/shapePackage/37552044-E743-4A60-AC6E-7AADBA1E5B3B/37552044-E743-4A60-AC6E-7AADBA1E5B3B.3.facemesh")
                .setPackageId(params.getStringValue())
                .setName(context.getResources().getString(R.string.philtrum_length))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Face Mesh Philtrum Length Degree", 0.0D))
                .resetFx()
                .setResourceId(R.mipmap.icon_philtrum)
                .setMicroShapeType(NveMicroShapeTypeEnum.PHILTRUM)
                .setFxName("Face Mesh Philtrum Length Degree")
        );
        // Nose-bridge width entry, tagged with NOSE_BRIDGE_WIDTH. Its fallback of 0.3 is the one
        // nonzero default among the micro-shape entries apart from cheekbone and jaw, and no
        // preset writes the key.
        fxInfo = CompoundFxInfo.create();
        params = new FxParams("Face Mesh Nose Bridge Width Custom Package Id", "23A40970-CE6F-4684-AF57-F78A0CBB53D1");
        list.add(fxInfo.addParam(params).setType("shape")
                .setAssetPackagePath("assets:/beauty/shapePackage/23A40970-CE6F-4684-AF57-F78A0CBB53D1/23A40970-CE6F-4684-AF57-F78A0CBB53D1.3.facemesh")
                .setPackageId(params.getStringValue())
                .setName(context.getResources().getString(R.string.nose_bridge))
                .setDefaultStrength(BeautySPUtils.getInstance()
                        .getDouble("Face Mesh Nose Bridge Width Degree", 0.3D))
                .resetFx()
                .setResourceId(R.mipmap.icon_nose_distance)
                .setMicroShapeType(NveMicroShapeTypeEnum.NOSE_BRIDGE_WIDTH)
                .setFxName("Face Mesh Nose Bridge Width Degree")
        );
        // The order of the add calls above is the list order the caller receives.
        return list;
    }
}
