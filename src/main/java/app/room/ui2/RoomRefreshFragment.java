/*
 * Keeps a full-screen mask over RoomActivity that acts as a tap-to-close backdrop. Each subscribed
 * event other than HideRoomMaskEvent calls show, and the mask closes by a tap, a back press or
 * HideRoomMaskEvent. A tap or a back press also posts HideKickMenuEvent, so RoomMenuDialog closes
 * with it, while RoomMenuDialog posts HideRoomMaskEvent after any of its items is handled, so
 * closing either one takes the other with it. Events are delivered only after initView has
 * registered the bus.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import app.base.SliceFragment;
import app.util.ClickUtils;
import app.binding.SliceMaskBinding;
import app.event2.EmptyEventA1;
import app.event2.EmptyEventB1;
import app.event2.EmptyEventC1;
import app.event2.EmptyEventD0;
import app.event2.EmptyEventG1;
import app.event2.HideKickMenuEvent;
import app.event2.EmptyEventX0;
import app.event2.EmptyEventY0;
import app.event2.HideRoomMaskEvent;
import app.event2.EmptyEventZ0;
import app.event2.AtmosphereEvent;
import app.event2.MicInfoEventW0;
import app.event2.TextEventU0;
import app.event2.UserInfoEventF;
import app.event2.UserInfoEventK1;
import app.event2.ShowKickMenuEvent;
import app.event2.UserRangeEventJ1;
import app.event2.RechargeDialogClosedEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Transparent full-screen mask. Many room events show it, and HideRoomMaskEvent or a tap hides it. It
 * opens alongside panels such as RoomMenuDialog, which also reacts to ShowKickMenuEvent.
 */
public class RoomRefreshFragment extends SliceFragment<RoomActivity, SliceMaskBinding> implements Consumer<View> {
    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public SliceMaskBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return SliceMaskBinding.inflate(inflater, parent, false);
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    @Override
    public boolean tryDismiss() {
        // A back press is consumed only while the mask is shown. HideRoomMaskEvent reaches this mask's
        // own subscriber and hides it, and HideKickMenuEvent hides RoomMenuDialog.
        if (isShown()) {
            EventBus.getDefault().post(new HideRoomMaskEvent());
            EventBus.getDefault().post(new HideKickMenuEvent());
            return true;
        }
        // While the mask is hidden, returning false leaves the back press unconsumed.
        return false;
    }

    @Override
    public void initView() {
        registerEventBus();
        // The whole root is bound, so a tap anywhere on the mask lands in accept.
        ClickUtils.bindClick(binding.getRoot(), this);
    }

    @Override
    public void accept(View view) throws Exception {
        // A tap hides the menu through HideKickMenuEvent, and hides the mask directly rather than
        // through HideRoomMaskEvent.
        EventBus.getDefault().post(new HideKickMenuEvent());
        hide();

    }

    /**
     * Every subscriber from here on, except the HideRoomMaskEvent one, only calls show and reads
     * nothing from its event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyEventB1 event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyEventC1 event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyEventD0 event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRangeEventJ1 event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyEventX0 event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicInfoEventW0 event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowKickMenuEvent event) {
        // RoomMenuDialog subscribes to the same event, so one post opens both the menu and this
        // mask.
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HideRoomMaskEvent event) {
        // The only subscriber that hides. tryDismiss here and RoomMenuDialog.accept both post this
        // event.
        hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEventK1 event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyEventZ0 event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyEventY0 event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtmosphereEvent event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyEventG1 event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyEventA1 event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextEventU0 event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RechargeDialogClosedEvent event) {
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEventF event) {
        show();
    }

}
