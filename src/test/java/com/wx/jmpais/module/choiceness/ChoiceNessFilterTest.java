/*
 * Drives the filter panel of the picks tab in MainActivity against the TestBackend store, as a
 * plain user and as a PLUS user. Tests seed users with user(), then openPanel logs in, builds the
 * activity, waits for stored user info and a first page, and opens the panel. Ranges come from
 * picker dialogs through pick, and chips are tapped through chip. Each filter is judged by waiting
 * until the list holds a matching user and lacks a near miss. openPanel sets main and root, which
 * the helpers and assertions read.
 */
package com.wx.jmpais.module.choiceness;

import static com.wx.jmpais.TestBackend.waitFor;
import static com.wx.jmpais.Ui.pull;
import static com.wx.jmpais.Ui.text;
import static com.wx.jmpais.module.choiceness.ChoiceNessFragmentTest.ids;
import static com.wx.jmpais.module.choiceness.ChoiceNessFragmentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.example.backend.Store;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.Ui;
import com.wx.jmpais.entity.ChoiceNessItem;
import com.wx.jmpais.module.main.MainActivity;
import com.wx.jmpais.module.mine.PlusActivity;
import com.wx.jmpais.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ChoiceNessFilterTest {

    /**
     * Set by openPanel: the built activity and the picks fragment's root view.
     */
    private MainActivity main;
    private View root;

    /** The picks tab of a logged-in user, once Mine has stored the user's info, with the filter panel open. */
    private Store.User openPanel(boolean paid) {
        Store.User me = TestBackend.loggedIn(paid);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = Ui.fragment(main, ChoiceNessFragment.class);
        // The panel is opened only after the user's info is stored and the first page has rows.
        waitFor(() -> !SharePreferenceUtil.getString("user_info", "").isEmpty() && !rows(root).isEmpty());
        // img_top_right toggles the panel; later taps reopen it or close it without a new request.
        root.findViewById(R.id.img_top_right).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_filter).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.img_search).getVisibility());
        assertEquals(paid ? View.GONE : View.VISIBLE, root.findViewById(R.id.tab_vip).getVisibility());
        return me;
    }

    /**
     * The birthday lies age years plus three days back, so the computed age is exactly age: age 21
     * gives a birthday 21 years and 3 days before today.
     */
    private static Store.User user(String height, int age) {
        Store.User u = TestBackend.start().store.addUser(TestBackend.newTel(), "123456", "筛" + TestBackend.newTel());
        u.height = height;
        u.birthday = LocalDate.now().minusYears(age).minusDays(3).toString();
        return u;
    }

    /** Picks wheel indexes in the latest picker dialog, after checking its title. */
    private static void pick(String title, int... values) {
        ArrayList<View> found = new ArrayList<>();
        // Exactly one view must carry the title, so the indexes never land on a different picker.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        Ui.pick(values);
    }

    private TextView chip(int row, int i) {
        return (TextView) ((ViewGroup) root.findViewById(row)).getChildAt(i);
    }

    @Test
    public void plainUserFiltersByAgeAndHeightAndClearsThem() {
        for (int i = 0; i < 11; i++) user("150", 30);
        // fit lies in 20-23 years and 160-175 cm; other has the right age but is too short, so
        // only the height range separates them.
        Store.User fit = user("170", 21), other = user("150", 21);
        openPanel(false);
        // For a plain user the address tab and the shape chip are PLUS-only; resetting toasts
        // between them makes the second check prove the chip raised its own toast.
        root.findViewById(R.id.tab_address).performClick();
        assertEquals("请先升级PLUS", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        chip(R.id.rv_shape, 2).performClick();
        assertEquals("请先升级PLUS", ShadowToast.getTextOfLatestToast());

        pull(root.findViewById(R.id.refresh), false); // a second page before filtering
        waitFor(() -> rows(root).size() > 10);
        root.findViewById(R.id.tab_birthday).performClick();
        // As asserted next, index 2 on the first wheel gives 20 and index 3 on the second gives
        // 23; the height picker below maps 40 and 15 to 160 and 175.
        pick("请选择年龄", 2, 3);
        assertEquals("20岁-23岁", text(root, R.id.tv_birthday));
        root.findViewById(R.id.tab_height).performClick();
        pick("请选择身高", 40, 15);
        assertEquals("160cm-175cm", text(root, R.id.tv_height));
        root.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> ids(root).contains(fit.uid) && !ids(root).contains(other.uid));
        for (ChoiceNessItem c : rows(root)) assertTrue(Integer.parseInt(c.getAge()) <= 23);
        assertEquals(View.GONE, root.findViewById(R.id.ll_filter).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tab_filter_info).getVisibility());
        assertEquals("20岁-23岁,160cm-175cm", text(root, R.id.tv_filter_info));

        // Closing the summary clears the chosen values and reloads without them, which brings
        // other back.
        root.findViewById(R.id.img_filter_close).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.tab_filter_info).getVisibility());
        assertEquals("", text(root, R.id.tv_birthday));
        waitFor(() -> ids(root).contains(other.uid));

        root.findViewById(R.id.img_top_right).performClick();
        root.findViewById(R.id.tab_birthday).performClick();
        // Index 39 with 0 on the second wheel yields one age, shown without a range; with height
        // index 80 as well, the test expects no row to match.
        pick("请选择年龄", 39, 0);
        assertEquals("57岁", text(root, R.id.tv_birthday));
        root.findViewById(R.id.tab_height).performClick();
        pick("请选择身高", 80, 0);
        root.findViewById(R.id.img_close).performClick();
        waitFor(() -> rows(root).isEmpty());
        // With no data rows, position 0 is the list's empty view, whose change-filter button
        // reopens the panel.
        Ui.row(root.findViewById(R.id.rv_choice_ness), 0).findViewById(R.id.btn_change_filter).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_filter).getVisibility());
    }

    /** PLUS bought from the panel's entry unlocks the PLUS-only filters once its screen answers. */
    @Test
    public void buyingPlusFromThePanelUnlocksItsFilters() {
        // Gives the list at least one row, so openPanel's wait for a non-empty list can finish.
        user("170", 25);
        Store.User me = openPanel(false);
        root.findViewById(R.id.btn_sign_in).performClick();
        Intent buy = shadowOf(main).getNextStartedActivity();
        assertEquals(PlusActivity.class.getName(), buy.getComponent().getClassName());
        // Robolectric only records the started intent, so the test builds PlusActivity from it and
        // later passes its result back to main.
        PlusActivity plus = Robolectric.buildActivity(PlusActivity.class, buy).setup().get();
        RecyclerView prices = plus.findViewById(R.id.rv_price);
        waitFor(() -> prices.getAdapter().getItemCount() == 3);
        // The store marks the user paid and the pay task's test switch reports success, so tapping
        // the first price ends in RESULT_OK.
        TestBackend.start().store.markPaid(me.uid, 30);
        PayTask.setPaidForTest(true);
        Ui.row(prices, 0).performClick();
        waitFor(() -> shadowOf(plus).getResultCode() == Activity.RESULT_OK);
        shadowOf(main).receiveResult(buy, shadowOf(plus).getResultCode(), shadowOf(plus).getResultIntent());
        ShadowToast.reset();
        chip(R.id.rv_shape, 2).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plusUserFiltersByCityAndChipsAndResets() {
        // Both users share city, emotion and labels; only shape differs, so the shape chip alone
        // decides between them.
        Store.User fit = user("170", 25), other = user("170", 25);
        for (Store.User u : new Store.User[]{fit, other}) {
            u.provinceid = "440000";
            u.cityid = "440300";
            u.emotion = "1";
            u.label = "文艺,运动";
        }
        fit.shape = "2";
        other.shape = "3";
        openPanel(true);
        root.findViewById(R.id.tab_address).performClick();
        // Indexes 2 and 1 give the province and city asserted next, which the seeded ids must
        // match.
        pick("请选择常住地", 2, 1);
        assertEquals("广东省深圳市", text(root, R.id.tv_address));
        chip(R.id.rv_shape, 2).performClick();
        // A selected chip's text turns white; unselected ones keep 0xFF676971.
        assertEquals(0xFFFFFFFF, chip(R.id.rv_shape, 2).getCurrentTextColor());
        assertEquals(0xFF676971, chip(R.id.rv_shape, 0).getCurrentTextColor());
        chip(R.id.rv_qgzt, 1).performClick();
        chip(R.id.rv_tag, 1).performClick();
        chip(R.id.rv_tag, 4).performClick();
        root.findViewById(R.id.tv_sure).performClick();
        // The summary lists address, shape, emotion and tags in that order, and is set before the
        // list reloads.
        assertEquals("广东省深圳市,苗条,单身,文艺,宅", text(root, R.id.tv_filter_info));
        waitFor(() -> ids(root).contains(fit.uid) && !ids(root).contains(other.uid));

        root.findViewById(R.id.img_top_right).performClick();
        // tv_clean empties the address, selects the first shape chip again and unselects the
        // chosen tags.
        root.findViewById(R.id.tv_clean).performClick();
        assertEquals("", text(root, R.id.tv_address));
        assertEquals(0xFFFFFFFF, chip(R.id.rv_shape, 0).getCurrentTextColor());
        assertEquals(0xFF676971, chip(R.id.rv_shape, 2).getCurrentTextColor());
        assertEquals(0xFF676971, chip(R.id.rv_tag, 1).getCurrentTextColor());
        root.findViewById(R.id.img_top_right).performClick(); // closes without a request
        // With no request made, the list still holds the filtered result.
        assertFalse(ids(root).contains(other.uid));
        assertEquals(View.GONE, root.findViewById(R.id.tab_filter_info).getVisibility());
    }
}
