package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng share's UMShareAPI: no platform app (WeChat, QQ) is installed here, so a
 * sign-in starts and then fails, on the main thread, with "没有安装应用".
 */
public class UMShareAPI {
    /** The action code of a user-info request. */
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, ACTION_GET_PROFILE, new Throwable("没有安装应用: " + platform));
            }
        });
    }
}
