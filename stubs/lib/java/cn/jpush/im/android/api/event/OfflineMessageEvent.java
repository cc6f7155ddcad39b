package cn.jpush.im.android.api.event;

/**
 * Stand-in (see JMessageClient): after login, one per conversation that holds messages received
 * while logged out and not yet read. The app reads nothing from it.
 */
public class OfflineMessageEvent {
}
