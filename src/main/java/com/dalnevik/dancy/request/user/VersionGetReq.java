/*
 * Sends the given version number as reqVersion to /app/version/getVersion.do and receives a BaseVo
 * carrying a String. The request starts from the constructor.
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
 *获取版本信息
 */
public class VersionGetReq extends BeanRequest<BaseVo<String>> {
    public static final int HASH_CODE = 1216258112;
    private int version;

    public VersionGetReq(LoadObserver loading, OnParseObserver<? super BaseVo<String>> parse,
                         OnFailSessionObserver fail, int version) {
        super(loading, parse, fail);
        // Stored before startRequest() so the version is already set when the request begins,
        // instead of the default 0.
        this.version = version;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("reqVersion", version));
    }

    @Override
    public String getApi() {
        return "/app/version/getVersion.do";
    }
}
