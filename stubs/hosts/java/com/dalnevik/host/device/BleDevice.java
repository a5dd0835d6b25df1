package com.dalnevik.host.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the diffuser's Bluetooth LE side, through Robolectric's BluetoothGatt shadow. It
 * offers service ffe0 with characteristics ffe1 (notify) and ffe2 (write); once the app has
 * discovered them, the device sends its hello (0x20: status, its MAC as 12 characters, serial
 * number) on ffe1, then answers the app's writes to ffe2 with notifications on ffe1 (frames
 * 55 AA L CMD payload CS 5A, numbers little-endian):
 * 0x01 set code → 0x81 [0]; 0x02 login → 0x82 [0 if the key matches or none is set, else 1];
 * 0x05 delete timer → 0x85; 0x06 sync time → 0x86; 0x07 switch → 0x21 [on]; 0x08 read timers →
 * 0x88 [count u16, 14-byte records]; 0x14 set timer → 0x94. Replies run on the main looper.
 */
public class BleDevice {

    private static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID CHARACTERISTIC = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");

    public final BluetoothDevice device;
    public final String sn;
    /**
     * The key login must carry, set by 0x01; null accepts any.
     */
    public volatile String key;
    /**
     * Sends hello status 2, after which the app sets the code first.
     */
    public volatile boolean provisioned;
    public volatile boolean on = true;
    public volatile int time;
    /**
     * 14-byte timer records: mask, 0, start, stop, run, suspend (u16), id (i32).
     */
    public final List<byte[]> timers = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * @param address e.g. "A4:C1:38:00:11:22"; the device reports it as its MAC
     */
    public BleDevice(BluetoothAdapter adapter, String address, String name, String sn) {
        this.sn = sn;
        device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadow = shadowOf(device);
        shadow.setName(name);
        shadow.setGattConnectionInterceptor(this::onConnectGatt);
    }

    /**
     * Reports the device to the app's running LE scans.
     */
    public void advertise(BluetoothAdapter adapter) {
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            callback.onLeScan(device, -60, new byte[0]);
        }
    }

    private void onConnectGatt(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(characteristic);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(characteristic);
        BluetoothGattCallback app = shadow.getGattCallback();
        // The shadow calls this callback; the device sees the app's writes and passes all on.
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
                handler.post(() -> sendFrame(g, app, characteristic, hello()));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(g, c, status);
                if (!c.getUuid().equals(WRITE)) return;
                byte[] frame = c.getValue().clone();
                handler.post(() -> {
                    byte[] reply = answer(frame);
                    if (reply != null) sendFrame(g, app, characteristic, reply);
                });
            }
        });
        // connectGatt has not returned yet: the app holds the gatt only after this.
        handler.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    private void sendFrame(BluetoothGatt gatt, BluetoothGattCallback app, BluetoothGattCharacteristic c, byte[] frame) {
        c.setValue(frame);
        app.onCharacteristicChanged(gatt, c);
    }

    private byte[] hello() {
        byte[] mac = device.getAddress().replace(":", "").toLowerCase().getBytes(StandardCharsets.US_ASCII);
        byte[] serial = sn.getBytes(StandardCharsets.US_ASCII);
        ByteBuffer payload = buffer(1 + (provisioned ? 8 : 0) + 12 + 2 + serial.length);
        payload.put((byte) (provisioned ? 2 : 0));
        if (provisioned) payload.put(new byte[8]);
        payload.put(mac).putShort((short) serial.length).put(serial);
        return ApDevice.frame(0x20, payload.array());
    }

    private byte[] answer(byte[] frame) {
        if (frame.length < 6 || frame[0] != 0x55 || frame[1] != (byte) 0xAA) return null;
        ByteBuffer in = ByteBuffer.wrap(frame, 4, frame.length - 6).slice().order(ByteOrder.LITTLE_ENDIAN);
        switch (frame[3]) {
            case 0x01:
                text(in);
                key = text(in);
                return ApDevice.frame(0x81, new byte[]{0});
            case 0x02:
                text(in);
                String login = text(in);
                return ApDevice.frame(0x82, new byte[]{(byte) (key == null || key.equals(login) ? 0 : 1)});
            case 0x05:
                int id = in.getInt();
                timers.removeIf(t -> ByteBuffer.wrap(t, 10, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() == id);
                return ApDevice.frame(0x85, new byte[]{0});
            case 0x06:
                time = in.getInt();
                return ApDevice.frame(0x86, new byte[]{0});
            case 0x07:
                on = in.get(1) == 1;
                return ApDevice.frame(0x21, new byte[]{(byte) (on ? 1 : 0)});
            case 0x08:
                ByteBuffer list = buffer(2 + timers.size() * 14).putShort((short) timers.size());
                for (byte[] timer : timers) list.put(timer);
                return ApDevice.frame(0x88, list.array());
            case 0x14:
                byte[] timer = new byte[14];
                in.get(timer);
                timers.removeIf(t -> Arrays.equals(Arrays.copyOfRange(t, 10, 14), Arrays.copyOfRange(timer, 10, 14)));
                timers.add(timer);
                return ApDevice.frame(0x94, new byte[]{0});
            default:
                // 0xA0-0xA2 acknowledge the device's own frames.
                return null;
        }
    }

    private static String text(ByteBuffer in) {
        byte[] bytes = new byte[in.getShort()];
        in.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static ByteBuffer buffer(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }
}
