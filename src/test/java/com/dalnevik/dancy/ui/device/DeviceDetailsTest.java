/*
 * Robolectric tests of the device details screen opened from MainActivity's ungrouped list,
 * against a local BackendServer whose device record the tests prepare and later read back. setUp
 * stores the user, two device types and one device "Hall" with fixed values. Each test calls
 * openDetails, acts through clicks, dialogs, popup menus, faked activity results and wheel drags,
 * then waits until the screen and the server's record agree. Helpers find views by their text,
 * climb from a text to its row, read the latest dialog and drag WheelViews with touch events. The
 * timer tests cover adding, editing and deleting, and the editor's refusals, which must never
 * reach the server.
 */
package com.dalnevik.dancy.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.UiSupport;
import com.dalnevik.dancy.ui.activity.MainActivity;
import com.dalnevik.dancy.ui.frament.authorize.AuthorizeFrament;
import com.dalnevik.dancy.ui.frament.shift.ShiftFragment;
import com.dalnevik.dancy.weight.view.wheelview.view.WheelView;
import com.dalnevik.host.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.ExecutorService;

/** Device details opened from the main list: what it shows, and the owner's actions. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailsTest {
    private BackendServer server;
    private BackendServer.User user;
    private BackendServer.Device device;
    /**
     * The two types differ in the numbers passed to addType; addEditAndDeleteTimer switches to
     * tower for its timer values.
     */
    private BackendServer.Type mini, tower;
    private MainActivity main;
    private FragmentActivity details;

    @Before
    public void setUp() throws Exception {
        UiSupport.freshProcess();
        server = new BackendServer().start();
        user = server.addUser("86", "13800000000", "", "secret1");
        mini = server.addType("Mini", "M1", 5, 300);
        tower = server.addType("Tower", "T1", 10, 200);
        // The type picture is served by the local server, so tests can tell it was fetched through
        // lastRequest("upload/mini.jpg").
        mini.typeUri = "http://127.0.0.1:" + server.port() + "/upload/mini.jpg";
        device = server.addDevice(user.uid, "a1b2c3d4e5f6");
        device.nickname = "Hall";
        device.oilName = "Lavender";
        device.type = mini;
        device.liquidLevel = 64;
        // run and suspend feed the device_chroma text (30, 90).
        device.run = 30;
        device.suspend = 90;
        // runTime 3725 s is 1 h (3600 s) and 125 s, i.e. 2 whole minutes, so the screen shows "1
        // hour 2 minute" with the 5 s dropped.
        device.runTime = 3725;
        // Rendered as the last boot time with "yyyy-MM-dd HH:mm" in the default zone.
        device.startUpTime = 1700000000000L;
        device.sn = "SN-HALL-1";
        UiSupport.storeUser(user);
        grantPermissions();
    }

    /**
     * Package-visible and static; it grants no Bluetooth permissions, unlike BluetoothTest.
     */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The main screen, its ungrouped devices opened, and the device's details. */
    private void openDetails() throws Exception {
        main = UiSupport.launch(MainActivity.class);
        // Expanding the ungrouped section loads the device list asynchronously, hence the wait for
        // "Hall".
        main.findViewById(R.id.ungrouped_view).performClick();
        UiSupport.waitUntil("device list", () -> text(main, "Hall") != null);
        View item = text(main, "Hall");
        while (item.getId() != R.id.device_item) item = (View) item.getParent();
        item.performClick();
        details = (FragmentActivity) UiSupport.follow(main);
        // The run state label is filled only after the details load, so a non-empty run_statue
        // marks the screen as ready.
        UiSupport.waitUntil("details", () -> details.findViewById(R.id.run_statue) != null
                && ((TextView) details.findViewById(R.id.run_statue)).length() > 0);
    }

    static TextView text(Activity activity, String text) {
        return UiSupport.findText(activity.getWindow().getDecorView(), text);
    }

    private String shown(int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    private String str(int id) {
        return details.getString(id);
    }

    private void waitShown(int id, String text) {
        UiSupport.waitUntil(text, () -> shown(id).equals(text));
    }

    private static Dialog dialog() {
        // The most recent dialog, which may already be dismissed; tests check isShowing where that
        // matters.
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the latest edit dialog and confirms. */
    private static void enter(String text) {
        ((TextView) dialog().findViewById(R.id.edit_content)).setText(text);
        dialog().findViewById(R.id.btn_definite).performClick();
    }

    private void more(String entry) {
        details.findViewById(R.id.text_other).performClick();
        UiSupport.idle(100);
        // The menu entry is found by its text in the dialog opened from text_other; the idles let
        // each step settle.
        UiSupport.findText(dialog().getWindow().getDecorView(), entry).performClick();
        UiSupport.idle(100);
    }

    private float level() {
        // The gauge keeps its value in the private field progressPercent, read by reflection.
        return ReflectionHelpers.getField(details.findViewById(R.id.circle_progress), "progressPercent");
    }

    @Test
    public void detailsShowTheDevice() throws Exception {
        openDetails();
        assertEquals("Hall", shown(R.id.text_title));
        assertEquals("Hall", shown(R.id.device_name));
        assertEquals("Lavender", shown(R.id.oilName));
        assertTrue(((CompoundButton) details.findViewById(R.id.device_network)).isChecked());
        // The device's status starts false, so the label shows the shut string.
        assertEquals(str(R.string.shut), shown(R.id.run_statue));
        String boot = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(device.startUpTime));
        assertEquals(details.getString(R.string.last_boot_time, boot), shown(R.id.device_boot_time));
        assertEquals(details.getString(R.string.device_chroma, 30, 90), shown(R.id.device_chroma));
        // 3725 s gives 1 hour and 2 minutes, joined with the string resources for hour and minute.
        assertEquals("1" + str(R.string.hour) + " 2" + str(R.string.minute), shown(R.id.run_time));
        assertEquals(64f, level(), 0);
        for (int id : new int[]{R.id.radio_switch, R.id.image_add_timer, R.id.reset_oil}) {
            assertEquals(View.VISIBLE, details.findViewById(id).getVisibility());
        }
        assertTrue(details.findViewById(R.id.device_name).hasOnClickListeners());
        // Without a picture of its own the device shows its type's.
        UiSupport.waitUntil("type picture", () -> server.lastRequest("upload/mini.jpg") != null);
    }

    @Test
    public void switchFollowsTheAnswer() throws Exception {
        openDetails();
        CompoundButton power = details.findViewById(R.id.radio_switch);
        power.performClick();
        waitShown(R.id.run_statue, str(R.string.open));
        // The label changes only after the server has stored the new status.
        assertTrue(device.status);
        // The control shows on in green and off in grey, whichever way it is checked.
        assertEquals(0xFF43A047, powerColor(power));
        power.performClick();
        waitShown(R.id.run_statue, str(R.string.shut));
        assertFalse(device.status);
        assertEquals(0xFF9E9E9E, powerColor(power));

        // A refused switch leaves the screen as it was and shows the server's message.
        device.ownerUid = 0;
        power.performClick();
        UiSupport.waitUntil("error", () -> dialog().isShowing() && dialog().findViewById(R.id.error_content) != null);
        assertEquals("The device does not exist", ((TextView) dialog().findViewById(R.id.error_content)).getText().toString());
        assertEquals(str(R.string.shut), shown(R.id.run_statue));
    }

    private static int powerColor(CompoundButton power) {
        return ((GradientDrawable) power.getButtonDrawable().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void renameAndOilName() throws Exception {
        openDetails();
        details.findViewById(R.id.device_name).performClick();
        assertEquals("Hall", ((TextView) dialog().findViewById(R.id.edit_content)).getText().toString());
        enter("Bedroom");
        waitShown(R.id.device_name, "Bedroom");
        assertEquals("Bedroom", device.nickname);

        details.findViewById(R.id.oilName).performClick();
        // An empty oil name keeps the dialog open and sends no modifyOil request; the idle gives a
        // request time to appear.
        enter("");
        UiSupport.idle(300);
        assertTrue(dialog().isShowing());
        assertNull(server.lastRequest("fragrance/modifyOil.do"));
        enter("Rose");
        waitShown(R.id.oilName, "Rose");
        assertEquals("Rose", device.oilName);
    }

    @Test
    public void pictureFromAlbumCameraOrDefault() throws Exception {
        openDetails();
        ShadowActivity activity = shadowOf(details);
        byte[] photo = jpeg();

        // The album returns a picture; the crop app writes its square to the output it was given.
        pick(R.id.popup_select_from_album);
        Intent album = activity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The album's result carries a content URI, which must then become the crop intent's data.
        activity.receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        crop(activity, Uri.parse("content://media/external/images/media/7"), photo);
        // The upload sets device.avator on the server; the stored bytes must equal the JPEG handed
        // back by the crop.
        UiSupport.waitUntil("upload", () -> !device.avator.isEmpty());
        assertTrue(Arrays.equals(photo, server.upload(device.avator)));
        // The picture the screen loads next is requested under upload/ with the last segment of
        // the avatar URI.
        String own = "upload/" + Uri.parse(device.avator).getLastPathSegment();
        UiSupport.waitUntil("own picture shown", () -> server.lastRequest(own) != null);

        // The camera writes its photo to the file it was given, which then goes to the crop.
        pick(R.id.popup_shot);
        Intent camera = activity.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app passes its own file URI for the photo; write fills that file as the camera app
        // would.
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(shot, photo);
        activity.receiveResult(camera, Activity.RESULT_OK, null);
        // Saved so that the second upload is detected by the avatar changing rather than by it
        // being non-empty.
        String before = device.avator;
        crop(activity, shot, photo);
        UiSupport.waitUntil("second upload", () -> !device.avator.equals(before));

        // Requests are compared by identity: a newer Req object for mini.jpg means the type
        // picture was loaded again after the reset.
        BackendServer.Req typePicture = server.lastRequest("upload/mini.jpg");
        pick(R.id.restore_default_pictures);
        UiSupport.waitUntil("reset", () -> device.avator.isEmpty());
        UiSupport.waitUntil("type picture shown", () -> server.lastRequest("upload/mini.jpg") != typePicture);
    }

    private void pick(int id) {
        details.findViewById(R.id.device_avatar).performClick();
        // The avatar menu is a PopupWindow, reached through the application shadow's latest one.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(id).performClick();
    }

    private void crop(ShadowActivity activity, Uri source, byte[] photo) throws Exception {
        Intent crop = activity.getNextStartedActivityForResult().intent;
        // The crop intent must take the picked or shot URI as data and ask for a 200-pixel-wide
        // output.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(source, crop.getData());
        assertEquals(200, crop.getIntExtra("outputX", 0));
        write(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT), photo);
        activity.receiveResult(crop, Activity.RESULT_OK, null);
    }

    /** Writes to a file the app shared through its FileProvider ("images" = external files). */
    private void write(Uri uri, byte[] data) throws Exception {
        String path = uri.getPath();
        // "/images/" is 8 characters long; the rest of the path is the file's name relative to the
        // app's external files dir.
        assertEquals("/images/", path.substring(0, 8));
        Files.write(new File(details.getExternalFilesDir(null), path.substring(8)).toPath(), data);
    }

    private static byte[] jpeg() {
        // 200 x 200 matches the crop's outputX, so the bytes can pass for the crop's result.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void liquidLevelReset() throws Exception {
        openDetails();
        details.findViewById(R.id.reset_oil).performClick();
        UiSupport.idle(100);
        // The reset dialog offers preset levels by text; btn_reset applies the chosen 80%.
        UiSupport.findText(dialog().getWindow().getDecorView(), "80%").performClick();
        dialog().findViewById(R.id.btn_reset).performClick();
        UiSupport.waitUntil("level", () -> level() == 80f);
        assertEquals(80, device.liquidLevel);
    }

    @Test
    public void moreMenu() throws Exception {
        openDetails();
        // The order the tests rely on: 0 opens AuthorizeFrament, 1 ShiftFragment, 2 the serial, 3
        // the type list, 4 removal.
        String[] settings = details.getResources().getStringArray(R.array.device_settings);
        more(settings[2]);
        assertEquals("SN-HALL-1", ((TextView) dialog().findViewById(R.id.error_content)).getText().toString());
        dialog().findViewById(R.id.btn_definite).performClick();

        more(settings[0]);
        assertTrue(current() instanceof AuthorizeFrament);
        // Back returns from the pushed fragment; the idle lets the transaction finish before the
        // menu is opened again.
        details.onBackPressed();
        UiSupport.idle(500);
        more(settings[1]);
        assertTrue(current() instanceof ShiftFragment);
        details.onBackPressed();
        UiSupport.idle(500);

        more(settings[3]);
        UiSupport.waitUntil("types", () -> text(details, "Tower") != null);
        ((View) text(details, "Tower").getParent()).performClick();
        ((Fragment) current()).getView().findViewById(R.id.text_other).performClick();
        UiSupport.waitUntil("type saved", () -> str(R.string.success).equals(UiSupport.toast()));
        assertEquals(tower.tid, device.type.tid);

        more(settings[4]);
        ((TextView) dialog().findViewById(R.id.btn_definite)).performClick();
        UiSupport.waitUntil("removed", details::isFinishing);
        // Removal is done on the server too, not only on the screen.
        assertEquals(0, server.devices(user.uid).size());
        UiSupport.waitUntil("main list", () -> text(main, "Hall") == null);
        // The count comes with the group list's answer, which can land after the device list's.
        UiSupport.waitUntil("ungrouped count", () -> "0".equals(((TextView) main.findViewById(R.id.ungrouped_count)).getText().toString()));
    }

    private Object current() {
        // Idles first so that pending fragment transactions have been applied before the lookup.
        UiSupport.idle(500);
        return details.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
    }

    /** The view of the screen on top, e.g. the timer editor. */
    private View editor() {
        return ((Fragment) current()).getView();
    }

    private TextView listed(String name) {
        return UiSupport.findText(details.findViewById(R.id.mode_recycler), name);
    }

    private View row(String name) {
        View v = listed(name);
        while (v.getParent() != details.findViewById(R.id.mode_recycler)) v = (View) v.getParent();
        return v;
    }

    private void set(View editor, int id, String text) {
        ((TextView) editor.findViewById(id)).setText(text);
    }

    private static void click(View root, String text) {
        UiSupport.findText(root, text).performClick();
    }

    /** A finger drags the wheel up by whole items and lets go slowly (no fling). */
    private static void drag(View wheel, int items) throws Exception {
        // The drag starts 300 px down the wheel and moves up by items times the item height.
        float h = ((WheelView) wheel).getItemHeight(), y = 300;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Two moves at the same spot 1000 ms apart leave no velocity when the finger lifts, so the
        // wheel snaps instead of flinging.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, y - items * h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_MOVE, 10, y - items * h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, y - items * h, 0));
        // Stopped means the scroll offset sits on an item boundary and no scroll task (future) is
        // pending.
        UiSupport.waitUntil("wheel stops", () -> ((WheelView) wheel).getTotalScrollY() % h == 0
                && ReflectionHelpers.getField(wheel, "future") == null);
        // The wheel's thread has sent its selection once its last step has run.
        ReflectionHelpers.<ExecutorService>getStaticField(WheelView.class, "EXECUTOR").submit(() -> { }).get();
        UiSupport.idle(100);
    }

    @Test
    public void addEditAndDeleteTimer() throws Exception {
        device.type = tower; // its runs start at 10 s, not 5
        openDetails();
        details.findViewById(R.id.image_add_timer).performClick();
        View editor = editor();
        // A new timer's name defaults to "1".
        assertEquals("1", ((TextView) editor.findViewById(R.id.edit_name)).getText().toString());
        set(editor, R.id.edit_name, "Morning");
        // The two taps on the weekend days leave five day bits, 1 through 16, as asserted below.
        click(editor, "Sat");
        click(editor, "Sun");
        click(editor, "Gear 4");
        // Picking Gear 4 moves the work wheel to item 38.
        assertEquals(38, ((WheelView) editor.findViewById(R.id.wheel_work)).getCurrentItem());
        editor.findViewById(R.id.text_less).performClick();
        editor.findViewById(R.id.btn_complete).performClick();
        UiSupport.waitUntil("timer listed", () -> listed("Morning") != null);
        assertEquals(str(R.string.success), UiSupport.toast());
        BackendServer.Timer timer = device.timers.get(0);
        assertEquals(Arrays.asList(1, 2, 4, 8, 16), timer.modes);
        // Start and stop are in minutes: 480 is 08:00 and 1320 is 22:00, values kept from the
        // editor's defaults.
        assertEquals(480, timer.start);
        assertEquals(1320, timer.stop);
        assertEquals(200, timer.run);
        assertEquals(20, timer.suspend);
        assertEquals(2, timer.fanGear);
        // The row shows the run and suspend values stored on the server, 200 and 20.
        assertTrue(UiSupport.findText(row("Morning"), details.getString(R.string.device_timer_chroma, 200, 20)) != null);

        row("Morning").performClick();
        editor = editor();
        set(editor, R.id.edit_name, "Evening");
        // Dragging the start hour by 10 items moves 08:00 to 18:00, i.e. 18 * 60 = 1080 minutes,
        // shown as "18:00" in the row.
        drag(editor.findViewById(R.id.wheel_start_hour), 10);
        editor.findViewById(R.id.btn_complete).performClick();
        UiSupport.waitUntil("timer renamed", () -> listed("Evening") != null);
        assertEquals(1080, timer.start);
        assertTrue(UiSupport.findText(row("Evening"), details.getString(R.string.timer_run_time, "18:00")) != null);

        // A long press asks with delete_timer_prompt; confirming removes the timer on the server
        // and from the list.
        row("Evening").performLongClick();
        assertEquals(str(R.string.delete_timer_prompt), ((TextView) dialog().findViewById(R.id.error_content)).getText().toString());
        dialog().findViewById(R.id.btn_definite).performClick();
        UiSupport.waitUntil("timer deleted", () -> listed("Evening") == null);
        assertTrue(device.timers.isEmpty());
    }

    @Test
    public void timerEditorChecks() throws Exception {
        // Four timers: Ti has the single day bit 1 << i, starts at 60*i and stops 30 minutes
        // later, so T2 runs 02:00 to 02:30 on bit 4.
        for (int i = 1; i <= 4; i++) {
            BackendServer.Timer t = new BackendServer.Timer();
            t.timerId = 100 + i;
            t.name = "T" + i;
            t.modes.add(1 << i);
            t.start = 60 * i;
            t.stop = 60 * i + 30;
            t.run = 60;
            t.suspend = 60;
            device.timers.add(t);
        }
        openDetails();
        details.findViewById(R.id.image_add_timer).performClick();
        // With four timers present, add is refused with add_mode_cap_toast and no editor opens.
        assertEquals(str(R.string.add_mode_cap_toast), UiSupport.toast());

        row("T2").performClick();
        View editor = editor();
        click(editor, "Gear 1");
        drag(editor.findViewById(R.id.wheel_pause), 1);
        // Moving the pause wheel after picking Gear 1 clears that gear.
        assertFalse(((CompoundButton) UiSupport.findText(editor, "Gear 1")).isChecked());
        set(editor, R.id.edit_name, "");
        editor.findViewById(R.id.btn_complete).performClick();
        assertEquals(str(R.string.timer_name_prompt), UiSupport.toast());
        set(editor, R.id.edit_name, "T2");
        // T2's only day is bit 4; tapping Wed leaves no day selected, so saving shows the
        // working-day prompt, and a second tap restores it.
        click(editor, "Wed");
        editor.findViewById(R.id.btn_complete).performClick();
        assertEquals(str(R.string.timer_working_day_prompt), UiSupport.toast());
        click(editor, "Wed");
        // One item moves the start from 02:00 to 03:00, after T2's 02:30 stop and on T3's start;
        // saving shows timer_select_prompt.
        drag(editor.findViewById(R.id.wheel_start_hour), 1);
        editor.findViewById(R.id.btn_complete).performClick();
        assertEquals(str(R.string.timer_select_prompt), UiSupport.toast());
        // None of the refused saves reached the server's updateTimer.
        assertNull(server.lastRequest("timer/updateTimer.do"));
    }
}
