// Stand-in for com.lxj.xpopup.core.PopupInfo (XPopup): the options a popup is shown with.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean hasShadowBg = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean isDismissOnBackPressed = true;
    public boolean isDestroyOnDismiss;
    public boolean enableDrag = true;
    public Boolean isMoveUpToKeyboard = true;
    public boolean isViewMode;
    public boolean autoFocusEditText = true;
}
