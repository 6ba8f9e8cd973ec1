/*
 * Declares a friend-count contract: the model loads a FriendNumBean through a typed
 * ResultObserver, the view shows it or an int status, and the listener's onFriendNumLoaded carries
 * no data.
 */
package app.contract2;

import com.branebex.kuoquan.friend.bean.FriendNumBean;

import app.base.BaseView;
import observer.ResultObserver;

public interface FriendCountContract {

    interface FriendCountListener {
        void onFriendNumLoaded();
    }

    interface FriendCountView extends BaseView {
        void showFriendNum(FriendNumBean numBean);
        void showFriendNumStatus(int status);
    }

    interface FriendCountModel {
        void loadFriendNum(ResultObserver<FriendNumBean> callback);
    }
}
