/*
 * Shows a horizontal strip of voice effects and applies the chosen one to live capture audio. init
 * inflates the layout, obtains the shared NvsStreamingContext, builds one ChangeVoiceData per
 * entry of the parallel name, id and res arrays, and binds them to a VoiceControlAdapter. A tap on
 * a different item moves the adapter's selection and replaces the capture audio effect with that
 * item's built-in effect id, and every tap is reported to the optional VoiceCheckListener.
 */
package com.renverix.video.ui.ms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.meicam.sdk.NvsStreamingContext;
import com.renverix.video.R;
import com.renverix.video.ui.ms.adapter.VoiceControlAdapter;
import com.renverix.video.ui.ms.bean.ChangeVoiceData;
import com.renverix.video.ui.ms.listener.VoiceCheckListener;
import com.renverix.video.ui.ms.utils.MSUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VoiceControlView extends FrameLayout {
    private RecyclerView voiceRecyclerView;
    private final Context mContext;
    private VoiceControlAdapter voiceControlAdapter;
    private VoiceCheckListener voiceCheckListener;
    private List<ChangeVoiceData> voiceList = new ArrayList<>();

    /**
     * name, id and res are parallel arrays read by the same index in initVoice, so they must stay
     * the same length and order; the first entry has a null id.
     */
    private final String[] name = new String[]{"原声", "男声", "混响", "女声", "卡通", "回声", "怪兽"};
    private final String[] id = new String[]{null, "Male Voice", "Audio Reverb", "Female Voice", "Cartoon Voice", "Audio Echo", "Monster Voice"};
    private final int[] res = new int[]{R.mipmap.voice0, R.mipmap.voice1, R.mipmap.voice2, R.mipmap.voice3, R.mipmap.voice4, R.mipmap.voice5, R.mipmap.voice6};
    private NvsStreamingContext m_streamingContext;

    public VoiceControlView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public VoiceControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public VoiceControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_voice, this);
        // Reuses the existing streaming context singleton and only initialises one through MSUtils
        // when none exists yet.
        m_streamingContext = NvsStreamingContext.getInstance();
        if (m_streamingContext == null) {
            m_streamingContext = MSUtils.initStreamingContext(mContext.getApplicationContext());
        }
        initVoice();
        initView();
    }

    /**
     * 初始化数据
     */
    private void initVoice() {
        // Clearing first keeps the list at exactly one entry per array slot if this is ever called
        // again.
        voiceList.clear();
        //加入数据
        for (int i = 0; i < name.length; i++) {
            ChangeVoiceData changeVoiceData = new ChangeVoiceData();
            changeVoiceData.setVoiceId(id[i]);
            changeVoiceData.setVoiceRes(res[i]);
            changeVoiceData.setVoiceName(name[i]);
            voiceList.add(changeVoiceData);
        }
    }

    public void setVoiceCheckListener(VoiceCheckListener voiceCheckListener) {
        this.voiceCheckListener = voiceCheckListener;
    }

    /**
     * 初始化view
     */
    private void initView() {
        voiceRecyclerView = findViewById(R.id.voice_recycler_view);
        //创建适配器
        voiceControlAdapter = new VoiceControlAdapter();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the voices scroll sideways.
        voiceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, 0, false));
        //关闭动画效果，刷新会闪烁，防止闪烁
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) voiceRecyclerView.getItemAnimator();
        // Throws if the RecyclerView has no item animator, and the cast fails unless the animator
        // is a SimpleItemAnimator.
        Objects.requireNonNull(itemAnimator).setSupportsChangeAnimations(false);
        //设置数据
        voiceControlAdapter.setNewData(voiceList);
        voiceRecyclerView.setAdapter(voiceControlAdapter);
        voiceControlAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击的不是当前选中项并且streamingContext存在时切换变声
            if (position != voiceControlAdapter.getSelectIndex() && m_streamingContext != null) {
                ChangeVoiceData changeVoiceData = (ChangeVoiceData) adapter.getItem(position);
                if (changeVoiceData != null) {
                    voiceControlAdapter.setSelectIndex(position);
                    //刷新选中状态
                    voiceControlAdapter.notifyDataSetChanged();
                    // Existing capture effects are removed before the new one is appended, so
                    // effects never stack; only one voice effect is active at a time.
                    m_streamingContext.removeAllCaptureAudioFx();
                    m_streamingContext.appendBuiltinCaptureAudioFx(changeVoiceData.getVoiceId());
                }
            }
            // Reports every tap with its position, whether or not the effect actually changed.
            if (voiceCheckListener != null) {
                voiceCheckListener.onClickVoiceChanger(position);
            }
        });
    }
}
