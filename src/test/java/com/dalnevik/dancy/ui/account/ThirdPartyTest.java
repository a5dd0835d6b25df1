/*
 * Runs the third-party login paths against a local BackendServer that already holds one user with
 * a mobile number and an email. wechatAnswers plays WeChat's side: it sends a SendAuth response
 * through the SDK's channel from a context reporting WeChat's package, then builds the
 * WXEntryActivity that the resulting intent names. googleAnswers plays Google's side by returning
 * a result to the activity that started the sign-in screen. After an unknown identity, the app
 * shows the third-party screen, where the tests either create a new account or bind the existing
 * one. A later login with the same credential then goes straight to MainActivity.
 */
package com.dalnevik.dancy.ui.account;

import static com.dalnevik.dancy.ui.account.Screens.click;
import static com.dalnevik.dancy.ui.account.Screens.text;
import static com.dalnevik.dancy.ui.account.Screens.top;
import static com.dalnevik.dancy.ui.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.UiSupport;
import com.dalnevik.dancy.app.DancyApplication;
import com.dalnevik.dancy.ui.activity.MainActivity;
import com.dalnevik.dancy.ui.activity.account.AccountActivity;
import com.dalnevik.dancy.wxapi.WXEntryActivity;
import com.dalnevik.host.server.BackendServer;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

