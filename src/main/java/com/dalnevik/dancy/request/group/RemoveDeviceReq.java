/*
 * Removes devices from one group by sending the group id and a device-id string to the remove
 * endpoint. The constructor stores both and starts the request, and the reply is parsed as a
 * BaseVo<Boolean>.
 */
package com.dalnevik.dancy.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class RemoveDeviceReq extends BeanRequest<BaseVo<Boolean>> {
    private int gid;
    private String nids;
    public static final int HASH_CODE = 1139781156;

    public RemoveDeviceReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parseObserver,
                           OnFailSessionObserver onFailObserver, int gid, String nids) {
        super(loadObserver, parseObserver, onFailObserver);
        this.gid = gid;
        this.nids = nids;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> param) {
        param.add(new NameValueParams("gid", gid));
        // nids goes out as a single string, so several ids must already be combined in whatever
        // format the caller supplies.
        param.add(new NameValueParams("nids", nids));
    }

    @Override
    public String getApi() {
        return "group/groupRemoveDevice.do";
    }
}
