/*
 * Wraps okhttp3.Response, exposing its body.
 */
package cn.jmessage.support.okhttp3;

/**
 * Stand-in (see OkHttpClient).
 */
public final class Response {
    private final okhttp3.Response real;

    Response(okhttp3.Response real) {
        this.real = real;
    }

    public ResponseBody body() {
        okhttp3.ResponseBody b = real.body();
        return b == null ? null : new ResponseBody(b);
    }
}
