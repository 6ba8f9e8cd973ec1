/*
 * Shows a first-join tip when a UserBanMessage about another user arrives on EventBus. The
 * presenter registers itself with EventBus in its constructor and stays subscribed until
 * unregisterEvents is called.
 */
package app.presenter2;

import app.base.presenter.BasePresenter2;

import app.gift.LantaRenManager;

import com.branebex.kuoquan.login.bean.User;

import app.util.EventBusUtils;

import app.message.UserBanMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.contract3.UserNoticeContract.UserNoticeCall;
import app.contract3.UserNoticeContract.UserNoticeView;

import app.session.SessionManager;

public class FirstJoinTipsPresenter extends BasePresenter2<UserNoticeView> implements UserNoticeCall {

    public FirstJoinTipsPresenter(UserNoticeView view) {
        super(view);
        EventBusUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBanMessage msg) {
        User self = SessionManager.getInstance().getSelfUser();
        // All four checks must hold: LantaRenManager reports this client as room owner, a self
        // user exists, the message is about someone else, and the self user's userFirstJoinTips
        // setting is on.
        if (LantaRenManager.getInstance().isRoomOwner() && self != null
                && msg.userId != self.userId && self.getSetting().userFirstJoinTips) {
            runAction(view -> showFirstJoinTips(msg, view));
        }

    }

    private static void showFirstJoinTips(UserBanMessage msg, UserNoticeView view) {
        view.showUser(msg.userInfo);
    }

    public void unregisterEvents() {
        EventBusUtils.unregister(this);
    }
}
