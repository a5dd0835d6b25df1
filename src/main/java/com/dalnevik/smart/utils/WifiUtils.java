/*
 * Converts between the quoted SSID strings Android stores and plain names or raw bytes, builds and
 * looks up Wi-Fi configurations, and checks internet reachability. Saved networks are compared
 * through getSsid, so callers pass names without quotes.
 */
package com.dalnevik.smart.utils;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.List;

public class WifiUtils {

    /**
     * 去掉系统返回SSID两边的引号
     */
    public static String getSsid(String ssid) {
        // length > 1 stops a lone quote from counting as a quoted pair. A name wrapped in quotes
        // loses them, while unquoted names and null come back as given.
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * 已保存的WIFI配置，没有时返回null
     */
    public static WifiConfiguration isExits(WifiManager wifiManager, String ssid) {
        List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        // The first saved configuration whose unquoted SSID matches exactly is returned. A null
        // list gives null.
        if (configurations != null) {
            for (WifiConfiguration configuration : configurations) {
                if (TextUtils.equals(getSsid(configuration.SSID), ssid)) {
                    return configuration;
                }
            }
        }
        return null;
    }

    /**
     * type "WPA" gives a WPA/WPA2-PSK configuration; any other type an open one.
     */
    public static WifiConfiguration getWifiConfiguration(String ssid, String password, String type) {
        WifiConfiguration configuration = new WifiConfiguration();
        // Android expects SSID and passphrase text inside double quotes, so both are wrapped here.
        configuration.SSID = "\"" + ssid + "\"";
        // The match is case-sensitive, so only exactly "WPA" sets a key.
        if (TextUtils.equals(type, "WPA")) {
            configuration.preSharedKey = "\"" + password + "\"";
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return configuration;
    }

    /**
     * The default network carries internet traffic (validated from API 23). isCN names the
     * region; the check is the same for both.
     */
    public static boolean isNetworkAvailable(ConnectivityManager manager, boolean isCN) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = manager.getActiveNetwork();
            NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // Below API 23 there is no validation check, so a connected network without internet still
        // counts.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * SSID的原始字节（非UTF-8名称不失真），取不到时用orElse
     */
    public static byte[] getRawSsidBytesOrElse(WifiInfo info, byte[] orElse) {
        if (info != null) {
            try {
                // getWifiSsid is reached by reflection, and any failure along the way, such as a
                // missing method, falls through to orElse.
                Object wifiSsid = WifiInfo.class.getMethod("getWifiSsid").invoke(info);
                if (wifiSsid != null) {
                    // From API 33 the SSID object exposes getBytes, while older versions use
                    // getOctets.
                    Method bytes = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? wifiSsid.getClass().getMethod("getBytes")
                            : wifiSsid.getClass().getMethod("getOctets");
                    byte[] raw = (byte[]) bytes.invoke(wifiSsid);
                    // An empty array is treated like a failure and also gives orElse.
                    if (raw != null && raw.length > 0) {
                        return raw;
                    }
                }
            } catch (Exception ignore) {
            }
        }
        return orElse;
    }

    /**
     * "aa:bb:cc:dd:ee:ff" to its 6 bytes
     */
    public static byte[] convertBssid2Bytes(String bssid) {
        // Each colon-separated part is parsed as hex, so the result has one byte per part. For
        // example, "aa:bb" gives the signed bytes -86 and -69, and a part that is not hex throws
        // NumberFormatException.
        String[] parts = bssid.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }
}
