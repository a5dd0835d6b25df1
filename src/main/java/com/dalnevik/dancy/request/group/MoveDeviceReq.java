/*
 * Moves devices between groups by sending the current group id, the target group id and a
 * device-id string in one call, with a BaseVo<Boolean> result. All three values are stored before
 * the constructor starts the request, because addParams reads them.
 */
package com.dalnevik.dancy.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class MoveDeviceReq extends BeanRequest<BaseVo<Boolean>> {
    private int gid;
    private int toGid;
    private String nids;
    public static final int HASH_CODE = -1899607689;

    public MoveDeviceReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parseObserver,
                         OnFailSessionObserver onFailObserver, int gid, int toGid, String nids) {
        super(loadObserver, parseObserver, onFailObserver);
        this.gid = gid;
        this.toGid = toGid;
        // Nothing here checks that toGid differs from gid; equal ids are sent as given.
        this.nids = nids;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> param) {
        param.add(new NameValueParams("gid", gid));
        param.add(new NameValueParams("toGid", toGid));
        param.add(new NameValueParams("nids", nids));
    }

    @Override
    public String getApi() {
        return "group/moveDevice.do";
    }
}
