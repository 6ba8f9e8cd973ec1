/*
 * Loads a friend's title and remarks for the view and keeps them current from EventBus events.
 * removeFriend stores the id it is given and requests the friend info. The three MAIN-thread
 * handlers then act only on events whose id matches that stored id. The constructor registers the
 * presenter with EventBusUtils, and unregister removes that registration.
 */
package app.presenter6;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;

import app.util.EventBusUtils;

import app.model.payload.FriendTitleChangedEvent;
import app.model.payload.FriendRemarksChangedEvent;
import app.model.payload.FriendTitleClearedEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import observer.ResultObserver;

import contract2.FriendContract;

import model.FriendInfoModel;

public class FriendInfoPresenter extends BasePresenter2<FriendContract.FriendView> implements FriendContract.FriendAction {

    public FriendContract.FriendInfoLoader friendModel;
    /**
     * Holds 0 until removeFriend runs, so before then only events carrying id 0 would match.
     */
    public int friendId;

    public FriendInfoPresenter(FriendContract.FriendView view) {
        super(view);
        friendModel = new FriendInfoModel();
        EventBusUtils.register(this);
    }

    @Override
    public void removeFriend(int userId) {
        // Stored before the request starts, so events that arrive while it is in flight already
        // match this friend.
        this.friendId = userId;
        friendModel.loadFriendInfo(userId, new ResultObserver<FriendInfoBean>() {
            @Override
            public void onSuccess(FriendInfoBean resultBean) {
                // A null result leaves the view unchanged. Otherwise the title goes to showMessage
                // and the remarks to showWarning, the same two slots the event handlers below
                // update.
                if (resultBean != null) {
                    runOnView(view -> view.showMessage(resultBean.getFriendTitle()));
                    runOnView(view -> view.showWarning(resultBean.getRemarks()));
                }
            }

            // API errors are ignored, and the view keeps whatever it last showed.
            @Override
            public void onApiError(ApiException exception) {

            }
        });
    }

    public void unregister() {
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleChangedEvent event) {
        if (friendId == event.userId) {
            runOnView(view -> view.showMessage(event.title));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleClearedEvent event) {
        if (friendId == event.friendId) {
            // A matching FriendTitleClearedEvent clears the shown message to an empty string.
            runOnView(view -> view.showMessage(""));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendRemarksChangedEvent event) {
        if (friendId == event.userId) {
            runOnView(view -> view.showWarning(event.remarks));
        }
    }


}
