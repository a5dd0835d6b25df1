/*
 * Binds a third-party login to an existing account: the user picks mobile or email, enters account
 * and password, and the fragment sends a LoginReq carrying the CODE extra that the login screen
 * stored on the host activity's intent. A region choice comes back as a RegionAreaEvent over
 * EventBus, and the login result arrives in onParseSuccess, which saves the user and opens
 * MainActivity. The host activity must implement OnFragmentValueListener.
 */
package com.dalnevik.dancy.ui.frament.account;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.ActivityManagerUtils;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.DensityUtil;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.account.RegionVo;
import com.dalnevik.dancy.bean.user.UserVo;
import com.dalnevik.dancy.databinding.FramentBindingBinding;
import com.dalnevik.dancy.event.account.RegionAreaEvent;
import com.dalnevik.dancy.request.account.LoginReq;
import com.dalnevik.dancy.ui.activity.MainActivity;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 第三方登录绑定账号界面
 *
 */
public class BindingFrament extends BaseRequestFrament implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private FramentBindingBinding bindingBinding;
    private OnFragmentValueListener fragmentValueListener;
    private RegionVo regionVo;
    private int platform;//登录方式
    private String account; //用户账号
    private String password;//用户密码


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // OnFragmentValueListener.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        // Registration sits in init, which runs once per fragment instance, and is paired with
        // unregister in onDestroy, so the region subscriber stays live while this fragment waits
        // in the back stack behind the picker.
        EventBus.getDefault().register(this);
        bindingBinding = (FramentBindingBinding) binding;
        bindingBinding.setClick(this);
        bindingBinding.groupLoginType.setOnCheckedChangeListener(this);
        // Area code 86 is used until the picker returns another region.
        regionVo = new RegionVo("中国", "China", "86");
        bindingBinding.setRegion(regionVo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_area: //选择地区
                // Type 3 asks the host to push the region picker, whose choice returns through
                // onRegionAreaEvent.
                fragmentValueListener.OnFragmentValue(3, null);
                break;
            case R.id.create_account:
                fragmentValueListener.OnFragmentValue(1, 0);
                break;
            case R.id.btn_login://登录
                // Platform 0 means the mobile radio is checked; any other state, including no
                // selection, sends 1.
                if (bindingBinding.groupLoginType.getCheckedRadioButtonId() == R.id.radio_mobile) {
                    platform = 0;
                } else {
                    platform = 1;
                }
                account = bindingBinding.editAccount.getText().toString();
                //验证账号
                if (Utils.isAccount(bindingBinding.groupLoginType.getCheckedRadioButtonId(), regionVo.getArea(), account)) {
                    showLongToast(R.string.login_account_remind);
                    return;
                }
                password = bindingBinding.editPassword.getText().toString();
                // Empty passwords or ones shorter than six characters are rejected before any
                // request.
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    showShortTost(R.string.login_password_remind);
                    return;
                }
                //进行登录
                new LoginReq(this, this, this, platform, regionVo.getArea(), account, password, getActivity().getIntent().getStringExtra("CODE"));
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching mode changes only the input field: mobile shows the area selector with a phone
        // keyboard, email hides it and adds the mail icon with padding.
        switch (checkedId) {
            case R.id.radio_mobile: //手机号登录
                bindingBinding.textArea.setVisibility(View.VISIBLE);
                bindingBinding.editAccount.setCompoundDrawablePadding(0);
                bindingBinding.editAccount.setCompoundDrawables(null, null, null, null);
                bindingBinding.editAccount.setHint(R.string.mobile_login_hint);
                bindingBinding.editAccount.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case R.id.radio_email: //邮箱登录
                bindingBinding.textArea.setVisibility(View.GONE);
                bindingBinding.editAccount.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), "20dip"));
                bindingBinding.editAccount.setCompoundDrawables(AppUtils.getDrawable(R.drawable.ic_login_email), null, null, null);
                bindingBinding.editAccount.setHint(R.string.email_login_hint);
                bindingBinding.editAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
        }
    }

    @Override
    public void onParseSuccess(int tag, Object data, boolean isCache, Object object) {
        super.onParseSuccess(tag, data, isCache, object);
        switch (tag) {
            // This case is the login response; data must be a UserVo. The typed password is
            // stored with the user, and finishActivity runs before MainActivity is opened.
            case LoginReq.HASH_CODE: //登录
                UserVo userVo = (UserVo) data;
                getApp().getAccount().saveUser(userVo);
                getApp().getAccount().setPassword(password);
                ActivityManagerUtils.getInstance().finishActivity();
                intentActivity(MainActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRegionAreaEvent(RegionAreaEvent regionAreaEvent) {
        // Replaces the region used by the next login and refreshes the bound area text; delivery
        // is on the posting thread.
        regionVo = regionAreaEvent.getRegionVo();
        bindingBinding.setRegion(regionVo);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super stops events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_binding;
    }
}
