/*
 * Collects a nickname, and outside BluetoothActivity a device type, for the device passed in the
 * arguments under "DEVICE". With a BluetoothActivity host the nickname is set locally, the device
 * is stored when a user id exists, and the host gets code 3. Otherwise an AddDeviceInfoReq is
 * sent, and on a true result a GroupRefreshEvent is posted and the screen closes. Tapping the type
 * sends a request to the host, and the chosen type comes back as a DeviceTypeEvent through
 * EventBus. The bus registration runs from init() to onDestroy().
 */
package com.dalnevik.dancy.ui.frament.device.add;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.databinding.FramentDeviceBasicInfoBinding;
import com.dalnevik.dancy.db.manager.DeviceManager;
import com.dalnevik.dancy.event.device.BluetoothRefreshEvent;
import com.dalnevik.dancy.event.device.DeviceTypeEvent;
import com.dalnevik.dancy.event.device.GroupRefreshEvent;
import com.dalnevik.dancy.request.device.AddDeviceInfoReq;
import com.dalnevik.dancy.ui.activity.bluetooth.BluetoothActivity;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填写设备基础信息
 */
public class DeviceBasicInfoFrament extends BaseRequestFrament implements View.OnClickListener {

    private FramentDeviceBasicInfoBinding infoBinding;
    private OnFragmentValueListener fragmentValueListener;
    private Device device;

    @Override
    public int getLayoutId() {
        return R.layout.frament_device_basic_info;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentValueListener or this cast throws.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy, so the type event can arrive while
        // another screen is picking it.
        EventBus.getDefault().register(this);
        infoBinding = (FramentDeviceBasicInfoBinding) binding;
        infoBinding.btnComplete.setOnClickListener(this);
        infoBinding.deviceType.setOnClickListener(this);
        // The argument must be present; the non-Bluetooth paths use device without a null check.
        device = (Device) getArguments().getSerializable("DEVICE");
        if (getContext() instanceof BluetoothActivity) {
            // Bluetooth devices skip type selection, so the type row is hidden.
            infoBinding.deviceType.setVisibility(View.GONE);
        } else if (device.getType() != null) {
            infoBinding.deviceType.setText(device.getType().getTypeName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_complete:
                String nickName = infoBinding.editName.getText().toString();
                if (TextUtils.isEmpty(nickName)) {
                    showLongToast(R.string.nickname_prompt);
                } else {
                    if (getContext() instanceof BluetoothActivity) {
                        BluetoothActivity activity = (BluetoothActivity) getContext();
                        activity.getDevice().setNickname(nickName);
                        // Stored in the local database only when a user id is positive.
                        if (getApp().getUid() > 0) {
                            DeviceManager.getInstance().insertOrReplace(activity.getDevice());
                        }
                        activity.setLogin(true);
                        fragmentValueListener.OnFragmentValue(3, null);
                        EventBus.getDefault().post(new BluetoothRefreshEvent());
                    } else {
                        // Outside Bluetooth a type is required before the request is sent.
                        if (device.getType() == null) {
                            showLongToast(R.string.device_type_hint);
                            return;
                        }
                        new AddDeviceInfoReq(this, this, this, device.getNid(), nickName, device.getType().getTypeCode());
                    }
                }
                break;
            case R.id.device_type:
                // Code 2 under BluetoothActivity, 6 otherwise, with the current type (possibly
                // null) passed along.
                fragmentValueListener.OnFragmentValue(getContext() instanceof BluetoothActivity ? 2 : 6, device.getType());
                break;
        }
    }

    @Override
    public void onParseSuccess(int what, Object result, boolean analysis, Object status) {
        super.onParseSuccess(what, result, analysis, status);
        // The result is read as a boolean; false leaves the screen unchanged with no message.
        boolean success = (boolean) result;
        if (success) {
            EventBus.getDefault().post(new GroupRefreshEvent());
            showLongToast(R.string.success);
            if (getContext() instanceof BluetoothActivity) {
                ((BluetoothActivity) getContext()).setLogin(true);
                fragmentValueListener.OnFragmentValue(3, null);
            } else {
                finishRight();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeviceTypeEvent(DeviceTypeEvent typeEvent) {
        device.setType(typeEvent.getTypeVo());
        infoBinding.deviceType.setText(device.getType().getTypeName());
    }

    @Override
    public void onDestroy() {
        // Unregistering before super keeps the bus from delivering to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
