package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView (4.x API): wheels for year, month, day, hour,
 * minute and second; type says which of them are shown. Hidden wheels keep the set date's value.
 */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] fields = new NumberPicker[6];
    private static final int[] CALENDAR_FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        super(context);
        this.listener = listener;
        for (int i = 0; i < fields.length; i++) {
            fields[i] = addWheel();
            fields[i].setMinValue(RANGES[i][0]);
            fields[i].setMaxValue(RANGES[i][1]);
            fields[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        fields[0].setOnValueChangedListener(monthLength);
        fields[1].setOnValueChangedListener(monthLength);
        setDate(date);
    }

    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        fields[0].setValue(date.get(Calendar.YEAR));
        fields[1].setValue(date.get(Calendar.MONTH) + 1);
        fitDays();
        for (int i = 2; i < fields.length; i++) {
            fields[i].setValue(date.get(CALENDAR_FIELDS[i]));
        }
    }

    /** Limits the day wheel to the length of the shown month. */
    private void fitDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(fields[0].getValue(), fields[1].getValue() - 1, 1);
        fields[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onConfirm() {
        Calendar picked = (Calendar) date.clone();
        picked.set(Calendar.MILLISECOND, 0);
        picked.set(fields[0].getValue(), fields[1].getValue() - 1, 1);
        for (int i = 2; i < fields.length; i++) {
            picked.set(CALENDAR_FIELDS[i], fields[i].getValue());
        }
        // The real library passes the clicked confirm view as the second argument, but here it is
        // always null.
        listener.onTimeSelect(picked.getTime(), null);
    }
}
