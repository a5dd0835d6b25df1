/*
 * Exercises transfers of device ownership in three ways: from one device's menu, as a batch from a
 * group, and through the transfer records screen, reached with AuthorizeTest's helpers. The tests
 * seed the backend through the shared server, drive the screens by clicks and poll for
 * asynchronous replies. They then check the server's device lists, grants, groups and shift
 * records along with the UI.
 */
package com.dalnevik.dancy.ui.staff;

import static com.dalnevik.dancy.UiSupport.dialog;
import static com.dalnevik.dancy.UiSupport.tap;
import static com.dalnevik.dancy.UiSupport.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.UiSupport;
import com.dalnevik.dancy.ui.activity.MainActivity;
import com.dalnevik.dancy.ui.activity.group.GroupDeviceActivity;
import com.dalnevik.host.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Transferring devices to another account, and the transfer records. */
@RunWith(RobolectricTestRunner.class)
public class ShiftTest extends StaffScreens {
    /**
     * Kept so later assertions can read the main screen's lists after the details or group screen
     * finishes.
     */
    private MainActivity main;

    @Test
    public void transfersFromDeviceMenu() throws Exception {
        BackendServer.User friend = server.addUser("86", "13900000002", "", "secret1");
        BackendServer.Device d = device(user.uid, "Alpha");
        // A second device stays with the sender, so only the transferred one should leave the
        // sender's list.
        device(user.uid, "Beta");
        // An existing grant on the device, expected to be gone once the device is transferred.
        server.addGrant(user.uid, friend.uid, d.nid, 0);
        main = UiSupport.launch(MainActivity.class);
        main.findViewById(R.id.ungrouped_view).performClick();
        RecyclerView ungrouped = main.findViewById(R.id.ungrouped_recycler);
        waitText(ungrouped, "Alpha");
        tap(ungrouped, "Alpha");
        FragmentActivity details = (FragmentActivity) UiSupport.follow(main);
        // Same opening path as AuthorizeTest's deviceMenu, but menu item 1 leads to the transfer
        // form.
        UiSupport.waitUntil("details", () -> server.lastRequest("fragrance/getFragrance.do") != null);
        UiSupport.idle(500);
        visible(details).findViewById(R.id.text_other).performClick();
        UiSupport.idle(100);
        tap(dialog(), details.getResources().getStringArray(R.array.device_settings)[1]);
        UiSupport.idle(500);

        View form = visible(details);
        EditText account = form.findViewById(R.id.edit_account);
        // Input that is not an account fails locally with the reminder toast.
        account.setText("abc");
        form.findViewById(R.id.btn_shift).performClick();
        assertEquals(details.getString(R.string.login_account_remind), UiSupport.toast());
        // The user's own account is refused by a dialog that must be dismissed.
        account.setText("13800000001");
        form.findViewById(R.id.btn_shift).performClick();
        UiSupport.waitUntil("own account", () -> dialog() != null
                && UiSupport.findText(dialog(), "This is your own account") != null);
        assertNotNull(UiSupport.findText(dialog(), "This is your own account"));
        answer(R.id.btn_definite);

        account.setText("13900000002");
        form.findViewById(R.id.btn_shift).performClick();
        // Success finishes the details activity; the request's platfrom parameter is "0", the
        // friend owns exactly this device, and no grant remains.
        UiSupport.waitUntil("closed", details::isFinishing);
        assertEquals(details.getString(R.string.success), UiSupport.toast());
        assertEquals("0", server.lastRequest("transfer/transferToOthers.do").params.get("platfrom"));
        assertEquals(java.util.List.of(d), server.devices(friend.uid));
        assertTrue(server.grants().isEmpty());
        // The sender's ungrouped list refreshes asynchronously: Alpha disappears and Beta stays.
        UiSupport.waitUntil("sender's list", () -> UiSupport.findText(ungrouped, "Alpha") == null);
        assertNotNull(UiSupport.findText(ungrouped, "Beta"));
    }

