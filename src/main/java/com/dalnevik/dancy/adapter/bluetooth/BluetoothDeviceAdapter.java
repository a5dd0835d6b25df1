/*
 * Shows a list of Bluetooth entries, each row a single text line with the name of either a
 * platform BluetoothDevice or an app Device. The isPair flag, fixed at construction, decides in
 * each Holder's constructor whether the row gets side icons. The framework's initHolder passes
 * every item to Holder.setContent.
 */
package com.dalnevik.dancy.adapter.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.TextView;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.device.Device;

/**
 * 蓝牙设备列表
 *
 */
public class BluetoothDeviceAdapter extends BaseHolderAdapter<Object, BluetoothDeviceAdapter.Holder> {

    /**
     * False unless the one-argument constructor sets it; while false, every new row gets the
     * nearby icon on the left and the turn icon on the right.
     */
    private boolean isPair = false;

    public BluetoothDeviceAdapter() {}

    public BluetoothDeviceAdapter(boolean isPair) {
        this.isPair = isPair;
    }

    @Override
    protected void initHolder(Holder holder, Object item, int position) {
        holder.setContent(item);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_bluetooth_search;
    }

    class Holder extends BaseViewHolder {

        TextView bluetoothDevice;

        public Holder(View view) {
            super(view);
            bluetoothDevice = (TextView) getView(R.id.bluetooth_device);
            if (!isPair) {
                bluetoothDevice.setCompoundDrawables(AppUtils.getDrawable(R.mipmap.ic_bluetooth_nearby), null, AppUtils.getDrawable(R.mipmap.ic_bluetooth_turn), null);
            }
        }

        public void setContent(Object mObject) {
            if (mObject instanceof BluetoothDevice) {
                bluetoothDevice.setText(((BluetoothDevice) mObject).getName());
            } else {
                // Any item that is not a BluetoothDevice is cast to Device, so the list may hold
                // only these two types.
                Device device = (Device) mObject;
                bluetoothDevice.setText(device.getUserName());
            }
        }
    }
}
