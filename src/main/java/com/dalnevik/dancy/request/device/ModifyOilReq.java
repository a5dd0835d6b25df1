/*
 * Sets the oil name for the device with the given nid through fragrance/modifyOil.do and expects a
 * Boolean result. The constructor stores both values and sends the request at once.
 */
package com.dalnevik.dancy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class ModifyOilReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 229420774;

    private long nid;

    private String oilName;

    public ModifyOilReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> observer, OnFailSessionObserver onFailSessionObserver,long nid,String oilName) {
        super(loadObserver, observer, onFailSessionObserver);
        this.nid=nid;
        this.oilName=oilName;
        // Kept after both assignments so that addParams sees nid and oilName set.
        startRequest();
    }


    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
        params.add(new NameValueParams("oilName",oilName));
    }

    @Override
    public String getApi() {
        return "fragrance/modifyOil.do";
    }
}
