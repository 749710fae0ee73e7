// Stand-in for the NetEase IM kit (chatkit) ActionRecord: the EventBus event of the voice record panel.
package com.netease.yunxin.kit.chatkit.ui.normal.view;

public class ActionRecord {
    private boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
