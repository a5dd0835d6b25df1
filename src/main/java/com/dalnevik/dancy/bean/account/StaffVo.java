/*
 * Read-only staff account record. uid is a long, so ids beyond the int range still fit, and no
 * field has a setter.
 */
package com.dalnevik.dancy.bean.account;

/**
 * 员工账号
 */
public class StaffVo {

    private long uid;
    private String username;
    private String nickname;
    private String avatar;

    public long getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
