/*
 * Uploads an image file as the avatar of the device with the given nid to fragrance/avator.do and
 * expects a String in the reply. The request starts from the constructor.
 */
package com.dalnevik.dancy.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.request.base.BeanRequest;

import java.io.File;
import java.util.List;

public class AvatarReq extends BeanRequest<BaseVo<String>> {
    public static final int HASH_CODE = 1575318629;
    private long nid;
    private File file;

    public AvatarReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<String>> observer, OnFailSessionObserver onFailSessionObserver,long nid, File file) {
        super(loadObserver, observer, onFailSessionObserver);
        this.nid=nid;
        this.file=file;
        startRequest();
    }


    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
        // The File object itself is passed as a parameter value, unlike the text and number values
        // in the other requests.
        params.add(new NameValueParams("file", file));
    }

    @Override
    protected boolean isGet() {
        // Overrides the GET default of BeanRequest; this is the only request shown that does so,
        // and it is the one that carries a file.
        return false;
    }

    @Override
    public String getApi() {
        return "fragrance/avator.do";
    }
}
