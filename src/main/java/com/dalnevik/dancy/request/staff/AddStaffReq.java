/*
 * Adds a staff member by username through staff/addStaff.do. The constructor stores username,
 * platform and areaCode and then starts the request, and the reply is a BaseVo carrying a Boolean.
 */
package com.dalnevik.dancy.request.staff;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

/**
 * 员工的添加
 */

public class AddStaffReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 1998873919;
    private String username;
    private int platform;
    private String areaCode;

    public AddStaffReq(LoadObserver loading, OnParseObserver<? super BaseVo<Boolean>> parse,
                       OnFailSessionObserver fail, String username, int platform, String areaCode) {
        super(loading, parse, fail);
        this.username = username;
        this.platform = platform;
        this.areaCode = areaCode;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // areaCode is added only when platform is 0, and then ahead of the others. Platform 0
        // sends areaCode, username and platform. Platform 1 sends only username and platform, so
        // the given areaCode is ignored.
        if (platform == 0){
            params.add(new NameValueParams("areaCode", areaCode));
        }
        params.add(new NameValueParams("username", username));
        params.add(new NameValueParams("platform", platform));
    }

    @Override
    public String getApi() {
        return "staff/addStaff.do";
    }
}
