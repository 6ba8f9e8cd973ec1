/*
 * Shows a bottom sheet of actions for one mic seat in the room. A MicInfoEvent stores the seat,
 * works out which rows are visible and how two of them are labeled, and then shows the sheet.
 * Visibility depends on the seat state, owner or member rights and the room type. A row click does
 * one of three things: it calls MicPresenter2 with the current room id, room type and mic id; it
 * opens another screen or dialog for the seat; or it posts a MicStateEvent. Every click then posts
 * PanelActionEvent and hides the sheet. Presenter failures show one shared toast, and the success
 * callbacks do nothing here.
 */
package app.room.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.activity.RoomInviteMicActivity;
import com.branebex.kuoquan.lantaren.bean.MicInfo;
import com.branebex.kuoquan.lantaren.bean.resp.AccuProfitRespBean;

import app.base.SliceFragment;
import app.binding.SliceRoomMicMenuBinding;
import app.contract3.MicMenuContract;
import app.dialog6.MicBackgroundDialog;
import app.dialog6.MicNamePopup;
import app.event2.ClosePanelEvent;
import app.event2.MicInfoEvent;
import app.event2.MicStateEvent;
import app.event2.PanelActionEvent;
import app.gift.RoomMemberManager;
import app.gift.LantaRenManager;
import app.presenter2.MicPresenter2;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import androidx.annotation.NonNull;

/**
 * Bottom menu for mic operations.
 */
