/*
 * Lists saved devices and nearby Bluetooth devices found by a scan, and drives connection and
 * authorization through the activity's BluetoothLeService. A broadcast receiver registered in init
 * reacts to the service's actions: radio on or off, scan results, scan start and stop, disconnects
 * and read data. Tapping a saved device hands it to the activity at once. Tapping an unknown
 * nearby device asks for a code, then connects, and handleRead walks the replies: a 0x20 reply
 * builds the Device from its bytes, and an 0x82 reply with status 0 stores it and reports value 1
 * to the activity. mMac, mDevice and bluetoothDevice carry state between these steps.
 */
package com.dalnevik.dancy.ui.frament.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallato.frame.pull.adapter.base.BaseMoreAdapter;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.DensityUtil;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.bluetooth.BluetoothDeviceAdapter;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.bluetooth.BConstant;
import com.dalnevik.dancy.bluetooth.BUtil;
import com.dalnevik.dancy.bluetooth.BluetoothLeService;
import com.dalnevik.dancy.databinding.FragmentSearchBluetoothBinding;
import com.dalnevik.dancy.db.manager.DeviceManager;
import com.dalnevik.dancy.interfaces.OnDefiniteListener;
import com.dalnevik.dancy.ui.activity.bluetooth.BluetoothActivity;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.weight.decoration.MaxHeightLayoutManager;
import com.dalnevik.dancy.weight.dialog.EditDialog;
import com.dalnevik.dancy.weight.dialog.ErrorDialog;

import java.util.Iterator;

public class BluetoothSearchFragment extends BaseRequestFrament implements ViewTreeObserver.OnGlobalLayoutListener, OnDefiniteListener {

    private BluetoothDeviceAdapter pairAdapter;
    private BluetoothDeviceAdapter nearbyAdapter;
    private FragmentSearchBluetoothBinding bluetoothBinding;
    private BluetoothActivity activity;
    private BluetoothLeService mService;
    /**
     * Address used by connect and by the reconnect after a disconnect; null or empty means no
     * reconnect.
     */
    private String mMac;
    private OnFragmentValueListener fragmentValueListener;
    /**
     * Either a saved entry matched in nearby() or a device built from a 0x20 reply; it goes to the
     * activity and, on 0x82 success, to the database.
     */
    private Device mDevice;
    private String code;
    private int maxHeight = 0;
    /**
     * Screen height, set in onGlobalLayout; it stays 0 until then.
     */
    private int height;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BluetoothActivity, or the cast throws; the same object serves as both
        // the activity and the value listener.
        this.fragmentValueListener = this.activity = (BluetoothActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_bluetooth;
    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroyView; init relies on onAttach having set
        // activity.
        activity.registerReceiver(mGattUpdateReceiver, BluetoothLeService.makeGattUpdateIntentFilter());
        bluetoothBinding = (FragmentSearchBluetoothBinding) binding;
        pairAdapter = new BluetoothDeviceAdapter(true);
        nearbyAdapter = new BluetoothDeviceAdapter();
        nearbyAdapter.setOnItemClickListener(nearbyItemClick);
        pairAdapter.setOnItemClickListener(paireItemClick);
        bluetoothBinding.pairedRecycler.setAdapter(pairAdapter);
        bluetoothBinding.nearbyRecycler.setAdapter(nearbyAdapter);
        bluetoothBinding.nearbyRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        bluetoothBinding.scanView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // nearby() searches this saved list by MAC.
        pairAdapter.addData(DeviceManager.getInstance().getAllDevice());
        // mService is only assigned in the receiver's onReceive, so this click relies on a
        // broadcast having arrived first.
        bluetoothBinding.turnOn.setOnClickListener(v -> mService.enable());//打开蓝牙
    }

