package com.example.jcfactory.http;

import org.xutils.common.Callback;

/**
 * Callback of MyxUtilsHttp.requestPostHttp: getSuccess gets the raw reply, getDataList the reply
 * parsed into the model class that was passed in.
 */
public interface HttpInterface {
    void getSuccess(String s);

    void getDataList(Object t);

    void getError(Throwable throwable, boolean b);

    void getCancelled(Callback.CancelledException e);
}
