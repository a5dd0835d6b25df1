/*
 * Sends a token id as the single parameter of the Google login request and expects a TripartiteVo
 * in the reply. isGet is overridden to return false, and no load observer is given.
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
 * Function: 谷歌登录
 */
public class GoogleLoginReq extends BeanRequest<BaseVo<TripartiteVo>> {
    public static final int HASH_CODE = 1472459246;
    private String tokenId;

    public GoogleLoginReq(OnParseObserver<? super BaseVo<TripartiteVo>> parseObserver, OnFailSessionObserver failSessionObserver, String tokenId) {
        super(null, parseObserver, failSessionObserver);
        this.tokenId = tokenId;
        startRequest();
    }

    @Override
    protected boolean isGet() {
        return false;
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("tokenId", tokenId));
    }

    @Override
    public String getApi() {
        return "/googleLogin.do";
    }
}
