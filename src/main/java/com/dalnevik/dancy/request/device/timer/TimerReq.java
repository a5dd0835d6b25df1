/*
 * Creates a timer on a device by posting every TimerVo setting to timer/timer.do and reads back a
 * BaseVo holding a Long. The constructor keeps the TimerVo and starts the request, so addParams
 * reads its values from that object.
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

public class TimerReq extends BeanRequest<BaseVo<Long>> {
    public static final int HASH_CODE = -2011849927;

    private TimerVo timerVo;

    public TimerReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Long>> parseObserver, OnFailSessionObserver failSessionObserver, TimerVo timerVo) {
        super(loadObserver, parseObserver, failSessionObserver);
        this.timerVo = timerVo;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The target device is identified by nid; UpdateTimerReq sends the same settings keyed by
        // timerId instead.
        params.add(new NameValueParams("nid", timerVo.getNid()));
        params.add(new NameValueParams("version", 1));//版本信息传1
        // Modes are not sent as-is; Utils.getInteger turns them into the integer mode field.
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
        return "timer/timer.do";
    }
}
