/*
 * Drives one form used both for registering and for resetting a password, chosen by the TYPE
 * argument. TYPE 0 keeps the registration layout and sends SignUpReq. Any other value sends
 * ResetPasswordReq, and TYPE 1 also hides the login link and the agreement row. Clicks check the
 * account, request a verification code and start a 60-second countdown: a Timer ticks it and a
 * Handler draws it on the button. The phone region starts at country code 86 and is replaced
 * whenever a RegionAreaEvent arrives through EventBus. Server replies come back through
 * onParseSuccess, which routes them by each request's HASH_CODE.
 */
package com.dalnevik.dancy.ui.frament.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.ActivityManagerUtils;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.DensityUtil;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.account.RegionVo;
import com.dalnevik.dancy.bean.user.UserVo;
import com.dalnevik.dancy.databinding.FramenSignUpBinding;
import com.dalnevik.dancy.event.account.RegionAreaEvent;
import com.dalnevik.dancy.request.account.CodeReq;
import com.dalnevik.dancy.request.account.ResetPasswordReq;
import com.dalnevik.dancy.request.account.SignUpReq;
import com.dalnevik.dancy.ui.activity.MainActivity;
import com.dalnevik.dancy.ui.activity.setting.WebActivity;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignUpFrament extends BaseRequestFrament implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private OnFragmentValueListener fragmentValueListener;
    private FramenSignUpBinding signUpBinding;

    private String account;
    private int platform;
    private String code;
    private RegionVo regionVo;
    private String password;
    private int type = 0;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentValueListener; any other context makes this
        // cast throw ClassCastException when the fragment attaches.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        // Pairs with the unregister in onDestroy; EventBus throws if the same instance is
        // registered twice.
        EventBus.getDefault().register(this);
        signUpBinding = (FramenSignUpBinding) binding;
        signUpBinding.setClick(this);
        signUpBinding.groupLoginType.setOnCheckedChangeListener(this);
        regionVo = new RegionVo("中国","China","86");
        signUpBinding.setRegion(regionVo);
        // getArguments() is not null-checked, so the fragment must be created with an arguments
        // bundle; a missing TYPE key falls back to 0, the registration form.
        type = getArguments().getInt("TYPE", 0);
        if (type == 1) {
            signUpBinding.textSignUpLogin.setVisibility(View.GONE);
            signUpBinding.titleBar.setTitle(getString(R.string.retrieve_password));
            signUpBinding.btnSubmit.setText(R.string.submit);
            signUpBinding.agreementView.setVisibility(View.GONE);
        } else {
            // Only the registration form shows the agreement link, so only that form underlines
            // it.
            signUpBinding.privacyAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            signUpBinding.privacyAgreement.getPaint().setAntiAlias(true);//抗锯齿
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.framen_sign_up;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.privacy_agreement:
                WebActivity.startWebActivity(getContext(), getString(R.string.privacy_agreement)
                        , "https://agreements.example/user-agreements.html");
                break;
            case R.id.text_verification_code:
                // Account and radio choice are read at click time for the code request;
                // handleAccount reads them again on submit.
                account = signUpBinding.editAccount.getText().toString();
                // The mobile radio maps to platform 0; email, or no checked button, maps to 1.
                platform = signUpBinding.groupLoginType.getCheckedRadioButtonId() == R.id.radio_mobile ? 0 : 1;
                // A true result from Utils.isAccount is treated as unusable input: the remind
                // toast shows and no request is sent.
                if (Utils.isAccount(signUpBinding.groupLoginType.getCheckedRadioButtonId(), regionVo.getArea(), account)) {
                    showLongToast(R.string.login_account_remind);
                    return;
                } else {
                    // The countdown does not start here; it starts only when onParseSuccess
                    // receives a true CodeReq response.
                    new CodeReq(this, this, this, account, regionVo.getArea(), platform);
                }
                break;
            case R.id.text_area:
                // Hands code 3 to the host; this fragment only learns of a new region through
                // onRegionAreaEvent.
                fragmentValueListener.OnFragmentValue(3, null);
                break;
            case R.id.btn_submit:
                handleAccount();
                break;
            case R.id.text_sign_up_login:
                popBackStack();
                break;
        }

    }

    /**
     * Countdown state: mTimer ticks on its own background thread, and number holds the seconds
     * left, which mHandler reads when it redraws the button.
     */
    private Timer mTimer;
    private int number;

    /**
     * Disables the code button and ticks once per second, starting with no delay. number starts at
     * 61, so the first tick shows 60 s. The 61st tick brings it to 0 and posts message 0, which
     * stops the timer and re-enables the button.
     */
    private void sendVerificationCode() {
        signUpBinding.textVerificationCode.setClickable(false);
        number = 61;
        mTimer = new Timer();
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                number--;
                if (number <= 0) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }
        };
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Message 0 ends the countdown and message 1 redraws the remaining seconds; other
            // codes are ignored.
            switch (msg.what) {
                case 0:
                    resend();
                    break;
                case 1:
                    signUpBinding.textVerificationCode.setText(number + " s");
                    break;
            }
        }
    };

    /**
     * Stops further ticks, then restores the button with the resend text so another code can be
     * requested.
     */
    private void resend() {
        if (mTimer != null)
            mTimer.cancel();
        signUpBinding.textVerificationCode.setClickable(true);
        signUpBinding.textVerificationCode.setText(R.string.sign_up_resend);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switches the field between phone entry, with the region selector shown, and email entry,
        // with the region hidden and an email icon at the start padded by 15dip.
        switch (checkedId) {
            case R.id.radio_mobile:
                signUpBinding.textArea.setVisibility(View.VISIBLE);
                signUpBinding.editAccount.setCompoundDrawablePadding(0);
                signUpBinding.editAccount.setCompoundDrawables(null, null, null, null);
                signUpBinding.editAccount.setHint(R.string.mobile_login_hint);
                signUpBinding.editAccount.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case R.id.radio_email:
                signUpBinding.textArea.setVisibility(View.GONE);
                signUpBinding.editAccount.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), "15dip"));
                signUpBinding.editAccount.setCompoundDrawables(AppUtils.getDrawable(R.drawable.ic_login_email), null, null, null);
                signUpBinding.editAccount.setHint(R.string.email_login_hint);
                signUpBinding.editAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure, each with its own toast: account, a
     * code of at least 6 characters, a password of at least 6 characters, a matching confirmation,
     * and then the agreement box for registration only. For example, the code "12345" fails the
     * length check, so the password is never read.
     */
    private void handleAccount() {
        platform = signUpBinding.groupLoginType.getCheckedRadioButtonId() == R.id.radio_mobile ? 0 : 1;
        account = signUpBinding.editAccount.getText().toString();
        if (Utils.isAccount(signUpBinding.groupLoginType.getCheckedRadioButtonId(), regionVo.getArea(), account)) {
            showLongToast(R.string.login_account_remind);
            return;
        }
        code = signUpBinding.editVerificationCode.getText().toString();
        if (TextUtils.isEmpty(code)||code.length()<6) {
            showShortTost(R.string.sign_up_verification_remind);
            return;
        }
        password = signUpBinding.editPassword.getText().toString();
        if (TextUtils.isEmpty(password)||password.length()<6) {
            showShortTost(R.string.login_password_remind);
            return;
        }
        String checkPassword = signUpBinding.editConfirmPassword.getText().toString();
        if (!TextUtils.equals(password, checkPassword)) {
            showShortTost(R.string.sign_up_password_remind);
            return;
        }
        if(type == 0 && !signUpBinding.checkAgreement.isChecked()){
            showShortTost(getString(R.string.please_agree) + getString(R.string.privacy_agreement));
            return;
        }
        if (type == 0) {
            // Passes along the host activity's intent extra CODE, which is null when that extra is
            // absent.
            new SignUpReq(this, this, this, platform, regionVo.getArea(), account, code, password
                    , getActivity().getIntent().getStringExtra("CODE"));
        } else {
            new ResetPasswordReq(this, this, this, platform, regionVo.getArea(), account, code, password);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRegionAreaEvent(RegionAreaEvent areaEvent) {
        // With POSTING this runs on the thread that posted the event, and it replaces the region
        // that later validations read.
        regionVo = areaEvent.getRegionVo();
        signUpBinding.setRegion(regionVo);
    }

    @Override
    public void onParseSuccess(int tag, Object response, boolean isCache, Object o) {
        super.onParseSuccess(tag, response, isCache, o);
        switch (tag) {
            // CodeReq and ResetPasswordReq replies are cast to boolean; a false reply leaves the
            // button clickable and the page in place.
            case CodeReq.HASH_CODE:
                if ((boolean) response) {
                    sendVerificationCode();
                }
                break;
            case ResetPasswordReq.HASH_CODE:
                if ((boolean) response) {
                    popBackStack();
                }
                break;
            case SignUpReq.HASH_CODE:
                // Saves the returned UserVo and the password read in handleAccount, then calls
                // ActivityManagerUtils.finishActivity() before starting MainActivity.
                UserVo userVo = (UserVo) response;
                getApp().getAccount().saveUser(userVo);
                getApp().getAccount().setPassword(password);
                ActivityManagerUtils.getInstance().finishActivity();
                intentActivity(MainActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // A countdown still running stops with the screen.
        if (mTimer != null) mTimer.cancel();
        // Drops any tick message already queued, so handleMessage cannot touch the binding after
        // the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
