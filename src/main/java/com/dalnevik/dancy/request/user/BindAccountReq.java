/*
 * Binds an email address or a phone number to the current account. A type of 0 means mail and any
 * other value means mobile. The constructor stores the inputs and starts the request, and both
 * addParams and getApi branch on the same type.
 */
package com.dalnevik.dancy.request.user;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

/**
 * 绑定邮箱或手机号
 */

public class BindAccountReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = -846835858;
    private String account;
    private String code;
    private int type;
    private String area;

    public BindAccountReq(LoadObserver loading, OnParseObserver<? super BaseVo<Boolean>> parse,
                          OnFailSessionObserver fail, int type, String account, String code, String area) {
        super(loading, parse, fail);
        this.type = type;
        this.account = account;
        this.code = code;
        this.area = area;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // Type 0 sends mail=account and code. Type 1 sends mobile=account, code and areaCode. A
        // type of 2 would send mobile and go to bindMobile.do, but without areaCode, since only
        // type 1 adds it.
        params.add(new NameValueParams(type == 0 ? "mail" : "mobile", account));
        params.add(new NameValueParams("code", code));

        if (type == 1)
            params.add(new NameValueParams("areaCode", area));
    }

    @Override
    public String getApi() {
        return type == 0 ? "user/bindMail.do" : "user/bindMobile.do";
    }
}
