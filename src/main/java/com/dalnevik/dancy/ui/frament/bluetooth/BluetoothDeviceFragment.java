/*
 * Shows and controls one Bluetooth LE device owned by the hosting BluetoothActivity. init binds
 * the device's fields to the layout and registers a GATT broadcast receiver. It then either starts
 * a connection or, if the activity is already logged in, only syncs the time. connect arms a
 * 5-second timeout that swaps in a retry panel unless a connected broadcast cancels it first. Each
 * packet read by the service arrives as a broadcast and is dispatched by opcode in bluetoothRead,
 * which replies, chains the login and code steps, and updates the device, timer list and UI;
 * onDestroy undoes the receiver, timeout and service.
 */
package com.dalnevik.dancy.ui.frament.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallato.frame.pull.adapter.base.BaseMoreAdapter;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.pull.inter.OnItemLongClickListener;
import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.TimeUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.device.TimerAdapter;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.bean.device.mode.TimerVo;
import com.dalnevik.dancy.bluetooth.BConstant;
import com.dalnevik.dancy.bluetooth.BUtil;
import com.dalnevik.dancy.bluetooth.BluetoothLeService;
import com.dalnevik.dancy.databinding.FragmentBluetoothDeviceBinding;
import com.dalnevik.dancy.db.manager.DeviceManager;
import com.dalnevik.dancy.event.device.BluetoothRefreshEvent;
import com.dalnevik.dancy.ui.activity.bluetooth.BluetoothActivity;
import com.dalnevik.dancy.ui.base.BaseRequestFrament;
import com.dalnevik.dancy.weight.dialog.EditDialog;
import com.dalnevik.dancy.weight.dialog.ErrorDialog;
import com.dalnevik.dancy.weight.dialog.GroupMoreDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 蓝牙设备
 */
