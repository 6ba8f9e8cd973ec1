/*
 * Forwards online-user changes from the EventBus to the seat-user view. A list-changed event
 * reloads the whole list from the model. Join and leave events pass on only the affected user or
 * the id of the user who left.
 */
package app.presenter2;

import app.bridge.OnlineUserBridge;
import app.contract3.SeatUserContract;
import app.model.payload.RoomUserLeftEvent;
import app.model.payload.UserListChangedEvent;
import app.model.payload.RoomUserJoinedEvent;
import app.util.EventBusUtils;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.login.bean.UserInfo;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import app.presenter5.ViewAction;

public class OnlineUserPresenter extends BasePresenter2<SeatUserContract.SeatUserView> implements SeatUserContract.SeatUserSource {

    public SeatUserContract.SeatUserCall model;

    public OnlineUserPresenter() {
        model = new OnlineUserBridge();
        EventBusUtils.register(this);
    }

    @Override
    public List<UserInfo> getUserList() {
        // The list is not cached: each call asks the model again, so every list-changed event
        // fetches a fresh list.
        return model.getUsers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserListChangedEvent emptyPayload) {
        runOnView(new ViewAction<SeatUserContract.SeatUserView>() {
            @Override
            public void run(SeatUserContract.SeatUserView view) {
                // getUserList runs inside the action, when the action itself runs, not at the
                // moment the event arrives.
                view.onUsersLoaded(getUserList());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RoomUserJoinedEvent roomUserJoinedEvent) {
        runOnView(new ViewAction<SeatUserContract.SeatUserView>() {
            @Override
            public void run(SeatUserContract.SeatUserView view) {
                view.onUserUpdated(roomUserJoinedEvent.user);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RoomUserLeftEvent roomUserLeftEvent) {
        runOnView(new ViewAction<SeatUserContract.SeatUserView>() {
            @Override
            public void run(SeatUserContract.SeatUserView view) {
                // The payload carries the id of the user who left.
                view.removeUser(roomUserLeftEvent.userId);
            }
        });
    }
}
