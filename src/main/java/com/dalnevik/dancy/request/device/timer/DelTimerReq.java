/*
 * Deletes one timer by id through timer/delTimer.do and expects a BaseVo of Boolean. The
 * constructor stores the id and starts the request immediately, with the supplied load observer.
 */
package com.dalnevik.dancy.request.device.timer;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class DelTimerReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 44928036;

    private long timerId;

    public DelTimerReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parseObserver, OnFailSessionObserver failSessionObserver, long timerId) {
        super(loadObserver, parseObserver, failSessionObserver);
        this.timerId = timerId;
        // startRequest follows the assignment, so timerId is set before parameters are built.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // timerId is the only parameter sent.
        params.add(new NameValueParams("timerId", timerId));
    }

    @Override
    public String getApi() {
        return "timer/delTimer.do";
    }

}
