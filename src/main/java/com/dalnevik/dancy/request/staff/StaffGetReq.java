/*
 * Fetches the staff list as a BaseVo wrapping a BaseListVo of StaffVo. The request starts at once
 * from the constructor.
 */
package com.dalnevik.dancy.request.staff;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseListVo;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.account.StaffVo;
import com.dalnevik.dancy.request.base.BeanListRequest;

import java.util.List;

/**
 * 员工列表
 */

public class StaffGetReq extends BeanListRequest<BaseVo<BaseListVo<StaffVo>>> {
    public static final int HASH_CODE = 465311816;
    public StaffGetReq(OnParseObserver<? super BaseVo<BaseListVo<StaffVo>>> parse,
                          OnFailSessionObserver fail) {
        // Only the parse and fail observers come from the caller; null is passed in the loading
        // observer's place.
        super(null, parse, fail);
        startRequest();
    }

    @Override
    public String getApi() {
        return "staff/getStaff.do";
    }

    /**
     * Adds no parameters of its own.
     */
    @Override
    protected void setNoPageParams(List<NameValueParams> params) {

    }
}
