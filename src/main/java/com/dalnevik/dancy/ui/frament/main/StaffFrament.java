/*
 * Shows the staff list with swipe-to-refresh, paging and deletion. The spinner state decides how a
 * list reply is used: while it is spinning the reply replaces the list, otherwise the reply is
 * appended. Load-more stays enabled while the server's total is larger than the number loaded, and
 * any failure turns it off. A delete reply is wrapped so that it removes the member its own
 * request named.
 */
package com.dalnevik.dancy.ui.frament.main;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.network.observer.OnParseObserver;
import com.vallato.frame.pull.inter.OnLoadMoreListener;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.staff.StaffAdapter;
import com.dalnevik.dancy.bean.BaseListVo;
import com.dalnevik.dancy.bean.account.StaffVo;
import com.dalnevik.dancy.databinding.FramentMainStaffBinding;
import com.dalnevik.dancy.interfaces.OnDeleteListener;
import com.dalnevik.dancy.request.staff.DeleteStaffReq;
import com.dalnevik.dancy.request.staff.StaffGetReq;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.utils.ViewUtils;

public class StaffFrament extends BaseRequestFrament implements OnDeleteListener,
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Set right before each delete reply is handled, so the DeleteStaffReq case knows which member
     * to remove.
     */
    private StaffVo staffVo;
    private StaffAdapter staffAdapter;
    private FramentMainStaffBinding staffBinding;

    private StaffGetReq staffGetReq;

    @Override
    public int getLayoutId() {
        return R.layout.frament_main_staff;
    }

    @Override
    public void init() {
        staffBinding = (FramentMainStaffBinding) binding;
        staffBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ViewUtils.setSwipeRefreshLayout(staffBinding.swipeRefresh);
        staffBinding.swipeRefresh.setOnRefreshListener(this);

        staffAdapter = new StaffAdapter(this);
        staffAdapter.setOnLoadMoreListener(this);
        staffBinding.recyclerView.setAdapter(staffAdapter);

        // Start spinning before the first reply, so that reply replaces the list instead of being
        // appended.
        staffBinding.swipeRefresh.setRefreshing(true);
        staffGetReq = new StaffGetReq(this, this);
    }

    @Override
    public void onDelete(Object obj) {
        StaffVo deleted = (StaffVo) obj;
        // Each reply is matched to the member its request deleted.
        new DeleteStaffReq(this, (OnParseObserver<Object>) (flag, object, hasNext, callBackData) -> {
            staffVo = deleted;
            onParseSuccess(flag, object, hasNext, callBackData);
        }, this, deleted.getUid());
    }

    @Override
    public void onParseSuccess(int flag, Object object, boolean hasNext, Object callBackData) {
        super.onParseSuccess(flag, object, hasNext, callBackData);
        switch (flag) {
            case StaffGetReq.HASH_CODE://员工列表
                BaseListVo baseListVo = (BaseListVo) object;
                // A swipe refresh keeps the spinner on, so its reply replaces the list; a
                // load-more reply arrives with the spinner off and is appended.
                if (staffBinding.swipeRefresh.isRefreshing()) {
                    staffAdapter.setNewData(baseListVo.getData());
                } else {
                    staffAdapter.addData(baseListVo.getData());
                }
                staffBinding.swipeRefresh.setRefreshing(false);
                // For example, with a total of 25 and 20 loaded, load-more stays on; once all 25
                // are loaded, it turns off.
                staffAdapter.setEnableLoadMore(baseListVo.getCount() > staffAdapter.getData().size());
                break;
            case DeleteStaffReq.HASH_CODE://删除员工
                boolean success = (boolean) object;
                if (success) {
                    // Removes the staff member this reply's request deleted.
                    staffAdapter.remove(staffVo);
                }
                break;
        }
    }

    @Override
    public void onFailSession(String errorString, int errorCode, int flag, Object callBackData) {
        super.onFailSession(errorString, errorCode, flag, callBackData);
        staffBinding.swipeRefresh.setRefreshing(false);
        // A failure of any flag, a delete included, stops paging until a refresh succeeds.
        staffAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onRefresh() {
        // Reloads from the first page; the spinner that the swipe turned on makes the reply
        // replace the list.
        staffGetReq.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one loaded; its reply is appended because the spinner
        // is off.
        staffGetReq.loadNextPage();
    }
}
