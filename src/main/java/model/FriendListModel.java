package model;

import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;

import java.util.List;

import app.api.ActivityApi;
import app.contract.FriendListContract;
import observer.ResultObserver;

/**
 * Loads the friends shown in the room list (friend_room_list).
 */
public class FriendListModel implements FriendListContract.Model {
    @Override
    public void queryFriendList(ResultObserver<List<FriendInfoBean>> observer) {
        ActivityApi.getFriendRoomList(observer);
    }
}
