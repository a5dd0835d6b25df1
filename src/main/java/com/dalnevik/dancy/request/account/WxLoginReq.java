/*
 * Sends a code as the single parameter of wxLogin.do and expects a TripartiteVo. Unlike the other
 * third-party login requests, it also takes a load observer.
 */
package com.dalnevik.dancy.request.account;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.account.TripartiteVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

/**
 * Function:微信登录
 */
public class WxLoginReq extends BeanRequest<BaseVo<TripartiteVo>> {

    private String code;

    public WxLoginReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<TripartiteVo>> parseObserver, OnFailSessionObserver failSessionObserver, String code) {
        super(loadObserver, parseObserver, failSessionObserver);
        this.code = code;
        // startRequest is the constructor's last step, after code is stored, so addParams has the
        // value to send.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("code", code));
    }

    @Override
    public String getApi() {
        return "wxLogin.do";
    }
}
