/*
 * Covers MainActivity's shell and tabs: the title for each tab, push registration and the message
 * badge, and the equipment tab's grouped, ungrouped and Bluetooth sections. It also covers
 * creating a group, moving ungrouped devices into a group, search, and the me tab. Each test seeds
 * the server through GroupScreens, then calls launch. launch keeps the ActivityController so a
 * test can later pause and resume the same activity.
 */
package com.dalnevik.dancy.ui.group;

import static com.dalnevik.dancy.UiSupport.dialog;
import static com.dalnevik.dancy.UiSupport.tap;
import static com.dalnevik.dancy.UiSupport.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.UiSupport;
import com.dalnevik.dancy.bean.device.Device;
import com.dalnevik.dancy.db.manager.DeviceManager;
import com.dalnevik.dancy.ui.activity.MainActivity;
import com.dalnevik.dancy.ui.activity.device.SearchActivity;
import com.dalnevik.dancy.ui.activity.group.GroupSelectActivity;
import com.dalnevik.dancy.ui.activity.me.AuthorizeManageActivity;
import com.dalnevik.dancy.ui.activity.me.SystemLanguageActivity;
import com.dalnevik.dancy.ui.activity.message.MessageActivity;
import com.dalnevik.dancy.ui.activity.setting.WebActivity;
import com.dalnevik.dancy.ui.activity.user.PersonalActivity;
import com.dalnevik.dancy.ui.frament.main.GroupFrament;
import com.dalnevik.host.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;

