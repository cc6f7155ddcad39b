package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's time listener (4.x API): called with the picked date when the
 * user confirms.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
