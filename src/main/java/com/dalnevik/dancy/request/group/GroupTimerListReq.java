/*
 * Loads the timer list of one group as a BaseVo<List<TimerVo>>. The constructor stores the id and
 * then starts the request, and setNoPageParams supplies the gid.
 */
package com.dalnevik.dancy.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.device.mode.TimerVo;
import com.dalnevik.dancy.request.base.BeanListRequest;

import java.util.List;

public class GroupTimerListReq extends BeanListRequest<BaseVo<List<TimerVo>>> {

    private int gid;
    public static final int HASH_CODE = 647491610;

    public GroupTimerListReq(OnParseObserver<? super BaseVo<List<TimerVo>>> onParseObserver,
                             OnFailSessionObserver onFailSessionObserver, int gid) {
        // A null load observer is passed, leaving only the parse and session-failure observers.
        super(null, onParseObserver, onFailSessionObserver);
        this.gid = gid;
        startRequest();
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> param) {
        // gid is the only parameter this class adds to the request.
        param.add(new NameValueParams("gid", gid));
    }

    @Override
    public String getApi() {
        return "group/getGroupTimerList.do";
    }
}
