/*
 * Receives the result of a WeChat login hand-off and turns it into an app login. The incoming
 * intent goes to the SDK from onCreate or onNewIntent, and the SDK calls back onResp. A granted
 * auth code is sent to the server through WxLoginReq, whose reply arrives in onParseSuccess or
 * onFailSession. On success the user is saved and MainActivity is opened; every other outcome
 * posts a LoginTripartiteEvent and finishes this activity.
 */
package com.dalnevik.dancy.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.vallato.frame.utils.ActivityManagerUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalnevik.dancy.bean.account.TripartiteVo;
import com.dalnevik.dancy.event.account.LoginTripartiteEvent;
import com.dalnevik.dancy.request.account.WxLoginReq;
import com.dalnevik.dancy.ui.activity.MainActivity;
import com.dalnevik.dancy.ui.base.BaseRequetActivity;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseRequetActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // handleIntent reads the SDK payload from the intent and dispatches it to onReq or onResp
        // on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When a running instance is reused, the new response arrives here instead of onCreate, so
        // it must be passed to the SDK as well or that login result would be lost.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The cast assumes every response reaching this activity is an auth response; any other
        // response type would throw ClassCastException.
        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The activity is the request's callback, so it stays open until onParseSuccess or
            // onFailSession finishes it.
            new WxLoginReq(null, this, this, resp.code);
        } else {
            //登录失败
            EventBus.getDefault().post(new LoginTripartiteEvent(""));
            finish();
        }
    }

    @Override
    public void onParseSuccess(int id, Object o, boolean next, Object callBackData) {
        super.onParseSuccess(id, o, next, callBackData);
        // The parsed object must be a TripartiteVo; a null login VO means no account was logged
        // in, and the returned code is forwarded to listeners instead.
        TripartiteVo vo = (TripartiteVo) o;
        if (vo.getLoginVO() != null) {
            //登录成功
            getApp().getAccount().saveUser(vo.getLoginVO());
            ActivityManagerUtils.getInstance().finishActivity();
            intentActivity(MainActivity.class);
        } else {
            EventBus.getDefault().post(new LoginTripartiteEvent(vo.getCode()));
            finish();
        }
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        super.onFailSession(errorInfo, failCode, id, callBackData);
        // An empty code marks plain failure, the same value onResp posts for a refused or
        // cancelled auth.
        EventBus.getDefault().post(new LoginTripartiteEvent(""));
        finish();
    }
}
