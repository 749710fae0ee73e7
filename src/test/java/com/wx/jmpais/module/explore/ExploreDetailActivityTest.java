/*
 * Robolectric tests that open the explore detail screen on a store seeded through TestBackend,
 * drive it with clicks and pulls, and read results from views and started intents. The first test
 * covers the header, the pictures, paged comments, profile links, following and the likers list.
 * The second checks that input made before the detail loads is ignored, then covers video play,
 * replies, plain comments and like toggling. Each test seeds the store and logs in a viewer before
 * the activity is built.
 */
package com.wx.jmpais.module.explore;

import static com.wx.jmpais.TestBackend.waitFor;
import static com.wx.jmpais.Ui.pull;
import static com.wx.jmpais.Ui.row;
import static com.wx.jmpais.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.backend.Store;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.module.choiceness.UserDetailActivity;
import com.wx.jmpais.module.choiceness.VideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExploreDetailActivityTest {
    private ExploreDetailActivity a;

    /**
     * Builds the activity through create, start and resume with the given intent. It then waits
     * until tv_reviews is in the view tree, which the tests take as the sign that the detail has
     * loaded. ExploreFragmentTest reuses it for the detail it launches.
     */
    static ExploreDetailActivity open(Intent intent) {
        ExploreDetailActivity a = Robolectric.buildActivity(ExploreDetailActivity.class, intent).setup().get();
        waitFor(() -> a.findViewById(R.id.tv_reviews) != null);
        return a;
    }

    /**
     * Clicks the view and pops the next started intent from the shadow, so each call reads a fresh
     * intent. It fails unless the intent targets UserDetailActivity, and returns its vuid extra.
     */
    private String opened(View v) {
        v.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("vuid");
    }

    @Test
    public void detailShowsHeaderPicturesCommentsAndLikers() {
        Store st = TestBackend.start().store;
        Store.User author = st.addUser(TestBackend.newTel(), "123456", "小红"), fan = st.addUser(TestBackend.newTel(), "123456", "小蓝");
        st.markPaid(author.uid, 30);
        Store.Post p = st.addPost(author.uid, "看海", "http://127.0.0.1:9/a.png", "http://127.0.0.1:9/b.png");
        // Twelve comments make two pages: ten on the first load and two more after one pull.
        for (int i = 1; i <= 12; i++) st.comment(fan.uid, p.id, "评论" + i, null);
        st.zan(fan.uid, p.id);
        // Logs in a third user who is neither author nor fan, so follow and like start unset.
        TestBackend.loggedIn(false);
        a = open(new Intent().putExtra("dyid", p.id));
        RecyclerView comments = a.findViewById(R.id.rv_choice_ness);
        // Eleven items are one header plus the first page of ten comments.
        waitFor(() -> comments.getAdapter().getItemCount() == 11);
        assertEquals("小红", text(a, R.id.tv_nick_name));
        assertEquals(a.getColor(R.color.cFF82D9), ((TextView) a.findViewById(R.id.tv_nick_name)).getCurrentTextColor());
        assertEquals("看海", text(a, R.id.tv_content));
        // The count label shows the post's total of twelve, although only ten comments are loaded.
        assertEquals("评论12", text(a, R.id.tv_reviews));
        assertEquals("1赞", text(a, R.id.tv_like));
        assertEquals("点赞", text(a, R.id.tv_like_bottom));
        assertEquals("关注", text(a, R.id.btn_gz));
        assertEquals(View.GONE, a.findViewById(R.id.rl_video).getVisibility());
        ((android.view.ViewGroup) a.findViewById(R.id.nine_image)).getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Row 1 is the first comment under the header, and the newest comment comes first.
        assertEquals("评论12", text(row(comments, 1), R.id.tv_comment));

        // 评论分页到底
        pull(a.findViewById(R.id.refresh), false);
        // Thirteen items mean the second page added the last two; a further pull finds nothing and
        // puts the end text in the footer.
        waitFor(() -> comments.getAdapter().getItemCount() == 13);
        pull(a.findViewById(R.id.refresh), false);
        waitFor(() -> "-- 到底线啦 --".equals(text(a, R.id.foot)));

        // 资料链接与关注作者
        row(comments, 0);
        // The header avatar and nickname both open the author's profile, while a comment row's
        // avatar opens the commenter's.
        assertEquals(author.uid, opened(a.findViewById(R.id.item_avatar)));
        assertEquals(author.uid, opened(a.findViewById(R.id.tv_nick_name)));
        assertEquals(fan.uid, opened(row(comments, 1).findViewById(R.id.item_avatar)));
        a.findViewById(R.id.btn_gz).performClick();
        waitFor(() -> "已关注".equals(text(a, R.id.btn_gz)));

        // 点赞的人
        a.findViewById(R.id.ll_like).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView likes = a.findViewById(R.id.rv_likes);
        assertEquals(View.VISIBLE, likes.getVisibility());
        // While the likers list shows, the comment list keeps only its header item, and the likers
        // list has one row for the fan.
        assertEquals(1, comments.getAdapter().getItemCount());
        assertEquals(1, likes.getAdapter().getItemCount());
        View liker = row(likes, 0);
        assertEquals("小蓝", text(liker, R.id.tv_nick_name));
        assertEquals(fan.uid, opened(liker.findViewById(R.id.item_avatar)));
        liker.findViewById(R.id.btn_gz).performClick();
        // Follow on a liker row toggles: the first click follows, the second unfollows.
        waitFor(() -> "已关注".equals(text(row(likes, 0), R.id.btn_gz)));
        row(likes, 0).findViewById(R.id.btn_gz).performClick();
        waitFor(() -> "关注".equals(text(row(likes, 0), R.id.btn_gz)));
        a.findViewById(R.id.ll_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Switching back restores all thirteen comment items from both pages.
        assertEquals(13, comments.getAdapter().getItemCount());
    }

    private String comment(int i) {
        return text(row(a.findViewById(R.id.rv_choice_ness), i), R.id.tv_comment);
    }

    /**
     * Sends a comment and checks the bottom bar. With text in the input, the send tab shows and
     * the like tab hides; once the send lands in row 1, the hint and the like tab return. The row
     * is matched with endsWith because a reply row puts a reply prefix before the text.
     */
    private void send(String text) {
        ((TextView) a.findViewById(R.id.et_comment)).setText(text);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tab_to_comment).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tab_to_like).getVisibility());
        a.findViewById(R.id.btn_comment).performClick();
        waitFor(() -> comment(1).endsWith(text));
        assertEquals("添加评论", ((TextView) a.findViewById(R.id.et_comment)).getHint().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tab_to_like).getVisibility());
    }

    @Test
    public void commentReplyLikeAndPlayTheVideo() {
        Store st = TestBackend.start().store;
        Store.User fan = st.addUser(TestBackend.newTel(), "123456", "小蓝");
        // The post has empty text and no pictures, so the picture grid and content view stay
        // hidden.
        Store.Post p = st.addPost(st.addUser(TestBackend.newTel(), "123456", "小红").uid, "");
        p.video = "http://127.0.0.1:9/v.mp4";
        st.comment(fan.uid, p.id, "沙发", null);
        TestBackend.loggedIn(false);
        synchronized (st) { // a slow network: before the detail answers, like, more and send do nothing
            a = Robolectric.buildActivity(ExploreDetailActivity.class, new Intent().putExtra("dyid", p.id)).setup().get();
            a.findViewById(R.id.tab_to_like).performClick();
            a.findViewById(R.id.img_more).performClick();
            ((TextView) a.findViewById(R.id.et_comment)).setText("早");
            a.findViewById(R.id.btn_comment).performClick();
            ((TextView) a.findViewById(R.id.et_comment)).setText("");
        }
        waitFor(() -> a.findViewById(R.id.tv_reviews) != null);
        // Two items are the header and the one seeded comment, which proves the early send added
        // nothing.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv_choice_ness)).getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, a.findViewById(R.id.nine_image).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_content).getVisibility());
        a.findViewById(R.id.img_play).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(p.video, play.getStringExtra("videoUrl"));

        // Clicking the fan's comment makes the next send a reply, and the hint names the fan.
        row(a.findViewById(R.id.rv_choice_ness), 1).performClick();
        assertEquals("回复 小蓝:", ((TextView) a.findViewById(R.id.et_comment)).getHint().toString());
        send("同意");
        assertEquals("回复 小蓝:同意", comment(1));
        // A sent reply clears its target, so this second send is a plain comment with no prefix.
        send("我也来");
        assertEquals("我也来", comment(1));

        // Each click on the like tab toggles the like. Both counts start from zero, which shows
        // that the like clicked before loading was dropped.
        a.findViewById(R.id.tab_to_like).performClick();
        waitFor(() -> "已赞".equals(text(a, R.id.tv_like_bottom)));
        assertEquals("1赞", text(a, R.id.tv_like));
        a.findViewById(R.id.tab_to_like).performClick();
        waitFor(() -> "点赞".equals(text(a, R.id.tv_like_bottom)));
        assertEquals("0赞", text(a, R.id.tv_like));
    }
}
