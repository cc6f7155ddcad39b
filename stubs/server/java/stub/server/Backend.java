package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's backend server (the one HttpUrl.BASE_URL names), for tests and ./run.
 * JDK HttpServer on 127.0.0.1, all state in memory, seeded from stubs/server/seed.json.
 * Every answer is the envelope {"code":"0","msg":"操作成功","data":...} the app's MyxUtilsHttp reads.
 */
public final class Backend {
    private final HttpServer server;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private volatile Store store;
    private final AtomicInteger open = new AtomicInteger();
    private volatile long lastAnswer = System.nanoTime();

    public interface Handler {
        Object handle(Call c) throws Refused;
    }

    //  原样发送的内容（文件、图片、网页）
    public static final class Raw {
        public final String contentType;
        public final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private Backend(int port) throws IOException {
        store = new Store(loadSeed());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        new CommonApi().register(this);
        new AccountApi().register(this);
        new CircleApi().register(this);
        new MessageApi().register(this);
        new ImApi().register(this);
        new MineApi().register(this);
        new WalletApi().register(this);
        new PostApi().register(this);
        new SeekerApi().register(this);
        new PayApi().register(this);
        new AttendanceApi().register(this);
    }

    public static Backend start(int port) {
        try {
            Backend b = new Backend(port);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public Store store() {
        return store;
    }

    public void reset() {
        store = new Store(loadSeed());
    }

    //  path 不带开头的"/"；以"/"结尾的 path 接下所有其下的路径（如 "files/"）
    public void on(String path, Handler h) {
        handlers.put(path, h);
    }

    //  测试等待用：未答完的请求数、最后一次回答的时间(System.nanoTime)
    public int open() {
        return open.get();
    }

    public long lastAnswer() {
        return lastAnswer;
    }

    private void serve(HttpExchange ex) throws IOException {
        open.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastAnswer = System.nanoTime();
            open.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Handler h = handlers.get(path);
        if (h == null && path.indexOf('/') > 0) {
            h = handlers.get(path.substring(0, path.lastIndexOf('/') + 1));
        }
        String code;
        byte[] out;
        String type = "application/json;charset=UTF-8";
        int status = 200;
        if (h == null) {
            status = 404;
            code = "404";
            out = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
            type = "text/plain;charset=UTF-8";
        } else {
            JsonObject env = new JsonObject();
            Object data = null;
            try {
                data = h.handle(new Call(path, ex, store));
                env.addProperty("code", "0");
                env.addProperty("msg", "操作成功");
            } catch (Refused r) {
                env.addProperty("code", r.code);
                env.addProperty("msg", r.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                env.addProperty("code", "500");
                env.addProperty("msg", String.valueOf(e));
            }
            if (data instanceof Raw) {
                code = "raw";
                type = ((Raw) data).contentType;
                out = ((Raw) data).bytes;
            } else {
                if (data != null) {
                    env.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
                }
                code = env.get("code").getAsString();
                out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
        }
        System.out.println(ex.getRequestMethod() + " " + path + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    //  seed.json：先按文件路径 stubs/server/seed.json，再按类路径资源 "seed.json"
    private static JsonObject loadSeed() {
        try {
            File f = new File("stubs/server/seed.json");
            byte[] bytes;
            if (f.isFile()) {
                bytes = Files.readAllBytes(f.toPath());
            } else {
                try (InputStream in = Backend.class.getClassLoader().getResourceAsStream("seed.json")) {
                    if (in == null) {
                        throw new IllegalStateException("seed.json not found");
                    }
                    bytes = Call.readAll(in);
                }
            }
            return new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend on " + b.url());
    }
}
