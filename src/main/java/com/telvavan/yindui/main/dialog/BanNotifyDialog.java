/*
 * Shows a modal notice that the account, IP or device is banned, and logs the user out when they
 * confirm. The static showBanDialog is the entry point. It resolves the user's surfing id, stops
 * the active session state, leaves the room, builds the dialog on the top activity and fills its
 * texts from the ban end time and type. The static showing flag is set before show and cleared in
 * dismiss, which keeps a second call from stacking another dialog. A click on OK goes through
 * a(View), which dismisses first and then runs the confirm listener.
 */
package com.telvavan.yindui.main.dialog;

import activities.ActivityStackManager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.login.activity.LoginUserSelectActivity;
import com.telvavan.yindui.login.activity.SplashActivity;
import com.telvavan.yindui.login.bean.UserInfo;

import dialogs.BaseDialog;

import f.j0_2;

import ij.g_2;

import java.text.SimpleDateFormat;
import java.util.Locale;

import managers.SessionStateManager;

import session.SessionManager;

import utils.AppUtils;
import utils.ClickUtils;
import utils.TimeUtils;

public class BanNotifyDialog extends BaseDialog implements g_2<View> {

    @BindView(R.id.id_tv_ok)
    public TextView idTvOk;
    @BindView(R.id.tv_title_id)
    public TextView tvTitleId;
    @BindView(R.id.tv_title_notify)
    public TextView tvTitleNotify;
    @BindView(R.id.tv_title_time)
    public TextView tvTitleTime;

    /**
     * These start as empty strings, so a ban type outside 601 to 603 shows blank notice and time
     * lines rather than null.
     */
    public String idText = "";
    public String timeText = "";
    public String notifyText = "";

    public OnConfirmListener listener;
    /**
     * Shared by all instances. It is true from just before show() until dismiss(), and
     * showBanDialog reads it to refuse a second dialog.
     */
    public static boolean showing;

    public BanNotifyDialog(@j0_2 Context context) {
        super(context);
    }

    @Override
    public View createView(ViewGroup parent) {
        return getLayoutInflater().inflate(R.layout.dialog_ban_notify, parent, false);
    }


    @Override
    public void initView() {
        ClickUtils.setOnClick(idTvOk, this);
        setCanceledOnTouchOutside(false);

        tvTitleNotify.setText(notifyText);
        tvTitleId.setText(idText);
        tvTitleTime.setText(timeText);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showing = false;
    }

    public void setNotifyText(String notifyText) {
        this.notifyText = notifyText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public void setIdText(String idText) {
        this.idText = idText;
    }

    public static void showBanDialog(long time, int type) {
        // Falls back to LoginUserSelectActivity.currentSurfing when the user record has no surfing
        // id (0).
        int id = UserInfo.buildSelf().getSurfing();
        if (id == 0) {
            id = LoginUserSelectActivity.currentSurfing;
        }
        // The session state is stopped on every call, even when a ban dialog is already up and the
        // call returns early below.
        if (SessionStateManager.getInstance().isActive()) {
            SessionStateManager.getInstance().stop();
        }
        // Only one ban dialog can be up at a time: a call made while one is showing returns here
        // without leaving the room.
        if (showing) {
            showing = true;
            return;
        }
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        // No dialog is raised while the splash screen is on top. Because showing stays false, a
        // later call can still raise one.
        if (activity instanceof SplashActivity)
            return;
        if (activity != null) {
            // The room is left before the dialog is built, so the user is already out of it before
            // confirming.
            SessionManager.getInstance().leaveRoom("");
            BanNotifyDialog dialog = new BanNotifyDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            // Computed once, before the switch, and used only by the timed-ban branches.
            String showTime = TimeUtils.getTimeDifference(time, System.currentTimeMillis(), 3);
            // Types 601, 602 and 603 select the account, IP and device messages. Any other type
            // leaves the notify and time texts empty.
            switch (type) {
                case 601:
                    // A timed ban needs an end time in the future and at most 365 days away.
                    // 1000*60*60*24*365 = 31,536,000,000 ms, which overflows int, so the first
                    // factor is cast to long. Any other end time, past or further out, is shown as
                    // permanent.
                    if (time - System.currentTimeMillis() > 0 && time - System.currentTimeMillis() <= (long) 1000 * 60 * 60 * 24 * 365) {
                        // Removing 小 and 钟 shortens unit words in the duration text, for example
                        // 小时 to 时 and 分钟 to 分.
                        dialog.setNotifyText("你已被封禁" + showTime.replace("小", "").replace("钟", ""));
                        dialog.setTimeText("截止时间" + TimeUtils.format(time, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())));

                    } else {
                        dialog.setNotifyText("你已被封禁");
                        dialog.setTimeText(AppUtils.getString(R.string.account_ban_forever));
                    }
                    break;
                case 602:
                    if (time - System.currentTimeMillis() > 0 && time - System.currentTimeMillis() <= (long) 1000 * 60 * 60 * 24 * 365) {
                        dialog.setNotifyText("该IP被封禁" + showTime.replace("小", "").replace("钟", ""));
                        dialog.setTimeText("截止时间" + TimeUtils.format(time, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())));

                    } else {
                        dialog.setNotifyText("该IP已经被封禁");
                        dialog.setTimeText(AppUtils.getString(R.string.account_ban_forever));
                    }
                    break;
                case 603:
                    if (time - System.currentTimeMillis() > 0 && time - System.currentTimeMillis() <= (long) 1000 * 60 * 60 * 24 * 365) {
                        dialog.setNotifyText("该设备被封禁" + showTime.replace("小", "").replace("钟", ""));
                        dialog.setTimeText("截止时间" + TimeUtils.format(time, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())));

                    } else {
                        dialog.setNotifyText("该设备已经被封禁");
                        dialog.setTimeText(AppUtils.getString(R.string.account_ban_forever));
                    }
                    break;
            }
            dialog.setIdText("ID:" + id);
            dialog.setConfirmListener(new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // This runs from a(View) after the dialog has already been dismissed.
                    SessionManager.getInstance().logout(false);
                }
            });
            // Set here and cleared only in dismiss(), so the next ban dialog can appear only once
            // this one is dismissed.
            showing = true;
            dialog.show();
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(View v) {
        dismiss();
        if (listener != null)
            listener.onConfirm();
    }
}
