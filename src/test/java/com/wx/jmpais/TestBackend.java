package com.wx.jmpais;

import com.alipay.sdk.app.PayTask;
import com.example.backend.BackendServer;
import com.example.backend.Store;
import com.google.gson.Gson;
import com.luck.picture.lib.utils.DoubleUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.wx.jmpais.common.ActivityManager;
import com.wx.jmpais.module.login.StartActivity;
import com.wx.jmpais.utils.SharePreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in once per test sandbox and points the app's base-URL setting at it;
 * each test calls start() first, which also clears what one test leaves in static state.
 */
public final class TestBackend {
    private static BackendServer server;
    /**
     * Counter behind newTel. It is never reset, so phone numbers stay unique across all tests in
     * one sandbox.
     */
    private static int tels;

    /**
     * Synchronized so only one server is ever started. The reset below still runs on every call.
     */
    public static synchronized BackendServer start() {
        if (server == null) {
            server = new BackendServer();
            try {
                // base.url is set only once, to the address server.start() returns.
                System.setProperty("base.url", server.start());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Clears login state and the paid flag that an earlier test may have left.
        APP.setUid("");
        APP.setToken("");
        NIMClient.reset();
        PayTask.setPaidForTest(false);
        try {   // activities of earlier tests in this sandbox stay on the app's stack
            java.lang.reflect.Field stack = ActivityManager.class.getDeclaredField("activityStack");
            stack.setAccessible(true);
            ((java.util.List<?>) stack.get(ActivityManager.getInstance())).clear();
            // PictureSelector drops a tap within 0.6 s of its last one, by a clock each test restarts
            java.lang.reflect.Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            // Zero makes the next tap count as the first one.
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    public static String newTel() {
        // The first call gives 13900000001, the second 13900000002.
        return String.format("139%08d", ++tels);
    }

    /** A registered user with a finished profile, logged in as the login screens leave it. */
    public static Store.User loggedIn(boolean paid) {
        // newTel() runs before the name is built, so the name's number equals the counter that
        // ends the phone number.
        Store.User user = start().store.addUser(newTel(), "123456", "用户" + (tels));
        if (paid) {
            server.store.markPaid(user.uid, 30);
        }
        Map<String, String> info = new HashMap<>();
        info.put("uid", user.uid);
        info.put("im", user.im);
        info.put("impass", user.impass);
        info.put("step", user.step);
        info.put("isau", user.isau);
        // uid, im, impass, step and isau are stored together as one JSON string under this key.
        SharePreferenceUtil.setString("laLaPaiLoginInfo", new Gson().toJson(info));
        SharePreferenceUtil.setBoolean("IS_LOGIN", true);
        return user;
    }

    /** Runs the main looper until the condition holds (a request answers on it), at most ~5 s. */
    public static void waitFor(BooleanSupplier condition) {
        // 250 sleeps of 20 ms give the ~5 s limit. The condition is checked once more after the
        // last idle before the assertion fails.
        for (int i = 0; ; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", i < 250);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next activity the given one starts, waiting for it as for a request. */
    public static android.content.Intent nextStarted(android.app.Activity activity) {
        android.content.Intent[] next = new android.content.Intent[1];
        // The one-element array lets the lambda hand back the intent. getNextStartedActivity
        // removes the intent it returns, so it is read only once.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The start screen as the app's first activity, its consent already given. */
    public static ActivityController<StartActivity> startScreen() {
        SharePreferenceUtil.setBoolean("FIRST_AGREE", true);
        return Robolectric.buildActivity(StartActivity.class).setup();
    }
}
