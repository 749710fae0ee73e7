/*
 * Blacklist screen test: an empty list shows its placeholder, then eleven blocked users page ten
 * at a time with the newest first. The avatar opens the user's detail, and removing a row drops it
 * both from this list and from a freshly built one.
 */
package com.wx.jmpais.module.mine;

import static com.wx.jmpais.TestBackend.waitFor;
import static com.wx.jmpais.Ui.pull;
import static com.wx.jmpais.Ui.row;
import static com.wx.jmpais.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.backend.Store;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.module.choiceness.UserDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlackNameActivityTest {

    @Test
    public void blacklistPagesRemovesAndOpensTheUser() {
        Store.User me = TestBackend.loggedIn(false);
        Store st = TestBackend.start().store;
        BlackNameActivity empty = Robolectric.buildActivity(BlackNameActivity.class).setup().get();
        // An empty list still shows one placeholder row holding the no-content text.
        waitFor(() -> "暂无内容".equals(text(row(empty.findViewById(R.id.rv), 0), R.id.tv_content1)));

        Store.User last = null;
        // Users 黑0 to 黑10 are blocked in order, so the newest, 黑10 (kept in last), is row 0.
        for (int i = 0; i < 11; i++) {
            last = st.addUser(TestBackend.newTel(), "123456", "黑" + i);
            st.black(me.uid, last.uid, true);
        }
        BlackNameActivity black = Robolectric.buildActivity(BlackNameActivity.class).setup().get();
        RecyclerView rv = black.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("黑10", text(row(rv, 0), R.id.tv_nike_name));
        pull(black.findViewById(R.id.refresh), false);
        waitFor(() -> rv.getAdapter().getItemCount() == 11);

        // The avatar click opens UserDetailActivity for 黑10 through "vuid".
        row(rv, 0).findViewById(R.id.item_avatar).performClick();
        Intent detail = shadowOf(black).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(last.uid, detail.getStringExtra("vuid"));

        // Removing row 0 takes the list back to ten rows, with 黑9 on top.
        row(rv, 0).findViewById(R.id.btn_remove).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("黑9", text(row(rv, 0), R.id.tv_nike_name));
        // A newly built screen also shows 黑9 first, so the removal reached the store and did not
        // only change the adapter.
        RecyclerView again = Robolectric.buildActivity(BlackNameActivity.class).setup().get().findViewById(R.id.rv);
        waitFor(() -> "黑9".equals(text(row(again, 0), R.id.tv_nike_name)));
    }
}
