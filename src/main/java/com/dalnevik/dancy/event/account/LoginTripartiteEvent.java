/*
 * Event object with one code string, set in the constructor and never changed afterwards.
 */
package com.dalnevik.dancy.event.account;

/**
 * 第三方登录结果; code 为空表示登录失败或已登录, 否则为待注册或绑定的第三方 code
 */
public class LoginTripartiteEvent {

    private String code;

    public LoginTripartiteEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
