package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

/**
 * 打开礼物面板；receiver 为空时送给麦上用户
 */
public class ShowGiftPanelEvent {
    /** The page to open, 0 for the default one. */
    public int tabType;
    public UserInfo receiver;
    public boolean multiSend;
    public int seatCount;
    public int maxSendCount;

    public ShowGiftPanelEvent() {
    }

    public ShowGiftPanelEvent(int tabType) {
        this.tabType = tabType;
    }
}