public class MicMenuPanel extends SliceFragment<RoomActivity, SliceRoomMicMenuBinding>
        implements Consumer<View>, MicMenuContract.MicMenuView {

    /**
     * Set only by a MicInfoEvent, and every row click reads it, so the menu depends on that event
     * having arrived before it is shown and clicked.
     */
    public MicInfo micInfo;
    public MicMenuContract.MicMenuActions actions;

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public void initView() {
        registerEventBus();
        // Every row, cancel included, routes to accept; cancel has no case there and only gets the
        // shared post-and-hide at its end.
        ClickUtils.setOnClick(binding.idRlMenuItem1, this);
        ClickUtils.setOnClick(binding.idRlMenuItem2, this);
        ClickUtils.setOnClick(binding.idRlMenuItem3, this);
        ClickUtils.setOnClick(binding.idRlMenuItem4, this);
        ClickUtils.setOnClick(binding.idRlMenuItemCancel, this);
        ClickUtils.setOnClick(binding.idRlMenuItem5, this);
        ClickUtils.setOnClick(binding.idRlMenuItem6, this);
        ClickUtils.setOnClick(binding.idRlMenuItem7, this);
        ClickUtils.setOnClick(binding.idRlMenuItem8, this);

        // Created last in initView, but the click handlers registered above can only use it once a
        // click arrives, by which point it exists.
        actions = new MicPresenter2(this);
    }

    @Override
    public void onLayoutUpdate(ConstraintSet set, int id) {
        super.onLayoutUpdate(set, id);
        set.connect(id, 4, 0, 4);
    }

    @Override
    public void accept(View v) throws Exception {
        // The switch runs first, then the post and hide after it run for every click, including
        // ids with no case.
        switch (v.getId()) {
            case R.id.id_rl_menu_item_1: { // Invite to mic
                Bundle b = new Bundle();
                b.putInt("mic_id", micInfo.getMicId());
                getPresenter().startActivity(RoomInviteMicActivity.class, b);
                break;
            }

            case R.id.id_rl_menu_item_2: // Open/close mic
                // State 1 picks closeMicSeat and every other state picks unlockMic; onEvent gives
                // the row a matching label for the same state test.
                if (micInfo.getMicState() == 1) {
                    actions.closeMicSeat(LantaRenManager.getInstance().getRoomId(),
                            LantaRenManager.getInstance().getRoomType(),
                            micInfo.getMicId());
                } else {
                    actions.unlockMic(LantaRenManager.getInstance().getRoomId(),
                            LantaRenManager.getInstance().getRoomType(),
                            micInfo.getMicId());
                }
                break;

            case R.id.id_rl_menu_item_3:
                // Rows 3 and 7 both post a MicStateEvent for this seat and differ only in the
                // flag, which is true here and false for row 7.
                MicStateEvent.post(micInfo, true);
                break;

            case R.id.id_rl_menu_item_4: // Open/shut down mic
                // State 3 picks lockMic and every other state picks muteMic, matching the row-4
                // label chosen in onEvent.
                if (micInfo.getMicState() == 3) {
                    actions.lockMic(LantaRenManager.getInstance().getRoomId(),
                            LantaRenManager.getInstance().getRoomType(),
                            micInfo.getMicId());
                } else {
                    actions.muteMic(LantaRenManager.getInstance().getRoomId(),
                            LantaRenManager.getInstance().getRoomType(),
                            micInfo.getMicId());
                }
                // This row hides here and is hidden again by the shared hide at the end of accept.
                hide();
                break;

            case R.id.id_rl_menu_item_5:
                MicNamePopup.showForMic(getActivity(), micInfo);
                break;

            case R.id.id_rl_menu_item_6:
                MicBackgroundDialog.openWithMic(getActivity(), micInfo);
                break;

            case R.id.id_rl_menu_item_7:
                MicStateEvent.post(micInfo, false);
                break;

            case R.id.id_rl_menu_item_8: {// Invite to mic with up-mic type 1
                Bundle b = new Bundle();
                b.putInt("mic_id", micInfo.getMicId());
                b.putInt("KEY_UP_MIC_TYPE", 1);
                getPresenter().startActivity(RoomInviteMicActivity.class, b);
                break;
            }
        }

        EventBus.getDefault().post(new PanelActionEvent());
        hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicInfoEvent event) {
        // Row visibility is set in up to three passes: seat state, then owner or member rights,
        // then room type. A later pass overrides an earlier one, so the order of these blocks
        // decides the result.
        micInfo = event.micInfo;

        // For state 1, rows 3, 7 and 4 are hidden and row 2 gets its alternate label. Otherwise
        // rows 4, 3 and 1 come back, and row 4's label depends on whether the state is 3.
        if (micInfo.getMicState() == 1) {
            binding.idRlMenuItem3.setVisibility(View.GONE);
            binding.idRlMenuItem7.setVisibility(View.GONE);
            binding.idRlMenuItem4.setVisibility(View.GONE);
            ((TextView) binding.idRlMenuItem2.getChildAt(0)).setText(R.string.text_mic_menu_item_2_open);
        } else {
            binding.idRlMenuItem4.setVisibility(View.VISIBLE);
            binding.idRlMenuItem3.setVisibility(View.VISIBLE);
            binding.idRlMenuItem1.setVisibility(View.VISIBLE);
            ((TextView) binding.idRlMenuItem2.getChildAt(0)).setText(R.string.text_mic_menu_item_2);
            if (event.micInfo.getMicState() == 3) {
                ((TextView) binding.idRlMenuItem4.getChildAt(0)).setText(AppUtils.getStringRes(R.string.text_open_mic));
            } else {
                ((TextView) binding.idRlMenuItem4.getChildAt(0)).setText(AppUtils.getStringRes(R.string.text_shut_down_mic));
            }
        }

        // Owner pass: rows 5 and 6 appear, and rows 3 and 7 are hidden whatever the first pass
        // did. Example: an owner in room type 3 ends with rows 2 to 7 all hidden.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            binding.idRlMenuItem5.setVisibility(View.VISIBLE);
            binding.idRlMenuItem6.setVisibility(View.VISIBLE);
            binding.idRlMenuItem3.setVisibility(View.GONE);
            binding.idRlMenuItem7.setVisibility(View.GONE);

            if (LantaRenManager.getInstance().getRoomType() == 3
                    || LantaRenManager.getInstance().getRoomType() == 7) {
                binding.idRlMenuItem5.setVisibility(View.GONE);
                binding.idRlMenuItem6.setVisibility(View.GONE);
                binding.idRlMenuItem4.setVisibility(View.GONE);
                binding.idRlMenuItem2.setVisibility(View.GONE);
            }

        } else if (RoomMemberManager.getInstance().isSelfMember() || AppUtils.isUserType1()) {
            if (AppUtils.isUserType1()) {
                binding.idRlMenuItem5.setVisibility(View.VISIBLE);
                binding.idRlMenuItem6.setVisibility(View.VISIBLE);
            }

            // Exactly one of rows 3 and 7 shows, chosen by whether the current user is on a mic.
            // Example: a member on a mic opening a seat in state 2 sees row 3 but not row 7.
            if (LantaRenManager.getInstance().isOnMic()) {
                binding.idRlMenuItem7.setVisibility(View.GONE);
                binding.idRlMenuItem3.setVisibility(View.VISIBLE);
            } else {
                binding.idRlMenuItem7.setVisibility(View.VISIBLE);
                binding.idRlMenuItem3.setVisibility(View.GONE);
            }

            // A seat in state 1 hides both rows again, overriding the on-mic choice just made.
            if (event.micInfo.getMicState() == 1) {
                binding.idRlMenuItem7.setVisibility(View.GONE);
                binding.idRlMenuItem3.setVisibility(View.GONE);
            }

            // Room types 3 and 7 hide the same four rows as in the owner pass, overriding the row
            // 4 shown in the first pass.
            if (LantaRenManager.getInstance().getRoomType() == 3
                    || LantaRenManager.getInstance().getRoomType() == 7) {
                binding.idRlMenuItem5.setVisibility(View.GONE);
                binding.idRlMenuItem6.setVisibility(View.GONE);
                binding.idRlMenuItem4.setVisibility(View.GONE);
                binding.idRlMenuItem2.setVisibility(View.GONE);
            }
        }

        // The sheet is shown only after every visibility and label change, so it opens already in
        // its final layout.
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClosePanelEvent event) {
        hide();
    }

    // MicMenuContract.MicMenuView
    @Override
    public void onMicOpenChanged(int micId) {
    }

    @Override
    public void onMicMuteChanged(int micId) {
    }

    @Override
    public void onMicLockChanged(int micId) {
    }

    @Override
    public void onMicSpeakChanged(int micId) {
    }

    @Override
    public void onJoinError() {
        // The six error callbacks all show this same text_room_op_error toast, whichever operation
        // failed.
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    @Override
    public void onLeaveError() {
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    @Override
    public void onKickError() {
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    @Override
    public void onMicKickChanged(int micId) {
    }

    @Override
    public void onMuteError() {
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    @Override
    public void onLockError() {
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    @Override
    public void onUnlockError() {
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    @Override
    public void onMicInviteChanged(int micId) {
    }

    @Override
    public SliceRoomMicMenuBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomMicMenuBinding.inflate(inflater, container, false);
    }

    @Override
    public void onProfitLoaded(AccuProfitRespBean bean) {
    }


    @Override
    public void onMicReset() {
    }

    @Override
    public Animation getShowAnimation() {
        // The slide from the bottom matches the bottom-edge anchoring set in onLayoutUpdate.
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }
}
