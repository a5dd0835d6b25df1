/*
 * Collects an account, either a phone number with a region code or an email, plus a time choice
 * from a three-column grid. It then sends AutoReq for the device ids given in the NIDS argument.
 * The region starts at 86 and changes through RegionAreaEvent from EventBus, and the account-type
 * radio swaps the field between phone and email input. On success it shows a toast and leaves the
 * screen, popping one extra level when hosted in GroupDeviceActivity.
 */
package com.dalnevik.dancy.ui.frament.authorize;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.DensityUtil;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.device.AuthorizeAdapter;
import com.dalnevik.dancy.bean.account.RegionVo;
import com.dalnevik.dancy.databinding.FramentAuthorizeBinding;
import com.dalnevik.dancy.event.account.RegionAreaEvent;
import com.dalnevik.dancy.request.auth.AutoReq;
import com.dalnevik.dancy.ui.activity.group.GroupDeviceActivity;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.utils.Utils;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthorizeFrament extends BaseRequestFrament implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private OnFragmentValueListener fragmentValueListener;
    private FramentAuthorizeBinding authorizeBinding;
    private AuthorizeAdapter authorizeAdapter;
    /**
     * Device ids from the NIDS argument; the field stays null when the fragment has no arguments
     * and is sent as is in AutoReq.
     */
    private String nids;

    private String account;
    private int platform;
    private RegionVo regionVo;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentValueListener, or this cast throws
        // ClassCastException.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        // Pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            nids = getArguments().getString("NIDS");
        }
        authorizeBinding = (FramentAuthorizeBinding) binding;
        authorizeBinding.setClick(this);
        authorizeBinding.groupAccountType.setOnCheckedChangeListener(this);
        authorizeBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        authorizeAdapter = new AuthorizeAdapter();
        authorizeBinding.recyclerView.setAdapter(authorizeAdapter);
        // Fills the grid from the authorize_times string array; authorizeAdapter.getTime()
        // supplies the chosen value at submit.
        authorizeAdapter.setNewData(Arrays.asList(AppUtils.getArray(getContext(), R.array.authorize_times)));
        regionVo = new RegionVo("中国", "China", "86");
        authorizeBinding.setRegion(regionVo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_authorize;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_mobile:
                authorizeBinding.textArea.setVisibility(View.VISIBLE);
                authorizeBinding.editAccount.setCompoundDrawablePadding(0);
                authorizeBinding.editAccount.setCompoundDrawables(null, null, null, null);
                authorizeBinding.editAccount.setHint(R.string.mobile_login_hint);
                authorizeBinding.editAccount.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case R.id.radio_email:
                authorizeBinding.textArea.setVisibility(View.GONE);
                authorizeBinding.editAccount.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), "15dip"));
                authorizeBinding.editAccount.setCompoundDrawables(AppUtils.getDrawable(R.drawable.ic_login_email), null, null, null);
                authorizeBinding.editAccount.setHint(R.string.email_login_hint);
                authorizeBinding.editAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_area:
                // Hands code -1 to the host; a new region reaches this fragment only through
                // onRegionAreaEvent.
                fragmentValueListener.OnFragmentValue(-1, null);
                break;
            case R.id.btn_authorize:
                // Mobile maps to platform 0, and email or no checked button maps to 1; a true
                // Utils.isAccount result blocks the request with a toast.
                platform = authorizeBinding.groupAccountType.getCheckedRadioButtonId() == R.id.radio_mobile ? 0 : 1;
                account = authorizeBinding.editAccount.getText().toString();
                if (Utils.isAccount(authorizeBinding.groupAccountType.getCheckedRadioButtonId(), regionVo.getArea(), account)) {
                    showLongToast(R.string.login_account_remind);
                    return;
                }
                // Sends the account, device ids, selected time and platform; the reply arrives in
                // onParseSuccess under AutoReq.HASH_CODE.
                new AutoReq(this, this, this, account, nids, authorizeAdapter.getTime(), platform);
                break;
        }
    }

    @Override
    public void onParseSuccess(int tag, Object response, boolean isCache, Object mObject) {
        super.onParseSuccess(tag, response, isCache, mObject);
        switch (tag) {
            case AutoReq.HASH_CODE:
                showLongToast(R.string.success);
                // Every success pops once; inside GroupDeviceActivity a second pop also leaves the
                // screen below this one.
                popBackStack();
                if (getContext() instanceof GroupDeviceActivity) {
                    popBackStack();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRegionAreaEvent(RegionAreaEvent areaEvent) {
        // With POSTING this runs on the posting thread, and it replaces the region that the
        // authorize click validates against.
        regionVo = areaEvent.getRegionVo();
        authorizeBinding.setRegion(regionVo);
    }

}
