/*
 * Renames a group: the constructor stores the group id and the new name and starts the request,
 * and addParams sends them as gid and name, with the outcome parsed as a BaseVo<Boolean>.
 */
package com.dalnevik.dancy.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class NameSetReq extends BeanRequest<BaseVo<Boolean>> {

    private int gid;
    private String name;
    public static final int HASH_CODE = 1231781735;

    public NameSetReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> onParseObserver,
                      OnFailSessionObserver onFailSessionObserver, int gid, String name) {
        super(loadObserver, onParseObserver, onFailSessionObserver);
        this.gid = gid;
        this.name = name;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> param) {
        param.add(new NameValueParams("gid", gid));
        // The name is passed as given, so a null or empty value reaches the request without any
        // validation here.
        param.add(new NameValueParams("name", name));
    }

    @Override
    public String getApi() {
        return "group/setGroupName.do";
    }
}
