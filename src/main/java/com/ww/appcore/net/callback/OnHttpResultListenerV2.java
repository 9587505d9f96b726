/*
 * Has a single method. Check code before using data, because failures pass null data.
 */
package com.ww.appcore.net.callback;

/**
 * Receives the result code, data and message of one request; failures deliver -1 and null data.
 */
public interface OnHttpResultListenerV2<T> {
    void onResult(int code, T data, String msg);
}
