/*
 * Serializable holder for a notice entry: an id, a nickname, the message text, a type string, a
 * post time and an image URL, with plain accessors and no logic. It has no explicit
 * serialVersionUID, so changing its fields changes the default serialized form.
 */
package com.dalnevik.dancy.bean.notice;

import java.io.Serializable;

public class SystemVo implements Serializable {

    private long nid;

    private String nickname;

    private String message;

    private String cType;

    private long posttime;

    private String imageUrl;

    public long getNid() {
        return this.nid;
    }

    public void setNid(long nid) {
        this.nid = nid;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getcType() {
        return this.cType;
    }

    public void setcType(String cType) {
        this.cType = cType;
    }

    public long getPosttime() {
        return this.posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
