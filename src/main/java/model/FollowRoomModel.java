package model;

import com.branebex.kuoquan.main.bean.FollowRoomBean;

import java.util.List;

import app.api.ActivityApi;
import app.contract.FollowRoomContract;
import observer.ResultObserver;

/**
 * Loads the rooms that the signed-in user's friends are in.
 */
public class FollowRoomModel implements FollowRoomContract.Model {
    @Override
    public void queryFollowRooms(ResultObserver<List<FollowRoomBean>> observer) {
        ActivityApi.getFriendRoomsInRoom(observer);
    }
}
