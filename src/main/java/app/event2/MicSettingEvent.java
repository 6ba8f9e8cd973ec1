package app.event2;

import com.branebex.kuoquan.lantaren.bean.MicInfo;

public class MicSettingEvent {
    public MicInfo micInfo;

    public MicSettingEvent(MicInfo micInfo) {
        this.micInfo = micInfo;
    }
}
