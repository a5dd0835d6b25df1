/*
 * Builds the code.do request for an account string, adding the app id, the platform and, depending
 * on the platform, the area code. The constructor starts the request as soon as the fields are
 * stored.
 */
package com.dalnevik.dancy.request.account;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.config.Constant;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

/**
 * Function:获取验证码
 */
public class CodeReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = -1688484015;

    private String mobile;
    private String areaCode;
    private int platform;

    public CodeReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parseObserver, OnFailSessionObserver failSessionObserver, String mobile, String areaCode, int platform) {
        super(loadObserver, parseObserver, failSessionObserver);
        this.mobile = mobile;
        this.areaCode = areaCode;
        this.platform = platform;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // Example: platform 0 sends accountStr, areaCode, appid and platform, while platform 1
        // sends the same without areaCode, so its area code argument goes unused.
        params.add(new NameValueParams("accountStr", mobile));
        // the area code is only sent for platform 0
        if (platform == 0) {
            params.add(new NameValueParams("areaCode", areaCode));
        }
        params.add(new NameValueParams("appid", Constant.APPID));
        params.add(new NameValueParams("platform", platform));
    }

    @Override
    public String getApi() {
        return "code.do";
    }


}
