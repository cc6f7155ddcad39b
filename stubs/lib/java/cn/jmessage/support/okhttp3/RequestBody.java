/*
 * Wraps okhttp3.RequestBody made from a file.
 */
package cn.jmessage.support.okhttp3;

import java.io.File;

/**
 * Stand-in (see OkHttpClient).
 */
public class RequestBody {
    final okhttp3.RequestBody real;

    RequestBody(okhttp3.RequestBody real) {
        this.real = real;
    }

    public static RequestBody create(MediaType contentType, File file) {
        return new RequestBody(okhttp3.RequestBody.create(contentType == null ? null : contentType.real, file));
    }
}
