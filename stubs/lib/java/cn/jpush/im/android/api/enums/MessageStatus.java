package cn.jpush.im.android.api.enums;

/**
 * Stand-in (see JMessageClient): created (not yet sent), send_going, send_success, send_fail,
 * receive_success.
 */
public enum MessageStatus {
    created, send_going, send_success, send_fail, receive_success
}
