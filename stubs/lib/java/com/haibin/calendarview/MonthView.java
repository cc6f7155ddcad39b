package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for haibin's MonthView (older 3.x API): draws one month as 6 rows of 7 days, Sunday
 * first, through the subclass hooks. A tap selects a day, a horizontal swipe turns the month.
 */
public abstract class MonthView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = textPaint(0xff333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xffcccccc);
    protected Paint mCurDayTextPaint = textPaint(0xffff4040);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mSchemeTextPaint = textPaint(Color.WHITE);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    CalendarView calendarView;
    final List<Calendar> days = new ArrayList<>();
    private float downX;
    private float downY;

    public MonthView(Context context) {
        super(context);
        mSchemePaint.setColor(0xff40db25);
        mSelectedPaint.setColor(0x80cfcfcf);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    protected abstract void onPreviewHook();

    protected abstract void onLoopStart(int x, int y);

    /** Returns true when the scheme should still be drawn under the selected day. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rowHeight = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rowHeight * 6, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / 6;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
        Calendar selected = calendarView == null ? null : calendarView.selected;
        for (int i = 0; i < days.size(); i++) {
            Calendar calendar = days.get(i);
            int x = i % 7 * mItemWidth;
            int y = i / 7 * mItemHeight;
            onLoopStart(x, y);
            boolean isSelected = calendar.sameDay(selected);
            boolean hasScheme = calendar.getScheme() != null && calendar.getScheme().length() > 0;
            if (hasScheme && calendar.getSchemeColor() != 0) {
                mSchemePaint.setColor(calendar.getSchemeColor());
            }
            boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, hasScheme);
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (calendarView == null) {
                    return true;
                }
                if (Math.abs(dx) > getWidth() / 5f) {
                    calendarView.turnMonth(dx < 0 ? 1 : -1);
                } else if (mItemWidth > 0 && mItemHeight > 0) {
                    int column = Math.min(6, (int) (downX / mItemWidth));
                    int row = Math.min(5, (int) (downY / mItemHeight));
                    int index = row * 7 + column;
                    if (index >= 0 && index < days.size()) {
                        calendarView.select(days.get(index));
                    }
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
