/*
 * Inflates a layout into a PopupWindow, sizes it, shows it just below an anchor view, then hands
 * the inflated view and the popup to a callback so the caller can bind its widgets and dismiss it.
 */
package com.example.jcfactory.helper;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class MyPopupWindow {

    /**
     * 弹窗
     * @param activity
     * @param marginView
     * @param layoutId
     * @param width  弹窗宽度 0 表示自适应
     * @param listener
     */
    public static void setTopPopupWindow(Activity activity, View marginView, int layoutId, int width, final OnViewListener listener) {

        //获取屏幕的宽高
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int mScreenWidth = dm.widthPixels;

        //设置contentView
        final View contentView = LayoutInflater.from(activity).inflate(layoutId, null);

        final PopupWindow popupWindow = new PopupWindow(contentView);

        // width is taken in dp and converted to pixels; 0 wraps the content instead.
        if (width != 0) {
            popupWindow.setWidth(DensityUtil.dp2px(activity, width));
        } else {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touch plus focus, with a background drawable set, let a tap outside the popup
        // close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        //显示在marginView下方
        popupWindow.showAsDropDown(marginView, 0, 0);

        // The listener runs after showAsDropDown, so the content view is already on screen when
        // configured.
        listener.viewListener(contentView, popupWindow);

    }

    public interface OnViewListener {
        void viewListener(View layout, PopupWindow popupWindow);
    }
}
