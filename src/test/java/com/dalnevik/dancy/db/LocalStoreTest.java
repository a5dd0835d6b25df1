/*
 * Tests DeviceManager and JpushManager against the database the app opens, which the first test
 * expects to hold no devices. Devices are keyed by MAC, so inserting the same MAC again replaces
 * the row. Push messages are read through the account's saved user: only that uid's rows are
 * listed, newest time first, and the unread count follows whichever user is saved when it is
 * asked.
 */
package com.dalnevik.dancy.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnevik.dancy.app.DancyApplication;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.bean.jpush.Jpush;
import com.dalnevik.dancy.bean.user.UserVo;
import com.dalnevik.dancy.db.manager.DeviceManager;
import com.dalnevik.dancy.db.manager.JpushManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The Bluetooth device store and the push-message store, on the database the app opens. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    /**
     * Sets only the MAC and nickname; nothing else on the Device is needed for these checks.
     */
    private static Device device(String mac, String name) {
        Device device = new Device();
        device.setMac(mac);
        device.setNickname(name);
        return device;
    }

    @Test
    public void bluetoothDevicesAreKeptByMac() {
        DeviceManager manager = DeviceManager.getInstance();
        assertTrue(manager.getAllDevice().isEmpty());
        manager.insertOrReplace(device("AA:01", "desk"));
        manager.insertOrReplace(device("AA:02", "hall"));
        // Same MAC as "desk", so the row is replaced and the count stays 2 while the nickname
        // becomes "bedroom".
        manager.insertOrReplace(device("AA:01", "bedroom"));
        List<Device> devices = manager.getAllDevice();
        assertEquals(2, devices.size());
        // The list order is not asserted, so the AA:01 row is picked from whichever position it
        // has.
        Device first = devices.get(0).getMac().equals("AA:01") ? devices.get(0) : devices.get(1);
        assertEquals("bedroom", first.getNickname());

        manager.deleteEquipment("AA:02");
        assertEquals(1, manager.getAllDevice().size());
        assertEquals("AA:01", manager.getAllDevice().get(0).getMac());
    }

    @Test
    public void pushMessagesOfTheUserNewestFirst() {
        // The saved uid 7 decides which of the messages below belong to the current user.
        DancyApplication.getInstance().getAccount().saveUser(new Gson().fromJson("{\"uid\":7,\"username\":\"86_138\"}", UserVo.class));
        JpushManager manager = JpushManager.getInstance();
        // The times 1000, 3000 and 2000 give the expected order m2, m3, m1. m3 is the only one of
        // them already read, so two are unread. x1 belongs to uid 8 and stays out of the list.
        manager.insert(new Jpush("m1", 7, "notify", "open", "{}", 1000, false));
        manager.insert(new Jpush("m2", 7, "warning", "lowLiquid", "{}", 3000, false));
        manager.insert(new Jpush("m3", 7, "ctrl", "close", "{}", 2000, true));
        manager.insert(new Jpush("x1", 8, "notify", "open", "{}", 4000, false));

        List<Jpush> list = manager.getAllJpushs();
        assertEquals(3, list.size());
        assertEquals("m2", list.get(0).getId());
        assertEquals("m3", list.get(1).getId());
        assertEquals("m1", list.get(2).getId());
        assertEquals(2, manager.getUnReadMsgCount());

        manager.markAllMsgAsRead();
        assertEquals(0, manager.getUnReadMsgCount());
        assertTrue(manager.getAllJpushs().get(0).getRead());

        // delete removes only the current user's rows. After switching the saved user to uid 8,
        // its one unread message x1 is still counted.
        manager.delete();
        assertTrue(manager.getAllJpushs().isEmpty());
        DancyApplication.getInstance().getAccount().saveUser(new Gson().fromJson("{\"uid\":8,\"username\":\"86_139\"}", UserVo.class));
        assertEquals(1, manager.getUnReadMsgCount());
    }
}
