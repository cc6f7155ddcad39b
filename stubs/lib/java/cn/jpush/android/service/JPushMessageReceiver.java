/*
 * onReceive turns each broadcast into the callback its "type" extra names, and fills the SDK's
 * message objects from the intent's extras. A broadcast with no type or an unknown one is dropped.
 * An absent string extra comes through as null, an absent number as 0 and an absent flag as false.
 * multi_action hands over the raw intent unchanged.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for JPush's receiver base class. A push reaches the app as the broadcast its subclass is
 * declared for, action cn.jpush.android.intent.RECEIVE_MESSAGE sent to the app's package, with the
 * extra "type" naming the callback:
 * message (extras messageId, title, message, extra), notification_arrived / notification_opened /
 * notification_dismissed (msgId, notificationTitle, notificationContent, notificationExtras = JSON),
 * multi_action (the intent itself), register (registrationId), connected (boolean connected),
 * command (int cmd, int errorCode, msg), tag / check_tag / alias / mobile_number (alias, int sequence,
 * int errorCode). The callbacks do nothing unless overridden.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        if (type == null) {
            return;
        }
        switch (type) {
            case "message":
                CustomMessage custom = new CustomMessage();
                custom.messageId = intent.getStringExtra("messageId");
                custom.title = intent.getStringExtra("title");
                custom.message = intent.getStringExtra("message");
                custom.extra = intent.getStringExtra("extra");
                onMessage(context, custom);
                break;
            case "notification_arrived":
                onNotifyMessageArrived(context, notification(intent));
                break;
            case "notification_opened":
                onNotifyMessageOpened(context, notification(intent));
                break;
            case "notification_dismissed":
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case "multi_action":
                onMultiActionClicked(context, intent);
                break;
            case "register":
                onRegister(context, intent.getStringExtra("registrationId"));
                break;
            case "connected":
                onConnected(context, intent.getBooleanExtra("connected", false));
                break;
            case "command":
                CmdMessage cmd = new CmdMessage();
                cmd.cmd = intent.getIntExtra("cmd", 0);
                cmd.errorCode = intent.getIntExtra("errorCode", 0);
                cmd.msg = intent.getStringExtra("msg");
                onCommandResult(context, cmd);
                break;
            case "tag":
                onTagOperatorResult(context, result(intent));
                break;
            case "check_tag":
                onCheckTagOperatorResult(context, result(intent));
                break;
            case "alias":
                onAliasOperatorResult(context, result(intent));
                break;
            case "mobile_number":
                onMobileNumberOperatorResult(context, result(intent));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage n = new NotificationMessage();
        n.msgId = intent.getStringExtra("msgId");
        n.notificationTitle = intent.getStringExtra("notificationTitle");
        n.notificationContent = intent.getStringExtra("notificationContent");
        n.notificationExtras = intent.getStringExtra("notificationExtras");
        return n;
    }

    private static JPushMessage result(Intent intent) {
        JPushMessage m = new JPushMessage();
        m.alias = intent.getStringExtra("alias");
        m.sequence = intent.getIntExtra("sequence", 0);
        m.errorCode = intent.getIntExtra("errorCode", 0);
        return m;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
