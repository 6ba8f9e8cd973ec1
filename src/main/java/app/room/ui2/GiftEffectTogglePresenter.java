/*
 * A bottom slice with one button that flips the gift-effects setting held in AppUtils, shows a
 * toast for the new state and redraws the button to match. After initView registers on EventBus,
 * ShowGiftEffectEvent shows the slice and HideGiftEffectEvent hides it. Tapping the container area
 * posts ClosePanelEvent and hides the slice. It rises from 257dp below its resting place over 200
 * ms and drops back the same distance on hide.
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
import app.binding.GiftSpecialEffectsBinding;
import app.event2.ClosePanelEvent;
import app.event2.HideGiftEffectEvent;
import app.event2.ShowGiftEffectEvent;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ScreenUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftEffectTogglePresenter extends SliceFragment<RoomActivity, GiftSpecialEffectsBinding> {

  @Override public GiftSpecialEffectsBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return GiftSpecialEffectsBinding.inflate(inflater, parent, false);
  }

  @Override public void show() {
    super.show();
  }

  @Override
  public Animation getShowAnimation() {
    // The positive 257dp offset starts the slice below its place, so it moves up into view. The
    // hide animation reverses this from 0 to the same offset.
    int height = ScreenUtils.dpToPx(257);
    Animation translateAnimation = new TranslateAnimation(0, 0, height, 0);
    translateAnimation.setDuration(200);
    return translateAnimation;
  }

  @Override
  public Animation getHideAnimation() {
    int height = ScreenUtils.dpToPx(257);
    Animation translateAnimation = new TranslateAnimation(0, 0, 0, height);
    translateAnimation.setDuration(200);
    return translateAnimation;
  }

  @Override public void initView() {
    registerEventBus();
    // The button is drawn once from the stored setting before any click, so its first look matches
    // the current state.
    refreshToggle();
    ClickUtils.setOnClick(binding.tvChangeGiftAndEffects, new Consumer<View>() {
      @Override public void accept(View view) throws Exception {
        // The setting is flipped, and the toast text is chosen by the state before the flip. For
        // example, enabled leads to disableGiftEffects and the is_close message.
        if (AppUtils.isGiftEffectsEnabled()) {
          AppUtils.disableGiftEffects();
          ToastHelper.showShort(AppUtils.getStringRes(R.string.account_gift_and_effects_is_close));
        } else {
          AppUtils.enableGiftEffects();
          ToastHelper.showShort(AppUtils.getStringRes(R.string.account_gift_and_effects_is_open));
        }
        // The button is redrawn from the value just written, so it now offers the opposite action.
        GiftEffectTogglePresenter.forwardRefreshToggle(GiftEffectTogglePresenter.this);
      }
    });
    ClickUtils.setOnClick(binding.llContainer, new Consumer<View>() {
      @Override public void accept(View view) throws Exception {
        EventBus.getDefault().post(new ClosePanelEvent());
        hide();
      }
    });
  }

  public final void refreshToggle() {
  // p is true while gift effects are enabled.
  boolean p=AppUtils.isGiftEffectsEnabled();
    // With effects off, the button gets the bg_e92577_r20 background, c_ffffff text and the open
    // string. With effects on, it gets bg_eeeeee_r20, c_242323 text and the close string.
    if (!p) {
      binding.tvChangeGiftAndEffects.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
      binding.tvChangeGiftAndEffects.setBackgroundResource(R.drawable.bg_e92577_r20);
      binding.tvChangeGiftAndEffects.setText(
          AppUtils.getStringRes(R.string.account_gift_and_effects_open));
    } else {
      binding.tvChangeGiftAndEffects.setBackgroundResource(R.drawable.bg_eeeeee_r20);
      binding.tvChangeGiftAndEffects.setTextColor(AppUtils.getColor2(R.color.c_242323));
      binding.tvChangeGiftAndEffects.setText(
          AppUtils.getStringRes(R.string.account_gift_and_effects_close));
    }
  }

  /**
   * A static forwarder that the click handler uses to call refreshToggle on the given presenter.
   */
  public static void forwardRefreshToggle(GiftEffectTogglePresenter presenter) {
    presenter.refreshToggle();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ShowGiftEffectEvent event) {
    show();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(HideGiftEffectEvent event) {
    hide();
  }

  @Override public boolean isTransparent() {
    return true;
  }

  @Override public boolean canDismiss() {
    return true;
  }
}
