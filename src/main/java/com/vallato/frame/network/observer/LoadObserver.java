package com.vallato.frame.network.observer;

/**
 * 请求加载状态回调
 */
public interface LoadObserver {
    /**
     * 请求网络之前
     */
    void onPreLoadObserver();

    /**
     * 请求成功并解析成功
     */
    void onLoadFinishObserver();
}
