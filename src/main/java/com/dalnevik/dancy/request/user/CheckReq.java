/*
 * Checks with the server whether the current login is still valid by calling checkLogin.do with no
 * parameters. The request starts from the constructor, and the reply is a BaseVo carrying a
 * Boolean.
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
 * 检测登录
 */
public class CheckReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 1601520278;

    public CheckReq(LoadObserver loading, OnParseObserver<? super BaseVo<Boolean>> parse,
                     OnFailSessionObserver fail) {
        super(loading, parse, fail);
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {

    }

    @Override
    public String getApi() {
        // This path has no user/ prefix, unlike the other requests in this package.
        return "checkLogin.do";
    }
}