    @Test
    public void batchTransfersGroupByMail() throws Exception {
        BackendServer.User friend = server.addUser("", "", "friend@example.com", "secret1");
        BackendServer.Device a = device(user.uid, "Alpha"), b = device(user.uid, "Beta");
        BackendServer.Group lobby = server.addGroup(user.uid, "Lobby");
        lobby.nids.add(a.nid);
        lobby.nids.add(b.nid);
        main = UiSupport.launch(MainActivity.class);
        waitText(main.findViewById(R.id.grouped_recycler), "Lobby");
        tap(main.findViewById(R.id.grouped_recycler), "Lobby");
        GroupDeviceActivity screen = (GroupDeviceActivity) UiSupport.follow(main);
        UiSupport.waitUntil("group devices", () -> server.lastRequest("group/groupFragrances.do") != null);
        UiSupport.idle(300);
        visible(screen).findViewById(R.id.text_group_more).performClick();
        UiSupport.idle(100);
        // Item 4 of group_settings opens the batch transfer picker; only Alpha is ticked.
        tap(dialog(), screen.getResources().getStringArray(R.array.group_settings)[4]);
        waitText(visible(screen), "Beta");
        tap(visible(screen), "Alpha");
        visible(screen).findViewById(R.id.confirm_add).performClick();
        UiSupport.idle(500);

        View form = visible(screen);
        form.findViewById(R.id.radio_email).performClick();
        ((EditText) form.findViewById(R.id.edit_account)).setText("friend@example.com");
        form.findViewById(R.id.btn_shift).performClick();
        // The group screen finishes on success; Alpha moves to the friend and leaves the group, so
        // only Beta's nid remains.
        UiSupport.waitUntil("closed", screen::isFinishing);
        assertEquals(java.util.List.of(a), server.devices(friend.uid));
        assertEquals(java.util.List.of(b.nid), lobby.nids);
        // The main screen's group_count text is polled until it reads "1".
        UiSupport.waitUntil("main list", () -> "1".contentEquals(
                ((android.widget.TextView) main.findViewById(R.id.group_count)).getText()));
    }

    @Test
    public void transferRecordsDeleteOneAndAll() throws Exception {
        BackendServer.User friend = server.addUser("86", "13900000002", "", "secret1");
        friend.nickname = "Ann";
        user.nickname = "Bob";
        // Two transfers from the user and one to the user fill the two tabs; device() creates each
        // device before its shift is recorded.
        server.addShift(user.uid, friend.uid, device(user.uid, "Alpha").nid);
        server.addShift(user.uid, friend.uid, device(user.uid, "Beta").nid);
        server.addShift(friend.uid, user.uid, device(friend.uid, "Gamma").nid);
        main = UiSupport.launch(MainActivity.class);
        // Records index 1 opens the transfer records, titled shift_record.
        View records = AuthorizeTest.records(main, 1);
        assertNotNull(UiSupport.findText(records, main.getString(R.string.shift_record)));

        RecyclerView mine = AuthorizeTest.tab(records, 0);
        assertEquals(2, mine.getAdapter().getItemCount());
        assertNotNull(UiSupport.findText(mine, "Transferred to Ann"));
        View alpha = (View) UiSupport.findText(mine, "Alpha").getParent();
        // Transfer rows hide the revoke button that authorization rows use.
        assertEquals(View.GONE, alpha.findViewById(R.id.btn_cancel_authorize).getVisibility());
        // A cancelled long press sends no transfer/delete.do request; a confirmed one removes only
        // Alpha's row.
        alpha.performLongClick();
        answer(R.id.btn_cancel);
        assertNull(server.lastRequest("transfer/delete.do"));
        alpha.performLongClick();
        assertNotNull(UiSupport.findText(dialog(), main.getString(R.string.delete_record)));
        answer(R.id.btn_definite);
        UiSupport.waitUntil("deleted", () -> mine.getAdapter().getItemCount() == 1);
        assertNull(UiSupport.findText(mine, "Alpha"));

        // text_other clears the tab in front after the my_transfer_delete prompt.
        records.findViewById(R.id.text_other).performClick();
        assertNotNull(UiSupport.findText(dialog(), main.getString(R.string.my_transfer_delete)));
        answer(R.id.btn_definite);
        UiSupport.waitUntil("tab emptied", () -> mine.getAdapter().getItemCount() == 0);

        RecyclerView toMe = AuthorizeTest.tab(records, 1);
        assertEquals(1, toMe.getAdapter().getItemCount());
        assertNotNull(UiSupport.findText(toMe, "Transferred to you by Ann"));
        // On the to-me tab the same action prompts with transfer_me_delete instead.
        records.findViewById(R.id.text_other).performClick();
        assertNotNull(UiSupport.findText(dialog(), main.getString(R.string.transfer_me_delete)));
        answer(R.id.btn_definite);
        UiSupport.waitUntil("to-me tab emptied", () -> toMe.getAdapter().getItemCount() == 0);
        // Emptying both tabs still leaves the server's shift list non-empty.
        assertFalse(server.shifts().isEmpty());
    }
}
