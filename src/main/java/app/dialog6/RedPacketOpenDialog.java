/*
 * Opens one red packet taken from a room slice and mirrors its countdown and state. The dialog
 * registers itself as the slice's callback, so ticks and countdown end arrive here, and it renders
 * slice state through updateState (1 ready, 2 openable, 3 gone, 4 opened). Tapping open asks the
 * presenter. The presenter replies through onRedPacketOpened or onOpenResult, which write state
 * and text back onto the shared slice and call refreshView so the room list stays in step. dismiss
 * stops the pulse and unregisters the callback.
 */
package app.dialog6;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.branebex.kuoquan.lantaren.bean.AtUser;
import com.branebex.kuoquan.lantaren.slice.RoomSkyReadPackgeShowSlice;

import app.binding.DialogRoomSkyDetailBinding;
import app.config2.ConfigUtils;
import app.contract3.NicknameContract;
import app.dialog2.BaseDialog;
import app.event2.AtUsersEvent;
import app.presenter2.RoomCodePresenter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RedPacketOpenDialog extends BaseDialog<DialogRoomSkyDetailBinding>
        implements RoomSkyReadPackgeShowSlice.RedPacketItem.RedPacketCallback, Consumer<View>
        , NicknameContract.NicknameView {
    /**
     * Shared with the room list. This dialog writes state and text into it and asks it to refresh.
     */
    public RoomSkyReadPackgeShowSlice.RedPacketItem roomSlice;
    public NicknameContract.NicknameActions presenter;
    /**
     * Holds the only running pulse. pulseView replaces it and dismiss cancels it.
     */
    private AnimatorSet pulseAnimator;

    public RedPacketOpenDialog(@NonNull Context context, RoomSkyReadPackgeShowSlice.RedPacketItem slice) {
        super(context);
        this.roomSlice = slice;
        this.presenter = new RoomCodePresenter(this);
        setupView();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        // The callback is cleared only if it still points here, so a newer dialog that took over
        // the same slice keeps its ticks.
        if (roomSlice.getCallback() == this) {
            roomSlice.setCallback(null);
        }
    }

    @Override
    public DialogRoomSkyDetailBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogRoomSkyDetailBinding.inflate(inflater, parent, false);
    }

    @Override
    public void setupListeners() {
        ClickUtils.setOnClick(binding.flAllContainer, this);
        ClickUtils.setOnClickWithDelay(binding.ivOpen, this, 100);
        ClickUtils.setOnClick(binding.tvThanks, this);
        ClickUtils.setOnClick(binding.tvThanks2, this);
        ClickUtils.setOnClick(binding.tvSeeOtherLuck, this);
    }

    @Override
    public void onOpenResult(int code) {
        // Three codes drop the item from the slice and close the dialog, one moves the slice to
        // state 3 and animates the result, and the rest only show a toast. Unknown codes do
        // nothing beyond re-enabling the button.
        switch (code) {
            case 170002:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.red_package_no_existence));
                roomSlice.removeItem();
                dismiss();
                break;
            case 170005:
                // 说明超时了
                ToastHelper.showShort(AppUtils.getStringRes(R.string.red_package_overdue));
                roomSlice.removeItem();
                dismiss();
                break;
            case 170006:
                // 说明已经拿过了
                ToastHelper.showShort(AppUtils.getStringRes(R.string.red_package_already_get_desc));
                roomSlice.removeItem();
                dismiss();
                break;
            case 170007:
                // 已经结束
                roomSlice.state = 3;
                updateState(roomSlice.state, true);
                roomSlice.refreshView();
                break;
            case 170008:
                ToastHelper.showShort("每天最多可以抢6个红包，明天再来～");
                break;
            case 170009:
                ToastHelper.showShort("同一设备每天最多可以抢6个红包，明天再来～");
                break;
            case 170001:
            case 170010:
                ToastHelper.showShort("红包开启失败，请重试");
                break;
            default:
                break;
        }
        // This undoes the disable done in accept, for every code including those that already
        // dismissed.
        binding.ivOpen.setEnabled(true);
    }

    @Override
    public void onRedPacketOpened(int gold) {
        // The text is kept on the slice so that both updateState(4) here and the room item show
        // the same amount.
        roomSlice.text = String.format(AppUtils.getStringRes(R.string.gold_d), gold);
        roomSlice.state = 4;
        updateState(roomSlice.state, true);
        roomSlice.refreshView();
        binding.ivOpen.setEnabled(true);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_open:
                // The button stays disabled until one of the two presenter callbacks re-enables
                // it. Clicks are also throttled by the 100 delay set in setupListeners.
                binding.ivOpen.setEnabled(false);
                presenter.openRedPacket(roomSlice.redInfo.redId);
                break;
            case R.id.tv_see_other_luck:
                // 查看手气最佳
                LuckListDialog luckListDialog = new LuckListDialog(getContext(), roomSlice.redInfo.redId);
                luckListDialog.updateDescription(roomSlice.index);
                luckListDialog.show();
                dismiss();
                break;
            case R.id.tv_thanks:
            case R.id.tv_thanks_2:
                // The mention marker is built to match this string. "感谢 " is three characters, so
                // '@' sits at position 3. len covers '@', the nickname and the following space.
                // For nickname "Bob", "@Bob " spans positions 3 to 7 and len is 3 + 2 = 5.
                String message = "感谢 @" + roomSlice.redInfo.user.getNickName() + " 的红包，谢谢老板❤️";
                AtUser at = new AtUser();
                at.position = 3;
                at.len = roomSlice.redInfo.user.getNickName().length() + 2;
                at.userId = roomSlice.redInfo.user.getUserId();
                List<AtUser> atuser = new ArrayList<AtUser>();
                atuser.add(at);
                AtUsersEvent event = new AtUsersEvent(message, atuser);
                // The message goes out on the default EventBus for whichever subscriber handles
                // AtUsersEvent, then the dialog closes.
                EventBus.getDefault().post(event);
                dismiss();
                break;
        }
    }

    @Override
    public void onCountdownFinished() {
        // When the countdown ends the dialog moves to the openable state with animation. Any error
        // thrown while updating is ignored.
        try {
            updateState(2, true);
        } catch (Throwable e) {
        }
    }


    @Override
    public void onCountdownTick(long remainMs) {
        updateCountdown(remainMs);
    }


    public final void animateIn() {
        // Header avatar and name slide up 26dp over DURATION_MS while the result texts fade from 0
        // to 1. The non-animated branches in updateState set the same offset directly, so both
        // paths end in the same layout.
        binding.ivUserPic.animate().translationY(-ScreenUtils.dpToPx(26)).setDuration(DURATION_MS).start();
        binding.tvUserName.animate().translationY(-ScreenUtils.dpToPx(26)).setDuration(DURATION_MS).start();
        binding.tvResultTile.setAlpha(0);
        binding.tvResultDesc.setAlpha(0);
        binding.tvResultTile.animate().alphaBy(0).alpha(1).setDuration(DURATION_MS).start();
        binding.tvResultDesc.animate().alphaBy(0).alpha(1).setDuration(DURATION_MS).start();
    }

    public final void setupView() {
        // The callback is registered first so later ticks reach this dialog. The initial countdown
        // and state are then drawn without animation.
        roomSlice.setCallback(this);
        updateCountdown(roomSlice.remainingMillis);
        updateState(roomSlice.state, false);
        // Index 2 also shows the extra background. The same index check swaps images in
        // updateState and picks tvThanks2 over tvThanks.
        if (roomSlice.index == 2) {
            binding.ivBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 脉动View
     */
    public final void pulseView(View view, float from, float to) {
        // Both axes scale from, to, from per cycle over 2000 ms and repeat without end. With 1.0
        // and 1.2 the view grows 20% and returns. Any earlier set is cancelled first, so at most
        // one pulse runs.
        List<Animator> animatorList = new ArrayList<>();
        ValueAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", from, to, from);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        animatorList.add(scaleY);
        ValueAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", from, to, from);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        animatorList.add(scaleX);
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        pulseAnimator = animatorSet;
        animatorSet.playTogether(animatorList);
        animatorSet.setDuration(2000L);
        animatorSet.start();
    }

    public final void updateCountdown(long remainMs) {
        try {
            String remainTime = TimeUtils.formatDuration(remainMs, TimeUtils.getDefaultFormat());
            // 更新界面
            binding.pbTimer.setProgress((int) (remainMs / 1000L));
            binding.tvTimerTime.setText(remainTime);
        } catch (Throwable e) {
        }
    }

    public void updateState(int state, boolean ani) {
        // For index 2 the ready and result images are swapped before any state is applied.
        if (roomSlice.index == 2) {
            binding.ivBgResult.setImageResource(R.mipmap.bg_room_sky_result_1);
            binding.ivBgReady.setImageResource(R.mipmap.bg_room_sky_ready_1);
        }
        // A state outside 1 to 4 changes no visibility, but the header below is still refreshed.
        switch (state) {
            case 1://准备
                binding.ivBgResult.setVisibility(View.INVISIBLE);
                binding.ivBgReady.setVisibility(View.VISIBLE);
                binding.tvTimerTitle.setVisibility(View.VISIBLE);
                binding.flTimerContainer.setVisibility(View.VISIBLE);
                binding.ivOpen.setVisibility(View.VISIBLE);
                // In the ready state the button is visible but disabled until onCountdownFinished
                // moves to state 2.
                binding.ivOpen.setEnabled(false);
                binding.tvResultTile.setVisibility(View.INVISIBLE);
                binding.tvResultDesc.setVisibility(View.INVISIBLE);
                if (roomSlice.index == 2) {
                    binding.tvThanks2.setVisibility(View.GONE);
                } else {
                    binding.tvThanks.setVisibility(View.GONE);
                }
                binding.tvSeeOtherLuck.setVisibility(View.GONE);
                break;
            case 2://领取中
                binding.ivBgResult.setVisibility(View.INVISIBLE);
                binding.ivBgReady.setVisibility(View.VISIBLE);
                binding.tvTimerTitle.setVisibility(View.INVISIBLE);
                binding.flTimerContainer.setVisibility(View.INVISIBLE);
                binding.ivOpen.setVisibility(View.VISIBLE);
                binding.ivOpen.setEnabled(true);
                binding.tvResultTile.setVisibility(View.INVISIBLE);
                binding.tvResultDesc.setVisibility(View.INVISIBLE);
                if (roomSlice.index == 2) {
                    binding.tvThanks2.setVisibility(View.GONE);
                } else {
                    binding.tvThanks.setVisibility(View.GONE);
                }
                binding.tvSeeOtherLuck.setVisibility(View.GONE);
                // The pulse started here keeps running until dismiss or another pulseView call.
                pulseView(binding.ivOpen, 1.0f, 1.2f);
                break;
            case 3://抢完啦
                binding.ivBgResult.setVisibility(View.VISIBLE);
                binding.ivBgReady.setVisibility(View.INVISIBLE);
                binding.tvTimerTitle.setVisibility(View.INVISIBLE);
                binding.flTimerContainer.setVisibility(View.INVISIBLE);
                binding.ivOpen.setVisibility(View.GONE);
                binding.tvResultTile.setVisibility(View.VISIBLE);
                binding.tvResultTile.setText("来晚啦");
                binding.tvResultDesc.setVisibility(View.VISIBLE);
                binding.tvResultDesc.setText("红包已经被抢光了");
                if (roomSlice.index == 2) {
                    binding.tvThanks2.setVisibility(View.GONE);
                } else {
                    binding.tvThanks.setVisibility(View.GONE);
                }
                binding.tvSeeOtherLuck.setVisibility(View.VISIBLE);
                // ani is false when the dialog is first built, so an already finished packet jumps
                // straight to the final offsets.
                if (ani) {
                    animateIn();
                } else {
                    binding.ivUserPic.setTranslationY(-ScreenUtils.dpToPx(26));
                    binding.tvUserName.setTranslationY(-ScreenUtils.dpToPx(26));
                }
                break;
            case 4://开启成功
                binding.ivBgResult.setVisibility(View.VISIBLE);
                binding.ivBgReady.setVisibility(View.INVISIBLE);
                binding.tvTimerTitle.setVisibility(View.INVISIBLE);
                binding.flTimerContainer.setVisibility(View.INVISIBLE);
                binding.ivOpen.setVisibility(View.GONE);
                binding.tvResultTile.setVisibility(View.VISIBLE);
                binding.tvResultTile.setText(roomSlice.text);
                binding.tvResultDesc.setVisibility(View.VISIBLE);
                binding.tvResultDesc.setText("已经加入到账户中");
                binding.tvSeeOtherLuck.setVisibility(View.VISIBLE);
                // The thanks button appears only when the packet is opened live. Reopening an
                // already opened packet (ani false) hides it.
                if (ani) {
                    animateIn();
                    if (roomSlice.index == 2) {
                        binding.tvThanks2.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvThanks.setVisibility(View.VISIBLE);
                    }
                    binding.tvThanks.setAlpha(0);
                    binding.tvThanks.animate().alphaBy(0).alpha(1).setDuration(DURATION_MS).start();
                } else {
                    if (roomSlice.index == 2) {
                        binding.tvThanks2.setVisibility(View.GONE);
                    } else {
                        binding.tvThanks.setVisibility(View.GONE);
                    }
                    binding.ivUserPic.setTranslationY(-ScreenUtils.dpToPx(26));
                    binding.tvUserName.setTranslationY(-ScreenUtils.dpToPx(26));
                }
                break;
        }

        // The header always shows the packet sender, using the full-size avatar URL and the
        // nickname in the title format.
        CacheUserSimpleInfo person = roomSlice.redInfo.user;
        ImageLoader2.loadImage(
                binding.ivUserPic,
                ConfigUtils.toFullImageUrl(person.getHeadPic()),
                R.mipmap.ic_pic_default_oval
        );
        binding.tvUserName.setText(String.format("%s的穿云箭", person.getNickName()));
    }

    /**
     * Duration in ms shared by every slide and fade animation in this dialog.
     */
    public static final int DURATION_MS = 300;

}
