/*
 * A bottom panel for live video lets the user pick a beauty style, skin effects, face-shape
 * effects and a colour filter, and pushes each choice into the shared NveEffectKit. Item clicks in
 * four horizontal lists pick the entry that a seek bar then edits. Seek-bar changes update the
 * item's strength, the matching NveBeauty, NveShape, NveMicroShape or NveFilter controller, and a
 * saved value in BeautySPUtils. initBeauty rebuilds the lists from the saved style, registers the
 * controllers, reapplies every non-zero strength and then calls initData to restore the saved
 * filter. The switch turns all controllers and the filter on or off together.
 */
package com.renverix.video.ui.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.tabs.TabLayout;
import com.meishe.nveffectkit.NveEffectKit;
import com.meishe.nveffectkit.beauty.NveBeauty;
import com.meishe.nveffectkit.beauty.NveBeautyBlurTypeEnum;
import com.meishe.nveffectkit.beauty.NveBeautyWhiteningTypeEnum;
import com.meishe.nveffectkit.filter.NveFilter;
import com.meishe.nveffectkit.microShape.NveMicroShape;
import com.meishe.nveffectkit.microShape.NveMicroShapeData;
import com.meishe.nveffectkit.microShape.NveMicroShapeTypeEnum;
import com.meishe.nveffectkit.shape.NveShape;
import com.meishe.nveffectkit.shape.NveShapeData;
import com.meishe.nveffectkit.utils.FileUtils;
import com.meishe.nveffectkit.utils.NveAssetPackageManagerUtil;
import com.renverix.video.R;
import com.renverix.video.ui.live.data.NvAssetManager;
import com.renverix.video.ui.ms.adapter.BeautyControlAdapter;
import com.renverix.video.ui.ms.adapter.FilterControlAdapter;
import com.renverix.video.ui.ms.adapter.StyleControlAdapter;
import com.renverix.video.ui.ms.bean.BeautyStyleBean;
import com.renverix.video.ui.ms.bean.FilterBean;
import com.renverix.video.ui.ms.bean.IFxInfo;
import com.renverix.video.ui.ms.dialog.BaseDialogFragment;
import com.renverix.video.ui.ms.dialog.ConfirmDialogFragment;
import com.renverix.video.ui.ms.seekbar.DiscreteSeekBar;
import com.renverix.video.ui.ms.utils.BeautyDataManager;
import com.renverix.video.ui.ms.utils.BeautySPUtils;
import com.renverix.video.utils.MyLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Inflates its own layout in every constructor, so it can be placed in XML or created in code;
 * showBeauty then chooses which of the four panels is visible.
 */
public class LiveBeautyControlView extends FrameLayout {

    /**
     * The order of these tab titles fixes the positions the tab listener switches on: 0 shows the
     * style panel, 1 skin, 2 shape and 3 filter.
     */
    private static final String[] beautiful_titles = new String[]{"风格", "美肤", "美型", "滤镜"};
    private LinearLayout llShape, llShapeReset, llSkin, llSkinReset, llFilter, llStyle;
    private SwitchCompat switchCompat;
    private RecyclerView skinRecyclerView, filterRecyclerView, styleRecyclerView, shapeRecyclerView;
    private BeautyControlAdapter skinControlAdapter, shapeControlAdapter;
    private FilterControlAdapter filterControlAdapter;
    private StyleControlAdapter styleControlAdapter;
    /**
     * These lists start empty and are replaced by BeautyDataManager results; initBeauty reloads
     * them again after a style is applied, so the adapters only show the data passed in later
     * through setNewData.
     */
    private List<FilterBean> filterList = new ArrayList<>();
    private List<IFxInfo> skinList = new ArrayList<>();
    private List<IFxInfo> shapeList = new ArrayList<>();
    private List<BeautyStyleBean> styleList = new ArrayList<>();

