package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share's SHARE_MEDIA: the platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
