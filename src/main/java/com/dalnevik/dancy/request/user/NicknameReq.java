/*
 * Changes the user's nickname by sending it under the key nickname to user/nickname.do. The
 * request starts inside the constructor and answers with a BaseVo carrying a Boolean.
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
 * 修改昵称
 */

public class NicknameReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = -1207615184;

    private String nickname;

    public NicknameReq(LoadObserver loading, OnParseObserver<? super BaseVo<Boolean>> parse,
                       OnFailSessionObserver fail, String nickname) {
        super(loading, parse, fail);
        // Assigned before startRequest() so the request starts with the given nickname rather than
        // null.
        this.nickname = nickname;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nickname", nickname));
    }

    @Override
    public String getApi() {
        return "user/nickname.do";
    }
}
