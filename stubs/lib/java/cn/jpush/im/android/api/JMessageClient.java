/*
 * Every piece of login state below is reset together by clear, which also bumps session. A
 * background task captures session when it starts and drops its results once the number has moved
 * on, so replies from an earlier login, or from after logout, never reach the new state. Server
 * ids are kept in known, so a message sent here is skipped when a poll returns it. lastId, the
 * highest id seen, is sent as since on each poll. A UserInfo is shared per name through users,
 * which is why take can tell incoming messages by comparing from with me by identity.
 */
package cn.jpush.im.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;

import cn.jpush.im.android.api.callback.GetBlacklistCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;

/**
 * Stand-in for the JMessage IM SDK (its servers can't be had). IM users, single-chat messages,
 * read marks and blacklists live on the backend stand-in (stub.server.ImApi, paths im/...), reached
 * over HTTP at the app's server address (ImServer). At login the user's history is fetched and the
 * conversations are built from it; while logged in, a background thread asks every second for new
 * messages, counts them unread unless their conversation is on screen (enterSingleConversation),
 * shows a notification for them and hands MessageEvent to the registered receivers, calling the
 * onEvent(XxxEvent) method they declare for the event's class. Callbacks and events come on the
 * main thread. Pictures and voice go to the server with their message. As the SDK does, the login
 * is kept across starts (in the app's preferences file "jmessage"): init logs in again with it, and
 * logout clears it.
 */
public class JMessageClient {
    private static final int NOT_LOGGED_IN = 871300;
    private static final String CLICK = "cn.jpush.im.android.NOTIFICATION_CLICK";

    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    //  以下为登录期间的状态，改动时锁 JMessageClient.class
    private static volatile UserInfo me;
    private static volatile String entered;
    private static long session;
    private static long lastId;
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private static final Set<Long> known = new HashSet<>();
    private static ScheduledFuture<?> poll;

