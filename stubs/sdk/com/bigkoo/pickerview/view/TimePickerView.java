// Stand-in for Android-PickerView: a dialog with year/month/day/hour/minute/second wheels (per type) kept within a range.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.solveria.fskclient.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener selectListener;
    private final OnTimeSelectChangeListener changeListener;
    private final boolean isDialog;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final int[] values = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(Context context, OnTimeSelectListener selectListener,
                          OnTimeSelectChangeListener changeListener, Calendar date, Calendar start,
                          Calendar end, boolean[] type, String titleText, int submitColor,
                          int cancelColor, boolean isDialog, View.OnClickListener cancelListener) {
        super(context, titleText, submitColor, cancelColor, cancelListener);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        this.isDialog = isDialog;
        this.start = start != null ? start : new GregorianCalendar(1900, 0, 1, 0, 0, 0);
        this.end = end != null ? end : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        Calendar initial = date != null ? date : Calendar.getInstance();
        final String[] units = context.getResources().getStringArray(R.array.pickerview_time_units);
        for (int i = 0; i < 6; i++) {
            values[i] = initial.get(FIELDS[i]);
            if (type == null || i >= type.length || !type[i]) {
                continue;
            }
            final int field = i;
            pickers[i] = addWheel();
            pickers[i].setWrapSelectorWheel(false);
            pickers[i].setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (field == 1 ? value + 1 : value) + units[field];
                }
            });
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[field] = newVal;
                    refresh();
                    if (TimePickerView.this.changeListener != null) {
                        TimePickerView.this.changeListener.onTimeSelectChanged(getDate());
                    }
                }
            });
        }
        refresh();
    }

    /**
     * Gives null unless built with isDialog(true), as the library does, though this stub's dialog
     * is created and shown in both cases.
     */
    public Dialog getDialog() {
        return isDialog ? dialog : null;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    @Override
    protected void onSubmit(View v) {
        if (selectListener != null) {
            selectListener.onTimeSelect(getDate(), v);
        }
    }

    private Date getDate() {
        return new GregorianCalendar(values[0], values[1], values[2], values[3], values[4], values[5]).getTime();
    }

    // A field is bounded by the range's own value only while all larger fields sit on that end of the range.
    private int bound(int i, boolean max) {
        Calendar limit = max ? end : start;
        boolean atLimit = true;
        for (int j = 0; j < i; j++) {
            atLimit &= values[j] == limit.get(FIELDS[j]);
        }
        if (atLimit) {
            return limit.get(FIELDS[i]);
        }
        Calendar month = new GregorianCalendar(values[0], values[1], 1);
        return max ? month.getActualMaximum(FIELDS[i]) : month.getActualMinimum(FIELDS[i]);
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            int min = bound(i, false);
            int max = bound(i, true);
            values[i] = Math.max(min, Math.min(max, values[i]));
            NumberPicker picker = pickers[i];
            if (picker != null) {
                picker.setMinValue(0);
                picker.setMaxValue(max);
                picker.setMinValue(min);
                picker.setValue(values[i]);
            }
        }
    }
}
