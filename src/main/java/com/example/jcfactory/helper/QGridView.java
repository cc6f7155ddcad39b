/*
 * Grid view whose onMeasure asks for its full content height, so every row shows inside a
 * scrolling parent.
 */
package com.example.jcfactory.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 高度完全展开，可嵌套在ScrollView中
 */
public class QGridView extends GridView {

    public QGridView(Context context) {
        super(context);
    }

    public QGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is 536870911, which fits a MeasureSpec's size bits and acts as an
        // unbounded AT_MOST limit.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
