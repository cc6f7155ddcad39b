/*
 * Draws month cells for the haibin calendar view: selected days get a black ring, filled red or
 * blue when the day has a scheme, scheme days get a filled circle, and day numbers use paints
 * chosen by selection, scheme, today and current month. onPreviewHook computes the radius all
 * circles share, and each draw centres on x plus half the cell width and y plus half the cell
 * height.
 */
package com.example.jcfactory.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.example.jcfactory.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class SimpleMonthView extends MonthView {

    private int mRadius;

    public SimpleMonthView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
    }

    @Override
    protected void onPreviewHook() {
        // Two fifths of the smaller cell side in integer steps; a 100 by 80 cell gives 80/5*2 =
        // 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        //这里要改变颜色绘制背景
        LogUtil.getInstance().e("hasScheme=" + hasScheme);
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        mSelectedPaint.setColor(Color.BLACK);
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        // The scheme string picks the fill: exactly "1" is red, any other value, null included,
        // blue; the day number is drawn over it.
        if (hasScheme) {
            mSelectedPaint.setStyle(Paint.Style.FILL);
            String schemeStr = calendar.getScheme();
            if ("1".equals(schemeStr)) {
                mSelectedPaint.setColor(getResources().getColor(R.color.red_text));
            } else {
                mSelectedPaint.setColor(getResources().getColor(R.color.blue_login));
            }
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            //绘制日期文字
            mSelectedPaint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx, mTextBaseLine + y, mSelectTextPaint);
        }
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //这里要改变颜色绘制背景
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final float baselineY = mTextBaseLine + y;
        //计算x这个时候应该从头开始绘制
        int cx = x + mItemWidth / 2;
        // Selected days use the selection text paint; scheme days use white text unless they are
        // today or outside the current month, and plain days choose among today, current-month and
        // other-month paints.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            mSchemeTextPaint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);//这里文字是固定颜色

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    protected void onLoopStart(int x, int y) {

    }
}
