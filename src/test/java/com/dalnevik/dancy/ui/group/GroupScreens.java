/*
 * Shared base for the group and main-screen tests. Before each test it starts a BackendServer with
 * one stored user, and stops the server after the test. It also offers helpers to seed devices and
 * groups and to reach views and fragments.
 */
package com.dalnevik.dancy.ui.group;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnevik.dancy.R;

import com.dalnevik.dancy.UiSupport;
import com.dalnevik.host.server.BackendServer;

import org.junit.After;
import org.junit.Before;

/** The server with one logged-in user, its devices and groups, and the screens' parts. */
abstract class GroupScreens {
    BackendServer server;
    BackendServer.User user;

    @Before
    public void startServer() throws Exception {
        UiSupport.freshProcess();
        server = new BackendServer().start();
        user = server.addUser("86", "13800000000", "", "secret1");
        UiSupport.storeUser(user);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * MACs are numbered from the user's current device count in six hex digits, so the first is
     * "a1b2c3000000" and the second "a1b2c3000001".
     */
    BackendServer.Device device(String name) {
        BackendServer.Device d = server.addDevice(user.uid, String.format("a1b2c3%06x", server.devices(user.uid).size()));
        d.nickname = name;
        return d;
    }

    /**
     * Members are linked by nid; the same device may be passed to several groups.
     */
    BackendServer.Group group(String name, BackendServer.Device... members) {
        BackendServer.Group g = server.addGroup(user.uid, name);
        for (BackendServer.Device d : members) g.nids.add(d.nid);
        return g;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** A pull on the screen's list: the spinner shows, then the screen is asked to refresh. */
    static void pull(View root, SwipeRefreshLayout.OnRefreshListener screen) {
        ((SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh)).setRefreshing(true);
        screen.onRefresh();
    }

    /**
     * Returns the first fragment of the given class in the manager's list, or null if there is
     * none.
     */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (F) f;
        }
        return null;
    }
}
