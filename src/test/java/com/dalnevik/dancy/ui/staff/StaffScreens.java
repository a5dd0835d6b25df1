package com.dalnevik.dancy.ui.staff;

import static com.dalnevik.dancy.UiSupport.dialog;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnevik.dancy.UiSupport;
import com.dalnevik.host.server.BackendServer;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;

/** The server with a logged-in user, its devices, and the screens' parts. */
abstract class StaffScreens {
    BackendServer server;
    BackendServer.User user;

    @Before
    public void startServer() throws Exception {
        UiSupport.freshProcess();
        server = new BackendServer().start();
        user = server.addUser("86", "13800000001", "", "secret1");
        UiSupport.storeUser(user);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    BackendServer.Device device(long uid, String name) {
        BackendServer.Device d = server.addDevice(uid, String.format("a1b2c3%06x", name.hashCode() & 0xffffff));
        d.nickname = name;
        return d;
    }

    /** Answers the showing confirmation (R.id.btn_cancel or R.id.btn_definite). */
    static void answer(int button) {
        assertNotNull("no dialog", dialog());
        dialog().findViewById(button).performClick();
        UiSupport.idle(100);
    }

    /** The root of the fragment shown on top. */
    static View visible(Activity a) {
        View top = null;
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) top = f.getView();
        }
        return top;
    }

    /** Lays the list out tall enough to show every row. */
    static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** A pull: the spinner shows and the layout calls its refresh listener, as at the end of the gesture. */
    static void pull(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
