/*
 * Shows the devices of one group in a three-column grid with pull-to-refresh and paged loading,
 * and runs group actions from the same screen. The group comes from the host activity's intent,
 * and GroupFragrancesReq fetches its devices. Every request reply comes back through
 * onParseSuccess, where the task id picks the branch. The swipe spinner also tells the page mode:
 * while it spins, a device page replaces the list, otherwise the page is appended. Settings-menu
 * picks go to the host activity through OnFragmentValueListener or become rename, oil-name and
 * delete requests, and the EventBus registration in init is undone in onDestroyView.
 */
package com.dalnevik.dancy.ui.frament.group;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.pull.inter.OnLoadMoreListener;
import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.group.GroupDeviceAdapter;
import com.dalnevik.dancy.bean.group.GroupVo;
import com.dalnevik.dancy.databinding.FramentGroupDeviceBinding;
import com.dalnevik.dancy.event.device.GroupRefreshEvent;
import com.dalnevik.dancy.event.group.GroupDeviceRefreshEvent;
import com.dalnevik.dancy.request.group.DeleteGroupReq;
import com.dalnevik.dancy.request.group.GroupControlReq;
import com.dalnevik.dancy.request.group.GroupFragrancesReq;
import com.dalnevik.dancy.request.group.NameSetReq;
import com.dalnevik.dancy.request.group.UpdateOilNameReq;
import com.dalnevik.dancy.ui.activity.device.SearchActivity;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.utils.ViewUtils;
import com.dalnevik.dancy.weight.decoration.DeviceGridDecoration;
import com.dalnevik.dancy.weight.dialog.EditDialog;
import com.dalnevik.dancy.weight.dialog.ErrorDialog;
import com.dalnevik.dancy.weight.dialog.GroupMoreDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupDeviceFragment extends BaseRequestFrament implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener, View.OnClickListener, GroupMoreDialog.OnMoreListener {
    private FramentGroupDeviceBinding groupBinding;
    private GroupDeviceAdapter deviceAdapter;
    private GroupVo groupVo;
    /**
     * Reused buffer that getLocationOnScreen fills with the x and y of the "more" button; only the
     * y value is passed on to the dialog.
     */
    private int[] location = new int[2];
    private GroupFragrancesReq groupFragrancesReq;
    private OnFragmentValueListener fragmentValueListener;
    /**
     * Holds the name typed in the rename dialog until NameSetReq answers, because that reply
     * carries only a success flag.
     */
    private String name;
    /**
     * Same role as name, for the scent (oil) name sent by UpdateOilNameReq.
     */
    private String oilName;
    /**
     * Menu titles from R.array.group_settings; onMore matches the picked title against these by
     * text, so the array order decides which action runs.
     */
    private String[] groupSettings;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentValueListener; any other host fails here with
        // a ClassCastException.
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        //注册eventbus
        EventBus.getDefault().register(this);
        // binding is the inflated layout from getLayoutId, so this cast must match that layout.
        groupBinding = (FramentGroupDeviceBinding) binding;
        groupBinding.titleBar.setBack();
        groupBinding.setClick(this);
        groupBinding.getRoot().findViewById(R.id.text_group_more).setOnClickListener(this);
        groupBinding.getRoot().findViewById(R.id.search_view).setOnClickListener(this);
        View scanView = groupBinding.getRoot().findViewById(R.id.scan_it);
        scanView.setVisibility(View.GONE);
        //组信息
        groupVo = (GroupVo) getActivity().getIntent().getSerializableExtra("GROUP");
        //下拉刷新控件
        groupBinding.swipeRefresh.setOnRefreshListener(this);
        ViewUtils.setSwipeRefreshLayout(groupBinding.swipeRefresh);
        //recyclerview
        groupBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        groupBinding.recyclerView.addItemDecoration(new DeviceGridDecoration(getContext()));
        //adapter
        deviceAdapter = new GroupDeviceAdapter();
        // The adapter calls onLoadMore through this listener when the user scrolls to the end and
        // load-more is enabled.
        deviceAdapter.setOnLoadMoreListener(this);
        groupBinding.recyclerView.setAdapter(deviceAdapter);
        //listrequest
        groupFragrancesReq = new GroupFragrancesReq(this, this, groupVo.getGid());
        groupBinding.titleBar.setTitle(groupVo.getName());
        groupSettings = AppUtils.getArray(getContext(),R.array.group_settings);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_group_more:
                // Fills location with the button's screen position so the dialog opens at its
                // height (location[1]).
                v.getLocationOnScreen(location);
                new GroupMoreDialog(getContext(), GroupMoreDialog.More.GROUP, location[1], this).show();
                break;
            case R.id.one_click_boot:
                // In this case the comparison is true, so the request switches the whole group on.
                new GroupControlReq(this, this, this, v.getId() == R.id.one_click_boot, groupVo.getGid());
                break;
            case R.id.one_click_shut:
                // Here v.getId() is one_click_shut, so the comparison gives false and the same
                // request switches the group off.
                new GroupControlReq(this, this, this, v.getId() == R.id.one_click_boot, groupVo.getGid());
                break;
            case R.id.search_view:
                SearchActivity.startSearchActivity(getContext(),groupVo.getGid());
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The swipe gesture already shows the spinner, so the reply lands in the replace branch of
        // onParseSuccess.
        groupFragrancesReq.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        // The spinner is off during load-more, so this page is appended to the list.
        groupFragrancesReq.loadNextPage();
    }


    @Override
    public void onParseSuccess(int taskId, Object t, boolean hasNext, Object callBackData) {
        super.onParseSuccess(taskId, t, hasNext, callBackData);
        switch (taskId) {
            //设备列表
            case GroupFragrancesReq.HASH_CODE:
                List list = (List) t;
                // The spinner state separates a first page from a next page; any code that calls
                // loadFirstPage must set refreshing to true first, or the first page would be
                // appended to the old list.
                if (groupBinding.swipeRefresh.isRefreshing()) {
                    deviceAdapter.setNewData(list);
                } else {
                    deviceAdapter.addData(list);
                }
                groupBinding.swipeRefresh.setRefreshing(false);
                // hasNext from the reply turns paging on or off, so load-more stops after the last
                // page.
                deviceAdapter.setEnableLoadMore(hasNext);
                break;
            //删除群组
            case DeleteGroupReq.HASH_CODE:
                // Lets group lists elsewhere reload before this screen closes.
                EventBus.getDefault().post(new GroupRefreshEvent());
                finishRight();
                break;
            //修改群组名称
            case NameSetReq.HASH_CODE:
                // The reply is only a success flag; the name typed earlier is applied and the
                // title updated only when it is true.
                boolean isRename = (boolean) t;
                if (isRename) {
                    groupVo.setName(name);
                    groupBinding.titleBar.setTitle(groupVo.getName());
                }
                break;
            //修改香味名称
            case UpdateOilNameReq.HASH_CODE:
                boolean isSucc = (boolean) t;
                if (isSucc) {
                    groupVo.setOilName(oilName);
                }
                break;
            //一键开关机
            case GroupControlReq.HASH_CODE:
                // Sets the spinner first so the reloaded first page replaces the list and shows
                // the new power states.
                groupBinding.swipeRefresh.setRefreshing(true);
                groupFragrancesReq.loadFirstPage();
                showShortTost(R.string.success);
                break;
        }
    }

    @Override
    public void onFailSession(String field, int errorCode, int taskId, Object callBackData) {
        super.onFailSession(field, errorCode, taskId, callBackData);
        // Runs for every failed task, not just the list; it stops the spinner and turns off
        // load-more so the adapter stops asking for further pages.
        groupBinding.swipeRefresh.setRefreshing(false);
        deviceAdapter.setEnableLoadMore(false);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGroupDeviceRefreshEvent(GroupDeviceRefreshEvent event) {
        // The spinner is set before loading so the fresh first page replaces the list instead of
        // being appended.
        groupBinding.swipeRefresh.setRefreshing(true);
        groupFragrancesReq.loadFirstPage();
    }

    @Override
    public void onDestroyView() {
        //解注册eventbus
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onMore(String title) {
        // Maps the picked title to an action by its index in groupSettings: e.g. a title equal to
        // groupSettings[3] sends OnFragmentValue(0, 2) to the host, index 6 sends (4, null), and
        // indexes 2, 7 and 8 open the rename, oil-name and delete dialogs here.
        if (TextUtils.equals(title, groupSettings[0])){
            fragmentValueListener.OnFragmentValue(0,0);
        }else if (TextUtils.equals(title, groupSettings[1])){
            fragmentValueListener.OnFragmentValue(0,1);
        }else if (TextUtils.equals(title, groupSettings[2])){
            new EditDialog(getContext(), EditDialog.Enter.GROUP_NAME, groupVo.getName(), name -> {
                // Stored before the request so the NameSetReq branch of onParseSuccess can apply
                // it on success.
                this.name = name;
                new NameSetReq(this, this, this, groupVo.getGid(), name);
            }).show();
        }else if (TextUtils.equals(title, groupSettings[3])){
            fragmentValueListener.OnFragmentValue(0,2);
        }else if (TextUtils.equals(title, groupSettings[4])){
            fragmentValueListener.OnFragmentValue(0,3);
        }else if (TextUtils.equals(title, groupSettings[5])){
            fragmentValueListener.OnFragmentValue(0,4);
        }else if (TextUtils.equals(title, groupSettings[6])){
            //跳转移动设备信息
            fragmentValueListener.OnFragmentValue(4,null);
        }else if (TextUtils.equals(title, groupSettings[7])){
            //修改设备香味名称
            new EditDialog(getContext(), EditDialog.Enter.DEVICE_OILNAME, groupVo.getOilName(),
                    oilName -> {
                        this.oilName = oilName;
                        new UpdateOilNameReq(this, this, this, groupVo.getGid(), oilName);
                    }).show();
        }else if (TextUtils.equals(title, groupSettings[8])){
            // Asks for confirmation with the delete prompt; the callback sends DeleteGroupReq only
            // when the returned button text is "确定", so any other answer does nothing.
            ErrorDialog.showDialog(getContext(), "", AppUtils.getString(getContext(),R.string.delete_group_prompt),
                    "", AppUtils.getString(getContext(), R.string.cancel), s -> {
                        if (TextUtils.equals(s,"确定")){
                            new DeleteGroupReq(this, this, this, groupVo.getGid());
                        }
                    });
        }
    }

    @Override
    public int getLayoutId() {
        // Layout whose binding init casts to FramentGroupDeviceBinding.
        return R.layout.frament_group_device;
    }

}
