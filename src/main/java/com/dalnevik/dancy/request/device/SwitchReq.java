package com.dalnevik.dancy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

/**
 * Posts the device nid to one of two fragrance endpoints: open switches the device on, otherwise
 * off. The flag only picks the endpoint and is never sent as a parameter.
 */
public class SwitchReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = -639636310;

    private long nid;
    private boolean open;

    public SwitchReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parseObserver, OnFailSessionObserver failSessionObserver, long nid, boolean open) {
        super(loadObserver, parseObserver, failSessionObserver);
        this.nid = nid;
        this.open = open;
        // Fields are assigned before startRequest() so they are already set when the request
        // starts.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
    }

    @Override
    public String getApi() {
        return open ? "fragrance/openFragrance.do" : "fragrance/closeFragrance.do";
    }
}
