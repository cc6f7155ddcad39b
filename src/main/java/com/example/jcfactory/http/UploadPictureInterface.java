/*
 * Receives a multi-picture upload's outcome; onSuccess gets the returned paths joined by ";" plus
 * the parsed model.
 */
package com.example.jcfactory.http;

import com.example.jcfactory.model.SelectPictureModel;

import org.xutils.common.Callback;

/**
 * 获取网络图片上传接口src字符串、model
 */
public interface UploadPictureInterface {
    void onSuccess(String index, SelectPictureModel model);

    void onError(Throwable ex, boolean isOnCallback);

    void onCancelled(Callback.CancelledException cex);

    void onFinished();
}
