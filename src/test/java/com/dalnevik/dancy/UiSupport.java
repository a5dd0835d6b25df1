package com.dalnevik.dancy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.dalnevik.dancy.app.DancyApplication;
import com.dalnevik.dancy.bean.user.UserVo;
import com.dalnevik.host.server.BackendServer;
import com.google.gson.Gson;
import com.vallato.frame.network.process.BaseLoader;
import com.vallato.frame.utils.ActivityManagerUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/** What the screen tests share: a stored user, waiting on the main looper, finding views by text. */
public final class UiSupport {
    private UiSupport() {
    }

    /**
     * Starts a test as a fresh process would: no EventBus subscribers, open activities or FileProvider
     * roots left from earlier tests (all static, they outlive each test's application and files).
     */
    public static void freshProcess() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(ActivityManagerUtils.class, "instance", null);
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Stores the server's user on the phone as a login does. */
    public static UserVo storeUser(BackendServer.User user) {
        Gson gson = new Gson();
        UserVo vo = gson.fromJson(gson.toJson(user), UserVo.class);
        DancyApplication.getInstance().getAccount().saveUser(vo);
        return vo;
    }

    /** Runs the main looper (and the clock) until the condition holds; fails after about 10 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /**
     * Lets the main looper run queued and delayed work for this long, once the requests in flight have
     * been answered (within 5 s): a request seen by the server is not yet answered on the main looper.
     */
    public static void idle(long millis) {
        ThreadPoolExecutor requests = ReflectionHelpers.getStaticField(BaseLoader.class, "EXECUTOR");
        for (int i = 0; i < 1000 && requests.getActiveCount() > 0; i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    public static <A extends Activity> A launch(Class<A> cls) {
        return start(cls).get();
    }

    /** The activity created and shown as its launch intent opens it, with its controller. */
    public static <A extends Activity> ActivityController<A> start(Class<A> cls) {
        return Robolectric.buildActivity(cls, new Intent(DancyApplication.getInstance(), cls)).setup();
    }

    /** A small picture, as an uploaded PNG file's bytes. */
    public static byte[] png() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /** The activity that the given one started last, created and shown. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", next != null);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The first shown view whose text (or hint) is the given text. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView) {
            TextView tv = (TextView) root;
            if (text.contentEquals(tv.getText()) || (tv.getHint() != null && text.contentEquals(tv.getHint()))) {
                return tv;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void waitText(View root, String text) {
        waitUntil(text, () -> findText(root, text) != null);
    }

    /** The showing dialog's window, or null. */
    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    /** Clicks the shown view with the given text, or its nearest clickable parent, then idles a moment. */
    public static void tap(View root, String text) {
        View v = findText(root, text);
        assertTrue("no view shows " + text, v != null);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle(100);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
