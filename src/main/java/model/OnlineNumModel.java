package model;

import com.branebex.kuoquan.main.bean.OnlineNumBean;

import app.api.ActivityApi;
import app.contract.OnlineNumContract;
import observer.ResultObserver;

/**
 * Loads the online numbers of the friends' rooms (friend_room_first).
 */
public class OnlineNumModel implements OnlineNumContract.Model {
    @Override
    public void queryOnlineNum(ResultObserver<OnlineNumBean> observer) {
        ActivityApi.getFriendRoomFirst(observer);
    }
}
