/*
 * Unlike okhttp's MediaType, this one has no toString, type or charset.
 */
package cn.jmessage.support.okhttp3;

/**
 * Stand-in (see OkHttpClient).
 */
public final class MediaType {
    final okhttp3.MediaType real;

    MediaType(okhttp3.MediaType real) {
        this.real = real;
    }

    //  无法解析时为 null，同 okhttp
    public static MediaType parse(String string) {
        okhttp3.MediaType m = okhttp3.MediaType.parse(string);
        return m == null ? null : new MediaType(m);
    }
}
