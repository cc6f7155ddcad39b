package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for haibin's CalendarView (older 3.x API): a week bar over one month grid. The grid is
 * drawn by the MonthView subclass named in the layout attribute month_view, or by the app's
 * com.example.jcfactory.helper.SimpleMonthView when none is given. Today is selected at start;
 * turning the month selects today (current month) or the 1st and reports both changes.
 */
public class CalendarView extends LinearLayout {
    private static final String DEFAULT_MONTH_VIEW = "com.example.jcfactory.helper.SimpleMonthView";
    private final Calendar today;
    private final MonthView monthView;
    private List<Calendar> schemes = new ArrayList<>();
    private int shownYear;
    private int shownMonth;
    Calendar selected;
    private OnMonthChangeListener monthChangeListener;
    private OnDateSelectedListener dateSelectedListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        int month = now.get(java.util.Calendar.MONTH) + 1;
        today = Calendar.of(now.get(java.util.Calendar.YEAR), month, now.get(java.util.Calendar.DAY_OF_MONTH), month, null);
        today.currentDay = true;
        LinearLayout weekBar = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView week = new TextView(context);
            week.setGravity(Gravity.CENTER);
            week.setText(name);
            weekBar.addView(week, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        monthView = newMonthView(context, monthViewName(attrs));
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        selected = today;
        showMonth(today.getYear(), today.getMonth());
    }

    private static String monthViewName(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("month_view".equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeValue(i);
                }
            }
        }
        return DEFAULT_MONTH_VIEW;
    }

    private static MonthView newMonthView(Context context, String className) {
        try {
            return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("month_view " + className + " cannot be made", e);
        }
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    /** Replaces all scheme marks. */
    public void setSchemeDate(List<Calendar> mSchemeDate) {
        schemes = mSchemeDate == null ? new ArrayList<Calendar>() : mSchemeDate;
        showMonth(shownYear, shownMonth);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    /** Fills the grid for one month (month 1-based) with the scheme marks of its days. */
    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        cursor.set(year, month - 1, 1);
        cursor.add(java.util.Calendar.DAY_OF_MONTH, 1 - cursor.get(java.util.Calendar.DAY_OF_WEEK));
        monthView.days.clear();
        for (int i = 0; i < 42; i++) {
            Calendar day = Calendar.of(cursor.get(java.util.Calendar.YEAR), cursor.get(java.util.Calendar.MONTH) + 1,
                    cursor.get(java.util.Calendar.DAY_OF_MONTH), month, today);
            for (Calendar scheme : schemes) {
                if (scheme.sameDay(day)) {
                    day.setScheme(scheme.getScheme());
                    day.setSchemeColor(scheme.getSchemeColor());
                }
            }
            monthView.days.add(day);
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.invalidate();
    }

    /** Shows the next (1) or previous (-1) month. */
    void turnMonth(int step) {
        int index = shownYear * 12 + shownMonth - 1 + step;
        int year = index / 12;
        int month = index % 12 + 1;
        showMonth(year, month);
        int day = year == today.getYear() && month == today.getMonth() ? today.getDay() : 1;
        selected = monthView.days.get(firstIndexOf(day));
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(selected, false);
        }
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private int firstIndexOf(int day) {
        for (int i = 0; i < monthView.days.size(); i++) {
            Calendar calendar = monthView.days.get(i);
            if (calendar.isCurrentMonth() && calendar.getDay() == day) {
                return i;
            }
        }
        return 0;
    }

    /** A tapped day; a day of the next or previous month turns to that month first. */
    void select(Calendar calendar) {
        if (!calendar.isCurrentMonth()) {
            int step = calendar.getYear() * 12 + calendar.getMonth() > shownYear * 12 + shownMonth ? 1 : -1;
            turnMonth(step);
            calendar = monthView.days.get(firstIndexOf(calendar.getDay()));
        }
        selected = calendar;
        monthView.invalidate();
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(calendar, true);
        }
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }
}
