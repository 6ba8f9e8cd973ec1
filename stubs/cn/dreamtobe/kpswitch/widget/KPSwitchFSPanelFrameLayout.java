// Stand-in for cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelFrameLayout (JKeyboardPanelSwitch; the served 1.6.2 is built on
// the old support library and cannot be used with androidx): the panel of a full-screen window (a FrameLayout).
package cn.dreamtobe.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KPSwitchFSPanelFrameLayout extends FrameLayout {
    public KPSwitchFSPanelFrameLayout(Context context) {
        super(context);
    }

    public KPSwitchFSPanelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KPSwitchFSPanelFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
