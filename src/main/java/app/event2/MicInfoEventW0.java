/*
 * Carries a single mic info reference, kept exactly as passed.
 */
package app.event2;

import com.branebex.kuoquan.lantaren.bean.MicInfo;

public class MicInfoEventW0 {
    public MicInfo micInfo;

    public MicInfoEventW0(MicInfo micInfo) {
        this.micInfo = micInfo;
    }
}
