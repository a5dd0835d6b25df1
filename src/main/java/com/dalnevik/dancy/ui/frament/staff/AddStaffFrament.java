/*
 * Collects a new staff member's login account and submits it as an AddStaffReq. The radio group
 * switches the one account field between a phone entry with a visible area selector and an email
 * entry with an icon. The submit click reads the checked radio and the field at that moment. The
 * region starts at a default and is replaced whenever a RegionAreaEvent arrives, and its area goes
 * with every request, email ones included. A true reply shows a toast and closes the screen.
 */
package com.dalnevik.dancy.ui.frament.staff;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.RadioGroup;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.DensityUtil;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.account.RegionVo;
import com.dalnevik.dancy.databinding.FramentAddStaffBinding;
import com.dalnevik.dancy.event.account.RegionAreaEvent;
import com.dalnevik.dancy.request.staff.AddStaffReq;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddStaffFrament extends BaseRequestFrament implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private OnFragmentValueListener fragmentValueListener;
    private FramentAddStaffBinding staffBinding;
    private RegionVo regionVo;
    private String account;
    private int platform;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentValueListener, or this cast throws
        // ClassCastException on attach.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_add_staff;
    }

    @Override
    public void init() {
        staffBinding = (FramentAddStaffBinding) binding;
        // This registration is paired with the unregister in onDestroyView, so each created view
        // subscribes once.
        EventBus.getDefault().register(this);
        staffBinding.setClick(this);
        staffBinding.groupLoginType.setOnCheckedChangeListener(this);
        // A default region is set up front so regionVo.getArea() has a value on submit even if no
        // region event ever arrives.
        regionVo = new RegionVo("中国","China","86");
        staffBinding.setRegion(regionVo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_area:
                // Code 3 goes to the host activity with no payload. The region shown here changes
                // only through onRegionAreaEvent.
                fragmentValueListener.OnFragmentValue(3,null);
                break;
            case R.id.btn_submit:
                // Only the mobile radio gives platform 0. The email radio, or no checked radio (id
                // -1), gives 1.
                platform = staffBinding.groupLoginType.getCheckedRadioButtonId() == R.id.radio_mobile ? 0 : 1;
                account = staffBinding.editAccount.getText().toString();
                // The account is sent exactly as typed, with no format check on this side.
                new AddStaffReq(this, this, this, account,  platform, regionVo.getArea());
                break;
        }
    }

    /**
     * 选择登录方式
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_mobile:
                staffBinding.textArea.setVisibility(View.VISIBLE);
                staffBinding.editAccount.setCompoundDrawablePadding(0);
                staffBinding.editAccount.setCompoundDrawables(null, null, null, null);
                staffBinding.editAccount.setInputType(InputType.TYPE_CLASS_PHONE);
                staffBinding.editAccount.setHint(R.string.add_staff_account_phone);
                break;
            case R.id.radio_email:
                staffBinding.textArea.setVisibility(View.GONE);
                staffBinding.editAccount.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), "20dip"));
                staffBinding.editAccount.setCompoundDrawables(AppUtils.getDrawable(R.drawable.ic_login_email), null, null, null);
                staffBinding.editAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                staffBinding.editAccount.setHint(R.string.add_staff_account_emile);
                break;

        }
    }

    /**
     * POSTING runs this handler on the poster's thread, and it updates bound views, so the event
     * has to be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRegionAreaEvent(RegionAreaEvent event) {
        regionVo = event.getRegionVo();
        staffBinding.setRegion(regionVo);
    }

    @Override
    public void onParseSuccess(int tag, Object object, boolean next, Object callBackData) {
        super.onParseSuccess(tag, object, next, callBackData);
        // The reply is unboxed as a Boolean, so a reply of another type, or null, throws here. A
        // false reply leaves the screen open with no message.
        if ((boolean)object){
            showLongToast(R.string.add_success);
            finishRight();
        }
    }

   @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
