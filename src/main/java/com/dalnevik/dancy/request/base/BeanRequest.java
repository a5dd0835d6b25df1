/*
 * Base for the request classes shown. It registers the observers passed in and fixes the shared
 * settings the loader asks for: network access, server domain, cookie, app code, tag, language,
 * and GET by default. It also turns each JSON reply into a ResultBean. Subclasses supply the
 * endpoint and parameters and call startRequest themselves. An app code read from a reply is
 * stored on the shared account, and getAppCode then sends it on later requests.
 */
package com.dalnevik.dancy.request.base;

import android.text.TextUtils;

import com.vallato.frame.network.bean.ResultBean;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.vallato.frame.network.process.BaseLoader;
import com.google.gson.Gson;
import com.dalnevik.dancy.app.DancyApplication;
import com.dalnevik.dancy.app.ServiceApi;
import com.dalnevik.dancy.bean.BaseVo;
import com.dalnevik.dancy.bean.user.UserVo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class BeanRequest<T> extends BaseLoader<T> {
 private UserVo userVo;
 /**
  * Set on each parse from the reply status, so it holds the outcome of the last reply parsed.
  */
 boolean isSuccess =false;
    public BeanRequest(LoadObserver loadObserver, OnParseObserver<? super T> observer, OnFailSessionObserver onFailSessionObserver) {
        registerParserObserver(observer);
        registerFailObserver(onFailSessionObserver);
        registerLoadObserver(loadObserver);
    }

    //解析返回的数据
    @Override
    protected ResultBean<T> parseResult(String data) {
        ResultBean<T> bean=null;
        try {
            // Any failure here, such as malformed JSON or a null result from empty input, falls
            // into the catch below.
            BaseVo<T> vo = new Gson().fromJson(data, getType(getClass()));

            if (!TextUtils.isEmpty(vo.getApp())){
                DancyApplication.getInstance().getAccount().setAppCode(vo.getApp());
            }
            // Only the exact status string "200" counts as success. A success gives code 200 with
            // the status as its message, and any other status gives code 400 with the server's
            // message.
            isSuccess = TextUtils.equals(vo.getStatus(), "200");
            bean = new ResultBean<T>(isSuccess ? 200 : 400,
                    isSuccess ? vo.getStatus() : vo.getMessage(),
                    getUrl(), vo.getData(),vo.isNext());

        }catch (Exception e){

            if (failSessionObserver!=null){
                // The failure is reported with code -9999, and the method then returns null
                // instead of a result.
                failSessionObserver.onFailSession(null,-9999,0,null);
            }
        }
        return bean;
    }

    @Override
    protected boolean isNetwork() {
        return true;
    }

    //服务器地址
    @Override
    protected String getDomain() {

        return ServiceApi.getDomain();
    }


    //请求携带cookie信息
    @Override
    protected String getCookie() {
        UserVo userVo = DancyApplication.getInstance().getAccount().getUser();
        if (userVo!=null){
            try {
                // The username is URL-encoded as UTF-8, so a name such as "a b" is sent as "a+b".
                // null is returned when no user is stored or the encoding fails.
                return "uid="+userVo.getUid()+",token="+userVo.getToken()+",username="+ URLEncoder.encode(userVo.getUsername(),"UTF-8")+",ver = 10";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
       }
        return null;
    }

    // 设置请求当前App编码
    @Override
    protected String getAppCode() {
        return DancyApplication.getInstance().getAccount().getAppCode();
    }

    //设置请求来源tag
    @Override
    protected String getTag() {
        // Tags each request with its own request id.
        return String.valueOf(requestId);
    }

    @Override
    protected String getLang() {
        // Chooses zh_CN when the app reports Chinese and en_US in every other case.
        return DancyApplication.getInstance().isCn()?"zh_CN":"en_US";
    }


    @Override
    protected boolean isGet() {
        return true;
    }


}
