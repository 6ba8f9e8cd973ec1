/*
 * Shows an incoming friend request with the sender's nickname and avatar, and lets the user
 * decline it, accept it or open the sender's profile. showForUser builds the dialog on the tracked
 * current activity, stores the request with setUserInfo and then shows it. onBeforeShow reads that
 * request, so userInfo must be set before show. Taps on the three views all reach accept. On
 * confirm, accept calls FriendApi.agreeFriend, and once the server agrees it may send a chat
 * message to the new friend.
 */
package app.dialog3;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.api.FriendApi;
import app.binding.DialogFriendApplicationBinding;
import app.core.ActivityLifecycleTracker;
import app.dialog2.PreShowDialog;
import app.gift.FriendManager2;
import app.im.FriendApplyMessage;
import app.service.ImSwitchManager;
import app.stats.FriendEvents;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ToastHelper;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.activity.UserDetailActivity;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;
import observer.ResultObserver;

public class FriendApplyDialog extends PreShowDialog<DialogFriendApplicationBinding> implements Consumer<View> {

    /**
     * The request being shown. It wraps the sender's user record (userInfo), the optional greeting
     * text (applyMessage) and a timestamp that is forwarded with the follow-up chat message.
     */
    public FriendApplyMessage userInfo;
    public BaseActivity activity;

    public FriendApplyDialog(@NonNull Context context) {
        super(context);
        // The context must be a BaseActivity or this cast throws. Its navigator is used later to
        // open the profile page.
        activity = (BaseActivity) context;
    }

    public static void showForUser(FriendApplyMessage applyMessage) {
        // When no activity is tracked as current, nothing is shown and the request is dropped
        // here.
        Activity currentAct = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (currentAct != null) {
            FriendApplyDialog dialog = new FriendApplyDialog(currentAct);
            dialog.setUserInfo(applyMessage);
            dialog.show();
        }
    }

    @Override
    public DialogFriendApplicationBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        DialogFriendApplicationBinding binding = DialogFriendApplicationBinding.inflate(inflater, parent, false);
        DrawableBuilder builder = DrawableBuilder.create();
        builder.setRadius(16);
        builder.setSolidColorRes(R.color.c_ffffff);
        // Gives the dialog root a white background with corner radius 16.
        builder.buildDrawable(binding.getRoot());
        return binding;
    }

    @Override
    public void onBeforeShow() {
        // Touching outside does not close the dialog. Only a button tap or a finished request
        // closes it.
        setCanceledOnTouchOutside(false);
        this.binding.nickNameText.setText(this.userInfo.userInfo.getNickName());
        this.binding.avatarView.setAvatarWithHeadgear(this.userInfo.userInfo.getSex(), this.userInfo.userInfo.getHeadPic(), this.userInfo.userInfo.getUserState(),
                this.userInfo.userInfo.getHeadgearId(), this.userInfo.userInfo.isNewUser());
        ClickUtils.setClickListener(this.binding.cancelText, this);
        ClickUtils.setClickListener(this.binding.confirmText, this);
        ClickUtils.setClickListener(this.binding.avatarView, this);

        DrawableBuilder builder = DrawableBuilder.create();
        builder.setRadius(18);
        builder.setStrokeWidthAndColorRes(1, R.color.c_eeeeee);
        builder.buildDrawable(this.binding.cancelText);
        // The same builder is reused for the confirm button. Stroke width is reset to 0 so the
        // grey border drawn on cancel is not carried over, and a four-colour gradient is added
        // instead.
        builder.setStrokeWidth(0);
        builder.gradientColors(GradientDrawable.Orientation.RIGHT_LEFT,
                R.color.c_fa4a6f, R.color.c_ef5395, R.color.c_de4dcb, R.color.c_ce4ce6);
        builder.buildDrawable(this.binding.confirmText);
    }


    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_tv_cancel:
                dismiss();
                break;
            case R.id.id_tv_confirm: {
                final String userId = String.valueOf(this.userInfo.userInfo.getUserId());
                // The accept tap is reported before the request is sent. Its outcome is reported
                // separately, from the callbacks, with the same user id.
                FriendEvents.INSTANCE.reportFriendAccept(userId);
                FriendApi.agreeFriend(String.valueOf(userInfo.userInfo.getUserId()),
                        userInfo.applyMessage, new ResultObserver() {
                            @Override
                            public void onApiError(ApiException t) {
                                // Error path: the API error code is reported as the result and the
                                // dialog closes. Codes 30004 and 30006 get the dedicated
                                // expired-request toast; every other code goes to the generic
                                // request-failed toast.
                                FriendEvents.INSTANCE.reportFriendAcceptResult(userId, String.valueOf(t.getCode()));
                                dismiss();
                                int errorCode = t.getCode();
                                if (errorCode == 30004 || errorCode == 30006) {
                                    ToastHelper.showShortResource(R.string.apply_already_expired);
                                } else {
                                    AppUtils.showRequestFailedToast(t.getCode());
                                }
                            }

                            @Override
                            public void onSuccess(Object response) {
                                dismiss();
                                // A successful accept is reported with the result "0".
                                FriendEvents.INSTANCE.reportFriendAcceptResult(userId, "0");
                                // There are no braces, so the else belongs to the inner if. With
                                // the IM switch off, nothing is sent. With it on, an empty
                                // greeting sends the become-friend message with the numeric id,
                                // and a non-empty greeting is sent as a text message with the id
                                // as a string.
                                if (ImSwitchManager.INSTANCE.isSwitchEnabled())
                                    if (TextUtils.isEmpty(getUserInfo(FriendApplyDialog.this).applyMessage))
                                        FriendManager2.getInstance().sendBecomeFriendMessage(getUserInfo(FriendApplyDialog.this).userInfo.getUserId(),
                                                getUserInfo(FriendApplyDialog.this).timestamp);
                                    else FriendManager2.getInstance().sendTextMessage(String.valueOf(getUserInfo(FriendApplyDialog.this).userInfo.getUserId()),
                                            getUserInfo(FriendApplyDialog.this).applyMessage, false,
                                            getUserInfo(FriendApplyDialog.this).timestamp);
                            }
                        });
            }
            break;
            case R.id.id_iv_head:
                Bundle bundle = new Bundle();
                // Opens the sender's user detail page, passing a fixed page type and the sender's
                // id as a string. The dialog stays open behind it.
                bundle.putInt("DATA_PAGE_TYPE", 11536);
                bundle.putString("DATA_USER_ID", String.valueOf(userInfo.userInfo.getUserId()));
                activity.navigator.startActivity(UserDetailActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Static accessor the anonymous observer uses to read the dialog's request when the callback
     * runs, not when the tap happened.
     */
    public static FriendApplyMessage getUserInfo(FriendApplyDialog dialog) {
        return dialog.userInfo;
    }

    public void setUserInfo(FriendApplyMessage userInfo) {
        this.userInfo = userInfo;
    }
}
