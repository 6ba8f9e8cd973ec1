/*
 * Runs the room toolbar's rules, heat (llFire), invite and music entries; accept routes each click
 * by view id. refreshRoomInfo fills the owner ID label and heat value from LantaRenManager's room
 * info, in initView and again on each UserRoomEvent. PlaySongEvent drives the music entry through
 * updateMusicState, while initView sets its first state from RoomMusicManager's current song.
 * initView builds the heat popup once, and every heat tap reuses it.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import java.util.Objects;

import app.base.SliceFragment;
import app.binding.RoomFirePopupBinding;
import app.binding.RoomInfoExtraBinding;
import app.dialog6.TipDialog;
import app.event2.AtmosphereEvent;
import app.event2.OpenBgMusicEvent;
import app.event2.OpenRoomRulesEvent;
import app.event2.RoomInviteEvent;
import app.event2.UserRoomEvent;
import app.gift.RoomMusicManager;
import app.gift.LantaRenManager;
import app.model.payload.PlaySongEvent;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util.SvgaUtils;
import ui.popup.BindingPopup;

import org.greenrobot.eventbus.ThreadMode;
import androidx.annotation.NonNull;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomToolbarView extends SliceFragment<RoomActivity, RoomInfoExtraBinding> implements Consumer<View> {

    /**
     * Room info last read by refreshRoomInfo; it can be null when LantaRenManager has none.
     */
    public RoomInfo roomInfo;

    public BindingPopup effectPanel;

    @Override
    public RoomInfoExtraBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomInfoExtraBinding.inflate(inflater, container, false);
    }


    @Override
    public void initView() {
        registerEventBus();
        ClickUtils.setOnClick(binding.llRules, this);
        ClickUtils.setOnClick(binding.llFire, this);
        ClickUtils.setOnClick(binding.llRoomInvite, this);
        ClickUtils.setOnClick(binding.llMusicPlayer, this);

        // The popup binding is inflated without a parent, and the popup is created once, so each
        // tap on llFire shows the same instance.
        RoomFirePopupBinding popupBinding = RoomFirePopupBinding.inflate(LayoutInflater.from(getActivity()), null, false);
        effectPanel = new BindingPopup<>(getActivity(), popupBinding);

        refreshRoomInfo();

        // A current song in RoomMusicManager shows the entry with the generic label and the
        // looping animation; otherwise the entry is hidden and the animation stopped. Later
        // PlaySongEvents take over from this first state.
        if (Objects.nonNull(RoomMusicManager.getInstance().getCurrentSong())) {
            binding.llMusicPlayer.setVisibility(View.VISIBLE);
            binding.tvMusicName.setText("音乐");
            SvgaUtils.loadAssetSvgaLoop(binding.svgaMusicPlayer, "room/music_play.svga");
        } else {
            binding.llMusicPlayer.setVisibility(View.GONE);
            binding.svgaMusicPlayer.stopAnimation();
        }

        if (LantaRenManager.getInstance().isGameRoom()) {
            // 游戏房中音乐入口放到热度下方
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llMusicPlayer.getLayoutParams();
            // The entry is placed below llFire and left-aligned with it, with an 8dp top margin
            // and no start margin.
            layoutParams.addRule(RelativeLayout.BELOW, binding.llFire.getId());
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT, binding.llFire.getId());
            layoutParams.topMargin = ScreenUtils.dpToPx(8);
            layoutParams.setMarginStart(0);
            binding.llMusicPlayer.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_ll_rules:
                // Users for whom isSelfInRoom is true, or for whom AppUtils.isUserType1 is true,
                // trigger an OpenRoomRulesEvent. Others see the room's play description in a
                // TipDialog, and nothing opens without room info.
                if (getActivity().isSelfInRoom() || AppUtils.isUserType1()) {
                    EventBus.getDefault().post(new OpenRoomRulesEvent());
                } else {
                    RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                    if (roomInfo != null) {
                        TipDialog tipDialog = new TipDialog(getActivity());

                        tipDialog.setMessage(roomInfo.getRoomPlayDesc());
                        tipDialog.show();
                    }
                }

                break;
            case R.id.id_ll_fire:
                // The popup is anchored to llFire with an 8dp horizontal offset and a vertical
                // offset of the entry's own height.
                effectPanel.showAt(binding.llFire, ScreenUtils.dpToPx(8), binding.llFire.getHeight());
                break;
            case R.id.ll_music_player:
                if (LantaRenManager.getInstance().isRoomOwner()) {
                    // Only the room owner gets a reaction. The label is compared, ignoring case,
                    // with the text_bg_music string to choose between the background-music event
                    // and the atmosphere event.
                    if (binding.tvMusicName.getText().toString().equalsIgnoreCase(AppUtils.getStringRes(R.string.text_bg_music))) {
                        EventBus.getDefault().post(new OpenBgMusicEvent());
                    } else {
                        EventBus.getDefault().post(new AtmosphereEvent());
                    }
                }

                break;
            case R.id.ll_room_invite:
                EventBus.getDefault().post(new RoomInviteEvent(0));
                break;
        }
    }

    /**
     * Nothing changes when the room info or its owner is null. Room types 3–8 show llFire with the
     * heat value and any other type hides llFire.
     */
    public final void refreshRoomInfo() {
        roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null && roomInfo.getOwner() != null) {
            // The owner's getSurfing value is turned into a string and formatted into the
            // text_id_label resource.
            binding.tvId.setText(String.format(getActivity().getString(R.string.text_id_label), roomInfo.getOwner().getSurfing() + ""));
            if (roomInfo.getRoomType() == 7 || roomInfo.getRoomType() == 3 || roomInfo.getRoomType() == 4 || roomInfo.getRoomType() == 5 || roomInfo.getRoomType() == 6 || roomInfo.getRoomType() == 8) {
                binding.llFire.setVisibility(View.VISIBLE);
                binding.tvPopularity.setText(String.valueOf(roomInfo.getHot()));
            } else {
                binding.llFire.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomEvent i) {
        refreshRoomInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaySongEvent i) {
        // The event's position field carries the playback state that the branches below test.
        Logger.log("RoomMusicManager_", "state:" + i.position);
        // Local mode: playing shows the song name, any other state hides the entry. Room mode:
        // stopped and paused hide it, playing shows the generic label, and other states leave it
        // unchanged. Other modes are ignored.
        if (i.mode == RoomMusicManager.MODE_LOCAL) {
            switch (i.position) {
                case RoomMusicManager.STATE_PLAYING:
                    binding.tvMusicName.setText(i.song.getName());
                    updateMusicState(true);
                    break;
                default:
                    updateMusicState(false);
                    break;

            }
        } else if (i.mode == RoomMusicManager.MODE_ROOM) {
            switch (i.position) {
                case RoomMusicManager.STATE_STOPPED:
                case RoomMusicManager.STATE_PAUSED:
                    updateMusicState(false);
                    break;
                case RoomMusicManager.STATE_PLAYING:
                    binding.tvMusicName.setText("音乐");
                    updateMusicState(true);
                    break;

            }
        }
    }

    /**
     * Shows the entry and loops the music asset animation, or hides the entry and stops the
     * animation, so visibility and animation change together.
     */
    public final void updateMusicState(boolean playing) {
        if (playing) {
            binding.llMusicPlayer.setVisibility(View.VISIBLE);
            SvgaUtils.loadAssetSvgaLoop(binding.svgaMusicPlayer, "room/music_play.svga");
        } else {
            binding.llMusicPlayer.setVisibility(View.GONE);
            binding.svgaMusicPlayer.stopAnimation();
        }
    }
}
