/*
 * Keeps an EditText's text money-shaped while typing: onTextChanged cuts extra decimals, turns a
 * bare point into "0." and reduces a leading zero not followed by a point, writing each change
 * back with setText and moving the cursor.
 */
package com.example.jcfactory.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MoneyTextWatcher implements TextWatcher {
    private EditText editText;
    /**
     * Allowed digits after the point; setDigits returns this so it chains onto the constructor.
     */
    private int digits = 2; //设置保留小数位数，默认2位

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    //设置保留小数位数
    public MoneyTextWatcher setDigits(int d) {
        digits = d;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence c, int i, int i1, int i2) {

        if (c.toString().contains(".")) {
            //判断输入的位数，是否大于设置的保留位数
            if (c.length() - 1 - c.toString().indexOf(".") > digits) {
                c = c.toString().subSequence(0, c.toString().indexOf(".") + digits + 1);
                editText.setText(c);
                //设置光标的位置
                editText.setSelection(c.length());
            }
        }

        if (c.toString().trim().substring(0).equals(".")) {
            c = "0" + c;
            editText.setText(c);
            editText.setSelection(2);
        }

        if (c.toString().startsWith("0") && c.toString().trim().length() > 1) {
            // "05" becomes "0", while "0.5" passes unchanged.
            if (!c.toString().substring(1, 2).equals(".")) {
                editText.setText(c.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
