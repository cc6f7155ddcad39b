package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in (see JMessageClient): the content of a message. toJson / fromJson are the stand-in's
 * wire form (the "content" object of the IM server's messages).
 */
public abstract class MessageContent {

    public abstract ContentType getContentType();

    public abstract JsonObject toJson();

    //  收到的消息内容；图片、语音文件此时下载（在后台线程调用）
    public static MessageContent fromJson(ContentType type, JsonObject o) {
        switch (type) {
            case text:
                return new TextContent(o.get("text").getAsString());
            case image:
                return new ImageContent(o.get("url").getAsString());
            case voice:
                return new VoiceContent(o.get("url").getAsString(), o.get("duration").getAsInt());
            case location:
                return new LocationContent(o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble(),
                        o.get("scale").getAsInt(), o.get("address").getAsString());
            default:
                CustomContent custom = new CustomContent();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    custom.values.put(e.getKey(), e.getValue().getAsString());
                }
                return custom;
        }
    }
}
