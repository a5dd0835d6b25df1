/*
 * Serializable signed-in user record. Only nickname and avatar can change after creation, while
 * uid, token and username keep the values received.
 */
package com.dalnevik.dancy.bean.user;

import java.io.Serializable;

/**
 * 登录用户; username 形如 "前缀_账号"
 */
public class UserVo implements Serializable {
    /**
     * A fixed value keeps serialized users readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private long uid;
    private String token;
    private String username;
    private String nickname;
    private String avatar;

    public long getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Updates only this copy, for example after a profile edit.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
