/*
 * Sends a group id and a device-id string to the group add-device endpoint and hands the reply,
 * parsed as a BaseVo<String>, to the given parse observer. The constructor stores both values and
 * then starts the request, and addParams later copies them into the request parameters.
 */
package com.dalnevik.dancy.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class AddDeviceReq extends BeanRequest<BaseVo<String>> {
    private int gid;
    private String nids;
    public static final int HASH_CODE = 51616487;

    public AddDeviceReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<String>> onParseObserver,
                        OnFailSessionObserver onFailSessionObserver, int gid, String nids) {
        super(loadObserver, onParseObserver, onFailSessionObserver);
        this.gid = gid;
        this.nids = nids;
        // Started only after gid and nids are assigned, so parameters built from them carry the
        // caller's values rather than 0 and null.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> param) {
        param.add(new NameValueParams("gid", gid));
        param.add(new NameValueParams("nids", nids));
    }

    @Override
    public String getApi() {
        return "group/groupAddDevice.do";
    }
}
