/*
 * Tasks given to work or every run on one daemon thread, and guard prints any RuntimeException,
 * because a fixed-delay task that throws is never run again. post sends UTF-8 JSON with 10-second
 * timeouts; an I/O or parse error, or a non-numeric code, becomes NETWORK_ERROR. A cached file is
 * named by the hex hash of its URL plus the URL's extension. fetch writes a .part file and then
 * renames it, so a broken download leaves no cache hit. cached and fetch need context, which
 * JMessageClient.init sets.
 */
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.example.jcfactory.helper.HttpUrl;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Part of the JMessage stand-in (see JMessageClient), not of the SDK: the link to the IM server
 * (the backend stand-in's im/... paths at the app's server address), the background thread all IM
 * work runs on, the main thread callbacks go to, and the file cache for pictures, voice and avatars.
 */
public final class ImServer {
    //  网络不通、文件读不到等
    public static final int NETWORK_ERROR = 871310;
    static volatile Context context;
    private static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "jmessage");
        t.setDaemon(true);
        return t;
    });

    private ImServer() {
    }

    //  服务器出错时的 code 和 msg
    public static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static void work(Runnable r) {
        worker.execute(guard(r));
    }

    static ScheduledFuture<?> every(long millis, Runnable r) {
        return worker.scheduleWithFixedDelay(guard(r), millis, millis, TimeUnit.MILLISECONDS);
    }

    public static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static Runnable guard(final Runnable r) {
        return () -> {
            try {
                r.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };
    }

    //  与 HttpUrl 相同：系统属性 jcfactory.server，默认 HttpUrl.BASE_URL
    private static String base() {
        return System.getProperty("jcfactory.server", HttpUrl.BASE_URL);
    }

    //  POST JSON 到 im/...；返回 data（没有则空对象），code 不为 "0" 时抛 Failure
    public static JsonObject post(String path, JsonObject body) throws Failure {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            JsonObject envelope;
            try (InputStream in = c.getInputStream()) {
                envelope = new JsonParser().parse(new String(read(in), "UTF-8")).getAsJsonObject();
            }
            String code = envelope.get("code").getAsString();
            if (!"0".equals(code)) {
                int n;
                try {
                    n = Integer.parseInt(code);
                } catch (NumberFormatException e) {
                    n = NETWORK_ERROR;
                }
                throw new Failure(n, envelope.has("msg") ? envelope.get("msg").getAsString() : code);
            }
            JsonElement data = envelope.get("data");
            return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        } catch (IOException | RuntimeException e) {
            throw new Failure(NETWORK_ERROR, String.valueOf(e));
        }
    }

    //  缓存中该地址的文件（可能还没有下载）
    public static File cached(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        File dir = new File(context.getCacheDir(), "jmessage");
        return new File(dir, Integer.toHexString(url.hashCode()) + (dot < 0 ? "" : name.substring(dot)));
    }

    //  下载到缓存（已有则不再下载）
    public static File fetch(String url) throws IOException {
        File f = cached(url);
        if (!f.isFile()) {
            f.getParentFile().mkdirs();
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            String type = c.getContentType();
            //  服务器对不存在的文件答 JSON 错误
            if (c.getResponseCode() != 200 || type == null || type.startsWith("application/json")) {
                throw new IOException("not on the server: " + url);
            }
            File part = new File(f.getPath() + ".part");
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                out.write(read(in));
            }
            if (!part.renameTo(f)) {
                throw new IOException("cannot save " + f);
            }
        }
        return f;
    }

    static String base64(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return Base64.encodeToString(read(in), Base64.NO_WRAP);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
