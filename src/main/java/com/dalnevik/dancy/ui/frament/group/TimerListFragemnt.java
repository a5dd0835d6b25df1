/*
 * Lists a group's timers and lets the user add, edit, delete and sync them. GroupTimerListReq
 * loads the list. Tapping a row or the add button gives the host activity a Bundle with GID, the
 * row POSITION (-1 for a new timer) and the current timer list. Deleting and one-click sync both
 * send the whole timer list through GroupTimerSetReq, and when it succeeds the list reloads. A
 * TimerRefreshEvent also reloads the list; EventBus registration starts in init and ends in
 * onDestroyView.
 */
package com.dalnevik.dancy.ui.frament.group;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.pull.adapter.base.BaseMoreAdapter;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.pull.inter.OnItemLongClickListener;
import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.device.TimerAdapter;
import com.dalnevik.dancy.databinding.FragmentTimerListBinding;
import com.dalnevik.dancy.event.device.TimerRefreshEvent;
import com.dalnevik.dancy.request.group.GroupTimerListReq;
import com.dalnevik.dancy.request.group.GroupTimerSetReq;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.utils.ViewUtils;
import com.dalnevik.dancy.weight.dialog.ErrorDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 计时器
 */

public class TimerListFragemnt extends BaseRequestFrament implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, OnItemClickListener, OnItemLongClickListener {
    private FragmentTimerListBinding listBinding;
    private TimerAdapter timerAdapter;
    private GroupTimerListReq groupTimerListReq;
    private int gid;//群组id
    private int position;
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
        //注册eventbus
        EventBus.getDefault().register(this);

        if (getArguments() != null){
            // gid stays 0 when no arguments are given.
            gid = getArguments().getInt("GID");
        }
        listBinding = (FragmentTimerListBinding) binding;
        listBinding.titleBar.setTitle(AppUtils.getString(getContext(),R.string.timer));
        // The title bar's extra text is the one-click sync action, handled as text_other in
        // onClick.
        listBinding.titleBar.setOtherText(getString(R.string.one_click_sync),this);
        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listBinding.addTimer.setOnClickListener(this);
        timerAdapter = new TimerAdapter();
        timerAdapter.setOnItemClickListener(this);
        timerAdapter.setOnItemLongClickListener(this);
        listBinding.recyclerView.setAdapter(timerAdapter);
        //设置下拉刷新
        listBinding.swipeRefresh.setOnRefreshListener(this);
        ViewUtils.setSwipeRefreshLayout(listBinding.swipeRefresh);
        //刷新数据
        listBinding.swipeRefresh.setRefreshing(true);
        groupTimerListReq = new GroupTimerListReq(this,this,gid);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_timer_list;
    }

    @Override
    public void onRefresh() {
        groupTimerListReq.loadFirstPage();
    }

    @Override
    public void onParseSuccess(int taskId, Object t, boolean hasNext, Object callBackData) {
        super.onParseSuccess(taskId, t, hasNext, callBackData);
        switch (taskId){
            //计时器列表
            case GroupTimerListReq.HASH_CODE:
                List list = (List) t;
                // Refreshing replaces the list; otherwise the page is appended.
                if (listBinding.swipeRefresh.isRefreshing()){
                    timerAdapter.setNewData(list);
                }else {
                    timerAdapter.addData(list);
                }
                listBinding.swipeRefresh.setRefreshing(false);
                // Load-more is always off, so the timers come as one page.
                timerAdapter.setEnableLoadMore(false);
                break;
            //计时器设置
            case GroupTimerSetReq.HASH_CODE:
                // After a set succeeds the spinner is raised before reloading, so the server's
                // list replaces the local one.
                listBinding.swipeRefresh.setRefreshing(true);
                groupTimerListReq.loadFirstPage();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_timer:
                // Cap check: with 3 rows the editor opens, and with 4 or more it shows the cap
                // toast.
                if (timerAdapter.getItemCount() > 3 ){
                    showShortTost(R.string.add_mode_cap_toast);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("GID",gid);
                // -1 tells the editor this is a new timer, not an edit of an existing row.
                bundle.putInt("POSITION",-1);
                // The adapter data is cast to Serializable; the list must be a serialisable type
                // at runtime, or this throws a ClassCastException.
                bundle.putSerializable("TIMERS", (Serializable) timerAdapter.getData());
                fragmentValueListener.OnFragmentValue(5,bundle);
                break;
            case R.id.text_other:
                // Sync sends the current list back unchanged.
                new GroupTimerSetReq(this,this,this,gid, timerAdapter.getData());
                break;
        }
    }

    @Override
    public void onItemClick(BaseMoreAdapter adapter, View v, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("GID",gid);
        // Passes the tapped row's index so the editor can change that entry inside TIMERS.
        bundle.putInt("POSITION",position);
        bundle.putSerializable("TIMERS", (Serializable) timerAdapter.getData());
        fragmentValueListener.OnFragmentValue(5,bundle);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onTimerRefreshEvent(TimerRefreshEvent event) {
        // Reloads with the spinner on, so the fresh list replaces the old one.
        listBinding.swipeRefresh.setRefreshing(true);
        groupTimerListReq.loadFirstPage();
    }

    @Override
    public void onDestroyView() {
        //解注册eventbus
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onItemLongClick(BaseMoreAdapter adapter, View v, int position) {
        this.position = position;
        // Deletion works on a copy: the row is removed from a new list and the rest is sent as the
        // full timer set, so the adapter keeps the row until the reload after GroupTimerSetReq
        // succeeds.
        ErrorDialog.showCancelDialog(getContext(), AppUtils.getString(getContext(),R.string.delete_timer_prompt), s -> {
            // Any answer other than the cancel text "取消" counts as confirmation.
            if (TextUtils.equals("取消",s)) return;
            List list = new ArrayList<>();
            list.addAll(adapter.getData());
            // position is an int, so this removes by index, not by value.
            list.remove(position);
            new GroupTimerSetReq(this,this,this,gid,list);
        });
        // Consumed, so lifting the finger does not also open the timer.
        return true;
    }
}
