package cn.jpush.im.android.api.enums;

/**
 * Stand-in (see JMessageClient): sent by the logged-in user, or received by it.
 */
public enum MessageDirect {
    send, receive
}
