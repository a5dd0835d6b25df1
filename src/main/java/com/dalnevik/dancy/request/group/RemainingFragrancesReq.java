/*
 * Lists devices as a BaseVo<List<Device>> from an endpoint that takes no parameters of its own.
 * setNoPageParams is empty, so whatever is sent comes from the list base class.
 */
package com.dalnevik.dancy.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.request.base.BeanListRequest;

import java.util.List;

public class RemainingFragrancesReq extends BeanListRequest<BaseVo<List<Device>>> {

    /**
     * Creates the object without observers and without starting it.
     */
    public RemainingFragrancesReq() {
    }

    public static final int HASH_CODE = 207748996;

    public RemainingFragrancesReq(LoadObserver loadObserver,
                                  OnParseObserver<? super BaseVo<List<Device>>> onParseObserver,
                                  OnFailSessionObserver onFailSessionObserver) {
        super(loadObserver, onParseObserver, onFailSessionObserver);
        // This constructor starts the request at once. Unlike the other list requests here, it
        // forwards the given load observer instead of null.
        startRequest();
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> param) {
    }

    @Override
    public String getApi() {
        return "group/remainingFragrances.do";
    }
}
