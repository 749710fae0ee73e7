/*
 * Robolectric tests of the payment screen that the start screen opens for a saved but unpaid
 * login. One test pays twice: first the pay fails, then succeeds after
 * PayTask.setPaidForTest(true) and marking the user paid in the store. The other asks for a trial,
 * which is refused until the store grants one. A success finishes the screen, saves IS_LOGIN and
 * makes the resumed start screen route to MainActivity.
 */
package com.wx.jmpais.module.login;

import static com.wx.jmpais.TestBackend.nextStarted;
import static com.wx.jmpais.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.backend.Store;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.module.main.MainActivity;
import com.wx.jmpais.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Test
    public void unpaidStaysAndPaidGoesOnToMain() {
        Store.User user = TestBackend.loggedIn(false);
        Store store = TestBackend.start().store;
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        // The start screen routes the unpaid login to PayActivity, which is built from that
        // intent.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, nextStarted(start.get())).setup().get();
        TextView price = pay.findViewById(R.id.tv_price);
        // Waits for the price to arrive from the backend.
        waitFor(() -> "¥30".equals(price.getText().toString()));

        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment keeps the screen open and saves no login.
        assertFalse(pay.isFinishing());
        assertFalse(SharePreferenceUtil.getBoolean("IS_LOGIN", false));

        // The pay result and the store's paid state are both switched before the second attempt.
        PayTask.setPaidForTest(true);
        store.markPaid(user.uid, 0);
        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SharePreferenceUtil.getBoolean("IS_LOGIN", false));
        // Pausing and resuming the start screen runs its routing again, now to MainActivity.
        start.pause().resume();
        assertEquals(MainActivity.class.getName(), nextStarted(start.get()).getComponent().getClassName());
    }

    @Test
    public void trialRefusedUntilTheServerGrantsIt() {
        Store.User user = TestBackend.loggedIn(false);
        Store store = TestBackend.start().store;
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, nextStarted(start.get())).setup().get();

        pay.findViewById(R.id.tv_try).performClick();
        // With no trial granted in the store, the trial button only shows this refusal.
        waitFor(() -> "您已试用过，请支付后使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());

        store.grantTrial(user.uid);
        pay.findViewById(R.id.tv_try).performClick();
        waitFor(pay::isFinishing);
        assertTrue(SharePreferenceUtil.getBoolean("IS_LOGIN", false));
        start.pause().resume();
        assertEquals(MainActivity.class.getName(), nextStarted(start.get()).getComponent().getClassName());
    }
}
