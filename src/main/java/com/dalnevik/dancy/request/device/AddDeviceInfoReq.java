/*
 * Updates a device's nickname and type code in one call to
 * fragrance/modifyFragranceNicknameAndType.do, with the device identified by nid, and expects a
 * Boolean result. The constructor stores the three values and sends the request.
 */
package com.dalnevik.dancy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class AddDeviceInfoReq extends BeanRequest<BaseVo<Boolean>> {

    private long nid;

    private String nickname;

    private String typeCode;

    public AddDeviceInfoReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> observer, OnFailSessionObserver onFailSessionObserver,long nid,String nickname,String typeCode) {
        super(loadObserver, observer, onFailSessionObserver);
        this.nid=nid;
        this.nickname=nickname;
        this.typeCode=typeCode;
        // Runs after the assignments so that addParams sees nid, nickname and typeCode set.
        startRequest();
    }


    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
        params.add(new NameValueParams("nickname",nickname));
        params.add(new NameValueParams("typeCode", typeCode));
    }

    @Override
    public String getApi() {
        return "fragrance/modifyFragranceNicknameAndType.do";
    }
}
