/*
 * Lets the user pick one group that the devices in the "NIDS" string will be added to. Creation
 * only prepares the list and shows the refresh spinner. onRefresh fetches the groups through
 * GroupManageReq. Both requests report back through onParseSuccess, keyed by request id. Tapping
 * the title bar's confirm icon sends an AddDeviceReq with the selected group's gid. A "success"
 * reply posts refresh events and closes the screen.
 */
package com.dalnevik.dancy.ui.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.group.GroupSelectAdapter;
import com.dalnevik.dancy.bean.group.GroupDataVo;
import com.dalnevik.dancy.databinding.ActivityRecyclerTitleBinding;
import com.dalnevik.dancy.event.device.GroupRefreshEvent;
import com.dalnevik.dancy.event.group.GroupDeviceRefreshEvent;
import com.dalnevik.dancy.request.group.AddDeviceReq;
import com.dalnevik.dancy.request.group.GroupManageReq;
import com.dalnevik.dancy.ui.base.BaseRequetActivity;
import com.dalnevik.dancy.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class GroupSelectActivity extends BaseRequetActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private ActivityRecyclerTitleBinding titleBinding;
    private GroupSelectAdapter  selectAdapter;
    private String  nids;
    private GroupManageReq groupManageReq;

    public static void startGroupSelectActivity(Context context, String nids){
        Intent intent=new Intent(context,GroupSelectActivity.class);
        intent.putExtra("NIDS",nids);
        IntentUtils.getInstance().startActivityLeft(context,intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBinding= DataBindingUtil.setContentView(this,R.layout.activity_recycler_title);
        init();
    }

    private void init() {
        titleBinding.titleBar.setTitle(AppUtils.getString(this,R.string.mobile_device));
        // The activity is the click listener here, and onClick reacts only to a view whose id is
        // text_other.
        titleBinding.titleBar.setOther(R.drawable.ic_ok,this);
        titleBinding.swipeRefresh.setOnRefreshListener(this);
        titleBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        selectAdapter=new GroupSelectAdapter();
        titleBinding.recyclerView.setAdapter(selectAdapter);
        ViewUtils.setSwipeRefreshLayout(titleBinding.swipeRefresh);
        nids=getIntent().getStringExtra("NIDS");
        // The spinner stays on until the group list arrives in onParseSuccess.
        titleBinding.swipeRefresh.setRefreshing(true);
        // One request object is built here and reused by every pull-to-refresh.
        groupManageReq=new GroupManageReq(this,this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.text_other){
            // If no group has been chosen yet, the tap is ignored and no request is sent.
            if (selectAdapter.getSelect()==null){
                return;
            }
            // The request object is not kept; its reply is handled in onParseSuccess under
            // AddDeviceReq.HASH_CODE.
            new AddDeviceReq(this,this,this,selectAdapter.getSelect().getGid(),nids);
        }
    }

    @Override
    public void onRefresh() {
        groupManageReq.startRequest();
    }

    @Override
    public void onParseSuccess(int requestId, Object response, boolean isCache, Object clientData) {
        // Both requests report here, so the base handling runs first and then the request id picks
        // the branch.
        super.onParseSuccess(requestId, response, isCache, clientData);
        switch (requestId){
            // group list loaded
            case GroupManageReq.HASH_CODE:
               GroupDataVo groupDataVo= (GroupDataVo) response;
               // The whole adapter list is replaced, not appended to, and the spinner then stops.
               selectAdapter.setNewData(groupDataVo.getGroupDatas());
               titleBinding.swipeRefresh.setRefreshing(false);
                break;
            // devices added to group
            case AddDeviceReq.HASH_CODE:
                String s= (String) response;
                // Any reply other than exactly "success" keeps the screen open and posts no
                // events.
                if (TextUtils.equals(s,"success")){
                    // Both group screens are told to reload before this activity closes.
                    EventBus.getDefault().post(new GroupDeviceRefreshEvent());
                    EventBus.getDefault().post(new GroupRefreshEvent());
                    finishRight();
                }
                break;
        }
    }
}
