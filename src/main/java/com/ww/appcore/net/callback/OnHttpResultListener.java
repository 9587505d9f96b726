/*
 * Has a single method, so a lambda can implement it.
 */
package com.ww.appcore.net.callback;

/**
 * Receives the result of one request; failures deliver null unless the caller says otherwise.
 */
public interface OnHttpResultListener<T> {
    void onResult(T data);
}
