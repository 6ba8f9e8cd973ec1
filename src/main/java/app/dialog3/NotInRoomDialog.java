package app.dialog3;

import android.app.Activity;

import app.dialog2.ConfirmDialog;
import app.util.AppUtils;
import app.util.SpUtils;

/**
 * The notice shown the first time a user leaves a voice room from outside the room screen (the
 * floating room view's close, the room menu's exit): once left, they are no longer in the room.
 * The leave then waits for the confirmation.
 */
public class NotInRoomDialog {

    public static final String KEY_SHOWN = "NOT_IN_ROOM_DIALOG_SHOWN";

    /**
     * Returns false when no dialog was shown (already shown once, or no activity to show it on);
     * the caller then leaves at once.
     */
    public static boolean showIfNotShown(ConfirmDialog.OnConfirmListener listener) {
        if (SpUtils.getInstance().getBooleanOrDefault(KEY_SHOWN, false)) {
            return false;
        }
        Activity activity = AppUtils.getTopActivity();
        if (activity == null) {
            return false;
        }
        SpUtils.getInstance().putBoolean(KEY_SHOWN, true);
        new ConfirmDialog(activity)
                .setMessage("退出后将离开当前房间，不再收听房间内的声音")
                .setOnConfirmListener(listener)
                .show();
        return true;
    }
}
