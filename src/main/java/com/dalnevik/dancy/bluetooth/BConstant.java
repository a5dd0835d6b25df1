/*
 * Shared constants: action and extra key strings built by appending fixed suffixes to packageName,
 * three UUIDs parsed when the interface is initialised, and an authorization code string. As
 * interface fields they are implicitly public static final. The String ones are compile-time
 * constants inlined into the classes that use them, so a changed value needs those classes
 * recompiled.
 */
package com.dalnevik.dancy.bluetooth;

import java.util.UUID;

public interface BConstant {
    public static final String packageName = "";
    public static final String EXTRA_DATA = packageName + ".le.EXTRA_DATA";
    public static final String ACTION_GATT_NOT = packageName
            + ".le.ACTION_GATT_NOT";
    public static final String ACTION_GATT_DESTROY = packageName + ".le.DESTROY";
    public static final String ACTION_GATT_ON = packageName
            + ".le.ACTION_GATT_ON";
    public static final String ACTION_GATT_OFF = packageName
            + ".le.ACTION_GATT_OFF";
    /**
     * Unlike the other action strings, this one is not prefixed with packageName.
     */
    public static final String ACTION_GATT_SERVICE = ".ACTION_GATT_SERVICE";
    public static final String ACTION_GATT_SCAN_START = packageName
            + ".le.ACTION_GATT_SCAN_START";
    public static final String ACTION_GATT_SCAN_STOP = packageName
            + ".le.ACTION_GATT_SCAN_STOP";
    public static final String ACTION_GATT_CONNECTED = packageName
            + ".le.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = packageName
            + ".le.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SCAN = packageName + ".le.ACTION_GATT_SCAN";

    public static final UUID SERVICE_UUID = UUID
            .fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID READ_UUID = UUID
            .fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID
            .fromString("0000ffe2-0000-1000-8000-00805f9b34fb");

    public static final String AUTHORIZATION_CODE = "YOUR_AUTHORIZATION_CODE";

}
