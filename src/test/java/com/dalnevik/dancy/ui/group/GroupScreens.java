package com.dalnevik.dancy.ui.group;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnevik.dancy.R;

import com.dalnevik.dancy.UiSupport;
import com.dalnevik.host.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** The server with one logged-in user, and taps by text on screens and dialogs. */
abstract class GroupScreens {
    BackendServer server;
    BackendServer.User user;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer().start();
        user = server.addUser("86", "13800000000", "", "secret1");
        UiSupport.storeUser(user);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    BackendServer.Device device(String name) {
        BackendServer.Device d = server.addDevice(user.uid, String.format("a1b2c3%06x", server.devices(user.uid).size()));
        d.nickname = name;
        return d;
    }

    BackendServer.Group group(String name, BackendServer.Device... members) {
        BackendServer.Group g = server.addGroup(user.uid, name);
        for (BackendServer.Device d : members) g.nids.add(d.nid);
        return g;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    static void waitText(View root, String text) {
        UiSupport.waitUntil(text, () -> UiSupport.findText(root, text) != null);
    }

    /** Clicks the view showing the text, or its nearest clickable parent. */
    static void tap(View root, String text) {
        View v = UiSupport.findText(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        UiSupport.idle(100);
    }

    /** A pull on the screen's list: the spinner shows, then the screen is asked to refresh. */
    static void pull(View root, SwipeRefreshLayout.OnRefreshListener screen) {
        ((SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh)).setRefreshing(true);
        screen.onRefresh();
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (F) f;
        }
        return null;
    }
}
