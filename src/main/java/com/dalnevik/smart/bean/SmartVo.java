/*
 * Holds the data for device setup: the target network's SSID, BSSID and password taken from a
 * WifiInfo, the device access point's SSID and password, a server domain and a country code. The
 * constructors that take only access point data leave info, ssid, password and domain null.
 * setWifiInfo must therefore fill them before getSsidBytes, getPasswordBytes or getDomainBytes are
 * called. The byte getters supply the raw values that go into frames sent to the device.
 */
package com.dalnevik.smart.bean;

import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import com.dalnevik.smart.utils.WifiUtils;

public class SmartVo {
    private String ssid;
    private String password;

    private String apSsid;
    private String apPassword;

    private WifiInfo info;

    private String domain;

    private String bssid;

    private String country;

    /**
     * Boxed and false by default; only the four-argument constructor and setManual change it, and
     * setManual accepts null.
     */
    private Boolean manual=false;

    public SmartVo(WifiInfo info, String password, String domain) {
        this.info = info;
        // ssid is the result of WifiUtils.getSsid on the WifiInfo's SSID, and setWifiInfo derives
        // it the same way.
        this.ssid = WifiUtils.getSsid(info.getSSID());
        this.password = password;
        this.bssid = info.getBSSID();
        this.domain = domain;
    }

    //AP配网
    public SmartVo(WifiInfo info, String password, String apSsid, String apPassword, String domain, String country) {
        this.info = info;
        this.ssid = WifiUtils.getSsid(info.getSSID());
        this.password = password;
        this.apSsid = apSsid;
        this.apPassword = apPassword;
        this.bssid = info.getBSSID();
        this.domain = domain;
        this.country = country;
    }

    //连接Ap
    public SmartVo(String apSsid, String apPassword, String country) {
        this.apSsid = apSsid;
        this.apPassword = apPassword;
        this.country = country;
    }

    //连接Ap
    public SmartVo(String apSsid, String apPassword, String country,boolean manual) {
        this.apSsid = apSsid;
        this.apPassword = apPassword;
        this.country = country;
        this.manual=manual;
    }

    public String getApSsid() {
        return apSsid;
    }

    public void setApSsid(String apSsid) {
        this.apSsid = apSsid;
    }

    public String getApPassword() {
        return apPassword;
    }

    public void setApPassword(String apPassword) {
        this.apPassword = apPassword;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public WifiInfo getInfo() {
        return info;
    }

    public void setInfo(WifiInfo info) {
        this.info = info;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Boolean getManual() {
        return manual;
    }

    public void setManual(Boolean manual) {
        this.manual = manual;
    }

    public void setWifiInfo(WifiInfo info, String password, String domain) {
        this.info = info;
        this.ssid = WifiUtils.getSsid(info.getSSID());
        this.bssid = info.getBSSID();
        this.password = password;
        this.domain = domain;
    }

    public boolean isCN() {
        // TextUtils.equals is null-safe, so a null country gives false; the match is exact and
        // case-sensitive.
        return TextUtils.equals(country, "CN");
    }

    public byte[] getSsidBytes(){
        // The ssid's default-charset bytes are passed to WifiUtils as the fallback value,
        // alongside the WifiInfo.
        return WifiUtils.getRawSsidBytesOrElse(info,ssid.getBytes());
    }

    public byte[] getPasswordBytes(){
        return password.getBytes();
    }

    public byte[] getBssidBytes(){
        // Null when no BSSID is known, as after the constructors that take only access point data.
        return bssid==null?null:WifiUtils.convertBssid2Bytes(bssid);
    }

    public byte[] getDomainBytes(){
        return domain.getBytes();
    }
}
