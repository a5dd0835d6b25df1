/*
 * Sends a Bluetooth network setup request to market/blueToothConfig.do with the device mac, sn,
 * location and the phone's time zone, parsed as a BaseVo of Device. The constructor stores the
 * inputs and starts the request, and addParams substitutes fixed fallbacks for a missing location.
 */
package com.dalnevik.dancy.request.device.bluetooth;

import android.text.TextUtils;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.vallato.frame.utils.TimeUtils;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.bean.map.LocationVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

/**
 * 描述      蓝牙配网
 */
public class BlueToothConfigReq extends BeanRequest<BaseVo<Device>> {
    public static final int HASH_CODE = 454289198;

    private String mac, timezone, sn;
    private LocationVo locationVo;

    public BlueToothConfigReq(OnParseObserver<? super BaseVo<Device>> parseObserver, OnFailSessionObserver failSessionObserver, String mac, String sn, LocationVo locationVo) {
        super(null, parseObserver, failSessionObserver);
        this.mac = mac;
        this.locationVo = locationVo;
        this.timezone = TimeUtils.getTimeZone();
        this.sn = sn;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("mac", mac));
        // Only a strictly positive coordinate is kept: a latitude of 0 or below is sent as
        // 23.124680. The next line applies the same rule and sends 113.361200.
        params.add(new NameValueParams("lat", locationVo.getLat() > 0 ? locationVo.getLat() : 23.124680));
        params.add(new NameValueParams("lng", locationVo.getLng() > 0 ? locationVo.getLng() : 113.361200));
        // A null or empty address is replaced with a fixed default address string.
        params.add(new NameValueParams("addr", TextUtils.isEmpty(locationVo.getAddress()) ? "广东省广州市天河区" : locationVo.getAddress()));
        params.add(new NameValueParams("timezone", timezone));
        params.add(new NameValueParams("sn", sn));
    }

    @Override
    public String getApi() {
        return "market/blueToothConfig.do";
    }
}
