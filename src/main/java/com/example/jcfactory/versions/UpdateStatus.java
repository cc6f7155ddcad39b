/*
 * Constants shared by the update flow: the app's display name, the APK file name and its download
 * path, and the status codes reported through UpdateListener.
 */
package com.example.jcfactory.versions;

import com.example.jcfactory.application.MyApplication;

/**
 * 通用常量类,存放版本更新的通用常量
 */

public interface UpdateStatus {
    String APP_NAME = "鲸才商家端";
    String APK_NAME = "jingcaiCompany.apk";
    /**
     * Evaluated when the interface is first loaded, so MyApplication.context must already be set
     * by then. The value is the app's external files directory plus "/download".
     */
    String APK_SD = MyApplication.context.getExternalFilesDir("") + "/download";
    String APK_PATH = APK_SD + "/" + APK_NAME;

    int ERROR = -1;
    int NO = 1;
    int YES = 2;
    int TIMEOUT = 3;
    int NOWIFI = 4;

}
