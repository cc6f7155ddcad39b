/*
 * Writes warning and error messages to the Android log under the tag TAG. Long messages are split
 * into 2000-character chunks, and the static level works as an on/off switch for both methods.
 */
package com.example.jcfactory.helper;

import android.util.Log;

public class LogUtil {

    public static final int WRONG = 3;
    public static final int ERROR = 3;
    public static LogUtil logUtil;
    /**
     * Both methods log only while level is above 3. The default of 9 keeps them on, and setting it
     * to 3 or less silences w and e alike.
     */
    public static int level = 9;

    public static LogUtil getInstance() {
        if (logUtil == null) {
            synchronized (LogUtil.class) {
                if (logUtil == null) {
                    logUtil = new LogUtil();
                }
            }
        }
        return logUtil;
    }

    public void w(String values) {
        if (level > WRONG) {
            if (values.length() > 2000) {
                // A 4500-character message goes out as chunks starting at 0, 2000 and 4000, the
                // last holding the remaining 500. Each line carries its start offset so the pieces
                // can be matched up.
                for (int i = 0; i < values.length(); i += 2000) {
                    if (i + 2000 < values.length())
                        Log.w("TAG", " 打印内容-1=" + values.length() + "---" + i + "   " + values.substring(i, i + 2000));
                    else Log.w("TAG", " 打印内容-2=" + values.length() + "---" + i + "   " + values.substring(i, values.length()));
                }
            } else {
                Log.w("TAG", values);
            }
        }
    }

    public void e(String values) {
        if (level > ERROR) {
            if (values.length() > 2000) {
                for (int i = 0; i < values.length(); i += 2000) {
                    if (i + 2000 < values.length())
                        Log.e("TAG", " 打印内容=" + i + "   " + values.substring(i, i + 2000));
                    else Log.e("TAG", " 打印内容=" + i + "   " + values.substring(i, values.length()));
                }
            } else {
                Log.e("TAG", values);
            }
        }
    }
}
