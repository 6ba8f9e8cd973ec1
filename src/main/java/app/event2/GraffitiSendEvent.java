package app.event2;

import com.branebex.kuoquan.lantaren.view.graffiti.GraffitiBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import java.util.List;

public class GraffitiSendEvent {
    public UserInfo sender;
    public UserInfo[] receivers;
    public List<GraffitiBean> graffitiList;
    public boolean needContract;
    /** True when the graffiti was sent to everyone on the mics. */
    public boolean allMic;

    public GraffitiSendEvent(UserInfo sender, UserInfo[] receivers, List<GraffitiBean> graffitiList, boolean needContract) {
        this.sender = sender;
        this.receivers = receivers;
        this.graffitiList = graffitiList;
        this.needContract = needContract;
    }
}
