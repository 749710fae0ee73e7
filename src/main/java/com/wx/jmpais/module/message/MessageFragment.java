/*
 * Conversation list screen built on the chat kit's ConversationFragment. After the base view is
 * created it builds a ConversationUIConfig for title, text and avatar styling and for click
 * handling, then registers it through ConversationKitClient. Tapping a conversation or its avatar
 * opens the one-to-one chat page for that user. A tab_message row in the layout opens
 * ComeMessageActivity.
 */
package com.wx.jmpais.module.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import com.netease.yunxin.kit.conversationkit.ui.ConversationKitClient;
import com.netease.yunxin.kit.conversationkit.ui.ConversationUIConfig;
import com.netease.yunxin.kit.conversationkit.ui.ItemClickListener;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.conversationkit.ui.normal.page.ConversationFragment;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.wx.jmpais.R;
import com.wx.jmpais.module.main.MainActivity;

public class MessageFragment extends ConversationFragment {

    private TableRow tab_message;

    /**
     * Used when the framework restores the fragment.
     */
    public MessageFragment() {
    }

    /**
     * The MainActivity argument is not kept or used.
     */
    public MessageFragment(MainActivity mainActivity) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The config is set through a static call on ConversationKitClient rather than on this
        // fragment instance.
        ConversationUIConfig config = new ConversationUIConfig();
        config.showTitleBar = false;
        config.avatarCornerRadius = 16f;
        config.itemTitleSize = 16;
        config.itemTitleColor = getActivity().getResources().getColor(R.color.c363B45);
        config.itemContentSize = 14;
        config.itemDateColor = getActivity().getResources().getColor(R.color.c999999);
        config.itemClickListener = new ItemClickListener() {
            @Override
            public boolean onClick(Context activity, ConversationBean data, int position) {
                // The chat page receives a UserInfo built from the account, name and avatar of the
                // conversation's user.
                UserInfo userInfo = new UserInfo(data.infoData.getUserInfo().getAccount(), data.infoData.getUserInfo().getName(), data.infoData.getUserInfo().getAvatar());
                XKitRouter.withKey("imkit://chat/p2pChat.page")
                        .withParam("chat_account", userInfo)
                        .withContext(getActivity())
                        .navigate();
                // The listener returns true after starting navigation.
                return true;
            }

            @Override
            public boolean onAvatarClick(Context activity, ConversationBean data, int position) {
                // The avatar tap opens the same chat page with the same user data as a tap on the
                // row.
                UserInfo userInfo = new UserInfo(data.infoData.getUserInfo().getAccount(), data.infoData.getUserInfo().getName(), data.infoData.getUserInfo().getAvatar());
                XKitRouter.withKey("imkit://chat/p2pChat.page")
                        .withParam("chat_account", userInfo)
                        .withContext(getActivity())
                        .navigate();
                return true;
            }
        };
        ConversationKitClient.setConversationUIConfig(config);
        // The tab_message row is looked up in the view returned by the base class's onCreateView.
        tab_message = view.findViewById(R.id.tab_message);
        tab_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ComeMessageActivity.class);
                startActivity(intent);
            }
        });
    }
}
