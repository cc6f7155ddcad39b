package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.ImServer;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (see JMessageClient): the logged-in user's single chat with one peer, its messages
 * (oldest first) and unread count.
 */
public class Conversation {
    private final UserInfo targetInfo;
    private final String targetAppKey;
    private final List<Message> messages = new ArrayList<>();
    private int unReadMsgCnt;
    private long lastMsgDate = System.currentTimeMillis();

    public Conversation(UserInfo targetInfo, String targetAppKey) {
        this.targetInfo = targetInfo;
        this.targetAppKey = targetAppKey;
    }

    //  已有的会话或新会话；未登录时为 null
    public static Conversation createSingleConversation(String userName, String appKey) {
        return JMessageClient.single(userName, appKey, true);
    }

    public Message createSendMessage(MessageContent content) {
        Message m = new Message(0, JMessageClient.getMyInfo(), targetInfo, targetAppKey, MessageDirect.send,
                content, MessageStatus.created, System.currentTimeMillis());
        add(m, false);
        return m;
    }

    //  收发的消息记入会话
    public synchronized void add(Message message, boolean unread) {
        messages.add(message);
        lastMsgDate = message.getCreateTime();
        if (unread) {
            unReadMsgCnt++;
        }
    }

    //  从最新的一条往前：跳过 offset 条，最多 limit 条
    public synchronized List<Message> getMessagesFromNewest(int offset, int limit) {
        List<Message> list = new ArrayList<>();
        for (int i = messages.size() - 1 - offset; i >= 0 && list.size() < limit; i--) {
            list.add(messages.get(i));
        }
        return list;
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    //  没有消息时按空文字
    public ContentType getLatestType() {
        Message m = getLatestMessage();
        return m == null ? ContentType.text : m.getContentType();
    }

    public String getLatestText() {
        Message m = getLatestMessage();
        return m != null && m.getContent() instanceof TextContent ? ((TextContent) m.getContent()).getText() : "";
    }

    public synchronized long getLastMsgDate() {
        return lastMsgDate;
    }

    public synchronized int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    //  清零，并告诉服务器这些消息已读
    public void resetUnreadCount() {
        synchronized (this) {
            unReadMsgCnt = 0;
        }
        final UserInfo me = JMessageClient.getMyInfo();
        if (me != null) {
            ImServer.work(new Runnable() {
                @Override
                public void run() {
                    JsonObject body = new JsonObject();
                    body.addProperty("username", me.getUserName());
                    body.addProperty("peer", targetInfo.getUserName());
                    try {
                        ImServer.post("im/read", body);
                    } catch (ImServer.Failure ignored) {
                        //  下次登录时仍算未读
                    }
                }
            });
        }
    }

    public String getTitle() {
        String nickname = targetInfo.getNickname();
        return nickname == null || nickname.isEmpty() ? targetInfo.getUserName() : nickname;
    }

    public File getAvatarFile() {
        return targetInfo.getAvatarFile();
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }
}
