/*
 * Carries mic info, a position and an int type, alongside three named integer mode constants.
 */
package app.event2;

import com.branebex.kuoquan.lantaren.bean.MicInfo;

public class MicModeEvent {
    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    public MicInfo micInfo;
    public int position;
    public int type;

    /**
     * Leaves type at its default 0, which equals MODE_NONE.
     */
    public MicModeEvent(MicInfo micInfo, int position) {
        this.micInfo = micInfo;
        this.position = position;
    }

    /**
     * Sets all three fields; type is stored without comparing it to the mode constants.
     */
    public MicModeEvent(MicInfo micInfo, int position, int type) {
        this.micInfo = micInfo;
        this.position = position;
        this.type = type;
    }
}
