package com.espressif.iot.esptouch;

/**
 * Stand-in for ESPTouch v1's (lib-esptouch-android) result: one device's answer, or a failure.
 */
public interface IEsptouchResult {

    boolean isSuc();

    boolean isCancelled();

    /**
     * The device's MAC as 12 lower-case hex characters, no colons.
     */
    String getBssid();
}
