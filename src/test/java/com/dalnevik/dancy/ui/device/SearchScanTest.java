/*
 * Drives the main screen's device search and QR scan screen against a local BackendServer. setUp
 * seeds that server with 25 devices of the logged-in user and one device of a second user. The
 * search test checks paging, restarting on a new keyword and opening a result. The scan tests feed
 * QR images made by qr, either as a camera frame or as a picked album picture. They check what the
 * server is asked and which screen opens. Each test starts from a newly launched MainActivity, and
 * the server is stopped after it.
 */
package com.dalnevik.dancy.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.UiSupport;
import com.dalnevik.dancy.ui.activity.MainActivity;
import com.dalnevik.dancy.ui.activity.device.DeviceDetailsActivity;
import com.dalnevik.host.server.BackendServer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.hmsscankit.RemoteView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Searching devices by keyword and looking a device up by its QR code, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchScanTest {
    private BackendServer server;
    private BackendServer.User user;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        UiSupport.freshProcess();
        server = new BackendServer().start();
        user = server.addUser("86", "13800000000", "", "secret1");
        // Names run from "Room 1" to "Room 25". Each MAC is the prefix plus i in two hex digits,
        // so i = 25 gives "a1b2c3d4e519".
        for (int i = 1; i <= 25; i++) {
            server.addDevice(user.uid, String.format("a1b2c3d4e5%02x", i)).nickname = "Room " + i;
        }
        // A second account whose only device, "Kitchen", is the one device given a serial number.
        // The scan tests look it up by that SN, so it opens as someone else's device.
        BackendServer.User ann = server.addUser("86", "13900000000", "", "secret2");
        ann.nickname = "Ann";
        BackendServer.Device kitchen = server.addDevice(ann.uid, "0000000000aa");
        kitchen.nickname = "Kitchen";
        kitchen.sn = "SN-KITCHEN";
        // The stored user, the permissions and the server all exist before MainActivity is
        // launched.
        UiSupport.storeUser(user);
        DeviceDetailsTest.grantPermissions();
        main = UiSupport.launch(MainActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Counts the adapter's items, including rows not laid out on screen, so it measures how many
     * results have been loaded rather than how many are visible.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void searchPageByPageAndOpenAResult() throws Exception {
        main.findViewById(R.id.search_view).performClick();
        Activity search = UiSupport.follow(main);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        TextView keyword = search.findViewById(R.id.edit_search);
        keyword.setText("Room");
        // The first request asks from start 0, and 20 of the 25 matches arrive.
        UiSupport.waitUntil("first page", () -> count(list) == 20);
        assertEquals("0", server.lastRequest("fragrance/search.do").params.get("start"));
        // Scrolling to the last loaded row, index 19, makes the list fetch the remaining 5.
        list.scrollToPosition(19);
        UiSupport.waitUntil("second page", () -> count(list) == 25);

        // A longer keyword starts again from the first page.
        keyword.setText("Room 2");
        // "Room 2" matches Room 2 and Room 20 to Room 25, 7 devices in all. The count replaces the
        // 25 loaded before rather than adding to them.
        UiSupport.waitUntil("new results", () -> count(list) == 7);
        // Clearing the field must neither reload nor empty the list: half a second later the 7
        // results are still there.
        keyword.setText("");
        UiSupport.idle(500);
        assertEquals(7, count(list));

        // The label is a child of the row. The loop below walks up the parents to the view with id
        // device_item, which is the one that takes the click.
        UiSupport.waitUntil("listed", () -> DeviceDetailsTest.text(search, "Room 25") != null);
        View item = DeviceDetailsTest.text(search, "Room 25");
        while (item.getId() != R.id.device_item) item = (View) item.getParent();
        item.performClick();
        Activity details = UiSupport.follow(search);
        UiSupport.waitUntil("details", () -> DeviceDetailsTest.text(details, "Room 25") != null);
        // Room 25 belongs to the logged-in user, so its details show the on/off switch, unlike the
        // scanned device below.
        assertEquals(View.VISIBLE, details.findViewById(R.id.radio_switch).getVisibility());
    }

    /**
     * Returns a 240 by 240 bitmap of the text as a QR code. ZXing's BitMatrix is painted pixel by
     * pixel, black where a module is set and white elsewhere.
     */
    private static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) b.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
        }
        return b;
    }

    /**
     * The latest dialog Robolectric has recorded, which may already be dismissed; that is why the
     * wait below also checks isShowing.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void scanOpensTheDeviceReadOnly() throws Exception {
        main.findViewById(R.id.scan_it).performClick();
        Activity scan = UiSupport.follow(main);
        // The scan view is the first child of remote_frame. Calling onFrame on it hands the screen
        // a picture as if the camera had captured it.
        RemoteView camera = (RemoteView) ((ViewGroup) scan.findViewById(R.id.remote_frame)).getChildAt(0);

        // A serial number the server does not know makes the screen show an error dialog instead
        // of leaving.
        camera.onFrame(qr("SN-UNKNOWN"));
        UiSupport.waitUntil("error", () -> dialog() != null && dialog().isShowing()
                && dialog().findViewById(R.id.error_content) != null);
        assertEquals(scan.getString(R.string.device_does_not_exist),
                ((TextView) dialog().findViewById(R.id.error_content)).getText().toString());
        dialog().findViewById(R.id.btn_definite).performClick();
        UiSupport.idle(3000);

        // Kitchen belongs to Ann, so the scan screen finishes and opens DeviceDetailsActivity with
        // EDIT false.
        camera.onFrame(qr("SN-KITCHEN"));
        UiSupport.waitUntil("details opened", scan::isFinishing);
        Intent next = shadowOf(scan).peekNextStartedActivity();
        assertEquals(DeviceDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("EDIT", true));
        Activity details = UiSupport.follow(scan);
        UiSupport.waitUntil("details", () -> DeviceDetailsTest.text(details, "Kitchen") != null);
        // In read-only mode the switch, add-timer and oil reset controls are hidden, and the name
        // has no click listener for renaming.
        for (int id : new int[]{R.id.radio_switch, R.id.image_add_timer, R.id.reset_oil}) {
            assertEquals(View.GONE, details.findViewById(id).getVisibility());
        }
        assertFalse(details.findViewById(R.id.device_name).hasOnClickListeners());

        // A visitor's menu: the serial number and the owner's details.
        details.findViewById(R.id.text_other).performClick();
        UiSupport.idle(100);
        UiSupport.findText(dialog().getWindow().getDecorView(), details.getString(R.string.other_information)).performClick();
        UiSupport.idle(100);
        // The owner line joins Ann's nickname with her country code and phone, separated by an
        // underscore: "86" and "13900000000" give "86_13900000000".
        assertEquals(details.getString(R.string.other_information_point, "Ann", "86_13900000000"),
                ((TextView) dialog().findViewById(R.id.error_content)).getText().toString());
    }

    /** Decodes the album's picture as Android does; Robolectric's own getBitmap returns a blank one. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        /**
         * Replaces MediaStore.Images.Media.getBitmap for any test that lists DecodingMedia in its
         * shadows. The bytes registered for the URI are read through the resolver and decoded with
         * BitmapFactory, and try-with-resources closes the stream.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * NATIVE graphics mode lets BitmapFactory decode the real PNG bytes. The Config adds the
     * DecodingMedia shadow for this test only.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = DecodingMedia.class)
    public void scanFromTheAlbum() throws Exception {
        main.findViewById(R.id.scan_it).performClick();
        Activity scan = UiSupport.follow(main);
        ShadowCameraManager cameras = shadowOf((CameraManager) scan.getSystemService(Context.CAMERA_SERVICE));
        // Without a registered camera there is no camera "0" whose torch the light button could
        // turn on.
        cameras.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        scan.findViewById(R.id.light).performClick();
        assertTrue(cameras.getTorchMode("0"));
        scan.findViewById(R.id.album).performClick();
        // The album button starts a pick for result. The same intent is passed back to
        // receiveResult, so Robolectric can match the result to that request.
        Intent album = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/42");
        // The PNG is registered for the URI before the result is delivered, because the screen
        // reads the picture once it receives the result.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        qr("SN-KITCHEN").compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(scan.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(scan).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picture));
        UiSupport.waitUntil("details opened", scan::isFinishing);
        // The decoded text reaches the server as the sn parameter of scanCode.do.
        assertEquals("SN-KITCHEN", server.lastRequest("app/version/scanCode.do").params.get("sn"));
        assertEquals(DeviceDetailsActivity.class.getName(),
                shadowOf(scan).peekNextStartedActivity().getComponent().getClassName());
    }
}
