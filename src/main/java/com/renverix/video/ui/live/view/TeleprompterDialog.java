/*
 * Shows a full-screen teleprompter. The text given to setContent scrolls upward on its own while
 * playing, and a settings panel changes scroll speed, font size, extra line spacing and text
 * colour. The four settings are read from SPUtils when the dialog is built and written back on
 * every change, so they carry over to later dialogs. Playback is a Timer that ticks every 20 ms
 * and posts a small scroll to the UI thread. isMentioning and timer hold the play state together.
 * endMentioning is the one place that stops playback: it runs on touch, on reaching the bottom, on
 * opening settings and on dismissal.
 */
package com.renverix.video.ui.live.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import com.renverix.video.R;
import com.renverix.video.utils.SPUtils;

import java.util.Timer;
import java.util.TimerTask;

public class TeleprompterDialog extends DialogFragment implements View.OnClickListener {

    private Context mContext;
    private String content;
    private TextView tvContent, tvFontSize, tvLineHeight, tvRollingSpeed;
    private Button btMentioning;
    private SeekBar seekbarRollingSpeed;
    private LinearLayout llSetting;
    private NestedScrollView nsvContent;
    /**
     * True only between startMentioning and endMentioning; it decides whether the play button
     * starts or stops.
     */
    private boolean isMentioning;
    private RadioButton rbWhiteColor, rbRedColor, rbYellowColor, rbBlueColor, rbGreenColor;
    /**
     * Defaults apply only when SPUtils has no stored value; each value equals the matching
     * seekbar's progress.
     */
    private int rollingSpeed = 5;
    private int fontSize = 18;
    private int lineHeight = 20;
    /**
     * Codes follow the radio buttons: 0 white, 1 red, 2 yellow, 3 blue, 4 green. Any other stored
     * code is shown as white.
     */
    private int colorType = 0;
    /**
     * Non-null only while playing.
     */
    private Timer timer;

    public TeleprompterDialog(Context mContext) {
        this.mContext = mContext;
    }

    public TeleprompterDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system through the no-argument constructor, the values are gone, so
        // it closes instead of showing an empty dialog.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_teleprompter, null);