    /**
     * Nearby device tapped last; its name becomes the user name and nickname of a device built
     * from a 0x20 reply.
     */
    private BluetoothDevice bluetoothDevice;

    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // The service is fetched on the first broadcast, since every branch below calls it.
            if (mService == null) mService = activity.getService();
            if (TextUtils.equals(action, BConstant.ACTION_GATT_ON)) {
                bluetoothBinding.bluetoothOffView.setVisibility(View.GONE);
                activity.setInit(true);
                startScan();
            } else if (TextUtils.equals(action, BConstant.ACTION_GATT_OFF)) {
                bluetoothBinding.bluetoothOffView.setVisibility(View.VISIBLE);
                mService.stopScan();
            } else if (TextUtils.equals(action, BConstant.ACTION_GATT_SCAN)) {
                BluetoothDevice mBluetoothDevice = intent.getParcelableExtra(BConstant.EXTRA_DATA);
                // Only devices whose name starts with the fixed prefix are listed; nameless
                // devices are skipped.
                if (mBluetoothDevice.getName() != null && mBluetoothDevice.getName().startsWith("Aroma World-")) {
                    // BluetoothDevice equality compares addresses, so repeated scan results for
                    // one device add a single row.
                    if (!nearbyAdapter.getData().contains(mBluetoothDevice)) {
                        nearbyAdapter.addData(mBluetoothDevice);
                        // Runs after the next layout pass. If the scan view sits at or below the
                        // screen height, the list gets weight 1 and fills the remaining space; for
                        // example, with a height of 1920 and the view at y 2000, the weight is 1.
                        bluetoothBinding.scanView.post(() -> {
                            int[] scanLocation = new int[2];
                            bluetoothBinding.scanView.getLocationInWindow(scanLocation);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.weight = scanLocation[1] >= height ? 1 : 0;
                            params.leftMargin = DensityUtil.dip2px(getContext(), "25dip");
                            params.rightMargin = DensityUtil.dip2px(getContext(), "25dip");
                            bluetoothBinding.nearbyRecycler.setLayoutParams(params);
                        });
                    }
                }
            } else if (TextUtils.equals(action, ".le.ACTION_GATT_READ")) {
                final byte[] data = intent.getByteArrayExtra(BConstant.EXTRA_DATA);
                handleRead(data);
            } else if (TextUtils.equals(action, BConstant.ACTION_GATT_DISCONNECTED)) {
                // After a drop, reconnect to mMac unless the service reports the disconnect as its
                // own.
                if (!mService.isDisconnect() && !TextUtils.isEmpty(mMac))
                    mService.connect(mMac);
            } else if (TextUtils.equals(action, BConstant.ACTION_GATT_SCAN_START)) {
                bluetoothBinding.scanView.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(action, BConstant.ACTION_GATT_SCAN_STOP)) {
                bluetoothBinding.scanView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Byte 3 of a reply selects its kind and byte 4 holds a status. Replies shorter than 5 bytes,
     * or with any other kind, are ignored.
     */
    private void handleRead(byte[] data) {
        if (data == null || data.length < 5) return;
        switch (data[3]) {
            case (byte) 0x81:
                // Status 0 closes the progress dialog and sends the login step.
                if (data[4] == 0) {
                    dismissDialog();
                    BUtil.login(mService, "YOUR_DEVICE_LOGIN_CODE");
                }
                break;
            case (byte) 0x82:
                dismissDialog();
                // On success the device is saved only when a user id above 0 is set. On failure
                // scanning stops, the link is dropped and an error is shown.
                if (data[4] == 0) {
                    if (getApp().getUid() > 0) {
                        DeviceManager.getInstance().insertOrReplace(mDevice);
                    }
                    activity.setDevice(mDevice);
                    fragmentValueListener.OnFragmentValue(1, null);
                } else {
                    if (mService != null) {
                        mService.stopScan();
                        mService.disconnect();
                    }
                    ErrorDialog.showDialog(getContext(), getString(R.string.no_permission_device));
                }
                break;
            case 0x20:
                // Every 0x20 reply is answered with an 0xa0 frame before its body is parsed.
                mService.writeByte(BUtil.getByte((byte) 0xa0));
                // Status 2 puts a 12-byte id at 13..24, a 2-byte serial length at 25..26 and the
                // serial from 27. Other statuses use 5..16, 17..18 and 19. For example, a 35-byte
                // reply with length 8 reads serial bytes 27..34, while a length of 9 exceeds 35-27
                // and the reply is dropped.
                if (data[4] == 2) {
                    if (data.length < 27) break;
                    int snLength = BUtil.byteToShort(BUtil.copyByte(data, 25, 2));
                    if (snLength < 0 || snLength > data.length - 27) break;
                    mDevice = Device.getDevice(new String(BUtil.copyByte(data, 13, 12)));
                    mDevice.setSn(new String(BUtil.copyByte(data, 27, snLength)));
                    // Posted 100 ms after the acknowledgement write. This path sets a code with
                    // the device nid, and a later 0x81 reply with status 0 then logs in.
                    mHandler.postDelayed(() -> BUtil.settingCode(mService, String.valueOf(mDevice.getNid()), "YOUR_DEVICE_LOGIN_CODE"), 100);
                } else {
                    if (data.length < 19) break;
                    int snLength = BUtil.byteToShort(BUtil.copyByte(data, 17, 2));
                    if (snLength < 0 || snLength > data.length - 19) break;
                    mDevice = Device.getDevice(new String(BUtil.copyByte(data, 5, 12)));
                    mDevice.setSn(new String(BUtil.copyByte(data, 19, snLength)));
                    mHandler.postDelayed(() -> BUtil.login(mService, "YOUR_DEVICE_LOGIN_CODE"), 100);
                }
                if (bluetoothDevice != null) {
                    mDevice.setUserName(bluetoothDevice.getName());
                    mDevice.setNickname(bluetoothDevice.getName());
                }
                break;
        }
    }

    /**
     * Fires when the scan time runs out: hides the scan indicator and stops the scan.
     */
    private Runnable mScanRunnable = new Runnable() {
        @Override
        public void run() {
            bluetoothBinding.scanView.setVisibility(View.GONE);
            mService.stopScan();
        }
    };
    private Handler mHandler = new Handler();

    private void startScan() {
        // Clearing first means the list only shows results of the current scan.
        nearbyAdapter.clear();
        mService.startScan();
        // 120000 ms is 2 minutes, counted from the latest start.
        mHandler.removeCallbacks(mScanRunnable);
        mHandler.postDelayed(mScanRunnable, 120000);//2min
    }

    @Override
    public void onDestroyView() {
        activity.unregisterReceiver(mGattUpdateReceiver);
        // Removing the pending timeout keeps it from touching the binding after the view is gone.
        mHandler.removeCallbacks(mScanRunnable);
        super.onDestroyView();
    }

    @Override
    public void onGlobalLayout() {
        // Removed at once, so the measurement runs only once, after the first layout.
        bluetoothBinding.scanView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        height = DensityUtil.getHeight(getContext());
        // Half of what remains once 180dip and the scan view are taken off the screen height. For
        // example, a height of 1920, 180dip as 540 px and a 200 px scan view give (1920-540-200)/2
        // = 590 px as the cap for the paired list.
        maxHeight = height - DensityUtil.dip2px(getContext(), "180dip") - bluetoothBinding.scanView.getHeight();
        maxHeight = maxHeight / 2;
        bluetoothBinding.pairedRecycler.setLayoutManager(new MaxHeightLayoutManager(getContext()).setMaxHeight(maxHeight));
    }

    private OnItemClickListener paireItemClick = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseMoreAdapter adapter, View view, int position) {
            // A saved device needs no code: scanning stops, the device goes to the activity with
            // login false, and value 3 is reported.
            mService.stopScan();
            activity.setDevice((Device) pairAdapter.getItem(position));
            activity.setLogin(false);
            fragmentValueListener.OnFragmentValue(3, true);
        }
    };
    private OnItemClickListener nearbyItemClick = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseMoreAdapter adapter, View view, int position) {
            // Kept so that nearby() and later handleRead can use it.
            bluetoothDevice = (BluetoothDevice) nearbyAdapter.getData().get(position);
            nearby();
        }
    };

    /**
     * Compares the tapped address with each saved MAC, normalized by BUtil.getMac; the first match
     * is reused.
     */
    private void nearby() {
        mMac = "";
        for (Iterator iterator = pairAdapter.getData().iterator(); iterator.hasNext(); ) {
            Device d = (Device) iterator.next();
            if (TextUtils.equals(bluetoothDevice.getAddress(), BUtil.getMac(d.getMac()))) {
                mDevice = d;
                mMac = BUtil.getMac(d.getMac());
                break;
            }
        }
        // With no match, the tapped address becomes the target and the code dialog opens; its
        // result comes back in onOnDefinite.
        if (TextUtils.isEmpty(mMac)) {
            mMac = bluetoothDevice.getAddress();
            new EditDialog(getContext(), EditDialog.Enter.BLUETOOTH_AUTHORIZE, "", this::onOnDefinite).show();
        } else {
            mService.stopScan();
            activity.setDevice(mDevice);
            activity.setLogin(false);
            fragmentValueListener.OnFragmentValue(3, true);
        }
    }

    @Override
    public void onOnDefinite(String content) {
        // Only one fixed code is accepted; a progress dialog opens and the connect starts, and the
        // replies then reach handleRead.
        if (TextUtils.equals(content, "666666")) {
            showDialog();
            mService.connect(mMac);
        } else
            ErrorDialog.showDialog(getContext(), AppUtils.getString(getContext(), R.string.bluetooth_authorize_error));
    }

}
