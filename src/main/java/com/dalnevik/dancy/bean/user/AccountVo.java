/*
 * Read-only pair of contact strings. Test each one for null or empty before using it.
 */
package com.dalnevik.dancy.bean.user;

/**
 * 账号绑定的手机号和邮箱, 未绑定时为空
 */
public class AccountVo {

    private String mobile;
    private String mail;

    public String getMobile() {
        return mobile;
    }

    public String getMail() {
        return mail;
    }
}
