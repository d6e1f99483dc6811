/*
 * Shows a bottom dialog with year, month and day NumberPickers limited to the range from begin to
 * end. The constructor sets only the year range. updateRanges narrows the month and day ranges for
 * the current year and month, and runs after every change made on a wheel. show parses the start
 * text, clamps it to the range, and sets the wheels from year down to day. Confirm passes the
 * start of the selected day to the Callback.
 */
package com.renverix.video.utils.pickers;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.renverix.video.R;
import com.renverix.video.utils.DateUtils;

import java.util.Calendar;

/**
 * A bottom dialog of year/month/day wheels limited to [begin, end].
 */
public class CustomDatePicker implements NumberPicker.OnValueChangeListener {
    private final Callback callback;
    /**
     * Both bounds use the default time zone, as do the picked date and the result.
     */
    private final Calendar begin = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    /**
     * Set to null by onDestroy, after which no method that uses the dialog may be called.
     */
    private Dialog dialog;
    private NumberPicker npYear, npMonth, npDay;
    private boolean canShowPreciseTime = true;
    private boolean canShowAnim = true;

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        this.callback = callback;
        begin.setTimeInMillis(beginTimestamp);
        end.setTimeInMillis(endTimestamp);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_picker);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        npYear = dialog.findViewById(R.id.np_year);
        npMonth = dialog.findViewById(R.id.np_month);
        npDay = dialog.findViewById(R.id.np_day);
        for (NumberPicker np : new NumberPicker[]{npYear, npMonth, npDay}) {
            np.setOnValueChangedListener(this);
        }
        // Only the year range is fixed here; the month and day ranges are first set by
        // updateRanges inside show.
        npYear.setMinValue(begin.get(Calendar.YEAR));
        npYear.setMaxValue(end.get(Calendar.YEAR));
        dialog.findViewById(R.id.tv_picker_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_picker_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onTimeSelected(selected().getTimeInMillis());
            }
        });
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /** Only the form of the date text that show() reads; the wheels are the date's alone. */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    public void setScrollLoop(boolean canLoop) {
        for (NumberPicker np : new NumberPicker[]{npYear, npMonth, npDay}) {
            np.setWrapSelectorWheel(canLoop);
        }
    }

    public void setCanShowAnim(boolean canShowAnim) {
        // Only read in show. Once animations have been turned off for this window, setting this
        // back to true does not restore them.
        this.canShowAnim = canShowAnim;
    }

    /** Opens the picker at the given date text (the DateUtils.long2Str form), clamped to the range. */
    public void show(String dateText) {
        long time = DateUtils.str2Long(dateText, canShowPreciseTime);
        Calendar c = Calendar.getInstance();
        // A non-positive parse result, for text that str2Long cannot read, opens the picker at
        // end.
        c.setTimeInMillis(time > 0 ? time : end.getTimeInMillis());
        if (c.before(begin)) {
            c = (Calendar) begin.clone();
        } else if (c.after(end)) {
            c = (Calendar) end.clone();
        }
        npYear.setValue(c.get(Calendar.YEAR));
        // setValue on a NumberPicker does not fire onValueChange, so the ranges are updated here
        // by hand. The year is set first so that the month range matches it before the month is
        // placed, and the same holds for the month before the day. Without this order, a month or
        // day outside the old range would not land as given.
        updateRanges();
        npMonth.setValue(c.get(Calendar.MONTH) + 1);
        updateRanges();
        npDay.setValue(c.get(Calendar.DAY_OF_MONTH));
        if (dialog.getWindow() != null && !canShowAnim) {
            // Zero removes the window's enter and exit animations.
            dialog.getWindow().setWindowAnimations(0);
        }
        dialog.show();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        updateRanges();
    }

    private void updateRanges() {
        int year = npYear.getValue();
        boolean atBeginYear = year == begin.get(Calendar.YEAR);
        boolean atEndYear = year == end.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1 to match the wheel's 1 to 12. For example, if
        // begin falls in month 3 and the begin year is selected, months 3 to 12 are offered.
        setRange(npMonth, atBeginYear ? begin.get(Calendar.MONTH) + 1 : 1, atEndYear ? end.get(Calendar.MONTH) + 1 : 12);
        int month = npMonth.getValue();
        // The month is read after its range is applied, so the day bounds use the clamped month.
        // The day limit of begin applies only in begin's own year and month.
        boolean atBeginMonth = atBeginYear && month == begin.get(Calendar.MONTH) + 1;
        boolean atEndMonth = atEndYear && month == end.get(Calendar.MONTH) + 1;
        Calendar c = Calendar.getInstance();
        c.clear();
        // The first day of the chosen month, with all other fields cleared, so getActualMaximum
        // gives that month's length, for example 29 for month 2 of a leap year.
        c.set(year, month - 1, 1);
        setRange(npDay, atBeginMonth ? begin.get(Calendar.DAY_OF_MONTH) : 1,
                atEndMonth ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private static void setRange(NumberPicker np, int min, int max) {
        // The current value is clamped into the new bounds before they change. For example, day 31
        // becomes 30 when the month switches to one with 30 days.
        int value = Math.min(Math.max(np.getValue(), min), max);
        np.setMinValue(min);
        np.setMaxValue(max);
        np.setValue(value);
    }

    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        // Clearing zeroes the time fields, so the result is the start of the picked day in the
        // default time zone.
        c.clear();
        c.set(npYear.getValue(), npMonth.getValue() - 1, npDay.getValue());
        return c;
    }

    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
