package cn.jmessage.support.okhttp3;

import java.io.IOException;

/**
 * Stand-in (see OkHttpClient): the body can be read once.
 */
public final class ResponseBody {
    private final okhttp3.ResponseBody real;

    ResponseBody(okhttp3.ResponseBody real) {
        this.real = real;
    }

    public String string() throws IOException {
        return real.string();
    }
}
