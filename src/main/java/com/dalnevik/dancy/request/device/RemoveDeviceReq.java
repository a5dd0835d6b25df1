/*
 * Asks fragrance/removeDevice.do to remove the device with the given nid and expects a Boolean
 * result. The constructor stores the id and starts the request.
 */
package com.dalnevik.dancy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class RemoveDeviceReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 1139781156;

    private long nid;

    public RemoveDeviceReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> observer, OnFailSessionObserver onFailSessionObserver,long nid) {
        super(loadObserver, observer, onFailSessionObserver);
        this.nid=nid;
        // Follows the assignment because addParams reads nid.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
    }

    @Override
    public String getApi() {
        return "fragrance/removeDevice.do";
    }
}
