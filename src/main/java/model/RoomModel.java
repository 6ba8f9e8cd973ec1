package model;

import app.gift.FriendManager2;
import contract2.RoomContract;
import observer.ResultObserver;

/**
 * Saves a friend's remark for RoomActionPresenter: the first argument is the friend's user id and
 * the second the remark text. FriendManager2 updates its cached friend and posts the change once
 * the server accepts it.
 */
public class RoomModel implements RoomContract.RoomLoader {
    @Override
    public void loadRoomMembers(int type, String roomId, ResultObserver observer) {
        FriendManager2.getInstance().setRemarks(type, roomId, observer);
    }
}
