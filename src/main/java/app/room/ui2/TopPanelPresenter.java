/*
 * Shows a transparent slice placed 66dp below the top of the room screen while a breathing-lamp
 * event carries a user, and hides it when that user is null. It slides up from 300dp below its
 * resting place over 200 ms and back down the same distance on hide. initView registers on
 * EventBus and sets a click handler on the container view.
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
import app.binding.SliceRoomMicInvitationBottomBinding;
import app.util.ClickUtils;
import app.util.ScreenUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.view.BreathingLampView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopPanelPresenter extends
    SliceFragment<RoomActivity, SliceRoomMicInvitationBottomBinding> {

  @Override public SliceRoomMicInvitationBottomBinding createBinding(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return SliceRoomMicInvitationBottomBinding.inflate(inflater, parent, false);
  }

  @Override
  public Animation getShowAnimation() {
    // The positive 300dp offset starts the slice below its place, so it moves up into its top
    // position.
    int height = ScreenUtils.dpToPx(300);
    Animation translateAnimation = new TranslateAnimation(0, 0, height, 0);
    translateAnimation.setDuration(200);
    return translateAnimation;
  }

  @Override
  public Animation getHideAnimation() {
    int height = ScreenUtils.dpToPx(300);
    Animation translateAnimation = new TranslateAnimation(0, 0, 0, height);
    translateAnimation.setDuration(200);
    return translateAnimation;
  }

  @Override public void initView() {
    // This registration is what lets onEvent show and hide the slice.
    registerEventBus();
    ClickUtils.setOnClick(this.binding.containerView, new Consumer<View>() {
      @Override public void accept(View view) throws Exception {
      }
    });

  }

  @Override public void onLayoutUpdate(ConstraintSet set, int containerId) {
    super.onLayoutUpdate(set, containerId);
    // After the base rules, the container's top is tied to the parent's top with a 66dp margin.
    set.connect(containerId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
    set.setMargin(containerId, ConstraintSet.TOP, ScreenUtils.dpToPx(66));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(BreathingLampView.LampEvent event) {
    // A non-null user shows the slice and a null user hides it, the same rule as the breathing
    // lamp slice.
    if (event.user != null) {
      show();
    } else {
      hide();
    }
  }

  @Override public boolean isTransparent() {
    return true;
  }
}
