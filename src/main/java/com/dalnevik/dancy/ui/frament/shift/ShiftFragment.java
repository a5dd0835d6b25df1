/*
 * Collects a target account, phone or email as chosen by a radio group, and transfers the devices
 * named by the "NIDS" argument to it through TransferToOthersReq. The region starts as China with
 * area code 86 and is replaced whenever a RegionAreaEvent arrives on EventBus. Tapping the area
 * text only sends OnFragmentValue(-1, null) to the host. On success the fragment posts
 * GroupRefreshEvent and GroupDeviceRefreshEvent, then closes itself. The EventBus subscription
 * lasts from init to onDestroyView.
 */
package com.dalnevik.dancy.ui.frament.shift;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.RadioGroup;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.DensityUtil;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.account.RegionVo;
import com.dalnevik.dancy.databinding.FragmentShiftBinding;
import com.dalnevik.dancy.event.account.RegionAreaEvent;
import com.dalnevik.dancy.event.device.GroupRefreshEvent;
import com.dalnevik.dancy.event.group.GroupDeviceRefreshEvent;
import com.dalnevik.dancy.request.shift.TransferToOthersReq;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShiftFragment extends BaseRequestFrament implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private FragmentShiftBinding shiftBinding;
    private OnFragmentValueListener fragmentValueListener;
    /**
     * 0 for mobile and 1 for anything else; it is recomputed on each transfer tap.
     */
    private int platform;
    private String account;
    private RegionVo regionVo;
    /**
     * Stays null when no arguments bundle was supplied and is passed unchanged into the transfer
     * request.
     */
    private String nids;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        // Paired with the unregister in onDestroyView, so each view lifetime registers once.
        EventBus.getDefault().register(this);
        if (getArguments()!=null){
            nids=getArguments().getString("NIDS");
        }
        shiftBinding = (FragmentShiftBinding) binding;
        shiftBinding.setClick(this);
        shiftBinding.groupAccountType.setOnCheckedChangeListener(this);
        // Default region until the user picks another; its area code feeds the Utils.isAccount
        // check before a transfer.
        regionVo = new RegionVo("中国", "China", "86");
        shiftBinding.setRegion(regionVo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shift;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Mobile mode shows the area selector, clears the leading icon and its padding, and
            // uses the phone keypad.
            case R.id.radio_mobile:
                shiftBinding.textArea.setVisibility(View.VISIBLE);
                shiftBinding.editAccount.setCompoundDrawablePadding(0);
                shiftBinding.editAccount.setCompoundDrawables(null, null, null, null);
                shiftBinding.editAccount.setHint(R.string.mobile_login_hint);
                shiftBinding.editAccount.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            // Email mode hides the area selector, adds the email icon with 15dip padding, and
            // switches to an email keyboard.
            case R.id.radio_email:
                shiftBinding.textArea.setVisibility(View.GONE);
                shiftBinding.editAccount.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), "15dip"));
                shiftBinding.editAccount.setCompoundDrawables(AppUtils.getDrawable(R.drawable.ic_login_email), null, null, null);
                shiftBinding.editAccount.setHint(R.string.email_login_hint);
                shiftBinding.editAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_shift://转让
                // Any checked id other than radio_mobile maps to 1, including -1 when nothing is
                // checked.
                platform = shiftBinding.groupAccountType.getCheckedRadioButtonId() == R.id.radio_mobile ? 0 : 1;
                account = shiftBinding.editAccount.getText().toString();
                // A true result stops the transfer here, shows the account reminder, and sends no
                // request.
                if (Utils.isAccount(shiftBinding.groupAccountType.getCheckedRadioButtonId(), regionVo.getArea(),account)) {
                    showLongToast(R.string.login_account_remind);
                    return;
                }
                // Its response comes back through onParseSuccess with
                // TransferToOthersReq.HASH_CODE.
                new TransferToOthersReq(this,this,this,account,nids,platform);
                break;
            case R.id.text_area:
                fragmentValueListener.OnFragmentValue(-1,null);
                break;
        }
    }

    /**
     * POSTING delivers on the poster's thread, so the binding update runs on whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRegionAreaEvent(RegionAreaEvent event) {
        regionVo = event.getRegionVo();
        shiftBinding.setRegion(regionVo);
    }

    @Override
    public void onParseSuccess(int tag, Object result, boolean hasNext, Object callBackData) {
        super.onParseSuccess(tag, result, hasNext, callBackData);
        switch (tag){
            case TransferToOthersReq.HASH_CODE:
                showLongToast(R.string.success);
                // Both refresh events are posted before finishRight, so subscribers are told
                // before this screen closes.
                EventBus.getDefault().post(new GroupRefreshEvent());
                EventBus.getDefault().post(new GroupDeviceRefreshEvent());
                finishRight();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops events from reaching the fragment once its view is torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
