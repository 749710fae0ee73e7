/*
 * Drives the help screen end to end under Robolectric: it opens the screen from the mine tab of
 * MainActivity, checks the six row titles and taps each row in turn. Each tap's started intent is
 * checked by kind. Web pages go to ServiceProtocolActivity with a title and url. The feedback row
 * opens CommitExploreActivity, and its submission is awaited in the backend store. The
 * customer-service row opens a chat with the official account. A logged-in user from TestBackend
 * is needed, and the stored feedback must carry that user's uid.
 */
package com.wx.jmpais.module.mine;

import static com.wx.jmpais.TestBackend.waitFor;
import static com.wx.jmpais.Ui.fragment;
import static com.wx.jmpais.Ui.row;
import static com.wx.jmpais.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.module.explore.CommitExploreActivity;
import com.wx.jmpais.module.login.ServiceProtocolActivity;
import com.wx.jmpais.module.main.MainActivity;
import com.wx.jmpais.module.message.MyChatP2PActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void sixEntriesOpenTheirPagesFeedbackAndOfficialChat() {
        String me = TestBackend.loggedIn(false).uid;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_my).performClick();
        fragment(main, MineFragment.class).findViewById(R.id.tab_help).performClick();
        // Robolectric does not launch the next activity by itself, so the help screen is built
        // here from the intent that MainActivity recorded, and that intent's extras reach it.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = help.findViewById(R.id.rv);
        String[] names = {"常见问题", "意见反馈", "官方客服", "用户协议", "隐私政策", "关于我们"};
        // Parallel to names: a page suffix means the row opens a web page whose url ends with it.
        // Null marks the two rows handled by the branches below: index 1 is feedback and index 2
        // is the official chat.
        String[] pages = {"problem", null, null, "agreement", "privacy", "pabout"};
        assertEquals(6, rv.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(names[i], text(row(rv, i), R.id.tv_question));
            row(rv, i).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent started by its own tap.
            Intent next = shadowOf(help).getNextStartedActivity();
            if (pages[i] != null) {
                assertEquals(ServiceProtocolActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(names[i], next.getStringExtra("title"));
                assertEquals("http://site.example/app/Html/" + pages[i], next.getStringExtra("url"));
            } else if (i == 1) {
                assertEquals(CommitExploreActivity.class.getName(), next.getComponent().getClassName());
                assertEquals("意见反馈", next.getStringExtra("action"));
                // The feedback screen is built from that intent, so the action extra reaches it;
                // the typed text is then submitted through tv_save.
                CommitExploreActivity feedback = Robolectric.buildActivity(CommitExploreActivity.class, next).setup().get();
                ((EditText) feedback.findViewById(R.id.et_content)).setText("希望加夜间模式");
                feedback.findViewById(R.id.tv_save).performClick();
                // Submission is asynchronous, so the test polls the backend store for a feedback
                // row that holds this user's uid at index 0 and the typed text at index 1.
                waitFor(() -> TestBackend.start().store.feedback.stream().anyMatch(f -> f[0].equals(me) && f[1].equals("希望加夜间模式")));
            } else {
                assertEquals(MyChatP2PActivity.class.getName(), next.getComponent().getClassName());
                // The official account arrives as a Serializable UserInfo under chat_account, with
                // the isOfficial flag set alongside it.
                UserInfo official = (UserInfo) next.getSerializableExtra("chat_account");
                assertEquals("ll6", official.getAccount());
                assertEquals("官方客服", official.getName());
                assertTrue(next.getBooleanExtra("isOfficial", false));
            }
        }
    }
}
