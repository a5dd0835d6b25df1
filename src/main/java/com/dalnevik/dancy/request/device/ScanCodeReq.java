/*
 * Sends a scanned sn string to app/version/scanCode.do and receives the matching device as a
 * DeviceVo. The constructor stores the code and sends the request at once.
 */
package com.dalnevik.dancy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.device.DeviceVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class ScanCodeReq extends BeanRequest<BaseVo<DeviceVo>> {

    private String sn;

    public ScanCodeReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<DeviceVo>> observer, OnFailSessionObserver onFailSessionObserver, String sn) {
        super(loadObserver, observer, onFailSessionObserver);
        this.sn = sn;
        // Comes after the assignment so that addParams reads the scanned sn.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("sn", sn));

    }

    @Override
    public String getApi() {
        return "app/version/scanCode.do";
    }
}
