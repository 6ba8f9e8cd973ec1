package app.event2;

import com.branebex.kuoquan.lantaren.bean.MicInfo;

/** A seat tapped by someone who may set it up (RoomMicsSlice): the seat menu (MicMenuPanel) opens on it. */
public class MicSettingEvent extends MicInfoEvent {

    public MicSettingEvent(MicInfo micInfo) {
        super(micInfo);
    }
}
