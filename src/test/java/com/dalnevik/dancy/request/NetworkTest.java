/*
 * Runs the request classes over the app's HTTP layer against a BackendServer that is started
 * before each test and stopped after it. Each request is built with one Result as both its success
 * and failure observer. Building the request is enough to send it, and Result.await runs the main
 * looper until a callback arrives. The tests cover login success and failure, an unreachable
 * server, a session ended by a second login, a multipart avatar upload and paging of a list
 * request.
 */
package com.dalnevik.dancy.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalnevik.dancy.app.DancyApplication;
import com.dalnevik.dancy.bean.user.UserVo;
import com.dalnevik.dancy.request.account.LoginReq;
import com.dalnevik.dancy.request.group.RemainingFragrancesReq;
import com.dalnevik.dancy.request.user.AvatarReq;
import com.dalnevik.dancy.request.user.CheckReq;
import com.dalnevik.host.server.BackendServer;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The request classes over the app's HTTP layer against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * A new server per test, so users, requests and counts never carry over between tests.
     */
    private BackendServer server;

    /** The callbacks of one request, which arrive on the main looper. */
    static class Result implements OnParseObserver<Object>, OnFailSessionObserver {
        /**
         * The fields hold the values from the last callback. done is the flag that await polls.
         */
        Object data;
        String error;
        int code, tag;
        boolean next, done;

        @Override
        public void onParseSuccess(int tag, Object data, boolean isNext, Object callBackData) {
            this.tag = tag;
            this.data = data;
            this.next = isNext;
            done = true;
        }

        @Override
        public void onFailSession(String error, int errorCode, int tag, Object callBackData) {
            this.error = error;
            this.code = errorCode;
            this.tag = tag;
            done = true;
        }

        /**
         * Each round runs whatever the background thread posted to the main looper, then sleeps 10
         * ms. At most 1000 rounds means about 10 s before "no answer" fails. Resetting done lets
         * the same Result be awaited again for a following request, as in
         * loginElsewhereEndsTheSession and listRequestPages.
         */
        Result await() throws InterruptedException {
            for (int i = 0; i < 1000 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no answer", done);
            done = false;
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start();
        // One user with area code 86, an empty e-mail and password secret1, which all the login
        // calls below use.
        server.addUser("86", "13800000000", "", "secret1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Saving the user in the account is what lets the later requests in a test run as that user.
     */
    private UserVo login() throws Exception {
        Result r = new Result();
        new LoginReq(null, r, r, 0, "86", "13800000000", "secret1", null);
        UserVo user = (UserVo) r.await().data;
        DancyApplication.getInstance().getAccount().saveUser(user);
        return user;
    }

    @Test
    public void loginAnswersTheUser() throws Exception {
        Result r = new Result();
        new LoginReq(null, r, r, 0, "86", "13800000000", "secret1", null);
        UserVo user = (UserVo) r.await().data;
        // The tag given to the callbacks is LoginReq.HASH_CODE, on failure as well as on success.
        assertEquals(LoginReq.HASH_CODE, r.tag);
        assertEquals("86_13800000000", user.getUsername());
        assertEquals(server.user(user.getUid()).token, user.getToken());
    }

    @Test
    public void wrongPasswordFailsWithTheServerMessage() throws Exception {
        Result r = new Result();
        new LoginReq(null, r, r, 0, "86", "13800000000", "secret2", null);
        r.await();
        // The server's HTTP status and message reach onFailSession unchanged as the code and the
        // error text.
        assertEquals(400, r.code);
        assertEquals("Wrong account or password", r.error);
        assertEquals(LoginReq.HASH_CODE, r.tag);
    }

    @Test
    public void unreachableServerFailsWith65537() throws Exception {
        // Stopping the server first makes the connection fail, for which the expected code is
        // 65537.
        server.stop();
        Result r = new Result();
        new LoginReq(null, r, r, 0, "86", "13800000000", "secret1", null);
        assertEquals(65537, r.await().code);
    }

    @Test
    public void loginElsewhereEndsTheSession() throws Exception {
        // The saved session comes from this first login. The second login below is not saved, so
        // its new token on the server makes the saved one stale, and CheckReq then fails with
        // -9999.
        login();
        Result r = new Result();
        new LoginReq(null, r, r, 0, "86", "13800000000", "secret1", null);
        r.await();
        new CheckReq(null, r, r);
        assertEquals(-9999, r.await().code);
    }

    @Test
    public void avatarIsUploadedAsMultipart() throws Exception {
        UserVo user = login();
        File file = File.createTempFile("avatar", ".jpg");
        // The bytes include 0xFF values and a CR LF pair, so the byte-for-byte comparison below
        // would catch any text or line-ending change made to the upload body.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, '\r', '\n', (byte) 0xFF, (byte) 0xD9};
        Files.write(file.toPath(), bytes);
        Result r = new Result();
        new AvatarReq(null, r, r, file);
        String url = (String) r.await().data;
        BackendServer.Req req = server.lastRequest("user/avatar.do");
        assertTrue(req.contentType.startsWith("multipart/form-data"));
        assertArrayEquals(bytes, req.files.get("file"));
        // The URL passed to onParseSuccess is the one the server stored as the user's avatar.
        assertEquals(url, server.user(user.getUid()).avatar);
    }

    @Test
    public void listRequestPages() throws Exception {
        UserVo user = login();
        for (int i = 0; i < 25; i++) {
            // %02X gives two hex digits, so for example i = 10 yields a MAC ending in "0A", and
            // all 25 MACs differ.
            server.addDevice(user.getUid(), String.format("18FE349AA3%02X", i));
        }
        Result r = new Result();
        RemainingFragrancesReq req = new RemainingFragrancesReq(null, r, r);
        // The first page holds 20 of the 25 items and reports a next page. loadNextPage brings the
        // remaining 5 with isNext false.
        assertEquals(20, ((List<?>) r.await().data).size());
        assertTrue(r.next);
        req.loadNextPage();
        assertEquals(5, ((List<?>) r.await().data).size());
        assertFalse(r.next);
        BackendServer.Req sent = server.lastRequest("group/remainingFragrances.do");
        // start is the page number "2", not an item offset of 20, with a page size of 20.
        assertEquals("2", sent.params.get("start"));
        assertEquals("20", sent.params.get("size"));
    }
}
