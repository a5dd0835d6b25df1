/*
 * Wraps a Device with an owner flag, a network flag and a UserVo in auth; the flags are stored as
 * set and are not derived from the Device's own owner or online fields.
 */
package com.dalnevik.dancy.bean.device;

import com.dalnevik.dancy.bean.user.UserVo;

public class DeviceVo {
    private Device data;
    private boolean isOwner;//是否为主人
    private boolean isNetwork;//是否为网络信息
    private UserVo auth;

    public Device getData() {
        return data;
    }

    public void setData(Device data) {
        this.data = data;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public UserVo getAuth() {
        return auth;
    }

    public void setAuth(UserVo auth) {
        this.auth = auth;
    }

    public boolean isNetwork() {
        return isNetwork;
    }

    public void setNetwork(boolean network) {
        isNetwork = network;
    }
}
