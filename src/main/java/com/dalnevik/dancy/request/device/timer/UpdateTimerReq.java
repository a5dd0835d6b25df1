/*
 * Edits an existing timer through timer/updateTimer.do and expects a BaseVo of Boolean. It sends
 * the same settings as TimerReq but is keyed by timerId rather than device nid. The constructor
 * stores the TimerVo and starts the request, and values are read from it only when parameters are
 * built.
 */
package com.dalnevik.dancy.request.device.timer;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.device.mode.TimerVo;
import com.dalnevik.dancy.request.base.BeanRequest;
import com.dalnevik.dancy.utils.Utils;

import java.util.List;

public class UpdateTimerReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 2086651682;

    private TimerVo timerVo;

    public UpdateTimerReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parseObserver, OnFailSessionObserver failSessionObserver, TimerVo timerVo) {
        super(loadObserver, parseObserver, failSessionObserver);
        this.timerVo = timerVo;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The timer is addressed only by timerId; getNid is never read here.
        params.add(new NameValueParams("timerId", timerVo.getTimerId()));
        params.add(new NameValueParams("version", 1));//版本信息传1
        // Mode goes through Utils.getInteger as in TimerReq, so both endpoints receive it in the
        // same form.
        params.add(new NameValueParams("mode", Utils.getInteger(timerVo.getModes())));
        params.add(new NameValueParams("start", timerVo.getStart()));
        params.add(new NameValueParams("stop", timerVo.getStop()));
        params.add(new NameValueParams("name", timerVo.getName()));
        params.add(new NameValueParams("run", timerVo.getRun()));
        params.add(new NameValueParams("suspend", timerVo.getSuspend()));
        params.add(new NameValueParams("fanGear", timerVo.getFanGear()));
    }

    @Override
    public String getApi() {
        return "timer/updateTimer.do";
    }
}
