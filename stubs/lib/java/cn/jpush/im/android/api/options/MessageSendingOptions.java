package cn.jpush.im.android.api.options;

/**
 * Stand-in (see JMessageClient). The stand-in server keeps no read receipts, so the flag only
 * records what the app asked for.
 */
public class MessageSendingOptions {
    private boolean needReadReceipt;

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }
}
