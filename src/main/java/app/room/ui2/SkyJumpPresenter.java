/*
 * Shows a banner for a red packet message that slides in from the left. The static post method
 * wraps the message in a SkyJumpEvent on the default EventBus. onEvent stores the message in info,
 * fills in the avatar, the name and a background chosen by packet level, then calls show. show
 * slides the banner in and starts a 6-second auto-hide. Tapping the banner hides it and enters the
 * room whose id is stored in info.
 */
package app.room.ui2;

import android.animation.ObjectAnimator;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;

import app.base.SliceFragment;
import app.binding.RoomSkyJumpShowBinding;
import app.message.RedPacketMessage;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.RoomNavigator;
import app.config2.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

public class SkyJumpPresenter extends SliceFragment<RoomActivity, RoomSkyJumpShowBinding> implements Consumer<View> {

    /**
     * The banner hides 6000 ms after the last show, unless a newer show resets the timer.
     */
    public static final int AUTO_HIDE_MS = 6000;
    public RedPacketMessage info;

    /**
     * Any message that reaches this handler hides the banner; only what 0 is ever sent, from
     * resetAutoHide.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            hide();
            return false;
        }
    });

    @Override
    public RoomSkyJumpShowBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomSkyJumpShowBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {

        registerEventBus();

        ClickUtils.bindClick(binding.getRoot(), this);

        // A gradient is built for the mask view: half-transparent black at the bottom fading to
        // transparent at the top, with 8 dp rounded top corners.
        DrawableBuilder minibar = DrawableBuilder.create();

        // 创建颜色列表
        List<Integer> colors = new ArrayList<>();
        colors.add(R.color.c_80000000);
        colors.add(R.color.c_transparent);

        minibar.gradient(GradientDrawable.Orientation.BOTTOM_TOP, colors);

        // 设置圆角
        minibar.setTopLeftRadius(8.0F).setTopRightRadius(8.0F);

        // 应用到视图
        minibar.buildDrawable(binding.idVMask);

    }

    @Override
    public void show() {
        super.show();
        slideIn();
        resetAutoHide();
    }

    public final void slideIn() {
        // The width is read when the banner is shown; if it is 0 because layout has not run, the
        // animation goes from 0 to 0 and the banner does not slide.
        final int parentWith = binding.getRoot().getWidth();
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.getRoot(), "translationX", -parentWith, 0);
        animator.setDuration(500);
        animator.start();
    }

    public final void resetAutoHide() {
        // Dropping pending messages restarts the timer: events at 0 s and 4 s hide the banner at
        // 10 s, not 6 s.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, AUTO_HIDE_MS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SkyJumpEvent event) {
        // info is kept so accept can read the room id when the banner is tapped.
        info = event.info;
        ImageLoader2.loadImageWithPlaceholder(binding.ivPic, ConfigUtils.toResizedImageUrl(info.userInfo.getHeadPic(), 200),
                R.mipmap.ic_default_main);
        binding.tvName.setText(info.userInfo.getNickName());
        // Red packet level 2 gets the super background; every other level gets the regular one.
        if (info.redGoodsLevel == 2) {
            binding.ivBgBackground.setImageResource(R.mipmap.bg_skyjump_back_super);
        } else {
            binding.ivBgBackground.setImageResource(R.mipmap.bg_skyjump_back);
        }
        show();
    }

    public static class SkyJumpEvent {
        public RedPacketMessage info;

        public SkyJumpEvent(RedPacketMessage info) {
            this.info = info;
        }
    }

    public static void post(RedPacketMessage info) {
        EventBus.getDefault().post(new SkyJumpEvent(info));
    }

    @Override
    public void accept(View view) throws Exception {
        hide();
        // The room id is turned into a string before navigation, so 123 becomes "123".
        RoomNavigator.enterRoomByCodeWithTag(getActivity(), "" + info.roomId, 0, "", "");
    }
}
