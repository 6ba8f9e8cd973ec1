/*
 * Tracks the room invite state as the view of a RoomManagePresenter and broadcasts each change as
 * an InviteStateEvent. Presenter callbacks and event-bus messages change the state. Waiting also
 * starts a handler loop that re-posts the state every 500 ms with a "邀请中" text and a cycling dot
 * suffix, until another change clears it. register must be called before ban and room session
 * events reach it.
 */
package app.gift;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import app.contract3.TopicContract;
import app.message.UserBanMessage;
import app.model.payload.RoomSessionStartedEvent;
import app.model.payload.RoomSessionEndedEvent;
import app.presenter2.RoomManagePresenter;
import app.util.EventBusUtils;
import app.util.ToastHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀请状态管理，state 取值 1、2、3
 */

public class InviteCountdownManager implements TopicContract.TopicView {
    public static class InviteStateEvent {
        public String message = "";
        public int state = 1;
    }

    private static InviteCountdownManager instance;

    public static InviteCountdownManager getInstance() {
        if (instance == null) {
            synchronized (InviteCountdownManager.class) {
                if (instance == null) {
                    instance = new InviteCountdownManager();
                }
            }
        }

        return instance;
    }

    private int dotIndex;

    private String[] dots = new String[]{".", "..", "..."};

    /**
     * Asks the presenter for a check only in state 2; in other states it does nothing.
     */
    public void cancelInviting() {
        if (state == 2) {
            presenter.onRoomOwnerCheck();
        }
    }

    /**
     * Built with the no-argument Handler, so it runs on the Looper of the thread that first calls
     * getInstance, which must have one. Each tick clears pending ticks before scheduling the next,
     * so only one stays queued. dotIndex goes 0, 1, 2 and wraps to 0 when it reaches 3.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (dotIndex > dots.length - 1) {
                dotIndex = 0;
            }

            handler.removeCallbacksAndMessages(null);

            postState(state, "邀请中" + dots[dotIndex]);

            dotIndex++;
            sendEmptyMessageDelayed(0, 500);
        }
    };

    private TopicContract.TopicActions presenter = new RoomManagePresenter(this);

    private int state = 1;

    private void postState(int state, String msg) {
        InviteStateEvent event = new InviteStateEvent();
        event.state = state;
        event.message = msg;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onInviteResult(int type, String result) {
    }

    @Override
    public void onInviteStart() {
        // Stops any running dot loop before moving to state 2.
        handler.removeCallbacksAndMessages(null);

        this.state = 2;
        postState(state, "");
    }

    @Override
    public void onInviteWaiting() {

        // The first tick is only queued, so the empty-text event posted below goes out before the
        // first dotted text.
        state = 3;

        //文字开始
        handler.sendEmptyMessage(0);
        postState(state, "");
    }

    /**
     * Only the room owner tells the presenter the invite ended. The local state is not changed
     * here.
     */
    public void resetInviteState() {
        if (LantaRenManager.getInstance().isRoomOwner()) {
            presenter.onRoomOwnerEnd();
        }
    }

    @Override
    public void onInviteFailed(int result) {
        // Resets to state 1, stops the dots, tells the presenter the invite ended, then shows a
        // toast.
        state = 1;
        handler.removeCallbacksAndMessages(null);
        postState(state, "");
        presenter.onRoomOwnerEnd();
        ToastHelper.showShort("邀请失败，请重试！");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBanMessage msg) {
        state = 1;
        handler.removeCallbacksAndMessages(null);

        postState(state, "");
    }


    /**
     * Re-broadcasts the current state with empty text. A running dot loop keeps going and posts
     * its text again on the next tick.
     */
    @Override
    public void onStateRefresh() {
        postState(state, "");
    }

    @Override
    public void onInviteReply(String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomSessionStartedEvent msg) {
        state = 1;
        handler.removeCallbacksAndMessages(null);
        postState(state, "");

        // Only RoomSessionStartedEvent also ends the invite on the owner's side; RoomSessionEndedEvent does not.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            presenter.onRoomOwnerEnd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomSessionEndedEvent msg) {
        state = 1;
        handler.removeCallbacksAndMessages(null);
        postState(state, "");
    }

    public void register() {
        EventBusUtils.register(this);
    }
}
