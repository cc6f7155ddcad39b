package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

/**
 * Stand-in (see JMessageClient): one single-chat message. The target is the peer of the
 * conversation, whichever way the message went.
 */
public class Message {
    //  服务器上的id，发送成功前为 0
    private volatile long serverMessageId;
    private final UserInfo fromUser;
    private final UserInfo targetInfo;
    private final String targetAppKey;
    private final MessageDirect direct;
    private final MessageContent content;
    private volatile MessageStatus status;
    private final long createTime;
    private transient volatile BasicCallback sendCompleteCallback;

    public Message(long serverMessageId, UserInfo fromUser, UserInfo targetInfo, String targetAppKey,
                   MessageDirect direct, MessageContent content, MessageStatus status, long createTime) {
        this.serverMessageId = serverMessageId;
        this.fromUser = fromUser;
        this.targetInfo = targetInfo;
        this.targetAppKey = targetAppKey;
        this.direct = direct;
        this.content = content;
        this.status = status;
        this.createTime = createTime;
    }

    public long getServerMessageId() {
        return serverMessageId;
    }

    public void setServerMessageId(long serverMessageId) {
        this.serverMessageId = serverMessageId;
    }

    public String getFromID() {
        return fromUser.getUserName();
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageStatus getStatus() {
        return status;
    }

    public void setStatus(MessageStatus status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    //  JMessageClient.sendMessage 的结果在主线程交给它（可在 sendMessage 之后设置）
    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.sendCompleteCallback = callback;
    }

    public BasicCallback getOnSendCompleteCallback() {
        return sendCompleteCallback;
    }
}
