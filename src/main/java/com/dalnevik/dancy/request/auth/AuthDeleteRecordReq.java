/*
 * Asks the server to delete authorization records, choosing one of two endpoints from the select
 * value and sending no extra parameters. The request is started from the constructor once the
 * observers are registered and the field is set.
 */
package com.dalnevik.dancy.request.auth;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class AuthDeleteRecordReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 1838452282;

    private int select;

    /**
     * select is assigned before startRequest so that getApi sees the chosen value when the request
     * goes out.
     */
    public AuthDeleteRecordReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> observer, OnFailSessionObserver onFailSessionObserver,int select) {
        super(loadObserver, observer, onFailSessionObserver);
        this.select=select;
        startRequest();
    }


    @Override
    public String getApi() {
        // Only 0 picks delMyAuth.do; any other value, such as 1 or -1, picks delAuthToMe.do.
        return select==0?"auth/delMyAuth.do":"auth/delAuthToMe.do";
    }

    @Override
    protected void addParams(List<NameValueParams> params) {

    }
}