/** WeChat and Google login, and the third-party screen: create a new account or bind an existing one. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTest {
    private BackendServer server;
    /**
     * The pre-existing account: the Google binding logs in with its email and password, and the
     * last Google login must resolve to its uid.
     */
    private BackendServer.User user;

    @Before
    public void setUp() throws Exception {
        UiSupport.freshProcess();
        server = new BackendServer().start();
        user = server.addUser("86", "13800000000", "amy@mail.example", "secret1");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        server.stop();
    }

    /** The WeChat app's part: it opens the app's WXEntryActivity with its answer, through the SDK's channel. */
    private static WXEntryActivity wechatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.dalnevik.dancy";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        args.launchMode = 0;
        Application app = RuntimeEnvironment.getApplication();
        // Only the package name is changed, so the response goes out as if sent from WeChat's
        // package while everything else delegates to the test application.
        Context wechat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        assertTrue(MMessageActV2.send(wechat, args));
        // The channel answers by starting an activity. That intent is taken from the application's
        // queue and used to build WXEntryActivity through setup, which creates, starts and resumes
        // it.
        Intent answer = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
    }

    /** Taps the third-party button on a fresh login screen; WeChat's request must have gone out. */
    private static AccountActivity askWechat() {
        AccountActivity start = Screens.openLogin();
        // The third-party button must show an icon. Tapping it must start an activity in WeChat's
        // package that asks for the snsapi_userinfo scope.
        assertNotNull(((ImageView) top(start).findViewById(R.id.login_one)).getDrawable());
        click(top(start), R.id.login_one);
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));
        return start;
    }

    /**
     * The same steps as the sign-up form. It ends when a user is stored rather than on a dialog,
     * since a successful submit from this form logs in.
     */
    private static void getCodeAndSubmit(BackendServer server, View form, String mobile) {
        type(form, R.id.edit_account, mobile);
        click(form, R.id.text_verification_code);
        Screens.answered();
        type(form, R.id.edit_verification_code, server.lastCode(mobile));
        type(form, R.id.edit_password, "secret2");
        type(form, R.id.edit_confirm_password, "secret2");
        ((CheckBox) form.findViewById(R.id.check_agreement)).setChecked(true);
        click(form, R.id.btn_submit);
        Screens.waitLoggedIn();
    }

    @Test
    public void wechatLogin() throws Exception {
        // With the language set to CN and the cn flag on, the login_one button starts WeChat.
        // googleLogin sets neither and gets Google from the same button.
        Screens.account().setLanguage("CN");
        DancyApplication.getInstance().setCn(true);
        AccountActivity start = askWechat();
        WXEntryActivity entry = wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-amy");
        // The entry activity finishes once the code has been handled. By then wxLogin.do has been
        // answered and has recorded the code WeChat returned.
        UiSupport.waitUntil("wxLogin.do", entry::isFinishing);
        assertEquals("wx-amy", server.lastRequest("wxLogin.do").params.get("code"));
        View third = top(start);
        // An unknown WeChat identity leads to the third-party screen, whose label is the
        // authorized_login string formatted with the WeChat name.
        assertEquals(start.getString(R.string.authorized_login, start.getString(R.string.wechat)),
                text(third, R.id.authorized_login));

        click(third, R.id.create_account);
        getCodeAndSubmit(server, top(start), "13900000001");
        // The sign-up from this screen must carry a non-empty thirdPartyCode; the second WeChat
        // login below shows that it ties the identity to the new account.
        assertFalse(server.lastRequest("signup.do").params.get("thirdPartyCode").isEmpty());
        assertTrue(UiSupport.follow(start) instanceof MainActivity);

        // After logging out, the same WeChat code logs straight in as the account created above,
        // and the entry activity itself leads on to MainActivity.
        Screens.account().clean();
        askWechat();
        WXEntryActivity linked = wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-amy");
        Screens.waitLoggedIn();
        assertEquals("86_13900000001", Screens.account().getUser().getUsername());
        assertTrue(UiSupport.follow(linked) instanceof MainActivity);

        Screens.account().clean();
        askWechat();
        // A cancel carries no code: the entry activity finishes at once and the failure toast
        // appears, checked here as its literal text.
        WXEntryActivity cancelled = wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertTrue(cancelled.isFinishing());
        assertEquals("登录失败", UiSupport.toast());
    }

    /** Google's part: the sign-in screen returns its account (or a cancel) to the activity that asked. */
    private static void googleAnswers(AccountActivity start, String token) {
        ShadowActivity.IntentForResult asked = shadowOf(start).getNextStartedActivityForResult();
        // Sign-in is started for a result on Google's SignInHubActivity with request code 1, and
        // the answer is delivered back on that same intent.
        assertEquals(1, asked.requestCode);
        assertEquals(SignInHubActivity.class.getName(), asked.intent.getComponent().getClassName());
        Intent data = new Intent();
        // A null token means a cancel, sent as a non-success status with RESULT_CANCELED.
        // Otherwise a success status is sent with an account whose ID token is the given token.
        if (token == null) {
            data.putExtra("googleSignInStatus", new Status(12501));
        } else {
            data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
            data.putExtra("googleSignInAccount", GoogleSignInAccount.zaa("1001", token, "amy@gmail.example",
                    "Amy G", "Amy", "G", Uri.parse("http://photos.example/amy.jpg"), 4102444800L, "1001",
                    Collections.emptySet()));
        }
        shadowOf(start).receiveResult(asked.intent, token == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        Screens.answered();
    }

    @Test
    public void googleLogin() throws Exception {
        AccountActivity start = Screens.openLogin();
        View login = top(start);
        // A sign-in kept from earlier, whose ID token has expired: the sign-in screen is asked for a fresh one.
        zbn.zbc(start).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, GoogleSignInAccount.zaa("1001", "g-token-old",
                "amy@gmail.example", "Amy G", "Amy", "G", null, 1000L, "1001", Collections.emptySet()));
        // Cancelling this first sign-in ends with the login_failed toast and leaves the login view
        // in place for the next tap.
        click(login, R.id.login_one);
        googleAnswers(start, null);
        assertEquals(start.getString(R.string.login_failed), UiSupport.toast());

        click(login, R.id.login_one);
        googleAnswers(start, "g-token-amy");
        // The ID token reaches googleLogin.do as the tokenId parameter of a POST.
        assertEquals("g-token-amy", server.lastRequest("googleLogin.do").params.get("tokenId"));
        assertEquals("POST", server.lastRequest("googleLogin.do").method);
        View third = top(start);
        // The third-party screen takes its nickname from the Google display name. It also loads
        // the account's photo URL, which is seen on the backend as a request for amy.jpg.
        assertEquals("Amy G", text(third, R.id.nickname));
        assertEquals(start.getString(R.string.authorized_login, "Google"), text(third, R.id.authorized_login));
        UiSupport.waitUntil("picture", () -> server.lastRequest("amy.jpg") != null);

        click(third, R.id.binding_account);
        View binding = top(start);
        // Binding logs in with the existing account's email and password after switching the
        // region to Japan (shown as +81). The login.do request must then carry a non-empty
        // thirdPartyCode.
        LoginTest.pickRegion(start, binding, "J", "Japan");
        assertEquals("+81", text(binding, R.id.text_area));
        click(binding, R.id.radio_email);
        type(binding, R.id.edit_account, "amy@mail.example");
        type(binding, R.id.edit_password, "secret1");
        click(binding, R.id.btn_login);
        Screens.waitLoggedIn();
        assertFalse(server.lastRequest("login.do").params.get("thirdPartyCode").isEmpty());
        assertTrue(UiSupport.follow(start) instanceof MainActivity);

        Screens.account().clean();
        // A fresh launcher after logging out: the same Google token now logs in directly as the
        // bound account, so the stored uid matches the pre-existing user's.
        AccountActivity again = Screens.openLogin();
        click(top(again), R.id.login_one);
        googleAnswers(again, "g-token-amy");
        Screens.waitLoggedIn();
        assertEquals(user.uid, Screens.account().getUser().getUid());
        assertTrue(UiSupport.follow(again) instanceof MainActivity);
        zbn.zbc(start).zbd();
    }
}
