/*
 * Describes the list request for records transferred to the user, answered as a BaseVo of a List
 * of ShiftVo. With no constructor here, nothing in this class calls startRequest().
 */
package com.dalnevik.dancy.request.shift;

import com.vallato.frame.network.bean.NameValueParams;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.shift.ShiftVo;
import com.dalnevik.dancy.request.base.BeanListRequest;

import java.util.List;

/**
 * 转移给我的记录
 */

public class TranferToMeRecordReq extends BeanListRequest<BaseVo<List<ShiftVo>>> {
    public static final int HASH_CODE = 421760722;

    @Override
    public String getApi() {
        return "transfer/tranferToMeRecord.do";
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> params) {

    }
}
