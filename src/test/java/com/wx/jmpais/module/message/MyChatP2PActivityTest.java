/*
 * Chat tests. One opens a chat from a user's detail page, sends a text and checks both the chat
 * list and the main screen's conversation row. The other opens the official chat from the help
 * page and checks that a kick-out still closes every screen except the start screen. The open
 * helper turns the last started intent into a built MyChatP2PActivity.
 */
package com.wx.jmpais.module.message;

import static com.wx.jmpais.TestBackend.nextStarted;
import static com.wx.jmpais.TestBackend.waitFor;
import static com.wx.jmpais.Ui.row;
import static com.wx.jmpais.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.example.backend.Store;
import com.netease.nimlib.sdk.NIMClient;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.module.choiceness.UserDetailActivity;
import com.wx.jmpais.module.login.StartActivity;
import com.wx.jmpais.module.main.MainActivity;
import com.wx.jmpais.module.mine.HelpActivity;
import com.wx.jmpais.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MyChatP2PActivityTest {

    @Test
    public void chatFromUserDetailSendsTextThatTheListShows() throws Exception {
        Store.User other = TestBackend.start().store.addUser(TestBackend.newTel(), "123456", "小明");
        TestBackend.loggedIn(true);
        // The main screen is built first so that its message tab can show the new conversation
        // later on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent().putExtra("vuid", other.uid)).setup().get();
        // Waiting for the nickname makes sure the detail data has loaded before the chat button is
        // pressed.
        waitFor(() -> "小明".equals(text(detail, R.id.tv_nick_name)));
        detail.findViewById(R.id.img_chat).performClick();
        MyChatP2PActivity chat = open(detail);
        assertEquals("小明", text(chat, R.id.im_chat_title));

        EditText input = chat.findViewById(R.id.im_chat_input);
        input.setText("你好");
        chat.findViewById(R.id.im_chat_send).performClick();
        chat.findViewById(R.id.im_chat_send).performClick();   // the input is empty now: not sent
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", input.getText().toString());
        // Exactly one message is stored for the other user's IM account, so the second click sent
        // nothing.
        assertEquals(1, NIMClient.getMessages(other.im).size());
        assertEquals("你好", text(row(chat.findViewById(R.id.im_chat_list), 0), R.id.messageText));

        // The main screen built earlier now lists the chat with its name and the sent text as the
        // preview.
        main.findViewById(R.id.ll_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View conversation = row(main.findViewById(R.id.im_conversation_list), 0);
        assertEquals("小明", text(conversation, R.id.im_conversation_name));
        assertEquals("你好", text(conversation, R.id.im_conversation_content));
    }

    @Test
    public void officialChatFromHelpDoesNotStopKickout() throws Exception {
        TestBackend.loggedIn(true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The main screen is built from the intent the start screen sends, as in the main-screen
        // kick-out test.
        Activity main = Robolectric.buildActivity(MainActivity.class, nextStarted(start)).setup().get();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The third help row opens the official chat; peek leaves the intent queued so that open
        // can take it.
        row(help.findViewById(R.id.rv), 2).performClick();
        assertTrue(shadowOf(help).peekNextStartedActivity().getBooleanExtra("isOfficial", false));
        MyChatP2PActivity chat = open(help);
        assertEquals("官方客服", text(chat, R.id.im_chat_title));

        NIMClient.kickout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("其他设备已登录", ShadowToast.getTextOfLatestToast());
        // Chat, help and main all finish on the kick-out, and only the start screen stays.
        assertTrue(chat.isFinishing() && help.isFinishing() && main.isFinishing());
        assertFalse(start.isFinishing());
        assertFalse(SharePreferenceUtil.getBoolean("IS_LOGIN", true));
    }

    /**
     * Takes the next started intent from the given activity, checks that it targets
     * MyChatP2PActivity, and builds that activity from it.
     */
    private static MyChatP2PActivity open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MyChatP2PActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyChatP2PActivity.class, intent).setup().get();
    }
}