    private TabLayout tabLayoutBeautiful;
    private DiscreteSeekBar skinDiscreteSeekBar, filterDiscreteSeekBar, shapeDiscreteSeekBar;
    /**
     * Stays null until initData finds a saved filter past position 0 or addCaptureFx runs; the
     * filter seek bar calls setFilterIntensity on it directly.
     */
    private NveFilter mNvFilter;
    private NveBeauty mBeautyController;
    private NveShape mShapeController;
    private NveMicroShape mMicroShapeController;
    private final Context mContext;
    /**
     * Holds the last type passed to showBeauty; starting empty means the first call always shows a
     * panel.
     */
    private String beautyType = "";


    public LiveBeautyControlView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public LiveBeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public LiveBeautyControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Called from every constructor. The controllers and microShapeList must be ready before
     * bindListener's callbacks can fire, initView must find the views before initAdapter attaches
     * adapters to them, and bindListener needs the adapters to exist.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_live_control, this);

        mBeautyController = new NveBeauty();
        mMicroShapeController = new NveMicroShape();
        mShapeController = new NveShape();
        // Skin items whose effect name is in this list are routed through setDegreeByType by the
        // skin seek bar instead of setBeautyStrengthByName.
        microShapeList.add("Advanced Beauty Brighten Eyes Intensity");
        microShapeList.add("Advanced Beauty Whiten Teeth Intensity");
        microShapeList.add("Advanced Beauty Remove Dark Circles Intensity");
        microShapeList.add("Advanced Beauty Remove Nasolabial Folds Intensity");
        initView();
        initAdapter();
        bindListener();
    }

    private void initView() {
        tabLayoutBeautiful = findViewById(R.id.tab_beautiful);
        tabLayoutBeautiful.setTabRippleColorResource(R.color.transparent);
        for (int i = 0; i < beautiful_titles.length; i++) {//按大项分类
            tabLayoutBeautiful.addTab(tabLayoutBeautiful.newTab().setText(beautiful_titles[i]));
        }
        // The listener is added after the tabs, so selecting the first tab automatically does not
        // call it while llShape and the other panels are still null; it is looked up below, before
        // any user tap.
        tabLayoutBeautiful.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Hides all four panels first so that exactly one is left visible for positions 0
                // to 3.
                llShape.setVisibility(GONE);
                llSkin.setVisibility(GONE);
                llFilter.setVisibility(GONE);
                llStyle.setVisibility(GONE);
                switch (tabLayoutBeautiful.getSelectedTabPosition()) {
                    case 3:
                        llFilter.setVisibility(VISIBLE);
                        break;
                    case 2:
                        llShape.setVisibility(VISIBLE);
                        break;
                    case 1:
                        llSkin.setVisibility(VISIBLE);
                        break;
                    case 0:
                        llStyle.setVisibility(VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        switchCompat = findViewById(R.id.switch_compat);
        llSkin = findViewById(R.id.ll_skin);
        llSkinReset = findViewById(R.id.ll_skin_reset);
        skinRecyclerView = findViewById(R.id.skin_recycler_view);
        skinDiscreteSeekBar = findViewById(R.id.skin_seek_bar);

        llShape = findViewById(R.id.ll_shape);
        llShapeReset = findViewById(R.id.ll_shape_reset);
        shapeRecyclerView = findViewById(R.id.shape_recycler_view);
        shapeDiscreteSeekBar = findViewById(R.id.shape_seek_bar);

        llFilter = findViewById(R.id.ll_filter);
        filterRecyclerView = findViewById(R.id.filter_recycler_view);
        filterDiscreteSeekBar = findViewById(R.id.filter_seek_bar);
        // The filter bar covers 0 to 100, and that value is divided by 100 to get the filter
        // intensity.
        filterDiscreteSeekBar.setMax(100);

        llStyle = findViewById(R.id.ll_style);
        styleRecyclerView = findViewById(R.id.style_recycler_view);
    }

    private void initAdapter() {
        initShapeAdapter();
        initSkinAdapter();
        initFilterAdapter();
        initStyleAdapter();
    }

    private void initShapeAdapter() {
        shapeControlAdapter = new BeautyControlAdapter();
        shapeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(shapeRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        shapeRecyclerView.setAdapter(shapeControlAdapter);
        // The list is only stored here; initBeauty hands it to the adapter with setNewData.
        shapeList = BeautyDataManager.getBeautyShapeList(mContext);
        // Shape strengths can be negative, so the bar covers -100 to 100, which maps to -1.0 to
        // 1.0.
        shapeDiscreteSeekBar.setMin(-100);
        shapeDiscreteSeekBar.setMax(100);
    }

    private void initSkinAdapter() {

        skinControlAdapter = new BeautyControlAdapter();
        skinRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(skinRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        skinRecyclerView.setAdapter(skinControlAdapter);
        skinList = BeautyDataManager.getBeautyList(mContext);
        //美颜精细化调整
        skinDiscreteSeekBar.setMin(0);
        skinDiscreteSeekBar.setMax(100);
    }

    private void initFilterAdapter() {
        filterControlAdapter = new FilterControlAdapter();
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(filterRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        filterRecyclerView.setAdapter(filterControlAdapter);
        // As with the skin and shape lists, the filter items reach the adapter only when
        // initBeauty calls setNewData.
        filterList = BeautyDataManager.getFilterList();
    }
    private void initStyleAdapter() {
        styleControlAdapter = new StyleControlAdapter();
        styleRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(styleRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        styleRecyclerView.setAdapter(styleControlAdapter);
        styleList = BeautyDataManager.getStylesList();
        // Unlike the other three lists, styles are shown at once, because initBeauty looks them up
        // by key to restore the selection.
        styleControlAdapter.setNewData(styleList);
    }
    /**
     * Acts only if the requested type differs from the last one or the view is hidden, so a
     * repeated call while visible does nothing. The type must not be null. An unknown type still
     * makes the view visible and plays the enter animation, but leaves all four panels hidden.
     */
    public void showBeauty(String type){
        if (!type.equals(beautyType) || getVisibility() == View.GONE) {
            setVisibility(View.VISIBLE);
            llShape.setVisibility(GONE);
            llSkin.setVisibility(GONE);
            llFilter.setVisibility(GONE);
            llStyle.setVisibility(GONE);
            beautyType = type;
            switch (type){
                case "filter":
                    llFilter.setVisibility(VISIBLE);
                    break;
                case "shape":
                    llShape.setVisibility(VISIBLE);
                    break;
                case "skin":
                    llSkin.setVisibility(VISIBLE);
                    break;
                case "style":
                    llStyle.setVisibility(VISIBLE);
                    break;
                default:
                    break;
            }
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_enter);
            startAnimation(animation);
        }
    }
    private void bindListener() {
        // Turning the switch on first runs its listener, which re-adds the selected filter and
        // enables the controllers. A new style then removes that filter, saves the style key and
        // reruns initBeauty, which reloads all lists for that style and restores the filter from
        // the saved id.
        styleControlAdapter.setOnItemClickListener((adapter, view, position)->{
            if (!switchCompat.isChecked()) {
                switchCompat.setChecked(true);
            }
            if (styleControlAdapter.getSelectIndex()!= position){
                BeautyStyleBean btyStyleItem = (BeautyStyleBean) adapter.getItem(position);
                if (btyStyleItem != null){
                    removeCaptureFx();
                    BeautySPUtils.getInstance().put("style_name", btyStyleItem.getKey());
                    initBeauty();
                }
            }
        });
        //滤镜
        filterControlAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (filterControlAdapter.getSelectIndex() != position) {
                FilterBean filterItem = (FilterBean) adapter.getItem(position);
                if (filterItem != null) {
                    resetStyle();
                    filterControlAdapter.setSelectIndex(position);
                    filterControlAdapter.notifyDataSetChanged();
                    removeCaptureFx();
                    BeautySPUtils.getInstance().put("filter_id", filterItem.getId());
                    if (position > 0) {
                        filterDiscreteSeekBar.setVisibility(VISIBLE);
                        // The stored intensity is a 0 to 1 fraction; for example, 0.8 puts the bar
                        // at 80.
                        filterDiscreteSeekBar.setProgress(Math.round(filterItem.getProgressValue() * 100));
                        if (!switchCompat.isChecked()) {
                            switchCompat.setChecked(true);
                        } else {
                            addCaptureFx(filterItem);
                        }
                    } else {
                        filterDiscreteSeekBar.setVisibility(INVISIBLE);
                    }
                }
            } else {
                // Tapping the filter that is already selected only makes sure effects are switched
                // on.
                if (!switchCompat.isChecked()) {
                    switchCompat.setChecked(true);
                }
            }
        });
        filterDiscreteSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnSimpleProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                // Ignores changes made in code, such as setProgress from a click or from initData,
                // so restoring a value does not write it back or clear the style.
                if (!fromUser) {
                    return;
                }
                if (!switchCompat.isChecked()) {
                    switchCompat.setChecked(true);
                }
                resetStyle();
                // For example, progress 65 gives intensity 0.65, saved under the filter's id so it
                // can be restored per filter.
                float filterProgress = progress / 100f;
                mNvFilter.setFilterIntensity(filterProgress);
                FilterBean filterItem = (FilterBean) filterControlAdapter.getItem(filterControlAdapter.getSelectIndex());
                if (filterItem != null) {
                    BeautySPUtils.getInstance().put(filterItem.getId(), filterProgress);
                }
            }
        });
        //美肤重置
        llSkinReset.setOnClickListener(v -> showDialog(mContext.getString(R.string.dialog_reset_avatar_model), () -> {
            for (IFxInfo mFxInfo: skinList) {
                BeautySPUtils.getInstance().remove(mFxInfo.getFxName());
            }
            skinList = BeautyDataManager.getBeautyList(mContext);
            List<IFxInfo> skinStrengthList = new ArrayList<>();
            for (IFxInfo strengthBean : skinList) {
                if (strengthBean != null) {
                    skinStrengthList.add(strengthBean);
                }
            }
            resetFxList(skinStrengthList);
            skinControlAdapter.setNewData(skinList);
            double strength = skinList.get(skinControlAdapter.getSelectIndex()).getStrength();
            skinDiscreteSeekBar.setProgress((int) (strength * 100));
            resetStyle();
            if (!switchCompat.isChecked()) {
                switchCompat.setChecked(true);
            }
        }));

        // Same reset flow as for skin, using the shape list, the shape adapter and the -100 to 100
        // shape bar.
        llShapeReset.setOnClickListener(v ->
                showDialog(mContext.getString(R.string.dialog_reset_avatar_model), () -> {
            for (IFxInfo iFxInfo : shapeList) {
                BeautySPUtils.getInstance().remove(iFxInfo.getFxName());
            }
            shapeList = BeautyDataManager.getBeautyShapeList(mContext);
            List<IFxInfo> shapeStrengthList = new ArrayList<>();
            for (IFxInfo fxInfo : shapeList) {
                if (fxInfo != null) {
                    shapeStrengthList.add(fxInfo);
                }
            }
            resetFxList(shapeStrengthList);
            shapeControlAdapter.setNewData(shapeList);
            double strength = shapeList.get(shapeControlAdapter.getSelectIndex()).getStrength();
            shapeDiscreteSeekBar.setProgress((int) (strength * 100));
            resetStyle();
            if (!switchCompat.isChecked()) {
                switchCompat.setChecked(true);
            }
        }));

        //美颜切换
        skinControlAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (skinControlAdapter.getSelectIndex() != position) {
                IFxInfo beautyItem = (IFxInfo) adapter.getItem(position);
                if (beautyItem != null) {
                    skinDiscreteSeekBar.setProgress((int) Math.round(beautyItem.getStrength() * 100));
                    skinControlAdapter.setSelectIndex(position);
                    skinControlAdapter.notifyDataSetChanged();
                }
            }
        });
        // Unlike a skin item, choosing a shape item also installs its asset package and applies
        // its current strength at once. A shape type takes precedence over a micro-shape type.
        shapeControlAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (shapeControlAdapter.getSelectIndex() != position) {
                IFxInfo beautyItem = (IFxInfo) adapter.getItem(position);
                if (beautyItem != null) {
                    //整形progress显示
                    shapeDiscreteSeekBar.setProgress((int) Math.round(beautyItem.getStrength() * 100));
                    shapeControlAdapter.setSelectIndex(position);
                    shapeControlAdapter.notifyDataSetChanged();
                }
                checkIsPackageInstall(beautyItem.getAssetPackagePath());
                if (beautyItem.getShapeType() != null) {
                    mShapeController.setShapeData(beautyItem.getShapeType(), new NveShapeData((float) beautyItem.getStrength(), beautyItem.getPackageId()));
                } else if (beautyItem.getMicroShapeType() != null) {
                    mMicroShapeController.setMicroShapeData(beautyItem.getMicroShapeType(), new NveMicroShapeData((float) beautyItem.getStrength(), beautyItem.getPackageId()));
                }
            }
        });

        skinDiscreteSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnSimpleProgressChangeListener() {

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                // The selected item is read before the fromUser check, and a null item means there
                // is nothing to update.
                IFxInfo beautyItem = (IFxInfo) skinControlAdapter.getItem(skinControlAdapter.getSelectIndex());
                if (!fromUser || beautyItem == null) {
                    return;
                }
                // For example, progress 35 sets strength 0.35 on the item itself, so the adapter,
                // a later reset and BeautySPUtils all see the same value.
                beautyItem.setStrength(1.0 * progress / 100);
                if (microShapeList.contains(beautyItem.getFxName())) {
                    setDegreeByType(beautyItem);
                } else {
                    setBeautyStrengthByName(beautyItem.getFxName(), (float) beautyItem.getStrength());
                }
                if (!switchCompat.isChecked()) {
                    switchCompat.setChecked(true);
                }
                resetStyle();
                BeautySPUtils.getInstance().put(beautyItem.getFxName(), beautyItem.getStrength());
            }
        });

        shapeDiscreteSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnSimpleProgressChangeListener() {

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                // Same flow as the skin bar, but every shape item goes through setDegreeByType.
                // For example, progress -40 gives strength -0.4.
                IFxInfo beautyItem = (IFxInfo) shapeControlAdapter.getItem(shapeControlAdapter.getSelectIndex());
                if (!fromUser || beautyItem == null) {
                    return;
                }
                beautyItem.setStrength(1.0 * progress / 100);
                setDegreeByType(beautyItem);
                if (!switchCompat.isChecked()) {
                    switchCompat.setChecked(true);
                }
                resetStyle();
                BeautySPUtils.getInstance().put(beautyItem.getFxName(), beautyItem.getStrength());
            }
        });

        // Switching on re-adds the filter for whichever item is selected, then enables all three
        // controllers; switching off removes the current filter and disables them. Other listeners
        // call setChecked(true) and rely on this callback.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                FilterBean filterItem = (FilterBean) filterControlAdapter.getItem(filterControlAdapter.getSelectIndex());
                if (filterItem != null) {
                    addCaptureFx(filterItem);
                }
            } else {
                removeCaptureFx();
            }
            mBeautyController.setEnable(isChecked);
            mMicroShapeController.setEnable(isChecked);
            mShapeController.setEnable(isChecked);
        });
    }

    /**
     * Must run after the filter list has been loaded. It installs every filter package, selects
     * the saved filter id in the list and adds an NveFilter only when the match is past position
     * 0. If no entry matches, the selection stays at 0.
     */
    public void initData() {
        NvAssetManager.init(mContext);
        NvAssetManager instance = NvAssetManager.getInstance();
        for (int i = 0, size = filterList.size(); i < size; i++) {
            instance.installAssetPackage(filterList.get(i).getEffectPath(), filterList.get(i).getLicPath(), 2, true);
        }
        // When nothing is saved yet, the default id is both stored and used, so later reads of
        // filter_id find the same value.
        String mCaptureThemeFxId = BeautySPUtils.getInstance().getString("filter_id", "");
        if (TextUtils.isEmpty(mCaptureThemeFxId)) {
            BeautySPUtils.getInstance().put("filter_id", "CF2D1C45-4ACE-4523-9123-7B2A22682D15");
            mCaptureThemeFxId = "CF2D1C45-4ACE-4523-9123-7B2A22682D15";
        }
        filterControlAdapter.setSelectIndex(0);
        for (int i = 0; i < filterList.size(); i++) {
            FilterBean filterBean = filterList.get(i);
            if (mCaptureThemeFxId.equals(filterBean.getId())) {
                filterControlAdapter.setSelectIndex(i);
                filterRecyclerView.scrollToPosition(i);
                if (i > 0) {
                    filterDiscreteSeekBar.setVisibility(VISIBLE);
                    filterDiscreteSeekBar.setProgress(Math.round(filterBean.getProgressValue() * 100));
                    mNvFilter = new NveFilter(mCaptureThemeFxId);
                    NveEffectKit.getInstance().addFilter(mNvFilter);
                    mNvFilter.setFilterIntensity(filterBean.getProgressValue());
                } else {
                    filterDiscreteSeekBar.setVisibility(INVISIBLE);
                }
            }
        }
        filterControlAdapter.notifyDataSetChanged();

        //美颜 获取当前磨皮 美型的精细化信息并展示
        double strength;
        // Shows the strength of the selected skin item; for example, 0.5 becomes 50. The size
        // check skips an empty list, which would otherwise throw on get.
        if (skinList.size() > 0) {
            strength = skinList.get(skinControlAdapter.getSelectIndex()).getStrength();
            skinDiscreteSeekBar.setProgress((int) Math.round(strength * 100));
        }
        if (shapeList.size() > 0) {
            // Math.round avoids falling one step short: 0.29 * 100 is 28.999… as a double, which a
            // plain cast would turn into 28, but rounding gives 29.
            strength =   Math.round(shapeList.get(shapeControlAdapter.getSelectIndex()).getStrength()* 100);
            shapeDiscreteSeekBar.setProgress((int) strength);
        }
    }

    /**
     * A saved style name makes BeautyDataManager switch to that style before all three lists are
     * reloaded and the style row is selected. It then feeds the lists to the adapters, configures
     * and registers the three controllers with NveEffectKit, pushes every non-zero skin and shape
     * strength, and finally restores the filter through initData.
     */
    public void initBeauty() {
        String styleName = BeautySPUtils.getInstance().getString("style_name", "");
        if (!TextUtils.isEmpty(styleName)) {
            BeautyDataManager.setStyleBeauty(styleName);
            filterList = BeautyDataManager.getFilterList();
            skinList = BeautyDataManager.getBeautyList(mContext);
            shapeList = BeautyDataManager.getBeautyShapeList(mContext);

            for (int i = 0; i < styleList.size(); i++) {
                if (styleList.get(i).getKey().equals(styleName)) {
                    styleRecyclerView.scrollToPosition(i);
                    styleControlAdapter.setSelectIndex(i);
                    styleControlAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        filterControlAdapter.setNewData(filterList);
        skinControlAdapter.setNewData(skinList);
        shapeControlAdapter.setNewData(shapeList);
        // Skin and shape entries are gathered into one list, because resetFxList chooses the right
        // controller for each entry from its shape and micro-shape types.
        List<IFxInfo> skinStrengthList = new ArrayList<>();
        for (IFxInfo strengthBean : skinList) {
            if (strengthBean != null && strengthBean.getStrength() != 0) {
                skinStrengthList.add(strengthBean);
            }
        }
        for (IFxInfo fxInfo : shapeList) {
            if (fxInfo != null && fxInfo.getStrength() != 0) {
                skinStrengthList.add(fxInfo);
            }
        }
        mBeautyController.setEnable(true);
        mBeautyController.setWhiteningType(NveBeautyWhiteningTypeEnum.WhiteningA);
        mBeautyController.setBlurType(NveBeautyBlurTypeEnum.AdvancedBuffingSkin1);
        mBeautyController.setMatteFillRadius(44.44f);
        // The controllers are registered with NveEffectKit before resetFxList writes strengths
        // into them.
        NveEffectKit.getInstance().setBeauty(mBeautyController);
        mMicroShapeController.setEnable(true);
        NveEffectKit.getInstance().setShape(mShapeController);
        mShapeController.setEnable(true);
        NveEffectKit.getInstance().setMicroShape(mMicroShapeController);
        resetFxList(skinStrengthList);
        initData();
    }

    /**
     * A null list is ignored, but its elements must not be null; both callers filter nulls out.
     * Entries with neither a shape nor a micro-shape type are treated as plain beauty effects and
     * applied by name.
     */
    private void resetFxList(List<IFxInfo> fxInfoList) {
        if (fxInfoList == null) {
            return;
        }
        for (IFxInfo fxInfo : fxInfoList) {
            if (fxInfo.getShapeType() == null && fxInfo.getMicroShapeType() == null) {
                setBeautyStrengthByName(fxInfo.getFxName(), (float) fxInfo.getStrength());
            } else {
                setDegreeByType(fxInfo);
            }
        }
    }

    /**
     * Installs the item's asset package before applying it, then sets both the shape data and the
     * degree with the same strength. An item with neither type only triggers the install.
     */
    private void setDegreeByType(IFxInfo fxInfo) {
        checkIsPackageInstall(fxInfo.getAssetPackagePath());
        if (fxInfo.getShapeType() != null) {
            MyLogUtil.d(fxInfo.getShapeType() + "mShapeController:" + fxInfo.getStrength());
            mShapeController.setShapeData(fxInfo.getShapeType(), new NveShapeData((float) fxInfo.getStrength(), fxInfo.getPackageId()));
            mShapeController.setDegreeByType(fxInfo.getShapeType(), (float) fxInfo.getStrength());
        } else if (fxInfo.getMicroShapeType() != null) {
            MyLogUtil.d(fxInfo.getName() + "mMicroShapeController:" + fxInfo.getStrength());
            mMicroShapeController.setMicroShapeData(fxInfo.getMicroShapeType(), new NveMicroShapeData((float) fxInfo.getStrength(), fxInfo.getPackageId()));
            mMicroShapeController.setDegreeByType(fxInfo.getMicroShapeType(), (float) fxInfo.getStrength());
        }
    }

    /**
     * Names not listed here are ignored, as is an empty name. The four micro-shape names are
     * applied with an empty package id, unlike setDegreeByType, which passes the item's own
     * package id.
     */
    private void setBeautyStrengthByName(String fxName, float strength) {
        if (TextUtils.isEmpty(fxName)) {
            return;
        }
        MyLogUtil.d(fxName + "美颜:" + strength);
        switch (fxName) {
            case "Advanced Beauty Matte Intensity":
                mBeautyController.setMatteIntensity(strength);
                break;
            case "Advanced Beauty Intensity":
                mBeautyController.setBlurIntensity(strength);
                break;
            case "Beauty Whitening":
                mBeautyController.setWhiteningIntensity(strength);
                break;
            case "Beauty Reddening":
                mBeautyController.setReddeningIntensity(strength);
                break;
            case "Advanced Beauty Brighten Eyes Intensity":
                mMicroShapeController.setMicroShapeData(NveMicroShapeTypeEnum.BRIGHTEN_EYES, new NveMicroShapeData(strength, ""));
                break;
            case "Advanced Beauty Whiten Teeth Intensity":
                mMicroShapeController.setMicroShapeData(NveMicroShapeTypeEnum.WHITEN_TEETH, new NveMicroShapeData(strength, ""));
                break;
            case "Advanced Beauty Remove Dark Circles Intensity":
                mMicroShapeController.setMicroShapeData(NveMicroShapeTypeEnum.DARK_CIRCLES, new NveMicroShapeData(strength, ""));
                break;
            case "Advanced Beauty Remove Nasolabial Folds Intensity":
                mMicroShapeController.setMicroShapeData(NveMicroShapeTypeEnum.NASOLABIAL_FOLDS, new NveMicroShapeData(strength, ""));
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the mNvFilter reference each time. removeCaptureFx can only reach the filter
     * referenced last, which is why the filter click listener removes before it adds.
     */
    private void addCaptureFx(FilterBean filterBean) {
        String mCaptureThemeFxId = filterBean.getId();
        mNvFilter = new NveFilter(mCaptureThemeFxId);
        NveEffectKit.getInstance().addFilter(mNvFilter);
        mNvFilter.setFilterIntensity(filterBean.getProgressValue());
    }

    /**
     * Does nothing before any filter has been created.
     */
    private void removeCaptureFx() {
        if (mNvFilter != null) {
            NveEffectKit.getInstance().removeFilter(mNvFilter);
        }
    }

    /**
     * Any manual change to a filter, skin or shape clears the saved style and sets the style
     * select index to -1, so no style row stays highlighted.
     */
    private void resetStyle() {
        BeautySPUtils.getInstance().put("style_name", "");
        styleControlAdapter.setSelectIndex(-1);
        styleControlAdapter.notifyDataSetChanged();
    }

    /**
     * The context must be a FragmentActivity, or the cast throws ClassCastException. The runnable
     * runs only when the user confirms; cancelling changes nothing.
     */
    protected void showDialog(String text, Runnable runnable) {
        ConfirmDialogFragment.newInstance(mContext, text, new BaseDialogFragment.OnClickListener() {
            @Override
            public void onConfirm() {
                runnable.run();
            }

            @Override
            public void onCancel() {
            }
        }).show(((FragmentActivity) mContext).getSupportFragmentManager(), "ConfirmDialogFragmentReset");
    }
    /**
     * Although declared here, this field is initialised before any constructor body runs, so init
     * can already add names to it.
     */
    private List<String> microShapeList = new ArrayList<>();
    /**
     * Null or empty paths are skipped. Otherwise the file extension picks the package type, and
     * the package is installed with an empty license string.
     */
    private void checkIsPackageInstall(String assetPackagePath) {
        if (assetPackagePath == null || TextUtils.isEmpty(assetPackagePath)) {
            return;
        }
        String fxPackageName = FileUtils.getFileExtension(assetPackagePath);
        int packageType = getPackageType(fxPackageName);
        NveAssetPackageManagerUtil.installFxPackage(assetPackagePath, "", packageType);
    }
    /**
     * Maps a package file extension to the type number passed to the installer; an empty or
     * unrecognised extension gives -1.
     */
    public int getPackageType(String fxPackageName) {
        if (TextUtils.isEmpty(fxPackageName)) {
            return -1;
        }
        switch (fxPackageName) {
            case "facemesh":
                //美颜滤镜 美形
                return 20;
            case "warp":
                //大眼瘦脸
                return 21;
            case "makeup":
                //美颜滤镜 微整形
                return 19;
            case "videofx":
                //美颜 普通滤镜
                return 0;
            default:
                return -1;
        }
    }
}
