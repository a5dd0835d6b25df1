/*
 * Asks market/getBlueToothAuthorizationCode.do for a code keyed by the device mac and parses the
 * reply as a BaseVo of Device. The constructor passes no load observer, stores the mac and starts
 * the request at once.
 */
package com.dalnevik.dancy.request.device.bluetooth;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

/**
 * 描述    获取蓝牙认证码
 */
public class BlueToothAuthorizationCodeGetReq extends BeanRequest<BaseVo<Device>> {
    public static final int HASH_CODE = -1683660608;

    private String mac;

    public BlueToothAuthorizationCodeGetReq(OnParseObserver<? super BaseVo<Device>> parseObserver, OnFailSessionObserver failSessionObserver, String mac) {
        super(null, parseObserver, failSessionObserver);
        this.mac = mac;
        // Called last so the mac that addParams sends is already assigned.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("mac", mac));
    }

    @Override
    public String getApi() {
        return "market/getBlueToothAuthorizationCode.do";
    }
}
