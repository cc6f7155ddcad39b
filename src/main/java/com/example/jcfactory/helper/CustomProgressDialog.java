/*
 * Shows an indeterminate ProgressBar in the MyDialog style, and dismissDialog closes it only if it
 * is showing.
 */
package com.example.jcfactory.helper;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.example.jcfactory.R;

/**
 * A spinner shown while a request runs.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(new ProgressBar(context));
        // Taps outside the spinner leave it open; the back key can still cancel it, since a Dialog
        // is cancelable by default.
        setCanceledOnTouchOutside(false);
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
