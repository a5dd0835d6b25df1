/*
 * Covers the signed-in user's own screens against a BackendServer whose one user is stored before
 * each test. The account also keeps that user's password. meTab builds MainActivity and opens its
 * Me tab. personal goes on to the personal info screen and stops MainActivity, so a test that
 * returns to it calls restart and resume. The tests cover nickname, avatar from album and camera,
 * password change, binding an e-mail and a mobile by verification code, language switch, logout
 * and a session ended elsewhere.
 */
package com.dalnevik.dancy.ui.account;

import static com.dalnevik.dancy.ui.account.Screens.click;
import static com.dalnevik.dancy.ui.account.Screens.string;
import static com.dalnevik.dancy.ui.account.Screens.text;
import static com.dalnevik.dancy.ui.account.Screens.top;
import static com.dalnevik.dancy.ui.account.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.UiSupport;
import com.dalnevik.dancy.ui.activity.MainActivity;
import com.dalnevik.dancy.ui.activity.account.AccountActivity;
import com.dalnevik.dancy.ui.activity.me.SystemLanguageActivity;
import com.dalnevik.host.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

/** The user's own account: personal info, nickname, avatar, password, binding, language, logout. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    private BackendServer server;
    private BackendServer.User user;
    /**
     * The controller is kept so the tests can pause, stop, restart and resume MainActivity as
     * screens come and go over it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        UiSupport.freshProcess();
        server = new BackendServer().start();
        user = server.addUser("86", "13800000000", "", "secret1");
        UiSupport.storeUser(user);
        Screens.account().setPassword("secret1");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        server.stop();
        UiSupport.freshProcess();
    }

    /** MainActivity's Me tab. */
    private void meTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.radio_main_me).performClick();
        Screens.answered();
    }

    /** Me tab, then the user's row: the personal screen with its info loaded. */
    private FragmentActivity personal() throws Exception {
        meTab();
        main.get().findViewById(R.id.user_avatar_view).performClick();
        FragmentActivity personal = (FragmentActivity) UiSupport.follow(main.get());
        // MainActivity is paused and stopped as when the personal screen covers it.
        // nicknameShowsOnMeTab later brings it back through restart and resume.
        main.pause().stop();
        Screens.answered();
        return personal;
    }

    /**
     * Each row is its own layout, and its value sits in that layout's me_content view.
     */
    private static String row(View screen, int id) {
        return text(screen.findViewById(id), R.id.me_content);
    }

    @Test
    public void nicknameShowsOnMeTab() throws Exception {
        FragmentActivity personal = personal();
        View info = top(personal);
        click(info, R.id.nickname);
        // The nickname is edited in a dialog, whose content lives in its window's decor view.
        Dialog edit = ShadowDialog.getLatestDialog();
        type(edit.getWindow().getDecorView(), R.id.edit_content, "Amy");
        edit.findViewById(R.id.btn_definite).performClick();
        Screens.answered();
        assertEquals("Amy", row(info, R.id.nickname));
        assertEquals("Amy", server.user(user.uid).nickname);
        personal.finish();
        main.restart().resume();
        UiSupport.idle(200);
        // Once MainActivity resumes, its Me tab shows the name the server now holds.
        assertEquals("Amy", text(main.get().getWindow().getDecorView(), R.id.text_user_name));
    }

    /** The other app's part: it writes the picture where the app asked and returns OK. */
    private static Intent answer(Activity activity, String action, byte[] picture, Uri result) throws Exception {
        // Takes the next intent the activity started for a result and checks its action.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, asked.intent.getAction());
        // A pick only returns a URI, so nothing is written. Camera and crop get the picture
        // written to the EXTRA_OUTPUT URI the app passed in.
        if (picture != null) {
            Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The descriptor stays open: closing it needs java.io opened to reflection under Robolectric.
            ParcelFileDescriptor fd = RuntimeEnvironment.getApplication().getContentResolver().openFileDescriptor(out, "w");
            new FileOutputStream(fd.getFileDescriptor()).write(picture);
        }
        // Delivers RESULT_OK to the activity with the given URI as the result's data, as the other
        // app would.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(result));
        return asked.intent;
    }

    /**
     * A 200 by 200 black JPEG. Its width matches the outputX of 200 that the crop request is
     * checked for.
     */
    private static byte[] jpeg() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /**
     * Clicks an item of the latest popup window, which must be showing.
     */
    private static void choose(int item) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(item).performClick();
    }

    @Test
    public void avatarFromAlbumAndCamera() throws Exception {
        FragmentActivity personal = personal();
        View info = top(personal);
        byte[] cropped = jpeg();
        click(info, R.id.avatar_view);
        choose(R.id.popup_select_from_album);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked media URI is what the following crop request must carry as its data.
        answer(personal, Intent.ACTION_PICK, null, picked);
        Intent crop = answer(personal, "com.android.camera.action.CROP", cropped, null);
        assertEquals(picked, crop.getData());
        assertEquals(200, crop.getIntExtra("outputX", 0));
        Screens.answered();
        BackendServer.Req upload = server.lastRequest("user/avatar.do");
        assertTrue(upload.contentType.startsWith("multipart/form-data"));
        // The uploaded file is exactly the bytes the crop wrote.
        assertArrayEquals(cropped, upload.files.get("file"));
        assertEquals(server.user(user.uid).avatar, Screens.account().getUser().getAvatar());
        ImageView avatar = info.findViewById(R.id.user_avatar);
        // The avatar view fills once the new picture has loaded.
        UiSupport.waitUntil("new picture", () -> avatar.getDrawable() != null);

        click(info, R.id.avatar_view);
        choose(R.id.popup_shot);
        // For the camera, the crop's input is the same URI the capture was told to write to.
        Intent shot = answer(personal, MediaStore.ACTION_IMAGE_CAPTURE, cropped, null);
        crop = answer(personal, "com.android.camera.action.CROP", cropped, null);
        assertEquals(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        Screens.answered();
        // One upload from the album pass and one from the camera pass.
        assertEquals(2, server.count("user/avatar.do"));
        assertEquals(server.user(user.uid).avatar, Screens.account().getUser().getAvatar());
    }

    /**
     * Fills the three password fields, confirms and waits for the outcome.
     */
    private static void change(View form, String old, String fresh, String confirm) {
        type(form, R.id.old_password, old);
        type(form, R.id.new_password, fresh);
        type(form, R.id.confirm_password, confirm);
        click(form, R.id.btn_confirm_edit);
        Screens.answered();
    }

    @Test
    public void changePasswordThenLogin() throws Exception {
        FragmentActivity personal = personal();
        View info = top(personal);
        click(info, R.id.change_password);
        View form = top(personal);
        // A wrong old password, an empty new one and a mismatched confirmation are each refused
        // with their own toast.
        change(form, "secret9", "secret2", "secret2");
        assertEquals(string(R.string.old_password_prompt), UiSupport.toast());
        change(form, "secret1", "", "");
        assertEquals(string(R.string.new_password_prompt), UiSupport.toast());
        change(form, "secret1", "secret2", "secret3");
        assertEquals(string(R.string.confirm_password_prompt), UiSupport.toast());
        // None of the three refused changes reached the server, so the old password is checked
        // against the account's stored one.
        assertEquals(0, server.count("user/passwd.do"));
        change(form, "secret1", "secret2", "secret2");
        assertEquals(string(R.string.success), UiSupport.toast());
        assertTrue(top(personal) == info);
        click(info, R.id.change_password);
        // The second change gives secret2 as the old password, so the first change must have
        // updated the stored password.
        change(top(personal), "secret2", "secret3", "secret3");
        assertEquals("secret3", server.user(user.uid).password);

        // Clearing the account brings back the login screen, where only the newest password,
        // secret3, is used.
        Screens.account().clean();
        AccountActivity start = Screens.openLogin();
        Screens.login(top(start), "13800000000", "secret3", true);
        Screens.waitLoggedIn();
        assertTrue(UiSupport.follow(start) instanceof MainActivity);
    }

    /**
     * Sends the code request, waits for the 60 second countdown that shows it was accepted, types
     * the code the server issued for that account and confirms.
     */
    private void getCode(View form, String account) {
        type(form, R.id.edit_account, account);
        click(form, R.id.text_verification_code);
        Screens.answered();
        UiSupport.waitUntil("countdown", () -> text(form, R.id.text_verification_code).equals("60 s"));
        type(form, R.id.edit_verification_code, server.lastCode(account));
        click(form, R.id.btn_binding);
        Screens.answered();
    }

    @Test
    public void personalInfoAndBinding() throws Exception {
        // Clearing the mobile on the server before the screen loads leaves both rows unbound.
        user.mobile = "";
        FragmentActivity personal = personal();
        View info = top(personal);
        assertEquals(string(R.string.please_bind), row(info, R.id.mobile));
        assertEquals(string(R.string.please_bind), row(info, R.id.email));
        click(info, R.id.email);
        View form = top(personal);
        // The e-mail binding form has no area code.
        assertEquals(View.GONE, form.findViewById(R.id.text_area).getVisibility());
        getCode(form, "amy@mail.example");
        assertEquals(string(R.string.success), UiSupport.toast());
        assertTrue(top(personal) == info);
        UiSupport.waitUntil("mail shown", () -> row(info, R.id.email).equals("amy@mail.example"));

        click(info, R.id.mobile);
        form = top(personal);
        LoginTest.pickRegion(personal, form, "J", "Japan");
        assertEquals("+81", text(form, R.id.text_area));
        getCode(form, "9012345678");
        // The region picked on the binding form is sent as the mobile's area code.
        assertEquals("81", server.lastRequest("user/bindMobile.do").params.get("areaCode"));
        UiSupport.waitUntil("mobile shown", () -> row(info, R.id.mobile).equals("9012345678"));
    }

    /** Me tab, language screen, the choice confirmed: the open screens come back in it. */
    private void switchTo(int choice, String me, String lang) throws Exception {
        main.get().findViewById(R.id.radio_main_me).performClick();
        UiSupport.idle(300);
        main.get().findViewById(R.id.system_language).performClick();
        Activity language = UiSupport.follow(main.get());
        assertTrue(language instanceof SystemLanguageActivity);
        language.findViewById(choice).performClick();
        language.findViewById(R.id.btn_confirm_switch).performClick();
        Screens.answered();
        // The Me tab label shows in the chosen language once the screens come back.
        assertEquals(me, text(main.get().getWindow().getDecorView(), R.id.radio_main_me));
        // Requests sent after the switch carry the new language in their lang header.
        UiSupport.waitUntil(lang, () -> server.lastRequest("checkLogin.do").header("lang").equals(lang));
    }

    @Test
    public void languageSwitch() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        switchTo(R.id.radio_chinese, "我的", "zh_CN");
        switchTo(R.id.radio_english, "Me", "en_US");
    }

    @Test
    public void logoutAndExpiredSession() throws Exception {
        meTab();
        // Logging out is only tested once the push registration is bound on the server.
        UiSupport.waitUntil("push bind", () -> !server.user(user.uid).registrationId.isEmpty());
        main.get().findViewById(R.id.btn_sign_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_definite).performClick();
        assertNull(Screens.account().getUser());
        assertTrue(Screens.onLogin(UiSupport.follow(main.get())));
        // Logout unbinds push on the server, and that request still carries the user's uid cookie.
        UiSupport.waitUntil("push unbind", () -> server.user(user.uid).registrationId.isEmpty());
        assertTrue(server.lastRequest("user/JGunbind.do").header("cookie").contains("uid=" + user.uid));

        // The user is stored with its old token, then the server's token is changed, so the stored
        // session is stale when personal() opens.
        UiSupport.storeUser(user);
        user.token = "signed-in-elsewhere";
        personal();
        // The stale session ends in the please_login_again dialog. Confirming it clears the user
        // and goes back to login.
        assertEquals(string(R.string.please_login_again), Screens.dialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_definite).performClick();
        assertNull(Screens.account().getUser());
        assertTrue(Screens.onLogin(UiSupport.follow(main.get())));
    }
}
