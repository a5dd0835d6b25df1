/*
 * Sends the device's push registration id to the server under the key registrationID, tying it to
 * the current user. The request starts as soon as the object is constructed, and the reply is a
 * BaseVo carrying a Boolean.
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
 * 绑定用户id与推送标识
 */

public class JpushBindReq extends BeanRequest<BaseVo<Boolean>> {
    private String registrationId;

    public JpushBindReq(LoadObserver loading, OnParseObserver<? super BaseVo<Boolean>> parse,
                        OnFailSessionObserver fail, String registrationId) {
        super(loading, parse, fail);
        // Assigned before startRequest() is called, so anything that the start triggers sees the
        // given id rather than null.
        this.registrationId = registrationId;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("registrationID", registrationId));
    }

    @Override
    public String getApi() {
        return "user/JGbind.do";
    }
}
