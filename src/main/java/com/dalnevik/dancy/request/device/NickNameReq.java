/*
 * Renames the device with the given nid through fragrance/modifyFragranceNickname.do and expects a
 * Boolean result. The type code is left to the separate type request and the combined request. The
 * request is sent from the constructor.
 */
package com.dalnevik.dancy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class NickNameReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 457038096;

    private long nid;

    private String nickname;

    public NickNameReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> observer, OnFailSessionObserver onFailSessionObserver,long nid,String nickname) {
        super(loadObserver, observer, onFailSessionObserver);
        this.nid=nid;
        this.nickname=nickname;
        // Kept after both assignments so that addParams sees nid and nickname set.
        startRequest();
    }


    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
        params.add(new NameValueParams("nickname",nickname));
    }

    @Override
    public String getApi() {
        return "fragrance/modifyFragranceNickname.do";
    }
}
