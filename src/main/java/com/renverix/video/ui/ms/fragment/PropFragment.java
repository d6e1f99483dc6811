/*
 * Shows a horizontal list of AR prop packages and lets the user pick one. For the 2D type, it
 * scans sdcard/zex/arScene/<id> for each prop's .arscene and .lic files. Tapping a prop that
 * already has a package path selects it and notifies the listener. Otherwise the fragment
 * downloads the zip, unpacks it, deletes the zip, rescans the folder and then selects the prop.
 * The selection follows MsRecordView.propId, and isDown blocks further taps while a download is
 * running.
 */
package com.renverix.video.ui.ms.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.renverix.video.R;
import com.renverix.video.base.BaseFragment;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.ui.ms.adapter.PropControlAdapter;
import com.renverix.video.ui.ms.bean.PropBean;
import com.renverix.video.ui.ms.constants.MsConstants;
import com.renverix.video.ui.ms.listener.PropCheckListener;
import com.renverix.video.ui.ms.view.CircleBarView;
import com.renverix.video.ui.ms.view.MsRecordView;
import com.renverix.video.ui.task.jointask.DownAsyncTask;
import com.renverix.video.utils.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PropFragment extends BaseFragment {

    @BindView(R.id.prop_recycler_view)
    RecyclerView rcyProp;

    private PropControlAdapter propControlAdapter;

    private static final String ARG_SHOW_TEXT = "prop";

    /**
     * Read from the arguments. Only PROP_TYPE_2D fills the list; any other value leaves it empty.
     */
    private int type;
    private PropCheckListener propCheckListener;
    /**
     * Holds the very PropBean objects from AppConstants.propList, so paths set here also change
     * those shared beans.
     */
    private List<PropBean> propList = new ArrayList<>();
    /**
     * Set to true when a download starts and cleared when its callback runs. While it is true, all
     * item taps are ignored.
     */
    private boolean isDown;

    @Override
    protected int getLayout() {
        return R.layout.fragment_prop;
    }

    public static PropFragment newInstance(int showText) {
        PropFragment fragment = new PropFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SHOW_TEXT, showText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_SHOW_TEXT);
        }
    }

    @Override
    protected void onViewCreatedInit() {
        // The folder must exist before it is scanned here or used as the download target.
        File folder = new File(AppConstants.sdcardDir + File.separator + "zex" + File.separator + "arScene");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        initData();
    }

    private void initData() {
        propList.clear();
        if (type == MsConstants.PROP_TYPE_2D) {
            for (int i = 0; i < AppConstants.propList.size(); i++) {
                PropBean propBean = AppConstants.propList.get(i);
                File file = new File(AppConstants.sdcardDir + File.separator + "zex" + File.separator + "arScene" + File.separator + propBean.getId());
                // If the folder is missing, the bean's paths stay as they were. If it exists, they
                // are reset to the scanned result.
                if (file.exists()) {
                    File[] files = file.listFiles();
                    String propPath = "";
                    String licPath = "";
                    if (files != null && files.length > 0) {
                        for (int p = 0; p < files.length; p++) {
                            // The check matches on a substring, and a later match wins. For
                            // example, "a.arscene" and "a.lic" set propPath and licPath. A folder
                            // with neither file leaves both as "", so a tap triggers a new
                            // download.
                            if (files[p].getName().contains(".arscene")) {
                                propPath = files[p].getPath();
                            } else if (files[p].getName().contains(".lic")) {
                                licPath = files[p].getPath();
                            }
                        }
                    }
                    propBean.setEffectPackageFilePath(propPath);
                    propBean.setLicPath(licPath);
                }
                propList.add(propBean);
            }
        }
        initView();
    }

    private void initView() {
        propControlAdapter = new PropControlAdapter(getActivity());
        rcyProp.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ((SimpleItemAnimator) Objects.requireNonNull(rcyProp.getItemAnimator())).setSupportsChangeAnimations(false);
        propControlAdapter.setNewData(propList);
        rcyProp.setAdapter(propControlAdapter);
        // Marks the prop matching MsRecordView.propId before any tap can happen.
        setCheck();
        propControlAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap on the item that is already selected, or any tap during a download, does
            // nothing.
            if (position != propControlAdapter.getSelectIndex() && !isDown) {
                PropBean propBean = (PropBean) adapter.getItem(position);
                if (propBean != null) {
                    if (!TextUtils.isEmpty(propBean.getEffectPackageFilePath())) {
                        propControlAdapter.setSelectIndex(position);
                        propControlAdapter.notifyDataSetChanged();
                        if (propCheckListener != null) {
                            propCheckListener.onClickPropChanger(propBean);
                        }
                    } else {
                        isDown = true;
                        // The tapped item's CircleBarView is passed in so the download can show
                        // its progress.
                        downLoadZip(propBean, (CircleBarView) view.findViewById(R.id.item_cs_download), position);
                    }
                }
            }
        });
    }

    //下载压缩包
    public void downLoadZip(PropBean propBean, CircleBarView circleBarView, int postion) {
        String outDir = AppConstants.sdcardDir + File.separator + "zex" + File.separator + "arScene";
        // Integer.parseInt requires the prop id to be numeric, or it throws before the download
        // starts.
        DownAsyncTask task = new DownAsyncTask(outDir, ".zip", new DownAsyncTask.OnAnsyTaskDownCallback() {
            @Override
            public void onCallback(List<String> list) throws IOException {
                // Cleared before the result is checked, so a failed download also re-enables taps.
                isDown = false;
                // An empty or null list is treated as a failure: the progress bar stays visible
                // and nothing is selected.
                if (list != null && list.size() > 0) {
                    circleBarView.setVisibility(View.GONE);
                    //解压压缩包
                    ZipUtils.unzipFile(outDir + File.separator + propBean.getId() + ".zip", outDir + File.separator + propBean.getId());//解压
                    //删除压缩包
                    File folder = new File(outDir + File.separator + propBean.getId());
                    if (folder.exists()) {
                        File file5 = new File(outDir + File.separator + propBean.getId() + ".zip");
                        if (file5.exists()) {
                            file5.delete();
                        }
                        String propPath = "";
                        String licPath = "";
                        File[] files = folder.listFiles();
                        if (files != null && files.length > 0) {
                            for (int p = 0; p < files.length; p++) {
                                if (files[p].getName().contains(".arscene")) {
                                    propPath = files[p].getPath();
                                } else if (files[p].getName().contains(".lic")) {
                                    licPath = files[p].getPath();
                                }
                            }
                        }
                        // Uses the position captured at tap time, so it assumes the adapter's list
                        // has not changed during the download.
                        propControlAdapter.getItem(postion).setEffectPackageFilePath(propPath);
                        propControlAdapter.getItem(postion).setLicPath(licPath);
                        propControlAdapter.setSelectIndex(postion);
                        propControlAdapter.notifyDataSetChanged();
                        if (propCheckListener != null) {
                            propCheckListener.onClickPropChanger(propControlAdapter.getItem(postion));
                        }
                    }
                }
            }

            @Override
            public void onCallbackProgress(int progress) {
                circleBarView.setProgress(progress);
            }
        }, Integer.parseInt(propBean.getId()));
        // The download runs asynchronously, and its callbacks come back through the anonymous
        // handler above.
        task.execute(propBean.getUrlPath());
    }


    public void setPropCheckListener(PropCheckListener propCheckListener) {
        this.propCheckListener = propCheckListener;
    }

    /**
     * Each lazy load re-syncs the highlight with MsRecordView.propId, once initView has created
     * the adapter.
     */
    @Override
    protected void lazyLoad() {
        if (propControlAdapter != null) {
            setCheck();
        }
    }

    /**
     * Resets the selection to -1, then selects the first id match. For example, if the third
     * prop's id equals propId, the index becomes 2; with no match it stays at -1.
     */
    private void setCheck() {
        propControlAdapter.setSelectIndex(-1);
        for (int p = 0; p < propList.size(); p++) {
            if (propList.get(p).getId().equals(MsRecordView.propId)) {
                propControlAdapter.setSelectIndex(p);
                break;
            }
        }
        propControlAdapter.notifyDataSetChanged();
    }

    /**
     * Needs initView to have run, since the adapter is only created there.
     */
    public void clearCheck() {
        propControlAdapter.setSelectIndex(-1);
        propControlAdapter.notifyDataSetChanged();
    }

    @Override
    protected void hideLoad() {
    }
}
