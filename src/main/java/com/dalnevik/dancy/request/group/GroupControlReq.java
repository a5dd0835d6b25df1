/*
 * Switches a whole group on or off. One class serves both actions: it picks the endpoint from the
 * isBoot flag and sends the same gid parameter either way. The result is parsed as a
 * BaseVo<Boolean>, and the constructor starts the request once both fields are set.
 */
package com.dalnevik.dancy.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class GroupControlReq extends BeanRequest<BaseVo<Boolean>> {

    /**
     * The true default never survives, because the constructor, the only place this field is
     * written, always overwrites it.
     */
    private boolean isBoot = true;
    private long gid;

    public static final int HASH_CODE = 813480384;

    public GroupControlReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> onParseObserver,
                           OnFailSessionObserver onFailSessionObserver, boolean isBoot, long gid) {
        super(loadObserver, onParseObserver, onFailSessionObserver);
        this.isBoot = isBoot;
        this.gid = gid;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> param) {
        param.add(new NameValueParams("gid", gid));
    }

    @Override
    public String getApi() {
        // true selects the open endpoint and false the close one; the parameters built in
        // addParams are identical in both cases.
        return isBoot ? "group/groupOpenFragrance.do" : "group/groupCloseFragrance.do";
    }
}
