/*
 * Serves room settings by routing each operation to its own friend API call. Saving passes name
 * and icon, the name check passes only the name, and loading passes only the observer.
 */
package app.friend.adapter;

import app.api.FriendApi;
import app.contract2.RoomSettingsContract;
import observer.ResultObserver;

/**
 * 字符串配对提交Adapter
 */
public class StringPairSubmitAdapter implements RoomSettingsContract.RoomSettingsModel {


    @Override
    public void saveRoomSettings(String roomName, String roomIcon, ResultObserver observer) {
        FriendApi.agreeFriend(roomName, roomIcon,observer);
    }

    @Override
    public void checkRoomName(String roomName, ResultObserver observer) {
        FriendApi.cleanFriendApply(roomName,observer);
    }

    @Override
    public void loadRoomSettings(ResultObserver observer) {
        FriendApi.cleanAllFriendApplies(observer);
    }
}
