/*
 * Provides a panel for tuning live camera beauty effects in four groups (skin, shape, filter and
 * style) and shows one group at a time. List taps and seek bar moves are saved through
 * BeautySPUtils and applied to the shared NvsStreamingContext capture chain. Filters are appended
 * as packaged capture fx, while skin and shape items go through BeautyHelper.applyCaptureBeautyFx.
 * Construction only inflates views, builds adapters and wires listeners; effects are applied once
 * setNvsCaptureVideoFx supplies the AR scene fx and helper, which runs initBeauty and then
 * initData. Picking a style reloads every list, and any manual skin, shape or filter change clears
 * the stored style through resetStyle.
 */
package com.renverix.video.ui.ms.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.meicam.sdk.NvsCaptureVideoFx;
import com.meicam.sdk.NvsStreamingContext;
import com.renverix.video.R;
import com.renverix.video.ui.ms.adapter.BeautyControlAdapter;
import com.renverix.video.ui.ms.adapter.FilterControlAdapter;
import com.renverix.video.ui.ms.adapter.StyleControlAdapter;
import com.renverix.video.ui.ms.bean.BeautyStyleBean;
import com.renverix.video.ui.ms.bean.FilterBean;
import com.renverix.video.ui.ms.bean.IFxInfo;
import com.renverix.video.ui.ms.dialog.BaseDialogFragment;
import com.renverix.video.ui.ms.dialog.ConfirmDialogFragment;
import com.renverix.video.ui.ms.listener.BeautyEnableListener;
import com.renverix.video.ui.ms.seekbar.DiscreteSeekBar;
import com.renverix.video.ui.ms.utils.BeautyDataManager;
import com.renverix.video.ui.ms.utils.BeautyHelper;
import com.renverix.video.ui.ms.utils.BeautySPUtils;
import com.renverix.video.ui.ms.utils.MSUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BeautyControlView extends FrameLayout {
    private final Context mContext;
    private RecyclerView filterRecyclerView;
    private RecyclerView styleRecyclerView;
    private RecyclerView skinRecyclerView;
    private RecyclerView shapeRecyclerView;

    private SwitchCompat switchCompat;
    private LinearLayout llShape;
    private LinearLayout llSkin;
    private LinearLayout llFilter;
    private FilterControlAdapter filterControlAdapter;
    private StyleControlAdapter styleControlAdapter;
    private BeautyControlAdapter shapeControlAdapter;
    private BeautyControlAdapter skinControlAdapter;
    private NvsStreamingContext m_streamingContext;
    private NvsCaptureVideoFx filterFx;
    /**
     * Package id from the previous addCaptureFx call, used to find that filter fx in the capture
     * chain again; it starts as "None".
     */
    private String m_fxName = "None";
    private DiscreteSeekBar skinDiscreteSeekBar;
    private DiscreteSeekBar shapeDiscreteSeekBar;
    private DiscreteSeekBar filterDiscreteSeekBar;
    private List<FilterBean> filterList = new ArrayList<>();
    private List<IFxInfo> skinList = new ArrayList<>();
    private List<IFxInfo> shapeList = new ArrayList<>();
    private List<BeautyStyleBean> styleList = new ArrayList<>();
    private LinearLayout llStyle;
    private BeautyHelper mBeautyHelper;
    /**
     * Group last shown by showBeauty; it starts empty, so the first call always shows a group.
     */
    private String beautyType = "";
    /**
     * Supplied by setNvsCaptureVideoFx; the switch listener writes its boolean beauty flags.
     */
    private NvsCaptureVideoFx mArSceneFaceEffect;
    private BeautyEnableListener beautyEnableListener;
    private LinearLayout llSkinReset;
    private LinearLayout llShapeReset;

    public BeautyControlView(@NonNull Context context) {
        super(context);
        mContext = context;
        init();
    }

    public BeautyControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public BeautyControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }


    /**
     * The order matters: inflate before findViewById, look up views before the adapters configure
     * them, and register listeners last because they attach to the adapters.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_control, this);
        // Reuses the process-wide streaming context if one exists, otherwise creates it from the
        // application context.
        m_streamingContext = NvsStreamingContext.getInstance();
        if (m_streamingContext == null) {
            m_streamingContext = MSUtils.initStreamingContext(mContext.getApplicationContext());
        }
        initView();
        initAdapter();
        bindListener();
    }

    private void initView() {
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
        // Filter intensity is shown as a percentage, 0 to 100, and the listener divides it by 100.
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
        // Each recycler view scrolls horizontally; change animations are disabled because
        // selection updates rebind items through notifyDataSetChanged. requireNonNull throws if
        // the item animator was removed.
        shapeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(shapeRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        shapeRecyclerView.setAdapter(shapeControlAdapter);
        // Loaded here but not given to the adapter until initBeauty calls setNewData.
        shapeList = BeautyDataManager.getBeautyShapeList(mContext);
        // Shape strengths are signed, so the bar spans -100 to 100; a strength of -0.35 shows as
        // -35.
        shapeDiscreteSeekBar.setMin(-100);
        shapeDiscreteSeekBar.setMax(100);
    }

    private void initSkinAdapter() {
        skinControlAdapter = new BeautyControlAdapter();
        skinRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(skinRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        skinRecyclerView.setAdapter(skinControlAdapter);
        skinList = BeautyDataManager.getBeautyList(mContext);
        // Skin strengths run from 0 to 1, shown as 0 to 100.
        skinDiscreteSeekBar.setMin(0);
        skinDiscreteSeekBar.setMax(100);
    }

    private void initFilterAdapter() {
        filterControlAdapter = new FilterControlAdapter();
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(filterRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        filterRecyclerView.setAdapter(filterControlAdapter);
        // Handed to the adapter later in initBeauty, which may replace it with a style's filter
        // list.
        filterList = BeautyDataManager.getFilterList();
    }

    private void initStyleAdapter() {
        styleControlAdapter = new StyleControlAdapter();
        styleRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(styleRecyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
        styleRecyclerView.setAdapter(styleControlAdapter);
        styleList = BeautyDataManager.getStylesList();
        // Styles are the only list fed at once, since they do not depend on the stored style.
        styleControlAdapter.setNewData(styleList);
    }

    public void showBeauty(String type) {
        // Only acts when the group changes or the panel is hidden, so repeated calls for the
        // visible group do not replay the enter animation; type must be non-null.
        if(!type.equals(beautyType ) || getVisibility() == GONE){
            setVisibility(VISIBLE);
            llShape.setVisibility(GONE);
            llSkin.setVisibility(GONE);
            llFilter.setVisibility(GONE);
            llStyle.setVisibility(GONE);
            beautyType = type;
            // An unknown type still shows the panel and is stored, but with every group hidden.
            switch (type){
                case "skin":
                    llSkin.setVisibility(VISIBLE);
                    break;
                case "shape":
                    llShape.setVisibility(VISIBLE);
                    break;
                case "filter":
                    llFilter.setVisibility(VISIBLE);
                    break;
                case "style":
                    llStyle.setVisibility(VISIBLE);
                    break;
            }
            startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.dialog_enter));
        }
    }

    private void bindListener() {
        // The switch is turned on before the reselect check, so tapping the current style still
        // enables effects.
        styleControlAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (!switchCompat.isChecked()) {
                switchCompat.setChecked(true);
            }
            if (styleControlAdapter.getSelectIndex() == position) {
                return;
            }

            BeautyStyleBean item = (BeautyStyleBean) adapter.getItem(position);
            if (item == null) {
                return;
            }
            // Drops every capture fx except AR Scene and Transform 2D, which removes the current
            // filter before the style's settings are applied.
            removeCaptureFx();

            BeautySPUtils.getInstance().put("style_name", item.getKey());

            // initBeauty reads the style name just stored, reloads all lists for it and sets the
            // style selection, so the selection is not set here.
            initBeauty();


        });

        // Tapping the selected filter again only makes sure effects are enabled.
        filterControlAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (filterControlAdapter.getSelectIndex() == position) {
                if (!switchCompat.isChecked()) {
                    switchCompat.setChecked(true);
                }
                return;
            }

            FilterBean item = (FilterBean) adapter.getItem(position);
            if (item == null) {
                return;
            }
            // A manual filter choice leaves any active style.
            resetStyle();
            filterControlAdapter.setSelectIndex(position);
            filterControlAdapter.notifyDataSetChanged();
            // Saved so initData restores this filter on the next setup.
            BeautySPUtils.getInstance().put("filter_id", item.getId());
            removeCaptureFx();
            // The first entry appends no fx and hides the seek bar; any other entry shows its
            // intensity, with a progress value of 0.8 shown as 80.
            if (position > 0) {
                filterDiscreteSeekBar.setVisibility(VISIBLE);
                filterDiscreteSeekBar.setProgress(Math.round(item.getProgressValue() * 100));
                if (!switchCompat.isChecked()) {
                    // turning the switch on applies the selected filter
                    switchCompat.setChecked(true);
                    // Returning here keeps the filter from being appended a second time, because
                    // the switch listener calls addCaptureFx itself.
                    return;
                }
                addCaptureFx(item);
            } else {
                filterDiscreteSeekBar.setVisibility(INVISIBLE);
            }
        });

        filterDiscreteSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnSimpleProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Programmatic setProgress calls, such as those restoring saved values, are
                // ignored here, so they neither save preferences nor clear the style.
                if (!fromUser) {
                    return;
                }


                if (!switchCompat.isChecked()) {
                    switchCompat.setChecked(true);
                }
                resetStyle();
                // A bar value of 65 becomes an intensity of 0.65, applied to the fx kept by the
                // last addCaptureFx.
                float progress = value / 100f;
                if (filterFx != null) {
                    filterFx.setFilterIntensity(progress);
                }

                FilterBean item = (FilterBean) filterControlAdapter.getItem(filterControlAdapter.getSelectIndex());
                if (item != null) {
                    // The intensity is stored under the filter's own id, separate from the
                    // "filter_id" key that holds the selection.
                    BeautySPUtils.getInstance().put(item.getId(), progress);
                }

            }
        });

        // Runs only after the user confirms the dialog.
        llSkinReset.setOnClickListener(v -> {
            showDialog(mContext.getString(R.string.dialog_reset_avatar_model), () -> {

                // Removes each item's saved strength, keyed by fx name, before the list is
                // reloaded from BeautyDataManager.
                for (IFxInfo iFxInfo :skinList) {
                    BeautySPUtils.getInstance().remove(iFxInfo.getFxName());
                }
                skinList = BeautyDataManager.getBeautyList(mContext);

                // Every item is re-applied through the helper, zero strengths included.
                List<IFxInfo> fxList = new ArrayList<>();
                for (IFxInfo iFxInfo :skinList) {
                    if(iFxInfo!=null){
                        fxList.add(iFxInfo);
                    }
                }
                resetFxList(fxList);
                skinControlAdapter.setNewData(skinList);
                // Syncs the bar to the selected item in the reloaded list; the adapter's select
                // index must fall within it.
                double strength = skinList.get(skinControlAdapter.getSelectIndex()).getStrength();
                skinDiscreteSeekBar.setProgress((int) (strength * 100));

                resetStyle();
                if (!switchCompat.isChecked()) {
                    switchCompat.setChecked(true);
                }
            });



        });

        // Same reset flow as the skin group, applied to the shape list and shape bar.
        llShapeReset.setOnClickListener(v -> {
            showDialog(mContext.getString(R.string.dialog_reset_avatar_model), () -> {

                for (IFxInfo iFxInfo :shapeList) {
                    BeautySPUtils.getInstance().remove(iFxInfo.getFxName());
                }
                shapeList = BeautyDataManager.getBeautyShapeList(mContext);
                List<IFxInfo> fxList = new ArrayList<>();
                for (IFxInfo iFxInfo :shapeList) {
                    if(iFxInfo!=null){
                        fxList.add(iFxInfo);
                    }
                }
                resetFxList(fxList);
                shapeControlAdapter.setNewData(shapeList);
                double strength = shapeList.get(shapeControlAdapter.getSelectIndex()).getStrength();
                shapeDiscreteSeekBar.setProgress((int) (strength * 100));

                resetStyle();
                if (!switchCompat.isChecked()) {
                    switchCompat.setChecked(true);
                }
            });


        });

        // Choosing a skin item applies nothing; it only moves the selection and shows the item's
        // strength. That setProgress is not from the user, so the bar listener skips it.
        skinControlAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (skinControlAdapter.getSelectIndex() == position) {
                return;
            }

            IFxInfo item = (IFxInfo) adapter.getItem(position);
            if (item == null) {
                return;
            }
            skinDiscreteSeekBar.setProgress((int) Math.round(item.getStrength() * 100));
            skinControlAdapter.setSelectIndex(position);
            skinControlAdapter.notifyDataSetChanged();
        });

        // Selection-only, like the skin list; effects change only when the shape bar is dragged.
        shapeControlAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (shapeControlAdapter.getSelectIndex() == position) {
                return;
            }

            IFxInfo item = (IFxInfo) adapter.getItem(position);
            if (item == null) {
                return;
            }
            shapeDiscreteSeekBar.setProgress((int) Math.round(item.getStrength() * 100));
            shapeControlAdapter.setSelectIndex(position);
            shapeControlAdapter.notifyDataSetChanged();
        });

        // Applies a dragged value to the selected skin item at once, then enables effects, clears
        // the style and saves the strength under the item's fx name.
        skinDiscreteSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnSimpleProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                IFxInfo item = (IFxInfo) skinControlAdapter.getItem(skinControlAdapter.getSelectIndex());
                if (!fromUser) {
                    return;
                }
                if (item == null) {
                    return;
                }

                // A bar value of 42 becomes a strength of 0.42 on the selected item.
                item.setStrength(1.0 * value / 100);
                mBeautyHelper.applyCaptureBeautyFx(item);

                if (!switchCompat.isChecked()) {
                    switchCompat.setChecked(true);
                }
                resetStyle();
                BeautySPUtils.getInstance().put(item.getFxName(), item.getStrength());
            }
        });
        // Works like the skin bar but with the signed shape range.
        shapeDiscreteSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnSimpleProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                IFxInfo item = (IFxInfo) shapeControlAdapter.getItem(shapeControlAdapter.getSelectIndex());
                if (!fromUser) {
                    return;
                }
                if (item == null) {
                    return;
                }

                // A bar value of -30 becomes a strength of -0.3.
                item.setStrength(1.0 * value / 100);
                mBeautyHelper.applyCaptureBeautyFx(item);

                if (!switchCompat.isChecked()) {
                    switchCompat.setChecked(true);
                }
                resetStyle();
                BeautySPUtils.getInstance().put(item.getFxName(), item.getStrength());
            }
        });

        // The external listener hears the change first. Turning on re-adds the selected filter.
        // Turning off removes every capture fx except Transform 2D, which includes AR Scene.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(beautyEnableListener!=null){
                beautyEnableListener.switchChangeListener(isChecked);
            }

            if(isChecked){
                FilterBean item = (FilterBean) filterControlAdapter.getItem(filterControlAdapter.getSelectIndex());
                if (item != null) {
                    addCaptureFx(item);
                }
            }else {
                removeCaptureARScene();
            }
            // These four flags on the AR scene fx always follow the switch state.
            mArSceneFaceEffect.setBooleanVal("Beauty Effect", isChecked);
            mArSceneFaceEffect.setBooleanVal("Beauty Shape", isChecked);
            mArSceneFaceEffect.setBooleanVal("Face Mesh Internal Enabled", isChecked);
            mArSceneFaceEffect.setBooleanVal("Advanced Beauty Enable", isChecked);
        });
    }

    /**
     * Restores the saved filter and the bar positions. When no filter id is saved, a fixed default
     * id is stored and used.
     */
    public void initData() {
        String filter_id = BeautySPUtils.getInstance().getString("filter_id", "");
        if (TextUtils.isEmpty(filter_id)) {
            BeautySPUtils.getInstance().put("filter_id", "CF2D1C45-4ACE-4523-9123-7B2A22682D15");
            filter_id = "CF2D1C45-4ACE-4523-9123-7B2A22682D15";
        }
        // Index 0 is selected first, so an id that matches no entry leaves the first filter
        // selected.
        filterControlAdapter.setSelectIndex(0);
        for (int i = 0; i < filterList.size(); i++) {
            FilterBean bean = filterList.get(i);
            if (filter_id.equals(bean.getId())) {
                filterControlAdapter.setSelectIndex(i);
                filterRecyclerView.scrollToPosition(i);
                // As with a tap, the first entry appends no fx and hides the intensity bar.
                if (i > 0) {
                    filterDiscreteSeekBar.setVisibility(VISIBLE);
                    filterDiscreteSeekBar.setProgress(Math.round(bean.getProgressValue() * 100));
                    addCaptureFx(bean);
                } else {
                    filterDiscreteSeekBar.setVisibility(INVISIBLE);
                }
            }
        }
        // One notify after the loop redraws the final selection.
        filterControlAdapter.notifyDataSetChanged();

        // Bars are synced only when the list is non-empty, using the selected item's strength.
        if(skinList.size()>0){
            double strength = skinList.get(skinControlAdapter.getSelectIndex()).getStrength();
            skinDiscreteSeekBar.setProgress((int) Math.round(strength * 100));
        }

        if(shapeList.size()>0){
            double strength = shapeList.get(shapeControlAdapter.getSelectIndex()).getStrength();
            // Rounding before the cast avoids truncation: 0.29 times 100 evaluates to
            // 28.999999999999996, which rounds to 29 where a plain cast gives 28.
            strength = Math.round(strength*100);
            shapeDiscreteSeekBar.setProgress((int) strength);
        }
    }


    /**
     * Effects are first applied here, so this must be called before the view changes the picture;
     * sharpening is enabled once, before initBeauty runs.
     */
    public void setNvsCaptureVideoFx(NvsCaptureVideoFx mArSceneFaceEffect, BeautyHelper beautyHelper) {
        this.mArSceneFaceEffect = mArSceneFaceEffect;
        this.mBeautyHelper = beautyHelper;
        mArSceneFaceEffect.setBooleanVal("Default Sharpen Enabled",true);
        initBeauty();

    }

    /**
     * With a style stored, the data manager switches to that style and all three lists are
     * reloaded from it, with the matching style item selected. Then the adapters get the lists,
     * nonzero skin and shape strengths are applied, and initData restores the filter and bars.
     */
    private void initBeauty() {
        String styleName = BeautySPUtils.getInstance().getString("style_name", "");
        if (!TextUtils.isEmpty(styleName)) {
            BeautyDataManager.setStyleBeauty(styleName);
            filterList = BeautyDataManager.getFilterList();
            skinList = BeautyDataManager.getBeautyList(mContext);
            shapeList = BeautyDataManager.getBeautyShapeList(mContext);
            for (int i = 0; i <styleList.size(); i++) {
                BeautyStyleBean beautyStyleBean = styleList.get(i);
                if( beautyStyleBean.getKey().equals(styleName)){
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


        List<IFxInfo> fxList = new ArrayList<>();
        for (IFxInfo iFxInfo :skinList) {
            if(iFxInfo!=null && iFxInfo.getStrength() != 0){
                fxList.add(iFxInfo);
            }
        }
        for (IFxInfo iFxInfo :shapeList) {
            if(iFxInfo!=null && iFxInfo.getStrength() != 0){
                fxList.add(iFxInfo);
            }
        }
        resetFxList(fxList);
        initData();
    }

    /**
     * Does nothing until setNvsCaptureVideoFx has supplied the helper.
     */
    private void resetFxList(List<IFxInfo> list) {
        if(list!= null && mBeautyHelper !=null){
            for (IFxInfo info : list) {
                mBeautyHelper.applyCaptureBeautyFx(info);
            }
        }
    }


    /**
     * Installs the filter package and, if no id comes back, leaves the capture chain unchanged.
     */
    private void addCaptureFx(FilterBean filterBean) {
        StringBuilder fxId = MSUtils.installAssetPackage(filterBean.getEffectPath(), filterBean.getLicPath(),
                filterBean.getAssetType());
        if (fxId == null) {
            return;
        }
        filterFx = null;
        int captureVideoFxCount = m_streamingContext.getCaptureVideoFxCount();


        // reuse the previously applied filter fx if it is still attached
        for (int i = 0; i < captureVideoFxCount; i++) {
            NvsCaptureVideoFx mCaptureVideoFx = m_streamingContext.getCaptureVideoFxByIndex(i);
            String m_captureVideoFxPackageId = mCaptureVideoFx.getCaptureVideoFxPackageId();
            // Matches against the id stored by the previous call; m_fxName is updated only after
            // the search.
            if (TextUtils.equals(m_fxName, m_captureVideoFxPackageId)) {
                filterFx = m_streamingContext.getCaptureVideoFxByIndex(i);
            }
        }
        m_fxName = fxId.toString();
        // A new packaged fx is appended only when no earlier one was found.
        if (filterFx == null) {
            filterFx = m_streamingContext.appendPackagedCaptureVideoFx(m_fxName);
        }

        if (filterFx != null) {
            // The bean's progress value, from 0 to 1, sets the intensity, and the attachment marks
            // the fx as a capture filter.
            filterFx.setFilterIntensity(filterBean.getProgressValue());
            filterFx.setAttachment("is_capture_filter", true);
        }


    }

    /**
     * Walks backwards so that removing an entry does not shift the indices still to be visited; AR
     * Scene and Transform 2D are kept.
     */
    private void removeCaptureFx() {
        if (m_streamingContext == null) {
            return;
        }
        int count = m_streamingContext.getCaptureVideoFxCount();
        for (int i = count - 1; i >= 0; i--) {
            NvsCaptureVideoFx fx = m_streamingContext.getCaptureVideoFxByIndex(i);
            if (fx != null) {
                String builtinCaptureVideoFxName = fx.getBuiltinCaptureVideoFxName();
                if (!"AR Scene".equals(builtinCaptureVideoFxName) &&
                        !"Transform 2D".equals(builtinCaptureVideoFxName)) {
                    m_streamingContext.removeCaptureVideoFx(i);
                }
            }
        }
    }

    /**
     * Like removeCaptureFx, but keeps only Transform 2D.
     */
    private void removeCaptureARScene() {
        if (m_streamingContext == null) {
            return;
        }
        int count = m_streamingContext.getCaptureVideoFxCount();
        for (int i = count - 1; i >= 0; i--) {
            NvsCaptureVideoFx fx = m_streamingContext.getCaptureVideoFxByIndex(i);
            if (fx != null) {
                String builtinCaptureVideoFxName = fx.getBuiltinCaptureVideoFxName();
                if (!"Transform 2D".equals(builtinCaptureVideoFxName)) {
                    m_streamingContext.removeCaptureVideoFx(i);
                }
            }
        }
    }

    /**
     * Clears the stored style so the next initBeauty skips the style branch; index -1 leaves no
     * style item highlighted.
     */
    private void resetStyle(){
        BeautySPUtils.getInstance().put("style_name", "");
        styleControlAdapter.setSelectIndex(-1);
        styleControlAdapter.notifyDataSetChanged();
    }

    /**
     * The runnable runs only on confirm, and cancel does nothing. mContext must be a
     * FragmentActivity, or the cast throws.
     */
    protected void showDialog(String msg, Runnable runnable) {
        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(mContext, msg, new BaseDialogFragment.OnClickListener() {
            @Override
            public void onConfirm() {
                runnable.run();
            }

            @Override
            public void onCancel() {

            }
        });
        dialogFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "ConfirmDialogFragmentReset");
    }

    /**
     * Optional; the switch listener skips it when it is null.
     */
    public void setBeautyEnableListener(BeautyEnableListener beautyEnableListener) {
        this.beautyEnableListener = beautyEnableListener;
    }

}
