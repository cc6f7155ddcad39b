/*
 * Receives JPush SDK callbacks and acts on two of them. When a notification is tapped, it opens
 * one of five screens chosen by an informType value nested two levels inside the notification's
 * JSON extras. When a notification arrives, it increments a stored pushCount and broadcasts that
 * the count changed. The other callbacks only log or defer to the superclass. Each screen is
 * launched with MyApplication's context rather than the context the callback receives.
 */
package com.example.jcfactory.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.example.jcfactory.activity.ApplyAwardActivity;
import com.example.jcfactory.activity.MemberCenterActivity;
import com.example.jcfactory.activity.PostDetailActivity;
import com.example.jcfactory.activity.ResumeDetailActivity;
import com.example.jcfactory.activity.SystemInformActivity;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "TAG";


    //收到自定义消息回调
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] 9999999999999999=" + customMessage);


    }


    //用户点击打开了通知(方法一)
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] 999999999999999999=" + message);

        // notificationExtras is JSON text whose AndroidExtensionField value is read as a string
        // and parsed a second time to reach informType and the per-screen ids.
        String args = message.notificationExtras;
        try {
            // Malformed JSON at either level, or a missing AndroidExtensionField or informType,
            // throws JSONException into the catch below, so the tap opens nothing.
            JSONObject jsonObject = new JSONObject(args);
            String androidExtensionField = jsonObject.getString("AndroidExtensionField");
            JSONObject andExtension = new JSONObject(androidExtensionField);
            String markType = andExtension.getString("informType");

            LogUtil.getInstance().e("跳转类型="+markType);

            // The value is matched as a string, "1" to "5"; any other value falls to default and
            // nothing opens. For example, informType "4" opens post detail with postId and
            // postFlag taken from the same inner object.
            switch (markType) {
                case "1":
                    //我的悬赏（兑奖领取）
                    ApplyAwardActivity.actionStart(MyApplication.getContext());
                    break;

                case "2":
                    //系统通知
                    SystemInformActivity.actionStart(MyApplication.getContext());
                    break;
                case "3":
                    //会员中心
                    MemberCenterActivity.actionStart(MyApplication.getContext());

                    break;

                case "4":
                    //跳转帖子详情
                    PostDetailActivity.actionStart(MyApplication.getContext(),
                            andExtension.getString("postId"),
                            andExtension.getString("postFlag"));
                    break;

                case "5":
                    //跳转简历详情
                    ResumeDetailActivity.actionStart(MyApplication.getContext(),
                            andExtension.getString("deliverId"),
                            andExtension.getString("talentId"));
                    break;
                default:
                    break;
            }


        } catch (JSONException e) {
            // Parse failures are only printed; the user sees no reaction to the tap.
            e.printStackTrace();
        }
    }


    //用户点击了通知栏按钮
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 99999999999999-用户点击了通知栏按钮");

        // The button's extra is looked up under the SDK's action-extra key; a null value ends the
        // handler after logging.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null 99999999999999-");
            return;
        }

        // 开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] 9999999999999999=" + message);
        // Read, increment and write back: a stored 4 becomes 5. The new value lives only in
        // SPUtils.
        int count= SPUtils.getInt("pushCount");
        count+=1;
        SPUtils.putInt("pushCount",count);

        // The broadcast carries the action com.zt.chat and type=pushCount but not the count
        // itself, so receivers must read pushCount from SPUtils.
        Intent i = new Intent();
        i.setAction("com.zt.chat");
        i.putExtra("type","pushCount");
        MyApplication.getContext().sendBroadcast(i);



    }

    //通知被清除时回调
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] 99999999999999999999=" + message);
    }


    //注册极光前，JPush SDK将会异步地获取到唯一标识 RegistrationID
    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] 999999999999999999999999=" + s);
    }


    //用户连接状态异步变化
    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] 99999999999999999999999999=" + b);
    }


    //指令的应答结果回调
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] 999999999999999999999=" + cmdMessage);
    }


    /**
     * This callback and the three below it, for tag, tag-check, alias and mobile-number results,
     * only delegate to JPushMessageReceiver's default handling.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
