/*
 * Builds the signup.do request with the same parameters as ResetPasswordReq (app id, platform,
 * area code, account, randomCode and password) plus an optional third-party code, and expects the
 * new UserVo in the reply. The constructor stores every argument and then starts the request.
 */
package com.dalnevik.dancy.request.account;

import android.text.TextUtils;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.user.UserVo;
import com.dalnevik.dancy.config.Constant;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

/**
 * Function:注册
 */
public class SignUpReq extends BeanRequest<BaseVo<UserVo>> {

    public static final int HASH_CODE = -1228650458;

    private int platform;
    private String area;
    private String account;
    private String code;
    private String password;
    private String thirdPartyCode;

    public SignUpReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<UserVo>> parseObserver, OnFailSessionObserver failSessionObserver, int platform, String area, String account, String code, String password, String thirdPartyCode) {
        super(loadObserver, parseObserver, failSessionObserver);
        this.platform = platform;
        this.area = area;
        this.account = account;
        this.code = code;
        this.password = password;
        this.thirdPartyCode = thirdPartyCode;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("appid", Constant.APPID));
        params.add(new NameValueParams("platform", platform));
        params.add(new NameValueParams("areaCode", area));
        params.add(new NameValueParams("accountStr", account));
        // code is sent as randomCode, the name the reset and binding requests use.
        params.add(new NameValueParams("randomCode", code));
        params.add(new NameValueParams("password", password));
        // A null or empty third-party code leaves that parameter out, so seven parameters are sent
        // with one and six without.
        if (!TextUtils.isEmpty(thirdPartyCode)) {
            params.add(new NameValueParams("thirdPartyCode", thirdPartyCode));
        }
    }

    @Override
    public String getApi() {
        return "signup.do";
    }
}
