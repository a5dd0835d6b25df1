/*
 * Registers a device with fragrance/smartconfig.do by its mac, location and the phone's time zone,
 * and parses the reply as a BaseVo wrapping a Device. The constructor stores every value and then
 * starts the request, so creating the object is what sends it. isGet returns false, so this is not
 * a GET request.
 */
package com.dalnevik.dancy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.vallato.frame.utils.TimeUtils;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.bean.map.LocationVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class SmartConfigReq extends BeanRequest<BaseVo<Device>> {
    public static final int HASH_CODE = -106977709;

    private String mac, timezone;
    private LocationVo locationVo;

    public SmartConfigReq(OnParseObserver<? super BaseVo<Device>> parseObserver, OnFailSessionObserver failSessionObserver, String mac, LocationVo locationVo) {
        super(null, parseObserver, failSessionObserver);
        this.mac = mac;
        // The time zone is captured once here, not when parameters are built.
        this.timezone = TimeUtils.getTimeZone();
        // A null location becomes an empty LocationVo, so addParams can call its getters without
        // checks and sends whatever that empty object holds.
        this.locationVo = locationVo == null ? new LocationVo() : locationVo;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("mac", mac));
        params.add(new NameValueParams("lat", locationVo.getLat()));
        params.add(new NameValueParams("lng", locationVo.getLng()));
        params.add(new NameValueParams("city", locationVo.getCity()));
        params.add(new NameValueParams("addr", locationVo.getAddress()));
        params.add(new NameValueParams("timezone", timezone));
    }

    @Override
    public String getApi() {
        return "fragrance/smartconfig.do";
    }

    @Override
    protected boolean isGet() {
        return false;
    }
}