        // Stored settings are loaded before setting(view) runs, so the seekbars, labels and text
        // start from the saved values.
        fontSize = SPUtils.getInstance().getInt("fontSize", fontSize);
        lineHeight = SPUtils.getInstance().getInt("lineHeight", lineHeight);
        colorType = SPUtils.getInstance().getInt("colorType", colorType);
        rollingSpeed = SPUtils.getInstance().getInt("rollingSpeed", rollingSpeed);

        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.iv_setting).setOnClickListener(this);
        view.findViewById(R.id.view_setting_bland).setOnClickListener(this);
        view.findViewById(R.id.view_blank).setOnClickListener(this);
        tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(content);
        llSetting = view.findViewById(R.id.ll_setting);
        // setting styles tvContent, so it must run after tvContent is looked up just above.
        setting(view);
        btMentioning = view.findViewById(R.id.bt_mentioning);
        btMentioning.setOnClickListener(this);
        nsvContent = view.findViewById(R.id.nsv_content);
        // Once the view cannot scroll further down, playback stops instead of the timer ticking
        // uselessly at the bottom.
        nsvContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 检查是否已滑动到底部
            if (!nsvContent.canScrollVertically(1)) {
                endMentioning();
            }
        });
        // Any touch stops playback. Returning false still lets the scroll view handle the touch,
        // so the user can scroll by hand.
        nsvContent.setOnTouchListener((v, event) -> {
            endMentioning();
            return false;
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps cannot close the dialog. Closing therefore goes through
        // onClick and dismissDialog, which stop the timer first.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void setting(View parentView) {
        seekbarRollingSpeed = parentView.findViewById(R.id.seekbar_rolling_speed);
        // The progress is restored before the listener is attached, so restoring it does not write
        // the value back.
        seekbarRollingSpeed.setProgress(rollingSpeed);
        tvRollingSpeed = parentView.findViewById(R.id.tv_rolling_speed);
        tvRollingSpeed.setText(String.valueOf(rollingSpeed));
        seekbarRollingSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // The value is saved and applied on every progress step, including mid-drag, so
                // the running timer picks up the new speed on its next tick.
                SPUtils.getInstance().put("rollingSpeed",progress);
                rollingSpeed = progress;
                tvRollingSpeed.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        SeekBar seekBarFontSize = parentView.findViewById(R.id.seekbar_font_size);
        seekBarFontSize.setProgress(fontSize);
        tvFontSize = parentView.findViewById(R.id.tv_font_size);
        // The font size is applied in sp units.
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        tvFontSize.setText(fontSize + "PX");

        seekBarFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                SPUtils.getInstance().put("fontSize",progress);
                fontSize = progress;
                tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
                tvFontSize.setText(fontSize + "PX");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        SeekBar seekbarLineHeight = parentView.findViewById(R.id.seekbar_line_height);
        seekbarLineHeight.setProgress(lineHeight);
        tvLineHeight = parentView.findViewById(R.id.tv_line_height);
        // lineHeight is extra spacing added to each line with a multiplier of 1.0; for example, 20
        // adds 20 px between lines.
        tvContent.setLineSpacing(lineHeight,1.0f);
        tvLineHeight.setText(lineHeight + "H");

        seekbarLineHeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                SPUtils.getInstance().put("lineHeight",progress);
                lineHeight = progress;
                tvContent.setLineSpacing(lineHeight,1.0f);
                tvLineHeight.setText(lineHeight + "H");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        RadioGroup radioGroup = parentView.findViewById(R.id.radioGroup);
        rbWhiteColor = parentView.findViewById(R.id.rb_white_color);
        rbRedColor = parentView.findViewById(R.id.rb_red_color);
        rbYellowColor = parentView.findViewById(R.id.rb_yellow_color);
        rbBlueColor = parentView.findViewById(R.id.rb_blue_color);
        rbGreenColor = parentView.findViewById(R.id.rb_green_color);
        // This is called before the radio listener is attached, so its setChecked does not trigger
        // the listener. Later, when the listener calls it, re-checking the already checked button
        // triggers no second callback.
        setTextColor();
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            // The checked button's ID is turned into a colour code, then the code is saved and the
            // text recoloured.
            switch (i) {
                case R.id.rb_blue_color:
                    colorType = 3;
                    break;
                case R.id.rb_green_color:
                    colorType = 4;
                    break;
                case R.id.rb_red_color:
                    colorType = 1;
                    break;
                case R.id.rb_white_color:
                    colorType = 0;
                    break;
                case R.id.rb_yellow_color:
                    colorType = 2;
                    break;

            }
            SPUtils.getInstance().put("colorType", colorType);
            setTextColor();
        });

    }

    private void setTextColor() {
        switch (colorType) {
            // The default branch covers code 0 and any unknown stored code.
            default:
                rbWhiteColor.setChecked(true);
                tvContent.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                rbRedColor.setChecked(true);
                tvContent.setTextColor(getResources().getColor(R.color.color_E60B0B));
                break;
            case 2:
                rbYellowColor.setChecked(true);
                tvContent.setTextColor(getResources().getColor(R.color.color_E3DF0B));
                break;
            case 3:
                rbBlueColor.setChecked(true);
                tvContent.setTextColor(getResources().getColor(R.color.color_09A9ED));
                break;
            case 4:
                rbGreenColor.setChecked(true);
                tvContent.setTextColor(getResources().getColor(R.color.color_07F118));
                break;
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed by the system while playing, dismissDialog never ran, so the timer ends here.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Returns false until the dialog has been created.
     */
    public boolean isShow() {
        if (getDialog() != null) {
            return getDialog().isShowing();
        }
        return false;
    }

    /**
     * Playback is stopped before dismissing so no timer ticks continue afterwards. If the dialog
     * was never created, nothing happens.
     */
    public void dismissDialog() {
        if (getDialog() != null) {
            endMentioning();
            getDialog().dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close || v.getId() == R.id.view_blank) {
            dismissDialog();
        } else if (v.getId() == R.id.iv_setting) {
            endMentioning();
            llSetting.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.view_setting_bland) {
            llSetting.setVisibility(View.GONE);
        } else if (v.getId() == R.id.bt_mentioning) {
            // The same button toggles playback, and isMentioning picks the direction.
            if (!isMentioning) {
                startMentioning();
            } else {
                endMentioning();
            }

        }
    }


    private void startMentioning() {
        // If the text already sits at the bottom, it rewinds to the top. Otherwise a new start
        // would have no room to scroll.
        if (!nsvContent.canScrollVertically(1)) {
            nsvContent.scrollTo(0, 0);
        }
        isMentioning = true;
        btMentioning.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_round_bg_red));
        btMentioning.setText(getString(R.string.stop_mentioning));
        // Each start creates a new Timer. The toggle always ends the previous one first, so only
        // one runs at a time.
        timer = new Timer();
        // The first tick runs at once, then one every 20 ms, which gives 50 ticks per second.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread. The view is changed only via
                // runOnUiThread, and the tick is skipped once the fragment has no activity.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        int step = 1;
                        // The step is rollingSpeed / 10, truncated, with a minimum of 1. Speed 5
                        // gives 0.5, so the step is 1. Speed 25 gives 2, which at 50 ticks per
                        // second is about 100 px per second.
                        if ((rollingSpeed / 10.0) >= 1.0) {
                            step = (int) (rollingSpeed / 10.0);
                        }
                        nsvContent.smoothScrollBy(0, step);
                    });
                }
            }
        }, 0, 20);
    }

    private void endMentioning() {
        isMentioning = false;
        // The null check makes ending playback harmless when nothing is playing. cancel stops
        // future ticks, and clearing the field marks playback as stopped.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The button is reset to its start look and label.
        btMentioning.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_round_bg));
        btMentioning.setText(getString(R.string.start_mentioning));
    }
}
