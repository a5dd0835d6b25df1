package com.espressif.iot.esptouch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalnevik.smart.SmartImpl;
import com.dalnevik.smart.bean.SmartVo;
import com.dalnevik.smart.listener.OnSmartListener;

import java.util.List;

public class EsptouchBuild implements SmartImpl {

    private Context context;
    private OnSmartListener listener;
    private EsptouchTask mTask;
    /**
     * Listener callbacks are posted to the main looper, as in EsptouchV2Build.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public SmartImpl init(Context context, OnSmartListener listener) {
        this.context = context;
        this.listener = listener;
        return this;
    }

    @Override
    public void create(SmartVo smart) {
        // v1 carries no reserved data, so the device gets no domain this way.
        EsptouchTask task = new EsptouchTask(smart.getSsidBytes(), smart.getBssidBytes(), smart.getPasswordBytes(), context);
        mTask = task;
        if (listener != null) {
            mHandler.post(() -> listener.onSmartStart());
        }
        // executeForResults blocks until the first device answers or the task times out.
        new Thread(() -> {
            List<IEsptouchResult> results = task.executeForResults(1);
            IEsptouchResult result = results.get(0);
            if (result.isCancelled() || listener == null) return;
            if (result.isSuc()) {
                // v1 gives the MAC without colons already, e.g. "18fe349aa3c4".
                mHandler.post(() -> listener.onSmartSuccess(result.getBssid()));
            } else {
                mHandler.post(() -> listener.onSmartFail(getFailCode()));
            }
        }).start();
    }

    @Override
    public void destroy() {
        if (mTask != null) {
            mTask.interrupt();
            mTask = null;
        }
    }

    @Override
    public int getFailCode() {
        return 5;
    }
}
