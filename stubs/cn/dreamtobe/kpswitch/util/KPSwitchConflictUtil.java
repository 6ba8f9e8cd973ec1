// Stand-in for cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil (JKeyboardPanelSwitch): switching
// between the soft keyboard and the panel that takes its place.
package cn.dreamtobe.kpswitch.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class KPSwitchConflictUtil {
    private KPSwitchConflictUtil() {
    }

    public static void showPanel(View panelLayout) {
        View focus = focusOf(panelLayout);
        if (focus != null) {
            KeyboardUtil.hideKeyboard(focus);
        }
        panelLayout.setVisibility(View.VISIBLE);
    }

    public static void showKeyboard(View panelLayout, View focusView) {
        KeyboardUtil.showKeyboard(focusView);
        panelLayout.setVisibility(View.GONE);
    }

    public static void hidePanelAndKeyboard(View panelLayout) {
        View focus = focusOf(panelLayout);
        if (focus != null) {
            KeyboardUtil.hideKeyboard(focus);
        }
        panelLayout.setVisibility(View.GONE);
    }

    private static View focusOf(View view) {
        Context c = view.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? ((Activity) c).getCurrentFocus() : view.findFocus();
    }
}
