package com.ww.track.download;

import java.io.File;

public interface DownloadProgressListener {
    /**
     * 下载进度
     *
     * @param progress 进度
     */
    void onProgress(int progress);

    /**
     * 启动下载
     */
    void onStart();

    /**
     * Receives the exception message, which may be null.
     */
    void onError(String msg);
    /**
     * 下载完成
     *
     * @param file 文件本地地址
     */
    void onCompleted(File file);
}
