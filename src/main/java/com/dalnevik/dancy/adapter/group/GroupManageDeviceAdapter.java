/*
 * Paged list of devices, loaded through PageAdapter with a BeanListRequest, where tapping a row
 * toggles it in a multi-selection. Each row's radio is redrawn from the selects list on every
 * bind, selectAll fills or empties that list, and getNids gives the chosen devices' ids as one
 * comma-separated string.
 */
package com.dalnevik.dancy.adapter.group;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.pull.holder.BaseViewHolder;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.base.PageAdapter;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.databinding.ItemGroupAddDeviceBinding;
import com.dalnevik.dancy.request.base.BeanListRequest;

import java.util.ArrayList;
import java.util.List;

public class GroupManageDeviceAdapter extends PageAdapter<Device, BeanListRequest, GroupManageDeviceAdapter.Holder> {

    /**
     * Holds picks across pages and rebinds; List.contains is used, so Device.equals decides which
     * rows count as selected.
     */
    private List<Device> selects = new ArrayList<Device>();

    public GroupManageDeviceAdapter(SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, BeanListRequest pageLoader) {
        super(swipeRefresh, recyclerView, pageLoader);
    }

    @Override
    protected void initHolder(Holder holder, Device device, int position) {
        holder.setContent(device);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_group_add_device;
    }

    /**
     * 全选和取消全选
     */
    public void selectAll(boolean isAll) {
        // The selection is cleared first, so on an empty list nothing stays selected.
        selects.clear();
        if(dataList.size() == 0) return;
        // With isAll false the just-cleared list is kept, so the refresh below unchecks every row.
        if(isAll) {
            selects.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取设备id
     */
    public String getNids() {
        String nids = "";
        for (Device device : selects) {
            nids += device.getNid() + ",";
        }
        // The trailing comma is cut only when at least one nid was appended, e.g. nids 5 and 9
        // give "5,9"; an empty selection returns "".
        if (!TextUtils.isEmpty(nids)) {
            nids = nids.substring(0, nids.length() - 1);
        }
        return nids;
    }

    class Holder extends BaseViewHolder implements View.OnClickListener {

        private ItemGroupAddDeviceBinding deviceBinding;

        public Holder(View itemView) {
            super(itemView);
            deviceBinding = DataBindingUtil.bind(itemView);
            deviceBinding.itemView.setOnClickListener(this);
        }

        public void setContent(Device device) {
            // The tag carries the device to onClick, so toggling needs no position lookup.
            deviceBinding.itemView.setTag(device);
            deviceBinding.setName(device.getNickname());
            deviceBinding.radioDevice.setChecked(selects.contains(device));
        }

        @Override
        public void onClick(View v) {
            Device device = (Device) v.getTag();
            // Each tap flips the device's membership, and the full refresh then redraws every
            // radio from selects.
            if(selects.contains(device)) {
                selects.remove(device);
            } else {
                selects.add(device);
            }
            notifyDataSetChanged();
        }
    }
}
