// To chat with a company as a job seeker: POST im/send, JSON body {"from":"<job seeker's IM user name>","to":"<company's jMessageId, e.g. c13800000000>","text":"你好"}
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * The IM server for the app's JMessage stand-in (stubs/lib, cn.jpush.im.android.api.JMessageClient): IM users,
 * single-chat messages with read marks, blacklists and deleted conversations. Any user name not yet known is a
 * valid peer: its user is made on first use (nickname and appKey from the seed entry with that jMessageId, if any),
 * and its first login sets its password. Pictures and voice come base64 with im/send and are served at files/NAME.
 * Tables: "imUsers" {username, password, nickname, appKey, avatar, blacklist[]}, "imMessages" {id, from, to, type,
 * content{}, time, read}, "imCleared" {owner, peer, upTo}: owner's messages with peer up to id upTo are deleted for
 * owner. Error codes as the SDK's: 801004 wrong password, 898001 user exists, 803008 blacklisted by the receiver.
 */
final class ImApi implements Api {
    private static final List<String> TYPES = Arrays.asList("text", "image", "voice", "location", "custom");
    //  各类型 content 必有的字段（图片、语音的 url 由上传的文件得来）
    private static final String[] FIELDS = {"text", "url", "url duration", "latitude longitude scale address", ""};
    private Backend b;

    @Override
    public void register(Backend b) {
        this.b = b;
        b.on("im/register", this::register);
        b.on("im/login", this::login);
        b.on("im/userInfo", c -> view(user(c.str("username"))));
        b.on("im/updateInfo", this::updateInfo);
        b.on("im/avatar", this::avatar);
        b.on("im/send", this::send);
        b.on("im/messages", this::messages);
        b.on("im/read", this::read);
        b.on("im/blacklist", this::blacklist);
        b.on("im/blacklist/add", c -> changeBlacklist(c, true));
        b.on("im/blacklist/del", c -> changeBlacklist(c, false));
        b.on("im/conversation/delete", this::deleteConversation);
    }

    //  {username, password}
    private synchronized Object register(Call c) throws Refused {
        JsonObject u = user(c.str("username"));
        if (u.has("password")) {
            throw new Refused("898001", "用户已存在");
        }
        u.addProperty("password", need(c, "password"));
        return view(u);
    }

    //  {username, password}：第一次登录即设定密码
    private synchronized Object login(Call c) throws Refused {
        JsonObject u = user(c.str("username"));
        String password = need(c, "password");
        if (!u.has("password")) {
            u.addProperty("password", password);
        } else if (!password.equals(u.get("password").getAsString())) {
            throw new Refused("801004", "密码错误");
        }
        return view(u);
    }

    //  {username, nickname}
    private synchronized Object updateInfo(Call c) throws Refused {
        JsonObject u = user(c.str("username"));
        u.addProperty("nickname", need(c, "nickname"));
        return view(u);
    }

    //  {username, fileName, file(base64)}
    private synchronized Object avatar(Call c) throws Refused {
        JsonObject u = user(c.str("username"));
        u.addProperty("avatar", save(c));
        return view(u);
    }

