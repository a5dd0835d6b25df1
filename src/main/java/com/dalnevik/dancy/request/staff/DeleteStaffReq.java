/*
 * Removes a staff member, identified by a numeric uid, via staff/deleteStaff.do. The request
 * starts from the constructor and expects a BaseVo carrying a Boolean.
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
 * 员工删除
 */

public class DeleteStaffReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = -1749685111;
    private long uid;

    public DeleteStaffReq(LoadObserver loading, OnParseObserver<? super BaseVo<Boolean>> parse,
                          OnFailSessionObserver fail,long uid) {
        super(loading, parse, fail);
        this.uid = uid;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // uid is a long and is handed to NameValueParams without being narrowed to int in this
        // class.
        params.add(new NameValueParams("uid", uid));
    }

    @Override
    public String getApi() {
        return "staff/deleteStaff.do";
    }
}
