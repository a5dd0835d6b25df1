/*
 * Drives the login screen: password login by mobile or email, plus a third-party button that uses
 * WeChat when the app reports the Chinese setting and Google sign-in otherwise. Results return by
 * three paths: request results through onParseSuccess by tag, the WeChat code through a
 * LoginTripartiteEvent, and the Google token through onGoogleLogin, which then sends
 * GoogleLoginReq. A third-party code with no linked account is stored as the CODE extra on the
 * host intent and the host is asked for type 2; BindingFrament reads that extra when it logs in.
 */
package com.dalnevik.dancy.ui.frament.account;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.vallato.frame.image.ImageShowUtils;
import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.ActivityManagerUtils;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.DensityUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.account.RegionVo;
import com.dalnevik.dancy.bean.account.TripartiteVo;
import com.dalnevik.dancy.bean.user.UserVo;
import com.dalnevik.dancy.config.Constant;
import com.dalnevik.dancy.databinding.FramentLoginBinding;
import com.dalnevik.dancy.event.account.LoginTripartiteEvent;
import com.dalnevik.dancy.event.account.RegionAreaEvent;
import com.dalnevik.dancy.request.account.FacebookLoginReq;
import com.dalnevik.dancy.request.account.GoogleLoginReq;
import com.dalnevik.dancy.request.account.LoginReq;
import com.dalnevik.dancy.request.account.QqLoginReq;
import com.dalnevik.dancy.ui.activity.MainActivity;
import com.dalnevik.dancy.ui.activity.bluetooth.BluetoothActivity;
import com.dalnevik.dancy.ui.activity.setting.WebActivity;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.utils.GoogleLoginUtils;
import com.dalnevik.dancy.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 *
 */
