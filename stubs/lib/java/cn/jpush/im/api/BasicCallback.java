package cn.jpush.im.api;

/**
 * Stand-in for the JMessage IM SDK's result callback (see JMessageClient): gotResult(0, "Success")
 * or an error code with its text, on the main thread.
 */
public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
