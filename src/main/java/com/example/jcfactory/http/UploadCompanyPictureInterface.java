/*
 * Receives a company picture upload's outcome; onSuccess gets the raw reply and the parsed model.
 */
package com.example.jcfactory.http;

import org.xutils.common.Callback;

/**
 * 公司图片上传回调
 */
public interface UploadCompanyPictureInterface {
    void onSuccess(String result, Object object);

    void onError(Throwable ex, boolean isOnCallback);

    void onCancelled(Callback.CancelledException cex);

    void onFinished();
}
