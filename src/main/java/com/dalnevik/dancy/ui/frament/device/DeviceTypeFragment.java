/*
 * Lets the user pick a device type from a paged two-column list, with the current type preselected
 * when a "TYPE" argument is given. The confirm button behaves in one of two ways. Inside
 * AddDeviceActivity it posts a DeviceTypeEvent with the selection and closes right away. Elsewhere
 * it sends ModifyTypeReq for the device id and posts the event, shows a toast and closes only
 * after the request succeeds. The swipe-refresh state decides whether a returned page replaces or
 * extends the list.
 */
package com.dalnevik.dancy.ui.frament.device;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.pull.inter.OnLoadMoreListener;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.device.DeviceTypeAdapter;
import com.dalnevik.dancy.bean.device.TypeVo;
import com.dalnevik.dancy.databinding.ActivityRecyclerTitleBinding;
import com.dalnevik.dancy.event.device.DeviceTypeEvent;
import com.dalnevik.dancy.request.device.ModifyTypeReq;
import com.dalnevik.dancy.request.device.TypeListReq;
import com.dalnevik.dancy.ui.activity.device.AddDeviceActivity;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.utils.ViewUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备型号
 */
public class DeviceTypeFragment extends BaseRequestFrament implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    private ActivityRecyclerTitleBinding mBinding;
    private DeviceTypeAdapter deviceTypeAdapter;

    private TypeListReq typeListReq;

    private TypeVo typeVo;//设备型号
    /**
     * Stays 0 when no arguments are given.
     */
    private long nid = 0;//设备编号

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_title;
    }


    @Override
    public void init() {
        mBinding = (ActivityRecyclerTitleBinding) binding;
        mBinding.titleBar.setTitle(R.string.device_model_selection);
        mBinding.titleBar.setOtherText(getString(R.string.definite), this);

        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        deviceTypeAdapter = new DeviceTypeAdapter();
        deviceTypeAdapter.setOnLoadMoreListener(this);
        mBinding.recyclerView.setAdapter(deviceTypeAdapter);

        if (getArguments() != null) {
            typeVo = (TypeVo) getArguments().getSerializable("TYPE");
            // The device id comes from the host activity's intent, not from the arguments.
            nid = getActivity().getIntent().getLongExtra("nid", 0);
            deviceTypeAdapter.setSelect(typeVo);
        }

        mBinding.swipeRefresh.setOnRefreshListener(this);
        ViewUtils.setSwipeRefreshLayout(mBinding.swipeRefresh);
        // The spinner is on before the first page arrives, so that page replaces rather than
        // appends.
        mBinding.swipeRefresh.setRefreshing(true);
        // Constructing the request starts loading the first page.
        typeListReq = new TypeListReq(this, this, this);
    }

    @Override
    public void onPreLoadObserver() {

    }

    @Override
    public void onRefresh() {
        typeListReq.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        typeListReq.loadNextPage();
    }

    @Override
    public void onLoadFinishObserver() {
        super.onLoadFinishObserver();
    }

    @Override
    public void onParseSuccess(int requestId, Object result, boolean isRefresh, Object object) {
        super.onParseSuccess(requestId, result, isRefresh, object);
        List<TypeVo> typeVoList;

        switch (requestId) {

            case TypeListReq.HASH_CODE:
                typeVoList = (List<TypeVo>) result;

                // A page from pull-to-refresh or the first load replaces the list; a load-more
                // page is appended.
                if (mBinding.swipeRefresh.isRefreshing()) {
                    deviceTypeAdapter.setNewData(typeVoList);
                } else {
                    deviceTypeAdapter.addData(typeVoList);
                }
                mBinding.swipeRefresh.setRefreshing(false);
                // Further paging stays on only when the request reports isRefresh as true.
                deviceTypeAdapter.setEnableLoadMore(isRefresh);
                break;

            case ModifyTypeReq.HASH_CODE:
                if ((boolean) result) {
                    // The same selection is posted as in the AddDeviceActivity path, but only once
                    // the server accepted it.
                    EventBus.getDefault().post(new DeviceTypeEvent(deviceTypeAdapter.getSelect()));
                    showShortTost(R.string.success);
                    popBackStack();
                }
                break;

        }


    }

    @Override
    public void onFailSession(String response, int errorCode, int requestId, Object object) {
        super.onFailSession(response, errorCode, requestId, object);
        switch (requestId) {

            case TypeListReq.HASH_CODE:
                // Stops the spinner and turns off load-more so a failed page is not retried
                // automatically.
                mBinding.swipeRefresh.setRefreshing(false);
                deviceTypeAdapter.setEnableLoadMore(false);
                break;


        }
    }

    @Override
    public void onClick(View v) {
        if (getContext() instanceof AddDeviceActivity) {
            EventBus.getDefault().post(new DeviceTypeEvent(deviceTypeAdapter.getSelect()));
            popBackStack();
        } else {
            // The type code of the current selection is sent; its success case posts the event and
            // closes.
            new ModifyTypeReq(this, this, this, nid, deviceTypeAdapter.getSelect().getTypeCode());
        }
    }


}
