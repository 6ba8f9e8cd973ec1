/*
 * A bottom panel whose visibility is driven only through PanelVisibilityEvent: true shows it and
 * false hides it. A dismiss request is not handled by hiding directly; tryDismiss posts
 * PanelVisibilityEvent(false), so this fragment and any other subscriber see the same change. The
 * panel is placed 330 dp below the top of its parent and slides 300 dp when shown or hidden.
 * Cancelling is allowed only for the room owner in room type 5.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintSet;

import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import app.base.SliceFragment;
import app.binding.SliceRoomMicHideBottomBinding;
import app.event2.PanelVisibilityEvent;
import app.gift.LantaRenManager;
import app.util.ClickUtils;
import app.util.ScreenUtils;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RoomGiftPanelFragment extends SliceFragment<RoomActivity, SliceRoomMicHideBottomBinding> {

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    @Override
    public Animation getShowAnimation() {
        // Starts 300 dp below its rest position and slides up over 200 ms, mirroring
        // getHideAnimation.
        int height = ScreenUtils.dpToPx(300);
        TranslateAnimation animation = new TranslateAnimation(0, 0, height, 0);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public boolean tryDismiss() {
        // When shown, the dismiss counts as handled and the actual hide comes back through this
        // fragment's own PanelVisibilityEvent subscriber; when already hidden it returns false.
        if (this.isShown()) {
            //通过事件关闭面板
            EventBus.getDefault().post(new PanelVisibilityEvent(false));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void initView() {
        registerEventBus();

        // An empty handler on the panel body, so taps on it do nothing here.
        ClickUtils.setClickListener(binding.layout, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                /*empty*/
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PanelVisibilityEvent event) {
        if (event.flag) {
            this.show();
        } else {
            this.hide();
        }
    }

    @Override
    public boolean isCancelable() {
        // Both conditions must hold: the current user owns the room and the room type is 5.
        return LantaRenManager.getInstance().isRoomOwner() && LantaRenManager.getInstance().getRoomType() == 5;
    }

    @Override
    public Animation getHideAnimation() {
        int height = ScreenUtils.dpToPx(300);
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, height);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public void onLayoutUpdate(ConstraintSet cs, int layoutId) {
        super.onLayoutUpdate(cs, layoutId);
        // Applied after the base constraints, so the top edge ends up pinned to the parent's top
        // with a 330 dp margin.
        cs.connect(layoutId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        cs.setMargin(layoutId, ConstraintSet.TOP, ScreenUtils.dpToPx(330));
    }

    @Override
    public SliceRoomMicHideBottomBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomMicHideBottomBinding.inflate(inflater, container, false);
    }
}
