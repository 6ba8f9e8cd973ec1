/*
 * Runs the room's bottom menu of actions on another user. A UserMoreEvent stores the target user,
 * sets which entries are visible, starts loading the user's recommendation text and opens the
 * panel. Clicks are dispatched by view id in accept. Most actions post UserMenuClosedEvent and
 * hide the panel through a shared tail, while the kick, wall and recommendation entries hide it
 * first and return. Ban and chat-mute requests go through two presenters whose callbacks dismiss
 * the shared LoadingDialog and post a UserOperateMessage or show a toast.
 */
package app.room.ui2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;

import app.api.LantaRenApi;
import app.base.SliceFragment;
import app.binding.RoomUserMoreMenuBinding;
import app.contract3.UserListContract;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import app.event2.HidePanelEvent;
import app.event2.ShowKickMenuEvent;
import app.event2.EditRecommendationEvent;
import events.UserMoreEvent;
import app.event2.UserMenuClosedEvent;
import app.gift.RingWallManager;
import app.gift.RoomMemberManager;
import app.gift.RoomUserCache;
import app.gift.LantaRenManager;
import app.message.UserOperateMessage;
import app.presenter2.UserListPresenter;
import app.presenter5.ItemActionPresenter;
import app.session.SessionManager;
import app.userpanel.ProfileEditContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.SpUtils;
import app.util.ToastHelper;
import observer.ResultObserver;
import push.PushChannelManager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.activity.ReportActivity;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.resp.UserInfoRespBean;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for two presenters and as the single click consumer for every menu entry.
 */
