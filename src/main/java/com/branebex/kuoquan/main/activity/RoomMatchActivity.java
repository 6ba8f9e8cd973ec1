/*
 * Shows a random-match screen with an SVGA loop, the room picture and looping sound while the
 * presenter asks to enter a room with the given tag. startTime is both the request id sent to
 * enterGroup and the key for matching RoomActionMessage events. A matching pending event stops the
 * sound and enters the room, and a matching non-pending event shows a no-room message. Back and
 * cancel both call fetchGroupList before closing.
 */
package com.branebex.kuoquan.main.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.hjq.toast.ToastUtils;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;

import app.binding.ActivityRoomMatchBinding;
import app.config2.ConfigUtils;
import app.contract.GroupEnterContract;
import app.im.RoomActionMessage;
import app.presenter4.PartyActionPresenter;
import app.stats.RoomJoinReporter;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.RoomNavigator;
import app.util.SvgaUtils;
import app.util.VibratorHelper;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RoomMatchActivity extends BaseActivity<ActivityRoomMatchBinding> implements Consumer<View>, GroupEnterContract.View2 {
    public static final String DATA_ROOM_TAG = "DATA_ROOM_TAG";
    public static final String DATA_ROOM_TITLE = "DATA_ROOM_TITLE";
    public static final String DATA_PIC_URL = "DATA_PIC_URL";

    /**
     * Set once in initViews. It is sent as the match id and later compared as a string with
     * msg.actionId.
     */
    public long startTime;
    public String roomTag;
    public String picUrl;
    public GroupEnterContract.Presenter presenter;

    /**
     * Released and set to null in releasePlayer, so a second call after onEvent does nothing.
     */
    public MediaPlayer player;

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    public final void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public ActivityRoomMatchBinding createBinding() {
        return ActivityRoomMatchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // With no intent the screen only shows a toast. The presenter stays null and no match
        // starts.
        if (getIntent() == null) {
            ToastUtils.show("请传递要匹配的房间类型");
            return;
        }
        startTime = System.currentTimeMillis();
        presenter = new PartyActionPresenter(this);
        roomTag = getIntent().getStringExtra(DATA_ROOM_TAG);
        picUrl = getIntent().getStringExtra(DATA_PIC_URL);
        //SVGA 解析
        SvgaUtils.loadAssetSvgaLoop(binding.svgaImage, "room_random_match.svga");
        ImageLoader2.loadImage(binding.picImage, ConfigUtils.toFullImageUrl(picUrl));
        binding.titleText.setText(getIntent().getStringExtra(DATA_ROOM_TITLE));
        //去匹配
        presenter.enterGroup(roomTag, startTime);

        // Looping sound that plays until a match is found or the screen is destroyed.
        player = MediaPlayer.create(this, R.raw.room_match);
        player.setLooping(true);
        player.start();

        ClickUtils.setOnClick(binding.cancelText, this);
    }


    @Override
    public void showGroupLoading() {
    }

    @Override
    public void showGroupState(int code) {
    }

    @Override
    public void showGroupEmpty() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomActionMessage msg) {
        // Ignores action messages from other requests. For example, startTime 1700 only accepts an
        // actionId of "1700".
        if (!(String.valueOf(startTime).equals(msg.actionId))) {
            return;
        }
        // pending means a room was found. The player is released before navigating so the sound
        // stops at once.
        if (msg.pending) {
            releasePlayer();
            VibratorHelper.getInstance().vibrate(500L);
            RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.ROOM_MATCH;
            // Passes the matched actionId through to room entry.
            RoomNavigator.enterRoomSimple(this, msg.roomId, msg.roomType, "", msg.actionId, true);
        } else {
            //没有房间提示
            binding.descText.setText("暂时没有空房间，去创建一个？");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here so fetchGroupList runs before closing, the same as the
        // cancel button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.fetchGroupList();
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Closes with any shared-element return transition instead of the default back handling.
        supportFinishAfterTransition();
    }

    @Override
    public void accept(View v) throws Exception {
        if (v.getId() == R.id.tv_cancel) {
            presenter.fetchGroupList();
            onBackPressed();
        }
    }
}
