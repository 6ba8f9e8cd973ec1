package app.room.ui2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.lantaren.view.EggmachineView;
import com.branebex.kuoquan.lantaren.view.LovePartyReadView;

import app.base.SliceFragment;
import app.binding.RoomToolBarBinding;
import app.callback.DataCallback;
import app.event.BitmapInfo;
import app.event.FriendListChangedEvent;
import app.event2.MicPermissionCheckEvent;
import app.event2.EmojiClickEvent;
import app.event2.ShowRoomMenuEvent;
import app.event2.MessageClickEvent;
import app.event2.MicModeEvent;
import app.event2.PrivateMessageClickEvent;
import app.event2.UserInfoChangedEvent;
import app.event2.ShowGiftPanelEvent;
import app.gift.FriendManager;
import app.gift.LantaRenManager;
import app.model.PlaceholderMarker;
import app.net.ImFailEntity;
import app.report.RoomReporter;
import app.room.effect.AnchoredPopup;
import app.room.effect.FlyAnimationDialog;
import app.service.ImClient;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.CropRequest;
import app.util.ScreenUtils;
import app.util.SpUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import androidx.core.content.ContextCompat;

/**
 * 房间-主操作面板
 * 包括静音，表情，礼物，私信以及发送消息等
 */
public class RoomMicFragment
    extends SliceFragment<RoomActivity, RoomToolBarBinding>
    implements Consumer<View> {
    public boolean upMicEnabled;
    public boolean micMuted;  //麦克风静音
    public boolean roomMuted;
    public int micState;
    public EggmachineView eggmachineView;
    public boolean micTipShown;

    public RoomMicFragment() {
        this.micTipShown = false;
    }

    private void showMicTip(final int finalTipCount) {
        if (getActivity() == null)
            return;

        if (binding.muteIcon == null)
            return;

        if (binding.muteIcon.getVisibility() != View.VISIBLE)
            return;

        //记录弹框显示次数
        SpUtils.getInstance().putInt("FIRST_UP_MIC_TIP", finalTipCount + 1);
        AnchoredPopup popup = new AnchoredPopup(getActivity());
        popup.showAnchoredTo(binding.muteIcon);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            //发消息
            case R.id.tv_message:
                if (isMessageBanned())
                    return;
                EventBus.getDefault().post(new MessageClickEvent());
                break;

            //扩展功能
            case R.id.iv_func:
                if (eggmachineView != null) {
                    eggmachineView.dismiss();
                }
                EventBus.getDefault().post(new ShowRoomMenuEvent());
                break;

            //静音
            case R.id.iv_mute:

                toggleMute();


                break;

            case R.id.iv_room_mute: {
                if (roomMuted) {
                    LantaRenManager.getInstance().pauseRtc();
                    roomMuted = false;
                    ToastHelper.showShortResource(R.string.text_room_unmute);
                } else {
                    LantaRenManager.getInstance().resumeRtc();
                    roomMuted = true;
                    ToastHelper.showShortResource(R.string.text_room_mute);
                }
                refreshMicViews();
            }
            break;

            //表情
            case R.id.iv_emoj:
                EventBus.getDefault().post(new EmojiClickEvent());
                break;

            case R.id.iv_private_message:
                EventBus.getDefault().post(new PrivateMessageClickEvent());
                RoomReporter.INSTANCE.reportRoomClickMessage("0", System.currentTimeMillis());
                break;
            case R.id.iv_gift:
                EventBus.getDefault().post(new ShowGiftPanelEvent());
                break;
        }
    }

    public final void refreshMicOnPermission() {
        if (upMicEnabled) {
            if (!hasRecordPermission()) {
                binding.muteIcon.setVisibility(View.VISIBLE);
                binding.muteIcon.setImageResource(R.mipmap.ic_mute_state);

                ToastHelper.showLongResource(R.string.alert_no_audio_permission_when_up_mic);
                requestRecordPermission();
            }
        }
    }

    public final boolean isMessageBanned() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) return false;
        long time = roomInfo.getMessageBanTime();
        if (time > 0) {
            ToastHelper.showShort("您已被禁言");
            return true;
        }
        return false;
    }

    //点击静音按钮
    public final void toggleMute() {
        if (hasRecordPermission()) {
            if (micMuted) {
                LantaRenManager.getInstance().onEnterComplete();
                micMuted = false;
                ToastHelper.showLongResource(R.string.un_mute_tip);
            } else {
                LantaRenManager.getInstance().pause();
                micMuted = true;
                ToastHelper.showLongResource(R.string.mute_tip);
            }
            refreshMicViews();
            EventBus.getDefault().post(new UserInfoChangedEvent(UserInfo.buildSelf()));
        } else {
            requestRecordPermission();
        }

    }

    //刷新各按钮状态
    public final void refreshMicViews() {
        if (upMicEnabled) {
            binding.muteIcon.setVisibility(View.VISIBLE);

            binding.emojiIcon.setVisibility(View.VISIBLE);

            if (!micTipShown) {
                micTipShown = true;
                //展示引导逻辑
                final int tipCount = SpUtils.getInstance().getInt("FIRST_UP_MIC_TIP");
                //显示两次后就不再显示了
                final int maxTipCount = 2;
                if (tipCount < maxTipCount) {
                    //延迟500毫秒显示弹框
                    binding.muteIcon.postDelayed(() -> showMicTip(tipCount), 500);
                }

            }

        } else {
            binding.muteIcon.setVisibility(View.GONE);
            binding.emojiIcon.setVisibility(View.GONE);


        }
        if (micMuted) {
            binding.muteIcon.setImageResource(R.mipmap.ic_mute_state);

        } else {
            binding.muteIcon.setImageResource(R.mipmap.ic_unmute_state);

        }


        if (roomMuted) {
            binding.roomMuteIcon.setImageResource(R.mipmap.ic_room_mute);

        } else {
            binding.roomMuteIcon.setImageResource(R.mipmap.ic_room_unmute);

        }

        binding.messageText.setVisibility(View.VISIBLE);
        binding.funcLayout.setVisibility(View.VISIBLE);
        binding.roomMuteIcon.setVisibility(View.VISIBLE);


        if (LantaRenManager.getInstance().getRoomType() == 1) {
            binding.funcLayout.setVisibility(View.GONE);
            binding.emojiIcon.setVisibility(View.VISIBLE);
            binding.muteIcon.setVisibility(View.GONE);
            binding.roomMuteIcon.setVisibility(View.GONE);
            binding.messageText.getLayoutParams().width = ScreenUtils.dpToPx(200);
        }

        if (LantaRenManager.getInstance().getRoomType() == 2) {
            binding.emojiIcon.setVisibility(View.INVISIBLE);
            binding.messageText.setVisibility(View.INVISIBLE);
            binding.muteIcon.setVisibility(View.VISIBLE);
        }

        if (!AppUtils.isFeatureAvailable()) {
            //隐藏蛋机
            binding.funcLayout.setVisibility(View.GONE);

        }

    }

    public final void showMuteIconIfNeeded() {
        //开麦
        if (upMicEnabled) {
            //没有录音权限
            if (!hasRecordPermission()) {
                binding.muteIcon.setVisibility(View.VISIBLE);
                binding.muteIcon.setImageResource(R.mipmap.ic_mute_state);
            }
        }
    }

    @Override
    public void initView() {
        registerEventBus();
        ClickUtils.setClickListener(binding.funcLayout, this);

        ClickUtils.setClickListener(binding.messageText, this);//发消息
        ClickUtils.setClickListener(binding.emojiIcon, this);
        ClickUtils.setClickListener(binding.muteIcon, this);//开麦
        ClickUtils.setClickListener(binding.roomMuteIcon, this);//房间静音
        ClickUtils.setClickListener(binding.privateMessageIcon, this);
        ClickUtils.setClickListener(binding.giftIcon, this);

        upMicEnabled = LantaRenManager.getInstance().isOnMic();
        micMuted = LantaRenManager.getInstance().isPaused();

        micState = LantaRenManager.getInstance().getCurrentMic() != null ? LantaRenManager.getInstance().getCurrentMic().getMicState() : 2;
        roomMuted = LantaRenManager.getInstance().isRtcPaused();
        refreshMicViews();

        onEvent(new FriendListChangedEvent());

        //init egg area views
        if (eggmachineView == null) {
            eggmachineView = new EggmachineView(getActivity()) {
                @Override
                public void initView() {
                    super.initView();
                    hideIfShown();
                }
            };

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5));
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2), 0);

            eggmachineView.setLayoutParams(params);
            binding.funcLayout.addView(eggmachineView);
        }

        LovePartyReadView lovePartyReadeView = new LovePartyReadView(getActivity());
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(5));
        p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        p.setMargins(0, ScreenUtils.dpToPx(2), ScreenUtils.dpToPx(2), 0);
        lovePartyReadeView.setLayoutParams(p);
        if (LovePartyReadView.isAvailable()) {
            binding.funcLayout.addView(lovePartyReadeView);
        }

        binding.timingGiftView.setAnchorView(binding.giftIcon);

        //显示按钮
        showMuteIconIfNeeded();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicModeEvent event) {
        upMicEnabled = LantaRenManager.getInstance().isOnMic();
        micState = LantaRenManager.getInstance().getCurrentMic() != null ? LantaRenManager.getInstance().getCurrentMic().getMicState() : 2;
        micMuted = LantaRenManager.getInstance().isPaused();
        refreshMicViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderMarker event) {
        refreshMicViews();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BitmapInfo event) {
        FlyAnimationDialog dialog = new FlyAnimationDialog(getActivity());
        dialog.showFrom(event.width, event.height, event.bitmap, binding.giftIcon);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicStateEvent event) {
        micMuted = event.muted;
        refreshMicViews();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendListChangedEvent event) {
        //更新未读消息数量
        ImClient.INSTANCE.queryUnread(new DataCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                Integer unreadMsgCount = Math.max(count, 0) + FriendManager.getInstance().getFriendCount();
                if (binding.unreadMessageNum == null) return;
                if (unreadMsgCount > 0) {
                    binding.unreadMessageNum.setVisibility(View.VISIBLE);
                    if (unreadMsgCount > 99) {
                        binding.unreadMessageNum.setText("99+");
                    } else {
                        binding.unreadMessageNum.setText(String.valueOf(unreadMsgCount));
                    }
                } else {
                    binding.unreadMessageNum.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(@NonNull ImFailEntity error) {
                if (binding.unreadMessageNum == null) return;
                binding.unreadMessageNum.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicPermissionCheckEvent event) {
        refreshMicOnPermission();
    }

    //检查录音权限（开麦权限）
    public final boolean hasRecordPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    //申请录音权限
    public final void requestRecordPermission() {
        CropRequest
            .CropRequestBuilder
            .create(getActivity())
            .setMimeTypes(Manifest.permission.RECORD_AUDIO)
            .build()
            .request(new CropRequest.PermissionCallback() {
                @Override
                public void onCancel() {
                    micMuted = false;
                    LantaRenManager.getInstance().onEnterComplete();
                    ToastHelper.showLongResource(R.string.un_mute_tip);
                    refreshMicViews();
                }

                @Override
                public void onError(Throwable e) {

                }
            });
    }

    public static class MicStateEvent {

        public boolean muted;

        public MicStateEvent(final boolean muted) {
            this.muted = muted;
        }
    }

    @Override
    public void onLayoutUpdate(ConstraintSet set, int containerId) {
        super.onLayoutUpdate(set, containerId);
        // The bar sits at the bottom of the room, under the panels added after it.
        set.connect(containerId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
    }

    @Override
    public RoomToolBarBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomToolBarBinding.inflate(inflater, container, false);
    }
}
