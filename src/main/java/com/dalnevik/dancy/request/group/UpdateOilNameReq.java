/*
 * Sets the oil name for one group. The constructor stores gid and oilName and starts the request,
 * addParams sends them under those names, and the result is parsed as a BaseVo<Boolean>.
 */
package com.dalnevik.dancy.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class UpdateOilNameReq extends BeanRequest<BaseVo<Boolean>> {

    private int gid;
    private String oilName;
    public static final int HASH_CODE = -637238870;

    public UpdateOilNameReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> onParseObserver,
                            OnFailSessionObserver onFailSessionObserver, int gid, String oilName) {
        super(loadObserver, onParseObserver, onFailSessionObserver);
        this.gid = gid;
        // Both fields are assigned before startRequest, so the parameters carry the caller's
        // values instead of 0 and null.
        this.oilName = oilName;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> param) {
        param.add(new NameValueParams("gid", gid));
        param.add(new NameValueParams("oilName", oilName));
    }

    @Override
    public String getApi() {
        return "group/groupUpdateOilName.do";
    }
}
