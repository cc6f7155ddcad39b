/*
 * Unlike okhttp, parts can't be read back and the builder has no addPart.
 */
package cn.jmessage.support.okhttp3;

/**
 * Stand-in (see OkHttpClient).
 */
public final class MultipartBody extends RequestBody {
    public static final MediaType FORM = new MediaType(okhttp3.MultipartBody.FORM);

    private MultipartBody(okhttp3.MultipartBody real) {
        super(real);
    }

    public static final class Builder {
        private final okhttp3.MultipartBody.Builder real = new okhttp3.MultipartBody.Builder();

        public Builder setType(MediaType type) {
            real.setType(type.real);
            return this;
        }

        public Builder addFormDataPart(String name, String value) {
            real.addFormDataPart(name, value);
            return this;
        }

        public Builder addFormDataPart(String name, String filename, RequestBody body) {
            real.addFormDataPart(name, filename, body.real);
            return this;
        }

        public MultipartBody build() {
            return new MultipartBody(real.build());
        }
    }
}
