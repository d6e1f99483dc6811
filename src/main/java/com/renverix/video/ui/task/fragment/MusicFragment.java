/*
 * Shows a list of music materials, marks the one whose id matches musicId, and lets the user pick
 * another. A pick whose file is not yet on disk is downloaded first. newInstance packs the list
 * and id into the arguments, onCreate unpacks them, and onViewCreatedInit attaches cached local
 * paths and builds the adapter. A tap on an uncached item starts a single DownAsyncTask, guarded
 * by isDown. Its callback stores the path, selects the row and notifies MusicCheckListener. Cached
 * items are selected and reported directly.
 */
package com.renverix.video.ui.task.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renverix.video.R;
import com.renverix.video.base.BaseFragment;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.task.AiTaskMaterialBean;
import com.renverix.video.ui.ms.adapter.MusicAdapter;
import com.renverix.video.ui.ms.view.CircleBarView;
import com.renverix.video.ui.task.jointask.DownAsyncTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MusicFragment extends BaseFragment {
    @BindView(R.id.music_recycler_view)
    RecyclerView rcyMusic;

    private String musicId;
    private ArrayList<AiTaskMaterialBean> materialList;
    private MusicAdapter musicAdapter;
    /**
     * -1 means no row is selected. It stays -1 when no material matches musicId.
     */
    private int checkedPosition = -1;
    /**
     * True while a download runs; row taps are ignored until the callback clears it.
     */
    private boolean isDown;
    private static final String ARG_SHOW_TEXT = "music";

    public static MusicFragment newInstance(List<AiTaskMaterialBean> materialList, String musicId) {

        MusicFragment musicFragment = new MusicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MUSIC_ID", musicId);
        bundle.putParcelableArrayList(ARG_SHOW_TEXT, (ArrayList<? extends Parcelable>) materialList);
        musicFragment.setArguments(bundle);
        return musicFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            musicId = getArguments().getString("MUSIC_ID");
            materialList = getArguments().getParcelableArrayList(ARG_SHOW_TEXT);
        }
    }

    @Override
    protected void onViewCreatedInit() {
        initData();
    }

    private void initData() {
        // Must be the same folder that downLoad writes to, or cached files will not be found.
        File dir = new File(AppConstants.sdcardDir + File.separator + "zex" + File.separator + "music");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // initView, and with it musicAdapter, is only set up when the list has items.
        if (materialList != null && materialList.size() > 0) {
            for (int i = 0; i < materialList.size(); i++) {
                AiTaskMaterialBean materialBean = materialList.get(i);
                // musicId must be non-null here. If several ids match, the last one wins.
                if (musicId.equals(materialBean.getId())) {
                    checkedPosition = i;
                }

                // The extension includes the dot, so the URL must contain one. For example,
                // ".../a.mp3" with id 12 gives the local file 12.mp3.
                String type = materialBean.getUrlPath().substring(materialBean.getUrlPath().lastIndexOf("."));
                File materialFile = new File(dir.getPath() + File.separator + materialBean.getId() + type);
                if (materialFile.exists())
                    materialBean.setLocalPath(materialFile.getPath());
            }

            initView();
        }
    }

    private void initView() {
        musicAdapter = new MusicAdapter();
        rcyMusic.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        musicAdapter.setSelectIndex(checkedPosition);
        musicAdapter.setNewData(materialList);
        rcyMusic.setAdapter(musicAdapter);

        musicAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the row that is already selected does nothing.
            if (position != musicAdapter.getSelectIndex()) {
                if (isDown)
                    return;
                AiTaskMaterialBean material = (AiTaskMaterialBean) adapter.getItem(position);
                if (material != null) {
                    if (TextUtils.isEmpty(material.getLocalPath())) {
                        // Set before the download starts so that further taps are ignored until it
                        // finishes.
                        isDown = true;
                        CircleBarView circleBarView = view.findViewById(R.id.item_cs_download);
                        downLoad(material, circleBarView, position);
                    } else {
                        musicAdapter.setSelectIndex(position);
                        musicAdapter.notifyDataSetChanged();
                        if (musicCheckListener != null) {
                            musicCheckListener.onClickMusicChange(material);
                        }
                    }
                }
            }
        });

    }

    /**
     * Requires that initView has run, since it uses musicAdapter.
     */
    public void resetChecked() {
        musicAdapter.setSelectIndex(-1);
        musicAdapter.notifyDataSetChanged();
    }

    public void downLoad(AiTaskMaterialBean aiTaskMaterialBean, final CircleBarView circleBarView, final int position) {
        String outDir = AppConstants.sdcardDir + File.separator + "zex" + File.separator + "music";
        // Uses the same extension rule as initData so that the saved file name matches later
        // lookups.
        final String type = aiTaskMaterialBean.getUrlPath().substring(aiTaskMaterialBean.getUrlPath().lastIndexOf("."));
        new DownAsyncTask(outDir, type, new DownAsyncTask.OnAnsyTaskDownCallback() {
            @Override
            public void onCallback(List<String> downloadFilePath) throws IOException {
                // Cleared on every callback so taps work again. When the result list is empty, the
                // progress view stays visible and nothing is selected.
                isDown = false;
                if (downloadFilePath != null && downloadFilePath.size() > 0) {
                    circleBarView.setVisibility(View.GONE);
                    File materialFile = new File(outDir + File.separator + aiTaskMaterialBean.getId() + type);
                    // The row is selected only if the file exists under the id-plus-extension name
                    // that initData also looks for.
                    if (materialFile.exists() && musicAdapter.getItem(position) != null) {
                        musicAdapter.getItem(position).setLocalPath(materialFile.getPath());
                        musicAdapter.setSelectIndex(position);
                        musicAdapter.notifyDataSetChanged();
                        if (musicCheckListener != null) {
                            musicCheckListener.onClickMusicChange(aiTaskMaterialBean);
                        }
                    }
                }
            }

            @Override
            public void onCallbackProgress(int progress) {
                circleBarView.setProgress(progress);
            }
        }, Integer.parseInt(aiTaskMaterialBean.getId())).execute(aiTaskMaterialBean.getUrlPath());
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_music;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void hideLoad() {

    }

    public interface MusicCheckListener {
        void onClickMusicChange(AiTaskMaterialBean music);//选中音乐时回调所选素材
    }

    public void setMusicCheckListener(MusicCheckListener musicCheckListener) {
        this.musicCheckListener = musicCheckListener;
    }

    /**
     * Optional; every call site checks it for null.
     */
    private MusicCheckListener musicCheckListener;
}
