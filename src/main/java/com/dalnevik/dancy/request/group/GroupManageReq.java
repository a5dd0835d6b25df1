/*
 * Fetches group management data as a BaseVo<GroupDataVo> from a fixed endpoint with no parameters,
 * starting as soon as the object is constructed.
 */
package com.dalnevik.dancy.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.group.GroupDataVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class GroupManageReq extends BeanRequest<BaseVo<GroupDataVo>> {

    public static final int HASH_CODE = 2025800026;

    public GroupManageReq(OnParseObserver<? super BaseVo<GroupDataVo>> onParseObserver,
                          OnFailSessionObserver onFailSessionObserver) {
        // A null load observer is passed, so only the parse and session-failure observers are
        // wired.
        super(null, onParseObserver, onFailSessionObserver);
        startRequest();
    }

    /**
     * Adds no parameters, so the call depends only on the endpoint path.
     */
    @Override
    protected void addParams(List<NameValueParams> param) {
    }

    @Override
    public String getApi() {
        return "group/groupManage.do";
    }
}
