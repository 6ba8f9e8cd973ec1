/*
 * Shows a transparent slice pinned to the top of the room screen while a breathing-lamp event
 * carries a user, and hides it when the event's user is null. It slides down from 91dp above its
 * resting place over 200 ms and slides back up the same way on hide. Its close button and a
 * dismiss request both post the lamp's clear event instead of calling hide() directly.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;

import app.base.SliceFragment;
import app.binding.SliceBreathingLampBinding;
import app.util.ClickUtils;
import app.util.ScreenUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.view.BreathingLampView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BreathingLampPresenter extends
    SliceFragment<RoomActivity, SliceBreathingLampBinding> {

  @Override public SliceBreathingLampBinding createBinding(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    return SliceBreathingLampBinding.inflate(inflater, parent, false);
  }

  @Override
  public Animation getShowAnimation() {
    // The negative offset starts the show animation above the container, so the slice drops in
    // from off the top edge and ends at offset 0.
    int height = ScreenUtils.dpToPx(-91);
    Animation translateAnimation = new TranslateAnimation(0, 0, height, 0);
    translateAnimation.setDuration(200);
    return translateAnimation;
  }

  @Override
  public Animation getHideAnimation() {
    int height = ScreenUtils.dpToPx(-91);
    Animation translateAnimation = new TranslateAnimation(0, 0, 0, height);
    translateAnimation.setDuration(200);
    return translateAnimation;
  }

  @Override public void initView() {
    // Without this registration onEvent never receives LampEvent and the slice is never shown or
    // hidden.
    registerEventBus();
    ClickUtils.setOnClick(this.binding.closeButton, new Consumer<View>() {
      @Override public void accept(View view) throws Exception {
        BreathingLampView.postClearEvent();
      }
    });
  }

  @Override public void onLayoutUpdate(ConstraintSet set, int containerId) {
    super.onLayoutUpdate(set, containerId);
    // After the base layout rules, the container's top is tied to the parent's top.
    set.connect(containerId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(BreathingLampView.LampEvent event) {
    // Any event with a non-null user shows the slice, and any event with a null user hides it.
    if (event.user != null) {
      show();
    } else {
      hide();
    }
  }

  @Override public boolean isTransparent() {
    return true;
  }

  @Override public boolean canDismiss() {
    return true;
  }

  @Override public boolean tryDismiss() {
    // The dismiss is consumed only while the slice is shown. Otherwise it returns false and
    // nothing is posted.
    if (isShown()) {
      BreathingLampView.postClearEvent();
      return true;
    }
    return false;
  }
}
