/*
 * Fetches the fragrance type list from fragrance/listType.do as a BaseVo of TypeVo items, using
 * the paged list base class; the constructor starts the request itself.
 */
package com.dalnevik.dancy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.device.TypeVo;
import com.dalnevik.dancy.request.base.BeanListRequest;

import java.util.List;

public class TypeListReq extends BeanListRequest<BaseVo<List<TypeVo>>> {
    public static final int HASH_CODE = -1718002074;

    public TypeListReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<List<TypeVo>>> parseObserver, OnFailSessionObserver failSessionObserver) {
        super(loadObserver, parseObserver, failSessionObserver);
        // Page id is set to 1 before startRequest, so page 1 is the one requested.
        mPageId = 1;
        startRequest();
    }

    /**
     * Adds nothing beyond what BeanListRequest supplies itself.
     */
    @Override
    protected void setNoPageParams(List<NameValueParams> params) {
    }

    @Override
    public String getApi() {
        return "fragrance/listType.do";
    }
}
