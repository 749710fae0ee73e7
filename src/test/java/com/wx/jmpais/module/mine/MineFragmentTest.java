/*
 * Checks the mine tab of MainActivity against data seeded straight into the backend Store. It
 * covers the nickname, the PLUS badge and its remaining-days text, the profile percentage, and the
 * following, fan and visitor counters. It then checks that each entry opens its screen. A second
 * case shows the offer text for a user without PLUS. Both cases wait for the nickname first, and
 * only then read the other views.
 */
package com.wx.jmpais.module.mine;

import static com.wx.jmpais.TestBackend.waitFor;
import static com.wx.jmpais.Ui.fragment;
import static com.wx.jmpais.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.backend.Store;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void mineTabShowsTheSummaryAndOpensItsScreens() {
        // loggedIn(true) gives a user whom this test expects to see as a PLUS member with 30 days
        // left; the second case uses loggedIn(false).
        Store.User me = TestBackend.loggedIn(true);
        Store st = TestBackend.start().store;
        Store.User a = st.addUser(TestBackend.newTel(), "123456", "甲"), b = st.addUser(TestBackend.newTel(), "123456", "乙");
        // The seeding yields the expected counters. Me follows a, so following is 1. A and b
        // follow me, so fans is 2. A visits me, so visitors is 1. A's follow-back counts only
        // toward me's fans.
        st.follow(me.uid, a.uid, true);
        st.follow(a.uid, me.uid, true);
        st.follow(b.uid, me.uid, true);
        st.visit(a.uid, me.uid);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_my).performClick();
        View root = fragment(main, MineFragment.class);
        waitFor(() -> text(root, R.id.tv_nike_name).equals(me.name));
        assertEquals(View.VISIBLE, root.findViewById(R.id.img_vip).getVisibility());
        assertEquals("还有30天", text(root, R.id.tv_pay_vip_time));
        assertEquals("个人资料 6%", text(root, R.id.tv_user_info));
        assertEquals("1", text(root, R.id.tv_gz_nmu));
        assertEquals("2", text(root, R.id.tv_fans_nmu));
        assertEquals("1", text(root, R.id.tv_fk_nmu));

        // ids and screens are parallel arrays. The edit icon and the profile text both open
        // MyInfoActivity. Fans and visitors share FansActivity and are told apart by the type
        // extra: 1 for ll_fans and 2 for ll_fk.
        int[] ids = {R.id.img_edit, R.id.tv_user_info, R.id.img_pay_vip_bg, R.id.tab_set, R.id.tab_help, R.id.ll_gz, R.id.ll_fans, R.id.ll_fk};
        Class<?>[] screens = {MyInfoActivity.class, MyInfoActivity.class, PlusActivity.class, SetActivity.class, HelpActivity.class,
                GuanZhuActivity.class, FansActivity.class, FansActivity.class};
        for (int i = 0; i < ids.length; i++) {
            root.findViewById(ids[i]).performClick();
            // Each intent is taken off the queue as it is read, so every pass checks only the
            // screen its own click started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (screens[i] == FansActivity.class) assertEquals(ids[i] == R.id.ll_fans ? 1 : 2, next.getIntExtra("type", 0));
        }
    }

    @Test
    public void aUserWithoutPlusIsOfferedIt() {
        Store.User me = TestBackend.loggedIn(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_my).performClick();
        View root = fragment(main, MineFragment.class);
        waitFor(() -> text(root, R.id.tv_nike_name).equals(me.name));
        // INVISIBLE rather than GONE, so the badge view is hidden but still present in the layout.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.img_vip).getVisibility());
        assertEquals("立即开通", text(root, R.id.tv_pay_vip_time));
    }
}
