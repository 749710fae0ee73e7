/*
 * Opens the PLUS purchase screen for a non-member, checks the perk list and the price list loaded
 * from the backend, then taps a price. The payment goes through PayTask, which answers with status
 * 6001 unless a test has called setPaidForTest(true). The screen therefore shows a failure toast,
 * sets no RESULT_OK, and leaves the user without PLUS in the Store.
 */
package com.wx.jmpais.module.mine;

import static com.wx.jmpais.TestBackend.waitFor;
import static com.wx.jmpais.Ui.row;
import static com.wx.jmpais.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.backend.Store;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlusActivityTest {

    /** Perks and prices come from the server; Alipay answers unpaid, so nothing changes. */
    @Test
    public void perksAndPricesThenAnUnpaidPurchase() {
        Store.User me = TestBackend.loggedIn(false);
        PlusActivity plus = Robolectric.buildActivity(PlusActivity.class).setup().get();
        View root = plus.getWindow().getDecorView();
        RecyclerView perks = plus.findViewById(R.id.rv), prices = plus.findViewById(R.id.rv_price);
        // Prices arrive asynchronously, and three entries mark the load as done; the perks are
        // checked after that.
        waitFor(() -> prices.getAdapter().getItemCount() == 3);
        assertEquals(4, perks.getAdapter().getItemCount());
        assertEquals("高级筛选", text(row(perks, 0), R.id.tv_vip));
        assertEquals("3个月", text(row(prices, 1), R.id.tv_time));
        assertEquals("升级PLUS会员享特权", text(root, R.id.tv_pay_vip));
        // A non-member has no remaining time, so tv_pay_vip_time is GONE.
        assertEquals(View.GONE, plus.findViewById(R.id.tv_pay_vip_time).getVisibility());

        // Tapping price row 1, the three-month plan, starts the payment for it.
        row(prices, 1).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Any result code but RESULT_OK passes; the screen must only not report success.
        assertNotEquals(Activity.RESULT_OK, shadowOf(plus).getResultCode());
        assertEquals("升级PLUS会员享特权", text(root, R.id.tv_pay_vip));
        // The store's vip() must still be false after the failed payment.
        assertEquals(false, TestBackend.start().store.user(me.uid).vip());
    }
}