public class RoomUserMenuPresenter extends SliceFragment<RoomActivity, RoomUserMoreMenuBinding> implements Consumer<View>,
        ProfileEditContract.ProfileEditView, UserListContract.UserListView {

    /**
     * The target of every action. It is set by each UserMoreEvent and read by the click handler
     * and result callbacks, so the menu must be opened through that event first.
     */
    public UserInfo user;
    /**
     * Sends the ban-user request; its results return through showProfileSaved and
     * showProfileError.
     */
    public ProfileEditContract.ProfileEditPresenter userMenuPresenter;
    /**
     * Sends the chat mute and unmute requests, answered through onFollowSuccess, onFollowFailed,
     * onSubmitSuccess and onSubmitFailed.
     */
    public UserListContract.UserListActions banPresenter;

    @Override
    public RoomUserMoreMenuBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomUserMoreMenuBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // Registered here so that the UserMoreEvent and HidePanelEvent handlers below receive
        // events.
        registerEventBus();
        userMenuPresenter = new ItemActionPresenter(this);
        banPresenter = new UserListPresenter(this);

        // Every entry is dispatched by view id in accept.
        ClickUtils.bindClick(binding.reportUser, this);
        ClickUtils.bindClick(binding.userMenuBan, this);
        ClickUtils.bindClick(binding.kickRoom, this);
        ClickUtils.bindClick(binding.cancel, this);
        ClickUtils.bindClick(binding.banUserVoice, this);
        ClickUtils.bindClick(binding.openUserVoice, this);
        ClickUtils.bindClick(binding.publicTaboo, this);
        ClickUtils.bindClick(binding.publicClearTaboo, this);
        ClickUtils.bindClick(binding.upWall, this);
        ClickUtils.bindClick(binding.downWall, this);
        ClickUtils.bindClick(binding.recommendation, this);
    }

    // The "new" badges on the wall buttons are shown only once per logged-in user
    public final void showUpWallNewIcon() {
        // The key ends with the user id, so for user 42 it ends in 42. The first call finds false,
        // shows both badges and stores true, so every later opening hides them.
        boolean showedon = SpUtils.getInstance().getBoolean("SHOWUPWALLNEWICON_ROOMUSERMOREMENUSLICE" + SessionManager.getInstance().getSelfUser().userId);
        if (!showedon) {
            binding.upWallNew.setVisibility(View.VISIBLE);
            binding.downWallNew.setVisibility(View.VISIBLE);
            SpUtils.getInstance().putBoolean("SHOWUPWALLNEWICON_ROOMUSERMOREMENUSLICE" + SessionManager.getInstance().getSelfUser().userId, true);
        } else {
            binding.upWallNew.setVisibility(View.GONE);
            binding.downWallNew.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserMoreEvent event) {
        // The user is stored before the visibility and state updates because both read it.
        user = event.userInfo;

        refreshMenuVisibility();
        loadUserState();

        show();
    }

    public final void refreshMenuVisibility() {
        // Kick shows for the owner, or for a member when isAddable accepts the target, and also
        // whenever the fallback channel enables kicking.
        if (LantaRenManager.getInstance().isRoomOwner() || (RoomMemberManager.getInstance()
                .isSelfMember() && RoomMemberManager.getInstance().isAddable(user))) {
            binding.kickRoom.setVisibility(View.VISIBLE);
        } else if (PushChannelManager.getInstance().getFallbackChannel().isKickEnabled()) {
            binding.kickRoom.setVisibility(View.VISIBLE);
        } else {
            binding.kickRoom.setVisibility(View.GONE);
        }

        // The two voice entries are shown or hidden together, on the fallback channel's flag
        // alone.
        if (PushChannelManager.getInstance().getFallbackChannel().isVoiceBanEnabled()) {
            binding.banUserVoice.setVisibility(View.VISIBLE);
            binding.openUserVoice.setVisibility(View.VISIBLE);
        } else {
            binding.banUserVoice.setVisibility(View.GONE);
            binding.openUserVoice.setVisibility(View.GONE);
        }

        if (PushChannelManager.getInstance().getFallbackChannel().isUserBanEnabled()) {
            binding.userMenuBan.setVisibility(View.VISIBLE);
        } else {
            binding.userMenuBan.setVisibility(View.GONE);
        }

        // The mute entries depend on the same owner-or-addable rule as kick, without the fallback
        // channel option.
        if (LantaRenManager.getInstance().isRoomOwner() || (RoomMemberManager.getInstance()
                .isSelfMember() && RoomMemberManager.getInstance().isAddable(user))) {

            for (UserInfo info : RoomUserCache.getInstance().getUsers()) {
                // Only the matching cache entry decides which entry shows; a positive
                // messageBanTime offers unmute. If the user is not cached, both keep their earlier
                // visibility.
                if (info.getUserId() == user.getUserId()) {
                    if (info.messageBanTime > 0) {
                        binding.publicTaboo.setVisibility(View.GONE);
                        binding.publicClearTaboo.setVisibility(View.VISIBLE);
                    } else {
                        binding.publicTaboo.setVisibility(View.VISIBLE);
                        binding.publicClearTaboo.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            binding.publicTaboo.setVisibility(View.GONE);
            binding.publicClearTaboo.setVisibility(View.GONE);
        }
    }

    public final void loadUserState() {
        // Report is offered for every user.
        binding.reportUser.setVisibility(View.VISIBLE);

        // Loaded asynchronously. An empty or null result hides the label. An API error clears
        // the label's text and hides it.
        RingWallManager.getInstance()
                .getRecommendContent(user.getUserId(), new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String content) {

                        binding.recommendationText.setText(content);

                        if (TextUtils.isEmpty(content)) {
                            binding.recommendationText.setVisibility(View.GONE);
                        } else {
                            binding.recommendationText.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        binding.recommendationText.setText("");
                        binding.recommendationText.setVisibility(View.GONE);
                    }
                });

        // The wall and recommendation entries are reset to hidden on every opening, so the
        // previous user's state does not carry over.
        binding.upWall.setVisibility(View.GONE);
        binding.downWall.setVisibility(View.GONE);
        binding.recommendation.setVisibility(View.GONE);

        // They come back only for the room owner or a member, and only when a user is set.
        if ((LantaRenManager.getInstance()
                .isRoomOwner() || RoomMemberManager.getInstance().isSelfMember()) && user != null) {
            binding.recommendation.setVisibility(View.VISIBLE);

            if (user != null && RingWallManager.getInstance().isOnWall(user.getUserId())) {
                binding.downWall.setVisibility(View.VISIBLE);
            } else {
                binding.upWall.setVisibility(View.VISIBLE);
            }

            // The badge check runs only when the wall entries are offered.
            showUpWallNewIcon();
        }
    }


    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.rl_report_user: {
                Bundle bundle = new Bundle();
                // The report screen receives the user id as a string together with type 1.
                bundle.putString("DATA_ID", String.valueOf(user.getUserId()));
                bundle.putInt("DATA_TYPE", 1);
                getPresenter().startActivityWithBundle(ReportActivity.class, bundle);
                break;
            }
            case R.id.rl_user_menu_ban: {
                // Banning takes two steps: the picker supplies banTime and description, then a
                // confirm dialog sends them with the loading dialog up. The panel itself closes at
                // once through the shared tail below.
                AppUtils.showBanTimeDialog(getActivity(), (banTime, description) -> {
                    TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
                    dialog.setExtraText(R.string.ban_user_content)
                            .setConfirmListener(
                                    dialog1 -> {
                                        LoadingDialog.getInstance(getActivity())
                                                .show();
                                        userMenuPresenter
                                                .onBirthdayUpdated(
                                                        user.getUserId(), banTime,
                                                        description);
                                    })
                            .setCancelListener(d -> d.dismiss())
                            .show();
                });
                break;
            }
            case R.id.rl_kick_room: {
                // The panel hides and UserMenuClosedEvent is posted before the kick menu opens (ShowKickMenuEvent).
                hide();
                EventBus.getDefault().post(new UserMenuClosedEvent());
                EventBus.getDefault().post(new ShowKickMenuEvent(user));
                // Returning skips the shared close-and-hide tail, since both steps were already
                // done above.
                return;
            }
            case R.id.rl_ban_user_voice: {
                // The voice entries act on the RTC engine at once, with no confirmation and no
                // result callback.
                LantaRenManager.getInstance().getRtcEngine().setStreamMode(user.getUserId());
                break;
            }
            case R.id.rl_open_user_voice: {
                LantaRenManager.getInstance().getRtcEngine().openUserVoice(user.getUserId());
                break;
            }
            case R.id.rl_public_taboo: {
                // The cache lookup finds the user's entry, and the ban time check reads that
                // cached entry. The loading dialog is dismissed in onFollowSuccess
                // or onFollowFailed.
                for (UserInfo info : RoomUserCache.getInstance().getUsers()) {
                    if (info.getUserId() == user.getUserId()) {
                        if (info.messageBanTime <= 0) {
                            LoadingDialog.showLoading(getActivity());
                            // The mute request carries the room id and type, the user id, 0 and
                            // the user's JSON string; success arrives in onFollowSuccess.
                            banPresenter.followUser(LantaRenManager.getInstance().getRoomId(),
                                    LantaRenManager.getInstance().getRoomType(),
                                    user.getUserId(), 0,
                                    LantaRenApi.toUserJsonString(user));
                        }
                        break;
                    }
                }

                break;
            }
            case R.id.rl_public_clear_taboo: {
                for (UserInfo info : RoomUserCache.getInstance().getUsers()) {
                    // Unmute is sent only while the cached entry still has a positive ban time.
                    // The id is sent with a trailing comma, so user 42 becomes "42,".
                    if (info.getUserId() == user.getUserId() && info.messageBanTime > 0) {
                        LoadingDialog.showLoading(getActivity());

                        banPresenter.sendComment(LantaRenManager.getInstance().getRoomId(),
                                LantaRenManager.getInstance().getRoomType(),
                                user.getUserId() + ",");

                        break;
                    }
                }
                break;
            }
            case R.id.rl_up_wall: {
                // Each wall entry hides the panel first and then calls RingWallManager with the
                // user's id; the wall entries are re-read from isOnWall the next time the menu
                // opens.
                hide();
                EventBus.getDefault().post(new UserMenuClosedEvent());
                RingWallManager.getInstance().closeWall(user.getUserId());
                return;
            }
            case R.id.rl_down_wall: {
                hide();
                EventBus.getDefault().post(new UserMenuClosedEvent());
                RingWallManager.getInstance().leaveWall(user.getUserId());
                return;
            }
            case R.id.rl_recommendation: {
                hide();
                EventBus.getDefault().post(new UserMenuClosedEvent());
                // The current label text goes with the event, so the editor starts from the loaded
                // recommendation, or from empty if loading failed or returned nothing.
                EventBus.getDefault().post(new EditRecommendationEvent(user.getUserId(), binding.recommendationText.getText().toString()));
                return;
            }
        }

        // Shared tail for the other actions: listeners first learn the menu closed, then the panel
        // hides.
        EventBus.getDefault().post(new UserMenuClosedEvent());

        hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HidePanelEvent event) {
        hide();
    }

    @Override
    public void showProfileSaved() {
        // Closes the loading dialog opened by the ban confirmation.
        LoadingDialog.getInstance(getActivity()).dismiss();
        ToastHelper.showShortResource(R.string.text_room_op_success);
    }

    @Override
    public void showProfileError(int errorCode) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestFailedToast(errorCode);
    }

    @Override
    public void onFirstUserLoaded(UserInfoRespBean data) {

    }

    @Override
    public void onUserPageFailed() {

    }

    @Override
    public void onFirstUserFailed(int pos) {

    }

    @Override
    public void onSubmitSuccess() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Posted with type 2 but no target id or user list, unlike onFollowSuccess.
        UserOperateMessage message = new UserOperateMessage("");
        message.operateType = 2;
        EventBus.getDefault().post(message);
        ToastHelper.showShort("操作成功");
    }

    @Override
    public void onSubmitFailed() {
        ToastHelper.showShort("操作失败");
        LoadingDialog.getInstance(getActivity()).dismiss();
    }

    @Override
    public void onUserPageLoaded(PageBean<UserInfoRespBean> data) {

    }

    @Override
    public void onFollowSuccess() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        UserOperateMessage message = new UserOperateMessage("");
        message.operateType = 2;
        // Carries the target id and the cached user list so listeners can update the muted user.
        message.toUserId = user.getUserId();
        message.userInfos = RoomUserCache.getInstance().getUsers();
        EventBus.getDefault().post(message);
        ToastHelper.showShort("禁言成功");
    }

    @Override
    public void onFollowFailed() {
        ToastHelper.showShort("操作失败");
        // Dismisses the loading dialog from the mute request after the failure toast.
        LoadingDialog.getInstance(getActivity()).dismiss();
    }

    @Override
    public Animation getShowAnimation() {
        // Slides in from the bottom, which matches the bottom pin set in onLayoutUpdate.
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void onLayoutUpdate(ConstraintSet set, int viewId) {
        super.onLayoutUpdate(set, viewId);

        // pin the panel's bottom to the parent's bottom
        set.connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM);
    }

    @Override
    public boolean isTransparent() {
        return true;
    }
}
