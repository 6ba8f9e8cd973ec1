/*
 * Gates a one-time prompt about another user and sends follow and unfollow requests through a
 * SeatActionBridge model. Both constructors register the presenter on the event bus and create the
 * model; the view constructor then attaches its view. A notice message can show a user's info and
 * disable promptEnabled, and a ban message aimed at the current user turns it back on. Request
 * results reach the view through runOnView.
 */
package app.presenter2;

import app.base.presenter.BasePresenter2;
import app.bridge.SeatActionBridge;
import com.branebex.kuoquan.base.request.exception.ApiException;
import app.contract3.FollowContract;
import app.event.FollowGuideDialogEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.message.PlainNoticeMessage;
import app.message.UserBanMessage;
import observer.ResultObserver;
import org.greenrobot.eventbus.ThreadMode;
import app.gift.LantaRenManager;
import app.session.SessionManager;
import app.util.EventBusUtils;
import app.util.SpUtils;

/**
 * @Description: 关注
 */
public class FollowPresenter extends BasePresenter2<FollowContract.FollowView> implements FollowContract.FollowActions {
    /**
     * Starts true and is cleared by the first qualifying notice, so later notices show nothing
     * until a UserBanMessage for the current user sets it again.
     */
    public boolean promptEnabled = true;
    public FollowContract.FollowCall followModel;

    public FollowPresenter(FollowContract.FollowView activity) {
        this();
        attachView(activity);
    }

    public FollowPresenter() {
        EventBusUtils.register(this);
        followModel = new SeatActionBridge();
    }

    /**
     * Runs on the main thread. Room owners and rooms already followed return before promptEnabled
     * is read, so the flag keeps its value in those cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlainNoticeMessage msg) {
        if (LantaRenManager.getInstance().isRoomOwner() || LantaRenManager.getInstance().getRoomInfo().isFollow())
            return;
        // 不是自己且允许提示
        if (msg.userInfo.getUserId() != SessionManager.getInstance().getSelfUser().userId && promptEnabled) {
            promptEnabled = false;
            runOnView(view -> view.onUserInfoLoaded(msg.userInfo));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBanMessage msg) {
        if (msg.userId == SessionManager.getInstance().getSelfUser().userId) {
            promptEnabled = true;
        }
    }

    @Override
    public void setFollowUser(int userId, int type) {
        // Success reports the userId passed in, not anything from the response; failure passes the
        // ApiException code.
        followModel.unfollowVoice(userId, type, new ResultObserver() {
            @Override
            public void onApiError(ApiException exception) {
                runOnView(view -> view.onUnfollowFailed(exception.getCode()));
            }

            @Override
            public void onSuccess(Object object) {
                runOnView(view -> view.onUnfollowSuccess(userId));
            }
        });
    }

    @Override
    public void followRoom(int roomId, int isKeep) {
        followModel.followVoice(roomId, isKeep, new ResultObserver() {
            @Override
            public void onSuccess(Object object) {
                // The preference key works as a show-once flag: it reads 0 until the first
                // successful follow and is set to 1 before FollowGuideDialogEvent is posted, so
                // later follows skip the guide.
                if (SpUtils.getInstance().getIntOrDefault("FOLLOW_ROOM_GUIDE_TIP", 0) == 0) {
                    SpUtils.getInstance().putInt("FOLLOW_ROOM_GUIDE_TIP", 1);
                    EventBus.getDefault().post(new FollowGuideDialogEvent());
                }
                runOnView(FollowContract.FollowView::onFollowSuccess);
            }

            @Override
            public void onApiError(ApiException exception) {
                runOnView((BasePresenter2.ViewAction<FollowContract.FollowView>) view ->
                        view.onFollowFailed(exception.getCode()));
            }
        });
    }

}
