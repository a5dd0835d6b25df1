/*
 * Robolectric tests that drive the app's Bluetooth screens against a simulated diffuser
 * (BleDevice) and a local BackendServer. setUp grants permissions, switches on the shadow adapter
 * and LE feature, binds a fresh BluetoothLeService and gives the simulated device one timer
 * record. Each test then works the UI by clicks and dialogs and waits on the device's fields
 * (time, on, timers, key) or on DeviceManager rows. scanAndPair is shared by both pairing tests:
 * it waits for a scan, advertises two devices, tries a refused code and then an accepted one,
 * names the device and waits for the time sync. With a stored user the paired device is kept in
 * DeviceManager; from the login screen, without one, nothing is stored.
 */
package com.dalnevik.dancy.ui.bluetooth;

import static com.dalnevik.dancy.UiSupport.dialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.UiSupport;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.bean.device.mode.TimerVo;
import com.dalnevik.dancy.bluetooth.BUtil;
import com.dalnevik.dancy.bluetooth.BluetoothLeService;
import com.dalnevik.dancy.db.manager.DeviceManager;
import com.dalnevik.dancy.ui.activity.MainActivity;
import com.dalnevik.dancy.ui.activity.account.AccountActivity;
import com.dalnevik.dancy.ui.activity.bluetooth.BluetoothActivity;
import com.dalnevik.dancy.ui.frament.bluetooth.BluetoothDeviceFragment;
import com.dalnevik.dancy.ui.frament.device.add.DeviceBasicInfoFrament;
import com.dalnevik.host.device.BleDevice;
import com.dalnevik.host.server.BackendServer;
import com.vallato.frame.pull.adapter.base.BaseMoreAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Bluetooth diffusers: finding and pairing one, then its own screen. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {
    /**
     * The advertised address A4:C1:38:00:11:22 lower-cased and without colons, which is the form
     * the stored Device returns from getMac.
     */
    private static final String MAC = "a4c138001122";
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private BackendServer.User user;
    private BluetoothAdapter adapter;
    /**
     * Simulated diffuser; tests both set its fields (provisioned, time) and poll them to see what
     * the app wrote over Bluetooth.
     */
    private BleDevice ble;

    @Before
    public void setUp() throws Exception {
        UiSupport.freshProcess();
        server = new BackendServer().start();
        user = server.addUser("86", "13800000000", "", "secret1");
        // All permissions are granted before any activity starts, including the Bluetooth scan and
        // connect ones.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        // The GPS provider and the LE system feature are switched on in the shadows before any
        // screen is launched.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Must run before an activity binds, or the bind has no service registered for it.
        newService();
        ble = new BleDevice(adapter, "A4:C1:38:00:11:22", "Aroma World-1122", "SN-1122");
        // One 14-byte record: day mask 0x01, start 8*60 = 480 and stop 22*60 = 1320 minutes, and
        // id 11111111; deviceScreenRunsTheDevice expects to read exactly this one timer back.
        ble.timers.add(timer(0x01, 8 * 60, 22 * 60, 11111111));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The system starts the app's service when an activity binds it. */
    private void newService() {
        // setupService creates the service and runs onCreate; its binder is then registered so
        // that a bindService for this component name receives this instance. A finished activity
        // leaves it behind, so the tests call this again before launching a new BluetoothActivity.
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), service.onBind(null));
    }

    /**
     * Layout, little-endian, 14 bytes: mask byte, a zero byte, start and stop as 16-bit minutes,
     * two 16-bit values of 60, then a 32-bit id. deviceScreenRunsTheDevice compares records of
     * this layout against bytes 6 to 20 of the app's timer packet.
     */
    private static byte[] timer(int mask, int start, int stop, int id) {
        return ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN).put((byte) mask).put((byte) 0)
                .putShort((short) start).putShort((short) stop).putShort((short) 60).putShort((short) 60).putInt(id).array();
    }

    /** The system reports the adapter's new state, as it does once the adapter has switched. */
    private void announce(int state) {
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        // The 100 ms idle lets the broadcast receivers run before the caller continues.
        UiSupport.idle(100);
    }

    private static String dialogText() {
        View d = dialog();
        // Returns null when no dialog is up; otherwise assumes the dialog has an error_content
        // TextView.
        return d == null ? null : ((TextView) d.findViewById(R.id.error_content)).getText().toString();
    }

    private static void enter(String text) {
        // Assumes an edit dialog is showing; with none, the findViewById call below throws.
        View d = dialog();
        ((EditText) d.findViewById(R.id.edit_content)).setText(text);
        d.findViewById(R.id.btn_definite).performClick();
        UiSupport.idle(100);
    }

    private static Fragment current(FragmentActivity a) {
        // BluetoothActivity swaps its steps in this container, so tests tell the step by the
        // fragment's class.
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
    }

    private static String title(Activity a) {
        // Reads the title from the current fragment's view, so it works only once that fragment
        // has a view.
        return ((TextView) current((FragmentActivity) a).getView().findViewById(R.id.text_title)).getText().toString();
    }

    private void scanAndPair(BluetoothActivity bt) throws Exception {
        // Advertising before the screen registers an LE scan callback would reach no listener, so
        // the test waits for one first.
        UiSupport.waitUntil("scan", () -> !shadowOf(adapter).getLeScanCallbacks().isEmpty());
        ble.advertise(adapter);
        // A second device is advertised next to the diffuser; the assertion below checks the
        // nearby list leaves it out.
        new BleDevice(adapter, "A4:C1:38:00:33:44", "Speaker-3344", "SN-3344").advertise(adapter);
        UiSupport.idle(100);
        View nearby = bt.findViewById(R.id.nearby_recycler);
        assertNull(UiSupport.findText(nearby, "Speaker-3344"));
        UiSupport.tap(nearby, "Aroma World-1122");
        // The simulated device refuses this code; the error dialog must be dismissed before
        // tapping the device again.
        enter("123456");
        assertEquals(app.getString(R.string.bluetooth_authorize_error), dialogText());
        dialog().findViewById(R.id.btn_definite).performClick();
        UiSupport.tap(nearby, "Aroma World-1122");
        // This code is accepted, and the screen moves on to the naming step.
        enter("666666");
        UiSupport.waitUntil("name step", () -> current(bt) instanceof DeviceBasicInfoFrament);
        // The type picker stays hidden when the naming step comes from Bluetooth pairing.
        assertEquals(View.GONE, bt.findViewById(R.id.device_type).getVisibility());
        ((EditText) bt.findViewById(R.id.edit_name)).setText("Desk");
        bt.findViewById(R.id.btn_complete).performClick();
        UiSupport.waitUntil("device screen", () -> current(bt) instanceof BluetoothDeviceFragment);
        assertEquals("Desk", title(bt));
        // Pairing ends with the app writing the clock to the device, which sets ble.time from its
        // initial 0.
        UiSupport.waitUntil("time synced", () -> ble.time != 0);
    }

    @Test
    public void pairsFromTheMainTab() throws Exception {
        UiSupport.storeUser(user);
        MainActivity main = UiSupport.launch(MainActivity.class);
        main.findViewById(R.id.text_group_more).performClick();
        UiSupport.idle(100);
        // The Bluetooth entry sits in the dialog opened from text_group_more; follow returns the
        // activity that the tap started.
        UiSupport.tap(dialog(), "Bluetooth devices");
        BluetoothActivity bt = (BluetoothActivity) UiSupport.follow(main);
        scanAndPair(bt);
        List<Device> stored = DeviceManager.getInstance().getAllDevice();
        assertEquals(1, stored.size());
        assertEquals(MAC, stored.get(0).getMac());
        assertEquals("SN-1122", stored.get(0).getSn());
        // The main screen's Bluetooth count follows the new DeviceManager row.
        assertEquals("1", ((TextView) main.findViewById(R.id.bluetooth_count)).getText().toString());
        // Next time the paired device opens directly.
        bt.finish();
        // The finished activity's service is gone, so the relaunched screen needs a freshly bound
        // one.
        newService();
        BluetoothActivity again = UiSupport.launch(BluetoothActivity.class);
        UiSupport.waitUntil("paired list", () -> UiSupport.findText(again.findViewById(R.id.paired_recycler), "Aroma World-1122") != null);
        UiSupport.tap(again.findViewById(R.id.paired_recycler), "Aroma World-1122");
        UiSupport.waitUntil("device screen", () -> current(again) instanceof BluetoothDeviceFragment);
        assertEquals("Desk", title(again));
    }

    @Test
    public void pairsFromTheLoginScreen() throws Exception {
        // This device was set up before: the app sets its code (0x01) before logging in.
        ble.provisioned = true;
        // Starting with the adapter off makes the screen show bluetooth_off_view instead of
        // scanning.
        shadowOf(adapter).setEnabled(false);
        AccountActivity account = UiSupport.launch(AccountActivity.class);
        UiSupport.idle(1000);
        account.findViewById(R.id.btn_bluetooth).performClick();
        BluetoothActivity bt = (BluetoothActivity) UiSupport.follow(account);
        // Bluetooth is off: Turn on turns it on, and the screen scans once it is on.
        UiSupport.waitUntil("off shown", () -> bt.findViewById(R.id.bluetooth_off_view).getVisibility() == View.VISIBLE);
        bt.findViewById(R.id.turn_on).performClick();
        // The adapter reports enabled at once, but the screen waits for the STATE_ON broadcast
        // before it scans.
        assertTrue(adapter.isEnabled());
        announce(BluetoothAdapter.STATE_ON);
        scanAndPair(bt);
        // The provisioned device receives the login code as its key.
        assertEquals("YOUR_DEVICE_LOGIN_CODE", ble.key);
        assertTrue("not stored without a user", DeviceManager.getInstance().getAllDevice().isEmpty());
    }

    @Test
    public void deviceScreenRunsTheDevice() throws Exception {
        // The device is placed in DeviceManager directly, so this test skips pairing and opens it
        // from the main list.
        Device paired = Device.getDevice(MAC);
        paired.setNickname("Desk");
        paired.setUserName("Aroma World-1122");
        paired.setSn("SN-1122");
        DeviceManager.getInstance().insertOrReplace(paired);
        UiSupport.storeUser(user);
        MainActivity main = UiSupport.launch(MainActivity.class);
        // Expands the main screen's Bluetooth section so its recycler lists "Desk".
        main.findViewById(R.id.bluetooth_view).performClick();
        UiSupport.waitUntil("section", () -> UiSupport.findText(main.findViewById(R.id.bluetooth_recycler), "Desk") != null);
        UiSupport.tap(main.findViewById(R.id.bluetooth_recycler), "Desk");
        BluetoothActivity bt = (BluetoothActivity) UiSupport.follow(main);
        View screen = bt.getWindow().getDecorView();
        RecyclerView timers = bt.findViewById(R.id.mode_recycler);
        // It connects, logs in, syncs the time and reads the timers.
        UiSupport.waitUntil("timers", () -> timers.getAdapter().getItemCount() == 1);
        assertTrue(ble.time != 0);
        // Switching off and on again: the switch and the label follow the device's report.
        CompoundButton power = bt.findViewById(R.id.radio_switch);
        TextView state = bt.findViewById(R.id.run_state);
        power.performClick();
        // Waits on both sides: the device's on flag and the switch, which follows the device's
        // report.
        UiSupport.waitUntil("off", () -> !ble.on && !power.isChecked());
        assertEquals(app.getString(R.string.shut), state.getText().toString());
        // Bluetooth off, then Turn on: it reconnects, logs in and syncs the time again.
        shadowOf(adapter).setEnabled(false);
        announce(BluetoothAdapter.STATE_OFF);
        // Cleared so that the wait below can only pass after a new sync following the reconnect.
        ble.time = 0;
        bt.findViewById(R.id.turn_on).performClick();
        assertTrue(adapter.isEnabled());
        announce(BluetoothAdapter.STATE_ON);
        UiSupport.waitUntil("synced again", () -> ble.time != 0);
        power.performClick();
        UiSupport.waitUntil("on", () -> ble.on && power.isChecked());
        assertEquals(app.getString(R.string.open), state.getText().toString());
        // A new timer.
        bt.findViewById(R.id.image_add_timer).performClick();
        UiSupport.idle(500);
        ((EditText) bt.findViewById(R.id.edit_name)).setText("Morning");
        // Starting from all seven day bits (0x7F), tapping Tue clears the bit worth 2, which gives
        // the 0x7D checked below.
        UiSupport.tap(screen, "Tue");
        bt.findViewById(R.id.btn_complete).performClick();
        UiSupport.waitUntil("timer added", () -> ble.timers.size() == 2 && timers.getAdapter().getItemCount() == 2);
        assertEquals("every day but Tuesday", 0x7D, ble.timers.get(1)[0]);
        // The whole list, as command 3 sends it, holds the records as the device keeps them.
        List<byte[]> sent = new ArrayList<>();
        // An anonymous BluetoothLeService that records writeByte calls instead of sending them;
        // synchronizeTimer2 gets only the adapter's second item, the timer just added.
        BUtil.synchronizeTimer2(new BluetoothLeService() {
            @Override
            public void writeByte(byte[] bytes) {
                sent.add(bytes);
            }
        }, List.of((TimerVo) ((BaseMoreAdapter<?>) timers.getAdapter()).getData().get(1)));
        // After a 6-byte prefix, the first packet carries the 14-byte record exactly as the device
        // stored it.
        assertArrayEquals(ble.timers.get(1), Arrays.copyOfRange(sent.get(0), 6, 20));
        // Deleting the first.
        UiSupport.idle(500);
        // A long press on the first row asks for confirmation; the wait then checks both the
        // device and the list.
        timers.getChildAt(0).performLongClick();
        dialog().findViewById(R.id.btn_definite).performClick();
        UiSupport.waitUntil("timer deleted", () -> ble.timers.size() == 1 && timers.getAdapter().getItemCount() == 1);
        // Name and oil are kept on the phone.
        bt.findViewById(R.id.device_name).performClick();
        enter("Study");
        assertEquals("Study", title(bt));
        bt.findViewById(R.id.device_oil_name).performClick();
        enter("Rose");
        // get(0) is safe here because this test stores only one device.
        Device stored = DeviceManager.getInstance().getAllDevice().get(0);
        assertEquals("Study", stored.getNickname());
        assertEquals("Rose", stored.getOilName());
        // The serial number, then deleting the device.
        bt.findViewById(R.id.text_other).performClick();
        UiSupport.idle(100);
        // The serial number entry shows the stored sn in an error-style dialog.
        UiSupport.tap(dialog(), app.getString(R.string.devise_serial_number));
        assertEquals("SN-1122", dialogText());
        dialog().findViewById(R.id.btn_definite).performClick();
        bt.findViewById(R.id.text_other).performClick();
        UiSupport.idle(100);
        UiSupport.tap(dialog(), app.getString(R.string.delete));
        dialog().findViewById(R.id.btn_definite).performClick();
        // Deleting finishes the screen, removes the DeviceManager row and brings the main screen's
        // count back to 0.
        assertTrue(bt.isFinishing());
        assertTrue(DeviceManager.getInstance().getAllDevice().isEmpty());
        assertEquals("0", ((TextView) main.findViewById(R.id.bluetooth_count)).getText().toString());
    }
}
