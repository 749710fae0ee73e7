// Stand-in for the NetEase IM kit (conversationkit) ConversationUIConfig: how ConversationFragment shows
// its rows and what a click does. A null field keeps the layout's own value.
package com.netease.yunxin.kit.conversationkit.ui;

public class ConversationUIConfig {
    public boolean showTitleBar = true;
    public Float avatarCornerRadius;
    public Integer itemTitleSize;
    public Integer itemTitleColor;
    public Integer itemContentSize;
    public Integer itemDateColor;
    public ItemClickListener itemClickListener;
}
