package com.espressif.iot.esptouch2.provision;

import java.net.InetAddress;

/**
 * Stand-in for ESPTouch v2's provisioning result: the answering device's address and MAC
 * ("aa:bb:cc:dd:ee:ff").
 */
public class EspProvisioningResult {

    public final InetAddress address;
    public final String bssid;

    public EspProvisioningResult(InetAddress address, String bssid) {
        this.address = address;
        this.bssid = bssid;
    }
}
