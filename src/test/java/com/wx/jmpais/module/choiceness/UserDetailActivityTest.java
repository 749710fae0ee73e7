package com.wx.jmpais.module.choiceness;

import static com.wx.jmpais.module.choiceness.Ui.pull;
import static com.wx.jmpais.module.choiceness.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import com.wx.jmpais.module.explore.CommitExploreActivity;
import com.wx.jmpais.module.login.LoginActivity;
import com.wx.jmpais.module.login.SingInActivity;
import com.wx.jmpais.module.main.MainActivity;
import com.wx.jmpais.module.message.MyChatP2PActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {

    private UserDetailActivity detail;
    private Store.User her;
    private Intent intent;

    /** A user with a profile and 12 posts, opened from the first row of the picks tab. */
    private void open() {
        her = TestBackend.start().store.addUser(TestBackend.newTel(), "123456", "她" + TestBackend.newTel());
        her.role = "T";
        her.height = "165";
        her.weight = "50";
        her.birthday = LocalDate.now().minusYears(25).minusDays(3).toString();
        her.provinceid = "440000";
        her.cityid = "440300";
        her.label = "文艺,宅";
        her.info = "你好";
        for (int i = 0; i < 12; i++) TestBackend.start().store.addPost(her.uid, "动态" + i);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView picks = Ui.picks(main).findViewById(R.id.rv_choice_ness);
        waitFor(() -> picks.getAdapter().getItemCount() > 0);
        picks.findViewHolderForAdapterPosition(0).itemView.performClick();
        intent = shadowOf(main).getNextStartedActivity();
        detail = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        waitFor(() -> her.name.equals(text(R.id.tv_nick_name)));
    }

    private String text(int id) {
        return Ui.text(id == R.id.foot ? detail.getWindow().getDecorView() : row(-1), id);
    }

    /** Row i of the list; -1 is the header. */
    private View row(int i) {
        RecyclerView rv = detail.findViewById(R.id.rv_choice_ness);
        rv.scrollToPosition(i + 1);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(i + 1).itemView;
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
        assertEquals("25岁/T/165cm/50kg", text(R.id.tv_info));
        assertEquals("广东省深圳市", text(R.id.tv_city));
        assertEquals("关注", text(R.id.btn_gz));
        assertEquals(2, ((ViewGroup) row(0).findViewById(R.id.flowTagLayout)).getChildCount());
        assertEquals("你好", Ui.text(row(0), R.id.tv_gx));

        head(R.id.ll_explore).performClick();
        assertEquals(10, rows());
        assertEquals("动态11", Ui.text(row(0), R.id.tv_content));
        pull(detail.findViewById(R.id.refresh), false);
        waitFor(() -> rows() == 12);
        pull(detail.findViewById(R.id.refresh), false);
        waitFor(() -> "-- 到底线啦 --".equals(text(R.id.foot)));

        row(0).findViewById(R.id.tv_like).performClick();
        waitFor(() -> "1赞".equals(Ui.text(row(0), R.id.tv_like)));
        head(R.id.btn_gz).performClick();
        waitFor(() -> "已关注".equals(text(R.id.btn_gz)));
        assertEquals("已关注", Ui.text(row(1), R.id.btn_gz));
        row(1).findViewById(R.id.btn_gz).performClick();
        waitFor(() -> "关注".equals(text(R.id.btn_gz)));
        assertEquals("关注", Ui.text(row(0), R.id.btn_gz));

        head(R.id.ll_detail).performClick();
        assertEquals(1, rows());
        head(R.id.btn_gz).performClick(); // redraws the profile row
        waitFor(() -> "已关注".equals(text(R.id.btn_gz)));
        assertEquals(2, ((ViewGroup) row(0).findViewById(R.id.flowTagLayout)).getChildCount());
    }
}
