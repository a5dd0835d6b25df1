/*
 * Exercises a group's own screen, GroupDeviceActivity, which is opened by tapping the group on the
 * main list. It runs against the BackendServer that GroupScreens starts for each test. Each test
 * first builds its groups and devices on the server, then calls open, which launches MainActivity.
 * Later steps work on whichever fragment visible returns, and reach the group's options through
 * menu, which picks an entry of the group_settings array by index. Assertions check both the
 * screen and the server's records, which the tests read and sometimes change directly, as with the
 * cleared timer list.
 */
package com.dalnevik.dancy.ui.group;

import static com.dalnevik.dancy.UiSupport.dialog;
import static com.dalnevik.dancy.UiSupport.tap;
import static com.dalnevik.dancy.UiSupport.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.UiSupport;
import com.dalnevik.dancy.ui.activity.MainActivity;
import com.dalnevik.dancy.ui.activity.group.GroupDeviceActivity;
import com.dalnevik.dancy.ui.frament.device.AddJobModeFrament;
import com.dalnevik.dancy.ui.frament.group.GroupDeviceFragment;
import com.dalnevik.dancy.ui.frament.group.TimerListFragemnt;
import com.dalnevik.dancy.ui.frament.main.GroupFrament;
import com.dalnevik.host.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A group's screen, opened from the main list: devices, switching, settings and moves. */
@RunWith(RobolectricTestRunner.class)
public class GroupScreenTest extends GroupScreens {

    /**
     * Set by open. renameOilNameAndDelete and addRemoveAndMoveDevices read the main list through
     * it after the group screen has changed data.
     */
    private MainActivity main;
    private GroupDeviceActivity screen;

    /** Opens the group from the main list and waits for its first devices. */
    private GroupDeviceActivity open(String name) throws Exception {
        // Waits for the group name before tapping, so the main list has loaded from the server.
        main = UiSupport.launch(MainActivity.class);
        waitText(main.findViewById(R.id.grouped_recycler), name);
        tap(main.findViewById(R.id.grouped_recycler), name);
        screen = (GroupDeviceActivity) UiSupport.follow(main);
        // The request for the group's devices shows the first page was asked for; the short idle
        // gives the rows time to bind.
        UiSupport.waitUntil("group devices", () -> server.lastRequest("group/groupFragrances.do") != null);
        UiSupport.idle(300);
        return screen;
    }

