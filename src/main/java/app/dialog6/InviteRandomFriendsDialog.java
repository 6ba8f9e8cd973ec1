/*
 * Shows an invitation to join another room with its owner's avatar and name, and tracks the latest
 * such dialog in a static instance that each new invite replaces. Confirm and cancel report the
 * choice to the server, and confirm also enters the room. A per-user preference flag, toggled
 * inside the dialog, records a checkbox state that other code can read or reset through the static
 * helpers.
 */
package app.dialog6;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.core.ActivityLifecycleTracker;

import app.dialog2.BaseDialog;

import app.util.SpUtils;
import app.util.ImageLoader2;
import app.util.ObservableUtils;
import app.util.RoomNavigator;
import app.util.ClickUtils;

import app.config2.ConfigUtils;

import app.stats.RoomJoinReporter;

import app.api.LantaRenApi;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

import app.binding.InviteRandomFriendsBinding;

/**
 * 外部房间邀请弹窗
 */
public class InviteRandomFriendsDialog extends BaseDialog<InviteRandomFriendsBinding> implements Consumer<View> {
    private RoomInfo roomInfo;
    /**
     * Latest dialog opened by showInvite; dismiss clears it only while it still points at the
     * dismissed dialog, so closing an older one never drops a newer reference.
     */
    private static InviteRandomFriendsDialog instance;
    private static String dialogName = "inviteRandomFriendsDialog";
    private static String dialogKey = "com.telvavan.yindui.lantaren.dialog.inviteRandomFriendsDialog";

    /**
     * The work is scheduled through ObservableUtils.runDelayed with zero delay rather than done
     * inline. When it runs it needs a current activity, closes the previous dialog if it is
     * showing, and sets the room before show so the owner data is there.
     */
    public static synchronized void showInvite(RoomInfo roomInfo) {
        ObservableUtils.runDelayed(new Runnable() {
            @Override
            public void run() {

                Activity currentActivity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
                if (currentActivity == null) {
                    return;
                }
                if (instance != null) {
                    instance.dismissIfShowing();
                }
                instance = new InviteRandomFriendsDialog(currentActivity);
                instance.setRoomInfo(roomInfo);
                instance.show();
            }
        }, 0L);
    }

    public InviteRandomFriendsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setupListeners() {
        // The icon reflects the stored flag as soon as the dialog is set up, before any tap.
        refreshNotifyIcon();
        setCanceledOnTouchOutside(false);
        ClickUtils.bindClick(binding.loginNotifyLayout, this);
        ClickUtils.bindClick(binding.notifyIcon, this);
        ClickUtils.bindClick(binding.confirmButton, this);
        ClickUtils.bindClick(binding.cancelButton, this);
        binding.friendsList.start();
    }


    @Override
    public void show() {
        // Owner data is filled after super.show; a null room or owner throws inside the try, and
        // the dialog stays up without owner details.
        super.show();
        try {
            UserInfo userInfo = roomInfo.getOwner();
            ImageLoader2.loadImageWithPlaceholder(binding.ownerAvatar, ConfigUtils.toThumbnailUrl(userInfo.getHeadPic()), R.mipmap.ic_pic_default_oval);
            binding.ownerName.setText(userInfo.getNickName());
        } catch (Throwable e) {

        }
    }

    private void refreshNotifyIcon() {
        if (isNotifyChecked()) {
            binding.notifyIcon.setImageResource(R.mipmap.ic_cancel_selected);
        } else {
            binding.notifyIcon.setImageResource(R.mipmap.ic_cancel_normal);
        }
    }

    private void clearNotifyCheck() {
        SpUtils.getInstance().putBoolean(getNotifyKey(), false);
        refreshNotifyIcon();
    }

    private void setNotifyCheck() {
        SpUtils.getInstance().putBoolean(getNotifyKey(), true);
        refreshNotifyIcon();
    }

    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * 重置勾选状态
     */
    public static void resetNotifyCheck() {
        SpUtils.getInstance().putBoolean(getNotifyKey(), false);
    }

    /**
     * Appends the current user's id to dialogKey, so each logged-in user has an independent flag.
     */
    public static String getNotifyKey() {
        return dialogKey + UserInfo.buildSelf().getUserId();
    }

    public static boolean isNotifyChecked() {
        return SpUtils.getInstance().getBoolean(getNotifyKey());
    }

    @Override
    public void accept(View view) throws Exception {
        // Tapping the notify layout flips the stored flag, and the icon follows.
        if (view.getId() == R.id.ll_login_notify) {
            if (isNotifyChecked()) {
                clearNotifyCheck();
            } else {
                setNotifyCheck();
            }
        } else if (view.getId() == R.id.id_tv_cancel) {
            // Reports 0 for a cancel, while confirm below reports 1.
            reportInvite(roomInfo, 0);
            dismissIfShowing();
        } else if (view.getId() == R.id.id_tv_confirm) {
            reportInvite(roomInfo, 1);
            // 上报加入房间的打点
            RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.INVITED_ROOM;
            // Enters with join tag 4 and the current user's nickname.
            RoomNavigator.enterRoomWithJoinTag(getContext(), roomInfo.getRoomId(), roomInfo.getRoomType(), "", 4, UserInfo.buildSelf().getNickName());
            dismissIfShowing();
        }
    }

    /**
     * A null room sends nothing; the room type goes out as a string.
     */
    public static void reportInvite(RoomInfo roomInfo, int rechargeType) {
        if (roomInfo == null) {
            return;
        }
        LantaRenApi.sendRandomInvitationResult(roomInfo.getRoomId(), "" + roomInfo.getRoomType(), rechargeType);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public InviteRandomFriendsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return InviteRandomFriendsBinding.inflate(inflater, container, false);
    }

    private void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }
}
