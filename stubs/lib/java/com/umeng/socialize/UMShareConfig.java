package com.umeng.socialize;

/**
 * Stand-in for Umeng share's UMShareConfig. Nothing signs in here, so the setting is only accepted.
 */
public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
