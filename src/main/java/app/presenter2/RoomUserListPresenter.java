/*
 * Loads the current room's user list: room id and type come from the shared room manager, and
 * UserListCallback sorts the result and renders it on the view.
 */
package app.presenter2;

import app.presenter5.BaseModelPresenter;

import app.gift.LantaRenManager;

import app.bridge.RoomUserListBridge;

import app.contract3.RankUserContract;

public class RoomUserListPresenter extends BaseModelPresenter<RoomUserListBridge, RankUserContract.RankUserView>
        implements RankUserContract.RankUserActions {


    @Override
    public void loadUserList() {
        int roomId = LantaRenManager.getInstance().getRoomId();
        int roomType = LantaRenManager.getInstance().getRoomType();

        model.getSystemAdminList(roomId, roomType, new UserListCallback(this));
    }

}
