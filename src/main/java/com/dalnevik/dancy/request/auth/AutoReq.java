/*
 * Sends a username, an nids string, an hour count and a platform number to auth/auto.do and
 * expects a Boolean result. The constructor stores all four values and starts the request at once,
 * so one instance stands for one call.
 */
package com.dalnevik.dancy.request.auth;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

public class AutoReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 1018325071;

    private String username;
    private String nids;
    private long hours;
    private int platform;

    public AutoReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> observer, OnFailSessionObserver onFailSessionObserver,String username,String nids,long hours,int platform) {
        super(loadObserver, observer, onFailSessionObserver);
        this.username=username;
        this.nids=nids;
        this.hours=hours;
        this.platform=platform;
        // Called last so that every field read by addParams is already assigned.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("username", username));
        params.add(new NameValueParams("nids", nids));
        // hours goes in as a long and platform as an int, unlike the two String fields above.
        params.add(new NameValueParams("hours", hours));
        params.add(new NameValueParams("platform", platform));
    }

    @Override
    public String getApi() {
        return "auth/auto.do";
    }
}