public class LoginFrament extends BaseRequestFrament implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, GoogleLoginUtils.OnGoogleLoginListener {
    private FramentLoginBinding loginBinding;
    private OnFragmentValueListener fragmentValueListener;
    /**
     * Created on the first third-party tap and reused afterwards.
     */
    private IWXAPI iwxapi;
    private RegionVo regionVo;//地区信息
    private int platform; //登录方式
    private String account; //用户账号
    private String password;//用户密码
    /**
     * Extras from Google sign-in, set in onGoogleLogin and forwarded with type 2 when the account
     * is not yet linked; null until a Google sign-in returns a token.
     */
    private Bundle bundle; //传递值

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        // Registered once, since init runs once per instance, and unregistered in onDestroy; this
        // keeps the region and WeChat subscribers live while other fragments cover this one.
        EventBus.getDefault().register(this);
        loginBinding = (FramentLoginBinding) binding;
        loginBinding.setClick(this);
        loginBinding.groupLoginType.setOnCheckedChangeListener(this);
        regionVo = new RegionVo("中国", "China", "86");
        loginBinding.setRegion(regionVo);
        ImageShowUtils.getInstance().loadRoundedPicture(R.mipmap.ic_logo, loginBinding.imageLogo, 10);
        // 国际化
        if (!TextUtils.equals(getApp().getAccount().getLanguage(), "CN")) {
            loginBinding.loginOne.setImageResource(R.drawable.ic_google);
        }
        loginBinding.privacyAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        loginBinding.privacyAgreement.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Same input switch as the binding screen, but with 15dip icon padding in email mode.
        switch (checkedId) {
            case R.id.radio_mobile: //手机号登录
                loginBinding.textArea.setVisibility(View.VISIBLE);
                loginBinding.editAccount.setCompoundDrawablePadding(0);
                loginBinding.editAccount.setCompoundDrawables(null, null, null, null);
                loginBinding.editAccount.setHint(R.string.mobile_login_hint);
                loginBinding.editAccount.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case R.id.radio_email: //邮箱登录
                loginBinding.textArea.setVisibility(View.GONE);
                loginBinding.editAccount.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), "15dip"));
                loginBinding.editAccount.setCompoundDrawables(AppUtils.getDrawable(R.drawable.ic_login_email), null, null, null);
                loginBinding.editAccount.setHint(R.string.email_login_hint);
                loginBinding.editAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_one: //微信或Google登录
                // The dialog is shown before either sign-in starts and is dismissed by the result
                // callbacks below.
                showDialog();
                if (getApp().isCn()) {
                    if (iwxapi == null) {
                        iwxapi = WXAPIFactory.createWXAPI(getContext(), Constant.WXAPPID, false);
                    }
                    // 将应用的appId注册到微信
                    iwxapi.registerApp(Constant.WXAPPID);
                    //请求微信登录
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    iwxapi.sendReq(req);
                } else { // Google登录
                    // The Google helper is initialised with this fragment as listener on each tap,
                    // so onGoogleLogin receives the token.
                    GoogleLoginUtils.getInstance().init(getContext(), this);
                    GoogleLoginUtils.getInstance().login();
                }
                break;
            case R.id.btn_bluetooth: //进入蓝牙扫描设备界面
                intentActivity(BluetoothActivity.class);
                break;
            case R.id.btn_login://登录
                if (loginBinding.groupLoginType.getCheckedRadioButtonId() == R.id.radio_mobile) {
                    platform = 0;
                } else {
                    platform = 1;
                }
                account = loginBinding.editAccount.getText().toString();
                //验证账号
                if (Utils.isAccount(loginBinding.groupLoginType.getCheckedRadioButtonId(), regionVo.getArea(), account)) {
                    showLongToast(R.string.login_account_remind);
                    return;
                }
                password = loginBinding.editPassword.getText().toString();
                // Checks run in order: account, password of at least six characters, then the
                // agreement box; the first failure shows its message and stops.
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    showShortTost(R.string.login_password_remind);
                    return;
                }
                if (!loginBinding.checkAgreement.isChecked()) {
                    showShortTost(getString(R.string.please_agree) + getString(R.string.privacy_agreement));
                    return;
                }
                //进行登录
                new LoginReq(this, this, this, platform, regionVo.getArea(), account, password, null);
                break;
            case R.id.text_area: //选择地区
                fragmentValueListener.OnFragmentValue(3, null);
                break;
            case R.id.text_sign_up: //注册
                // Type 1 carries a mode value: 0 here for sign-up and 1 below for password
                // recovery.
                fragmentValueListener.OnFragmentValue(1, 0);
                break;
            case R.id.text_retrieve_password://忘记密码
                fragmentValueListener.OnFragmentValue(1, 1);
                break;
            case R.id.privacy_agreement: //隐私协议
                WebActivity.startWebActivity(getContext(), getString(R.string.privacy_agreement), "https://www.agreement.example/user-agreements.html");
                break;
        }
    }

    @Override
    public void onParseSuccess(int tag, Object data, boolean isCache, Object object) {
        super.onParseSuccess(tag, data, isCache, object);
        switch (tag) {
            // This case is password login; the typed password is stored with the user before
            // MainActivity opens.
            case LoginReq.HASH_CODE: //登录
                UserVo userVo = (UserVo) data;
                getApp().getAccount().saveUser(userVo);
                getApp().getAccount().setPassword(password);
                ActivityManagerUtils.getInstance().finishActivity();
                intentActivity(MainActivity.class);
                break;
            // The three third-party requests share one handler, and data must be a TripartiteVo.
            case FacebookLoginReq.HASH_CODE:
            case QqLoginReq.HASH_CODE:
            case GoogleLoginReq.HASH_CODE: //第三方登录
                dismissDialog();
                TripartiteVo tripartiteVo = (TripartiteVo) data;
                // No login object means the third-party account is not linked: the code goes onto
                // the host intent as CODE and the host is asked for type 2 with the Google extras,
                // which are null unless Google sign-in set them.
                if (tripartiteVo.getLoginVO() == null) {//第三方未注册
                    getActivity().getIntent().putExtra("CODE", tripartiteVo.getCode());
                    fragmentValueListener.OnFragmentValue(2, bundle);
                } else { //已经注册过
                    getApp().getAccount().saveUser(tripartiteVo.getLoginVO());
                    // A linked account is saved without a password, unlike password login, then
                    // finishActivity runs and MainActivity opens.
                    ActivityManagerUtils.getInstance().finishActivity();
                    intentActivity(MainActivity.class);
                }
                break;
        }
    }

    /**
     * 地区选择结果回调
     *
     * @param regionAreaEvent
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRegionAreaEvent(RegionAreaEvent regionAreaEvent) {
        // Replaces the area code used by the next password login and refreshes the bound label.
        regionVo = regionAreaEvent.getRegionVo();
        loginBinding.setRegion(regionVo);
    }

    /**
     * 微信登录回调
     *
     * @param loginTripartiteEvent 返回code
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLoginTripartiteEvent(LoginTripartiteEvent loginTripartiteEvent) {
        // Hides the dialog shown by the third-party tap; a non-empty code is stored as the CODE
        // extra and type 2 is requested with no bundle, while an empty code shows the failure
        // toast.
        dismissDialog();
        if (!TextUtils.isEmpty(loginTripartiteEvent.getCode())) {
            getActivity().getIntent().putExtra("CODE", loginTripartiteEvent.getCode());
            fragmentValueListener.OnFragmentValue(2, null);
        } else {
            showLongToast(R.string.login_failed);
        }
    }

    /**
     * Google登录回调
     *
     * @param code     token
     * @param imageUrl 头像地址
     * @param name     用户名
     */
    @Override
    public void onGoogleLogin(String code, String imageUrl, String name) {
        // With a token, the name, avatar URL and TYPE 3 are kept in the bundle for a possible
        // binding step, and the token is sent as GoogleLoginReq while the dialog stays up. An
        // empty token hides the dialog and shows the failure toast.
        if (!TextUtils.isEmpty(code)) {
            bundle = new Bundle();
            bundle.putString("IMAGE_URL", imageUrl);
            bundle.putString("NAME", name);
            bundle.putInt("TYPE", 3);
            new GoogleLoginReq(this, this, code);//Google登录
        } else {
            dismissDialog();
            showLongToast(R.string.login_failed);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super so no event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_login;
    }
}
