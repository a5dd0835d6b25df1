/*
 * Deletes one group by its integer id: the constructor keeps the id and starts the request, and
 * addParams supplies the id as the only parameter, with the result parsed as a BaseVo<Boolean>.
 */
package com.dalnevik.dancy.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class DeleteGroupReq extends BeanRequest<BaseVo<Boolean>> {
    private int gid;
    public static final int HASH_CODE = 1746346122;

    public DeleteGroupReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> onParseObserver,
                          OnFailSessionObserver onFailSessionObserver, int gid) {
        super(loadObserver, onParseObserver, onFailSessionObserver);
        this.gid = gid;
        // Called from the constructor, so creating the object is what issues the delete; gid is
        // set first because addParams reads it.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> param) {
        param.add(new NameValueParams("gid", gid));
    }

    @Override
    public String getApi() {
        return "group/deleteGroup.do";
    }
}
