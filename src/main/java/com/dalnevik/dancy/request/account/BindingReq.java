/*
 * Sends the binding.do request with the bound platform, bound account, random code and area code
 * given to the constructor, as four named parameters, and expects a Boolean result.
 */
package com.dalnevik.dancy.request.account;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

/**
 * Function:绑定
 */
public class BindingReq extends BeanRequest<BaseVo<Boolean>> {

    private int boundPlatform;
    private String boundAccountStr;
    private String randomCode;
    private String areaCode;

    public BindingReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parseObserver, OnFailSessionObserver failSessionObserver, int boundPlatform, String boundAccountStr, String randomCode, String areaCode) {
        super(loadObserver, parseObserver, failSessionObserver);
        this.boundPlatform = boundPlatform;
        this.boundAccountStr = boundAccountStr;
        this.randomCode = randomCode;
        this.areaCode = areaCode;
        // Every field is set before startRequest, so the parameters addParams builds from them
        // carry the constructor's values.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // All four parameters are added with no checks, even when a string is null or empty.
        params.add(new NameValueParams("boundPlatform", boundPlatform));
        params.add(new NameValueParams("boundAccountStr", boundAccountStr));
        params.add(new NameValueParams("randomCode", randomCode));
        params.add(new NameValueParams("areaCode", areaCode));
    }

    @Override
    public String getApi() {
        return "binding.do";
    }
}
