package com.espressif.iot.esptouch2.provision;

import android.content.Context;

/**
 * Stand-in for ESPTouch v2's provisioning request: what EspProvisioner sends.
 */
public class EspProvisioningRequest {

    final byte[] ssid;
    final byte[] bssid;
    final byte[] password;
    final byte[] reservedData;

    private EspProvisioningRequest(Builder builder) {
        ssid = builder.ssid;
        bssid = builder.bssid;
        password = builder.password;
        reservedData = builder.reservedData;
    }

    public static class Builder {
        private byte[] ssid = new byte[0];
        private byte[] bssid = new byte[0];
        private byte[] password = new byte[0];
        private byte[] reservedData = new byte[0];

        public Builder(Context context) {
        }

        public Builder setSSID(byte[] ssid) {
            this.ssid = ssid;
            return this;
        }

        public Builder setBSSID(byte[] bssid) {
            this.bssid = bssid;
            return this;
        }

        public Builder setPassword(byte[] password) {
            this.password = password;
            return this;
        }

        public Builder setReservedData(byte[] reservedData) {
            this.reservedData = reservedData;
            return this;
        }

        /**
         * The app passes null: the stand-in sends the fields unencrypted.
         */
        public Builder setAESKey(byte[] aesKey) {
            // A non-null key is dropped too; the library encrypts the password and reserved data
            // with a given 16-byte key.
            return this;
        }

        public EspProvisioningRequest build() {
            return new EspProvisioningRequest(this);
        }
    }
}
