/*
 * Tests for the reply-notification list. A helper seeds eleven replies on the logged-in user's
 * post, and the tests page through them with pull-up loads, including after a first page refused
 * because of a bad token. The counts 10 then 11 show that a page holds ten replies.
 */
package com.wx.jmpais.module.message;

import static com.wx.jmpais.Ui.pull;
import static com.wx.jmpais.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.backend.Store;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.module.explore.ExploreDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ComeMessageActivityTest {

    /** A logged-in user's post with eleven replies from 小蓝, "评论1" to "评论11". */
    private static Store.Post elevenReplies() {
        Store st = TestBackend.start().store;
        Store.User me = TestBackend.loggedIn(false), fan = st.addUser(TestBackend.newTel(), "123456", "小蓝");
        Store.Post p = st.addPost(me.uid, "我的动态");
        // Replies are added in order 1 to 11, and the list shows the newest, reply 11, in its
        // first row.
        for (int i = 1; i <= 11; i++) st.comment(fan.uid, p.id, "评论" + i, null);
        return p;
    }

    @Test
    public void repliesPageToTheEndAndOpenTheirPost() {
        Store.Post p = elevenReplies();
        ComeMessageActivity a = Robolectric.buildActivity(ComeMessageActivity.class).setup().get();
        assertEquals("提醒", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.rv);
        // The first page holds ten of the eleven, a pull adds the last one, and a further pull
        // finds nothing, so the footer switches to its end-of-list text.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("小蓝", ((TextView) a.findViewById(R.id.tv_nike_name)).getText().toString());
        assertEquals("回复 :评论11", ((TextView) a.findViewById(R.id.tv_info)).getText().toString());

        pull(a.findViewById(R.id.refresh), false);
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        pull(a.findViewById(R.id.refresh), false);
        ClassicsFooter foot = a.findViewById(R.id.foot);
        waitFor(() -> "-- 到底线啦 --".equals(foot.getTitleText().getText().toString()));

        // Position 10 is the oldest reply; clicking it opens ExploreDetailActivity with the post
        // id as "dyid".
        rv.findViewHolderForAdapterPosition(10).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ExploreDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(p.id, next.getStringExtra("dyid"));
    }

    /** When the first page fails, a later page still fills the list. */
    @Test
    public void aFailedFirstPageLeavesLoadMoreWorking() {
        elevenReplies();
        // This token makes the first request fail with a toast; clearing it before the pull lets
        // the next load succeed.
        APP.setToken("过期");
        ComeMessageActivity a = Robolectric.buildActivity(ComeMessageActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        APP.setToken("");
        pull(a.findViewById(R.id.refresh), false);
        RecyclerView rv = a.findViewById(R.id.rv);
        // The pull loads the second page, which with eleven replies at ten per page holds one
        // item, so the failed first page left the page counter moving on.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
    }
}
