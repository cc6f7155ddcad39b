package com.umeng.socialize;

/**
 * Stand-in for Umeng share's PlatformConfig. No platform app can be reached here, so the keys are
 * only accepted.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
