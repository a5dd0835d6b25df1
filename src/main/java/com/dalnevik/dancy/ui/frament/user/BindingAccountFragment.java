/*
 * Binds an email address or a mobile number to the current account in two steps: request a
 * verification code, then submit the account with that code. The TYPE argument fixes the layout,
 * title and validation once in init. A successful code request starts a one-second Timer, and each
 * tick reaches the UI through mHandler as message 1 (show the remaining seconds) or message 0
 * (stop and offer resend). A successful bind posts BindingAccountEvent and pops the screen. The
 * region from RegionAreaEvent supplies the area for both requests.
 */
package com.dalnevik.dancy.ui.frament.user;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.DensityUtil;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.account.RegionVo;
import com.dalnevik.dancy.databinding.FragmentBindingEmailBinding;
import com.dalnevik.dancy.event.account.BindingAccountEvent;
import com.dalnevik.dancy.event.account.RegionAreaEvent;
import com.dalnevik.dancy.request.account.CodeReq;
import com.dalnevik.dancy.request.user.BindAccountReq;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindingAccountFragment extends BaseRequestFrament implements View.OnClickListener {
    private static final String ACCOUNT_TYPE = "TYPE";
    /**
     * Account types and code types number email and mobile in opposite orders: email is 0 as an
     * account type but 1 as a code type, so the code request maps one to the other.
     */
    private static final int ACCOUNT_TYPE_EMAIL = 0;
    private static final int ACCOUNT_TYPE_MOBILE = 1;
    private static final int CODE_TYPE_MOBILE = 0;
    private static final int CODE_TYPE_EMAIL = 1;
    // Ids of the verification code and account binding requests
    private static final int ACCOUNT_S_CODE = CodeReq.HASH_CODE;
    /**
     * Both are case labels in onParseSuccess, so each HASH_CODE must be a compile-time constant
     * and the two must differ.
     */
    private static final int ACCOUNT_S_BIND = BindAccountReq.HASH_CODE;

    private OnFragmentValueListener fragmentValueListener;
    private FragmentBindingEmailBinding emailBinding;
    /**
     * number holds the countdown seconds. The Timer thread writes it and mHandler reads it.
     */
    private int type = ACCOUNT_TYPE_EMAIL, number;
    private String account, code;
    private Timer mTimer;
    private RegionVo regionVo;
    /**
     * Timer ticks run on a background thread, so they only send message codes, and the label
     * changes happen on this Handler's thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // number starts at 61 and drops before each message, so the label reads 60 s
                    // first and 1 s last.
                    emailBinding.textVerificationCode.setText(number + " s");
                    break;
                case 0:
                    resend();
                    break;
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // If there are no arguments, or no TYPE key, the type stays email.
            type = getArguments().getInt(ACCOUNT_TYPE, ACCOUNT_TYPE_EMAIL);
        }
        emailBinding = (FragmentBindingEmailBinding) binding;
        emailBinding.setClick(this);
        regionVo = new RegionVo("中国","China","86");
        if (type == ACCOUNT_TYPE_EMAIL) {
            emailBinding.textArea.setVisibility(View.GONE);
            emailBinding.editAccount.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), "15dip"));
            emailBinding.editAccount.setCompoundDrawables(AppUtils.getDrawable(R.drawable.ic_login_email), null, null, null);
            emailBinding.editAccount.setHint(R.string.email_login_hint);
            emailBinding.editAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else {
            emailBinding.setRegion(regionVo);
            emailBinding.textArea.setVisibility(View.VISIBLE);
            emailBinding.editAccount.setCompoundDrawablePadding(0);
            emailBinding.editAccount.setCompoundDrawables(null, null, null, null);
            emailBinding.editAccount.setHint(R.string.mobile_login_hint);
            emailBinding.editAccount.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        emailBinding.titleBar.setTitle(type == ACCOUNT_TYPE_EMAIL ? R.string.binding_email : R.string.binding_mobile);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_area:
                fragmentValueListener.OnFragmentValue(3,null);
                break;
            case R.id.btn_binding:
                account = emailBinding.editAccount.getText().toString();
                // A true result from Utils.isAccount is treated as invalid input and stops the
                // bind. Any type other than mobile is checked as an email.
                if (Utils.isAccount(type != ACCOUNT_TYPE_MOBILE ? R.id.radio_email : R.id.radio_mobile, regionVo.getArea(), account)) {
                    showLongToast(type == ACCOUNT_TYPE_EMAIL ? R.string.binding_email_point : R.string.binding_mobile_point);
                    return;
                }

                // An empty code, or one shorter than six characters, is rejected here without a
                // request. Codes of six or more characters pass.
                if (TextUtils.isEmpty(code = emailBinding.editVerificationCode.getText().toString()) || code.length() < 6) {
                    showShortTost(R.string.sign_up_verification_remind);
                    return;
                }

                // The raw account type goes to the bind request, together with the region's area,
                // for both types.
                new BindAccountReq(this, this, this, type, account, code, regionVo.getArea());
                break;
            case R.id.text_verification_code:
                account = emailBinding.editAccount.getText().toString();
                if (Utils.isAccount(type != ACCOUNT_TYPE_MOBILE ? R.id.radio_email : R.id.radio_mobile, regionVo.getArea(), account)) {
                    showLongToast(type == ACCOUNT_TYPE_EMAIL ? R.string.binding_email_point : R.string.binding_mobile_point);
                    return;
                }

                // Example: mobile account type 1 becomes code type 0, and email account type 0
                // becomes code type 1.
                new CodeReq(this, this, this, account, regionVo.getArea(), type == ACCOUNT_TYPE_MOBILE ? CODE_TYPE_MOBILE : CODE_TYPE_EMAIL);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRegionAreaEvent(RegionAreaEvent event) {
        regionVo = event.getRegionVo();
        emailBinding.setRegion(regionVo);
    }

    @Override
    public void onParseSuccess(int tag, Object object, boolean next, Object callBackData) {
        super.onParseSuccess(tag, object, next, callBackData);
        switch (tag) {
            case ACCOUNT_S_CODE:
                // A false reply does nothing, so the code button stays clickable and no countdown
                // starts.
                if ((boolean) object) sendVerificationCode();
                break;
            case ACCOUNT_S_BIND:
                if ((boolean) object) {
                    showLongToast(R.string.success);
                    // PersonalInfoFrament subscribes to this event and reloads the account info.
                    EventBus.getDefault().post(new BindingAccountEvent());
                    popBackStack();
                }
                break;
        }
    }

    private void sendVerificationCode() {
        // The button stays disabled for the whole countdown, and only resend enables it again.
        emailBinding.textVerificationCode.setClickable(false);
        // The first tick runs at once and takes 61 to 60, then one tick follows each second. The
        // 61st tick, about 60 seconds in, takes it to 0 and sends message 0.
        number = 61;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                number--;
                if (number <= 0) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }
        }, 0, 1000);
    }

    private void resend() {
        if (mTimer != null) {
            // Cancelling stops further ticks, but messages already queued can still arrive.
            mTimer.cancel();
        }
        emailBinding.textVerificationCode.setClickable(true);
        emailBinding.textVerificationCode.setText(R.string.sign_up_resend);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // A countdown still running stops with the screen.
        if (mTimer != null) mTimer.cancel();
        // Clears queued tick messages so none reaches the binding after destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_binding_email;
    }
}
