/*
 * Changes only the type code of the device with the given nid through fragrance/modifyType.do and
 * expects a Boolean result; the nickname-and-type request covers both fields in one call. The
 * constructor stores the values and sends the request.
 */
package com.dalnevik.dancy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class ModifyTypeReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = -873031478;

    private long nid;

    private String typeCode;

    public ModifyTypeReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> observer, OnFailSessionObserver onFailSessionObserver,long nid,String typeCode) {
        super(loadObserver, observer, onFailSessionObserver);
        this.nid=nid;
        this.typeCode=typeCode;
        // Kept after both assignments so that addParams sees nid and typeCode set.
        startRequest();
    }


    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
        params.add(new NameValueParams("typeCode",typeCode));
    }

    @Override
    public String getApi() {
        return "fragrance/modifyType.do";
    }
}
