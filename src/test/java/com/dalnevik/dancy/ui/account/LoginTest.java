/*
 * Drives the login flow through the Screens and UiSupport helpers against a BackendServer holding
 * one user who has both a mobile number and an e-mail. setUp resets process state and starts the
 * server. tearDown closes screens, stops the server, restores the default time zone and clears
 * CountryUtils.instance, because domainAskedOnceOutsideChina changes both. The tests cover the
 * stored-user shortcut, input checks, login by mobile and by e-mail, the region list in English
 * and Chinese through its index bar, the agreement page and the domain lookup by country.
 */
package com.dalnevik.dancy.ui.account;

import static com.dalnevik.dancy.ui.account.Screens.click;
import static com.dalnevik.dancy.ui.account.Screens.string;
import static com.dalnevik.dancy.ui.account.Screens.text;
import static com.dalnevik.dancy.ui.account.Screens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.UiSupport;
import com.dalnevik.dancy.app.DancyApplication;
import com.dalnevik.dancy.ui.activity.MainActivity;
import com.dalnevik.dancy.ui.activity.account.AccountActivity;
import com.dalnevik.dancy.ui.activity.setting.WebActivity;
import com.dalnevik.dancy.ui.frament.account.LoginFrament;
import com.dalnevik.dancy.utils.CountryUtils;
import com.dalnevik.host.server.BackendServer;
import com.bumptech.glide.request.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/** The launcher and the login screen: stored user, login by mobile or e-mail, region list, agreement, server by country. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Read when the test instance is built, before any test changes it, so tearDown can put it
     * back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private BackendServer server;
    private BackendServer.User user;

    @Before
    public void setUp() throws Exception {
        UiSupport.freshProcess();
        server = new BackendServer().start();
        user = server.addUser("86", "13800000000", "amy@mail.example", "secret1");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        server.stop();
        TimeZone.setDefault(zone);
        // Clearing the cached instance makes the next use compute the country again from the
        // current time zone.
        CountryUtils.instance = null;
    }

    @Test
    public void storedUserGoesToMain() throws Exception {
        // With a user already stored, AccountActivity finishes and starts MainActivity without
        // showing the login screen.
        UiSupport.storeUser(user);
        AccountActivity start = Screens.openLogin();
        assertTrue(start.isFinishing());
        assertTrue(UiSupport.follow(start) instanceof MainActivity);
    }

    @Test
    public void loginByMobile() throws Exception {
        AccountActivity start = Screens.openLogin();
        Screens.login(top(start), "13800000000", "secret1", true);
        Screens.waitLoggedIn();
        assertEquals(user.uid, Screens.account().getUser().getUid());
        // No region was picked, so the default area code 86 is sent.
        assertEquals("86", server.lastRequest("login.do").params.get("areaCode"));
        String kept = start.getSharedPreferences("user", Context.MODE_PRIVATE).getString("password", "");
        assertFalse("only a hash of the password is kept", kept.isEmpty() || kept.contains("secret1"));
        assertTrue(start.isFinishing());
        Activity main = UiSupport.follow(start);
        assertTrue(main instanceof MainActivity);
        // The login logo's error image is its own: the Me tab's avatar, which fails to load, shows none.
        main.findViewById(R.id.radio_main_me).performClick();
        UiSupport.idle(100);
        ImageView avatar = main.findViewById(R.id.image_user_avatar);
        // Wait until Glide has attached a request to the view and that request has stopped. Only
        // then does a null drawable show that no error image was set.
        UiSupport.waitUntil("avatar load ended", () -> avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null
                && !((Request) avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isRunning());
        assertNull(avatar.getDrawable());
    }

    @Test
    public void loginChecksAndEmail() throws Exception {
        AccountActivity start = Screens.openLogin();
        View login = top(start);
        // The seven-digit number is refused on the client with the account reminder toast.
        Screens.login(login, "1380000", "secret1", true);
        assertEquals(string(R.string.login_account_remind), UiSupport.toast());
        Screens.login(login, "13800000000", "abc", true);
        assertEquals(string(R.string.login_password_remind), UiSupport.toast());
        Screens.login(login, "13800000000", "secret1", false);
        assertEquals(string(R.string.please_agree) + string(R.string.privacy_agreement), UiSupport.toast());
        // None of the three refused attempts above reached the server.
        assertEquals(0, server.count("login.do"));
        // A wrong password reaches the server. Its message is shown in a dialog and no user is
        // saved.
        Screens.login(login, "13800000000", "wrong12", true);
        assertEquals("Wrong account or password", Screens.dialog());
        assertNull(Screens.account().getUser());

        // E-mail mode hides the area code and switches the hint. "amy@mail" is then refused as an
        // account before any request is sent.
        click(login, R.id.radio_email);
        assertEquals(View.GONE, login.findViewById(R.id.text_area).getVisibility());
        assertEquals(string(R.string.email_login_hint), ((TextView) login.findViewById(R.id.edit_account)).getHint().toString());
        Screens.login(login, "amy@mail", "secret1", true);
        assertEquals(string(R.string.login_account_remind), UiSupport.toast());
        Screens.login(login, "amy@mail.example", "secret1", true);
        Screens.waitLoggedIn();
        // A login by e-mail is sent with platform "1".
        assertEquals("1", server.lastRequest("login.do").params.get("platform"));
        click(login, R.id.radio_mobile);
        assertEquals(View.VISIBLE, login.findViewById(R.id.text_area).getVisibility());
    }

    /** Touches the letter on the index bar and returns the list, scrolled there. */
    static RecyclerView index(View regions, String letter) {
        View bar = regions.findViewById(R.id.assort_view);
        // The bar is split into 26 equal slots and the touch lands in the middle of the letter's
        // slot. For example, 'J' gives (9 + 0.5) / 26, about 0.37 of the bar height.
        float y = bar.getHeight() * (letter.charAt(0) - 'A' + 0.5f) / 26;
        // While the finger is down the letter is shown in text_assort. Lifting it hides that view
        // again.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals(letter, text(regions, R.id.text_assort));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
        assertEquals(View.GONE, regions.findViewById(R.id.text_assort).getVisibility());
        // Gives the list time to scroll to the chosen letter.
        UiSupport.idle(300);
        return regions.findViewById(R.id.recycler_view);
    }

    /** Opens the region list from the screen's area code, picks the named region there. */
    static void pickRegion(Activity activity, View screen, String letter, String name) {
        click(screen, R.id.text_area);
        View regions = top((androidx.fragment.app.FragmentActivity) activity);
        RecyclerView all = regions.findViewById(R.id.recycler_view);
        // The region list fills after the screen opens, so the test waits for more than 200
        // entries before using the index.
        UiSupport.waitUntil("regions", () -> all.getAdapter().getItemCount() > 200);
        UiSupport.idle(300);
        RecyclerView list = index(regions, letter);
        // The section header may be written in either case, so both forms are accepted.
        assertTrue(letter + " header shown", UiSupport.findText(list, letter) != null
                || UiSupport.findText(list, letter.toLowerCase()) != null);
        // Scrolling by half the list height brings the rows under the header into view.
        list.scrollBy(0, list.getHeight() / 2);
        UiSupport.idle(300);
        TextView row = UiSupport.findText(list, name);
        assertTrue(name + " in the list", row != null);
        ((View) row.getParent().getParent()).performClick();
        UiSupport.idle(400);
    }

    @Test
    public void regionListByLanguage() {
        AccountActivity start = Screens.openLogin();
        View login = top(start);
        pickRegion(start, login, "J", "Japan");
        assertEquals("+81", text(login, R.id.text_area));
        // After a pick the list closes and the login screen is on top again.
        assertTrue(top(start) == login);
        Screens.login(login, "9012345678", "secret1", true);
        assertEquals("81", server.lastRequest("login.do").params.get("areaCode"));
        // Back from the list showed the login screen again: the next screen opened hides it.
        click(login, R.id.text_sign_up);
        assertTrue(start.getSupportFragmentManager().findFragmentByTag(LoginFrament.class.getName()).isHidden());
        start.finish();

        // In Chinese the region list is in Chinese, and Japan is reached under R as "日本".
        Screens.account().setLanguage("CN");
        DancyApplication.getInstance().setCn(true);
        AccountActivity cn = Screens.openLogin();
        View loginCn = top(cn);
        pickRegion(cn, loginCn, "R", "日本");
        assertEquals("+81", text(loginCn, R.id.text_area));
    }

    @Test
    public void privacyAgreementOpensWebPage() throws Exception {
        AccountActivity start = Screens.openLogin();
        click(top(start), R.id.privacy_agreement);
        Activity web = UiSupport.follow(start);
        assertTrue(web instanceof WebActivity);
        WebView view = web.findViewById(R.id.web_view);
        // The web screen must have loaded the agreement page's URL.
        assertEquals("https://www.agreement.example/user-agreements.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void domainAskedOnceOutsideChina() throws Exception {
        // A New York time zone, with the cached CountryUtils cleared, makes the app see the
        // country as US.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        CountryUtils.instance = null;
        AccountActivity start = Screens.openLogin();
        UiSupport.waitUntil("domain", () -> Screens.account().getDomain() != null);
        assertEquals("US", server.lastRequest("domain.do").params.get("area"));
        // The domain lookup goes to one host, and the login then goes to the host that lookup
        // returned. The single domain.do call shows that the lookup is made once and not again for
        // the login.
        assertEquals("api-en.example", server.lastRequest("domain.do").header("host"));
        Screens.login(top(start), "13800000000", "secret1", true);
        Screens.waitLoggedIn();
        assertEquals("api-us.example", server.lastRequest("login.do").header("host"));
        assertEquals(1, server.count("domain.do"));
    }
}
