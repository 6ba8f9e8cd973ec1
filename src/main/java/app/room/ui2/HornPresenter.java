/*
 * Shows a combo button that repeats a horn message, here a paid room broadcast, after one has been
 * sent. A HornMessageRequest event stores the text and mentioned users, shows the button with a
 * countdown, and starts a pulsing animation. Each tap spends the first highlighted package item
 * through hornModel. Each success refreshes stock, restarts the countdown and raises the shown
 * count. The sendable flag blocks a new tap until the current send is answered. The countdown's
 * end, a send error or an empty stock calls resetHorn, which hides the button and posts
 * HornComboEvent(true); an active combo posts HornComboEvent(false).
 */
package app.room.ui2;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.gift.bean.PackageInfoBean;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.AtUser;
import com.branebex.kuoquan.lantaren.bean.resp.VoiceHornResponse;
import com.branebex.kuoquan.lantaren.dialog.UnderHornDialog;

import app.base.SliceFragment;
import app.binding.RoomHornComboBinding;
import app.contract3.MessagePresenterApi;
import app.event2.HornComboEvent;
import app.event2.HornMessageRequest;
import app.gift.PackageManager2;
import app.presenter2.ChatPresenter;
import app.util.AppUtils;
import app.util.EventBusUtils;
import app.util.ScreenUtils;
import app.util.ToastHelper;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.lxj.xpopup.XPopup;

/**
 * 房间号角presenter
 */

public class HornPresenter extends SliceFragment<RoomActivity, RoomHornComboBinding> implements MessagePresenterApi.MessageView {

    /**
     * Created with no looper argument, so it runs on the thread that built this fragment; it
     * restarts the breathing pulse after a press animation.
     */
    public Handler handler = new Handler();

    public ChatPresenter hornModel;
    public String message;
    /**
     * Cleared on each accepted tap. It is set back after a successful send, when the message is
     * empty, or through resetHorn, so taps in between are ignored.
     */
    public boolean sendable = true;
    /**
     * Shown on the badge, then incremented, so the next send carries the next number. Example: the
     * request event shows 1 and leaves 2, the first tap sends 2, and success shows 2 and leaves 3.
     */
    public int sendCount = 1;

