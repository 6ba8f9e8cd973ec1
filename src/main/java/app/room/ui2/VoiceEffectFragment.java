/*
 * A bottom sliding room panel for audio settings. It holds an ear-return switch with a volume bar,
 * four reverb presets, four voice presets and a switch for blocking outside sound. Every control
 * writes straight to LantaRenManager. initView first reads the manager's current values so the
 * panel reflects them, then routes clicks to accept, which dispatches by view id to
 * setReverbEffect or setVoiceEffect. voiceChangeEnabled and reverbEnabled come from room info at
 * init and from UserRoomEvent. They are consulted only while FuncSwitchUtils.isDebugVoiceEnabled()
 * returns true. HideRoomPanelEvent and ShowVoiceEffectEvent hide and show the panel.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.base.SliceFragment;
import app.binding.RoomSoundAdjustBinding;
import app.dialog2.ConfirmDialog;
import app.event2.HideRoomPanelEvent;
import app.event2.ShowVoiceEffectEvent;
import app.event2.UserRoomEvent;
import app.gift.LantaRenManager;
import app.util.ClickUtils;
import app.util.FuncSwitchUtils;
import app.util.SpUtils;
import app.util.ToastHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import io.reactivex.functions.Consumer;

public class VoiceEffectFragment extends SliceFragment<RoomActivity, RoomSoundAdjustBinding> implements Consumer<View> {

    public int volumeLevel = 10;

    // 是否允许变声
    public boolean voiceChangeEnabled;
    // 是否允许混响
    public boolean reverbEnabled;

    @Override
    public void accept(View view) throws Exception {
        // Ids not listed here, llRoot among them, do nothing when clicked.
        switch (view.getId()) {
            case R.id.switch_loop_back:
                // The click flips the switch by hand first, so the mute call and the bar's enabled
                // state both read the new value. The bar is usable only while the switch is
                // checked.
                binding.switchLoopBack.setChecked(!binding.switchLoopBack.isChecked());
                LantaRenManager.getInstance().setMuted(binding.switchLoopBack.isChecked());
                binding.sbLoopBackVolume.setEnabled(binding.switchLoopBack.isChecked());
                break;

            case R.id.tv_reverb_none:
                // Reverb views map to indexes 0 to 3, in the order given above setReverbEffect.
                setReverbEffect(0);
                break;
            case R.id.tv_reverb_room:
                setReverbEffect(1);
                break;
            case R.id.tv_reverb_concert:
                setReverbEffect(2);
                break;
            case R.id.tv_reverb_club:
                setReverbEffect(3);
                break;

            case R.id.tv_effect_none:
                // Voice views map to indexes 0 to 3, in the order given in the javadoc below.
                setVoiceEffect(0);
                break;
            case R.id.tv_effect_child:
                setVoiceEffect(1);
                break;
            case R.id.tv_effect_male:
                setVoiceEffect(2);
                break;
            case R.id.tv_effect_female:
                setVoiceEffect(3);
                break;
        }
    }

    /**
     * 音效 0-正常，1-熊孩子，2-大叔, 3-萝莉
     *
     * @param type 音效类型
     */
    public final void setVoiceEffect(int type) {
        // Turning the effect off is never blocked by the host flag. It selects only the "none"
        // view and passes 0 to the manager.
        if (type == 0) { //不开启
            binding.tvEffectNone.setSelected(true);
            binding.tvEffectChild.setSelected(false);
            binding.tvEffectMale.setSelected(false);
            binding.tvEffectFemale.setSelected(false);
            LantaRenManager.getInstance().setEffectVolume(type);
            return;
        }
        // 音效类型，0-正常，1-熊孩子，2-大叔, 3-萝莉。
        if (FuncSwitchUtils.isDebugVoiceEnabled()) {
            // When blocked, the method shows a toast and changes neither the selection nor the
            // engine.
            if (!voiceChangeEnabled) {
                ToastHelper.showShort("房主已禁用变声功能");
                return;
            }
            // 首次变声弹窗提示
            if (!SpUtils.getInstance().getBoolean("FIRST_USE_ROOM_CHANGE_VOICE")) {
                ConfirmDialog dialog = new ConfirmDialog(getActivity());
                dialog.setMessage("您已开启变声功能，若房主禁用此功能，变声效果将失效");
                dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                SpUtils.getInstance().putBoolean("FIRST_USE_ROOM_CHANGE_VOICE", true);
            }
        }
        // All four views are cleared before one is selected. A type outside 0 to 3 leaves none
        // selected, yet it is still passed to the manager.
        binding.tvEffectNone.setSelected(false);
        binding.tvEffectChild.setSelected(false);
        binding.tvEffectMale.setSelected(false);
        binding.tvEffectFemale.setSelected(false);
        switch (type) {
            case 1:
                binding.tvEffectChild.setSelected(true);
                break;
            case 2:
                binding.tvEffectMale.setSelected(true);
                break;
            case 3:
                binding.tvEffectFemale.setSelected(true);
                break;
        }
        LantaRenManager.getInstance().setEffectVolume(type);
    }

    // 0 不开启 1 房间  2 音乐厅 3 KTV
    public final void setReverbEffect(int type) {
        // Same rules as setVoiceEffect. Type 0 is never blocked, and the manager is told before
        // the views change.
        if (type == 0) { //不开启
            LantaRenManager.getInstance().setRecordVolume(type);
            binding.tvReverbNone.setSelected(true);
            binding.tvReverbRoom.setSelected(false);
            binding.tvReverbConcert.setSelected(false);
            binding.tvReverbClub.setSelected(false);
            return;
        }
        // Host check and one-time dialog, under the same debug switch as voice effects.
        if (FuncSwitchUtils.isDebugVoiceEnabled()) {
            if (!reverbEnabled) {
                ToastHelper.showShort("房主已禁用混响功能");
                return;
            }
            // 首次混响弹窗提示
            if (!SpUtils.getInstance().getBoolean("FIRST_USE_ROOM_REVERBERATION")) {
                ConfirmDialog dialog = new ConfirmDialog(getActivity());
                dialog.setMessage("您已开启混响功能，若房主禁用此功能，混响效果将失效");
                dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                SpUtils.getInstance().putBoolean("FIRST_USE_ROOM_REVERBERATION", true);
            }
        }
        // Clear all four views, then select by type; out-of-range types still reach the manager.
        binding.tvReverbNone.setSelected(false);
        binding.tvReverbRoom.setSelected(false);
        binding.tvReverbConcert.setSelected(false);
        binding.tvReverbClub.setSelected(false);
        switch (type) {
            case 1:
                binding.tvReverbRoom.setSelected(true);
                break;
            case 2:
                binding.tvReverbConcert.setSelected(true);
                break;
            case 3:
                binding.tvReverbClub.setSelected(true);
                break;
        }
        LantaRenManager.getInstance().setRecordVolume(type);
    }

    @Override
    public void initView() {
        // Registration is needed for the show, hide and room-status events below.
        registerEventBus();
        //同步状态
        binding.switchLoopBack.setChecked(LantaRenManager.getInstance().isMuted());
        binding.sbLoopBackVolume.setProgress(LantaRenManager.getInstance().getMicVolume());
        // Same rule as the click handler: the bar is enabled only while the switch is checked.
        binding.sbLoopBackVolume.setEnabled(LantaRenManager.getInstance().isMuted());

        // These calls write the stored values back to the manager and may run the host check. On a
        // first init, both flags still hold false here, because they are read from room info only
        // further down.
        setReverbEffect(LantaRenManager.getInstance().getRecordVolume());
        setVoiceEffect(LantaRenManager.getInstance().getEffectVolume());

        // The listener is attached after setProgress above, so the initial sync does not write the
        // volume back. Later changes are passed on even when not made by the user.
        binding.sbLoopBackVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LantaRenManager.getInstance().setMicVolume(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Every bound view reports to accept, which picks the action by id.
        ClickUtils.bindClick(binding.llRoot, this);
        ClickUtils.bindClick(binding.switchLoopBack, this);
        ClickUtils.bindClick(binding.tvReverbNone, this);
        ClickUtils.bindClick(binding.tvReverbRoom, this);
        ClickUtils.bindClick(binding.tvReverbConcert, this);
        ClickUtils.bindClick(binding.tvReverbClub, this);
        ClickUtils.bindClick(binding.tvEffectNone, this);
        ClickUtils.bindClick(binding.tvEffectChild, this);
        ClickUtils.bindClick(binding.tvEffectMale, this);
        ClickUtils.bindClick(binding.tvEffectFemale, this);

        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            // Only status 2 enables a feature at init; any other value disables it. With no room
            // info, both flags keep their current values.
            voiceChangeEnabled = roomInfo.getRoomVoiceChangeStatus() == 2;
            reverbEnabled = roomInfo.getRoomReverberationStatus() == 2;
        }

        // 初始化来电屏蔽开关状态
        boolean isOpen = SpUtils.getInstance().getIntOrDefault("KEY_ROOM_CALL_MODE_STATE", -1) == 1;
        binding.switchOutgoing.setChecked(isOpen);
        // The listener is added after setChecked, so the initial state does not trigger a toast or
        // a speaker-mode change.
        binding.switchOutgoing.addSwitchListener(new RMSwitch.SwitchListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean isChecked) {
                if (isChecked) {
                    ToastHelper.showShort("屏蔽外音已开启");
                    // On sets speaker mode 1 and off sets mode 2, and the same number is saved for
                    // the next init.
                    LantaRenManager.getInstance().getRtcEngine().setSpeakerMode(1);
                    //缓存状态
                    SpUtils.getInstance().putInt("KEY_ROOM_CALL_MODE_STATE", 1);
                } else {
                    ToastHelper.showShort("屏蔽外音已关闭");
                    LantaRenManager.getInstance().getRtcEngine().setSpeakerMode(2);
                    //缓存状态
                    SpUtils.getInstance().putInt("KEY_ROOM_CALL_MODE_STATE", 2);
                }
            }
        });
    }

    @Override
    public RoomSoundAdjustBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomSoundAdjustBinding.inflate(inflater, parent, false);
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HideRoomPanelEvent event) {
        // The same hide event also closes the room message panel.
        hide();
    }

    @Override
    public void onLayoutUpdate(ConstraintSet set, int ownerId) {
        super.onLayoutUpdate(set, ownerId);
        // ConstraintSet side 4 is BOTTOM and id 0 is the parent, pinning the panel to the parent's
        // bottom.
        set.connect(ownerId, 4, 0, 4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowVoiceEffectEvent event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomEvent event) {
        // Host status changes are ignored unless the debug voice switch is on.
        if (!FuncSwitchUtils.isDebugVoiceEnabled()) {
            return;
        }
        // Status 1 turns reverb off and blocks it, and any other status allows it. At init, by
        // contrast, only 2 allows it, so values other than 1 and 2 are treated differently by the
        // two paths. The reset itself is never blocked, because type 0 returns before the check.
        if (event.roomInfo.getRoomReverberationStatus() == 1) {
            setReverbEffect(0);
            reverbEnabled = false;
        } else {
            reverbEnabled = true;
        }
        // Same handling for voice change: status 1 resets to normal and blocks, and any other
        // status allows.
        if (event.roomInfo.getRoomVoiceChangeStatus() == 1) {
            setVoiceEffect(0);
            voiceChangeEnabled = false;
        } else {
            voiceChangeEnabled = true;
        }
    }
}
