/*
 * Deletes one authorization record by its auid through auth/deleteByAuid.do and expects a Boolean
 * result. The request starts inside the constructor.
 */
package com.dalnevik.dancy.request.auth;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class DeleteByAuidReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 182819821;

    private int auid;

    public DeleteByAuidReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> observer, OnFailSessionObserver onFailSessionObserver,int auid) {
        super(loadObserver, observer, onFailSessionObserver);
        this.auid=auid;
        // Comes after the assignment so that addParams sends the given auid.
        startRequest();
    }


    @Override
    protected void addParams(List<NameValueParams> params) {
        // auid is an int here, while ids such as nid and uid are passed as long in the other
        // requests.
        params.add(new NameValueParams("auid", auid));
    }

    @Override
    public String getApi() {
        return "auth/deleteByAuid.do";
    }
}
