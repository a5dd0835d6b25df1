/*
 * Carries one device authorization record: who granted access (authorizer), to whom (uid), for
 * which device (nid, plus the full Device in fragrance), and its timing and state flags. It is a
 * plain bean with no logic, each field read and written through its own getter and setter, and
 * nothing here checks that nid matches the id inside fragrance.
 */
package com.dalnevik.dancy.bean.authorize;

import com.dalnevik.dancy.bean.device.Device;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so Java computes a default one from the class
 * shape, and it changes whenever fields are added or removed.
 */
public class AuthorizeVo implements Serializable {
    private int uid;
    private int authorizer;//授权id
    /**
     * Held as an int while Device keeps its id as a long, so copying Device.getNid() into setNid
     * needs an explicit cast.
     */
    private int nid;//设备id
    /**
     * The three time fields are raw longs stored exactly as given; no unit or time zone is applied
     * here.
     */
    private long authorizationTime;//授权时间
    private long removeAuthorizationTime;//解除授权时间
    private long effectiveTime;//生效时间
    private boolean del;//是否删除
    private String userNickname;//用户昵称
    private String authorizerNickname;//授权者昵称
    private Device fragrance;
    /**
     * Stored independently of owner and cancel; no flag in this class is computed from another or
     * from the Device in fragrance.
     */
    private boolean authorization;//是否授权给我的
    private boolean owner;
    private boolean cancel;//是否允许操作
    private int auid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getAuthorizer() {
        return authorizer;
    }

    public void setAuthorizer(int authorizer) {
        this.authorizer = authorizer;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public long getAuthorizationTime() {
        return authorizationTime;
    }

    public void setAuthorizationTime(long authorizationTime) {
        this.authorizationTime = authorizationTime;
    }

    public long getRemoveAuthorizationTime() {
        return removeAuthorizationTime;
    }

    public void setRemoveAuthorizationTime(long removeAuthorizationTime) {
        this.removeAuthorizationTime = removeAuthorizationTime;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getAuthorizerNickname() {
        return authorizerNickname;
    }

    public void setAuthorizerNickname(String authorizerNickname) {
        this.authorizerNickname = authorizerNickname;
    }

    public Device getFragrance() {
        return fragrance;
    }

    public void setFragrance(Device fragrance) {
        this.fragrance = fragrance;
    }

    public boolean isAuthorization() {
        return authorization;
    }

    public void setAuthorization(boolean authorization) {
        this.authorization = authorization;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public int getAuid() {
        return auid;
    }

    public void setAuid(int auid) {
        this.auid = auid;
    }
}
