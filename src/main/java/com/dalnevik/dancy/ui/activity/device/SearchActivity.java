/*
 * Searches devices by keyword and shows the results in a three-column grid with pull-to-refresh
 * and paging. The "GID" extra picks the request: 0 uses SearchReq and any other value uses
 * GroupSearchReq for that group. Only the matching field is created, and every later call branches
 * on gid the same way. Typing a non-empty keyword turns the refresh spinner on and gives the
 * keyword to the active request. onParseSuccess then replaces the list if the spinner is showing
 * and appends otherwise, so the spinner state is what tells a first page from a next page.
 */
package com.dalnevik.dancy.ui.activity.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.pull.inter.OnLoadMoreListener;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.group.GroupDeviceAdapter;
import com.dalnevik.dancy.databinding.ActivitySearchBinding;
import com.dalnevik.dancy.request.device.SearchReq;
import com.dalnevik.dancy.request.group.GroupSearchReq;
import com.dalnevik.dancy.ui.base.BaseRequetActivity;
import com.dalnevik.dancy.utils.ViewUtils;
import com.dalnevik.dancy.weight.decoration.DeviceGridDecoration;

import java.util.List;

/**
 * Description：搜索设备
 */

public class SearchActivity extends BaseRequetActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, TextWatcher {
    private GroupDeviceAdapter deviceAdapter;
    private ActivitySearchBinding searchBinding;
    private SearchReq searchReq;
    private GroupSearchReq groupSearchReq;
    /**
     * 0 means no group; it selects which of the two request fields exists.
     */
    private int gid = 0;

    public static void startSearchActivity(Context context, int gid) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("GID", gid);
        IntentUtils.getInstance().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        init();
    }

    private void init() {
        searchBinding.swipeRefresh.setOnRefreshListener(this);
        searchBinding.editSearch.addTextChangedListener(this);
        ViewUtils.setSwipeRefreshLayout(searchBinding.swipeRefresh);
        searchBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        searchBinding.recyclerView.addItemDecoration(new DeviceGridDecoration(this));
        deviceAdapter = new GroupDeviceAdapter();
        deviceAdapter.setOnLoadMoreListener(this);
        searchBinding.recyclerView.setAdapter(deviceAdapter);
        // A missing extra defaults to 0, which selects SearchReq.
        gid = getIntent().getIntExtra("GID", 0);
        if (gid == 0) {
            // Only one request field is non-null, so every use must check gid first, as the
            // methods below do.
            searchReq = new SearchReq(this, this);
        } else {
            groupSearchReq = new GroupSearchReq(this, this, gid);
        }
    }


    @Override
    public void onRefresh() {
        if (gid==0){
            searchReq.loadFirstPage();
        }else {
            groupSearchReq.loadFirstPage();
        }
    }

    @Override
    public void onLoadMore() {
        if (gid==0){
            searchReq.loadNextPage();
        }else {
            groupSearchReq.loadNextPage();
        }
    }

    @Override
    public void onParseSuccess(int flag, Object object, boolean isNext, Object o1) {
        super.onParseSuccess(flag, object, isNext, o1);
        // Raw cast; the response object is expected to be a List of items the adapter accepts.
        List list = (List) object;
        // A showing spinner marks a refresh or a new keyword, so results replace the list;
        // otherwise they are a next page and are appended.
        if (searchBinding.swipeRefresh.isRefreshing()) {
            deviceAdapter.setNewData(list);
        } else {
            deviceAdapter.addData(list);
        }
        searchBinding.swipeRefresh.setRefreshing(false);
        // Load-more stays on only while the response reports another page.
        deviceAdapter.setEnableLoadMore(isNext);
    }

    @Override
    public void onFailSession(String error, int code, int flag, Object object) {
        super.onFailSession(error, code, flag, object);
        searchBinding.swipeRefresh.setRefreshing(false);
        // After a failure, load-more stays off until a later response turns it back on.
        deviceAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field sends nothing, and the previous results stay on screen.
        if (TextUtils.isEmpty(s)) return;
        // The spinner is turned on before the keyword is set, so the next response replaces the
        // list instead of appending to it.
        searchBinding.swipeRefresh.setRefreshing(true);
        // No load call is made here; setKeyword is the only call that reaches the request.
        if (gid == 0) searchReq.setKeyword(s.toString());
        else   groupSearchReq.setKeyword(s.toString());
    }
}
