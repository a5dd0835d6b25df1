/*
 * Receives a failure's message and code, together with a request tag and extra caller data.
 */
package com.vallato.frame.network.observer;

/**
 * 请求失败回调
 */
public interface OnFailSessionObserver {
    void onFailSession(String error, int errorCode, int tag, Object callBackData);
}
