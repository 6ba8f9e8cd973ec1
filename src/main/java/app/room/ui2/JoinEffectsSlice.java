/*
 * Shows a slide-up panel with a single button that turns entrance effects on or off. The setting
 * itself is read and written through AppUtils. Each tap flips the setting, shows a toast and
 * redraws the button from the stored value. Tapping the outer container posts
 * JoinEffectsClosedEvent and then hides the panel. The panel opens on ShowJoinEffectsEvent, closes
 * on HideSliceEvent, and both animations slide 257 dp in 200 ms.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import app.base.SliceFragment;
import app.binding.SliceRoomJoinSpecialEffectsBinding;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ScreenUtils;
import app.util.ToastHelper;
import app.event2.HideSliceEvent;
import app.event2.JoinEffectsClosedEvent;
import app.event2.ShowJoinEffectsEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JoinEffectsSlice extends SliceFragment<RoomActivity, SliceRoomJoinSpecialEffectsBinding> {

    @Override
    public SliceRoomJoinSpecialEffectsBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return SliceRoomJoinSpecialEffectsBinding.inflate(inflater, parent, false);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void initView() {
        registerEventBus();
        // Draws the button from the current setting before any click can change it.
        refreshButtonState();

        ClickUtils.setOnClick(binding.tvChangeGiftAndEffects, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Reads the setting, flips it and shows the matching toast. refreshButtonState
                // then reads it again, so the label always follows the stored value.
                if (!AppUtils.isJoinEffectsEnabled()) {
                    AppUtils.enableJoinEffects();
                    ToastHelper.showShort(AppUtils.getStringRes(R.string.join_effects_already_open));
                } else {
                    AppUtils.disableJoinEffects();
                    ToastHelper.showShort(AppUtils.getStringRes(R.string.join_effects_already_close));
                }
                JoinEffectsSlice.this.refreshButtonState();
            }
        });

        ClickUtils.setOnClick(binding.rootContainer, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The close event is posted before hide().
                EventBus.getDefault().post(new JoinEffectsClosedEvent());
                JoinEffectsSlice.this.hide();
            }
        });
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    public final void refreshButtonState() {
        // When effects are off, the button offers to turn them on with white text on the
        // bg_e92577_r20 background. When they are on, it offers to turn them off on a grey
        // background.
        if (!AppUtils.isJoinEffectsEnabled()) {
            binding.tvChangeGiftAndEffects.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
            binding.tvChangeGiftAndEffects.setBackgroundResource(R.drawable.bg_e92577_r20);
            binding.tvChangeGiftAndEffects.setText(AppUtils.getStringRes(R.string.account_join_and_effects_open));
        } else {
            binding.tvChangeGiftAndEffects.setBackgroundResource(R.drawable.bg_eeeeee_r20);
            binding.tvChangeGiftAndEffects.setTextColor(AppUtils.getColor2(R.color.c_242323));
            binding.tvChangeGiftAndEffects.setText(AppUtils.getStringRes(R.string.account_join_and_effects_close));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowJoinEffectsEvent evt) {
        this.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HideSliceEvent evt) {
        this.hide();
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public Animation getShowAnimation() {
        //  动画距离
        int dis = ScreenUtils.dpToPx(257f);
        // Starts 257 dp below its place and moves up to it. At a density of 3 that is 771 px.
        TranslateAnimation ta = new TranslateAnimation(0, 0, dis, 0);
        ta.setDuration(200);
        return ta;
    }

    @Override
    public Animation getHideAnimation() {
        //  动画距离
        int dis = ScreenUtils.dpToPx(257f);
        // The reverse move: from its place down by the same distance.
        TranslateAnimation ta = new TranslateAnimation(0, 0, 0, dis);
        ta.setDuration(200);
        return ta;
    }
}
