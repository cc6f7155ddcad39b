package com.example.jcfactory.http;

import org.xutils.common.Callback;

import java.io.File;

/**
 * Callbacks of MyxUtilsHttp.loadFileFromURL, one per xUtils download event.
 */
public interface FileDownloadInterface {

    void getSuccess(File file);

    void getError(Throwable ex, boolean isOnCallback);

    void getCancelled(Callback.CancelledException cex);

    void getFinished();

    void getWaiting();

    void getStarted();

    /**
     * total and current are byte counts; called repeatedly while the file arrives.
     */
    void getLoading(long total, long current, boolean isDownloading);
}
