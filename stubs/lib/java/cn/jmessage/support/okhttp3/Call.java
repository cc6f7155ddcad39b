/*
 * Only enqueue is offered here, unlike okhttp's Call, which also has execute and cancel.
 */
package cn.jmessage.support.okhttp3;

import java.io.IOException;

/**
 * Stand-in (see OkHttpClient): one request, run by okhttp 3.12 on its own threads.
 */
public final class Call {
    private final okhttp3.Call real;

    Call(okhttp3.Call real) {
        this.real = real;
    }

    public void enqueue(final Callback responseCallback) {
        real.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                responseCallback.onFailure(Call.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                responseCallback.onResponse(Call.this, new Response(response));
            }
        });
    }
}
