package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.ImServer;
import cn.jpush.im.android.api.enums.ContentType;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in (see JMessageClient). A sent recording is the local file, uploaded with the message; a
 * received one is fetched into the cache when it arrives, so getLocalPath can be played at once.
 */
public class VoiceContent extends MessageContent {
    private String localPath;
    private final int duration;

    public VoiceContent(File file, int duration) throws FileNotFoundException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        localPath = file.getAbsolutePath();
        this.duration = duration;
    }

    VoiceContent(String url, int duration) {
        this.duration = duration;
        try {
            localPath = ImServer.fetch(url).getAbsolutePath();
        } catch (IOException ignored) {
            //  没有取到：无法播放
        }
    }

    public String getLocalPath() {
        return localPath;
    }

    //  秒
    public int getDuration() {
        return duration;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.voice;
    }

    @Override
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("duration", duration);
        return o;
    }
}
