/*
 * Fetches one device's details by nid from fragrance/getFragrance.do and delivers them to the
 * parse observer as a DeviceVo. The constructor saves the id and starts the request, so each
 * lookup needs a new instance.
 */
package com.dalnevik.dancy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.device.DeviceVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class FragranceGetReq extends BeanRequest<BaseVo<DeviceVo>> {
    public static final int HASH_CODE = -1144254409;
    private long nid;

    public FragranceGetReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<DeviceVo>> observer, OnFailSessionObserver onFailSessionObserver, long nid) {
        super(loadObserver, observer, onFailSessionObserver);
        this.nid = nid;
        // Placed after the nid assignment because addParams reads it.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
    }

    @Override
    public String getApi() {
        return "fragrance/getFragrance.do";
    }
}
