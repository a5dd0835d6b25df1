/*
 * Drives the add-device screen, opened from the main screen's group menu, against a local
 * BackendServer and two simulated devices: an ApDevice reached over its hotspot and an
 * EsptouchDevice reached by ESPTouch. setUp logs a user in, grants permissions, turns GPS on and
 * puts the phone on a validated Wi-Fi network named Home. It also points host and port system
 * properties at the devices on loopback. joinWifi and wifiManagers keep each WifiManager the app
 * uses in step with the simulated network, and openAddDevice reaches the screen and feeds it a GPS
 * fix. A successful run ends in waitBasicInfo, which checks the smartconfig.do request and the
 * device stored for the user.
 */
package com.dalnevik.dancy.ui.adddevice;

import static com.dalnevik.dancy.UiSupport.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.UiSupport;
import com.dalnevik.dancy.app.ServiceApi;
import com.dalnevik.dancy.ui.activity.MainActivity;
import com.dalnevik.dancy.ui.activity.device.AddDeviceActivity;
import com.dalnevik.dancy.ui.frament.device.add.DeviceBasicInfoFrament;
import com.dalnevik.host.device.ApDevice;
import com.dalnevik.host.device.EsptouchDevice;
import com.dalnevik.host.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.DatagramSocket;
import java.util.List;

