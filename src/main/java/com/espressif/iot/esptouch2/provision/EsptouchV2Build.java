/*
 * Adapts an EspProvisioner to the SmartImpl interface: init stores the context and listener,
 * create starts provisioning with a request built from a SmartVo, and destroy stops and closes the
 * provisioner. init must precede create, which reads the stored context.
 */
package com.espressif.iot.esptouch2.provision;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalnevik.smart.SmartImpl;
import com.dalnevik.smart.bean.SmartVo;
import com.dalnevik.smart.listener.OnSmartListener;

public class EsptouchV2Build implements SmartImpl, EspProvisioningListener {

    private Context context;
    private OnSmartListener listener;
    private EspProvisioner mProvisioner;
    /**
     * Bound to the main looper, so listener callbacks run on the main thread whatever thread the
     * provisioner reports on.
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
        mProvisioner = new EspProvisioner(context);
        mProvisioner.startProvisioning(genRequest(smart), this);
    }

    private EspProvisioningRequest genRequest(SmartVo smart) {
        return new EspProvisioningRequest.Builder(context)
                .setSSID(smart.getSsidBytes())
                .setBSSID(smart.getBssidBytes())
                .setPassword(smart.getPasswordBytes())
                .setReservedData(smart.getDomainBytes())
                .setAESKey(null)
                .build();
    }

    @Override
    public void destroy() {
        if (mProvisioner != null) {
            mProvisioner.stopProvisioning();
            mProvisioner.close();
            mProvisioner = null;
        }
    }

    @Override
    public void onStart() {
        if (listener != null) {
            mHandler.post(() -> listener.onSmartStart());
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResponse(EspProvisioningResult result) {
        if (listener != null) {
            // Strips colons from the reported BSSID, so "aa:bb:cc:dd:ee:ff" becomes
            // "aabbccddeeff".
            mHandler.post(() -> listener.onSmartSuccess(result.bssid.replace(":", "")));
        }

        // Provisioning ends after the first response: destroy stops, closes and nulls the
        // provisioner, so a later destroy call does nothing.
        destroy();
    }

    @Override
    public void onError(Exception e) {
        if (listener != null) {
            // Reports failure with code 5, the same value getFailCode returns.
            mHandler.post(() -> listener.onSmartFail(5));
        }
    }

    @Override
    public int getFailCode() {
        return 5;
    }
}
