/*
 * Sends an access token to facebookLogin.do as its only parameter and expects a TripartiteVo in
 * the reply. It overrides isGet to return false, which the plain login and sign-up requests do not
 * do.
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
 * Function: FaceBook登录
 */
public class FacebookLoginReq extends BeanRequest<BaseVo<TripartiteVo>> {

    public static final int HASH_CODE = 243583355;

    private String accessToken;

    public FacebookLoginReq(OnParseObserver<? super BaseVo<TripartiteVo>> parseObserver, OnFailSessionObserver failSessionObserver, String accessToken) {
        // No load observer is given, only the parse and fail-session observers.
        super(null, parseObserver, failSessionObserver);
        this.accessToken = accessToken;
        startRequest();
    }

    @Override
    protected boolean isGet() {
        return false;
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("accessToken", accessToken));
    }

    @Override
    public String getApi() {
        return "facebookLogin.do";
    }
}
