/*
 * Message tab test: a text from ll900 arrives, and the tab shows it as a conversation row with
 * name, color and preview while the library's own title is hidden. The header opens the replies
 * screen, and both the row and its avatar open MyChatP2PActivity with the sender passed as a
 * serialized UserInfo under "chat_account".
 */
package com.wx.jmpais.module.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Test
    public void conversationOpensItsChatAndHeaderOpensReplies() {
        TestBackend.loggedIn(true);
        NIMClient.receive(new UserInfo("ll900", "小红", "http://img/a.png"), "你好", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling after the tab click lets the conversation list bind before its first child is
        // read.
        main.findViewById(R.id.ll_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, main.findViewById(R.id.im_conversation_title).getVisibility());
        View row = ((RecyclerView) main.findViewById(R.id.im_conversation_list)).getChildAt(0);
        TextView name = row.findViewById(R.id.im_conversation_name);
        assertEquals("小红", name.getText().toString());
        assertEquals(main.getResources().getColor(R.color.c363B45), name.getCurrentTextColor());
        assertEquals("你好", ((TextView) row.findViewById(R.id.im_conversation_content)).getText().toString());

        main.findViewById(R.id.tab_message).performClick();
        assertEquals(ComeMessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Each click's intent is taken off the queue by getNextStartedActivity, so the avatar pass
        // reads its own intent and not the row's.
        for (View v : new View[]{row, row.findViewById(R.id.im_conversation_avatar)}) {
            v.performClick();
            Intent chat = shadowOf(main).getNextStartedActivity();
            assertEquals(MyChatP2PActivity.class.getName(), chat.getComponent().getClassName());
            UserInfo user = (UserInfo) chat.getSerializableExtra("chat_account");
            // Account, name and avatar are joined with spaces and checked in one comparison.
            assertEquals("ll900 小红 http://img/a.png", user.getAccount() + " " + user.getName() + " " + user.getAvatar());
        }
    }
}
