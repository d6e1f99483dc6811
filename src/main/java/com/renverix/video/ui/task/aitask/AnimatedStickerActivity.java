/*
 * Picks the sticker laid over an AI task's film from the stickerList it is opened with. Tapping a
 * sticker downloads its picture (once) and returns it as "sticker", with its local path set, with
 * RESULT_OK.
 */
package com.renverix.video.ui.task.aitask;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;
import com.renverix.video.constants.AppConstants;
import com.renverix.video.model.task.AiTaskMaterialBean;
import com.renverix.video.ui.task.jointask.DownAsyncTask;
import com.renverix.video.utils.AndroidUtil;
import com.renverix.video.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Builds its own grid in code: four columns of 80dp image cells, each loading the sticker's remote
 * picture with Glide.
 */
public class AnimatedStickerActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    /**
     * Never null after onCreate. A missing extra becomes an empty list, so the grid shows no
     * items.
     */
    private ArrayList<AiTaskMaterialBean> stickerList;
    /**
     * Id of the sticker picked earlier, compared with each item's id to highlight it. It may be
     * null or empty, in which case no item matches.
     */
    private String stickerId;
    /**
     * True while a picture downloads; other taps wait for it.
     */
    private boolean isDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animate_sticker);
        stickerList = getIntent().getParcelableArrayListExtra("stickerList");
        if (stickerList == null) {
            stickerList = new ArrayList<>();
        }
        stickerId = getIntent().getStringExtra("stickerId");
        tvHeadTitle.setText("贴纸");
        llBack.setOnClickListener(v -> finish());
        RecyclerView rcySticker = findViewById(R.id.rcy_sticker);
        rcySticker.setLayoutManager(new GridLayoutManager(this, 4));
        rcySticker.setAdapter(new StickerAdapter());
    }

    private void pick(AiTaskMaterialBean sticker) {
        // Pictures are cached in a fixed sticker folder, named by id plus the URL's extension. A
        // sticker whose file already exists is returned at once, without downloading.
        String dir = AppConstants.sdcardDir + File.separator + "zex" + File.separator + "sticker";
        String url = sticker.getUrlPath();
        // The extension is taken from the last dot in the URL, dot included, and falls back to
        // .png when there is no dot. Example: a URL ending in 7.webp for id 7 gives the file
        // 7.webp.
        String type = url.contains(".") ? url.substring(url.lastIndexOf(".")) : ".png";
        File file = new File(dir, sticker.getId() + type);
        if (file.exists()) {
            sticker.setLocalPath(file.getPath());
            returnSticker(sticker);
            return;
        }
        // Creates the folder, and any missing parents, before the download writes into it.
        new File(dir).mkdirs();
        // Set before the task starts so the adapter ignores taps during the download. The callback
        // clears it whatever the outcome.
        isDown = true;
        new DownAsyncTask(dir, type, new DownAsyncTask.OnAnsyTaskDownCallback() {
            @Override
            public void onCallback(java.util.List<String> downloadFilePath) {
                isDown = false;
                // Success is judged by the expected file existing, not by the callback's path
                // list. The task must therefore have written <id><type> inside dir.
                if (file.exists()) {
                    sticker.setLocalPath(file.getPath());
                    returnSticker(sticker);
                } else {
                    ToastUtils.showShort("贴纸下载失败");
                }
            }

            @Override
            public void onCallbackProgress(int progress) {
            }
        }, Integer.parseInt(sticker.getId())).execute(url);
    }

    private void returnSticker(AiTaskMaterialBean sticker) {
        Intent intent = new Intent();
        // The cast selects the Parcelable overload of putExtra. EditVideoActivity reads the
        // sticker back with getParcelableExtra("sticker").
        intent.putExtra("sticker", (Parcelable) sticker);
        setResult(RESULT_OK, intent);
        finish();
    }

    private class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setId(R.id.iv_sticker);
            int size = AndroidUtil.dip2px(parent.getContext(), 80);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // An anonymous subclass, because ViewHolder is abstract and no extra fields are
            // needed.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AiTaskMaterialBean sticker = stickerList.get(position);
            ImageView imageView = (ImageView) holder.itemView;
            Glide.with(imageView).load(sticker.getUrlPath()).into(imageView);
            // The current sticker is marked by a light background.
            imageView.setBackgroundColor(sticker.getId() != null && sticker.getId().equals(stickerId) ? 0x33FFFFFF : 0);
            // Taps made while isDown is set do nothing, so only one download runs at a time.
            imageView.setOnClickListener(v -> {
                if (!isDown) {
                    pick(sticker);
                }
            });
        }

        @Override
        public int getItemCount() {
            return stickerList.size();
        }
    }
}
