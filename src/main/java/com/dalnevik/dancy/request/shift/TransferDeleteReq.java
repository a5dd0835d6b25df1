/*
 * Deletes one transfer record by sending its id as the tid parameter to transfer/delete.do. The
 * request starts inside the constructor, and a BaseVo carrying a Boolean comes back.
 */
package com.dalnevik.dancy.request.shift;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

/**
 * 删除数据转移的记录
 */

public class TransferDeleteReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 583317288;
    private int tid;

    public TransferDeleteReq(LoadObserver loading, OnParseObserver<? super BaseVo<Boolean>> parse,
                             OnFailSessionObserver fail,int tid) {
        super(loading, parse, fail);
        // Set before startRequest() so the id is in place when the request begins, instead of the
        // default 0.
        this.tid = tid;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("tid", tid));
    }

    @Override
    public String getApi() {
        return "transfer/delete.do";
    }
}
