/*
 * Sends a new liquid level for the device with the given nid to fragrance/resetLiquidLevel.do and
 * expects a Boolean result. The constructor stores both values and starts the request.
 */
package com.dalnevik.dancy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class ResetLiquidLevelReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 1435833061;

    private long nid;

    private int liquidLevel;

    public ResetLiquidLevelReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> observer, OnFailSessionObserver onFailSessionObserver,long nid,int liquidLevel) {
        super(loadObserver, observer, onFailSessionObserver);
        this.nid=nid;
        this.liquidLevel=liquidLevel;
        // Kept after both assignments so that addParams sees nid and liquidLevel set.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid",nid));
        // liquidLevel is sent as an int exactly as given; no range is checked here.
        params.add(new NameValueParams("liquidLevel",liquidLevel));

    }

    @Override
    public String getApi() {
        return "fragrance/resetLiquidLevel.do";
    }
}
