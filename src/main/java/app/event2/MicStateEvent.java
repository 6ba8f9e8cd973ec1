/*
 * Event pairing mic info with an enabled flag, plus a static helper that posts it.
 */
package app.event2;

import com.branebex.kuoquan.lantaren.bean.MicInfo;

import org.greenrobot.eventbus.EventBus;

public class MicStateEvent {
    public MicInfo micInfo;
    public boolean enabled;

    public MicStateEvent(MicInfo micInfo, boolean enabled) {
        this.micInfo = micInfo;
        this.enabled = enabled;
    }

    /**
     * Builds the event and posts it on the greenrobot default EventBus, so only subscribers
     * registered there receive it.
     */
    public static void post(MicInfo info, boolean enabled) {
        EventBus.getDefault().post(new MicStateEvent(info, enabled));
    }
}
