/*
 * Robolectric tests of the staff tab in MainActivity and of AddStaffActivity, run against the
 * in-memory BackendServer that StaffScreens starts before each test with one logged-in user whose
 * mobile is 13800000001. Each test seeds staff on the server, calls openStaffTab, then drives the
 * list, the add screen or the delete dialog. Each then checks both the adapter's item count and
 * the staff list the server keeps. The fields main and staffView are set only by openStaffTab, so
 * it must run before anything reads them.
 */
package com.dalnevik.dancy.ui.staff;

import static com.dalnevik.dancy.UiSupport.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.UiSupport;
import com.dalnevik.dancy.ui.activity.MainActivity;
import com.dalnevik.dancy.ui.activity.staff.AddStaffActivity;
import com.dalnevik.dancy.ui.frament.main.StaffFrament;
import com.dalnevik.host.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The staff tab: list page by page, pull to refresh, add by mobile or e-mail, delete. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest extends StaffScreens {
    /**
     * Set by openStaffTab; null until then.
     */
    private MainActivity main;
    private View staffView;

    /**
     * Launches MainActivity, switches to the staff tab and waits for the first load to finish, so
     * callers see a filled adapter.
     */
    private RecyclerView openStaffTab() {
        main = UiSupport.launch(MainActivity.class);
        main.findViewById(R.id.radio_main_staff).performClick();
        UiSupport.idle(100);
        // The fragment is looked up by its class name as tag; if it was added under another tag,
        // findFragmentByTag gives null and getView throws here.
        staffView = main.getSupportFragmentManager().findFragmentByTag(StaffFrament.class.getName()).getView();
        SwipeRefreshLayout swipe = staffView.findViewById(R.id.swipe_refresh);
        // The spinner stops once the first request answers; counting rows before that would see an
        // empty adapter.
        UiSupport.waitUntil("staff list", () -> !swipe.isRefreshing());
        return staffView.findViewById(R.id.recycler_view);
    }

    /**
     * With 22 staff, the first page holds 20 rows, scrolling to the end loads the other 2, and a
     * pull loads only the first page again.
     */
    @Test
    public void listsStaffPageByPageAndRefreshes() throws Exception {
        for (int i = 0; i < 22; i++) {
            // Index 0 gives mobile 13900000000, shown in its row as "86_13900000000"; index 21
            // gives 13900000021.
            BackendServer.User s = server.addUser("86", "1390000" + String.format("%04d", i), "", "secret1");
            s.nickname = "Staff " + i;
            server.addStaff(user.uid, s.uid);
        }
        RecyclerView list = openStaffTab();
        assertEquals(20, list.getAdapter().getItemCount());
        // RecyclerView binds rows only during a layout pass; without it findText finds no row
        // views.
        layout(list);
        assertNotNull(UiSupport.findText(list, "Staff 0"));
        assertNotNull(UiSupport.findText(list, "86_13900000000"));
        // Row 19 is the last of the first 20; bringing it on screen and laying out again is what
        // asks for the next page.
        list.scrollToPosition(19);
        layout(list);
        UiSupport.waitUntil("next page", () -> list.getAdapter().getItemCount() >= 22);
        // The extra wait lets any further load arrive, so a duplicate page would show as more than
        // 22 rows.
        UiSupport.idle(500);
        assertEquals(22, list.getAdapter().getItemCount());

        BackendServer.User late = server.addUser("", "", "late@example.com", "secret1");
        server.addStaff(user.uid, late.uid);
        SwipeRefreshLayout swipe = staffView.findViewById(R.id.swipe_refresh);
        list.scrollToPosition(0);
        UiSupport.idle(100);
        pull(swipe);
        assertTrue(swipe.isRefreshing());
        UiSupport.idle(3000);
        UiSupport.waitUntil("refresh", () -> !swipe.isRefreshing());
        // 23 staff now exist, yet the refresh shows 20: it replaces the list with the first page
        // instead of appending.
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void addsStaffByMobileAndByMail() throws Exception {
        BackendServer.User phone = server.addUser("86", "13900000001", "", "secret1");
        BackendServer.User mail = server.addUser("", "", "staff@example.com", "secret1");
        RecyclerView list = openStaffTab();
        assertEquals(0, list.getAdapter().getItemCount());

        main.findViewById(R.id.image_add).performClick();
        AddStaffActivity add = (AddStaffActivity) UiSupport.follow(main);
        UiSupport.idle(500);
        // The area label shows "+86", while the request carries the code without the plus sign.
        assertEquals("+86", ((TextView) add.findViewById(R.id.text_area)).getText().toString());
        ((EditText) add.findViewById(R.id.edit_account)).setText("13900000001");
        add.findViewById(R.id.btn_submit).performClick();
        // On success the add screen finishes itself and shows the add_success toast.
        UiSupport.waitUntil("added", add::isFinishing);
        assertEquals(add.getString(R.string.add_success), UiSupport.toast());
        assertEquals("86", server.lastRequest("staff/addStaff.do").params.get("areaCode"));

        main.findViewById(R.id.image_add).performClick();
        add = (AddStaffActivity) UiSupport.follow(main);
        UiSupport.idle(500);
        add.findViewById(R.id.radio_email).performClick();
        EditText account = add.findViewById(R.id.edit_account);
        // Choosing e-mail hides the area code and swaps the field's hint.
        assertEquals(View.GONE, add.findViewById(R.id.text_area).getVisibility());
        assertEquals(add.getString(R.string.add_staff_account_emile), account.getHint().toString());
        account.setText("staff@example.com");
        add.findViewById(R.id.btn_submit).performClick();
        AddStaffActivity second = add;
        UiSupport.waitUntil("added by mail", second::isFinishing);
        // The server keeps staff in the order they were added.
        assertEquals(java.util.List.of(phone.uid, mail.uid), server.staff(user.uid));

        pull(staffView.findViewById(R.id.swipe_refresh));
        UiSupport.waitUntil("refresh", () -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void addStaffRejectsUnknownAndOwnAccounts() throws Exception {
        openStaffTab();
        main.findViewById(R.id.image_add).performClick();
        AddStaffActivity add = (AddStaffActivity) UiSupport.follow(main);
        UiSupport.idle(500);
        EditText account = add.findViewById(R.id.edit_account);
        for (String[] c : new String[][]{{"13911112222", "This account is not registered"},
                {"13800000001", "This is your own account"}}) {
            account.setText(c[0]);
            add.findViewById(R.id.btn_submit).performClick();
            // The answer comes back asynchronously, so the test waits until a dialog holding the
            // expected message exists.
            UiSupport.waitUntil("answer", () -> dialog() != null && UiSupport.findText(dialog(), c[1]) != null);
            assertNotNull(UiSupport.findText(dialog(), c[1]));
            answer(R.id.btn_definite);
            // After either rejection the add screen stays open for another try.
            assertFalse(add.isFinishing());
        }
        assertTrue(server.staff(user.uid).isEmpty());
    }

    @Test
    public void deletesStaffOnlyAfterConfirmation() {
        BackendServer.User s = server.addUser("86", "13900000001", "", "secret1");
        server.addStaff(user.uid, s.uid);
        RecyclerView list = openStaffTab();
        layout(list);
        // The row must be laid out first, or its delete text is not found.
        View delete = UiSupport.findText(list, main.getString(R.string.delete));
        delete.performClick();
        answer(R.id.btn_cancel);
        UiSupport.idle(500);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, server.staff(user.uid).size());

        // The same row view is clicked again, since cancelling removed nothing.
        delete.performClick();
        assertNotNull(UiSupport.findText(dialog(), main.getString(R.string.delete_staff_account_prompt)));
        answer(R.id.btn_definite);
        UiSupport.waitUntil("deleted", () -> list.getAdapter().getItemCount() == 0);
        assertTrue(server.staff(user.uid).isEmpty());
    }
}
