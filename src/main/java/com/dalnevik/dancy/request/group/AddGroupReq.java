/*
 * Creates a group by sending its name to the add-group endpoint, with the reply parsed as a
 * BaseVo<Integer>. The constructor stores the name and immediately starts the request, which reads
 * the name back through addParams.
 */
package com.dalnevik.dancy.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class AddGroupReq extends BeanRequest<BaseVo<Integer>> {
    private String groupName;
    public static final int HASH_CODE = 1199937856;

    public AddGroupReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Integer>> onParseObserver,
                       OnFailSessionObserver onFailSessionObserver, String groupName) {
        super(loadObserver, onParseObserver, onFailSessionObserver);
        this.groupName = groupName;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> param) {
        // The name goes out exactly as given, with no trimming or null check here, so an empty or
        // null name reaches the request unchanged.
        param.add(new NameValueParams("groupName", groupName));
    }

    @Override
    public String getApi() {
        return "group/addGroup.do";
    }
}
