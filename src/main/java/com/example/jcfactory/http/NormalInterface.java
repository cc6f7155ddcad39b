/*
 * Callback for requests that deliver the raw response body as text.
 */
package com.example.jcfactory.http;

/*利用回调，方便进行请求*/
public interface NormalInterface {
    void getSuccess(String s);//请求成功返回数据

    void getError(Throwable throwable, boolean b);//请求失败，请求错误（断网等）
}
