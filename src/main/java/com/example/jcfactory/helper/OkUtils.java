/*
 * Uploads one image file as a multipart form through one shared OkHttp client with 50-second
 * connect and read timeouts; the call runs asynchronously and its result reaches only the caller's
 * Callback.
 */
package com.example.jcfactory.helper;

import cn.jmessage.support.okhttp3.Callback;
import cn.jmessage.support.okhttp3.MediaType;
import cn.jmessage.support.okhttp3.MultipartBody;
import cn.jmessage.support.okhttp3.OkHttpClient;
import cn.jmessage.support.okhttp3.Request;
import cn.jmessage.support.okhttp3.RequestBody;

import com.example.jcfactory.application.MyApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class OkUtils {

    private OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(50, TimeUnit.SECONDS).readTimeout(50, TimeUnit.SECONDS).build();

    /**
     * Returns the single instance built when OkHolder is first loaded, which the JVM does lazily
     * and once.
     */
    public static OkUtils getInstance() {
        return OkUtils.OkHolder.okUtils;
    }

    static class OkHolder {
        private static final OkUtils okUtils = new OkUtils();
    }

    public void upLoadImage(String url, String companyName, String path, Callback callback) {

        // The file name is the text after the last '/'; "/sdcard/pics/a.png" gives "a.png", and a
        // path without '/' is used whole.
        String[] strings = path.split("[/]");
        String fileName = strings[strings.length - 1];

        LogUtil.getInstance().e("图片名称=" + fileName);

        File file = new File(path);

        // The form carries fixed fields, the company name and MyApplication's static user id and
        // token; the file part is always labelled image/png.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fileName", "file")
                .addFormDataPart("folder", "QY")
                .addFormDataPart("companyName", companyName)
                .addFormDataPart("userId", MyApplication.id)
                .addFormDataPart("token", MyApplication.token)
                .addFormDataPart("loginType", "Android")
                .addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("image/png"), file)).build();

        Request request = new Request.Builder().url(url).post(multipartBody).build();

        // enqueue returns at once; the callback runs on an OkHttp worker thread.
        okHttpClient.newCall(request).enqueue(callback);
    }
}
