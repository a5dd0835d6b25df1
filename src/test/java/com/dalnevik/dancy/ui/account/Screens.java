package com.dalnevik.dancy.ui.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.UiSupport;
import com.dalnevik.dancy.app.DancyApplication;
import com.dalnevik.dancy.preference.AccountPreferences;
import com.dalnevik.dancy.ui.activity.account.AccountActivity;
import com.dalnevik.dancy.ui.frament.account.LoginFrament;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the account tests share: the login screen, the fragment on top, typing, dialogs. */
final class Screens {
    private Screens() {
    }

    private static final List<ActivityController<AccountActivity>> opened = new ArrayList<>();

    /** The launcher screen once the welcome delay has passed. */
    static AccountActivity openLogin() {
        ActivityController<AccountActivity> controller = UiSupport.start(AccountActivity.class);
        opened.add(controller);
        UiSupport.idle(1000);
        return controller.get();
    }

    /** Closes the launcher screens the test opened, as leaving them does: a code countdown stops with them. */
    static void closeAll() {
        opened.forEach(controller -> controller.pause().stop().destroy());
        opened.clear();
    }

    /** The view of the fragment shown last in the activity's fragment_layout. */
    static View top(FragmentActivity activity) {
        UiSupport.idle(400);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        return fragment.getView();
    }

    /** Types the account and password on a login screen, ticks the agreement or not, logs in. */
    static void login(View login, String account, String password, boolean agree) {
        type(login, R.id.edit_account, account);
        type(login, R.id.edit_password, password);
        ((CheckBox) login.findViewById(R.id.check_agreement)).setChecked(agree);
        click(login, R.id.btn_login);
        answered();
    }

    static boolean onLogin(Activity activity) {
        UiSupport.idle(1000);
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_layout) instanceof LoginFrament;
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** Waits for the requests in flight to be answered. */
    static void answered() {
        UiSupport.idle(100);
        UiSupport.waitUntil("loading dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing() || d.findViewById(R.id.error_content) != null;
        });
    }

    /** The text of the message dialog shown last. */
    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no message dialog", d != null && d.isShowing() && d.findViewById(R.id.error_content) != null);
        return text(d.getWindow().getDecorView(), R.id.error_content);
    }

    static String string(int id) {
        return DancyApplication.getInstance().getString(id);
    }

    static AccountPreferences account() {
        return DancyApplication.getInstance().getAccount();
    }

    static void waitLoggedIn() {
        UiSupport.waitUntil("login", () -> account().getUser() != null);
    }
}
