package app.room.ui2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.base.SliceFragment;
import app.binding.RoomToolBar1v1Binding;
import app.callback.DataCallback;
import app.event.FriendListChangedEvent;
import app.event2.AudioPermissionEvent;
import app.event2.ShowEmojPanelEvent;
import app.event2.ShowRoomMenuEvent;
import app.event2.ShowMessageInputEvent;
import app.event2.MicModeEvent;
import app.event2.ShowGiftPanelEvent;
import app.gift.FriendManager;
import app.gift.LantaRenManager;
import app.model.PlaceholderMarker;
import app.net.ImFailEntity;
import app.room.effect.AnchoredPopup;
import app.service.ImClient;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.CropRequest;
import app.util.ScreenUtils;
import app.util.SpUtils;
import app.util.ToastHelper;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.friend.activity.FriendListActivity;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.lantaren.view.EggmachineView;
import com.branebex.kuoquan.lantaren.view.LovePartyReadView;
import androidx.annotation.NonNull;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.functions.Consumer;
import androidx.core.content.ContextCompat;

/**
 * Bottom toolbar for the room. Mic and mute fields mirror LantaRenManager and are re-read in
 * initView and on MicModeEvent.
 */
public class LantaRenControlFragment extends SliceFragment<RoomActivity, RoomToolBar1v1Binding>
        implements Consumer<View> {
    private boolean micEnabled;
    private int micState;
    private boolean muted;
    private boolean roomMuted;//房间静音
    public EggmachineView eggMachineView;
    private boolean micTipShown = false;

    /**
     * Shows the mic tip and stores firstNum + 1 under FIRST_UP_MIC_TIP. Starting from 0, the tip
     * shows at most twice, writing 1 and then 2. It is skipped if the activity is gone or the mute
     * button isn't visible when the delayed call runs.
     */
    private void showMicTip(int firstNum) {
        if (getActivity() == null)
            return;
        if (binding.ivMute == null)
            return;
        if (binding.ivMute.getVisibility() != View.VISIBLE)
            return;
        SpUtils.getInstance().putInt("FIRST_UP_MIC_TIP", firstNum + 1);
        new AnchoredPopup(getActivity()).showAnchoredTo(binding.ivMute);
    }

    @Override
    public void initView() {
        registerEventBus();
        ClickUtils.setClickListener(binding.ivFunc, this);
        ClickUtils.setClickListener(binding.tvMessage, this);
        ClickUtils.setClickListener(binding.ivEmoj, this);
        ClickUtils.setClickListener(binding.ivMute, this);
        ClickUtils.setClickListener(binding.ivRoomMute, this);
        ClickUtils.setClickListener(binding.ivPrivateMessage, this);
        ClickUtils.setClickListener(binding.ivGift, this);

        micEnabled = LantaRenManager.getInstance().isOnMic();
        muted = LantaRenManager.getInstance().isPaused();
        // With no current mic, the state falls back to 2.
        micState = LantaRenManager.getInstance().getCurrentMic() != null ?
                LantaRenManager.getInstance().getCurrentMic().getMicState() : 2;
        roomMuted = LantaRenManager.getInstance().isRtcPaused();
        refreshMicUi();
        // Loads the unread badge through the same handler the event uses.
        onEvent(new FriendListChangedEvent());

        // The egg dot is created and added to ivFunc only while the field is null.
        if (eggMachineView == null) {
            eggMachineView = new EggmachineView(getActivity()) {
                @Override
                public void initView() {
                    super.initView();
                    hideIfShown();
                }
            };
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ScreenUtils.dpToPx(5),
                    ScreenUtils.dpToPx(5));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.setMargins(0, ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2), 0);
            eggMachineView.setLayoutParams(layoutParams);
            binding.ivFunc.addView(eggMachineView);
        }

        LovePartyReadView lovePartyReadView = new LovePartyReadView(getActivity());
        RelativeLayout.LayoutParams readLayoutParams = new RelativeLayout.LayoutParams(
                ScreenUtils.dpToPx(5),
                ScreenUtils.dpToPx(5));
        readLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        readLayoutParams.setMargins(0, ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2), 0);
        lovePartyReadView.setLayoutParams(readLayoutParams);
        if (LovePartyReadView.isAvailable())
            binding.ivFunc.addView(lovePartyReadView);

        binding.timingGift.setAnchorView(binding.ivGift);
        // Runs after refreshMicUi so the muted icon for a missing record permission overrides the
        // icon set there.
        showMicState();
    }

    @Override
    public RoomToolBar1v1Binding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomToolBar1v1Binding.inflate(inflater, parent, false);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_message:
                // A banned user gets a toast and the input is never opened.
                if (isMessageBanned()) return;
                EventBus.getDefault().post(new ShowMessageInputEvent());
                break;
            case R.id.iv_emoj:
                EventBus.getDefault().post(new ShowEmojPanelEvent());
                break;
            case R.id.iv_mute: //自己禁麦
                toggleMute();
                break;
            case R.id.iv_func:
                // The dot is dismissed before the function panel opens.
                if (eggMachineView != null)
                    eggMachineView.dismiss();
                EventBus.getDefault().post(new ShowRoomMenuEvent());
                break;
            case R.id.iv_room_mute://房间静音
                if (roomMuted) {
                    LantaRenManager.getInstance().resumeRtc();
                    roomMuted = false;
                    ToastHelper.showShortResource(R.string.text_room_unmute);
                } else {
                    LantaRenManager.getInstance().pauseRtc();
                    roomMuted = true;
                    ToastHelper.showShortResource(R.string.text_room_mute);
                }
                refreshMicUi();
                break;
            case R.id.iv_gift:
                EventBus.getDefault().post(new ShowGiftPanelEvent());
                break;
            case R.id.iv_private_message:
                getActivity().navigator.startActivity(FriendListActivity.class);
                break;
        }
    }

    /**
     * 显示无录音权限状态
     */
    private void showNoPermissionState() {
        // Acts only when on mic and the record permission is missing.
        if (!micEnabled || hasRecordPermission()) return;
        binding.ivMute.setVisibility(View.VISIBLE);
        binding.ivMute.setImageResource(R.mipmap.ic_mute_state);
        ToastHelper.showLongResource(R.string.alert_no_audio_permission_when_up_mic);
        requestRecordPermission();
    }

    private boolean isMessageBanned() {
        RoomInfo room = LantaRenManager.getInstance().getRoomInfo();
        if (room == null)
            return false;
        long toastTime = 0;
        // Any ban time above 0 blocks the input.
        if (room.getMessageBanTime() > toastTime) {
            ToastHelper.showShort("您已被禁言");
            return true;
        }
        return false;
    }

    private void toggleMute() {
        // Without permission nothing toggles; the permission is requested instead.
        if (hasRecordPermission()) {
            if (muted) {
                LantaRenManager.getInstance().onEnterComplete();
                muted = false;
                ToastHelper.showLongResource(R.string.un_mute_tip);
            } else {
                LantaRenManager.getInstance().pause();
                muted = true;
                ToastHelper.showLongResource(R.string.mute_tip);
            }
            refreshMicUi();
        } else {
            requestRecordPermission();
        }
    }

    private void refreshMicUi() {
        //上麦才显示静音和表情功能
        if (micEnabled) {
            binding.ivMute.setVisibility(View.VISIBLE);
            binding.ivEmoj.setVisibility(View.VISIBLE);
            // micTipShown limits the tip to one attempt per fragment instance. The stored counter
            // limits it across instances, with a count below 2 required.
            if (!micTipShown) {
                micTipShown = true;
                int FIRST_UP_MIC_TIP = SpUtils.getInstance().getInt("FIRST_UP_MIC_TIP");
                if (FIRST_UP_MIC_TIP < 2) {
                    // Delayed 500 ms; showMicTip checks the activity and visibility again when it
                    // runs.
                    binding.ivMute.postDelayed(() -> showMicTip(FIRST_UP_MIC_TIP), 500);
                }
            }
        } else {
            binding.ivMute.setVisibility(View.GONE);
            binding.ivEmoj.setVisibility(View.GONE);
        }
        if (muted) {
            binding.ivMute.setImageResource(R.mipmap.ic_mute_state);
        } else {
            binding.ivMute.setImageResource(R.mipmap.ic_unmute_state);
        }

        if (roomMuted) {
            binding.ivRoomMute.setImageResource(R.mipmap.ic_room_mute);
        } else {
            binding.ivRoomMute.setImageResource(R.mipmap.ic_room_unmute);
        }

        // Sets base visibility, then applies room-type overrides; later settings win. Type 1 hides
        // mute, function and room mute and widens the message box to 200dp. Type 2 keeps the emoji
        // and message space as INVISIBLE and shows mute whatever the mic state.
        binding.tvMessage.setVisibility(View.VISIBLE);
        binding.ivFunc.setVisibility(View.VISIBLE);
        binding.ivRoomMute.setVisibility(View.VISIBLE);
        if (LantaRenManager.getInstance().getRoomType() == 1) {
            binding.ivFunc.setVisibility(View.GONE);
            binding.ivEmoj.setVisibility(View.VISIBLE);
            binding.ivMute.setVisibility(View.GONE);
            binding.ivRoomMute.setVisibility(View.GONE);
            binding.tvMessage.getLayoutParams().width = ScreenUtils.dpToPx(200);
        }

        if (LantaRenManager.getInstance().getRoomType() == 2) {
            binding.ivEmoj.setVisibility(View.INVISIBLE);
            binding.tvMessage.setVisibility(View.INVISIBLE);
            binding.ivMute.setVisibility(View.VISIBLE);
        }
        // Checked last, so the function button is hidden for every room type.
        if (!AppUtils.isFeatureAvailable()) {
            binding.ivFunc.setVisibility(View.GONE);
        }
    }


    private void showMicState() {
        if (!micEnabled || hasRecordPermission()) return;
        binding.ivMute.setVisibility(View.VISIBLE);
        binding.ivMute.setImageResource(R.mipmap.ic_mute_state);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicModeEvent event) {
        // roomMuted is not re-read here and keeps the value set by the toolbar toggle.
        micEnabled = LantaRenManager.getInstance().isOnMic();
        micState = LantaRenManager.getInstance().getCurrentMic() != null ?
                LantaRenManager.getInstance().getCurrentMic().getMicState() : 2;
        muted = LantaRenManager.getInstance().isPaused();
        refreshMicUi();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderMarker event) {
        refreshMicUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendListChangedEvent event) {
        ImClient.INSTANCE.queryUnread(new DataCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                // A negative unread count is clamped to 0 before friends are added; for example,
                // -1 unread with 3 friends gives 3. Counts above 99 display as "99+".
                int unReadMsgCount = Math.max(result, 0) + FriendManager.getInstance().getFriendCount();
                // The result arrives asynchronously, so the badge view is checked first.
                if (binding.tvUnreadMessageNum == null) return;
                if (unReadMsgCount > 0) {
                    binding.tvUnreadMessageNum.setVisibility(View.VISIBLE);
                    if (unReadMsgCount > 99) {
                        binding.tvUnreadMessageNum.setText("99+");
                    } else {
                        binding.tvUnreadMessageNum.setText(String.valueOf(unReadMsgCount));
                    }
                } else {
                    binding.tvUnreadMessageNum.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(@NonNull ImFailEntity event) {
                if (binding.tvUnreadMessageNum == null) return;
                binding.tvUnreadMessageNum.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AudioPermissionEvent event) {
        showNoPermissionState();
    }

    private boolean hasRecordPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestRecordPermission() {
        CropRequest.CropRequestBuilder.create(getActivity())
                .setMimeTypes(Manifest.permission.RECORD_AUDIO)
                .build()
                .request(new CropRequest.PermissionCallback() {
                    // Cancelling leaves the mic unmuted and refreshes the icons; errors change
                    // nothing.
                    @Override
                    public void onCancel() {
                        muted = false;
                        LantaRenManager.getInstance().onEnterComplete();
                        ToastHelper.showLongResource(R.string.un_mute_tip);
                        refreshMicUi();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

}
