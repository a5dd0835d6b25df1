/*
 * Deletes transfer records on the server. The select value given at construction picks one of two
 * endpoints, no parameters are sent, and the request starts as soon as the object is built.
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
 * 删除转移记录
 */

public class DeleteTransferReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 2027927016;
    private int select = 0;

    public DeleteTransferReq(LoadObserver loading, OnParseObserver<? super BaseVo<Boolean>> parse,
                             OnFailSessionObserver fail,int select) {
        super(loading, parse, fail);
        this.select = select;
        startRequest();
    }

    @Override
    public String getApi() {
        // A select of 0 chooses deleteTransferToOthers.do. Any other value, for example 1 or -1,
        // chooses deleteTransToMe.do.
        return select==0?"transfer/deleteTransferToOthers.do":"transfer/deleteTransToMe.do";
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
    }
}
