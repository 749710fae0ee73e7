/*
 * Exercises UserDetailActivity: a profile header, then either one profile row or a list of the
 * user's posts, with liking, following, the more menu, chat and the logged-out login panel. open
 * seeds a user with profile fields, twelve posts and three fans, finds her row on the picks tab,
 * taps it and builds the detail screen from the captured intent, kept in intent for reopening. The
 * header sits at adapter position 0, so row shifts indexes by one, and head, text and rows read
 * through it. The login state is set before open runs.
 */
package com.wx.jmpais.module.choiceness;

import static com.wx.jmpais.TestBackend.nextStarted;
import static com.wx.jmpais.TestBackend.waitFor;
import static com.wx.jmpais.Ui.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.backend.Store;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.Ui;
import com.wx.jmpais.entity.ChoiceNessItem;
import com.wx.jmpais.module.explore.CommitExploreActivity;
import com.wx.jmpais.module.login.LoginActivity;
import com.wx.jmpais.module.login.SingInActivity;
import com.wx.jmpais.module.main.MainActivity;
import com.wx.jmpais.module.message.MyChatP2PActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {

    private UserDetailActivity detail;
    private Store.User her;
    private Intent intent;

    /** A user with a profile, 12 posts and 3 fans, opened from her row on the picks tab. */
    private void open() {
        Store store = TestBackend.start().store;
        Store.User[] fans = new Store.User[3];
        for (int i = 0; i < 3; i++) fans[i] = store.addUser(TestBackend.newTel(), "123456", "粉" + i);
        her = store.addUser(TestBackend.newTel(), "123456", "她" + TestBackend.newTel());
        her.role = "T";
        her.height = "165";
        her.weight = "50";
        // Twenty-five years plus three days back makes the shown age exactly 25, as tv_info
        // asserts.
        her.birthday = LocalDate.now().minusYears(25).minusDays(3).toString();
        her.provinceid = "440000";
        her.cityid = "440300";
        her.label = "文艺,宅";
        her.info = "你好";
        for (int i = 0; i < 12; i++) store.addPost(her.uid, "动态" + i);
        for (Store.User f : fans) store.follow(f.uid, her.uid, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView picks = Ui.fragment(main, ChoiceNessFragment.class).findViewById(R.id.rv_choice_ness);
        List<ChoiceNessItem> items = ((ChoiceNessAdapter) picks.getAdapter()).getData();
        // Waits until her row is among the loaded picks.
        waitFor(() -> items.stream().anyMatch(c -> c.getId().equals(her.uid)));
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).getId().equals(her.uid)) picks.findViewHolderForAdapterPosition(i).itemView.performClick();
        intent = shadowOf(main).getNextStartedActivity();
        detail = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        waitFor(() -> her.name.equals(text(R.id.tv_nick_name)));
    }

    private String text(int id) {
        // foot lives on the activity; every other id is read from the header row.
        return id == R.id.foot ? Ui.text(detail, id) : Ui.text(row(-1), id);
    }

    /** Row i of the list; -1 is the header. */
    private View row(int i) {
        return Ui.row(detail.findViewById(R.id.rv_choice_ness), i + 1);
    }

    private View head(int id) {
        return row(-1).findViewById(id);
    }

    private int rows() {
        RecyclerView rv = detail.findViewById(R.id.rv_choice_ness);
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    @Test
    public void profilePostsLikeAndFollow() {
        TestBackend.loggedIn(false);
        open();
        // Age, role, height and weight are joined with slashes.
        assertEquals("25岁/T/165cm/50kg", text(R.id.tv_info));
        assertEquals("广东省深圳市", text(R.id.tv_city));
        assertEquals("关注", text(R.id.btn_gz));
        // The label holds two comma-separated tags, drawn as two children of the tag layout.
        assertEquals(2, ((ViewGroup) row(0).findViewById(R.id.flowTagLayout)).getChildCount());
        assertEquals("你好", Ui.text(row(0), R.id.tv_gx));

        head(R.id.ll_explore).performClick();
        // Posts switch in with ten rows, newest first, so row 0 is the twelfth post.
        assertEquals(10, rows());
        assertEquals("动态11", Ui.text(row(0), R.id.tv_content));
        pull(detail.findViewById(R.id.refresh), false);
        waitFor(() -> rows() == 12);
        pull(detail.findViewById(R.id.refresh), false);
        waitFor(() -> "-- 到底线啦 --".equals(text(R.id.foot)));

        // A like raises the post's count from 0 to 1.
        row(0).findViewById(R.id.tv_like).performClick();
        waitFor(() -> "1赞".equals(Ui.text(row(0), R.id.tv_like)));
        // Follow state is shared between the header and the post rows: following from the header
        // marks row 1, and unfollowing from row 1 resets the header and row 0.
        head(R.id.btn_gz).performClick();
        waitFor(() -> "已关注".equals(text(R.id.btn_gz)));
        assertEquals("已关注", Ui.text(row(1), R.id.btn_gz));
        row(1).findViewById(R.id.btn_gz).performClick();
        waitFor(() -> "关注".equals(text(R.id.btn_gz)));
        assertEquals("关注", Ui.text(row(0), R.id.btn_gz));

        head(R.id.ll_detail).performClick();
        // Back on the profile, the list holds its single row.
        assertEquals(1, rows());
        head(R.id.btn_gz).performClick(); // redraws the profile row
        waitFor(() -> "已关注".equals(text(R.id.btn_gz)));
        assertEquals(2, ((ViewGroup) row(0).findViewById(R.id.flowTagLayout)).getChildCount());
    }

    @Test
    public void tapsBeforeTheProfileAnswersDoNothing() {
        TestBackend.loggedIn(false);
        Store store = TestBackend.start().store;
        her = store.addUser(TestBackend.newTel(), "123456", "她");
        // Holding the store's lock keeps the backend from answering, so every tap below happens
        // before the profile loads; afterwards the follow state is unchanged and no screen was
        // started.
        synchronized (store) { // a slow network: the profile has not answered yet
            detail = Robolectric.buildActivity(UserDetailActivity.class, new Intent().putExtra("vuid", her.uid)).setup().get();
            for (int id : new int[]{R.id.ll_explore, R.id.ll_detail, R.id.btn_gz}) head(id).performClick();
            detail.findViewById(R.id.img_more).performClick();
            detail.findViewById(R.id.img_chat).performClick();
        }
        waitFor(() -> her.name.equals(text(R.id.tv_nick_name)));
        assertEquals("关注", text(R.id.btn_gz));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /**
     * Each call taps img_more and returns the popup it opened, the latest one shown.
     */
    private PopupWindow more() {
        detail.findViewById(R.id.img_more).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void moreMenuReportsBlocksUnblocksAndChatOpensTheImPage() {
        TestBackend.loggedIn(false);
        open();
        detail.findViewById(R.id.img_chat).performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyChatP2PActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries a UserInfo with her IM account.
        assertEquals(her.im, ((UserInfo) chat.getSerializableExtra("chat_account")).getAccount());

        PopupWindow pop = more();
        assertEquals("加入黑名单", Ui.text(pop.getContentView(), R.id.tv_album));
        assertEquals("举报", Ui.text(pop.getContentView(), R.id.tv_camera));
        // The window dims to half alpha while the menu shows and returns to full once it closes.
        assertEquals(0.5f, detail.getWindow().getAttributes().alpha, 0);
        pop.getContentView().findViewById(R.id.tv_camera).performClick();
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommitExploreActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(her.uid, report.getStringExtra("buid"));
        assertFalse(pop.isShowing());
        assertEquals(1f, detail.getWindow().getAttributes().alpha, 0);

        // Blocking closes the detail screen and confirms with a toast.
        more().getContentView().findViewById(R.id.tv_album).performClick();
        waitFor(() -> detail.isFinishing());
        assertEquals("拉黑成功", ShadowToast.getTextOfLatestToast());

        // Reopened from the same intent, the menu offers removal; after removing, a fresh menu
        // offers blocking again.
        detail = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        waitFor(() -> her.name.equals(text(R.id.tv_nick_name)));
        pop = more();
        assertEquals("移除黑名单", Ui.text(pop.getContentView(), R.id.tv_album));
        pop.getContentView().findViewById(R.id.tv_album).performClick();
        waitFor(() -> "移除黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加入黑名单", Ui.text(more().getContentView(), R.id.tv_album));
    }

    @Test
    public void loggedOutEntriesOpenTheLoginPanelAndCheckThePhone() {
        // Starting the backend without logging in leaves the user logged out.
        TestBackend.start();
        open();
        View panel = detail.findViewById(R.id.fl_login);
        for (int id : new int[]{R.id.btn_gz, R.id.img_more, R.id.img_chat, R.id.ll_explore, R.id.tv_like}) {
            // btn_gz and ll_explore are in the header, tv_like is in the first post row and the
            // rest are on the activity; ll_explore comes before tv_like so that row 0 is a post.
            View v = id == R.id.btn_gz || id == R.id.ll_explore ? head(id) : id == R.id.tv_like ? row(0).findViewById(id) : detail.findViewById(id);
            v.performClick();
            // Posts can be listed while logged out; tapping a post is what raises the panel.
            if (id == R.id.ll_explore) {
                assertEquals(10, rows());
                row(0).performClick();
            }
            // Runs posted main-thread work before the panel is checked.
            shadowOf(Looper.getMainLooper()).idle();
            // The id's resource name labels a failing assertion.
            assertEquals(detail.getResources().getResourceEntryName(id), View.VISIBLE, panel.getVisibility());
            assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_view).getVisibility());
            detail.findViewById(R.id.tv_back).performClick();
            assertEquals(View.GONE, panel.getVisibility());
        }
        // Logged-out likes leave the count at zero.
        assertEquals("0赞", Ui.text(row(0), R.id.tv_like));

        EditText phone = detail.findViewById(R.id.et_phone);
        // A seven-digit number is refused with a toast.
        phone.setText("1380000");
        detail.findViewById(R.id.btn_go).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // A registered number leads to LoginActivity with the number passed on; a new number leads
        // to SingInActivity.
        phone.setText(her.tel);
        detail.findViewById(R.id.btn_go).performClick();
        Intent next = nextStarted(detail);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(her.tel, next.getStringExtra("tel"));
        phone.setText(TestBackend.newTel());
        detail.findViewById(R.id.btn_go).performClick();
        assertEquals(SingInActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }
}
