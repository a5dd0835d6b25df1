/*
 * Lists devices with checkboxes so the user can pick several and then add, remove or forward them,
 * in a mode set by the "TYPE" argument. init reads TYPE and GID, sets the title, button text and
 * list request for that mode, and hands the request to GroupManageDeviceAdapter with the swipe and
 * list views. The confirm button takes the chosen ids from the adapter. Modes 0 and 1 send add or
 * remove requests and handle the reply in onParseSuccess. Modes 2 to 4 pass the ids to the host
 * activity through OnFragmentValueListener.
 */
package com.dalnevik.dancy.ui.frament.group;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.group.GroupManageDeviceAdapter;
import com.dalnevik.dancy.databinding.FragmentGroupManageDeviceBinding;
import com.dalnevik.dancy.event.device.GroupRefreshEvent;
import com.dalnevik.dancy.event.group.GroupDeviceRefreshEvent;
import com.dalnevik.dancy.request.base.BeanListRequest;
import com.dalnevik.dancy.request.group.AddDeviceReq;
import com.dalnevik.dancy.request.group.GroupFragrancesReq;
import com.dalnevik.dancy.request.group.RemainingFragrancesReq;
import com.dalnevik.dancy.request.group.RemoveDeviceReq;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备添加、移除fragment
 * 0.添加
 * 1.移除
 * 2.音量授权
 * 3.设备转移
 * 4.移动设备
 */

public class GroupManageDeviceFragment extends BaseRequestFrament implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Mode as listed in the class comment: 0 add, 1 remove, 2 volume authorisation, 3 transfer, 4
     * move; it stays 0 when no arguments are given.
     */
    private int type = 0;
    private FragmentGroupManageDeviceBinding deviceBinding;
    private GroupManageDeviceAdapter groupManageDeviceAdapter;
    private BeanListRequest beanListRequest;
    private int gid;
    private OnFragmentValueListener fragmentValueListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentValueListener, or this cast throws a
        // ClassCastException.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        deviceBinding = (FragmentGroupManageDeviceBinding) binding;
        deviceBinding.checkAll.setOnCheckedChangeListener(this);
        deviceBinding.setClick(this);

        deviceBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Without arguments the screen runs as mode 0 with gid 0.
        if (getArguments() != null) {
            type = getArguments().getInt("TYPE", 0);
            gid = getArguments().getInt("GID");
        }
        // Mode 0 uses RemainingFragrancesReq, which takes no gid, and keeps the layout's own title
        // and button text; modes 1 to 4 load the devices of group gid.
        if (type == 0) {
            beanListRequest = new RemainingFragrancesReq();
        } else if (type == 1) {
            deviceBinding.titleBar.setTitle(AppUtils.getString(getContext(), R.string.remove_device));
            deviceBinding.confirmAdd.setText(AppUtils.getString(getContext(), R.string.confirm_remove));
            beanListRequest = new GroupFragrancesReq(gid);
        } else if (type == 2) {
            deviceBinding.titleBar.setTitle(AppUtils.getString(getContext(), R.string.volume_authorize));
            deviceBinding.confirmAdd.setText(AppUtils.getString(getContext(), R.string.next));
            beanListRequest = new GroupFragrancesReq(gid);
        } else if (type == 3) {
            deviceBinding.titleBar.setTitle(AppUtils.getString(getContext(), R.string.batch_transfer));
            deviceBinding.confirmAdd.setText(AppUtils.getString(getContext(), R.string.next));
            beanListRequest = new GroupFragrancesReq(gid);
        } else if (type == 4) {
            deviceBinding.titleBar.setTitle(AppUtils.getString(getContext(), R.string.mobile_device));
            deviceBinding.confirmAdd.setText(AppUtils.getString(getContext(), R.string.next));
            beanListRequest = new GroupFragrancesReq(gid);
        }
        // The adapter gets the request and both views, so it does the loading and refreshing; a
        // TYPE above 4 reaches here with a null request.
        groupManageDeviceAdapter = new GroupManageDeviceAdapter(deviceBinding.swipeRefresh, deviceBinding.recyclerView, beanListRequest);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_group_manage_device;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggling the check-all box selects or clears every row through the adapter.
        groupManageDeviceAdapter.selectAll(isChecked);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_add) {
            // getNids returns the selection as one string; when it is empty, no request or
            // navigation happens.
            if (TextUtils.isEmpty(groupManageDeviceAdapter.getNids())) {
                showLongToast(R.string.select_device_prompt);
                return;
            }
            // Example: in mode 3 the chosen ids go out as OnFragmentValue(2, nids), and the host
            // decides the next screen.
            if (type == 0) {
                //添加设备
                new AddDeviceReq(this, this, this, gid, groupManageDeviceAdapter.getNids());
            } else if (type == 1) {
                //移除设备
                new RemoveDeviceReq(this, this, this, gid, groupManageDeviceAdapter.getNids());
            } else if (type == 2) {
                //跳转音量授权
                fragmentValueListener.OnFragmentValue(1, groupManageDeviceAdapter.getNids());
            } else if (type == 3) {
                //跳转群组设备转移
                fragmentValueListener.OnFragmentValue(2, groupManageDeviceAdapter.getNids());
            }else if (type == 4) {
                //跳转移动设备信息
                fragmentValueListener.OnFragmentValue(6, groupManageDeviceAdapter.getNids());
            }
        }
    }

    @Override
    public void onParseSuccess(int taskId, Object t, boolean hasNext, Object callBackData) {
        super.onParseSuccess(taskId, t, hasNext, callBackData);
        switch (taskId) {
            case RemoveDeviceReq.HASH_CODE:
                // Remove replies with a boolean and add (below) with a status string; both
                // branches act only on success.
                boolean result = (boolean) t;
                if (result) {
                    showLongToast(R.string.success);
                    // Both events let the group's device grid and the group lists reload before
                    // this screen pops.
                    EventBus.getDefault().post(new GroupDeviceRefreshEvent());
                    EventBus.getDefault().post(new GroupRefreshEvent());
                    popBackStack();
                }
                break;
            case AddDeviceReq.HASH_CODE:
                String status = (String) t;
                // Only the exact text "success" counts; any other status leaves the screen open
                // with no toast.
                if (TextUtils.equals(status, "success")) {
                    showLongToast(R.string.success);
                    EventBus.getDefault().post(new GroupDeviceRefreshEvent());
                    EventBus.getDefault().post(new GroupRefreshEvent());
                    popBackStack();
                }
                break;
        }
    }
}
