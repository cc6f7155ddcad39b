/*
 * Only connect and read timeouts can be set, unlike okhttp's builder, which also takes
 * interceptors.
 */
package cn.jmessage.support.okhttp3;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the okhttp copy that the JMessage SDK carries under cn.jmessage.support.okhttp3:
 * thin wrappers that hand on to com.squareup.okhttp3:okhttp 3.12.
 */
public final class OkHttpClient {
    private final okhttp3.OkHttpClient real;

    private OkHttpClient(okhttp3.OkHttpClient real) {
        this.real = real;
    }

    public Call newCall(Request request) {
        return new Call(real.newCall(request.real));
    }

    public static final class Builder {
        private final okhttp3.OkHttpClient.Builder real = new okhttp3.OkHttpClient.Builder();

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            real.connectTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            real.readTimeout(timeout, unit);
            return this;
        }

        public OkHttpClient build() {
            return new OkHttpClient(real.build());
        }
    }
}
