/*
 * Receives a parsed payload with its request tag, a continuation flag and extra caller data.
 */
package com.vallato.frame.network.observer;

/**
 * 解析成功回调
 */
public interface OnParseObserver<T> {
    void onParseSuccess(int tag, T data, boolean isNext, Object callBackData);
}
