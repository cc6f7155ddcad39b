package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the JPush SDK's entry point. There is no push server here: init gives this install
 * a registration id (kept in SharedPreferences "jpush") and reports it, and the connection, to the
 * app's JPushMessageReceiver the way every push arrives, as a RECEIVE_MESSAGE broadcast
 * (see cn.jpush.android.service.JPushMessageReceiver).
 */
public class JPushInterface {
    private static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        String id = sp.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            sp.edit().putString("registrationId", id).apply();
        }
        if (debug) {
            Log.d("JPush", "init, registrationId=" + id);
        }
        context.sendBroadcast(intent(context, "register").putExtra("registrationId", id));
        context.sendBroadcast(intent(context, "connected").putExtra("connected", true));
    }

    //  发给本应用 JPushMessageReceiver 的广播
    private static Intent intent(Context context, String type) {
        return new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .addCategory(context.getPackageName())
                .putExtra("type", type);
    }
}
