/*
 * Lists the authorizations granted to the current user as a paged list request. It adds nothing
 * beyond the inherited start and size parameters and does not start itself, so the caller must
 * call loadPage or loadFirstPage.
 */
package com.dalnevik.dancy.request.auth;

import com.vallato.frame.network.bean.NameValueParams;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.authorize.AuthorizeVo;
import com.dalnevik.dancy.request.base.BeanListRequest;

import java.util.List;

public class AuthToMeReq extends BeanListRequest<BaseVo<List<AuthorizeVo>>> {
    public static final int HASH_CODE = -209701053;


    @Override
    public String getApi() {
        return "auth/authToMe.do";
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> params) {

    }

}
