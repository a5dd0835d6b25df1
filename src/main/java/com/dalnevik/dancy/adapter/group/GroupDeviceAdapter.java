/*
 * Shows a group's devices as cards and switches between a browse mode and a multi-select mode. In
 * browse mode a tap opens either the Bluetooth screen or the device details screen, depending on
 * the device's net mode. A long press, wired only when a listener is given, turns on select mode
 * and tells the listener. In select mode taps toggle devices in the shared selects list, the
 * listener learns whether all are selected, and getNids turns the selection into one comma-joined
 * id string. Every change to isSelect or selects is followed by notifyDataSetChanged so rows
 * redraw their check state.
 */
package com.dalnevik.dancy.adapter.group;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.image.ImageShowUtils;
import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.DensityUtil;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.databinding.ItemGroupDeviceBinding;
import com.dalnevik.dancy.interfaces.OnSelectAllListener;
import com.dalnevik.dancy.ui.activity.bluetooth.BluetoothActivity;
import com.dalnevik.dancy.ui.activity.device.DeviceDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupDeviceAdapter extends BaseHolderAdapter<Device, GroupDeviceAdapter.Holder> {

    private OnSelectAllListener onSelectAllListener;
    /**
     * When true, each row shows its select radio and taps toggle selection instead of navigating.
     */
    private boolean isSelect = false;  //是否是选择状态
    /**
     * Devices picked in select mode, kept across rebinds and matched with List.contains, so
     * Device.equals decides identity.
     */
    private List<Device> selects = new ArrayList<Device>();

    public GroupDeviceAdapter() {
    }

    public GroupDeviceAdapter(OnSelectAllListener onSelectAllListener) {
        this.onSelectAllListener = onSelectAllListener;
    }

    @Override
    protected void initHolder(Holder holder, Device device, int position) {
        holder.setContent(device);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_group_device;
    }

    /**
     * 设置选择状态
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
        // Leaving select mode drops the whole selection so re-entering starts empty; entering
        // keeps any earlier picks.
        if (!isSelect) {
            selects.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 全选和取消全选
     */
    public void checkAll(boolean isAll) {
        // Cleared first so select-all cannot duplicate devices already picked; with isAll false
        // the result is an empty selection.
        selects.clear();
        if (isAll) {
            selects.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public String getNids() {
        // Each selected nid is appended with a trailing comma and the last comma is then cut, so
        // nids 3 and 7 give "3,7," and then "3,7".
        String nids = "";
        for (Device device : selects) {
            nids += device.getNid() + ",";
        }
        // Trimming only runs when something was appended, because substring(0, -1) on an empty
        // string would throw; no selection returns "".
        if (!TextUtils.isEmpty(nids)) {
            nids = nids.substring(0, nids.length() - 1);
        }
        return nids;
    }

    class Holder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private ItemGroupDeviceBinding deviceBinding;
        private int height;

        public Holder(View itemView) {
            super(itemView);
            deviceBinding = DataBindingUtil.bind(itemView);
            deviceBinding.deviceItem.setOnClickListener(this);
            // Square side for the avatar: a third of the screen width minus 30dip, e.g. 1080 px
            // wide with 30dip converting to 90 px gives 360 - 90 = 270 px.
            height = DensityUtil.getWidth(mContext) / 3 - DensityUtil.dip2px(mContext, "30dip");

            // Long press is hooked up only when a listener exists, since onLongClick calls it
            // without a check.
            if (onSelectAllListener != null) {
                deviceBinding.deviceItem.setOnLongClickListener(this);
            }

            //重新设定原形图标的宽高
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(height, height);
            params.topMargin = DensityUtil.dip2px(mContext, "20dip");
            params.leftMargin = DensityUtil.dip2px(mContext, "15dip");
            params.rightMargin = DensityUtil.dip2px(mContext, "15dip");
            // The avatar becomes a height-by-height square with 20dip top and 15dip side margins,
            // replacing the size from the layout.
            deviceBinding.deviceAvatar.setLayoutParams(params);
        }

        public void setContent(Device device) {
            // The device rides on the view's tag so onClick can recover it without tracking the
            // adapter position.
            deviceBinding.deviceItem.setTag(device);
            deviceBinding.radioSelect.setVisibility(isSelect ? View.VISIBLE : View.GONE);
            // Net mode -99 gets the Bluetooth icon and a fixed back image; other devices load a
            // picture, falling back to the type's URI when the avatar is empty.
            if (device.getNetMode() == -99) {
                deviceBinding.radioWifi.setCompoundDrawables(AppUtils.getDrawable(R.mipmap.ic_bluetooth_nearby), null, null, null);
                deviceBinding.deviceAvatar.setImageResource(R.mipmap.ic_bluetooth_back);
            } else {
                deviceBinding.radioWifi.setCompoundDrawables(AppUtils.getDrawable(R.drawable.radio_device_wifi), null, null, null);
                String avator = device.getAvator();
                if (TextUtils.isEmpty(avator) && device.getType() != null) {
                    avator = device.getType().getTypeUri();
                }
                ImageShowUtils.getInstance().loadPicture(avator, deviceBinding.deviceAvatar);
            }
            deviceBinding.deviceName.setText(device.getNickname());
            deviceBinding.deviceLiquid.setProgress(device.getLiquidLevel());
            deviceBinding.radioWifi.setChecked(device.isOnline());
            // Check state is rebuilt from selects on every bind, so a recycled row never keeps a
            // stale check.
            deviceBinding.radioSelect.setChecked(selects.contains(device));
        }

        @Override
        public void onClick(View v) {
            Device device = (Device) v.getTag();
            if (isSelect) {
                if (selects.contains(device)) {
                    selects.remove(device);
                } else {
                    selects.add(device);
                }
                // Reports a full selection when the sizes match, e.g. 4 of 4 picked gives true and
                // removing one gives false.
                onSelectAllListener.onSelectAll(selects.size() == dataList.size());
                notifyDataSetChanged();
            } else {
                if (device.getNetMode() == -99) { //单击设备打开蓝牙连接设备，否则进入设备详情
                    BluetoothActivity.startBluetoothActivity(mContext, device);
                } else {
                    DeviceDetailsActivity.startDeviceDetailsActivity(mContext, device.getNid());
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {  //长按进入选择状态
            // Only a long press in browse mode switches modes; setSelect refreshes the list and
            // then onOpenAll informs the listener.
            if (!isSelect) {
                setSelect(true);
                onSelectAllListener.onOpenAll();
            }
            // Returning false leaves the gesture unconsumed, so Android also delivers the click on
            // release, which now runs in select mode and toggles this device.
            return false;
        }
    }
}
