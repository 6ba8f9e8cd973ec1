/*
 * Wraps one mic info reference, stored as given without checks.
 */
package app.event2;

import com.branebex.kuoquan.lantaren.bean.MicInfo;

public class MicInfoEventV0 {
    public MicInfo micInfo;

    public MicInfoEventV0(MicInfo micInfo) {
        this.micInfo = micInfo;
    }
}
