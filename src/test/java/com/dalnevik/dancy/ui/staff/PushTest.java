/*
 * Feeds push messages into the app the way the push SDK would, by broadcasting its
 * message-received intent. The tests then check the unread badge on MainActivity, the message list
 * in MessageActivity and the messages stored by JpushManager, and that a kickOut message logs the
 * user out. Each message has a JSON extras string holding type and pushType, plus a JSON body.
 * Results are read only through views and the JpushManager store.
 */
package com.dalnevik.dancy.ui.staff;

import static com.dalnevik.dancy.UiSupport.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.UiSupport;
import com.dalnevik.dancy.app.DancyApplication;
import com.dalnevik.dancy.db.manager.JpushManager;
import com.dalnevik.dancy.ui.activity.MainActivity;
import com.dalnevik.dancy.ui.activity.account.AccountActivity;
import com.dalnevik.dancy.ui.activity.message.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.api.JPushInterface;

/** Push messages as the push service delivers them: badge, list, clear, and the kick-out. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends StaffScreens {

    /** The push service's broadcast of a custom message to the app. */
    private static void push(String id, String extras, String message) {
        // The intent targets the app's own package so only its receivers get it; the idle
        // afterwards lets the receiver handle it before the caller asserts.
        DancyApplication app = DancyApplication.getInstance();
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MSG_ID, id).putExtra(JPushInterface.EXTRA_MESSAGE, message)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras);
        app.sendBroadcast(intent);
        UiSupport.idle(100);
    }

    private static ImageView icon(RecyclerView list) {
        // Reads the icon of the first attached row, so the list must be laid out and non-empty.
        return list.getChildAt(0).findViewById(R.id.message_iv_icon);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void messagesCountListAndClear() throws Exception {
        MainActivity main = UiSupport.launch(MainActivity.class);
        TextView badge = main.findViewById(R.id.message_count);
        // No badge shows before any message; two pushes make it visible with a count of 2.
        assertEquals(View.GONE, badge.getVisibility());
        push("m1", "{\"type\":\"notify\",\"pushType\":\"open\"}", "{\"nid\":1,\"message\":\"Alpha was switched on\"}");
        push("m2", "{\"type\":\"warning\",\"pushType\":\"lowLiquid\"}", "{\"alarmName\":\"Alpha is low on fragrance\"}");
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        main.findViewById(R.id.text_other).performClick();
        // text_other on the main screen leads to MessageActivity.
        Activity messages = UiSupport.follow(main);
        assertTrue(messages instanceof MessageActivity);
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        UiSupport.waitUntil("messages", () -> list.getAdapter().getItemCount() == 2);
        layout(list);
        // The newest message comes first: the low-liquid warning pushed second heads the list, and
        // only that first row shows a date.
        assertEquals(messages.getString(R.string.low_liquid), text(list.getChildAt(0), R.id.tv_title));
        assertEquals("Alpha is low on fragrance", text(list.getChildAt(0), R.id.tv_detail));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.message_date).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.message_date).getVisibility());
        assertEquals("Alpha was switched on", text(list.getChildAt(1), R.id.tv_detail));
        // Opening the list leaves no unread messages in the store.
        assertEquals(0, JpushManager.getInstance().getUnReadMsgCount());

        // This message links a PNG uploaded to the server. It arrives with the list open, so it
        // goes on top and stays read, and its picture loads later, which is why it is polled.
        push("m3", "{\"type\":\"ctrl\",\"pushType\":\"timer\"}", "{\"nid\":1,\"message\":\"Timer started\",\"imageUrl\":\""
                + server.addUpload(UiSupport.png()) + "\"}");
        UiSupport.waitUntil("new message on top", () -> list.getAdapter().getItemCount() == 3);
        UiSupport.idle(300);
        layout(list);
        assertEquals(messages.getString(R.string.timer), text(list.getChildAt(0), R.id.tv_title));
        assertEquals(0, JpushManager.getInstance().getUnReadMsgCount());
        UiSupport.waitUntil("picture", () -> icon(list).getDrawable() != null);

        // The clear dialog's Cancel keeps the messages; OK clears them.
        messages.findViewById(R.id.text_other).performClick();
        assertNotNull(UiSupport.findText(dialog(), messages.getString(R.string.empty_message_prompt)));
        // Cancel is checked only after a full second, so that a delayed clear would show in both
        // the list and the store.
        answer(R.id.btn_cancel);
        UiSupport.idle(1000);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, JpushManager.getInstance().getAllJpushs().size());
        messages.findViewById(R.id.text_other).performClick();
        answer(R.id.btn_definite);
        UiSupport.waitUntil("cleared", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(messages.getString(R.string.success), UiSupport.toast());
        assertTrue(JpushManager.getInstance().getAllJpushs().isEmpty());
        // A warning has no picture, also on a row that showed one before.
        push("m4", "{\"type\":\"warning\",\"pushType\":\"lowLiquid\"}", "{\"alarmName\":\"Alpha is low on fragrance\"}");
        UiSupport.waitUntil("warning", () -> list.getAdapter().getItemCount() == 1);
        // Layout binds the new row into a view that may have held the timer picture before.
        layout(list);
        UiSupport.idle(300);
        assertNull(icon(list).getDrawable());
    }

    @Test
    public void kickOutLogsOut() throws Exception {
        MainActivity main = UiSupport.launch(MainActivity.class);
        // A kickOut message needs no body; it empties the message store, clears the uid and moves
        // the app on to AccountActivity.
        push("k1", "{\"type\":\"kickOut\"}", "");
        assertTrue(JpushManager.getInstance().getAllJpushs().isEmpty());
        assertFalse(DancyApplication.getInstance().getUid() > 0);
        Activity account = UiSupport.follow(main);
        assertTrue(account instanceof AccountActivity);
        // The login prompt dialog appears after a delay, so the test idles before looking for it.
        UiSupport.idle(1500);
        assertNotNull(UiSupport.findText(dialog(), account.getString(R.string.account_number_login_point)));
        assertTrue(account.findViewById(R.id.btn_login).isShown());
    }
}
