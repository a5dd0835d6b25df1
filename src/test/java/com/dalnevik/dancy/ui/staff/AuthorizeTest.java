/*
 * Drives the app's authorization screens under Robolectric against an in-process backend, and
 * checks both what the UI shows and what the backend holds afterwards. Each test seeds users,
 * devices, groups or grants on the server, launches MainActivity and moves through the screens by
 * clicks. Server replies arrive asynchronously, so the tests poll with waitUntil instead of
 * asserting at once. deviceMenu and records are the shared entry paths: the first opens one
 * device's settings menu, the second opens the records screen of the me tab. tab then picks a
 * records list once its refresh has ended, and records and tab are static and package-visible so
 * ShiftTest reuses the same navigation.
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

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.UiSupport;
import com.dalnevik.dancy.adapter.PageFragmentAdapter;
import com.dalnevik.dancy.ui.activity.MainActivity;
import com.dalnevik.dancy.ui.activity.group.GroupDeviceActivity;
import com.dalnevik.dancy.ui.frament.authorize.AuthorizeFrament;
import com.dalnevik.host.server.BackendServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Authorizing devices to another account, and the authorization records. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizeTest extends StaffScreens {
    /**
     * One hour in milliseconds, the unit of the grant timestamps; a 7-day grant spans 168 ×
     * 3,600,000 = 604,800,000 ms.
     */
    private static final long HOUR = 3600_000L;
    /**
     * Set by deviceMenu or by the test itself; each test launches its own MainActivity.
     */
    private MainActivity main;

    /** The details of the ungrouped device, its menu item chosen. */
    private FragmentActivity deviceMenu(String name, int item) throws Exception {
        // Starts from a fresh MainActivity and switches to the ungrouped list, then waits for the
        // named row before tapping it, because the list fills from a server reply.
        main = UiSupport.launch(MainActivity.class);
        main.findViewById(R.id.ungrouped_view).performClick();
        waitText(main.findViewById(R.id.ungrouped_recycler), name);
        tap(main.findViewById(R.id.ungrouped_recycler), name);
        FragmentActivity details = (FragmentActivity) UiSupport.follow(main);
        // Waiting for the getFragrance.do request makes sure the details screen has asked for its
        // data before its menu is opened; the idle that follows lets the reply be drawn.
        UiSupport.waitUntil("details", () -> server.lastRequest("fragrance/getFragrance.do") != null);
        UiSupport.idle(500);
        visible(details).findViewById(R.id.text_other).performClick();
        UiSupport.idle(100);
        // The item indexes the device_settings string array, so the menu entry is picked by
        // position; index 0 leads to the authorization form the tests below use.
        tap(dialog(), details.getResources().getStringArray(R.array.device_settings)[item]);
        UiSupport.idle(500);
        // The caller reaches the form now in front through visible(details).
        return details;
    }

    /**
     * Returns the first server grant for the device nid, or null when there is none, so it serves
     * both as a wait condition for a new grant and as a check that a revoked one is gone.
     */
    private BackendServer.Grant grant(long nid) {
        return server.grants().stream().filter(g -> g.nid == nid).findFirst().orElse(null);
    }

    @Test
    public void authorizesFromDeviceMenu() throws Exception {
        // The friend is registered by phone with area code 86; the device belongs to the logged-in
        // user.
        BackendServer.User friend = server.addUser("86", "13900000002", "", "secret1");
        BackendServer.Device d = device(user.uid, "Alpha");
        FragmentActivity details = deviceMenu("Alpha", 0);
        View form = visible(details);
        EditText account = form.findViewById(R.id.edit_account);
        // The 7-day duration is picked before any input, so all three submits below carry it; it
        // is checked as 168 hours at the end.
        tap(form, "7 days");

        // A 7-digit account fails the local check: only the reminder toast appears and no
        // auth/auto.do request is sent.
        account.setText("1390000");
        form.findViewById(R.id.btn_authorize).performClick();
        assertEquals(details.getString(R.string.login_account_remind), UiSupport.toast());
        assertNull(server.lastRequest("auth/auto.do"));

        // A well-formed but unregistered account reaches the server, which answers with a dialog
        // that must be dismissed before the next try.
        account.setText("13900000009");
        form.findViewById(R.id.btn_authorize).performClick();
        UiSupport.waitUntil("unknown account", () -> dialog() != null
                && UiSupport.findText(dialog(), "This account is not registered") != null);
        assertNotNull(UiSupport.findText(dialog(), "This account is not registered"));
        answer(R.id.btn_definite);

        account.setText("13900000002");
        form.findViewById(R.id.btn_authorize).performClick();
        // The wait is on the server's grant record rather than the UI, because the request
        // completes asynchronously.
        UiSupport.waitUntil("granted", () -> grant(d.nid) != null);
        BackendServer.Grant g = grant(d.nid);
        assertEquals(friend.uid, g.uid);
        // Effective time minus authorization time must equal 168 hours, the chosen 7 days.
        assertEquals(168 * HOUR, g.effectiveTime - g.authorizationTime);
        // On success the authorization fragment is popped and a success toast shown, and the
        // friend then owns the device among their own.
        UiSupport.waitUntil("back on details", () -> !(fragmentOnTop(details) instanceof AuthorizeFrament));
        assertEquals(details.getString(R.string.success), UiSupport.toast());
        assertTrue(server.devices(friend.uid).contains(d));
    }

    /**
     * Walks every fragment of the manager and keeps the last visible one, so when several are
     * visible the latest in list order wins; returns null when none is visible.
     */
    private static Object fragmentOnTop(FragmentActivity a) {
        Object top = null;
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) top = f;
        }
        return top;
    }

    @Test
    public void batchAuthorizesGroupByMailForever() throws Exception {
        // This friend has only an e-mail address, so the account must be entered in e-mail mode.
        BackendServer.User friend = server.addUser("", "", "friend@example.com", "secret1");
        BackendServer.Device a = device(user.uid, "Alpha"), b = device(user.uid, "Beta");
        BackendServer.Group lobby = server.addGroup(user.uid, "Lobby");
        lobby.nids.add(a.nid);
        lobby.nids.add(b.nid);
        main = UiSupport.launch(MainActivity.class);
        waitText(main.findViewById(R.id.grouped_recycler), "Lobby");
        tap(main.findViewById(R.id.grouped_recycler), "Lobby");
        GroupDeviceActivity screen = (GroupDeviceActivity) UiSupport.follow(main);
        // The group's device list must have been requested before its menu is opened.
        UiSupport.waitUntil("group devices", () -> server.lastRequest("group/groupFragrances.do") != null);
        UiSupport.idle(300);
        visible(screen).findViewById(R.id.text_group_more).performClick();
        UiSupport.idle(100);
        // Item 3 of group_settings opens a device picker for batch authorization; both devices are
        // ticked before confirm_add.
        tap(dialog(), screen.getResources().getStringArray(R.array.group_settings)[3]);
        waitText(visible(screen), "Beta");
        tap(visible(screen), "Alpha");
        tap(visible(screen), "Beta");
        visible(screen).findViewById(R.id.confirm_add).performClick();
        UiSupport.idle(500);

        View form = visible(screen);
        // Switching to e-mail hides text_area, which is checked as GONE before the address is
        // typed.
        form.findViewById(R.id.radio_email).performClick();
        assertEquals(View.GONE, form.findViewById(R.id.text_area).getVisibility());
        tap(form, screen.getString(R.string.forever));
        ((EditText) form.findViewById(R.id.edit_account)).setText("friend@example.com");
        form.findViewById(R.id.btn_authorize).performClick();
        // Both grants must exist before the request is read; choosing forever sends hours as "0",
        // the same value the records test seeds for its Alpha grant.
        UiSupport.waitUntil("granted", () -> grant(a.nid) != null && grant(b.nid) != null);
        assertEquals("0", server.lastRequest("auth/auto.do").params.get("hours"));
        assertEquals(friend.uid, grant(b.nid).uid);
        // Success empties the back stack and returns to the group screen, where one_click_boot is
        // then found.
        UiSupport.waitUntil("back on the group", () -> screen.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertNotNull(visible(screen).findViewById(R.id.one_click_boot));
    }

    /** The records screen of the me tab (0 authorizations, 1 transfers). */
    static View records(MainActivity main, int which) throws Exception {
        // Goes to the me tab and opens the management activity, then presses the authorization or
        // transfer record button: 0 picks authorizations and any other value picks transfers.
        main.findViewById(R.id.radio_main_me).performClick();
        UiSupport.idle(300);
        main.findViewById(R.id.authorize_manage).performClick();
        Activity manage = UiSupport.follow(main);
        UiSupport.idle(300);
        manage.findViewById(which == 0 ? R.id.btn_authorize_record : R.id.btn_shift_record).performClick();
        UiSupport.idle(500);
        // Returns the records screen's visible view, which holds the tab layout, the pager and the
        // text_other clear action.
        return visible(manage);
    }

    /** The list of a records tab, once loaded. */
    static RecyclerView tab(View records, int index) {
        ((TabLayout) records.findViewById(R.id.tab_layout)).getTabAt(index).select();
        // Selecting a tab moves the pager; the assertion confirms the index matched before the
        // adapter's fragment for that index is read.
        UiSupport.idle(500);
        ViewPager pager = records.findViewById(R.id.view_page);
        assertEquals(index, pager.getCurrentItem());
        // The list comes from the adapter fragment's view, so that fragment must already have a
        // view; the list's parent is cast to SwipeRefreshLayout, and once it stops refreshing the
        // records have loaded.
        RecyclerView list = ((PageFragmentAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recycler_view);
        UiSupport.waitUntil("records", () -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout)
                list.getParent()).isRefreshing());
        return list;
    }

    @Test
    public void authorizationRecordsRevokeAndDelete() throws Exception {
        BackendServer.User friend = server.addUser("86", "13900000002", "", "secret1");
        friend.nickname = "Ann";
        BackendServer.Device a = device(user.uid, "Alpha"), b = device(user.uid, "Beta"), c = device(friend.uid, "Gamma");
        // Alpha is granted with 0 hours and Beta with 24; Gamma is granted the other way, from the
        // friend to the user, and also carries a removal time.
        server.addGrant(user.uid, friend.uid, a.nid, 0);
        server.addGrant(user.uid, friend.uid, b.nid, 24);
        // A removal time in milliseconds, as the other times.
        server.addGrant(friend.uid, user.uid, c.nid, 0).removeAuthorizationTime = System.currentTimeMillis();
        main = UiSupport.launch(MainActivity.class);
        View records = records(main, 0);

        // The first tab lists grants the user gave: two rows, labelled with the friend's nickname,
        // one of them showing the forever label.
        RecyclerView mine = tab(records, 0);
        assertEquals(2, mine.getAdapter().getItemCount());
        assertNotNull(UiSupport.findText(mine, "Authorized to Ann"));
        assertNotNull(UiSupport.findText(mine, main.getString(R.string.forever)));
        View beta = UiSupport.findText(mine, "Beta");
        // A row's buttons are siblings of its name text, so the row is the text view's parent.
        View row = (View) beta.getParent();
        row.findViewById(R.id.btn_cancel_authorize).performClick();
        assertNotNull(UiSupport.findText(dialog(), main.getString(R.string.cancel_authorize_prompt)));
        // Cancelling the prompt leaves Beta's grant on the server; confirming it revokes the
        // grant, drops the row and removes Beta from the friend's devices.
        answer(R.id.btn_cancel);
        assertNotNull(grant(b.nid));
        row.findViewById(R.id.btn_cancel_authorize).performClick();
        answer(R.id.btn_definite);
        UiSupport.waitUntil("revoked", () -> mine.getAdapter().getItemCount() == 1);
        assertNull(grant(b.nid));
        assertFalse(server.devices(friend.uid).contains(b));

        View alpha = (View) UiSupport.findText(mine, "Alpha").getParent();
        // A revoke cancelled, then the record deleted: only the record goes.
        alpha.findViewById(R.id.btn_cancel_authorize).performClick();
        answer(R.id.btn_cancel);
        // A long press asks to delete the record; confirming removes the row, but the friend still
        // owns Alpha.
        alpha.performLongClick();
        assertNotNull(UiSupport.findText(dialog(), main.getString(R.string.delete_record)));
        answer(R.id.btn_definite);
        UiSupport.waitUntil("deleted", () -> mine.getAdapter().getItemCount() == 0);
        assertTrue("a deleted record keeps the grant", server.devices(friend.uid).contains(a));

        // The second tab lists grants made to the user; it still shows Gamma's grant despite its
        // removal time, and that row hides the revoke button.
        RecyclerView toMe = tab(records, 1);
        assertEquals(1, toMe.getAdapter().getItemCount());
        View gamma = (View) UiSupport.findText(toMe, "Ann authorized you").getParent();
        assertEquals(View.GONE, gamma.findViewById(R.id.btn_cancel_authorize).getVisibility());
        // text_other on the records screen clears the whole tab: cancelling sends no
        // delAuthToMe.do request, while confirming sends it and empties the list.
        records.findViewById(R.id.text_other).performClick();
        assertNotNull(UiSupport.findText(dialog(), main.getString(R.string.authorize_me_delete)));
        answer(R.id.btn_cancel);
        assertNull(server.lastRequest("auth/delAuthToMe.do"));
        records.findViewById(R.id.text_other).performClick();
        answer(R.id.btn_definite);
        UiSupport.waitUntil("tab emptied", () -> server.lastRequest("auth/delAuthToMe.do") != null
                && toMe.getAdapter().getItemCount() == 0);
        // Clearing the to-me records still leaves Gamma among the user's devices.
        assertTrue(server.devices(user.uid).contains(c));
    }
}
