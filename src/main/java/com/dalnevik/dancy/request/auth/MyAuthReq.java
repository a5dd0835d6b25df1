/*
 * Lists the current user's own authorizations from auth/myAuth.do as paged data. It relies only on
 * the parent's start and size parameters. It is built through the no-argument constructor, so
 * nothing is sent until loadPage or loadFirstPage is called.
 */
package com.dalnevik.dancy.request.auth;

import com.vallato.frame.network.bean.NameValueParams;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.authorize.AuthorizeVo;
import com.dalnevik.dancy.request.base.BeanListRequest;

import java.util.List;

public class MyAuthReq extends BeanListRequest<BaseVo<List<AuthorizeVo>>> {
    public static final int HASH_CODE = -290270614;


    @Override
    public String getApi() {
        return "auth/myAuth.do";
    }

    @Override
    protected void setNoPageParams(List<NameValueParams> params) {

    }

}
