/*
 * Narrows the tab indicator by giving every tab view in the TabLayout's strip equal left and right
 * margins, converted from dp.
 */
package com.example.jcfactory.helper;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Narrows the tab indicator by giving each tab a margin of marginDp on both sides.
 */
public class IndicatorWidth {
    public static void setIndicatorWidth(final TabLayout tabLayout, final int marginDp) {
        // Posted so that it runs after the TabLayout has built its tab views; run at once, the
        // strip could still be empty.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                int margin = DensityUtil.dp2px(tabLayout.getContext(), marginDp);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tab = strip.getChildAt(i);
                    // Tab views sit in a LinearLayout, so their params are cast to that type;
                    // setting them again triggers a new layout.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tab.setLayoutParams(params);
                }
            }
        });
    }
}
