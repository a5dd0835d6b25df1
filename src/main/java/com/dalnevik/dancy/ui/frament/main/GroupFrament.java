/*
 * Runs the main tab with three collapsible sections: groups from the server, ungrouped devices
 * from the server, and Bluetooth devices held locally in DeviceManager. init wires the binding,
 * the three adapters and two reusable requests. onRefresh sends both requests, and onParseSuccess
 * handles each reply by its request's HASH_CODE; a group-list reply also reloads the Bluetooth
 * section. A successful add or delete of a group calls onRefresh again. The select-all checkbox
 * and deviceAdapter's selection stay in step through onCheckedChanged, onSelectAll and onOpenAll,
 * and the EventBus registration made in init is undone in onDestroyView.
 */
package com.dalnevik.dancy.ui.frament.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.utils.AppUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.group.GroupDeviceAdapter;
import com.dalnevik.dancy.adapter.group.MainGroupAdapter;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.bean.group.GroupDataVo;
import com.dalnevik.dancy.bean.group.GroupVo;
import com.dalnevik.dancy.databinding.FramentMainGroupBinding;
import com.dalnevik.dancy.db.manager.DeviceManager;
import com.dalnevik.dancy.event.device.BluetoothRefreshEvent;
import com.dalnevik.dancy.event.device.GroupRefreshEvent;
import com.dalnevik.dancy.interfaces.OnDeleteListener;
import com.dalnevik.dancy.interfaces.OnSelectAllListener;
import com.dalnevik.dancy.request.group.AddGroupReq;
import com.dalnevik.dancy.request.group.DeleteGroupReq;
import com.dalnevik.dancy.request.group.GroupManageReq;
import com.dalnevik.dancy.request.group.RemainingFragrancesReq;
import com.dalnevik.dancy.ui.activity.bluetooth.BluetoothActivity;
import com.dalnevik.dancy.ui.activity.device.AddDeviceActivity;
import com.dalnevik.dancy.ui.activity.device.ScanItActivity;
import com.dalnevik.dancy.ui.activity.device.SearchActivity;
import com.dalnevik.dancy.ui.activity.group.GroupSelectActivity;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.utils.ViewUtils;
import com.dalnevik.dancy.weight.decoration.DeviceGridDecoration;
import com.dalnevik.dancy.weight.dialog.EditDialog;
import com.dalnevik.dancy.weight.dialog.GroupMoreDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupFrament extends BaseRequestFrament implements View.OnClickListener,
        GroupMoreDialog.OnMoreListener, OnDeleteListener, CompoundButton.OnCheckedChangeListener, OnSelectAllListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Sum of getCount() over all groups in the latest group-list reply, for example 3 and 5 give
     * 8; it is rebuilt from zero on each reply.
     */
    int groupCount = 0;
    private String groupName;
    private GroupVo groupVo;
    /**
     * 分组菜单
     */
    private String[] groupMore;
    private MainGroupAdapter groupAdapter;
    /**
     * deviceAdapter lists ungrouped devices and holds the edit-mode selection (setSelect,
     * checkAll, getNids); bluetoothAdapter only shows what DeviceManager returns.
     */
    private GroupDeviceAdapter deviceAdapter, bluetoothAdapter;
    private FramentMainGroupBinding groupBinding;
    private RecyclerView groupedRecycler, ungroupedRecycler, bluetoothRecycler;

    private GroupManageReq groupManageReq;
    private RemainingFragrancesReq remainingFragrancesReq;

    /**
     * Filled by getLocationOnScreen; index 1 is the y that is passed to GroupMoreDialog.
     */
    private int[] location = new int[2];
    /**
     * Runs the delayed reload from onGroupRefreshEvent; onDestroyView clears its pending
     * callbacks.
     */
    private Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.frament_main_group;
    }

    @Override
    public void init() {
        // This registration is paired with the unregister in onDestroyView, so the two must stay
        // matched across view recreation.
        EventBus.getDefault().register(this);
        // binding is supplied by the base class from getLayoutId, so this cast only holds while
        // that layout is frament_main_group.
        groupBinding = (FramentMainGroupBinding) binding;
        groupBinding.setClick(this);
        groupBinding.swipeRefresh.setOnRefreshListener(this);
        groupBinding.checkAll.setOnCheckedChangeListener(this);

        groupedRecycler = groupBinding.groupedRecycler;
        ungroupedRecycler = groupBinding.ungroupedRecycler;
        bluetoothRecycler = groupBinding.bluetoothRecycler;
        // These three views are wired to onClick directly; the other clickable views reach onClick
        // through setClick.
        groupBinding.getRoot().findViewById(R.id.text_group_more).setOnClickListener(this);

        groupBinding.getRoot().findViewById(R.id.scan_it).setOnClickListener(this);
        groupBinding.getRoot().findViewById(R.id.search_view).setOnClickListener(this);

        groupBinding.checkAll.setOnCheckedChangeListener(this);
        ViewUtils.setSwipeRefreshLayout(groupBinding.swipeRefresh);
        groupedRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        groupedRecycler.setAdapter(groupAdapter = new MainGroupAdapter(this));

        ungroupedRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ungroupedRecycler.addItemDecoration(new DeviceGridDecoration(getContext()));
        ((SimpleItemAnimator) ungroupedRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations were turned off above, so rebinding an item (such as a selection
        // toggle) redraws it in place without a cross-fade.
        ungroupedRecycler.setAdapter(deviceAdapter = new GroupDeviceAdapter(this));

        //设备
        bluetoothRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        bluetoothRecycler.addItemDecoration(new DeviceGridDecoration(getContext()));
        ((SimpleItemAnimator) bluetoothRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        bluetoothRecycler.setAdapter(bluetoothAdapter = new GroupDeviceAdapter(this));

        // The replies to these requests arrive in onParseSuccess or onFailSession and are told
        // apart by each request class's HASH_CODE.
        groupManageReq = new GroupManageReq(this, this);
        remainingFragrancesReq = new RemainingFragrancesReq(null, this, this);
        // onMore matches menu entries by position: index 0 creates a group, 1 adds a device and 2
        // opens the Bluetooth screen, so this array's order must follow that.
        groupMore = AppUtils.getArray(getContext(), R.array.group_more);
    }

    @Override
    public void onRefresh() {
        // The two requests run independently, and either reply stops the spinner, so it may stop
        // before the other list has arrived.
        groupManageReq.startRequest();
        remainingFragrancesReq.loadFirstPage();
    }

    /**
     * 刷新蓝牙设备列表
     */
    private void setBluetooth() {
        // Read from the local DeviceManager rather than the network, so this count and list only
        // reflect locally stored devices.
        List<Device> devices = DeviceManager.getInstance().getAllDevice();
        groupBinding.bluetoothCount.setText(String.valueOf(devices.size()));
        bluetoothAdapter.setNewData(devices);
    }

    @Override
    public void onParseSuccess(int flag, Object object, boolean hasNext, Object callBackData) {
        super.onParseSuccess(flag, object, hasNext, callBackData);
        switch (flag) {
            case GroupManageReq.HASH_CODE://分组列表
                GroupDataVo groupDataVo = (GroupDataVo) object;
                // Reset before summing; without it each refresh would add onto the previous total.
                groupCount = 0;
                for (GroupVo vo : groupDataVo.getGroupDatas()) {
                    groupCount = groupCount + vo.getCount();
                }
                groupBinding.groupCount.setText(String.valueOf(groupCount));
                // The ungrouped count comes from the server's remaining number, not from the size
                // of deviceAdapter's list.
                groupBinding.ungroupedCount.setText(String.valueOf(groupDataVo.getNumOfRemaining()));
                groupAdapter.setNewData(groupDataVo.getGroupDatas());

                groupBinding.swipeRefresh.setRefreshing(false);
                // The Bluetooth section is reloaded on each group-list reply as well as on
                // BluetoothRefreshEvent.
                setBluetooth();
                break;
            case RemainingFragrancesReq.HASH_CODE://未分组设备
                List<Device> devices = (List<Device>) object;
                deviceAdapter.setNewData(devices);
                groupBinding.swipeRefresh.setRefreshing(false);
                // An empty reply collapses the section and shows the closed arrow; a non-empty
                // reply leaves the section's open or closed state as it was.
                if (deviceAdapter.getData().size() <= 0) {
                    groupBinding.ungroupedCount.setCompoundDrawables(null, null, AppUtils.getDrawable(R.drawable.arrow_right_cccccc), null);
                    ungroupedRecycler.setVisibility(View.GONE);
                }
                break;
            case DeleteGroupReq.HASH_CODE:
                boolean success = (boolean) object;
                // Only a true reply reloads both lists.
                if (success) onRefresh();
                break;
            case AddGroupReq.HASH_CODE:
                Integer output = (Integer) object;
                // Only a positive output reloads both lists; zero or less leaves them as they are.
                if (output > 0) onRefresh();
                break;
        }
    }

    @Override
    public void onFailSession(String errorString, int errorCode, int flag, Object callBackData) {
        super.onFailSession(errorString, errorCode, flag, callBackData);
        // Runs for a failure of any flag, so a failed add or delete also stops a spinner that may
        // have been started by a swipe.
        groupBinding.swipeRefresh.setRefreshing(false);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Each section header collapses the other two sections and toggles its own. The arrow is
        // picked from the visibility before the toggle: a GONE list gets the down arrow and
        // becomes VISIBLE.
        switch (view.getId()) {
            case R.id.group_view://分组列表
                groupBinding.ungroupedCount.setCompoundDrawables(null, null, AppUtils.getDrawable(R.drawable.arrow_right_cccccc), null);
                ungroupedRecycler.setVisibility(View.GONE);
                groupBinding.bluetoothCount.setCompoundDrawables(null, null, AppUtils.getDrawable(R.drawable.arrow_right_cccccc), null);
                bluetoothRecycler.setVisibility(View.GONE);
                groupBinding.groupCount.setCompoundDrawables(null, null, AppUtils.getDrawable(groupedRecycler.getVisibility() == View.GONE ?
                        R.drawable.arrow_bottom_cccccc : R.drawable.arrow_right_cccccc), null);
                groupedRecycler.setVisibility(groupedRecycler.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                cancelEdit();
                break;
            case R.id.bluetooth_view:
                groupBinding.groupCount.setCompoundDrawables(null, null, AppUtils.getDrawable(R.drawable.arrow_right_cccccc), null);
                groupedRecycler.setVisibility(View.GONE);
                groupBinding.ungroupedCount.setCompoundDrawables(null, null, AppUtils.getDrawable(R.drawable.arrow_right_cccccc), null);
                ungroupedRecycler.setVisibility(View.GONE);
                groupBinding.bluetoothCount.setCompoundDrawables(null, null, AppUtils.getDrawable(bluetoothRecycler.getVisibility() == View.GONE ?
                        R.drawable.arrow_bottom_cccccc : R.drawable.arrow_right_cccccc), null);
                bluetoothRecycler.setVisibility(bluetoothRecycler.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                cancelEdit();
                break;
            case R.id.ungrouped_view://未分组
                groupBinding.groupCount.setCompoundDrawables(null, null, AppUtils.getDrawable(R.drawable.arrow_right_cccccc), null);
                groupedRecycler.setVisibility(View.GONE);
                groupBinding.bluetoothCount.setCompoundDrawables(null, null, AppUtils.getDrawable(R.drawable.arrow_right_cccccc), null);
                bluetoothRecycler.setVisibility(View.GONE);
                groupBinding.ungroupedCount.setCompoundDrawables(null, null, AppUtils.getDrawable(ungroupedRecycler.getVisibility() == View.GONE ?
                        R.drawable.arrow_bottom_cccccc : R.drawable.arrow_right_cccccc), null);
                ungroupedRecycler.setVisibility(ungroupedRecycler.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                // Edit mode belongs to the ungrouped list, so here it ends only when that list
                // closes; the other two headers always end it.
                if (ungroupedRecycler.getVisibility() == View.GONE) cancelEdit();
                break;
            case R.id.cancel_editing://取消编辑
                cancelEdit();
                break;
            case R.id.move_to://移组
                // An empty id string means no device is selected, so nothing opens.
                if (!TextUtils.isEmpty(deviceAdapter.getNids()))
                    GroupSelectActivity.startGroupSelectActivity(getContext(), deviceAdapter.getNids());
                break;
            case R.id.scan_it:
                intentActivity(ScanItActivity.class);
                break;
            case R.id.search_view:
                intentActivity(SearchActivity.class);
                break;
            case R.id.text_group_more:
                // Stores the button's on-screen position so that its y can be passed to the
                // dialog.
                view.getLocationOnScreen(location);
                new GroupMoreDialog(getContext(), GroupMoreDialog.More.HOME, location[1], this).show();
                break;
        }
    }

    /**
     * Only acts while the select bar is shown: it hides the bar and turns off selection mode in
     * deviceAdapter.
     */
    private void cancelEdit() {
        if (groupBinding.selectAllView.getVisibility() == View.VISIBLE) {
            groupBinding.selectAllView.setVisibility(View.GONE);
            deviceAdapter.setSelect(false);
        }
    }

    @Override
    public void onMore(String content) {
        // Menu text is compared with groupMore by index, so the entries must be in the order set
        // in init.
        if (TextUtils.equals(content, groupMore[0])) {//新建分组
            new EditDialog(getContext(), EditDialog.Enter.GROUP_CREATE, "", groupName -> {
                this.groupName = groupName;
                // The reply is handled in the AddGroupReq case of onParseSuccess, which refreshes
                // only when the output is positive.
                new AddGroupReq(this, this, this, groupName);
            }).show();
        } else if (TextUtils.equals(content, groupMore[1])) {//添加新设备
            intentActivity(AddDeviceActivity.class);
        } else if (TextUtils.equals(content, groupMore[2])) {//已连接蓝牙设备
            intentActivity(BluetoothActivity.class);
        }
    }

    @Override
    public void onDelete(Object obj) {
        // The reply is handled in the DeleteGroupReq case, which reloads both lists on success.
        groupVo = (GroupVo) obj;
        new DeleteGroupReq(this, this, this, groupVo.getGid());
    }

    /**
     * 分组刷新
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGroupRefreshEvent(GroupRefreshEvent event) {
        // If the box was checked, unchecking it goes through onCheckedChanged and clears every
        // selection in deviceAdapter before the reload.
        groupBinding.checkAll.setChecked(false);
        // Both lists reload 500 ms later; here the ungrouped list uses startRequest, while
        // onRefresh uses loadFirstPage.
        mHandler.postDelayed(() -> {
            groupManageReq.startRequest();
            remainingFragrancesReq.startRequest();
        }, 500);
    }

    /**
     * 蓝牙设备刷新
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBluetoothRefreshEvent(BluetoothRefreshEvent event) {
        // POSTING runs this on the poster's thread, and it updates views, so the event has to be
        // posted from the main thread.
        setBluetooth();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isAll) {
        // Only reached by user taps while the listener is attached; it selects or clears every
        // ungrouped device.
        deviceAdapter.checkAll(isAll);
    }

    @Override
    public void onSelectAll(boolean selectAll) {
        // Mirrors the adapter's all-selected state without calling onCheckedChanged, so clearing
        // the box after one device is deselected keeps the other selections.
        groupBinding.checkAll.setOnCheckedChangeListener(null);
        groupBinding.checkAll.setChecked(selectAll);
        groupBinding.checkAll.setOnCheckedChangeListener(this);
    }

    @Override
    public void onOpenAll() {
        // Shows the select bar when the adapter enters edit mode. If the box was checked, this
        // setChecked goes through the listener and also clears the adapter's selection.
        groupBinding.selectAllView.setVisibility(View.VISIBLE);
        groupBinding.checkAll.setChecked(false);
    }


    @Override
    public void onDestroyView() {
        // Unregister and drop the pending delayed reload before the view goes, so no event or
        // callback touches the destroyed binding.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

}
