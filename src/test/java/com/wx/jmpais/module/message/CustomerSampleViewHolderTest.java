/*
 * Sends a custom VIP-notice attachment through the IM client and follows it to the screen. The
 * stored copy must keep its data. The conversation list shows a fixed preview text, and in the
 * chat, CustomerSampleViewHolder draws the message as a white centered block with no avatars,
 * names or status.
 */
package com.wx.jmpais.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
public class CustomerSampleViewHolderTest {

    @Test
    public void arrivingCustomMessageShowsAsVipNoticeInListAndChat() throws Exception {
        TestBackend.loggedIn(false);
        CustomerSampleAttachment sent = new CustomerSampleAttachment();
        sent.setData("开通VIP后继续聊天");
        // The message from ll900 has no text, only the attachment.
        NIMClient.receive(new UserInfo("ll900", "小红", ""), null, sent);
        CustomerSampleAttachment arrived = (CustomerSampleAttachment) NIMClient.getMessages("ll900").get(0).getAttachment();
        // The stored attachment is a separate object, so its data must survive packing, and it
        // comes back under "customer_message_key".
        assertNotSame(sent, arrived);
        assertEquals("开通VIP后继续聊天", arrived.packData().getString("customer_message_key"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View conversation = ((RecyclerView) main.findViewById(R.id.im_conversation_list)).getChildAt(0);
        // The preview shows the fixed buy-VIP text, not the attachment's data string.
        assertEquals("请购买VIP", ((TextView) conversation.findViewById(R.id.im_conversation_content)).getText().toString());

        conversation.performClick();
        MyChatP2PActivity chat = Robolectric.buildActivity(MyChatP2PActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = ((RecyclerView) chat.findViewById(R.id.im_chat_list)).findViewHolderForAdapterPosition(0);
        assertTrue(holder instanceof CustomerSampleViewHolder);
        View row = holder.itemView;
        // All five avatar, name and status views are gone on this row type.
        for (int id : new int[]{R.id.otherUserAvatar, R.id.otherUsername, R.id.myAvatar, R.id.myName, R.id.messageStatus}) {
            assertEquals(View.GONE, row.findViewById(id).getVisibility());
        }
        ViewGroup container = row.findViewById(R.id.messageContainer);
        assertEquals(Color.WHITE, ((ColorDrawable) container.getBackground()).getColor());
        // The notice text is the first child of the container's first child.
        assertEquals("请购买VIP", ((TextView) ((ViewGroup) container.getChildAt(0)).getChildAt(0)).getText().toString());
        // the notice sits in the middle of the row
        assertEquals(row.getWidth() / 2f, (container.getLeft() + container.getRight()) / 2f, 1f);
    }
}
