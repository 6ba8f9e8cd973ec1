package app.event2;

import com.branebex.kuoquan.lantaren.bean.MicInfo;

public class MicInfoEvent {
    public MicInfo micInfo;

    public MicInfoEvent(MicInfo micInfo) {
        this.micInfo = micInfo;
    }
}
