/*
 * Loads the friend count by passing the observer directly to the friend API, which delivers the
 * result or error.
 */
package app.friend.adapter;

import app.api.FriendApi;
import app.contract2.FriendCountContract;
import com.branebex.kuoquan.friend.bean.FriendNumBean;
import observer.ResultObserver;

public class FriendCountAdapter implements FriendCountContract.FriendCountModel {

    @Override
    public void loadFriendNum(ResultObserver<FriendNumBean> observer) {
        FriendApi.getFriendNum(observer);
    }
}