    /**
     * Counts the adapter's items of the recycler_view under the given root, including loaded rows
     * that are off screen.
     */
    private static int rows(View screen) {
        return ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static int shown(Activity a) {
        return rows(visible(a));
    }

    /** The root of the screen on top (the last shown fragment). */
    private static View visible(Activity a) {
        // Fragments are walked in the manager's order and the last visible one wins, so a fragment
        // added on top hides the group list. The result is null when no fragment is visible.
        View top = null;
        for (androidx.fragment.app.Fragment f : ((GroupDeviceActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) top = f.getView();
        }
        return top;
    }

    /**
     * Scrolling to the last loaded item is what makes the paged lists fetch their next page.
     */
    private static void scrollToEnd(Activity a) {
        RecyclerView list = visible(a).findViewById(R.id.recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        UiSupport.idle(100);
    }

    /**
     * In these tests index 0 opens adding devices, 1 removing, 2 renaming, 5 moving, 6 timers, 7
     * the oil name and 8 deleting the group. The dialog's list is scrolled to the index first, so
     * the row for a later entry is bound and tap can find its text.
     */
    private void menu(int item) {
        visible(screen).findViewById(R.id.text_group_more).performClick();
        UiSupport.idle(100);
        ((RecyclerView) dialog().findViewById(R.id.recycler_view)).scrollToPosition(item);
        UiSupport.idle(100);
        tap(dialog(), screen.getResources().getStringArray(R.array.group_settings)[item]);
    }

    /**
     * Works on whichever dialog is open at the time of the call. It does not wait for any request;
     * it only idles 300 ms after confirming.
     */
    private void editDialog(String text) {
        View edit = dialog();
        ((EditText) edit.findViewById(R.id.edit_content)).setText(text);
        edit.findViewById(R.id.btn_definite).performClick();
        UiSupport.idle(300);
    }

    @Test
    public void groupDevicesPageByPageAndSwitch() throws Exception {
        // 25 devices make two pages: 20 rows, then 5 more.
        BackendServer.Device[] all = new BackendServer.Device[25];
        for (int i = 0; i < all.length; i++) all[i] = device("D" + i);
        group("Lobby", all);
        open("Lobby");
        assertEquals(20, shown(screen));
        scrollToEnd(screen);
        UiSupport.waitUntil("second page", () -> shown(screen) == 25);

        // The remove list pages through PageAdapter: the next page is added, not swapped in.
        menu(1);
        UiSupport.waitUntil("remove list", () -> shown(screen) == 20);
        scrollToEnd(screen);
        UiSupport.waitUntil("remove list, second page", () -> shown(screen) == 25);
        // Returns from the remove list to the group's device list.
        screen.popBackStack();

        screen.findViewById(R.id.one_click_boot).performClick();
        // The wait watches all[24], a device that only arrived with the second page, to check the
        // group-wide command reached it.
        UiSupport.waitUntil("on", () -> all[24].status);
        UiSupport.waitUntil("toast", () -> screen.getString(R.string.success).equals(UiSupport.toast()));
        screen.findViewById(R.id.one_click_shut).performClick();
        UiSupport.waitUntil("off", () -> !all[0].status && server.lastRequest("group/groupCloseFragrance.do") != null);
    }

    @Test
    public void renameOilNameAndDelete() throws Exception {
        // Spare is a second group, so deleting Lobby leaves exactly one group on the server.
        BackendServer.Group g = group("Lobby", device("D"));
        group("Spare");
        open("Lobby");
        menu(2);
        // An empty name is refused before any request is made.
        editDialog("");
        assertNull("an empty name sends nothing", server.lastRequest("group/setGroupName.do"));
        editDialog("Foyer");
        UiSupport.waitUntil("title", () -> "Foyer".contentEquals(((TextView) visible(screen).findViewById(R.id.text_title)).getText()));
        assertEquals("Foyer", g.name);
        // The oil name entered here is shown again when the same dialog is reopened.
        menu(7);
        editDialog("Cedar");
        UiSupport.waitUntil("oil name", () -> "Cedar".equals(g.oilName));
        menu(7);
        assertEquals("Cedar", ((EditText) dialog().findViewById(R.id.edit_content)).getText().toString());
        dialog().findViewById(R.id.btn_cancel).performClick();

        // The main list only shows the new name after its own refresh, triggered by a pull on
        // GroupFrament.
        pull(root(main), fragment(main, GroupFrament.class));
        waitText(main.findViewById(R.id.grouped_recycler), "Foyer");

        // Deleting asks for confirmation. Confirming removes the group on the server and closes
        // the group screen.
        menu(8);
        dialog().findViewById(R.id.btn_definite).performClick();
        UiSupport.waitUntil("closed", screen::isFinishing);
        assertEquals(1, server.groups(user.uid).size());
        UiSupport.waitUntil("main list", () -> UiSupport.findText(main.findViewById(R.id.grouped_recycler), "Foyer") == null);

        // The swipe menu's delete asks first; cancel keeps the group.
        RecyclerView rows = main.findViewById(R.id.grouped_recycler);
        // Row 0 is now Spare, the only group left.
        rows.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        dialog().findViewById(R.id.btn_cancel).performClick();
        UiSupport.idle(300);
        assertEquals(1, server.groups(user.uid).size());
        rows.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        dialog().findViewById(R.id.btn_definite).performClick();
        UiSupport.waitUntil("deleted", () -> server.groups(user.uid).isEmpty());
        UiSupport.waitUntil("main list", () -> rows.getAdapter().getItemCount() == 0);
    }

    private String count(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Presses confirm_add on the visible fragment, which submits the current selection of the add,
     * remove or move list.
     */
    private void confirm() {
        visible(screen).findViewById(R.id.confirm_add).performClick();
        UiSupport.idle(300);
    }

    @Test
    public void addRemoveAndMoveDevices() throws Exception {
        // Gamma belongs to no group, so it is the one device the add list can offer.
        BackendServer.Group lobby = group("Lobby", device("Alpha"), device("Beta"));
        BackendServer.Group other = group("Other");
        device("Gamma");
        open("Lobby");

        menu(0);
        waitText(visible(screen), "Gamma");
        // Confirming with nothing selected only shows a prompt.
        confirm();
        assertEquals(screen.getString(R.string.select_device_prompt), UiSupport.toast());
        tap(visible(screen), "Gamma");
        confirm();
        UiSupport.waitUntil("added", () -> lobby.nids.size() == 3 && visible(screen).findViewById(R.id.one_click_boot) != null);
        UiSupport.waitUntil("group list", () -> shown(screen) == 3);
        // group_count counts grouped devices, not groups: 3 after the add, with none left
        // ungrouped.
        UiSupport.waitUntil("main list", () -> count(R.id.group_count).equals("3") && count(R.id.ungrouped_count).equals("0"));

        menu(1);
        waitText(visible(screen), "Alpha");
        tap(visible(screen), "Alpha");
        confirm();
        UiSupport.waitUntil("removed", () -> lobby.nids.size() == 2);
        UiSupport.waitUntil("group list", () -> shown(screen) == 2);
        // Removing Alpha takes it out of the group and back into the ungrouped count, now 1.
        UiSupport.waitUntil("main list", () -> count(R.id.ungrouped_count).equals("1"));

        // Moving takes two steps: choose the devices and confirm, then choose the target group and
        // press text_other.
        menu(5);
        waitText(visible(screen), "Beta");
        tap(visible(screen), "Beta");
        confirm();
        waitText(visible(screen), "Other");
        tap(visible(screen), "Other");
        visible(screen).findViewById(R.id.text_other).performClick();
        UiSupport.waitUntil("moved", () -> other.nids.size() == 1);
        // After the move the screen is back on GroupDeviceFragment with an empty back stack, and
        // Lobby keeps Gamma only.
        UiSupport.waitUntil("back on the group", () -> fragment(screen, GroupDeviceFragment.class).isVisible()
                && screen.getSupportFragmentManager().getBackStackEntryCount() == 0);
        UiSupport.waitUntil("group list", () -> shown(screen) == 1);
    }

    @Test
    public void groupTimersAddEditDeleteSync() throws Exception {
        BackendServer.Group g = group("Lobby", device("Alpha"));
        open("Lobby");
        menu(6);
        TimerListFragemnt timers = fragment(screen, TimerListFragemnt.class);
        UiSupport.waitUntil("timer list", () -> server.lastRequest("group/getGroupTimerList.do") != null);
        // Two timers are added. Each pass opens the editor from the timer list and names the timer
        // "T0" or "T1".
        for (int i = 0; i < 2; i++) {
            timers.getView().findViewById(R.id.add_timer).performClick();
            UiSupport.idle(100);
            ((EditText) visible(screen).findViewById(R.id.edit_name)).setText("T" + i);
            if (i == 0) {
                // The first save fails; the retry sends the new timer once.
                server.stop();
                visible(screen).findViewById(R.id.btn_complete).performClick();
                UiSupport.idle(500);
                server.start();
            }
            visible(screen).findViewById(R.id.btn_complete).performClick();
            // Copies i + 1 into an effectively final local so the lambda can use it.
            int n = i + 1;
            // Also waits for the editor fragment to be removed and the list to show n rows.
            UiSupport.waitUntil("saved", () -> g.timers.size() == n && fragment(screen, AddJobModeFrament.class) == null
                    && timers.isVisible() && rows(timers.getView()) == n);
        }
        // Start and stop are whatever the editor sends when only the name has been changed.
        assertEquals(480, g.timers.get(0).start);
        assertEquals(1320, g.timers.get(0).stop);

        tap(timers.getView(), "T0");
        UiSupport.idle(100);
        ((EditText) visible(screen).findViewById(R.id.edit_name)).setText("Morning");
        // Editing keeps the timer's gtimerId, so the change updates the existing timer instead of
        // adding one.
        long id = g.timers.get(0).gtimerId;
        visible(screen).findViewById(R.id.btn_complete).performClick();
        UiSupport.waitUntil("edited", () -> "Morning".equals(g.timers.get(0).name)
                && fragment(screen, AddJobModeFrament.class) == null && timers.isVisible());
        assertEquals(id, g.timers.get(0).gtimerId);
        waitText(timers.getView(), "Morning");

        View row = UiSupport.findText(timers.getView(), "T1");
        while (!row.isLongClickable()) row = (View) row.getParent();
        // A press held, then lifted: the delete prompt, and no editor.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The down is held for the long-press timeout plus 100 ms, long enough for the view's
        // long-press check to fire before the up arrives.
        UiSupport.idle(ViewConfiguration.getLongPressTimeout() + 100);
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        UiSupport.idle(100);
        assertNull(fragment(screen, AddJobModeFrament.class));
        dialog().findViewById(R.id.btn_definite).performClick();
        UiSupport.waitUntil("deleted", () -> g.timers.size() == 1 && rows(timers.getView()) == 1);

        // The server's list is emptied so that only a push from the app can refill it. text_other
        // sends the app's one remaining timer back.
        g.timers.clear();
        timers.getView().findViewById(R.id.text_other).performClick();
        UiSupport.waitUntil("synced", () -> g.timers.size() == 1);
    }

    @Test
    public void timerEditorChecksAndLimit() throws Exception {
        BackendServer.Group g = group("Lobby");
        // Four timers are seeded on the server before the screen opens, each with mode 1.
        for (int i = 0; i < 4; i++) {
            BackendServer.Timer t = new BackendServer.Timer();
            t.name = "T" + i;
            t.gtimerId = 100 + i;
            t.modes.add(1);
            g.timers.add(t);
        }
        open("Lobby");
        menu(6);
        UiSupport.waitUntil("timer list", () -> shown(screen) == 4);
        visible(screen).findViewById(R.id.add_timer).performClick();
        // With four timers listed, add is refused with the cap toast.
        assertEquals(screen.getString(R.string.add_mode_cap_toast), UiSupport.toast());
        g.timers.remove(3);
        // A pull on the timer list reloads it, now showing three after the server-side removal.
        pull(visible(screen), fragment(screen, TimerListFragemnt.class));
        UiSupport.waitUntil("three timers", () -> shown(screen) == 3);

        visible(screen).findViewById(R.id.add_timer).performClick();
        UiSupport.idle(100);
        View editor = visible(screen);
        ((EditText) editor.findViewById(R.id.edit_name)).setText("");
        editor.findViewById(R.id.btn_complete).performClick();
        assertEquals(screen.getString(R.string.timer_name_prompt), UiSupport.toast());
        ((EditText) editor.findViewById(R.id.edit_name)).setText("Night");
        // Each working-day label is tapped once, after which the save is refused for lack of a
        // working day. Tapping the first day once more gets past that check.
        for (String day : screen.getResources().getStringArray(R.array.working_day)) tap(editor, day);
        editor.findViewById(R.id.btn_complete).performClick();
        assertEquals(screen.getString(R.string.timer_working_day_prompt), UiSupport.toast());
        tap(editor, screen.getResources().getStringArray(R.array.working_day)[0]);
        ((com.dalnevik.dancy.weight.view.wheelview.view.WheelView) editor.findViewById(R.id.wheel_stop_hour)).setCurrentItem(8);
        editor.findViewById(R.id.btn_complete).performClick();
        assertEquals(screen.getString(R.string.timer_select_prompt), UiSupport.toast());
        assertEquals(3, g.timers.size());
    }

    @Test
    public void searchWithinGroup() throws Exception {
        // Hall and Desk are in Lobby, while Hallway is outside it. "hal" matches Hall and Hallway,
        // but only Hall may appear.
        BackendServer.Group g = group("Lobby", device("Hall"), device("Desk"));
        device("Hallway");
        open("Lobby");
        visible(screen).findViewById(R.id.search_view).performClick();
        Activity search = UiSupport.follow(screen);
        ((EditText) search.findViewById(R.id.edit_search)).setText("hal");
        UiSupport.waitUntil("results", () -> server.lastRequest("group/groupSearch.do") != null);
        waitText(root(search), "Hall");
        // The group's gid is sent with the search, which keeps Hallway out of the results.
        assertEquals(String.valueOf(g.gid), server.lastRequest("group/groupSearch.do").params.get("gid"));
        assertNull(UiSupport.findText(root(search), "Desk"));
        assertNull(UiSupport.findText(root(search), "Hallway"));
    }
}
