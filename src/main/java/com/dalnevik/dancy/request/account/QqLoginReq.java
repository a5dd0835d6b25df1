/*
 * Sends an access token and an open id to qqLogin.do and expects a TripartiteVo back. Only the
 * parse and fail-session observers are given, so the load observer is null.
 */
package com.dalnevik.dancy.request.account;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.account.TripartiteVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

/**
 * Function: qq登录
 */
public class QqLoginReq extends BeanRequest<BaseVo<TripartiteVo>> {
    public static final int HASH_CODE = 970775253;
    private String accessToken;
    private String openId;

    public QqLoginReq(OnParseObserver<? super BaseVo<TripartiteVo>> parseObserver, OnFailSessionObserver failSessionObserver, String accessToken, String openId) {
        super(null, parseObserver, failSessionObserver);
        this.accessToken = accessToken;
        this.openId = openId;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // Both values are added even when null, with the token first.
        params.add(new NameValueParams("accessToken", accessToken));
        params.add(new NameValueParams("openId", openId));
    }

    @Override
    public String getApi() {
        return "qqLogin.do";
    }
}
