/*
 * Runs a bound Android service that owns one Bluetooth LE link. It reports adapter availability
 * and on/off switches, scans for named devices, connects by MAC address, finds a fixed GATT
 * service with a write and a read characteristic, and rebuilds notification packets into frames.
 * Clients bind through LocalBinder, call init and initIalize to register the switch receiver and
 * fetch the adapter, and then connect. Results come back only as package-restricted broadcasts
 * that the two static filters match. CONNECTION_STATE, mBluetoothGatt and the characteristics are
 * shared between client calls, the GATT callback, the discovery Timer thread and the switch
 * receiver.
 */
package com.dalnevik.dancy.bluetooth;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("MissingPermission")
public class BluetoothLeService extends Service {
    private static final String TAG = "BluetoothLeService";

    private BluetoothSwitchReceiver mBluetoothSwitchReceiver;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeScanner mBluetoothLeScanner;

    private BluetoothGatt mBluetoothGatt;
    private BluetoothGattService mBluetoothGattService;
    private BluetoothGattCharacteristic mWriteCharacteristic;
    private BluetoothGattCharacteristic mReadCharacteristic;

    private String macAddress = "";

    /**
     * Milliseconds that delayedStopScan waits before stopping a scan, which is 30 seconds.
     */
    private long SCAN_PERIOD = 30000;
    /**
     * Holds a BluetoothProfile state constant, or -1 while the adapter is off; writeByte sends
     * only when it equals STATE_CONNECTED.
     */
    private int CONNECTION_STATE = 0;
    /**
     * Every disconnect call sets it to true and the start of connect sets it back to false, so
     * isDisconnect tells whether a drop was requested.
     */
    private boolean isDisconnect = false;
    private Timer discoverTimer;

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // On connect the service reports it, asks for a 200-byte MTU where the API exists, and
            // starts timed discovery unless a service is already held from this connection.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                CONNECTION_STATE = BluetoothProfile.STATE_CONNECTED;
                broadcastUpdate(BConstant.ACTION_GATT_CONNECTED);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mBluetoothGatt.requestMtu(200);
                }

                if (mBluetoothGattService == null) {
                    startDiscoverServices();
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // On disconnect the client is closed and the service reference is cleared, so the
                // next connection discovers services again; mBluetoothGatt itself stays set.
                close();
                CONNECTION_STATE = BluetoothProfile.STATE_DISCONNECTED;
                broadcastUpdate(BConstant.ACTION_GATT_DISCONNECTED);
                mBluetoothGattService = null;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // Any discovery result stops the retry timer, and a failed status drops the link
            // instead of retrying.
            discoverCancel();
            if (status != BluetoothGatt.GATT_SUCCESS) {
                disconnect();
                return;
            }
            //获取Service
            mBluetoothGattService = gatt.getService(BConstant.SERVICE_UUID);
            // If the device lacks the expected service, nothing is broadcast and both
            // characteristic fields keep whatever they held before.
            if (mBluetoothGattService == null) {
                return;
            }
            //获取特征
            mWriteCharacteristic = mBluetoothGattService.getCharacteristic(BConstant.WRITE_UUID);
            mReadCharacteristic = mBluetoothGattService.getCharacteristic(BConstant.READ_UUID);
            if ((mReadCharacteristic.getProperties() | BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                //打开通知
                mBluetoothGatt.setCharacteristicNotification(mReadCharacteristic, true);
            }
            // ACTION_GATT_SERVICE tells clients the characteristics are set, which is the point
            // from which writeByte can send.
            broadcastUpdate(BConstant.ACTION_GATT_SERVICE);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            //收到通知回复
            handleNotice(characteristic.getValue());
            super.onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new LocalBinder, but every binder hands back this same service
        // instance.
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Disconnect runs before close, so the remote side is asked to drop before the client is
        // released.
        unregisterBluetoothReceiver();
        disconnect();
        close();
        return super.onUnbind(intent);
    }

    /**
     * The registered receiver ignores switch events until initIalize has fetched the adapter.
     */
    public void init() {
        registerBluetoothReceiver();
    }

    @SuppressLint("InlinedApi")
    public void initIalize() {
        // Without BLE there is no manager or adapter, so a later connect reports ACTION_GATT_NOT
        // and a later scan does nothing.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            broadcastUpdate(BConstant.ACTION_GATT_NOT);
            return;
        }

        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        }

        initAdapter();
    }

    private void initAdapter() {
        // This runs only while the adapter is unset, so the ON or OFF broadcast goes out only on
        // the first call that gets an adapter.
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = mBluetoothManager.getAdapter();

            if (mBluetoothAdapter != null) {
                if (mBluetoothAdapter.isEnabled()) {
                    broadcastUpdate(BConstant.ACTION_GATT_ON);
                } else {
                    // -1 marks the adapter as off and lies outside the BluetoothProfile states.
                    CONNECTION_STATE = -1;
                    broadcastUpdate(BConstant.ACTION_GATT_OFF);
                }
            } else {
                broadcastUpdate(BConstant.ACTION_GATT_NOT);
            }
        }
    }

    /**
     * 获取蓝牙开关状态
     */
    public boolean isEnabled() {
        return mBluetoothAdapter.isEnabled();
    }

    /**
     * 打开蓝牙
     */
    public void enable() {
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            // The system turns the radio on asynchronously, and the outcome arrives later through
            // the switch receiver as STATE_ON.
            mBluetoothAdapter.enable();
        }
    }

    /**
     * 连接蓝牙
     */
    public void connect(String macAddress) {
        // The state is marked connecting before any check; the empty-address and unknown-device
        // returns set it back to disconnected.
        isDisconnect = false;
        CONNECTION_STATE = BluetoothProfile.STATE_CONNECTING;

        if (mBluetoothAdapter == null) {
            broadcastUpdate(BConstant.ACTION_GATT_NOT);
            return;
        }

        if (TextUtils.isEmpty(macAddress)) {
            broadcastUpdate(BConstant.ACTION_GATT_DISCONNECTED);
            CONNECTION_STATE = BluetoothProfile.STATE_DISCONNECTED;
            return;
        }

        BluetoothDevice bluetoothDevice = mBluetoothAdapter.getRemoteDevice(macAddress);
        if (bluetoothDevice == null) {
            CONNECTION_STATE = BluetoothProfile.STATE_DISCONNECTED;
            broadcastUpdate(BConstant.ACTION_GATT_DISCONNECTED);
            return;
        }

        // From Android M the LE transport is forced, and autoConnect false makes this a single
        // direct attempt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBluetoothGatt = bluetoothDevice.connectGatt(this, false, mGattCallback,BluetoothDevice.TRANSPORT_LE);
        } else {
            mBluetoothGatt = bluetoothDevice.connectGatt(this, false, mGattCallback);
        }
        // The address is stored only once a connect attempt has started.
        this.macAddress = macAddress;
    }

    public boolean isDisconnect() {
        return isDisconnect;
    }

    /**
     * 断开蓝牙
     */
    public void disconnect() {
        // The flag is set even when there is no client, so isDisconnect reports the request either
        // way.
        isDisconnect = true;
        if (mBluetoothGatt == null) {
            return;
        }
        // The cache refresh runs before disconnect, while the client is still open.
        refreshGattCache(mBluetoothGatt);
        mBluetoothGatt.disconnect();
    }

    /**
     * 清理关闭蓝牙GATT
     */
    public void close() {
        Log.e(TAG, "close");
        if (mBluetoothGatt == null) {
            return;
        }
        // The field is not cleared here; only the adapter-off branch of the switch receiver nulls
        // it.
        mBluetoothGatt.close();
    }

    /**
     * 清理Gatt缓存
     */
    public static boolean refreshGattCache(BluetoothGatt gatt) {

        // Returns false when gatt is null, when refresh cannot be found, or when invoking it
        // throws, because every exception is swallowed.
        boolean isOk = false;

        if (gatt != null) {

            try {
                // refresh is reached by reflection because it is hidden from the SDK.
                Method method = BluetoothGatt.class.getMethod("refresh");
                if (method != null) {
                    method.setAccessible(true);
                    isOk = (Boolean) method.invoke(gatt);
                }
            } catch (Exception e) {
            }

        }
        return isOk;
    }

    /**
     * 扫描服务
     */
    private int discoverCount = -1;

    /**
     * Any running timer is cancelled first, so repeated calls never leave two timers ticking.
     */
    public void startDiscoverServices() {
        discoverCancel();
        discoverCount = -1;
        discoverTimer = new Timer();
        // The first try comes after 1500 ms and then every 1000 ms. Ticks at 1.5 to 6.5 s call
        // discoverServices six times (count 0 to 5), and the tick at 7.5 s (count 6) gives up and
        // disconnects.
        discoverTimer.schedule(new DiscoverTimerTask(), 1500, 1000);
    }

    private void discoverCancel() {
        if (discoverTimer != null) {
            // A cancelled Timer cannot be scheduled again, so the field is nulled and
            // startDiscoverServices creates a fresh one.
            discoverTimer.purge();
            discoverTimer.cancel();
            discoverTimer = null;
        }
    }

    private class DiscoverTimerTask extends TimerTask {
        @Override
        public void run() {
            // This runs on the Timer's own thread and shares discoverCount and discoverTimer with
            // the GATT callback.
            discoverCount += 1;
            if (discoverCount > 5) {
                discoverCancel();
                disconnect();
                return;
            }

            // Ticks that come after the adapter-off branch has dropped the client only count.
            if (mBluetoothGatt != null) {
                mBluetoothGatt.discoverServices();
            }
        }
    }

    /**
     * 处理通知，重新组装数据包
     */
    private ByteBuffer byteBuffer;
    /**
     * length is the expected size of the frame being built, and byteBuffer is non-null only while
     * a frame is incomplete.
     */
    private int length = 0;

    /**
     * A frame starts with 0x55 0xAA and a length byte, and its total size is that byte plus 5. For
     * example, 0x10 gives 16 + 5 = 21 bytes.
     */
    private void handleNotice(byte[] values) {
        if (values.length >= 3 && values[0] == (byte) 0x55 && values[1] == (byte) 0xAA) {
            // %02X prints a byte as unsigned hex, so 0xFF reads as 255 and length ranges from 5 to
            // 260.
            length = Integer.parseInt(String.format("%02X", values[2]), 16) + 5;
            // A frame that fits in one packet is sent at once; broadcastUpdate then clears
            // byteBuffer, so the block below is skipped.
            if (length == values.length) {
                broadcastUpdate(values);
            } else {
                // A header that arrives mid-frame replaces the partial buffer. The header packet
                // then falls into the block below and is copied into the new buffer.
                byteBuffer = ByteBuffer.allocate(length);
            }
        }

        // A packet without a header is dropped when no frame is open.
        if (byteBuffer != null) {
            int available = length - byteBuffer.position();
            // Take length 21: a 20-byte first packet fills 20. A next packet of 4 bytes has 1
            // available, so 1 byte completes and sends the frame, and the other 3 are parsed
            // again.
            if (values.length > available) {
                byte[] datas = BUtil.copyByte(values, 0, available);
                byteBuffer.put(datas);
                broadcastUpdate(byteBuffer.array());
                datas = BUtil.copyByte(values, available, values.length - available);
                // byteBuffer was just cleared, so leftover bytes survive only if they start with
                // 0x55 0xAA.
                handleNotice(datas);
            } else {
                byteBuffer.put(values);
                if (byteBuffer.position() == length) {
                    broadcastUpdate(byteBuffer.array());
                }
            }
        }
    }

    /**
     * Each completed frame goes out as .le.ACTION_GATT_READ, and clearing byteBuffer means the
     * next packet must begin a new header.
     */
    private void broadcastUpdate(byte[] values) {
        broadcastUpdate(".le.ACTION_GATT_READ", values);
        byteBuffer = null;
    }

    /**
     * 写入数据
     */
    public void writeByte(byte[] bytes) {
        // The write is dropped silently unless a client exists, discovery found the write
        // characteristic, the state is connected and bytes is not null.
        if (mBluetoothGatt == null || mWriteCharacteristic == null) {
            return;
        }
        if (CONNECTION_STATE == BluetoothProfile.STATE_CONNECTED && bytes != null) {
            mWriteCharacteristic.setValue(bytes);
            mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
        }
    }

    /**
     * 扫描设备
     */
    public void startScan() {
        // Scanning runs until stopScan, which delayedStopScan or renewScan schedules.
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.startLeScan(mLeScanCallback);
            broadcastUpdate(BConstant.ACTION_GATT_SCAN_START);
        }

    }

    public void delayedStopScan() {
        mHandler.postDelayed(mScanRunnable, SCAN_PERIOD);
    }

    /**
     * The no-argument constructor ties it to the looper of the thread that creates the service.
     */
    private Handler mHandler = new Handler();

    private Runnable mScanRunnable = () -> {
        stopScan();
    };

    public void stopScan() {
        // Exceptions are swallowed, and ACTION_GATT_SCAN_STOP is still sent when there is no
        // adapter.
        try {
            if (mBluetoothAdapter != null) {
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
            }
            broadcastUpdate(BConstant.ACTION_GATT_SCAN_STOP);
        } catch (Exception e) {
        }
    }

    public void renewScan() {
        stopScan();
        mHandler.postDelayed(() -> {
            startScan();
        }, 500);
    }

    @SuppressLint("InlinedApi")
    private final BluetoothAdapter.LeScanCallback mLeScanCallback = (device, rssi, scanRecord) -> {
        // Only devices with a name are broadcast, each as a BluetoothDevice extra.
        if (!TextUtils.isEmpty(device.getName())) {
            broadcastUpdate(BConstant.ACTION_GATT_SCAN, device);
        }
    };

    private void registerBluetoothReceiver() {
        // The null guard means repeated init calls register only one receiver.
        if (mBluetoothSwitchReceiver == null) {
            mBluetoothSwitchReceiver = new BluetoothSwitchReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            registerReceiver(mBluetoothSwitchReceiver, filter);
        }
    }

    private void unregisterBluetoothReceiver() {
        if (mBluetoothSwitchReceiver != null) {
            unregisterReceiver(mBluetoothSwitchReceiver);
            mBluetoothSwitchReceiver = null;
        }
    }

    private class BluetoothSwitchReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Switch events are ignored until initIalize has set the adapter.
            if (mBluetoothAdapter == null) {
                return;
            }

            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Turning-on and turning-off states match neither case and change nothing.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        case BluetoothAdapter.STATE_ON:
                            // Radio on means ready but not connected, which replaces the -1 set
                            // while it was off.
                            CONNECTION_STATE = BluetoothProfile.STATE_DISCONNECTED;
                            broadcastUpdate(BConstant.ACTION_GATT_ON);
                            break;

                        case BluetoothAdapter.STATE_OFF:
                            broadcastUpdate(BConstant.ACTION_GATT_OFF);
                            CONNECTION_STATE = -1;
                            // The client is closed and dropped, so writes and discovery ticks do
                            // nothing until the next connect.
                            close();
                            mBluetoothGatt = null;
                            mBluetoothGattService = null;
                            break;
                    }
                    break;
            }
        }
    }

    private void broadcastUpdate(final String action) {
        final Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    private void broadcastUpdate(final String action, Object object) {
        final Intent intent = new Intent(action);
        // The scan action carries a BluetoothDevice; every other caller must pass a byte array or
        // the cast fails.
        if (TextUtils.equals(BConstant.ACTION_GATT_SCAN, action)) {
            intent.putExtra(BConstant.EXTRA_DATA, (BluetoothDevice) object);
        } else {
            intent.putExtra(BConstant.EXTRA_DATA, (byte[]) object);
        }
        // setPackage limits delivery to receivers in this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Matches every action this service broadcasts, including read frames.
     */
    public static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BConstant.ACTION_GATT_NOT);
        intentFilter.addAction(BConstant.ACTION_GATT_ON);
        intentFilter.addAction(BConstant.ACTION_GATT_OFF);
        intentFilter.addAction(BConstant.ACTION_GATT_CONNECTED);
        intentFilter.addAction(BConstant.ACTION_GATT_DISCONNECTED);
        intentFilter.addAction(BConstant.ACTION_GATT_SCAN);
        intentFilter.addAction(".le.ACTION_GATT_READ");
        intentFilter.addAction(BConstant.ACTION_GATT_SERVICE);
        intentFilter.addAction(BConstant.ACTION_GATT_SCAN_START);
        intentFilter.addAction(BConstant.ACTION_GATT_SCAN_STOP);
        return intentFilter;
    }

    /**
     * Matches only rebuilt read frames.
     */
    public static IntentFilter mackReadIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(".le.ACTION_GATT_READ");
        return intentFilter;
    }

}
