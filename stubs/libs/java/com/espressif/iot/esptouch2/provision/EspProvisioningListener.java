package com.espressif.iot.esptouch2.provision;

/**
 * Stand-in for ESPTouch v2's (lib-esptouch-v2-android) provisioning listener. Called on the
 * provisioner's own thread.
 */
public interface EspProvisioningListener {

    void onStart();

    void onResponse(EspProvisioningResult result);

    void onStop();

    void onError(Exception e);
}
