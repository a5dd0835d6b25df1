/*
 * Changes the user's password by sending the new value to user/passwd.do. The request starts
 * inside the constructor, and a BaseVo carrying a Boolean comes back.
 */
package com.dalnevik.dancy.request.user;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

/**
 * 修改密码
 */

public class PasswdReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 1075462400;

    private String newPassword;

    public PasswdReq(LoadObserver loading, OnParseObserver<? super BaseVo<Boolean>> parse,
                    OnFailSessionObserver fail, String newPassword) {
        super(loading, parse, fail);
        this.newPassword = newPassword;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // Only newPassword is added; no parameter for the current password is sent from here.
        params.add(new NameValueParams("newPassword", newPassword));
    }

    @Override
    public String getApi() {
        return "user/passwd.do";
    }
}
