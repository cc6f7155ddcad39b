package cn.jmessage.support.okhttp3;

import java.io.IOException;

/**
 * Stand-in (see OkHttpClient): called on an okhttp worker thread, not the main thread.
 */
public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response) throws IOException;
}
