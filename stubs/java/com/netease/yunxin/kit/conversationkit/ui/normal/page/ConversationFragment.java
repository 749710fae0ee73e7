// Stand-in for the NetEase IM kit (conversationkit) conversation list page: lists NIMClient's
// conversations with their last message; rows follow ConversationKitClient's ConversationUIConfig,
// read when a row is bound or clicked.
package com.netease.yunxin.kit.conversationkit.ui.normal.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.conversationkit.ui.ConversationKitClient;
import com.netease.yunxin.kit.conversationkit.ui.ConversationUIConfig;
import com.netease.yunxin.kit.conversationkit.ui.R;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.corekit.im.model.ConversationInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {
    private final List<ConversationBean> conversations = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();
    private final Runnable refresher = this::refresh;
    private View titleBar;

    public ConversationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.conversation_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar = view.findViewById(R.id.im_conversation_title);
        RecyclerView list = view.findViewById(R.id.im_conversation_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        NIMClient.observeMessages(refresher, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        NIMClient.observeMessages(refresher, false);
        super.onDestroyView();
    }

    private void refresh() {
        titleBar.setVisibility(ConversationKitClient.getConversationUIConfig().showTitleBar ? View.VISIBLE : View.GONE);
        conversations.clear();
        for (IMMessage message : NIMClient.getRecentMessages()) {
            conversations.add(new ConversationBean(new ConversationInfo(message)));
        }
        adapter.notifyDataSetChanged();
    }

    private class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.im_conversation_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ConversationUIConfig config = ConversationKitClient.getConversationUIConfig();
            ConversationBean bean = conversations.get(position);
            ContactAvatarView avatar = holder.itemView.findViewById(R.id.im_conversation_avatar);
            TextView name = holder.itemView.findViewById(R.id.im_conversation_name);
            TextView content = holder.itemView.findViewById(R.id.im_conversation_content);
            TextView time = holder.itemView.findViewById(R.id.im_conversation_time);
            name.setText(bean.infoData.getUserInfo().getName());
            content.setText(bean.infoData.getLastMessage().getContent());
            time.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(bean.infoData.getLastMessage().getTime())));
            if (config.avatarCornerRadius != null) {
                avatar.setCornerRadius(config.avatarCornerRadius);
            }
            if (config.itemTitleSize != null) {
                name.setTextSize(config.itemTitleSize);
            }
            if (config.itemTitleColor != null) {
                name.setTextColor(config.itemTitleColor);
            }
            if (config.itemContentSize != null) {
                content.setTextSize(config.itemContentSize);
            }
            if (config.itemDateColor != null) {
                time.setTextColor(config.itemDateColor);
            }
            holder.itemView.setOnClickListener(v -> {
                ConversationUIConfig clickConfig = ConversationKitClient.getConversationUIConfig();
                if (clickConfig.itemClickListener != null) {
                    clickConfig.itemClickListener.onClick(requireActivity(), bean, position);
                }
            });
            avatar.setOnClickListener(v -> {
                ConversationUIConfig clickConfig = ConversationKitClient.getConversationUIConfig();
                if (clickConfig.itemClickListener != null) {
                    clickConfig.itemClickListener.onAvatarClick(requireActivity(), bean, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }
}
