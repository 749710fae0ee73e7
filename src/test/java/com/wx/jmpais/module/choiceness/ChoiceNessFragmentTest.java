/*
 * Covers the picks list on MainActivity for a logged-out and a logged-in user: ten-row pages,
 * loading more, refreshing, list order by the stored cate, switching to a grid and opening a user.
 * start builds a fresh activity and keeps its fragment view in root. rows and ids read the
 * adapter's data and are shared with ChoiceNessFilterTest. Loading more uses pull with false; a
 * refresh uses pull with true.
 */
package com.wx.jmpais.module.choiceness;

import static com.wx.jmpais.TestBackend.waitFor;
import static com.wx.jmpais.Ui.pull;
import static com.wx.jmpais.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.backend.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.Ui;
import com.wx.jmpais.entity.ChoiceNessItem;
import com.wx.jmpais.module.main.MainActivity;
import com.wx.jmpais.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChoiceNessFragmentTest {

    private MainActivity main;
    private View root;

    private View start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = Ui.fragment(main, ChoiceNessFragment.class);
        return root;
    }

    @SuppressWarnings("unchecked")
    static List<ChoiceNessItem> rows(View root) {
        RecyclerView rv = root.findViewById(R.id.rv_choice_ness);
        return ((BaseQuickAdapter<ChoiceNessItem, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void loggedOutBrowsesLooksPagesAndLogsIn() {
        Store store = TestBackend.start().store;
        // Twelve users make more than one ten-row page.
        for (int i = 0; i < 12; i++) store.addUser(TestBackend.newTel(), "123456", "看看" + i);
        start();
        waitFor(() -> rows(root).size() == 10);
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.img_search).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tab_change_type).getVisibility());
        RecyclerView rv = root.findViewById(R.id.rv_choice_ness);
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals(rows(root).get(0).getName(), text(row, R.id.tv_nick_name));

        SmartRefreshLayout refresh = root.findViewById(R.id.refresh);
        List<String> first = ids(root);
        pull(refresh, false);
        waitFor(() -> rows(root).size() > 10);
        // Loading more appends: the first ten ids stay in front, unchanged.
        assertEquals(first, ids(root).subList(0, 10));
        // Each round waits for either more rows or the end footer, so a last pull that adds
        // nothing still ends the loop; n is a fresh local each round because the lambda needs it
        // final.
        while (!"-- 到底线啦 --".equals(text(root, R.id.foot))) {
            int n = rows(root).size();
            pull(refresh, false);
            waitFor(() -> rows(root).size() > n || "-- 到底线啦 --".equals(text(root, R.id.foot)));
        }
        // A refresh drops the extra pages and returns the same first page.
        pull(refresh, true);
        waitFor(() -> rows(root).size() == 10);
        assertEquals(first, ids(root));

        // When logged out, both the login text and img_top_right show the activity's login
        // overlay.
        root.findViewById(R.id.tv_login).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_login).getVisibility());
        main.findViewById(R.id.tv_back).performClick();
        root.findViewById(R.id.img_top_right).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_login).getVisibility());
    }

    @Test
    public void loggedInCyclesCatePagesToTheEndSwitchesLayoutAndOpensAUser() {
        TestBackend.loggedIn(false);
        Store.User newest = null;
        for (int i = 0; i < 11; i++) newest = TestBackend.start().store.addUser(TestBackend.newTel(), "123456", "新人" + i);
        // The stored cate is read when the list first loads; after the refresh below it is 1.
        SharePreferenceUtil.setInt("cate", 5);
        start();
        waitFor(() -> rows(root).size() == 10);
        assertEquals(View.VISIBLE, root.findViewById(R.id.img_search).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_login).getVisibility());
        assertNotEquals(newest.uid, rows(root).get(0).getId()); // cate 5: earliest first

        SmartRefreshLayout refresh = root.findViewById(R.id.refresh);
        pull(refresh, true);
        // Copied into a local because newest is reassigned in the loop and a lambda needs a final
        // value.
        String uid = newest.uid;
        waitFor(() -> uid.equals(rows(root).get(0).getId())); // cate 1: newest first
        assertEquals(1, SharePreferenceUtil.getInt("cate", 0));
        while (!"-- 到底线啦 --".equals(text(root, R.id.foot))) {
            int n = rows(root).size();
            pull(refresh, false);
            waitFor(() -> rows(root).size() > n || "-- 到底线啦 --".equals(text(root, R.id.foot)));
        }
        // No id repeats across the loaded pages.
        assertEquals(new java.util.HashSet<>(ids(root)).size(), rows(root).size());

        root.findViewById(R.id.img_open).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_grid).getVisibility());
        // Choosing the grid stores change_type 1, and a rebuilt activity reads it and lays rows
        // out in a grid.
        root.findViewById(R.id.ll_grid).performClick();
        assertEquals(1, SharePreferenceUtil.getInt("change_type", 0));
        start();
        RecyclerView rv = root.findViewById(R.id.rv_choice_ness);
        assertTrue(rv.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(View.VISIBLE, root.findViewById(R.id.img_grid_chose).getVisibility());
        waitFor(() -> rows(root).size() == 10);
        // Under cate 1 the first row is the newest user, so vuid carries that uid.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(uid, intent.getStringExtra("vuid"));
    }

    /**
     * Ids of the current rows, in list order.
     */
    static List<String> ids(View root) {
        List<String> l = new ArrayList<>();
        for (ChoiceNessItem c : rows(root)) l.add(c.getId());
        return l;
    }
}
