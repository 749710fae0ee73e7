// Stand-in for the NetEase IM kit (conversationkit) ConversationKitClient: holds the global
// ConversationUIConfig, read by ConversationFragment when it binds a row or handles a click.
package com.netease.yunxin.kit.conversationkit.ui;

public class ConversationKitClient {
    private static ConversationUIConfig conversationUIConfig;

    public static void setConversationUIConfig(ConversationUIConfig config) {
        conversationUIConfig = config;
    }

    public static ConversationUIConfig getConversationUIConfig() {
        return conversationUIConfig == null ? new ConversationUIConfig() : conversationUIConfig;
    }
}
