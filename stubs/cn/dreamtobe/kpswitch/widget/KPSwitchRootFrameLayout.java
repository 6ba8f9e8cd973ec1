// Stand-in for cn.dreamtobe.kpswitch.widget.KPSwitchRootFrameLayout (JKeyboardPanelSwitch; the served 1.6.2 is built on
// the old support library and cannot be used with androidx): the root that hosts a panel (a FrameLayout).
package cn.dreamtobe.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KPSwitchRootFrameLayout extends FrameLayout {
    public KPSwitchRootFrameLayout(Context context) {
        super(context);
    }

    public KPSwitchRootFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KPSwitchRootFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
