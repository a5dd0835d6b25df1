package com.dalnevik.smart.listener;

/**
 * 配网回调，都在主线程
 */
public interface OnSmartListener {

    void onSmartStart();

    void onSmartFail(int code);

    /**
     * @param mac the device's MAC, 12 hex characters without colons
     */
    void onSmartSuccess(String mac);
}