/** The main screen's shell and its equipment tab: groups, ungrouped and Bluetooth devices. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends GroupScreens {

    private MainActivity main;
    /**
     * Kept so meTabShowsUserVersionAndEntries can pause and resume the activity to make it reload.
     */
    private ActivityController<MainActivity> controller;

    /**
     * setup() takes the activity through create, start and resume. The wait on
     * remainingFragrances.do ensures the ungrouped devices were requested before a test reads the
     * counts.
     */
    private MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        UiSupport.waitUntil("ungrouped devices", () -> server.lastRequest("group/remainingFragrances.do") != null);
        UiSupport.idle(300);
        return main;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsTitlesPushBindAndBadge() throws Exception {
        launch();
        // image_add appears only on the staff tab.
        assertEquals(main.getString(R.string.equipment), text(R.id.text_title));
        assertEquals(View.GONE, main.findViewById(R.id.image_add).getVisibility());
        main.findViewById(R.id.radio_main_staff).performClick();
        assertEquals(main.getString(R.string.staff_manage), text(R.id.text_title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.image_add).getVisibility());
        main.findViewById(R.id.radio_main_me).performClick();
        assertEquals(main.getString(R.string.me), text(R.id.text_title));
        assertEquals(View.GONE, main.findViewById(R.id.image_add).getVisibility());

        // The push binding sends the JPush registration ID, which the server keeps on the user
        // record.
        UiSupport.waitUntil("push bound", () -> server.lastRequest("user/JGbind.do") != null);
        assertEquals(JPushInterface.getRegistrationID(main), server.user(user.uid).registrationId);
        assertNotNull(server.lastRequest("checkLogin.do"));

        assertEquals(View.GONE, main.findViewById(R.id.message_count).getVisibility());
        // Two notify messages with different message IDs raise the badge from hidden to 2.
        for (int i = 0; i < 2; i++) {
            main.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(main.getPackageName())
                    .putExtra(JPushInterface.EXTRA_MSG_ID, "m" + i).putExtra(JPushInterface.EXTRA_MESSAGE, "{}")
                    .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"notify\"}"));
        }
        UiSupport.idle(100);
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_count).getVisibility());
        assertEquals("2", text(R.id.message_count));
        main.findViewById(R.id.text_other).performClick();
        // Tapping text_other opens the message list.
        assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void equipmentTabListsRefreshesAndFolds() {
        // Hall A and Hall B are grouped and Loose is not. Pocket exists only in the local
        // DeviceManager table and is counted under Bluetooth, giving counts of 2, 1 and 1.
        BackendServer.Device a = device("Hall A"), b = device("Hall B");
        device("Loose");
        group("Lobby", a, b);
        Device ble = new Device();
        ble.setMac("C0FFEE000001");
        ble.setNickname("Pocket");
        ble.setNetMode(-99);
        DeviceManager.getInstance().insertOrReplace(ble);
        launch();
        assertEquals("2", text(R.id.group_count));
        assertEquals("1", text(R.id.ungrouped_count));
        assertEquals("1", text(R.id.bluetooth_count));
        waitText(main.findViewById(R.id.grouped_recycler), "Lobby");

        // Sections: one opens at a time, a second tap folds it.
        View ungrouped = main.findViewById(R.id.ungrouped_recycler), grouped = main.findViewById(R.id.grouped_recycler),
                bluetooth = main.findViewById(R.id.bluetooth_recycler);
        main.findViewById(R.id.ungrouped_view).performClick();
        UiSupport.idle(100);
        assertEquals(View.VISIBLE, ungrouped.getVisibility());
        assertEquals(View.GONE, grouped.getVisibility());
        assertNotNull(UiSupport.findText(ungrouped, "Loose"));
        // Opening the Bluetooth section folds the ungrouped one.
        main.findViewById(R.id.bluetooth_view).performClick();
        UiSupport.idle(100);
        assertEquals(View.GONE, ungrouped.getVisibility());
        assertNotNull(UiSupport.findText(bluetooth, "Pocket"));
        main.findViewById(R.id.bluetooth_view).performClick();
        assertEquals(View.GONE, bluetooth.getVisibility());

        // Pull to refresh shows what changed on the server.
        device("Late");
        group("Office");
        pull(root(main), fragment(main, GroupFrament.class));
        UiSupport.waitUntil("refresh", () -> text(R.id.ungrouped_count).equals("2"));
        main.findViewById(R.id.group_view).performClick();
        waitText(grouped, "Office");
    }

    @Test
    public void createGroupFromMoreMenu() {
        launch();
        main.findViewById(R.id.text_group_more).performClick();
        UiSupport.idle(100);
        // Entry 0 of the group_more array opens the name dialog for a new group.
        tap(dialog(), main.getResources().getStringArray(R.array.group_more)[0]);
        View edit = dialog();
        // Confirming with an empty name leaves the dialog open and sends no addGroup request.
        edit.findViewById(R.id.btn_definite).performClick();
        UiSupport.idle(300);
        assertNotNull("an empty name keeps the dialog", dialog());
        assertNull(server.lastRequest("group/addGroup.do"));
        ((EditText) edit.findViewById(R.id.edit_content)).setText("Lounge");
        edit.findViewById(R.id.btn_definite).performClick();
        waitText(main.findViewById(R.id.grouped_recycler), "Lounge");
        assertEquals("Lounge", server.groups(user.uid).get(0).name);
    }

    @Test
    public void selectUngroupedDevicesIntoGroup() throws Exception {
        // Three ungrouped devices and one empty target group.
        device("One");
        device("Two");
        device("Three");
        BackendServer.Group target = group("Target");
        launch();
        main.findViewById(R.id.ungrouped_view).performClick();
        UiSupport.idle(100);
        // Move is ignored until something is selected.
        main.findViewById(R.id.move_to).performClick();
        assertNull("nothing selected, nothing opens", shadowOf(main).getNextStartedActivity());
        RecyclerView grid = main.findViewById(R.id.ungrouped_recycler);
        // A long click on a device starts selection mode and shows the select-all bar.
        grid.getChildAt(0).findViewById(R.id.device_item).performLongClick();
        UiSupport.idle(100);
        assertEquals(View.VISIBLE, main.findViewById(R.id.select_all_view).getVisibility());
        // Select all picks 3 devices; the click on the first device then leaves 2 selected. So
        // Target gets 2 devices, and the ungrouped count drops from 3 to 1.
        main.findViewById(R.id.check_all).performClick();
        // Deselecting one device after all keeps the others selected.
        grid.getChildAt(0).findViewById(R.id.device_item).performClick();
        main.findViewById(R.id.move_to).performClick();
        Activity select = UiSupport.follow(main);
        assertTrue(select instanceof GroupSelectActivity);
        waitText(root(select), "Target");
        // Confirming without a chosen group sends nothing.
        select.findViewById(R.id.text_other).performClick();
        UiSupport.idle(300);
        assertNull("no group chosen, nothing sent", server.lastRequest("group/groupAddDevice.do"));
        tap(root(select), "Target");
        select.findViewById(R.id.text_other).performClick();
        UiSupport.waitUntil("closed", select::isFinishing);
        assertEquals(2, target.nids.size());
        UiSupport.waitUntil("main list", () -> text(R.id.ungrouped_count).equals("1") && text(R.id.group_count).equals("2"));
    }

    @Test
    public void searchFromMainTab() throws Exception {
        // Hall is in a group and is still found, so the main search covers grouped devices. Desk
        // does not match "hal".
        group("Lobby", device("Hall"));
        device("Desk");
        launch();
        main.findViewById(R.id.search_view).performClick();
        Activity search = UiSupport.follow(main);
        assertTrue(search instanceof SearchActivity);
        ((EditText) search.findViewById(R.id.edit_search)).setText("hal");
        waitText(root(search), "Hall");
        assertEquals("hal", server.lastRequest("fragrance/search.do").params.get("keyword"));
        assertNull(UiSupport.findText(root(search), "Desk"));
    }

    @Test
    public void meTabShowsUserVersionAndEntries() throws Exception {
        // The changed user is stored again after the edits and before launch.
        user.nickname = "Ann";
        user.avatar = server.addUpload(UiSupport.png());
        UiSupport.storeUser(user);
        // The server reports version 23 while the app asks with reqVersion 22, and the update
        // reminder is shown.
        server.latestVersion = 23;
        launch();
        main.findViewById(R.id.radio_main_me).performClick();
        UiSupport.waitUntil("version check", () -> server.lastRequest("app/version/getVersion.do") != null);
        UiSupport.idle(300);
        assertEquals("Ann", text(R.id.text_user_name));
        assertEquals("13800000000", text(R.id.user_name));
        assertEquals("22", server.lastRequest("app/version/getVersion.do").params.get("reqVersion"));
        assertEquals("V2.0.1", ((TextView) main.findViewById(R.id.version_detection).findViewById(R.id.me_content)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.version_remind).getVisibility());
        UiSupport.waitUntil("picture", () -> ((ImageView) main.findViewById(R.id.image_user_avatar)).getDrawable() != null);

        // entries and opens are paired by index: each entry must start the activity at the same
        // index.
        int[] entries = {R.id.user_avatar_view, R.id.authorize_manage, R.id.system_language, R.id.company_description};
        Class<?>[] opens = {PersonalActivity.class, AuthorizeManageActivity.class, SystemLanguageActivity.class, WebActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(opens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.contact_us).performClick();
        // Contact us asks first; confirming starts a dial intent through the application context.
        assertEquals(main.getString(R.string.call_phone), ((TextView) dialog().findViewById(R.id.error_title)).getText().toString());
        dialog().findViewById(R.id.btn_definite).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(main.getApplication()).getNextStartedActivity().getAction());

        // With a newer version available, the version line opens an ACTION_VIEW intent.
        main.findViewById(R.id.version_detection).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main.getApplication()).getNextStartedActivity().getAction());

        // Back on the screen once up to date: the reminder goes and the version line opens nothing.
        // An account name without an underscore is shown whole.
        server.latestVersion = 0;
        user.username = "frontdesk";
        UiSupport.storeUser(user);
        // Pausing and resuming makes the screen reread the stored user and check the version
        // again, now reported as 0 by the server.
        controller.pause().resume();
        assertEquals("frontdesk", text(R.id.user_name));
        UiSupport.waitUntil("no reminder", () -> main.findViewById(R.id.version_remind).getVisibility() == View.GONE);
        main.findViewById(R.id.version_detection).performClick();
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
    }
}
