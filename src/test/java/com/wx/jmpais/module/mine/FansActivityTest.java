/*
 * Tests for the fans, visitors and following lists. They cover paging by ten, the blur and
 * buy-PLUS panel that a non-PLUS user sees, the unlock after a PLUS purchase returns its result,
 * the empty-list texts, and paging on after a refused first page. The first test runs in native
 * graphics mode so that shot can draw the whole window to bitmaps and compare pixels with and
 * without the blur.
 */
package com.wx.jmpais.module.mine;

import static com.wx.jmpais.TestBackend.waitFor;
import static com.wx.jmpais.Ui.fragment;
import static com.wx.jmpais.Ui.pull;
import static com.wx.jmpais.Ui.row;
import static com.wx.jmpais.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.example.backend.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.module.choiceness.UserDetailActivity;
import com.wx.jmpais.module.main.MainActivity;
import com.wx.jmpais.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FansActivityTest {

    /** Fans page by 10; a non-PLUS user sees them blurred until PLUS is bought, then a row opens the fan. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fansPageAndUnlockAfterBuyingPlus() {
        Store.User me = TestBackend.loggedIn(false);
        Store st = TestBackend.start().store;
        // Each of twelve new users follows me, so the mine tab must show 12 before the fans screen
        // is opened.
        for (int i = 0; i < 12; i++) {
            st.follow(st.addUser(TestBackend.newTel(), "123456", "粉丝" + i).uid, me.uid, true);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_my).performClick();
        View mine = fragment(main, MineFragment.class);
        waitFor(() -> text(mine, R.id.tv_fans_nmu).equals("12"));
        mine.findViewById(R.id.ll_fans).performClick();
        // The fans screen is built from the intent the mine tab started, with no type extra of its
        // own.
        FansActivity fans = Robolectric.buildActivity(FansActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = fans.findViewById(R.id.rv);
        SmartRefreshLayout refresh = fans.findViewById(R.id.refresh);
        assertEquals("粉丝", text(fans, R.id.tv_title));
        // The test waits for both the first page of ten and the blur overlay, since both arrive
        // after a load.
        waitFor(() -> rv.getAdapter().getItemCount() == 10 && fans.findViewById(R.id.blurV).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fans.findViewById(R.id.ll_vip).getVisibility());
        // the first row's name and age, dark when drawn sharp, are not dark under the blur
        View blurV = fans.findViewById(R.id.blurV), first = row(rv, 0);
        // The blurred shot is taken first; the overlay is then hidden for the sharp shot and shown
        // again, so later checks still see it.
        Bitmap blurred = shot(fans);
        blurV.setVisibility(View.GONE);
        Bitmap sharp = shot(fans);
        blurV.setVisibility(View.VISIBLE);
        // The dark counter collects pixels inside the first row's name and info views with
        // luminance below 0.5 in the sharp shot, and the still counter collects those that stay
        // dark under the blur.
        int dark = 0, still = 0;
        for (int id : new int[]{R.id.tv_nike_name, R.id.tv_info}) {
            Rect r = new Rect();
            first.findViewById(id).getGlobalVisibleRect(r);
            for (int x = r.left; x < r.right; x++)
                for (int y = r.top; y < r.bottom; y++)
                    if (Color.luminance(sharp.getPixel(x, y)) < 0.5f) {
                        dark++;
                        if (Color.luminance(blurred.getPixel(x, y)) < 0.5f) still++;
                    }
        }
        // At least 21 dark pixels are needed, and under a tenth of them may stay dark: with 200
        // dark pixels, 19 still passes and 20 fails.
        assertTrue(still + " of " + dark + " text pixels readable", dark > 20 && still * 10 < dark);
        // The first pull adds the last two fans for a total of 12; the second finds nothing and
        // sets the footer's end text, and the count stays 12.
        pull(refresh, false);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        pull(refresh, false);
        waitFor(() -> "-- 到底线啦 --".equals(text(fans, R.id.foot)));
        assertEquals(12, rv.getAdapter().getItemCount());

        fans.findViewById(R.id.btn_buy_vip).performClick();
        // The purchase starts for a result, and the result is handed back to the fans screen
        // through receiveResult.
        ShadowActivity.IntentForResult buy = shadowOf(fans).getNextStartedActivityForResult();
        assertEquals(PlusActivity.class.getName(), buy.intent.getComponent().getClassName());
        PlusActivity plus = Robolectric.buildActivity(PlusActivity.class, buy.intent).setup().get();
        RecyclerView prices = plus.findViewById(R.id.rv_price);
        waitFor(() -> prices.getAdapter().getItemCount() == 3);
        // PayTask is set to report success, and the 30 passed to markPaid is the number of days
        // the PLUS screen then shows as left.
        PayTask.setPaidForTest(true);
        st.markPaid(me.uid, 30);
        // The first of the three price rows starts payment, and the test waits for the success
        // toast and the PLUS title.
        row(prices, 0).performClick();
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast())
                && text(plus, R.id.tv_pay_vip).equals("尊贵的PLUS会员"));
        assertEquals("剩余30天", text(plus, R.id.tv_pay_vip_time));
        assertEquals(Activity.RESULT_OK, shadowOf(plus).getResultCode());
        shadowOf(fans).receiveResult(buy.intent, shadowOf(plus).getResultCode(), shadowOf(plus).getResultIntent());
        // Once the OK result arrives, the fans screen hides both the VIP panel and the blur.
        assertEquals(View.GONE, fans.findViewById(R.id.ll_vip).getVisibility());
        assertEquals(View.GONE, fans.findViewById(R.id.blurV).getVisibility());

        row(rv, 0).performClick();
        Intent detail = shadowOf(fans).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The opened detail's "vuid" belongs to the store user whose name is in row 0.
        assertEquals(text(row(rv, 0), R.id.tv_nike_name), st.user(detail.getStringExtra("vuid")).name);
    }

    /** Visitors (blurred for a non-PLUS user too) and following, with their empty texts; a row opens the user. */
    @Test
    public void visitorsAndFollowingWithEmptyTexts() {
        Store.User me = TestBackend.loggedIn(true);
        Store st = TestBackend.start().store;
        // With vip "0" in the stored user info, the visitors screen (type 2) shows the VIP panel;
        // vip "1" is stored before the next screens are built.
        SharePreferenceUtil.setString("user_info", "{\"vip\":\"0\"}");
        FansActivity none = Robolectric.buildActivity(FansActivity.class, new Intent().putExtra("type", 2)).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(R.id.ll_vip).getVisibility());
        SharePreferenceUtil.setString("user_info", "{\"vip\":\"1\"}");
        GuanZhuActivity noFollow = Robolectric.buildActivity(GuanZhuActivity.class).setup().get();
        waitFor(() -> "暂无访客".equals(text(row(none.findViewById(R.id.rv), 0), R.id.tv_content1))
                && "暂无关注".equals(text(row(noFollow.findViewById(R.id.rv), 0), R.id.tv_content1)));

        Store.User other = st.addUser(TestBackend.newTel(), "123456", "来访");
        st.visit(other.uid, me.uid);
        st.follow(me.uid, other.uid, true);
        FansActivity visitors = Robolectric.buildActivity(FansActivity.class, new Intent().putExtra("type", 2)).setup().get();
        assertEquals("访客", text(visitors, R.id.tv_title));
        // Built after vip was set to "1", this visitors screen hides the VIP panel.
        assertEquals(View.GONE, visitors.findViewById(R.id.ll_vip).getVisibility());
        RecyclerView rv = visitors.findViewById(R.id.rv);
        waitFor(() -> "来访".equals(text(row(rv, 0), R.id.tv_nike_name)));
        row(rv, 0).performClick();
        assertEquals(other.uid, shadowOf(visitors).getNextStartedActivity().getStringExtra("vuid"));

        GuanZhuActivity following = Robolectric.buildActivity(GuanZhuActivity.class).setup().get();
        RecyclerView list = following.findViewById(R.id.rv);
        waitFor(() -> "来访".equals(text(row(list, 0), R.id.tv_nike_name)));
        row(list, 0).performClick();
        Intent detail = shadowOf(following).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(other.uid, detail.getStringExtra("vuid"));
    }

    /** When the first page is refused, a pull-up still adds the next one: fans, following and blacklist. */
    @Test
    public void aRefusedFirstPageStillPagesOn() {
        Store.User me = TestBackend.loggedIn(true);
        Store st = TestBackend.start().store;
        // Each pass adds one fan, one followed user and one blocked user, eleven of each, so every
        // list has more than one page.
        for (int i = 0; i < 11; i++) {
            st.follow(st.addUser(TestBackend.newTel(), "123456", "粉丝" + i).uid, me.uid, true);
            st.follow(me.uid, st.addUser(TestBackend.newTel(), "123456", "关注" + i).uid, true);
            st.black(me.uid, st.addUser(TestBackend.newTel(), "123456", "黑" + i).uid, true);
        }
        SharePreferenceUtil.setString("user_info", "{\"vip\":\"1\"}");   // as the mine tab keeps it
        // With this token all three first loads are refused, one toast each; waiting for three
        // toasts makes sure they have all failed before the token is cleared.
        APP.setToken("过期");
        Activity[] lists = {Robolectric.buildActivity(FansActivity.class).setup().get(),
                Robolectric.buildActivity(GuanZhuActivity.class).setup().get(),
                Robolectric.buildActivity(BlackNameActivity.class).setup().get()};
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        APP.setToken("");
        for (Activity list : lists) {
            pull(list.findViewById(R.id.refresh), false);
            RecyclerView rv = list.findViewById(R.id.rv);
            // A non-null name in row 0 shows that the pull after the refusal loaded users into
            // each of the three lists.
            waitFor(() -> text(row(rv, 0), R.id.tv_nike_name) != null);
        }
    }

    /**
     * Draws the decor view into an ARGB_8888 bitmap of its own size, so it needs a laid-out window
     * with a nonzero size.
     */
    private static Bitmap shot(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        return bitmap;
    }
}