    /**
     * msgRoaming is ignored: login always fetches the whole history, which the SDK does only when
     * roaming is on.
     */
    public static void init(Context context, boolean msgRoaming) {
        synchronized (JMessageClient.class) {
            clear();
        }
        receivers.clear();
        ImServer.context = context.getApplicationContext();
        //  点击消息通知 -> NotificationClickEvent
        BroadcastReceiver click = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                long id = intent.getLongExtra("id", 0);
                for (Conversation conversation : snapshot()) {
                    for (Message m : conversation.getMessagesFromNewest(0, Integer.MAX_VALUE)) {
                        if (m.getServerMessageId() == id) {
                            post(new NotificationClickEvent(m));
                            return;
                        }
                    }
                }
            }
        };
        if (Build.VERSION.SDK_INT >= 33) {
            ImServer.context.registerReceiver(click, new IntentFilter(CLICK), Context.RECEIVER_NOT_EXPORTED);
        } else {
            ImServer.context.registerReceiver(click, new IntentFilter(CLICK));
        }
        if (saved().contains("username")) {
            login(saved().getString("username", ""), saved().getString("password", ""), null);
        }
    }

    private static SharedPreferences saved() {
        return ImServer.context.getSharedPreferences("jmessage", Context.MODE_PRIVATE);
    }

    public static void register(String userName, String password, BasicCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("username", userName);
        body.addProperty("password", password);
        call("im/register", body, callback);
    }

    //  登录：取回全部历史，之后每秒取新消息
    public static void login(String userName, String password, final BasicCallback callback) {
        final JsonObject body = new JsonObject();
        body.addProperty("username", userName);
        body.addProperty("password", password);
        ImServer.work(() -> {
            try {
                JsonObject user = ImServer.post("im/login", body);
                final long s;
                synchronized (JMessageClient.class) {
                    clear();
                    s = session;
                }
                UserInfo info = user(user);
                synchronized (JMessageClient.class) {
                    if (s == session) {
                        me = info;
                        saved().edit().putString("username", userName).putString("password", password).apply();
                    }
                }
                final String name = info.getUserName();
                take(ImServer.post("im/messages", since(name, 0)).getAsJsonArray("list"), true, s);
                synchronized (JMessageClient.class) {
                    if (s == session) {
                        poll = ImServer.every(1000, () -> {
                            try {
                                take(ImServer.post("im/messages", since(name, lastId)).getAsJsonArray("list"), false, s);
                            } catch (ImServer.Failure ignored) {
                                //  下一秒再取
                            }
                        });
                    }
                }
                result(callback, 0, "Success");
            } catch (ImServer.Failure f) {
                result(callback, f.code, f.getMessage());
            }
        });
    }

    public static void logout() {
        synchronized (JMessageClient.class) {
            clear();
            saved().edit().clear().apply();
        }
    }

    private static void clear() {
        session++;
        if (poll != null) {
            poll.cancel(false);
            poll = null;
        }
        me = null;
        entered = null;
        lastId = 0;
        users.clear();
        conversations.clear();
        known.clear();
    }

    public static UserInfo getMyInfo() {
        return me;
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("username", info.getUserName());
        body.addProperty(field.name(), info.getNickname());
        call("im/updateInfo", body, callback);
    }

    public static void updateUserAvatar(final File avatar, final BasicCallback callback) {
        final UserInfo user = me;
        if (user == null) {
            result(callback, NOT_LOGGED_IN, "not logged in");
            return;
        }
        ImServer.work(() -> {
            try {
                JsonObject body = new JsonObject();
                body.addProperty("username", user.getUserName());
                body.addProperty("fileName", avatar.getName());
                body.addProperty("file", ImServer.base64(avatar.getPath()));
                user.update(ImServer.post("im/avatar", body));
                result(callback, 0, "Success");
            } catch (IOException e) {
                result(callback, ImServer.NETWORK_ERROR, String.valueOf(e));
            } catch (ImServer.Failure f) {
                result(callback, f.code, f.getMessage());
            }
        });
    }

    /**
     * appKey is not sent, so users are looked up by name alone, whereas the SDK uses appKey to
     * reach another app's users.
     */
    public static void getUserInfo(String userName, String appKey, final GetUserInfoCallback callback) {
        final JsonObject body = new JsonObject();
        body.addProperty("username", userName);
        ImServer.work(() -> {
            try {
                final UserInfo info = user(ImServer.post("im/userInfo", body));
                if (callback != null) {
                    ImServer.main(() -> callback.gotResult(0, "Success", info));
                }
            } catch (ImServer.Failure f) {
                if (callback != null) {
                    ImServer.main(() -> callback.gotResult(f.code, f.getMessage(), null));
                }
            }
        });
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    //  最近有消息的在前；未登录时为 null
    public static List<Conversation> getConversationList() {
        if (me == null) {
            return null;
        }
        List<Conversation> list = snapshot();
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMsgDate(), a.getLastMsgDate()));
        return list;
    }

    private static synchronized List<Conversation> snapshot() {
        return new ArrayList<>(conversations.values());
    }

    public static Conversation getSingleConversation(String userName, String appKey) {
        return single(userName, appKey, false);
    }

    //  Conversation.createSingleConversation 也用它：该用户的会话，create 时没有则新建；未登录时为 null
    public static synchronized Conversation single(String userName, String appKey, boolean create) {
        Conversation c = conversations.get(userName);
        if (c == null && create && me != null) {
            UserInfo target = users.get(userName);
            if (target == null) {
                target = new UserInfo(userName);
                users.put(userName, target);
                //  昵称、头像随后从服务器取来
                getUserInfo(userName, appKey, null);
            }
            c = new Conversation(target, appKey == null ? "" : appKey);
            conversations.put(userName, c);
        }
        return c;
    }

    public static synchronized boolean deleteSingleConversation(String userName, String appKey) {
        if (me == null || conversations.remove(userName) == null) {
            return false;
        }
        JsonObject body = new JsonObject();
        body.addProperty("username", me.getUserName());
        body.addProperty("peer", userName);
        call("im/conversation/delete", body, null);
        return true;
    }

    public static int getAllUnReadMsgCount() {
        int n = 0;
        for (Conversation c : snapshot()) {
            n += c.getUnReadMsgCnt();
        }
        return n;
    }

    //  该会话在屏幕上：新消息不算未读，不发通知
    public static void enterSingleConversation(String userName, String appKey) {
        entered = userName;
    }

    public static void exitConversation() {
        entered = null;
    }

    /**
     * options are ignored here, while the SDK applies them to the sending.
     */
    public static void sendMessage(final Message message, MessageSendingOptions options) {
        message.setStatus(MessageStatus.send_going);
        final UserInfo from = me;
        ImServer.work(() -> {
            int code = 0;
            String desc = "Success";
            try {
                if (from == null || from != me) {
                    throw new ImServer.Failure(NOT_LOGGED_IN, "not logged in");
                }
                MessageContent content = message.getContent();
                JsonObject body = new JsonObject();
                body.addProperty("from", from.getUserName());
                body.addProperty("to", ((UserInfo) message.getTargetInfo()).getUserName());
                body.addProperty("type", content.getContentType().name());
                body.add("content", content.toJson());
                String file = content instanceof ImageContent ? ((ImageContent) content).getLocalPath()
                        : content instanceof VoiceContent ? ((VoiceContent) content).getLocalPath() : null;
                if (file != null) {
                    body.addProperty("fileName", new File(file).getName());
                    body.addProperty("file", ImServer.base64(file));
                }
                long id = ImServer.post("im/send", body).get("id").getAsLong();
                synchronized (JMessageClient.class) {
                    known.add(id);
                }
                message.setServerMessageId(id);
                message.setStatus(MessageStatus.send_success);
            } catch (ImServer.Failure f) {
                code = f.code;
                desc = f.getMessage();
            } catch (IOException e) {
                code = ImServer.NETWORK_ERROR;
                desc = String.valueOf(e);
            }
            if (code != 0) {
                message.setStatus(MessageStatus.send_fail);
            }
            final int c = code;
            final String d = desc;
            ImServer.main(() -> {
                BasicCallback callback = message.getOnSendCompleteCallback();
                if (callback != null) {
                    callback.gotResult(c, d);
                }
            });
        });
    }

    public static void getBlacklist(final GetBlacklistCallback callback) {
        final UserInfo user = me;
        ImServer.work(() -> {
            List<UserInfo> list = new ArrayList<>();
            int code = 0;
            String desc = "Success";
            try {
                if (user == null) {
                    throw new ImServer.Failure(NOT_LOGGED_IN, "not logged in");
                }
                JsonObject body = new JsonObject();
                body.addProperty("username", user.getUserName());
                for (JsonElement e : ImServer.post("im/blacklist", body).getAsJsonArray("list")) {
                    list.add(user(e.getAsJsonObject()));
                }
            } catch (ImServer.Failure f) {
                code = f.code;
                desc = f.getMessage();
            }
            final int c = code;
            final String d = desc;
            ImServer.main(() -> callback.gotResult(c, d, list));
        });
    }

    public static void addUsersToBlacklist(List<String> userNames, String appKey, BasicCallback callback) {
        blacklist("im/blacklist/add", userNames, callback);
    }

    public static void delUsersFromBlacklist(List<String> userNames, String appKey, BasicCallback callback) {
        blacklist("im/blacklist/del", userNames, callback);
    }

    private static void blacklist(String path, List<String> userNames, BasicCallback callback) {
        UserInfo user = me;
        if (user == null) {
            result(callback, NOT_LOGGED_IN, "not logged in");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("username", user.getUserName());
        JsonArray peers = new JsonArray();
        for (String name : userNames) {
            peers.add(name);
        }
        body.add("peers", peers);
        call(path, body, callback);
    }

    //  后台 POST，结果交给 callback（可为 null）
    private static void call(final String path, final JsonObject body, final BasicCallback callback) {
        ImServer.work(() -> {
            try {
                ImServer.post(path, body);
                result(callback, 0, "Success");
            } catch (ImServer.Failure f) {
                result(callback, f.code, f.getMessage());
            }
        });
    }

    private static void result(final BasicCallback callback, final int code, final String desc) {
        if (callback != null) {
            ImServer.main(() -> callback.gotResult(code, desc));
        }
    }

    private static JsonObject since(String userName, long id) {
        JsonObject body = new JsonObject();
        body.addProperty("username", userName);
        body.addProperty("since", id);
        return body;
    }

    //  服务器的用户数据 -> 本次登录中该用户唯一的 UserInfo
    private static UserInfo user(JsonObject o) {
        String name = o.get("username").getAsString();
        UserInfo u;
        synchronized (JMessageClient.class) {
            u = users.get(name);
            if (u == null) {
                u = new UserInfo(name);
                users.put(name, u);
            }
        }
        u.update(o);
        return u;
    }

    //  服务器的消息记入会话（后台线程）。offline：登录时取回的历史，按服务器的已读标记计未读
    private static void take(JsonArray list, boolean offline, long s) {
        List<Object> events = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            long id = o.get("id").getAsLong();
            synchronized (JMessageClient.class) {
                if (s != session || !known.add(id)) {
                    continue;
                }
                lastId = Math.max(lastId, id);
            }
            UserInfo from = user(o.getAsJsonObject("from"));
            UserInfo to = user(o.getAsJsonObject("to"));
            boolean incoming = from != me;
            UserInfo peer = incoming ? from : to;
            MessageContent content = MessageContent.fromJson(ContentType.valueOf(o.get("type").getAsString()),
                    o.getAsJsonObject("content"));
            Conversation c = single(peer.getUserName(), peer.getAppKey(), true);
            if (c == null) {
                return;
            }
            Message m = new Message(id, from, peer, c.getTargetAppKey(), incoming ? MessageDirect.receive : MessageDirect.send,
                    content, incoming ? MessageStatus.receive_success : MessageStatus.send_success, o.get("time").getAsLong());
            boolean here = peer.getUserName().equals(entered);
            boolean unread = incoming && (offline ? !o.get("read").getAsBoolean() : !here);
            if (offline && unread && c.getUnReadMsgCnt() == 0) {
                events.add(new OfflineMessageEvent());
            }
            c.add(m, unread);
            if (incoming && !offline) {
                if (here) {
                    c.resetUnreadCount();
                } else {
                    notify(m);
                }
                events.add(new MessageEvent(m));
            }
        }
        for (Object event : events) {
            post(event);
        }
    }

    //  交给每个登记者声明的 onEvent(该事件类)（主线程）
    private static void post(final Object event) {
        ImServer.main(() -> {
            for (Object receiver : receivers) {
                Method method;
                try {
                    // Only a public onEvent taking exactly the event's class is found, and it runs
                    // on the main thread, whereas the SDK runs onEvent off the main thread and has
                    // onEventMainThread for the main one.
                    method = receiver.getClass().getMethod("onEvent", event.getClass());
                } catch (NoSuchMethodException e) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(receiver, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        });
    }

    //  每个会话一条通知，点击时发 NotificationClickEvent
    private static void notify(Message m) {
        Context context = ImServer.context;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("jmessage", "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "jmessage");
        } else {
            builder = new Notification.Builder(context);
        }
        int id = m.getFromID().hashCode();
        Intent click = new Intent(CLICK).setPackage(context.getPackageName()).putExtra("id", m.getServerMessageId());
        PendingIntent pending = PendingIntent.getBroadcast(context, id, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String nickname = m.getFromUser().getNickname();
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(nickname == null || nickname.isEmpty() ? m.getFromID() : nickname)
                .setContentText(m.getContent() instanceof TextContent ? ((TextContent) m.getContent()).getText()
                        : "[" + m.getContentType() + "]")
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
