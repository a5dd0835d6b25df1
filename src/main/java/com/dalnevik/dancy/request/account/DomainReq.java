/*
 * Requests domain.do for an area, sending the app id and the area, and expects a DomainVo in the
 * reply.
 */
package com.dalnevik.dancy.request.account;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.account.DomainVo;
import com.dalnevik.dancy.config.Constant;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.util.List;

/**
 * Function:获取域名
 */
public class DomainReq extends BeanRequest<BaseVo<DomainVo>> {

    public static final int HASH_CODE = -1638390502;

    private String area;

    public DomainReq(OnParseObserver<? super BaseVo<DomainVo>> parseObserver, String area) {
        // Only a parse observer is given; the load and fail-session observers are passed as null.
        super(null, parseObserver, null);
        this.area = area;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("appid", Constant.APPID));
        params.add(new NameValueParams("area", area));
    }

    @Override
    public String getApi() {
        return "domain.do";
    }
}
