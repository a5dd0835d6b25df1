/*
 * Saves a group's timers. The list of TimerVo objects is serialized with Gson into a single
 * unnamed parameter, gid is appended to the endpoint path, and isGet returns false so the request
 * is not sent as a GET. The reply is parsed as a BaseVo<Boolean>.
 */
package com.dalnevik.dancy.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.google.gson.Gson;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.device.mode.TimerVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class GroupTimerSetReq extends BeanRequest<BaseVo<Boolean>> {
    private long gid;
    private List<TimerVo> timerVos;
    public static final int HASH_CODE = 771783842;

    public GroupTimerSetReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> onParseObserver, OnFailSessionObserver onFailSessionObserver, long gid, List<TimerVo> timerVos) {
        super(loadObserver, onParseObserver, onFailSessionObserver);
        this.gid = gid;
        this.timerVos = timerVos;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> param) {
        // The timer list is sent as a JSON body; gid travels in the query string
        String json = new Gson().toJson(timerVos);
        param.add(new NameValueParams(json));
    }

    @Override
    protected boolean isGet() {
        return false;
    }

    @Override
    public String getApi() {
        // For example, gid 12 yields "group/setGroupTimer.do?gid=12".
        return "group/setGroupTimer.do?gid=" + gid;
    }
}
