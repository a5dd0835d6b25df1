/*
 * Loads one device's timers from timer/timerList.do as a BaseVo of TimerVo items. It uses the
 * paged list base class with no load observer, and the constructor stores the device nid and then
 * starts the request.
 */
package com.dalnevik.dancy.request.device.timer;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.device.mode.TimerVo;
import com.dalnevik.dancy.request.base.BeanListRequest;

import java.util.List;

public class TimerListReq extends BeanListRequest<BaseVo<List<TimerVo>>> {
    public static final int HASH_CODE = -894205893;

    private long nid;

    public TimerListReq(OnParseObserver<? super BaseVo<List<TimerVo>>> parseObserver, OnFailSessionObserver failSessionObserver, long nid) {
        super(null, parseObserver, failSessionObserver);
        this.nid = nid;
        startRequest();
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> params) {
        // The device nid is the only non-paging parameter.
        params.add(new NameValueParams("nid", nid));
    }

    @Override
    public String getApi() {
        return "timer/timerList.do";
    }
}
