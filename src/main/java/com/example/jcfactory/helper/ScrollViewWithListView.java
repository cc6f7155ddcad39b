/*
 * List view that takes the full height of all its rows, for use inside a ScrollView, by the same
 * measure trick as QGridView.
 */
package com.example.jcfactory.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 高度完全展开，可嵌套在ScrollView中
 */
public class ScrollViewWithListView extends ListView {

    public ScrollViewWithListView(Context context) {
        super(context);
    }

    public ScrollViewWithListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST bound of 536870911 px stands in for unlimited height.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
