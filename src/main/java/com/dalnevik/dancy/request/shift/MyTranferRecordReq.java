/*
 * Describes the list request for the user's own transfer records, answered as a BaseVo of a List
 * of ShiftVo. It has no constructor of its own, so it never calls startRequest() itself.
 */
package com.dalnevik.dancy.request.shift;

import com.vallato.frame.network.bean.NameValueParams;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.shift.ShiftVo;
import com.dalnevik.dancy.request.base.BeanListRequest;

import java.util.List;

/**
 * 我的转移记录
 */

public class MyTranferRecordReq extends BeanListRequest<BaseVo<List<ShiftVo>>> {
    public static final int HASH_CODE = -1552658223;
    @Override
    public String getApi() {
        return "transfer/getMyTranferRecord.do";
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> params) {

    }
}
