/*
 * Drives a slide-up bottom menu inside RoomActivity that asks a MicPresenter to kick one user out
 * of the current room. ShowKickMenuEvent stores the target and shows the menu, and each tap goes
 * through accept, which calls the presenter and then posts HideRoomMaskEvent and hides.
 * HideKickMenuEvent hides the menu from outside, which RoomRefreshFragment posts when its mask is
 * tapped or backed out of. initView must run first, since it registers the event bus and creates
 * the presenter that accept and unregisterEventBus use.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import app.base.SliceFragment;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ToastHelper;
import app.presenter2.MicPresenter;
import app.gift.LantaRenManager;
import app.event2.HideKickMenuEvent;
import app.event2.HideRoomMaskEvent;
import app.event2.ShowKickMenuEvent;
import app.binding.RoomKickMenuBinding;
import app.contract3.UserDetailContract;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom menu for acting on one user. The target arrives through ShowKickMenuEvent, and the
 * presenter's result is reported through onInviteFailed and onInviteSuccess.
 */
public class RoomMenuDialog extends SliceFragment<RoomActivity, RoomKickMenuBinding> implements Consumer<View>, UserDetailContract.UserDetailView {

    /**
     * Holds the target of the latest ShowKickMenuEvent; each new event replaces it.
     */
    public UserInfo userInfo;
    /**
     * Created in initView as a MicPresenter with this fragment as its view, and released through
     * onDestroy when the bus is unregistered.
     */
    public UserDetailContract.UserDetailActions presenter;

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            // Both kick items use the room id and room type that LantaRenManager holds at tap
            // time. Item 1 passes 10 * 60 * 1000 = 600000 as the last argument, and item 2 passes
            // 0 for the same room and user.
            case R.id.rl_menu_item_1:
                presenter.kickOutOfRoom(LantaRenManager.getInstance().getRoomId(),
                        LantaRenManager.getInstance().getRoomType(), userInfo, 10 * 60 * 1000);
                break;
            case R.id.rl_menu_item_2:
                presenter.kickOutOfRoom(LantaRenManager.getInstance().getRoomId(),
                        LantaRenManager.getInstance().getRoomType(), userInfo, 0);
                break;
        }
        // Every path reaches this line, including the cancel item. HideRoomMaskEvent makes
        // RoomRefreshFragment hide its mask, then this menu hides itself.
        EventBus.getDefault().post(new HideRoomMaskEvent());
        hide();

    }

    @Override
    public RoomKickMenuBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomKickMenuBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {
        // Subscribes both onEvent methods. The matching unregisterEventBus override also destroys
        // the presenter.
        registerEventBus();
        // All three items share accept as their handler. The cancel item matches no case, so it
        // only reaches the hide steps.
        ClickUtils.bindClick(binding.menuItem1, this);
        ClickUtils.bindClick(binding.menuItem2, this);
        ClickUtils.bindClick(binding.menuItemCancel, this);


        presenter = new MicPresenter(this);

    }


    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowKickMenuEvent event) {
        // The user must be stored before any item is tapped, since both kick calls pass this
        // field.
        this.userInfo = event.userInfo;
        show();
        // Item 2, the one that passes 0, is shown only to the room owner or when
        // AppUtils.isUserType1 holds, and otherwise only item 1 and cancel remain. Visibility is
        // set again on every show, so it follows the current role.
        if (LantaRenManager.getInstance().isRoomOwner()
                || AppUtils.isUserType1()) {
            binding.menuItem2.setVisibility(View.VISIBLE);
        } else {
            binding.menuItem2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLayoutUpdate(ConstraintSet set, int layoutId) {
        super.onLayoutUpdate(set, layoutId);
        // Keeps the panel's bottom edge on the parent's bottom, so it rests where the
        // slide-from-bottom show and hide animations start and end.
        set.connect(layoutId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        // presenter is null if initView never ran. Otherwise it is destroyed together with the bus
        // registration.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HideKickMenuEvent event) {
        // RoomRefreshFragment posts this on a tap or a back press, so closing the mask also closes
        // this menu.
        hide();
    }

    /**
     * These view callbacks have no effect here. Only onInviteFailed and onInviteSuccess give
     * feedback.
     */
    @Override
    public void onUserDetailFailed() {
    }

    @Override
    public void onUpdateMicRoleSuccess() {
    }

    @Override
    public void onMicIndexChanged(int targetuid) {
    }

    @Override
    public void onRoomNotice(UserInfo userInfo) {
    }

    @Override
    public void onMicLockChanged(int targetUid) {
    }

    @Override
    public void onUpdateMicRoleFailed(int targetUid) {
    }

    @Override
    public void onLockMicSuccess() {
    }

    @Override
    public void onLeaveMicSuccess() {
    }

    @Override
    public void onLeaveMicFailed() {
    }

    @Override
    public void onLoadRoomMicsSuccess() {
    }

    @Override
    public void onUserDetailLoaded(UserInfo userInfo) {
    }

    @Override
    public void onLockMicFailed(int targetuid) {
    }

    @Override
    public void onLoadRoomMicsFailed() {
    }

    /**
     * Each outcome gives only a short toast. Neither result reopens the menu or clears userInfo.
     */
    @Override
    public void onInviteFailed() {
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    @Override
    public void onInviteSuccess() {
        ToastHelper.showShortResource(R.string.text_room_op_success);
    }

}
