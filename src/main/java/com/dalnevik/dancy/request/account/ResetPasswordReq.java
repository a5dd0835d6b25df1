/*
 * Builds the reset.do request from the platform, area code, account, code and new password, and
 * expects only a Boolean result. The constructor starts the request once every field is stored.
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
 * Function:重置密码
 */
public class ResetPasswordReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = 2016506708;

    private int platform;
    private String area;
    private String account;
    private String code;
    private String password;

    public ResetPasswordReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parseObserver, OnFailSessionObserver failSessionObserver, int platform, String area, String account, String code, String password) {
        super(loadObserver, parseObserver, failSessionObserver);
        this.platform = platform;
        this.area = area;
        this.account = account;
        this.code = code;
        this.password = password;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // Every parameter, areaCode included, is sent whatever the platform is, with the app id
        // first.
        params.add(new NameValueParams("appid", Constant.APPID));
        params.add(new NameValueParams("platform", platform));
        params.add(new NameValueParams("areaCode", area));
        params.add(new NameValueParams("accountStr", account));
        // The constructor's code argument goes out under the name randomCode, the same name
        // SignUpReq and BindingReq use for theirs.
        params.add(new NameValueParams("randomCode", code));
        params.add(new NameValueParams("password", password));
    }

    @Override
    public String getApi() {
        return "reset.do";
    }
}
