/*
 * Stores each upload under a fresh store id plus its lowercased extension, typed by that
 * extension, and returns the URLs; unknown files/ names are refused with code 1.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Uploads for every area: common/uploadFiles keeps the files in memory, files/<name> serves them back.
 */
final class CommonApi implements Api {

    @Override
    public void register(final Backend b) {
        //  MyxUtilsHttp.uploadPicture 读 SelectPictureModel.data.list（文件地址）
        b.on("common/uploadFiles", c -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, byte[]> e : c.files.entrySet()) {
                String name = b.store().nextId() + extension(c.fileNames.get(e.getKey()));
                b.store().files.put(name, new Backend.Raw(contentType(name), e.getValue()));
                list.add(b.url() + "files/" + name);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        b.on("files/", c -> {
            Backend.Raw raw = b.store().files.get(c.path.substring("files/".length()));
            if (raw == null) {
                throw new Refused("1", "文件不存在");
            }
            return raw;
        });
    }

    private static String extension(String fileName) {
        int i = fileName == null ? -1 : fileName.lastIndexOf('.');
        return i < 0 ? "" : fileName.substring(i).toLowerCase();
    }

    static String contentType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (name.endsWith(".gif")) {
            return "image/gif";
        }
        return "application/octet-stream";
    }
}
