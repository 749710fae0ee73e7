// Stand-in for the NetEase IM kit (chatkit) one-to-one chat page: shows the conversation with the
// `chat_account` UserInfo extra from NIMClient's store and sends text. A message whose custom attachment
// type is registered in ChatKitClient is shown through the registered view holder.
package com.netease.yunxin.kit.chatkit.ui.normal.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatMessageTextViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;
import com.netease.yunxin.kit.corekit.im.model.IMMessageInfo;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatP2PActivity extends AppCompatActivity {
    private static final int TYPE_TEXT = 0;

    protected UserInfo userInfo;
    private final List<ChatMessageBean> messages = new ArrayList<>();
    private final RecyclerView.Adapter<NormalChatBaseMessageViewHolder> adapter = new MessageAdapter();
    private final Runnable refresher = this::refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_p2p_activity);
        userInfo = (UserInfo) getIntent().getSerializableExtra("chat_account");
        ((TextView) findViewById(R.id.im_chat_title)).setText(userInfo.getName());
        RecyclerView list = findViewById(R.id.im_chat_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        EditText input = findViewById(R.id.im_chat_input);
        findViewById(R.id.im_chat_send).setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            NIMClient.send(userInfo, text);
            input.setText("");
        });
        NIMClient.observeMessages(refresher, true);
        refresh();
    }

    @Override
    protected void onDestroy() {
        NIMClient.observeMessages(refresher, false);
        super.onDestroy();
    }

    private void refresh() {
        messages.clear();
        for (IMMessage message : NIMClient.getMessages(userInfo.getAccount())) {
            messages.add(new ChatMessageBean(new IMMessageInfo(message)));
        }
        adapter.notifyDataSetChanged();
    }

    private class MessageAdapter extends RecyclerView.Adapter<NormalChatBaseMessageViewHolder> {

        @Override
        public int getItemViewType(int position) {
            Object attachment = messages.get(position).getMessageData().getMessage().getAttachment();
            if (attachment instanceof CustomAttachment) {
                int type = ((CustomAttachment) attachment).getType();
                if (attachment.getClass() == ChatKitClient.getCustomAttach(type)
                        && ChatKitClient.getCustomViewHolder(type) != null) {
                    return type;
                }
            }
            return TYPE_TEXT;
        }

        @Override
        public NormalChatBaseMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ChatBaseMessageViewHolderBinding binding =
                    ChatBaseMessageViewHolderBinding.inflate(getLayoutInflater(), parent, false);
            if (viewType == TYPE_TEXT) {
                return new TextViewHolder(binding, viewType);
            }
            try {
                return ChatKitClient.getCustomViewHolder(viewType)
                        .getConstructor(ChatBaseMessageViewHolderBinding.class, int.class)
                        .newInstance(binding, viewType);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onBindViewHolder(NormalChatBaseMessageViewHolder holder, int position) {
            holder.bindData(messages.get(position), position > 0 ? messages.get(position - 1) : null);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private static class TextViewHolder extends NormalChatBaseMessageViewHolder {
        private NormalChatMessageTextViewHolderBinding textBinding;

        TextViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) {
            super(binding, viewType);
        }

        @Override
        public void addViewToMessageContainer() {
            textBinding = NormalChatMessageTextViewHolderBinding.inflate(
                    LayoutInflater.from(parent.getContext()), getMessageContainer(), true);
        }

        @Override
        public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
            super.bindData(message, lastMessage);
            textBinding.messageText.setText(message.getMessageData().getMessage().getContent());
        }
    }
}
