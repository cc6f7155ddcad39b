/*
 * Counts down in a TextView, showing the remaining whole seconds and blocking clicks while it
 * ticks, then shows "重新发送" and allows clicks again. The caller must start it with start().
 */
package com.example.jcfactory.helper;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    /**
     *
     * @param textView ：显示时间控件
     * @param millisInFuture ：总时长
     * @param countDownInterval ：间隔时间
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long l) {
        mTextView.setClickable(false);
        // Integer division drops the fraction: 59400 ms shows as "59".
        mTextView.setText(l / 1000 + "");
        mTextView.setText(mTextView.getText().toString());
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新发送");
        mTextView.setClickable(true);
    }
}