/** Adding a Wi-Fi device from the main tab: by its hotspot, by ESPTouch v2 and v1, then naming it. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    /**
     * Hotspot name of the simulated device. joinWifi gives this SSID the BSSID matching apDevice's
     * MAC, and hotspotFound puts it in the scan results.
     */
    private static final String AP = "Aroma World";
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;
    private BackendServer.User user;
    private ApDevice apDevice;
    private EsptouchDevice espDevice;
    /**
     * Launched once by openAddDevice and then reused, so a second add screen in the same test
     * starts from the same main screen.
     */
    private MainActivity main;
    private ActivityController<AddDeviceActivity> controller;
    /**
     * The current add screen. Until it exists, wifiManagers returns only the application's
     * WifiManager.
     */
    private AddDeviceActivity add;

    @Before
    public void setUp() throws Exception {
        UiSupport.freshProcess();
        server = new BackendServer().start();
        user = server.addUser("86", "13800000000", "", "secret1");
        // The device type named Mini with code M1, later offered in the type list when the new
        // device is named.
        server.addType("Mini", "M1", 5, 300);
        UiSupport.storeUser(user);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        joinWifi("Home", 1);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The active network is given the internet and validated capabilities, so the phone
        // appears to be online on Home.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        apDevice = new ApDevice("a4c13800aa01");
        espDevice = new EsptouchDevice("18fe349aa3c4");
        // Both ESPTouch versions get the same host and port because one EsptouchDevice answers
        // both. Only the v1 port is reset when addScreenChecksAndEnds replaces that device.
        System.setProperty("dancy.ap.host", "127.0.0.1");
        System.setProperty("dancy.ap.port", String.valueOf(apDevice.getPort()));
        for (String v : new String[]{"esptouch", "esptouch2"}) {
            System.setProperty(v + ".host", "127.0.0.1");
            System.setProperty(v + ".port", String.valueOf(espDevice.getPort()));
        }
    }

    @After
    public void tearDown() {
        apDevice.close();
        espDevice.close();
        // Clears the shorter v2 timeout set by addScreenChecksAndEnds, since system properties
        // outlive a single test.
        System.clearProperty("esptouch2.timeout");
        server.stop();
    }

    /** The phone joins a network (networkId -1: none) and the system tells the apps. */
    private void joinWifi(String ssid, int networkId) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        // Only the hotspot's SSID gets a BSSID equal to the device MAC a4c13800aa01 written with
        // colons; any other network gets a fixed, unrelated one.
        shadowOf(info).setBSSID(ssid.equals(AP) ? "a4:c1:38:00:aa:01" : "aa:bb:cc:dd:ee:ff");
        shadowOf(info).setNetworkId(networkId);
        for (WifiManager wm : wifiManagers()) shadowOf(wm).setConnectionInfo(info);
        // The broadcast is sticky, so receivers registered later still get the last network
        // change; the short idle lets the current receivers run.
        app.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        UiSupport.idle(50);
    }

    /** Robolectric keeps one Wi-Fi state per context: the phone's is set on each the app uses. */
    private List<WifiManager> wifiManagers() {
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Once add exists, the activity's own WifiManager must hold the same connection and scan
        // results as the application's.
        return add == null ? List.of(wm) : List.of(wm, (WifiManager) add.getSystemService(Context.WIFI_SERVICE));
    }

    private void openAddDevice(String wifi, int networkId) {
        if (main == null) main = UiSupport.launch(MainActivity.class);
        main.findViewById(R.id.text_group_more).performClick();
        UiSupport.idle(100);
        // The group menu is a dialog. Its Add device entry starts AddDeviceActivity, whose intent
        // is taken from main to build the screen through setup.
        UiSupport.tap(dialog(), "Add device");
        controller = Robolectric.buildActivity(AddDeviceActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        add = controller.get();
        // Joining Wi-Fi only after add is set lets wifiManagers update the activity's WifiManager
        // as well.
        joinWifi(wifi, networkId);
        // The phone gets a GPS fix while the screen is open.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5431);
        fix.setLongitude(114.0579);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) add.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // locationVo is set once the screen has taken the fix; waitBasicInfo later checks these
        // coordinates in the request.
        UiSupport.waitUntil("location", () -> add.locationVo != null);
    }

    private void start(int mode, String password) {
        ((EditText) add.findViewById(R.id.edit_password)).setText(password);
        // mode selects the radio button: 0 is the hotspot way, 1 is ESPTouch v2 and 2 is ESPTouch
        // v1.
        add.findViewById(new int[]{R.id.radio_ap, R.id.radio_esptouch_v2, R.id.radio_esptouch}[mode]).performClick();
        add.findViewById(R.id.btn_distribution_network).performClick();
    }

    private static String dialogText() {
        View d = dialog();
        // Returns null while no dialog is showing, so waitUntil can poll it before the dialog
        // appears.
        return d == null ? null : ((TextView) d.findViewById(R.id.error_content)).getText().toString();
    }

    private void waitBasicInfo(String mac) {
        UiSupport.waitUntil("basic info step", () -> add.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_layout) instanceof DeviceBasicInfoFrament);
        // The server must have received a POST carrying the device MAC and the GPS fix from
        // openAddDevice, to within 1e-6 degrees, and must have stored that device as the user's
        // first.
        BackendServer.Req req = server.lastRequest("fragrance/smartconfig.do");
        assertEquals("POST", req.method);
        assertEquals(mac, req.params.get("mac"));
        assertEquals(22.5431, Double.parseDouble(req.params.get("lat")), 1e-6);
        assertEquals(114.0579, Double.parseDouble(req.params.get("lng")), 1e-6);
        assertEquals(mac, server.devices(user.uid).get(0).mac);
    }

    private void hotspotFound() {
        ScanResult hotspot = new ScanResult();
        hotspot.SSID = AP;
        hotspot.BSSID = "a4:c1:38:00:aa:01";
        for (WifiManager wm : wifiManagers()) shadowOf(wm).setScanResults(List.of(hotspot));
    }

    /** The app asks for the hotspot's network; the phone joins it and reports it. */
    private void phoneJoinsHotspot() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The app registers a network callback when it asks for the hotspot's network. Only after
        // that does the phone join, as network 7, and each callback is told that network is
        // available.
        UiSupport.waitUntil("network request", () -> !shadowOf(cm).getNetworkCallbacks().isEmpty());
        joinWifi(AP, 7);
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onAvailable(ShadowNetwork.newInstance(7));
        }
    }

    private void deviceAnswersOnHotspot() {
        // acknowledged is set by the simulated device once the app has reached it. The phone then
        // goes back to Home before the test checks the Wi-Fi name, password and IoT domain the
        // device was sent.
        UiSupport.waitUntil("device answered", () -> apDevice.acknowledged);
        joinWifi("Home", 1);
        assertEquals("Home", apDevice.ssid);
        assertEquals("home-pass", apDevice.password);
        assertEquals(ServiceApi.getIot(), apDevice.domain);
    }

    @Test
    public void addsByTheDeviceHotspot() {
        openAddDevice("Home", 1);
        // The screen must name the Wi-Fi network the phone is on.
        assertNotNull(UiSupport.findText(add.getWindow().getDecorView(), "Current Wi-Fi: Home"));
        hotspotFound();
        start(0, "home-pass");
        phoneJoinsHotspot();
        deviceAnswersOnHotspot();
        waitBasicInfo("a4c13800aa01");
    }

    @Test
    public void addsByTheHotspotJoinedByHand() {
        openAddDevice("Home", 1);
        start(0, "home-pass");
        // No hotspot is found; after about 23 s the manual way is offered.
        View manual = add.findViewById(R.id.manually_connect);
        // The manual link appears only after about 23 s, but each wait gives up after about 10 s.
        // So up to three waits are made, and the loop stops as soon as the link is visible.
        for (int i = 0; i < 3 && manual.getVisibility() != View.VISIBLE; i++) {
            try {
                UiSupport.waitUntil("manual link", () -> manual.getVisibility() == View.VISIBLE);
            } catch (AssertionError retry) {
                // waitUntil gives up after about 10 s.
            }
        }
        manual.performClick();
        UiSupport.idle(100);
        View linker = dialog();
        // The manual dialog must name the device's hotspot.
        assertEquals(AP, ((TextView) linker.findViewById(R.id.hot_text)).getText().toString());
        linker.findViewById(R.id.btn_connect).performClick();
        // Connect copies the expected password to the clipboard, announces it with a toast and
        // opens the system Wi-Fi settings.
        assertEquals("12345678", ((ClipboardManager) add.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.copy_password_tips), UiSupport.toast());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(add).getNextStartedActivity().getAction());
        // In the settings the user joins the hotspot, then comes back.
        controller.pause().stop();
        // add is still set, so the paused screen's WifiManager also reports the hotspot when the
        // screen resumes.
        joinWifi(AP, 7);
        controller.restart().resume();
        deviceAnswersOnHotspot();
        waitBasicInfo("a4c13800aa01");
    }

    @Test
    public void addsByEsptouchV2() {
        openAddDevice("Home", 1);
        start(1, "home-pass");
        waitBasicInfo("18fe349aa3c4");
        assertEquals("Home", espDevice.ssid);
        assertEquals("home-pass", espDevice.password);
        // ESPTouch v2 carries the IoT domain as reserved data, while v1 in the next test sends
        // none.
        assertEquals(ServiceApi.getIot(), espDevice.reservedData);
    }

    @Test
    public void addsByEsptouchV1() {
        openAddDevice("Home", 1);
        start(2, "home-pass");
        waitBasicInfo("18fe349aa3c4");
        assertEquals("home-pass", espDevice.password);
        assertNull(espDevice.reservedData);
    }

    @Test
    public void namesTheNewDeviceAndListsIt() {
        openAddDevice("Home", 1);
        start(2, "home-pass");
        waitBasicInfo("18fe349aa3c4");
        View screen = add.getWindow().getDecorView();
        // Completing is refused first without a nickname and then without a type, each time with a
        // toast.
        add.findViewById(R.id.btn_complete).performClick();
        assertEquals(app.getString(R.string.nickname_prompt), UiSupport.toast());
        ((EditText) add.findViewById(R.id.edit_name)).setText("Lobby");
        add.findViewById(R.id.btn_complete).performClick();
        assertEquals(app.getString(R.string.device_type_hint), UiSupport.toast());
        add.findViewById(R.id.device_type).performClick();
        // The type list comes from the server, and Mini is the type added in setUp. Once Mini is
        // chosen and confirmed, its name shows on device_type.
        UiSupport.waitUntil("types", () -> UiSupport.findText(screen, "Mini") != null);
        UiSupport.tap(screen, "Mini");
        UiSupport.tap(screen, app.getString(R.string.definite));
        UiSupport.waitUntil("type chosen", () -> "Mini".equals(((TextView) add.findViewById(R.id.device_type)).getText().toString()));
        add.findViewById(R.id.btn_complete).performClick();
        // A successful save finishes the add screen; the server then holds the nickname and the
        // type's code M1.
        UiSupport.waitUntil("saved", add::isFinishing);
        assertEquals(app.getString(R.string.success), UiSupport.toast());
        BackendServer.Device device = server.devices(user.uid).get(0);
        assertEquals("Lobby", device.nickname);
        assertEquals("M1", device.type.typeCode);
        // The new device must also appear in the main screen's ungrouped list.
        main.findViewById(R.id.ungrouped_view).performClick();
        UiSupport.waitUntil("main list", () -> UiSupport.findText(main.findViewById(R.id.ungrouped_recycler), "Lobby") != null);
    }

    @Test
    public void addScreenChecksAndEnds() throws Exception {
        // Off Wi-Fi the start is refused.
        openAddDevice("<unknown ssid>", -1);
        // Off Wi-Fi, the start is refused with the smart_config_wifi_point message.
        start(1, "");
        assertEquals(app.getString(R.string.smart_config_wifi_point), dialogText());
        dialog().findViewById(R.id.btn_definite).performClick();
        // On Wi-Fi, without an answer ESPTouch v2 times out.
        joinWifi("Home", 1);
        // No run has succeeded yet, so joining Home fills in no kept password. After the success
        // further down, it is filled in.
        assertEquals("", ((EditText) add.findViewById(R.id.edit_password)).getText().toString());
        // With the device closed, ESPTouch v2 gets no answer; the timeout property set next lets
        // the failure come within the waits below.
        espDevice.close();
        System.setProperty("esptouch2.timeout", "1500");
        start(1, "home-pass");
        // The start button is disabled while a run is in progress and enabled again once it fails.
        UiSupport.waitUntil("started", () -> !add.findViewById(R.id.btn_distribution_network).isEnabled());
        String[] errors = app.getResources().getStringArray(R.array.smart_error_array);
        // The time-out message is entry 5 of smart_error_array, the silent hotspot device gives
        // entry 2, and the taken port gives entry 1.
        UiSupport.waitUntil("time-out", () -> errors[5].equals(dialogText()));
        assertTrue(add.findViewById(R.id.btn_distribution_network).isEnabled());
        dialog().findViewById(R.id.btn_definite).performClick();
        // The hotspot device stays silent.
        apDevice.close();
        hotspotFound();
        // apDevice is closed, so this hotspot run gets no acknowledgement.
        start(0, "home-pass");
        phoneJoinsHotspot();
        UiSupport.waitUntil("no answer", () -> errors[2].equals(dialogText()));
        dialog().findViewById(R.id.btn_definite).performClick();
        // The phone's port for the device is taken: the link fails at once.
        try (DatagramSocket taken = new DatagramSocket(8150)) {
            start(0, "home-pass");
            phoneJoinsHotspot();
            // The socket holds the port only inside this block and is released before the next
            // run.
            UiSupport.waitUntil("port taken", () -> errors[1].equals(dialogText()));
        }
        dialog().findViewById(R.id.btn_definite).performClick();
        // A success keeps the password for that network: the next time it is filled in.
        espDevice = new EsptouchDevice("18fe349aa3c4");
        System.setProperty("esptouch.port", String.valueOf(espDevice.getPort()));
        joinWifi("Home", 1);
        start(2, "home-pass");
        waitBasicInfo("18fe349aa3c4");
        // A second add screen from the same main screen must come up with the password kept for
        // Home already filled in.
        openAddDevice("Home", 1);
        assertEquals("home-pass", ((EditText) add.findViewById(R.id.edit_password)).getText().toString());
        // Back asks first; cancel stays, confirm leaves.
        add.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(app.getString(R.string.out_smart_config), dialogText());
        dialog().findViewById(R.id.btn_cancel).performClick();
        assertFalse(add.isFinishing());
        // The on-screen back control asks the same question; confirming it finishes the screen.
        add.findViewById(R.id.text_back).performClick();
        dialog().findViewById(R.id.btn_definite).performClick();
        assertTrue(add.isFinishing());
    }
}
