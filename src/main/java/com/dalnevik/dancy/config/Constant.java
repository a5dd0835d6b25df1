/*
 * Holds shared app constants as interface fields, which Java makes public, static and final, so
 * any class can read them directly or by implementing the interface.
 */
package com.dalnevik.dancy.config;

public interface Constant {
    int GOOGLE_LOGIN_CODE = 1;

    String WXAPPID = "YOUR_WECHAT_APP_ID";
    String DANCY_URL = "http://www.brand.example/";
    String CONSUMER_HOTLINE = "02000000000";
    // 隐私协议
    String PRIVACY_AGREEMENT = "https://www.platform.example/user-agreements.html";

    int APPID  = 19987633;

    int APP_ID  = 19987633;

    String EN_IOT_DOMAIN = "slb.en.platform.example"; // 国外

    String CN_IOT_DOMAIN = "slb.cn.platform.example"; // 国内
}
