/*
 * Runs a random room match for the room tag passed in the intent. It shows animations and plays a
 * looping sound, then starts RoomMatchPresenter with the tag and a start time. The start time also
 * serves as the request id. Results arrive as RoomMatchResultEvent on the main thread, and only an
 * event whose requestId equals the start time is handled. A match stops the sound, vibrates and
 * joins the room. No match shows a tip. The cancel button and the back key both cancel the
 * presenter before closing with a transition.
 */
package com.telvavan.yindui.main.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import ci.RoomMatchContract;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import df.UrlUtil;

import e.Nullable;

import ii.RoomMatchPresenter;

import mf.Analytics;

import nm.Consumer;

import org.greenrobot.eventbus.ThreadMode;

import sf.RoomMatchResultEvent;

import uj.ClickUtil;
import uj.DialogUtil;
import uj.ImageLoader;
import uj.SvgaUtil;
import uj.ToastUtils;
import uj.VibrateUtil;

import xp.Subscribe;

import zg.ActivityRoomMatchBinding;

public class RoomMatchActivity extends BaseActivity<ActivityRoomMatchBinding> implements Consumer<View>, RoomMatchContract.View {
    public static final String ROOM_TAG_KEY = "DATA_ROOM_TAG";
    public static final String ROOM_TITLE_KEY = "DATA_ROOM_TITLE";
    public static final String PIC_URL_KEY = "DATA_PIC_URL";

    // 目标类型
    private String roomTag;
    private String picUrl;
    // 匹配开始时间，同时作为匹配请求的标识
    private long startTime;
    private RoomMatchContract.Presenter presenter;
    // 匹配音效
    private MediaPlayer mediaPlayer;
    
    /**
     * Setting the field to null after release makes later calls, such as the one in onDestroy
     * after a match, do nothing.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public ActivityRoomMatchBinding createBinding() {
        return ActivityRoomMatchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        // With no intent it only shows a toast and returns, leaving the presenter, player and
        // fields unset.
        if (getIntent() == null) {
            ToastUtils.showToast("请传递要匹配的房间类型");
            return;
        }

        // Recorded before presenter.start gets it, so the same value later matches the event's
        // requestId in onEvent.
        startTime = System.currentTimeMillis();
        presenter = new RoomMatchPresenter(this);
        roomTag = getIntent().getStringExtra(ROOM_TAG_KEY);
        this.picUrl = getIntent().getStringExtra(PIC_URL_KEY);

        SvgaUtil.load(binding.svgaView, "room_random_match.svga");
        String svgaString = null;
        // Tags 1 to 7 and 9 map to a bundled animation. Any other number, such as 8, leaves
        // svgaString null, so the picture URL from the intent is shown.
        switch (Integer.valueOf(roomTag)) {
            case 1:
                svgaString = "room_match/1_1v1.svga";
                break;

            case 2:
                svgaString = "room_match/2_font_chat.svga";
                break;
            case 3:
                svgaString = "room_match/3_cp.svga";
                break;
            case 4:
                svgaString = "room_match/4_chat.svga";
                break;
            case 5:
                svgaString = "room_match/5_pia_xi.svga";
                break;
            case 6:
                svgaString = "room_match/6_fm.svga";
                break;
            case 7:
                svgaString = "room_match/7_game.svga";
                break;
            case 9:
                svgaString = "room_match/9_music.svga";
                break;
        }
        if (TextUtils.isEmpty(svgaString)) {
            ImageLoader.load(binding.picView, UrlUtil.toFullUrl(this.picUrl));
        } else {
            SvgaUtil.load(binding.picView, svgaString);
        }
        binding.titleView.setText(getIntent().getStringExtra(ROOM_TITLE_KEY));
        presenter.start(roomTag, startTime);
        // 播放匹配音效
        mediaPlayer = MediaPlayer.create(this, R.raw.room_match);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        ClickUtil.setClick(binding.cancelView, this);
    }

    @Override
    public void onMatchTimeout() {

    }

    @Override
    public void onMatchStart() {

    }

    @Override
    public void onMatchError(int i) {

    }

    @Override
    public void onBackPressed() {
        // Closes after any shared element transition. The back key path in onKeyDown cancels the
        // presenter before calling this.
        supportFinishAfterTransition();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomMatchResultEvent roomMatchResultEvent) {
        // Compares strings, so startTime 12345 matches only requestId "12345". Results for other
        // match requests are ignored.
        if (!String.valueOf(startTime).equals(roomMatchResultEvent.requestId)) {
            return;
        }
        if (roomMatchResultEvent.found) { //随机匹配成功
            releasePlayer();
            // 震动效果
            VibrateUtil.get().vibrate(500);
            // 跳转房间
            DialogUtil.joinRoom(this, roomMatchResultEvent.roomId, roomMatchResultEvent.roomType, "", roomMatchResultEvent.requestId, true);
        } else {
            // No room found: the sound keeps playing and the screen stays open with this tip.
            binding.emptyTipView.setText("暂时没有空房间，去创建一个？");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key here so the match is cancelled first. Returning true stops further
        // handling of the key.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            presenter.cancel();
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_cancel: //取消随机匹配
                presenter.cancel();
                onBackPressed();
                // The analytics event is logged after cancelling and starting the close.
                Analytics.get().onEvent("home_random_cancel");
                break;
        }
    }
}
