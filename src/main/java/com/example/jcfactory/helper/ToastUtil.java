/*
 * Shows short Android toast messages through one shared Toast object, built on first use from the
 * application context and reused by every later call. Each method sets the text and the duration
 * on that shared object, shows it, and returns it to the caller.
 */
package com.example.jcfactory.helper;

import android.widget.Toast;

import com.example.jcfactory.application.MyApplication;

/**
 * <p> 描述：Toast 帮助类 </p>
 */
public class ToastUtil {

    /**
     * Holds the one Toast shared by all three methods, so a message shown here takes over the
     * object another method last used.
     */
    private static Toast toast;

    //显示Toast
    public static Toast showShort(String message) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
            // The duration is set again each time because a previous call may have left the shared
            // toast set to the long duration.
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
        return toast;
    }

    //显示Toast --没用更多数据了
    public static Toast showLoadNoMoreToast() {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getContext(), "没用更多数据了！", Toast.LENGTH_LONG);
        } else {
            toast.setText("没用更多数据了！");
            // Same reuse pattern as showShort, but with a fixed message and the long duration.
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
        return toast;
    }

    public static Toast showPictureUpFailToast(){
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getContext(), "图片上传失败！", Toast.LENGTH_LONG);
        } else {
            toast.setText("图片上传失败！");
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
        return toast;
    }
}
