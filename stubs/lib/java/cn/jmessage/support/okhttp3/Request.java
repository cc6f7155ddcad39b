/*
 * Wraps okhttp3.Request, building it through url, post and build only.
 */
package cn.jmessage.support.okhttp3;

/**
 * Stand-in (see OkHttpClient).
 */
public final class Request {
    final okhttp3.Request real;

    private Request(okhttp3.Request real) {
        this.real = real;
    }

    public static final class Builder {
        private final okhttp3.Request.Builder real = new okhttp3.Request.Builder();

        public Builder url(String url) {
            real.url(url);
            return this;
        }

        public Builder post(RequestBody body) {
            real.post(body.real);
            return this;
        }

        public Request build() {
            return new Request(real.build());
        }
    }
}
