/*
 * Lets the user pick a target group and move the devices chosen earlier into it. The device ids
 * and the source group arrive as the "NIDS" and "GID" arguments. GroupManageReq fills a
 * single-choice list of groups, and the title bar's extra icon sends MoveDeviceReq. A successful
 * move posts refresh events and leaves both this screen and the back-stack entry below it.
 */
package com.dalnevik.dancy.ui.frament.group;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.utils.AppUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.group.GroupSelectAdapter;
import com.dalnevik.dancy.bean.group.GroupDataVo;
import com.dalnevik.dancy.databinding.ActivityRecyclerTitleBinding;
import com.dalnevik.dancy.event.device.GroupRefreshEvent;
import com.dalnevik.dancy.event.group.GroupDeviceRefreshEvent;
import com.dalnevik.dancy.request.group.GroupManageReq;
import com.dalnevik.dancy.request.group.MoveDeviceReq;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class GroupSelectFragment extends BaseRequestFrament implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private ActivityRecyclerTitleBinding titleBinding;
    private GroupManageReq groupManageReq;
    private GroupSelectAdapter selectAdapter;
    private String nids;
    private int gid;

    @Override
    public void init() {
        titleBinding = (ActivityRecyclerTitleBinding) binding;
        titleBinding.titleBar.setTitle(AppUtils.getString(getContext(), R.string.mobile_device));
        // The extra icon appears as text_other in onClick and confirms the move.
        titleBinding.titleBar.setOther(R.mipmap.ic_radio_select, this);
        titleBinding.swipeRefresh.setOnRefreshListener(this);
        titleBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        selectAdapter = new GroupSelectAdapter();
        titleBinding.recyclerView.setAdapter(selectAdapter);
        ViewUtils.setSwipeRefreshLayout(titleBinding.swipeRefresh);
        // Arguments are required here, with no null check; nids goes to MoveDeviceReq unchanged.
        nids = getArguments().getString("NIDS");
        gid = getArguments().getInt("GID");
        // The spinner is shown from the start; onParseSuccess or onFailSession turns it off.
        titleBinding.swipeRefresh.setRefreshing(true);
        groupManageReq = new GroupManageReq(this,this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_title;
    }


    @Override
    public void onRefresh() {
        groupManageReq.startRequest();
    }

    @Override
    public void onParseSuccess(int taskId, Object t, boolean hasNext, Object callBackData) {
        super.onParseSuccess(taskId, t, hasNext, callBackData);
        switch (taskId){
            //群组列表
            case GroupManageReq.HASH_CODE:
                GroupDataVo groupDataVo = (GroupDataVo) t;
                // The whole group list comes in one reply and replaces the adapter data; there is
                // no paging.
                selectAdapter.setNewData(groupDataVo.getGroupDatas());
                titleBinding.swipeRefresh.setRefreshing(false);
                break;
            //移动设备
            case MoveDeviceReq.HASH_CODE:
                boolean result = (boolean) t;
                if (result){
                    EventBus.getDefault().post(new GroupDeviceRefreshEvent());
                    EventBus.getDefault().post(new GroupRefreshEvent());
                    // Two pops close this screen and the back-stack entry below it.
                    popBackStack();
                    popBackStack();
                }
                break;
        }
    }

    @Override
    public void onFailSession(String field, int errorCode, int taskId, Object callBackData) {
        super.onFailSession(field, errorCode, taskId, callBackData);
        // Stops the spinner after any failed request, including a failed move.
        titleBinding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_other){
            // Nothing is sent until a group is selected.
            if (selectAdapter.getSelect() == null){return;}
            // Moves the nids devices from group gid to the selected group's gid.
            new MoveDeviceReq(this,this,this,gid,selectAdapter.getSelect().getGid(),nids);
        }
    }
}
