// Stand-in for cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout (JKeyboardPanelSwitch; the served 1.6.2 is built on
// the old support library and cannot be used with androidx): the panel that takes the keyboard's place (a LinearLayout).
package cn.dreamtobe.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class KPSwitchPanelLinearLayout extends LinearLayout {
    public KPSwitchPanelLinearLayout(Context context) {
        super(context);
    }

    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
