package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.ImServer;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in (see JMessageClient): an IM user as the server last described it. One instance per
 * user name for the session, shared by its conversation and messages.
 */
public class UserInfo {
    public enum Field {
        nickname
    }

    private final String userName;
    private String nickname;
    private String appKey;
    //  服务器上的头像地址，"" 为没有
    private String avatar = "";

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAppKey() {
        return appKey;
    }

    //  已下载到缓存的头像，没有则 null
    public File getAvatarFile() {
        if (avatar.isEmpty()) {
            return null;
        }
        File f = ImServer.cached(avatar);
        return f.isFile() ? f : null;
    }

    //  按服务器的用户数据更新，并下载新头像（后台线程调用）
    public void update(JsonObject o) {
        nickname = o.get("nickname").getAsString();
        appKey = o.get("appKey").getAsString();
        avatar = o.get("avatar").getAsString();
        if (!avatar.isEmpty()) {
            try {
                ImServer.fetch(avatar);
            } catch (IOException ignored) {
                //  头像没有取到：显示默认头像
            }
        }
    }
}
