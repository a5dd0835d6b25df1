package com.espressif.iot.esptouch2.provision;

/**
 * Stand-in for ESPTouch v2's provisioning result: the answering device's MAC ("aa:bb:cc:dd:ee:ff").
 */
public class EspProvisioningResult {

    public final String bssid;

    public EspProvisioningResult(String bssid) {
        this.bssid = bssid;
    }
}
