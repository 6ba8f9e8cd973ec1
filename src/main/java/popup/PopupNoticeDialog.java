package popup;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.core.ActivityLifecycleTracker;
import app.util.RoomNavigator;
import notice.PopupNoticeMessage;

/**
 * Shows a server popup notice over the page in front; its button opens the notice's link.
 */
public class PopupNoticeDialog {

    public static void show(PopupNoticeMessage notice) {
        if (notice == null || (TextUtils.isEmpty(notice.title) && TextUtils.isEmpty(notice.content))) {
            return;
        }
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(notice.title)
                    .setMessage(notice.content);
            if (TextUtils.isEmpty(notice.linkUrl)) {
                builder.setPositiveButton("知道了", null);
            } else {
                builder.setPositiveButton("去看看", (dialog, which) -> RoomNavigator.handleDeepLink(activity, notice.linkUrl));
                builder.setNegativeButton("关闭", null);
            }
            builder.show();
        });
    }
}
