/*
 * Uploads a new avatar image file to user/avatar.do and returns a BaseVo carrying a String. The
 * request starts from the constructor.
 */
package com.dalnevik.dancy.request.user;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.io.File;
import java.util.List;

/**
 * 上传头像
 */

public class AvatarReq extends BeanRequest<BaseVo<String>> {
    public static final int HASH_CODE = 1575318629;

    private File file;

    public AvatarReq(LoadObserver loading, OnParseObserver<? super BaseVo<String>> parse,
                     OnFailSessionObserver fail, File file) {
        super(loading, parse, fail);
        this.file = file;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The File object itself, not a path string, is handed to NameValueParams under the key
        // file.
        params.add(new NameValueParams("file", file));
    }

    @Override
    public String getApi() {
        return "user/avatar.do";
    }

    /**
     * Returning false makes this the only request in this group that overrides isGet; the others
     * keep the inherited value.
     */
    @Override
    protected boolean isGet() {
        return false;
    }
}
