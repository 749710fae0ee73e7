package com.wx.jmpais.module.message;

import com.netease.yunxin.kit.chatkit.ui.normal.page.ChatP2PActivity;

/**
 * One-to-one chat page, opened through XKitRouter "imkit://chat/p2pChat.page" with the
 * chat_account UserInfo (and isOfficial for the official service account).
 */
public class MyChatP2PActivity extends ChatP2PActivity {
}
