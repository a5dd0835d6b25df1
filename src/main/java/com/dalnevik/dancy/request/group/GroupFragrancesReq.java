/*
 * Lists the devices of one group as a BaseVo<List<Device>>, passing gid through setNoPageParams so
 * it is sent alongside whatever the list base class adds.
 */
package com.dalnevik.dancy.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.request.base.BeanListRequest;

import java.util.List;

public class GroupFragrancesReq extends BeanListRequest<BaseVo<List<Device>>> {

    private int gid;
    public static final int HASH_CODE = 1178250651;

    public GroupFragrancesReq(OnParseObserver<? super BaseVo<List<Device>>> onParseObserver,
                              OnFailSessionObserver onFailSessionObserver, int gid) {
        // A null load observer is passed, so only the parse and session-failure observers are
        // attached.
        super(null, onParseObserver, onFailSessionObserver);
        this.gid = gid;
        startRequest();
    }

    /**
     * Builds the request without observers and without calling startRequest, so nothing is sent
     * from this constructor.
     */
    public GroupFragrancesReq(int gid) {
        this.gid = gid;
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> param) {
        param.add(new NameValueParams("gid", gid));
    }

    @Override
    public String getApi() {
        return "group/groupFragrances.do";
    }
}