    /**
     * Users mentioned in the message, sent with every repeat; refilled from each
     * HornMessageRequest.
     */
    public ArrayList<AtUser> hornUsers = new ArrayList<>();

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public RoomHornComboBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomHornComboBinding.inflate(inflater, container, false);
    }

    /**
     * Returns every combo field to its starting value before hiding, so the next request event
     * begins again at count 1 with no message or users.
     */
    public void resetHorn() {
        binding.comboLayout.clearAnimation();
        message = "";
        hornUsers.clear();
        sendCount = 1;
        sendable = true;
        hide();
        EventBus.getDefault().post(new HornComboEvent(true));
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
    }

    @Override
    public void initView() {
        EventBusUtils.register(this);
        hornModel = new ChatPresenter(this);

        binding.comboLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendable) {
                    sendable = false;
                    PackageInfoBean goods = PackageManager2.getInstance().getFirstHighlight();
                    // A missing item or a zero count both end the combo and open the purchase
                    // dialog instead of sending.
                    if (goods == null || goods.getGoodsNum() == 0) {
                        resetHorn();
                        openHornDialog();
                        ToastHelper.showShort(AppUtils.getStringRes(R.string.text_megaphone_goods_no));
                    } else {
                        playPressAnimation();
                        // The press animation still plays for an empty message, but nothing is
                        // sent and the button is re-armed at once.
                        if (TextUtils.isEmpty(message)) {
                            sendable = true;
                            return;
                        }
                        hornModel.sendHorn(goods.getGoodsId(), message, sendCount, hornUsers);
                    }
                }
            }
        });

        // Countdown end hands control to resetHorn, which closes the combo once the user stops
        // tapping.
        binding.cpvHornCombo.setCallback(this::resetHorn);
    }

    public final void openHornDialog() {
        new XPopup.Builder(getActivity()).hasShadowBg(true).enableDrag(false).isDestroyOnDismiss(true).asCustom(new UnderHornDialog(getActivity())).show();
    }

    /**
     * 开始放大缩小动画
     */
    public final void startBreathingAnimation() {
        binding.comboLayout.clearAnimation();
        // Scales between 100% and 110% around the view's centre. REVERSE with an infinite repeat
        // count keeps it pulsing until cleared.
        Animation sc = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sc.setDuration(750);
        sc.setRepeatMode(Animation.REVERSE);
        sc.setRepeatCount(Animation.INFINITE);
        binding.comboLayout.startAnimation(sc);
    }

    /**
     * 点击切换动画
     */
    public final void playPressAnimation() {
        binding.comboLayout.clearAnimation();
        // Shrinks from 130% to 100% over 300. The 300 delay below matches it, so the breathing
        // pulse takes over when the press animation finishes.
        Animation sc = new ScaleAnimation(1.3f, 1, 1.3f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sc.setDuration(300);
        binding.comboLayout.startAnimation(sc);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startBreathingAnimation();
            }
        }, 300);
    }

    @Override
    public void onFileUploaded(File file, int progress) {
    }

    @Override
    public void onUserActionFailed(int unreadCount) {

    }

    @Override
    public void onSendErrorCode(int state) {

    }

    @Override
    public void onHornSent(ArrayList<VoiceHornResponse> responses) {
        // Stock counts are updated from the server reply, so the next tap's stock check sees the
        // new count.
        PackageManager2.getInstance().syncVoiceHornNums(responses);
        // Restarts with the same 6000 value used when the combo first opens, so each success gives
        // a full window for the next tap.
        binding.cpvHornCombo.setCountDown(6000);
        show();
        startBreathingAnimation();
        binding.tvNum.setText(String.valueOf(sendCount));
        sendCount++;
        sendable = true;
        EventBus.getDefault().post(new HornComboEvent(false));
    }

    @Override
    public void onHornError(int errorCode) {
        resetHorn();
        // The first code and the fallback show different messages. The second reuses the
        // out-of-stock message from the tap handler. resetHorn runs first in every case.
        switch (errorCode) {
            case 40084:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.text_ban_horn_message));
                break;
            case 60003:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.text_megaphone_goods_no));
                break;
            default:
                AppUtils.showRequestFailedToast(errorCode);
                break;
        }
    }

    @Override
    public void onSendText(String title, String content) {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onTextSent(String notice) {

    }

    @Override
    public void onRequestFinished() {

    }

    /**
     * Opens the combo for a newly sent message and shows count 1 at first, because sendCount
     * starts at 1 after a reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HornMessageRequest event) {
        hornUsers.clear();
        binding.cpvHornCombo.setCountDown(6000);
        show();
        startBreathingAnimation();
        binding.tvNum.setText(String.valueOf(sendCount));
        message = event.getMessage();
        // A null mention list counts as no mentions.
        if (event.getAtUsers() == null) {
            hornUsers.addAll(new ArrayList<>());
        } else {
            hornUsers.addAll(event.getAtUsers());
        }
        sendCount++;
        sendable = true;
        EventBus.getDefault().post(new HornComboEvent(false));
    }

    @Override
    public void onLayoutUpdate(ConstraintSet constraintSet, int rootId) {
        super.onLayoutUpdate(constraintSet, rootId);
        // Pins the slice's right and bottom edges to the parent (ConstraintSet RIGHT=2, BOTTOM=4,
        // PARENT_ID=0), inset 13dp from the right and 103dp from the bottom.
        constraintSet.connect(rootId, 2, 0, 2);
        constraintSet.connect(rootId, 4, 0, 4);

        constraintSet.setMargin(rootId, 2, ScreenUtils.dpToPx(13));
        constraintSet.setMargin(rootId, 4, ScreenUtils.dpToPx(103));
    }
}