    //  {from, to, text} 或 {from, to, type, content{}, fileName, file(base64)} -> 该消息
    private synchronized Object send(Call c) throws Refused {
        JsonObject from = user(c.str("from"));
        JsonObject to = user(c.str("to"));
        String type = c.has("text") ? "text" : c.has("type") ? c.str("type") : "";
        if (!TYPES.contains(type)) {
            throw new Refused("1", "unknown message type: " + type);
        }
        if (to.getAsJsonArray("blacklist").contains(from.get("username"))) {
            throw new Refused("803008", "对方已将你加入黑名单");
        }
        JsonElement given = c.body.get("content");
        JsonObject content = given != null && given.isJsonObject() ? given.getAsJsonObject().deepCopy() : new JsonObject();
        if (c.has("text")) {
            content.addProperty("text", c.str("text"));
        }
        if (c.has("file")) {
            content.addProperty("url", save(c));
        }
        for (String field : FIELDS[TYPES.indexOf(type)].split(" ")) {
            if (!field.isEmpty() && !content.has(field)) {
                throw new Refused("1", "content." + field + " missing");
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", b.store().nextId());
        m.add("from", from.get("username"));
        m.add("to", to.get("username"));
        m.addProperty("type", type);
        m.add("content", content);
        m.addProperty("time", System.currentTimeMillis());
        m.addProperty("read", false);
        b.store().table("imMessages").add(m);
        return message(m);
    }

    //  {username, since} -> {list}：该用户收发的、id 大于 since 的消息（已删会话的除外），按 id 顺序
    private synchronized Object messages(Call c) throws Refused {
        String name = need(c, "username");
        long since = c.has("since") ? c.body.get("since").getAsLong() : 0;
        JsonArray list = new JsonArray();
        for (JsonObject m : b.store().table("imMessages")) {
            long id = m.get("id").getAsLong();
            String from = m.get("from").getAsString();
            String to = m.get("to").getAsString();
            if (id > since && (name.equals(from) || name.equals(to)) && id > cleared(name, name.equals(from) ? to : from)) {
                list.add(message(m));
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    //  {username, peer}：peer 发给该用户的消息都已读
    private synchronized Object read(Call c) throws Refused {
        String name = need(c, "username");
        String peer = need(c, "peer");
        for (JsonObject m : b.store().table("imMessages")) {
            if (peer.equals(m.get("from").getAsString()) && name.equals(m.get("to").getAsString())) {
                m.addProperty("read", true);
            }
        }
        return null;
    }

    //  {username} -> {list}：被该用户拉黑的用户
    private synchronized Object blacklist(Call c) throws Refused {
        JsonArray list = new JsonArray();
        for (JsonElement name : user(c.str("username")).getAsJsonArray("blacklist")) {
            list.add(view(user(name.getAsString())));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    //  {username, peers[]}
    private synchronized Object changeBlacklist(Call c, boolean add) throws Refused {
        JsonArray blacklist = user(c.str("username")).getAsJsonArray("blacklist");
        JsonElement peers = c.body.get("peers");
        if (peers == null || !peers.isJsonArray()) {
            throw new Refused("1", "peers missing");
        }
        for (JsonElement peer : peers.getAsJsonArray()) {
            JsonPrimitive name = user(peer.getAsString()).getAsJsonPrimitive("username");
            if (add && !blacklist.contains(name)) {
                blacklist.add(name);
            } else if (!add) {
                blacklist.remove(name);
            }
        }
        return null;
    }

    //  {username, peer}：该用户与 peer 至今的消息对该用户删除
    private synchronized Object deleteConversation(Call c) throws Refused {
        String name = need(c, "username");
        String peer = need(c, "peer");
        long upTo = 0;
        for (JsonObject m : b.store().table("imMessages")) {
            upTo = Math.max(upTo, m.get("id").getAsLong());
        }
        for (JsonObject k : b.store().table("imCleared")) {
            if (name.equals(k.get("owner").getAsString()) && peer.equals(k.get("peer").getAsString())) {
                k.addProperty("upTo", upTo);
                return null;
            }
        }
        JsonObject k = new JsonObject();
        k.addProperty("owner", name);
        k.addProperty("peer", peer);
        k.addProperty("upTo", upTo);
        b.store().table("imCleared").add(k);
        return null;
    }

    private long cleared(String owner, String peer) {
        for (JsonObject k : b.store().table("imCleared")) {
            if (owner.equals(k.get("owner").getAsString()) && peer.equals(k.get("peer").getAsString())) {
                return k.get("upTo").getAsLong();
            }
        }
        return 0;
    }

    //  该名字的 IM 用户，没有则新建
    private JsonObject user(String name) throws Refused {
        if (name == null || name.isEmpty()) {
            throw new Refused("1", "IM user name missing");
        }
        JsonObject u = b.store().find("imUsers", "username", name);
        if (u == null) {
            JsonObject entry = seedEntry(b.store().seed, name);
            u = new JsonObject();
            u.addProperty("username", name);
            u.addProperty("nickname", text(entry, "nickName", text(entry, "name", name)));
            u.addProperty("appKey", text(entry, "appKey", ""));
            u.addProperty("avatar", "");
            u.add("blacklist", new JsonArray());
            b.store().table("imUsers").add(u);
        }
        return u;
    }

    //  种子数据中 jMessageId 为该名字的条目
    private static JsonObject seedEntry(JsonElement e, String name) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                JsonObject found = seedEntry(child, name);
                if (found != null) {
                    return found;
                }
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (name.equals(text(o, "jMessageId", null))) {
                return o;
            }
            for (Map.Entry<String, JsonElement> child : o.entrySet()) {
                JsonObject found = seedEntry(child.getValue(), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(JsonObject o, String key, String dflt) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty() ? e.getAsString() : dflt;
    }

    //  给客户端的用户数据 {username, nickname, appKey, avatar}
    private static JsonObject view(JsonObject user) {
        JsonObject v = user.deepCopy();
        v.remove("password");
        v.remove("blacklist");
        return v;
    }

    //  给客户端的消息：from、to 为双方的用户数据
    private JsonObject message(JsonObject m) throws Refused {
        JsonObject v = m.deepCopy();
        v.add("from", view(user(m.get("from").getAsString())));
        v.add("to", view(user(m.get("to").getAsString())));
        return v;
    }

    //  上传的文件（fileName, file=base64）存入 files/，返回其地址
    private String save(Call c) throws Refused {
        String fileName = c.str("fileName");
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String name = b.store().nextId() + (dot < 0 ? "" : fileName.substring(dot).toLowerCase());
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(need(c, "file"));
        } catch (IllegalArgumentException e) {
            throw new Refused("1", "file is not base64");
        }
        b.store().files.put(name, new Backend.Raw(CommonApi.contentType(name), bytes));
        return b.url() + "files/" + name;
    }

    private static String need(Call c, String key) throws Refused {
        String v = c.str(key);
        if (v == null || v.isEmpty()) {
            throw new Refused("1", key + " missing");
        }
        return v;
    }
}
