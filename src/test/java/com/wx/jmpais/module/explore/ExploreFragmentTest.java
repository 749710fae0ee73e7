/*
 * Robolectric tests of the explore tab, hosted in MainActivity or in a bare FragmentActivity. The
 * tab keeps four feeds under son_content and shows one at a time. The helpers switch feeds by
 * clicking a tab and return the visible feed; rows counts that feed's adapter data. Tests seed the
 * store, build the host, then pull, click row controls or delete. They check that a change made in
 * one feed shows in the others, and that a restored tab keeps exactly four feeds.
 */
package com.wx.jmpais.module.explore;

import static com.wx.jmpais.TestBackend.waitFor;
import static com.wx.jmpais.Ui.fragment;
import static com.wx.jmpais.Ui.pull;
import static com.wx.jmpais.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.backend.Store;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.entity.UserDetailInfo;
import com.wx.jmpais.module.choiceness.UserExploreAdapter;
import com.wx.jmpais.module.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExploreFragmentTest {
    private MainActivity main;

    /** The explore tab of a logged-in user, on its feed tab (ll_gc, ll_gz, ll_yizan or ll_my). */
    private View feed(int tab) {
        return feed(main, tab);
    }

    /**
     * Clicks the tab and idles the main looper so the switch takes effect. Returns the first
     * visible child of son_content, or throws AssertionError if none is visible.
     */
    private static View feed(FragmentActivity host, int tab) {
        fragment(host, MainExploreFragment.class).findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup feeds = fragment(host, MainExploreFragment.class).findViewById(R.id.son_content);
        for (int i = 0; i < feeds.getChildCount(); i++)
            if (feeds.getChildAt(i).getVisibility() == View.VISIBLE) return feeds.getChildAt(i);
        throw new AssertionError();
    }

    /**
     * Counts entries in the UserExploreAdapter data list rather than the adapter's item count.
     */
    private static int rows(View feed) {
        return ((UserExploreAdapter) ((RecyclerView) feed.findViewById(R.id.rv_choice_ness)).getAdapter()).getData().size();
    }

    @Test
    public void fourFeedsShowTheirEmptyTextsThenPageToTheEnd() {
        Store st = TestBackend.start().store;
        // With no posts, every feed shows its two empty-state lines, checked for each tab in
        // order.
        st.clearPosts();
        TestBackend.loggedIn(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_explore).performClick();
        int[] tabs = {R.id.ll_gc, R.id.ll_gz, R.id.ll_yizan, R.id.ll_my};
        String[][] empty = {{"还没有人发布动态", "稍候更精彩"}, {"还没有关注的人", "关注后，看见他的动态"},
                {"还没有点赞过呢", "或许你可以更主动些~"}, {"还没有发布过动态", "分享你的精彩 收获他的关注"}};
        for (int i = 0; i < 4; i++) {
            View feed = feed(tabs[i]);
            waitFor(() -> text(feed, R.id.tv_content1) != null);
            assertEquals(empty[i][0], text(feed, R.id.tv_content1));
            assertEquals(empty[i][1], text(feed, R.id.tv_content2));
        }

        Store.User other = st.addUser(TestBackend.newTel(), "123456", "小红");
        // Eleven posts make a full page of ten and a second page of one.
        for (int i = 1; i <= 11; i++) st.addPost(other.uid, "动态" + i);
        View square = feed(R.id.ll_gc);
        // A pull with true refreshes from the first page; with false it loads the next page.
        pull(square.findViewById(R.id.refresh), true);
        waitFor(() -> rows(square) == 10);
        // The first row shows the last post added, so the feed lists newest first.
        assertEquals("动态11", text(square, R.id.tv_content));
        pull(square.findViewById(R.id.refresh), false);
        waitFor(() -> rows(square) == 11);
        pull(square.findViewById(R.id.refresh), false);
        // A third pull finds no more posts and puts the end text in the footer.
        waitFor(() -> "-- 到底线啦 --".equals(text(square, R.id.foot)));
    }

    @Test
    public void aRestoredExploreTabHasItsFourFeedsOnce() {
        TestBackend.start().store.clearPosts();
        TestBackend.loggedIn(false);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment at once, so the feed helper can find it straight away.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MainExploreFragment(new UserDetailInfo())).commitNow();
        // Keeps the fragment that owned the square feed's view before the recreate.
        Fragment old = FragmentManager.findFragment(feed(host.get(), R.id.ll_gc));
        host.recreate(); // 进程被回收或配置变化后重建
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the tab holds exactly four feed views, and the earlier fragment is no
        // longer registered on the default EventBus.
        assertEquals(4, ((ViewGroup) fragment(host.get(), MainExploreFragment.class).findViewById(R.id.son_content)).getChildCount());
        assertFalse(EventBus.getDefault().isRegistered(old));
        View followed = feed(host.get(), R.id.ll_gz);
        // The followed feed of the recreated tab still loads and shows its empty text.
        waitFor(() -> "还没有关注的人".equals(text(followed, R.id.tv_content1)));
    }

    @Test
    public void followAndLikeFromARowShowInTheirFeeds() {
        Store st = TestBackend.start().store;
        st.clearPosts();
        Store.Post post = st.addPost(st.addUser(TestBackend.newTel(), "123456", "小红").uid, "你好");
        // Giving the post a video lets the row's play button start the player with that URL.
        post.video = "http://127.0.0.1:9/v.mp4";
        TestBackend.loggedIn(false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_explore).performClick();
        View square = feed(R.id.ll_gc);
        waitFor(() -> rows(square) == 1 && text(square, R.id.btn_gz) != null);
        TextView like = square.findViewById(R.id.tv_like);
        assertEquals("关注", text(square, R.id.btn_gz));
        assertEquals("0赞", like.getText().toString());

        square.findViewById(R.id.btn_gz).performClick();
        waitFor(() -> "已关注".equals(text(square, R.id.btn_gz)));
        like.performClick();
        waitFor(() -> "1赞".equals(text(square, R.id.tv_like)));
        // A liked row colors its count with cFF1F3A.
        assertEquals(main.getColor(R.color.cFF1F3A), ((TextView) square.findViewById(R.id.tv_like)).getCurrentTextColor());
        // After a refresh, the followed feed and the liked feed each list the post. This shows
        // that the follow and like made from the square reached the store.
        for (int tab : new int[]{R.id.ll_gz, R.id.ll_yizan}) {
            View feed = feed(tab);
            pull(feed.findViewById(R.id.refresh), true);
            waitFor(() -> rows(feed) == 1 && "你好".equals(text(feed, R.id.tv_content)));
        }

        // Switches back to the square so its row is the visible one again.
        feed(R.id.ll_gc);
        square.findViewById(R.id.img_play).performClick();
        assertEquals(post.video, shadowOf(main).getNextStartedActivity().getStringExtra("videoUrl"));
        ((UserExploreAdapter) ((RecyclerView) square.findViewById(R.id.rv_choice_ness)).getAdapter()).getData().get(0).setVideo("");
        square.findViewById(R.id.img_play).performClick();
        assertEquals("视频地址异常", ShadowToast.getTextOfLatestToast());
        // The like icon undoes the like, and the follow button undoes the follow; the liked feed
        // then refreshes to its empty text.
        square.findViewById(R.id.img_like).performClick();
        waitFor(() -> "0赞".equals(text(square, R.id.tv_like)));
        square.findViewById(R.id.btn_gz).performClick();
        waitFor(() -> "关注".equals(text(square, R.id.btn_gz)));
        View liked = feed(R.id.ll_yizan);
        pull(liked.findViewById(R.id.refresh), true);
        waitFor(() -> "还没有点赞过呢".equals(text(liked, R.id.tv_content1)));
    }

    @Test
    public void deletingOwnPostLeavesEveryTabAndOthersAreReported() {
        Store st = TestBackend.start().store;
        st.clearPosts();
        // loggedIn returns the viewer, so both the viewer's own post and another user's post can
        // be seeded. The viewer likes their own post so it also appears in the liked feed.
        Store.User me = TestBackend.loggedIn(false), other = st.addUser(TestBackend.newTel(), "123456", "小红");
        Store.Post mine = st.addPost(me.uid, "我的动态"), theirs = st.addPost(other.uid, "别人的动态");
        st.zan(me.uid, mine.id);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_explore).performClick();
        View square = feed(R.id.ll_gc), liked = feed(R.id.ll_yizan), my = feed(R.id.ll_my);
        // All three feeds must be loaded before the delete: square with both posts, liked and own
        // with one each.
        waitFor(() -> rows(square) == 2 && rows(liked) == 1 && rows(my) == 1);
        feed(R.id.ll_gc);
        ((RecyclerView) square.findViewById(R.id.rv_choice_ness)).findViewHolderForAdapterPosition(1).itemView.performClick();
        ExploreDetailActivity detail = ExploreDetailActivityTest.open(shadowOf(main).getNextStartedActivity());
        detail.findViewById(R.id.img_more).performClick();
        // The more button opens a popup window whose first item reads delete for the viewer's own
        // post.
        TextView one = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_one);
        assertEquals("删除", one.getText().toString());
        one.performClick();
        waitFor(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // With no refresh, the deleted post is gone from all three feeds: square drops to one row,
        // liked and own to none.
        assertEquals(1, rows(square));
        assertEquals(0, rows(liked));
        assertEquals(0, rows(my));

        detail = ExploreDetailActivityTest.open(new Intent().putExtra("dyid", theirs.id));
        detail.findViewById(R.id.img_more).performClick();
        one = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_one);
        // On another user's post the same item reads report. Clicking it starts the report screen
        // with the author's uid as buid.
        assertEquals("举报", one.getText().toString());
        one.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(other.uid, intent.getStringExtra("buid"));
        // submit fills in the report text and expects the success toast; the last report in the
        // store then holds that text and uid.
        CommitExploreActivityTest.submit(intent, "广告", "举报成功");
        assertEquals("广告", st.reports.get(st.reports.size() - 1).get("content"));
        assertEquals(other.uid, st.reports.get(st.reports.size() - 1).get("buid"));
    }
}
