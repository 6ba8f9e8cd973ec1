/*
 * Builds and shows a ban notice that the user cannot dismiss by tapping outside it. Each static
 * showBanDialog variant fills reason, end-time and ID text into a new dialog. onBeforeShow copies
 * that text into the bound views, and the OK button dismisses the dialog and then notifies a
 * ConfirmListener. The static showing flag is set in show and cleared in dismiss, is shared by all
 * instances, and lets the status-code variant skip a second notice while one is open. The
 * status-code variant picks the foreground activity itself and answers the confirm with a forced
 * logout, while the other variant takes both from its caller.
 */
package app.dialog3;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.activity.AccountSelectActivity;
import com.branebex.kuoquan.login.activity.SplashActivity;

import app.binding.BanNotifyDialogBinding;
import app.core.ActivityLifecycleTracker;
import app.dialog2.PreShowDialog;
import app.gift.LantaRenManager;
import app.session.SessionManager;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.TimeUtils;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class BanDialog extends PreShowDialog<BanNotifyDialogBinding> implements Consumer<View> {
    public ConfirmListener listener;
    /**
     * The three text fields start empty, and they stay empty when the status-code variant gets a
     * status other than 601, 602 or 603, so such a dialog shows no reason or time text.
     */
    public String reasonText = "";
    public String timeText = "";
    public String idText = "";
    /**
     * Static, so it reflects whichever BanDialog was last shown or dismissed, not one instance.
     */
    public static boolean showing;

    /**
     * Takes the ban end time in epoch milliseconds and a status code. The room reset runs before
     * the showing check, so room state is cleared even when no new notice appears. Nothing is
     * shown while a notice is already up, while the current activity is a SplashActivity, or when
     * no activity is tracked.
     */
    public static void showBanDialog(long endTime, int status) {
        // A surfing value of 0 falls back to AccountSelectActivity.surfingMode, and the result
        // becomes the ID line only when it is positive.
        int ui = SessionManager.getInstance().getSelfUser().surfing;
        if (ui == 0) {
            ui = AccountSelectActivity.surfingMode;
        }
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().resetRoomState();
        }
        if (showing) {
            return;
        }
        final Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (activity instanceof SplashActivity)
            return;
        if (activity != null) {
            BanDialog dialog = new BanDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            // This is the duration text from now to endTime, formatted with the argument 3. Only
            // the timed branches below use it, and they remove every occurrence of two characters
            // from it before appending it to the reason.
            String string = TimeUtils.formatDuration(endTime, System.currentTimeMillis(), 3);

            switch (status) {
                case 601: // 账号
                    // The timed wording applies only when the ban ends in the future and at most a
                    // year ahead. 60*60*24*365 is 31,536,000 and fits in an int, and the trailing
                    // 1000L turns it into the long 31,536,000,000 ms. An endTime already past, or
                    // more than a year away, gets the permanent wording from account_ban_forever.
                    // The 602 and 603 cases use the same window.
                    if (endTime - System.currentTimeMillis() > 0 && endTime - System.currentTimeMillis() <= 60 * 60 * 24 * 365 * 1000L) {
                        dialog.setReasonText("你已被封禁" + string.replace("小", "").replace("钟", ""));
                        dialog.setTimeText("截止时间" + TimeUtils.formatDate(endTime, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())));
                    } else {
                        dialog.setReasonText("你已被封禁");
                        dialog.setTimeText(AppUtils.getStringRes(R.string.account_ban_forever));
                    }
                    break;
                case 602: // IP
                    if (endTime - System.currentTimeMillis() > 0 && endTime - System.currentTimeMillis() <= 60 * 60 * 24 * 365 * 1000L) {
                        dialog.setReasonText("该IP被封禁" + string.replace("小", "").replace("钟", ""));
                        dialog.setTimeText("截止时间" + TimeUtils.formatDate(endTime, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())));
                    } else {
                        dialog.setReasonText("该IP已经被封禁");
                        dialog.setTimeText(AppUtils.getStringRes(R.string.account_ban_forever));
                    }
                    break;
                case 603: // 设备
                    if (endTime - System.currentTimeMillis() > 0 && endTime - System.currentTimeMillis() <= 60 * 60 * 24 * 365 * 1000L) {
                        dialog.setReasonText("该设备被封禁" + string.replace("小", "").replace("钟", ""));
                        dialog.setTimeText("截止时间" + TimeUtils.formatDate(endTime, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())));
                    } else {
                        dialog.setReasonText("该设备已经被封禁");
                        dialog.setTimeText(AppUtils.getStringRes(R.string.account_ban_forever));
                    }
                    break;
            }
            if (ui > 0) {
                dialog.setIdText("ID:" + ui);
            } else {
                dialog.setIdText("");
            }
            // A tap on OK dismisses the dialog first, which clears showing, and then forces a
            // logout with false.
            dialog.setListener(new BanDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    SessionManager.getInstance().forceLogout(false);
                }
            });

            dialog.show();
        }
    }

    /**
     * The ban notice of a 601/602/603 answer that carries its details: the server's reason, and
     * the end time (a ban ending more than a year ahead, or already ended, reads as permanent).
     * Shown on the given activity; the listener hears the confirm.
     */
    public static BanDialog showBanDialog(long banTime, long expireTime, String reason, Activity activity, ConfirmListener listener) {
        BanDialog dialog = new BanDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setReasonText(reason);
        long left = expireTime - System.currentTimeMillis();
        if (left > 0 && left <= 60 * 60 * 24 * 365 * 1000L) {
            dialog.setTimeText("截止时间" + TimeUtils.formatDate(expireTime, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())));
        } else {
            dialog.setTimeText(AppUtils.getStringRes(R.string.account_ban_forever));
        }
        // Unlike the status-code variant, this one has no surfingMode fallback, so a user whose
        // surfing value is 0 gets an empty ID line. It also skips the showing and SplashActivity
        // checks.
        int ui = SessionManager.getInstance().getSelfUser().surfing;
        dialog.setIdText(ui > 0 ? "ID:" + ui : "");
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    public BanDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onBeforeShow() {
        ClickUtils.setOnClick(binding.okButton, this);
        setCanceledOnTouchOutside(false);
        binding.notifyTitle.setText(reasonText);
        binding.titleId.setText(idText);
        binding.timeTitle.setText(timeText);
    }

    @Override
    public void accept(View v) {
        // Dismiss runs before the listener, so showing is already false by the time onConfirm
        // executes.
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void show() {
        super.show();
        showing = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showing = false;
    }

    @Override
    public BanNotifyDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return BanNotifyDialogBinding.inflate(inflater, parent, false);
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setReasonText(String text) {
        this.reasonText = text;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public void setIdText(String idText) {
        this.idText = idText;
    }
}
