/*
 * Draws the room background behind the other slices, either as a still image or as a muted,
 * looping video from the goods directory. applyBackground chooses between them by matching the
 * background key against the active entries from StaticResourceManager. The dim mask over the
 * background takes its alpha from the room type. The background is redrawn on
 * RoomBackgroundChangedEvent and UserRoomEvent, and RoomTypeEvent animates the mask. initView also
 * schedules a first-recharge dialog 30 s later, at most once per day, and unregisterEventBus
 * removes it if it is still pending. onPause pauses a visible video and onShow restarts it.
 */
package app.room.ui2;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.BackgroundItemBean;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.base.SliceFragment;
import app.binding.SliceRoomBackgroundBinding;
import app.config.AppConfigHolder;
import app.config2.ConfigUtils;
import app.dialog6.FirstRechargeDialog;
import app.event.BitmapInfo;
import app.event2.RoomBackgroundChangedEvent;
import app.event2.RoomTypeEvent;
import app.event2.UserRoomEvent;
import app.gift.LantaRenManager;
import app.goods.StaticResourceManager;
import app.session.SessionManager;
import app.util.ImageLoader2;
import app.util.SpUtils;
import app.util.StoragePaths;
import app.util.TimeUtils;
import app.util.UriUtil;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomBackgroundSlice extends SliceFragment<RoomActivity, SliceRoomBackgroundBinding> {
    /**
     * Mask alpha for room types 0 and 2. Every other type, including the initial -1, uses the
     * configured overlay alpha.
     */
    public static final float DIM_ALPHA = 0.7f;
    public Animation maskAnimation;
    public String currentBackground;
    /**
     * Stops the mask animation from running on the very first image load. applyBackground sets it
     * to false at its end.
     */
    public boolean firstLoad = true;
    /**
     * Set when video setup begins and cleared only if setup throws. stopVideoBackground, onPause
     * and onShow check it before touching the video view.
     */
    public boolean videoPlaying = false;
    /**
     * Stays -1 until a RoomTypeEvent arrives.
     */
    public int roomType = -1;

    public final void applyBackground(String backgroud) {
        boolean useSvga = false;
        BackgroundItemBean listBean = StaticResourceManager.getInstance().getBackgroundItem();
        // The alpha is set before the same-key check below, so a repeated key still picks up the
        // current room type.
        if (roomType == 0 || roomType == 2) {
            binding.mask.setAlpha(DIM_ALPHA);
        } else {
            binding.mask.setAlpha(AppConfigHolder.getInstance().getUiConfig().getOverlayAlpha());
        }
        // An empty key falls back to the first list entry: video if that entry is active, an image
        // otherwise, and the built-in default drawable when there is no list.
        if (TextUtils.isEmpty(backgroud)) {
            stopVideoBackground();
            if (listBean != null && listBean.roomBgList != null && listBean.roomBgList.size() != 0 && listBean.roomBgList.get(0) != null) {
                BackgroundItemBean.BackgroundContentBean bean = listBean.roomBgList.get(0);
                if (bean.isActive()) {
                    playSvgaBackground(bean.backgroundSvga, bean.backgroundIcon);
                } else {
                    loadBackgroundImage(ConfigUtils.toFullImageUrl(bean.backgroundIcon));
                }
            } else {
                binding.backgroundImage.setImageResource(R.drawable.bg_def_all);
            }
        } else {
            // Returning early also leaves firstLoad and currentBackground unchanged.
            if (backgroud.equals(currentBackground)) {
                return;
            }
            if (listBean != null && listBean.roomBgList != null && listBean.roomBgList.size() != 0 && listBean.roomBgList.get(0) != null) {
                // The first active entry whose icon equals the key switches to video. For example,
                // key "a.png" with a matching but inactive entry still goes to the image path.
                for (BackgroundItemBean.BackgroundContentBean item : listBean.roomBgList) {
                    if (backgroud.equals(item.backgroundIcon) && item.isActive()) {
                        useSvga = true;
                        playSvgaBackground(item.backgroundSvga, item.backgroundIcon);
                        break;
                    }
                }
                if (!useSvga) {
                    applyImageBackground(backgroud);
                }
            } else {
                applyImageBackground(backgroud);
            }
        }
        currentBackground = backgroud;
        firstLoad = false;
    }

    public final void applyImageBackground(String backgroudUrl) {
        stopVideoBackground();
        loadBackgroundImage(ConfigUtils.toFullImageUrl(backgroudUrl));
        // Animates only after the first load, so the slice's initial background appears without
        // the animation.
        if (!firstLoad) {
            binding.backgroundImage.startAnimation(maskAnimation);
        }
    }

    @Override
    public SliceRoomBackgroundBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return SliceRoomBackgroundBinding.inflate(inflater, parent, false);
    }

    public final void loadBackgroundImage(String imageUrl) {
        ImageLoader2.loadImageWithContext(getActivity(), binding.backgroundImage,
                imageUrl, R.drawable.bg_def_all);
    }

    @Override
    public void initView() {
        registerEventBus();
        maskAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_room_bg_mask_default);
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // Without room info, no background is drawn and no dialog is scheduled. maskAnimation is
        // already loaded by then.
        if (roomInfo == null) {
            return;
        }
        applyBackground(LantaRenManager.getInstance().getRoomInfo().getRoomBackground());
        scheduleFirstRechargeDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomBackgroundChangedEvent evt) {
        applyBackground(evt.text);
    }

    public final void scheduleFirstRechargeDialog() {
        if (SessionManager.getInstance().isRecharge600Available()) {
            return;
        }
        long last = SpUtils.getInstance().getLong("DAY_JOIN_ROOM_FIRST_RECHARGE_SHOW_STATE");
        // The stored value is the time the dialog was last shown. The message is not sent again on
        // a day it has already appeared.
        if (TimeUtils.isToday(last)) {   //避免一天弹多次
            return;
        }
        // Message code 0 after 30000 ms, which is 30 s. unregisterEventBus removes code 0.
        handler.sendEmptyMessageDelayed(0, 30000);
    }

    /**
     * Every message shows the dialog and stores the show time, which scheduleFirstRechargeDialog
     * checks to allow one showing per day.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            FirstRechargeDialog dialog = new FirstRechargeDialog(RoomBackgroundSlice.this.getActivity());
            dialog.setFlyCallback(new FirstRechargeDialog.FlyToTargetListener() {
                @Override
                public void onFlyToTarget(int x, int y, Bitmap bitmap) {
                    // Passes the dialog's fly-target coordinates and bitmap on through EventBus.
                    EventBus.getDefault().post(new BitmapInfo(x, y, bitmap));
                }
            });
            dialog.show();
            SpUtils.getInstance().putLong("DAY_JOIN_ROOM_FIRST_RECHARGE_SHOW_STATE", System.currentTimeMillis());
        }
    };

    public final void playSvgaBackground(String url, String bgUrl) {
        // The video view is shown before the file check. If the file is missing,
        // applyImageBackground calls stopVideoBackground, which swaps the views back.
        binding.backgroundImage.setVisibility(View.GONE);
        binding.videoView.setVisibility(View.VISIBLE); //显示视频
        try {
            videoPlaying = true;
            String fileName = UriUtil.getFileNameFromPath(url);
            // Only looks for a file already stored in the goods directory. Nothing is downloaded
            // here.
            File videoFile = new File(StoragePaths.getGoodsDir(), fileName);
            if (videoFile.exists()) {
                binding.videoView.setDataSource(videoFile.getPath()); //指定视频文件的路径
                binding.videoView.setLooping(true);
                // Muted and looping. Playback starts only once the player reports it is prepared.
                binding.videoView.setVolume(0f, 0f);
                binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        binding.videoView.start();//播放视频
                    }
                });
            } else {
                applyImageBackground(bgUrl);
            }
        } catch (IOException e) {
            videoPlaying = false;
            e.printStackTrace();
            applyImageBackground(bgUrl);
        }
    }

    public final void stopVideoBackground() {
        if (videoPlaying) {
            try {
                // Any exception from stop is swallowed, so switching to an image still hides the
                // video view.
                binding.videoView.stop();
            } catch (Exception e) {
            }
        }
        binding.videoView.setVisibility(View.GONE);
        binding.backgroundImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        // Pauses only a visible, flagged video that is currently playing.
        if (binding.videoView.getVisibility() == View.VISIBLE) {
            if (videoPlaying) {
                if (binding.videoView.isPlaying()) {
                    binding.videoView.pause();
                }
            }
        }
    }

    @Override
    public void onShow() {
        if (binding.videoView.getVisibility() == View.VISIBLE) {
            if (videoPlaying) {
                // Restarts the video without checking isPlaying.
                binding.videoView.start();
            }
        }
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        if (handler != null) {
            // Removes the pending dialog message so it cannot fire after the slice has
            // unregistered.
            handler.removeMessages(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomEvent event) {
        applyBackground(event.roomInfo.getRoomBackground());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomTypeEvent event) {
        roomType = event.value;
        // Same alpha rule as applyBackground, animated over 300 ms instead of set at once.
        if (roomType == 0 || roomType == 2) {
            binding.mask.animate()
                    .alpha(DIM_ALPHA)
                    .setDuration(300)
                    .start();
        } else {
            binding.mask.animate()
                    .alpha(AppConfigHolder.getInstance().getUiConfig().getOverlayAlpha())
                    .setDuration(300)
                    .start();
        }
    }
}
