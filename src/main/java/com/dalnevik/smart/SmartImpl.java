package com.dalnevik.smart;

import android.content.Context;

import com.dalnevik.smart.bean.SmartVo;
import com.dalnevik.smart.listener.OnSmartListener;

/**
 * 配网方式
 */
public interface SmartImpl {

    SmartImpl init(Context context, OnSmartListener listener);

    void create(SmartVo smart);

    void destroy();

    /**
     * Index into smart_error_array for the stage that failed.
     */
    int getFailCode();
}
