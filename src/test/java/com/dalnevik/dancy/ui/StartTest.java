/*
 * Launches AccountActivity with no stored user and checks the welcome view. It must be visible at
 * first, then gone after one idle(1000) call, by which time LoginFrament fills fragment_layout
 * with its login button shown.
 */
package com.dalnevik.dancy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.UiSupport;
import com.dalnevik.dancy.ui.activity.account.AccountActivity;
import com.dalnevik.dancy.ui.frament.account.LoginFrament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher screen: the welcome view, then the login screen when no user is stored. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void welcomeGivesWayToLogin() {
        AccountActivity activity = UiSupport.launch(AccountActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.welcome_view).getVisibility());
        UiSupport.idle(1000);
        assertEquals(View.GONE, activity.findViewById(R.id.welcome_view).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof LoginFrament);
        assertTrue(activity.findViewById(R.id.btn_login).isShown());
    }
}
