/*
 * Drives the sign-up and password-reset form on the launcher screen against a local BackendServer
 * that is started fresh for each test. Each test opens the login screen through Screens and
 * switches to the form. getCode then asks for a verification code and waits until the countdown
 * shows and the code button stops being clickable. fill submits the form, and the real code is
 * read back from the server. Assertions cover the toasts from the form's own checks, the requests
 * the server records, the stored account and the screen the app moves on to.
 */
package com.dalnevik.dancy.ui.account;

import static com.dalnevik.dancy.ui.account.Screens.click;
import static com.dalnevik.dancy.ui.account.Screens.string;
import static com.dalnevik.dancy.ui.account.Screens.text;
import static com.dalnevik.dancy.ui.account.Screens.top;
import static com.dalnevik.dancy.ui.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.UiSupport;
import com.dalnevik.dancy.ui.activity.MainActivity;
import com.dalnevik.dancy.ui.activity.account.AccountActivity;
import com.dalnevik.host.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-up and password reset: the verification code, the form's checks, the requests. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        UiSupport.freshProcess();
        server = new BackendServer().start();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        server.stop();
    }

    /**
     * Fills the code and both password fields, sets the agreement box and submits. It then waits
     * in Screens.answered until no loading dialog is showing or a message dialog is, so the caller
     * can read a toast or a dialog right after.
     */
    private static void fill(View form, String code, String password, String confirm, boolean agree) {
        type(form, R.id.edit_verification_code, code);
        type(form, R.id.edit_password, password);
        type(form, R.id.edit_confirm_password, confirm);
        ((CheckBox) form.findViewById(R.id.check_agreement)).setChecked(agree);
        click(form, R.id.btn_submit);
        Screens.answered();
    }

    private void getCode(View form, String account) {
        type(form, R.id.edit_account, account);
        click(form, R.id.text_verification_code);
        Screens.answered();
        // Waiting for exactly "60 s" catches the countdown at its start; while it runs, the code
        // button must not accept taps.
        UiSupport.waitUntil("countdown", () -> text(form, R.id.text_verification_code).equals("60 s"));
        assertFalse(form.findViewById(R.id.text_verification_code).isClickable());
    }

    @Test
    public void signUpByMobile() throws Exception {
        AccountActivity start = Screens.openLogin();
        click(top(start), R.id.text_sign_up);
        View form = top(start);
        getCode(form, "13900000002");
        fill(form, server.lastCode("13900000002"), "secret2", "secret2", true);
        Screens.waitLoggedIn();
        // A mobile sign-up under the default region stores the username as area code and number
        // joined by an underscore: 86 and 13900000002 give "86_13900000002".
        assertEquals("86_13900000002", Screens.account().getUser().getUsername());
        assertTrue(UiSupport.follow(start) instanceof MainActivity);
    }

    @Test
    public void signUpChecksAndRegion() {
        AccountActivity start = Screens.openLogin();
        click(top(start), R.id.text_sign_up);
        View form = top(start);
        type(form, R.id.edit_account, "12345");
        click(form, R.id.text_verification_code);
        assertEquals(string(R.string.login_account_remind), UiSupport.toast());
        LoginTest.pickRegion(start, form, "J", "Japan");
        assertEquals("+81", text(form, R.id.text_area));
        getCode(form, "9012345678");
        // The code request sends the region's digits without the plus sign: "+81" on screen
        // becomes "81" as areaCode.
        assertEquals("81", server.lastRequest("code.do").params.get("areaCode"));
        fill(form, "123", "secret2", "secret2", true);
        assertEquals(string(R.string.sign_up_verification_remind), UiSupport.toast());
        fill(form, "123456", "abc", "abc", true);
        assertEquals(string(R.string.login_password_remind), UiSupport.toast());
        fill(form, "123456", "secret2", "secret3", true);
        assertEquals(string(R.string.sign_up_password_remind), UiSupport.toast());
        fill(form, "123456", "secret2", "secret2", false);
        assertEquals(string(R.string.please_agree) + string(R.string.privacy_agreement), UiSupport.toast());
        // Each of the four submits above stopped at a local check: a short code, a short password,
        // a mismatch and an unticked agreement. So no sign-up request reached the server.
        assertEquals(0, server.count("signup.do"));
        String code = server.lastCode("9012345678");
        // Picks a code that cannot match the one issued: if the server issued 000000, the test
        // sends 111111; otherwise it sends 000000.
        fill(form, code.equals("000000") ? "111111" : "000000", "secret2", "secret2", true);
        assertEquals("Wrong verification code", Screens.dialog());
        assertNull(Screens.account().getUser());
    }

    @Test
    public void resetPasswordThenLogin() throws Exception {
        server.addUser("", "", "bob@mail.example", "oldpass");
        AccountActivity start = Screens.openLogin();
        View login = top(start);
        click(login, R.id.text_retrieve_password);
        View form = top(start);
        // In reset mode the same form shows its own title and button and hides the agreement,
        // which is why fill below can pass false and still submit.
        assertEquals(string(R.string.retrieve_password), text(form, R.id.text_title));
        assertEquals(string(R.string.submit), text(form, R.id.btn_submit));
        assertEquals(View.GONE, form.findViewById(R.id.agreement_view).getVisibility());
        click(form, R.id.radio_email);
        getCode(form, "bob@mail.example");
        fill(form, server.lastCode("bob@mail.example"), "newpass", "newpass", false);
        // A successful reset returns to the very same login view instance, not a new one.
        assertTrue(top(start) == login);

        click(login, R.id.radio_email);
        Screens.login(login, "bob@mail.example", "newpass", true);
        Screens.waitLoggedIn();
        assertTrue(UiSupport.follow(start) instanceof MainActivity);
    }
}
