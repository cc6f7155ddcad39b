/*
 * Callback pair that reports an upload's text result or its failure.
 */
package com.example.jcfactory.http;

public interface UploadInterface {
    void successResult(String s);

    void errorResult(Throwable throwable, boolean b);//请求失败，请求错误（断网等）
}
