/*
 * Picks the transition used between the sections of an AI task's film: none or one of Meishe's
 * built-in transitions, and its length on a seek bar (0.1 to 2 seconds). The confirm button
 * returns "transitionId" (null for plain cuts) and "transitionDuration" in seconds with RESULT_OK.
 */
package com.renverix.video.ui.task.transition;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.renverix.video.R;
import com.renverix.video.base.BaseActivity;

import java.util.Arrays;

public class TransitionActivity extends BaseActivity {
    public static final float DEFAULT_DURATION = 1.0f;
    /**
     * Built-in transition names of the Meishe SDK; null stands for no transition.
     */
    private static final String[] TRANSITION_IDS = {null, "Fade", "Turning", "Swap", "Stretch In", "Page Curl", "Dip To Black", "Dip To White"};
    private static final String[] TRANSITION_NAMES = {"无", "淡入淡出", "翻转", "交换", "拉伸", "翻页", "黑场过渡", "白场过渡"};

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;

    private float duration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transition);
        String transitionId = getIntent().getStringExtra("transitionId");
        duration = getIntent().getFloatExtra("transitionDuration", DEFAULT_DURATION);
        tvHeadTitle.setText("转场");
        llBack.setOnClickListener(v -> finish());

        ListView lvTransition = findViewById(R.id.lv_transition);
        lvTransition.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvTransition.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, TRANSITION_NAMES));
        lvTransition.setItemChecked(Math.max(0, Arrays.asList(TRANSITION_IDS).indexOf(transitionId)), true);

        TextView tvTransitionTip = findViewById(R.id.tv_transition_tip);
        SeekBar sbTransition = findViewById(R.id.sb_transition);
        // Steps of 0.1 s from 0.1 s: progress 0..19.
        sbTransition.setMax(19);
        sbTransition.setProgress(Math.round(duration * 10) - 1);
        tvTransitionTip.setText(String.format("转场时长：%.1f秒", duration));
        sbTransition.setOnSeekBarChangeListener(new OnSeekBarChangeListenerAbs() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                duration = (progress + 1) / 10f;
                tvTransitionTip.setText(String.format("转场时长：%.1f秒", duration));
            }
        });

        findViewById(R.id.bt_transition_sure).setOnClickListener(v -> {
            int checked = lvTransition.getCheckedItemPosition();
            Intent intent = new Intent();
            intent.putExtra("transitionId", checked > 0 ? TRANSITION_IDS[checked] : null);
            intent.putExtra("transitionDuration", duration);
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
