/*
 * Shows a transparent top bar in the room with close and finish controls, sliding 91dp in from
 * above and back out over 200 ms. ShowTopBarEvent shows or hides it. Its close icon posts
 * ShowTopBarEvent(false), so the bar hides itself through the bus, and the finish text posts
 * FinishClickEvent for the bus subscribers.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import app.base.SliceFragment;
import app.binding.RoomMicHideTopBinding;
import app.event2.FinishClickEvent;
import app.event2.ShowTopBarEvent;
import app.gift.LantaRenManager;
import app.util.ClickUtils;
import app.util.ScreenUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomClosePresenter extends SliceFragment<RoomActivity, RoomMicHideTopBinding> implements Consumer<View> {

    @Override
    public RoomMicHideTopBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomMicHideTopBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {
        registerEventBus();
        ClickUtils.setOnClick(binding.container, this);
        ClickUtils.setOnClick(binding.closeIcon, this);
        ClickUtils.setOnClick(binding.finishText, this);
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public Animation getShowAnimation() {
        // Starts 91dp above its laid-out position and ends at it; getHideAnimation runs the same
        // move in reverse.
        int start = ScreenUtils.dpToPx(-91);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, start, 0);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Override
    public Animation getHideAnimation() {
        int end = ScreenUtils.dpToPx(-91);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, end);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowTopBarEvent event) {
        if (event.flag) {
            show();
        } else {
            hide();
        }
    }

    @Override
    public boolean isCancelable() {
        // Cancelable only for the room owner in a room of type 5; every other case returns false.
        if (LantaRenManager.getInstance().isRoomOwner() && LantaRenManager.getInstance().getRoomType() == 5) {
            return true;
        }
        return false;
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_close:
                // Hiding goes through the bus: this slice's onEvent receives the event with flag
                // false and calls hide().
                EventBus.getDefault().post(new ShowTopBarEvent(false));
                break;
            case R.id.tv_finish:
                EventBus.getDefault().post(new FinishClickEvent());
                break;
        }
    }

    @Override
    public void onLayoutUpdate(ConstraintSet constraintSet, int id) {
        super.onLayoutUpdate(constraintSet, id);
        // Pins the slice's top to the parent's top, on top of the constraints set by the base
        // class.
        constraintSet.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
    }
}