public class BluetoothDeviceFragment extends BaseRequestFrament
        implements View.OnClickListener, OnItemClickListener, OnItemLongClickListener, GroupMoreDialog.OnMoreListener {
    //设备登录密钥
    private static final String DEVICE_KEY = "YOUR_DEVICE_KEY";
    /**
     * Same object as fragmentValueListener; onAttach casts the context, so hosting this fragment
     * in any other activity throws ClassCastException.
     */
    private BluetoothActivity activity;
    private OnFragmentValueListener fragmentValueListener;
    /**
     * Reused buffer for getLocationOnScreen; only the y value at index 1 is passed to the
     * more-options dialog.
     */
    private int[] location = new int[2];
    private FragmentBluetoothDeviceBinding deviceBinding;
    private Device device;
    private BluetoothLeService mService;
    private TimerVo timerVo;
    /**
     * Set only when services are discovered, not on the connected broadcast, so ACTION_GATT_ON
     * reconnects until discovery completes.
     */
    private boolean isConnected = false;//是否连接成功
    /**
     * connect sets mac from the stored device; an opcode 32 packet later overwrites it with 12
     * bytes read from the packet.
     */
    private String mac, code;
    private int length;
    private TimerAdapter timerAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentValueListener = activity = (BluetoothActivity) context;
    }

    @Override
    public void init() {
        // The base class inflates getLayoutId into binding; the cast holds only because that
        // layout generates this binding type.
        deviceBinding = (FragmentBluetoothDeviceBinding) binding;
        deviceBinding.setClick(this);
        deviceBinding.titleBar.setOtherText("...", R.color.c_3333ff, this);
        device = activity.getDevice();

        activity.registerReceiver(mGattUpdateReceiver, BluetoothLeService.makeGattUpdateIntentFilter());

        deviceBinding.modeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        timerAdapter = new TimerAdapter();
        timerAdapter.setOnItemClickListener(this);
        timerAdapter.setOnItemLongClickListener(this);
        deviceBinding.modeRecycler.setAdapter(timerAdapter);

        deviceBinding.deviceAvatar.setImageResource(R.mipmap.ic_bluetooth_back);
        deviceBinding.titleBar.setTitle(device.getNickname());
        deviceBinding.deviceBootTime.setText(AppUtils.format(getContext(), R.string.last_boot_time, TimeUtils.formatDate("yyyy-MM-dd HH:mm", device.getStartUpTime())));
        deviceBinding.setDevice(device);
        initData();
        // A new session connects only once the activity reports Bluetooth is initialised; an
        // already logged-in session reuses the service and just syncs the time.
        if (!activity.isLogin() && activity.isInit()) {
            connect();
        } else if (activity.isLogin()) {
            if (mService == null) mService = activity.getService();
            BUtil.syncTime(mService);
        }
    }

    private void initData() {
        deviceBinding.runState.setText(getString(device.isStatus() ? R.string.open : R.string.shut));
        deviceBinding.radioSwitch.setChecked(device.isStatus());
        if (device.isStatus()) {
            deviceBinding.deviceChroma.setText(AppUtils.format(getContext(), R.string.device_chroma, device.getRun(), device.getSuspend()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_other://设备设置--更多设备设置
                v.getLocationOnScreen(location);
                new GroupMoreDialog(getContext(), GroupMoreDialog.More.BLUETOOTH, location[1], this).show();
                break;
            case R.id.radio_switch://开关机
                showDialog();
                // Reverts the toggle the tap just made, so the switch reflects the device only
                // once a status packet (opcode 33 or 34) updates it.
                deviceBinding.radioSwitch.setChecked(device.isStatus());
                byte[] bytes = new byte[3];
                bytes[0] = 0x12;
                // Sends the opposite of the current state, e.g. a running device gets 0x00 and a
                // stopped one 0x01.
                bytes[1] = (byte) (device.isStatus() ? 0x00 : 0x01);
                bytes[2] = 0x00;
                // Turning off records the run time, and saves it only for a user with a positive
                // uid.
                if (device.isStatus()) {
                    device.setRunTime(System.currentTimeMillis());
                    if (getApp().getUid() > 0) {
                        DeviceManager.getInstance().insertOrReplace(device);
                    }
                }
                mService.writeByte(BUtil.getByte(9, bytes, (byte) 7));
                break;
            case R.id.turn_on://打开蓝牙
                // The label tells which panel is showing: ACTION_GATT_OFF sets turn_on, so the
                // adapter is enabled; the timeout sets retry, so it reconnects.
                if (deviceBinding.turnOn.getText().equals(getString(R.string.turn_on))) {
                    mService.enable();
                } else {
                    connect();
                }
                break;
            case R.id.device_name://设备更名
                new EditDialog(getContext(), EditDialog.Enter.DEVICE_NAME, device.getNickname(), s -> {
                    device.setNickname(s);
                    DeviceManager.getInstance().insertOrReplace(device);
                    deviceBinding.titleBar.setTitle(s);
                    deviceBinding.setDevice(device);
                }).show();
                break;
            case R.id.device_oil_name://芳香油名称更换
                new EditDialog(getContext(), EditDialog.Enter.DEVICE_OILNAME, device.getOilName(), s -> {
                    device.setOilName(s);
                    deviceBinding.setDevice(device);
                    DeviceManager.getInstance().insertOrReplace(device);
                    AppUtils.hideKeyboard(deviceBinding.bluetoothPoint);
                }).show();
                break;
            case R.id.image_add_timer://新增模式
                // Caps the list at four timers: with 4 items the count exceeds 3 and the toast
                // shows.
                if (timerAdapter.getItemCount() > 3) {
                    showShortTost(R.string.add_mode_cap_toast);
                    return;
                }
                // Key 4 carries an Integer slot number here, e.g. 3 timers give 4, while
                // onItemClick sends a TimerVo under the same key.
                fragmentValueListener.OnFragmentValue(4, timerAdapter.getItemCount() + 1);
                break;
        }
    }

    private void bluetoothRead(byte[] value) {
        // Every branch reads the opcode at index 3 and most read index 4, so shorter packets are
        // dropped.
        if (value == null || value.length < 5) {
            return;
        }
        switch (value[3]) {
            case -120://获取到的模式列表
                dismissDialog();
                List<TimerVo> timerVos = TimerVo.getTimerVo(value);
                timerAdapter.setNewData(timerVos);
                break;
            case 33://获取到的运行状态
                // The reply is the received opcode with its top bit set: 33 is 0x21 and -95 is
                // 0xA1.
                mService.writeByte(BUtil.getByte((byte) -95));
                dismissDialog();
                // Formatting then parsing base 16 reads the byte as unsigned, e.g. -1 becomes "FF"
                // and 255, so any non-zero byte means on.
                device.setStatus(Integer.parseInt(String.format("%02X", value[4]), 16) > 0);
                initData();
                break;
            case -127:
                BUtil.login(mService, DEVICE_KEY);
                break;
            case -123:
            case -122:
            case -108://模式更新、删除后重新获取模式列表
                dismissDialog();
                BUtil.getTimer(mService);
                break;
            case -126://登录
                dismissDialog();
                if (value[4] == 0) {
                    BUtil.syncTime(mService);//校正时间
                } else {
                    // A non-zero login result falls back to sending the code for the device nid
                    // with the same key.
                    BUtil.settingCode(mService, String.valueOf(device.getNid()), DEVICE_KEY);
                }
                break;
            case 32://是否配网
                mService.writeByte(BUtil.getByte((byte) -96));
                if (value[4] == 0x02) {
                    //设备已配网
                    if (value.length < 27) {
                        break;
                    }
                    int codeLength = BUtil.byteToShort(BUtil.copyByte(value, 25, 2));
                    // The code must fit inside the packet, e.g. a 35-byte packet allows a length
                    // of at most 8.
                    if (codeLength < 0 || codeLength > value.length - 27) {
                        break;
                    }
                    mac = new String(BUtil.copyByte(value, 13, 12));
                    length = codeLength;
                    code = new String(BUtil.copyByte(value, 27, length));
                    // The 200 ms delay lets the acknowledgement written above go out before the
                    // next command.
                    mHandler.postDelayed(() -> BUtil.settingCode(mService, String.valueOf(device.getNid()), DEVICE_KEY), 200);
                } else {//未配网
                    mHandler.postDelayed(() -> BUtil.login(mService, DEVICE_KEY), 200);
                }
                break;
            case 34://设备主动上报状态
                mService.writeByte(BUtil.getByte((byte) -94));
                dismissDialog();
                // Run and suspend are read from bytes 13–14 and 15–16, so at least 17 bytes are
                // needed.
                if (value.length < 17) {
                    break;
                }
                String reportType = BUtil.hexToBinaryStr(String.format("%02X", value[4]));
                // Status is taken from the character at index 7 of the binary string built from
                // byte 4.
                device.setStatus(reportType.charAt(7) == '1');
                device.setRun(BUtil.byteToShort(BUtil.copyByte(value, 13, 2)));
                device.setSuspend(BUtil.byteToShort(BUtil.copyByte(value, 15, 2)));
                initData();
                break;
            default:
                break;
        }
    }

    /**
     * Called from init, the retry button and the disconnect and Bluetooth-on broadcasts, so it
     * must tolerate repeats.
     */
    private void connect() {
        if (mService == null) {
            mService = activity.getService();
        }
        isConnected = false;
        deviceBinding.bluetoothOffView.setVisibility(View.GONE);
        showDialog();
        // Removing the pending timeout first keeps repeated calls from stacking several 5-second
        // timeouts.
        mHandler.removeCallbacks(mConnectRunnable);
        mac = BUtil.getMac(device.getMac());
        mService.connect(mac);
        mHandler.postDelayed(mConnectRunnable, 5000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bluetooth_device;
    }

    @Override
    public void onItemClick(BaseMoreAdapter adapter, View view, int postion) {
        fragmentValueListener.OnFragmentValue(4, timerAdapter.getData().get(postion));
    }

    @Override
    public boolean onItemLongClick(BaseMoreAdapter adapter, View view, int postion) {
        // Kept in a field so the confirm callback deletes the timer that was long-pressed.
        timerVo = timerAdapter.getData().get(postion);
        ErrorDialog.showCancelDialog(getContext(), AppUtils.getString(getContext(), R.string.delete_timer_prompt), s -> {
            // Only the dialog result that equals this literal label sends the delete; any other
            // result does nothing.
            if (TextUtils.equals(s, "确定")) {
                showDialog();
                // The timer id is sent as bytes; the list refreshes only when bluetoothRead gets a
                // reply with a refetch opcode.
                mService.writeByte(BUtil.getByte(10, BUtil.intBytes(timerVo.getTimerId()), (byte) 5));
            }
        });
        // Consumed, so lifting the finger does not also open the timer.
        return true;
    }

    @Override
    public void onMore(String more) {
        // Options are matched by their localised label text, so the dialog must pass back exactly
        // these resource strings.
        if (TextUtils.equals(more, AppUtils.getString(getContext(), R.string.devise_serial_number))) {
            ErrorDialog.showDialog(getContext(), AppUtils.getString(getContext(), R.string.devise_serial_number), device.getSn());
        } else if (TextUtils.equals(more, AppUtils.getString(getContext(), R.string.delete))) {//删除 设备
            ErrorDialog.showCancelDialog(getContext(), AppUtils.getString(getContext(), R.string.device_delete_prompt), s -> {
                if (TextUtils.equals(s, "确定")) {
                    // Deletes the stored device by its MAC, closes the screen and posts an event
                    // so other subscribers reload their device lists.
                    DeviceManager.getInstance().deleteEquipment(device.getMac());
                    finishRight();
                    EventBus.getDefault().post(new BluetoothRefreshEvent());
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        // Cancelling the timeout stops it from touching the binding after the fragment is gone.
        mHandler.removeCallbacks(mConnectRunnable);
        if (mService != null) {
            mService.close();
        }
        // Pairs with the registration in init; unregistering a receiver that was never registered
        // throws.
        activity.unregisterReceiver(mGattUpdateReceiver);
        super.onDestroy();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * posted work runs there.
     */
    private Handler mHandler = new Handler();

    /**
     * Runs only if no connected broadcast arrives within 5 seconds of connect, and turns the panel
     * into a retry prompt.
     */
    private Runnable mConnectRunnable = () -> {
        dismissDialog();
        deviceBinding.bluetoothOffView.setVisibility(View.VISIBLE);
        deviceBinding.bluetoothPoint.setText(getString(R.string.reconnect_point));
        deviceBinding.turnOn.setText(getString(R.string.retry));
    };
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // The service is fetched lazily because broadcasts can arrive before init or connect
            // have set it.
            if (mService == null) {
                mService = activity.getService();
            }
            switch (action) {
            case BConstant.ACTION_GATT_CONNECTED:
                mHandler.removeCallbacks(mConnectRunnable);
                deviceBinding.bluetoothOffView.setVisibility(View.GONE);
                break;
            case BConstant.ACTION_GATT_SERVICE:
                isConnected = true;
                break;
            case BConstant.ACTION_GATT_DISCONNECTED:
                isConnected = false;
                // Reconnects only when a MAC is known and the service does not report a deliberate
                // disconnect, which avoids reconnecting after close.
                if (!TextUtils.isEmpty(mac) && !mService.isDisconnect())
                    connect();
                break;
            case BConstant.ACTION_GATT_OFF:
                isConnected = false;
                deviceBinding.bluetoothOffView.setVisibility(View.VISIBLE);
                deviceBinding.bluetoothPoint.setText(getString(R.string.bluetooth_off_point));
                deviceBinding.turnOn.setText(getString(R.string.turn_on));
                break;
            case BConstant.ACTION_GATT_ON:
                // Marks the activity as initialised so later calls to init connect on their own.
                activity.setInit(true);
                deviceBinding.bluetoothOffView.setVisibility(View.GONE);
                if (!isConnected) connect();
                break;
            // Read results arrive under this literal action; a null or short payload is ignored
            // inside bluetoothRead.
            case ".le.ACTION_GATT_READ"://数据写入后返回
                byte[] value = intent.getByteArrayExtra(BConstant.EXTRA_DATA);
                bluetoothRead(value);
                break;
            }
        }
    };

}
