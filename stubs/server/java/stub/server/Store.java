package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All state of the backend stand-in, in memory. Each table starts as a copy of the seed's array
 * section of the same name (e.g. table("accounts") = seed "accounts"), or empty.
 */
public final class Store {
    public final JsonObject seed;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    //  上传的文件：名字 -> 内容
    final Map<String, Backend.Raw> files = Collections.synchronizedMap(new HashMap<String, Backend.Raw>());
    private long id = 100000;

    Store(JsonObject seed) {
        this.seed = seed;
    }

    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> list = tables.get(name);
        if (list == null) {
            list = Collections.synchronizedList(new ArrayList<JsonObject>());
            JsonElement section = seed.get(name);
            if (section != null && section.isJsonArray()) {
                for (JsonElement e : section.getAsJsonArray()) {
                    list.add(e.getAsJsonObject().deepCopy());
                }
            }
            tables.put(name, list);
        }
        return list;
    }

    //  第一条 field 的值（按字符串比较）等于 value 的记录，没有则 null
    public synchronized JsonObject find(String table, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : table(table)) {
            JsonElement e = o.get(field);
            if (e != null && e.isJsonPrimitive() && value.equals(e.getAsString())) {
                return o;
            }
        }
        return null;
    }

    //  新记录的id，从100001起（种子数据的id都小于它）
    public synchronized long nextId() {
        return ++id;
    }
}
