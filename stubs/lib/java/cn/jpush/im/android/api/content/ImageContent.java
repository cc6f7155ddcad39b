package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.ImServer;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in (see JMessageClient). A sent picture is the local file, uploaded with the message; a
 * received one is fetched from the server into the cache as its thumbnail, and downloadOriginImage
 * gives the original.
 */
public class ImageContent extends MessageContent {
    private String localPath;
    private String localThumbnailPath;
    //  服务器上的地址（收到的图片）
    private String url;

    public ImageContent(File file) throws FileNotFoundException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        localPath = file.getAbsolutePath();
        localThumbnailPath = localPath;
    }

    ImageContent(String url) {
        this.url = url;
        try {
            localThumbnailPath = ImServer.fetch(url).getAbsolutePath();
        } catch (IOException ignored) {
            //  缩略图没有取到：界面用原图下载
        }
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalThumbnailPath() {
        return localThumbnailPath;
    }

    /**
     * The message argument is ignored in this stub, which fetches from this content's url, whereas
     * JMessage downloads the original image of the message it is given.
     */
    public void downloadOriginImage(Message message, final DownloadCompletionCallback callback) {
        ImServer.work(new Runnable() {
            @Override
            public void run() {
                File file = null;
                String error = null;
                try {
                    if (url == null) {
                        throw new IOException("no image on the server");
                    }
                    file = ImServer.fetch(url);
                } catch (IOException e) {
                    error = String.valueOf(e);
                }
                final File done = file;
                final String desc = error;
                ImServer.main(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(desc == null ? 0 : ImServer.NETWORK_ERROR, desc == null ? "Success" : desc, done);
                    }
                });
            }
        });
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }

    @Override
    public JsonObject toJson() {
        return new JsonObject();
    }
}
