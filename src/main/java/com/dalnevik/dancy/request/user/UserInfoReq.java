/*
 * Fetches the current user's account details from user/getUserInfo.do as a BaseVo of AccountVo. No
 * parameters are sent, and the request starts at construction.
 */
package com.dalnevik.dancy.request.user;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.user.AccountVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

/**
 * 获取用户信息
 */
public class UserInfoReq extends BeanRequest<BaseVo<AccountVo>> {
    public static final int HASH_CODE = -983564635;

    public UserInfoReq(LoadObserver loading, OnParseObserver<? super BaseVo<AccountVo>> parse,
                         OnFailSessionObserver fail) {
        super(loading, parse, fail);
        startRequest();
    }

    /**
     * Adds nothing, so the request carries no parameter that names the user.
     */
    @Override
    protected void addParams(List<NameValueParams> params) {

    }

    @Override
    public String getApi() {
        return "user/getUserInfo.do";
    }
}
