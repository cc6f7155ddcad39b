/*
 * Keeps a view's height equal to the bottom edge of the window's visible display frame, so it
 * shrinks or grows as that frame changes. A global-layout listener recomputes the value after
 * every layout pass. It writes to the view's layout params and requests a new layout only when the
 * value has changed since the last pass.
 */
package com.example.jcfactory.helper;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 解决虚拟按键挡住底部按钮导致布局重叠在一起
 */
public class AndroidBug5497Workaround {

    public static void assistActivity (View content) {
        // The instance is not stored anywhere; it stays reachable through the listener registered
        // on the view tree.
        new AndroidBug5497Workaround(content);
    }

    private View mChildOfContent;
    private ViewGroup.LayoutParams frameLayoutParams;

    /**
     * Starts at 0, so the first layout pass applies a height unless the frame's bottom is 0.
     */
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(View content) {
        if(content != null) {
            mChildOfContent = content;
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    possiblyResizeChildOfContent();
                }
            });
            frameLayoutParams = mChildOfContent.getLayoutParams();
        }
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // requestLayout triggers another global layout pass; this equality check ends that cycle
        // once the height settles.
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The frame's bottom coordinate is used rather than its height. For example, with top 50
        // and bottom 1800, the view is set to 1800.
        return (r.bottom);
    }
}
