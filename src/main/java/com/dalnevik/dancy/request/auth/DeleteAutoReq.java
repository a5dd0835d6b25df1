/*
 * Asks auth/deleteAuto.do to remove records matching an nids string and a uid, and expects a
 * Boolean result. The constructor saves both values and sends the request immediately.
 */
package com.dalnevik.dancy.request.auth;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class DeleteAutoReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = -52138972;

    private String nids;
    private long uid;

    public DeleteAutoReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> observer, OnFailSessionObserver onFailSessionObserver,String nids,long uid) {
        super(loadObserver, observer, onFailSessionObserver);
        this.nids=nids;
        this.uid=uid;
        // Must stay after the two assignments, since addParams reads nids and uid.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nids", nids));
        params.add(new NameValueParams("uid", uid));

    }

    @Override
    public String getApi() {
        return "auth/deleteAuto.do";
    }
}
