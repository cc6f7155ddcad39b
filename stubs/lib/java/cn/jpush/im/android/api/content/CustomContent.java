package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (see JMessageClient): key/value pairs, kept as text.
 */
public class CustomContent extends MessageContent {
    final Map<String, String> values = new HashMap<>();

    /**
     * Non-string values become text here and show in getAllStringValues, whereas JMessage keeps
     * numbers and booleans typed.
     */
    public void setAllValues(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) {
            if (e.getValue() != null) {
                values.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
    }

    public Map<String, String> getAllStringValues() {
        return new HashMap<>(values);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.custom;
    }

    @Override
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : values.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        return o;
    }
}
