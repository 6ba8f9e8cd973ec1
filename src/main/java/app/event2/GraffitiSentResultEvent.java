package app.event2;

import com.branebex.kuoquan.lantaren.view.graffiti.GraffitiBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import java.util.List;

public class GraffitiSentResultEvent {
    public UserInfo sender;
    public UserInfo[] receivers;
    public List<GraffitiBean> graffiti;
    public boolean allMic;

    public GraffitiSentResultEvent(UserInfo sender, UserInfo[] receivers, List<GraffitiBean> graffiti, boolean allMic) {
        this.sender = sender;
        this.receivers = receivers;
        this.graffiti = graffiti;
        this.allMic = allMic;
    }
}
