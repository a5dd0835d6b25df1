/*
 * Asks the server to remove the current user's push binding. Constructing the object starts the
 * request at once, and the reply is a BaseVo carrying a Boolean.
 */
package com.dalnevik.dancy.request.jpush;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

/**
 * 解绑用户推送id
 */

public class JpushUnBindReq extends BeanRequest<BaseVo<Boolean>> {

    public JpushUnBindReq(LoadObserver loading, OnParseObserver<? super BaseVo<Boolean>> parse,
                          OnFailSessionObserver fail) {
        super(loading, parse, fail);
        startRequest();
    }

    /**
     * Contributes no parameters, so the request is defined only by its API path.
     */
    @Override
    protected void addParams(List<NameValueParams> params) {

    }

    @Override
    public String getApi() {
        return "user/JGunbind.do";
    }
}
