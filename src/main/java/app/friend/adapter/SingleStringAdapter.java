/*
 * Serves the nickname model by forwarding the nickname and the observer to two different friend
 * API calls, one for saving and one for checking, with no local state.
 */
package app.friend.adapter;

import app.api.FriendApi;
import app.contract2.NicknameContract;
import observer.ResultObserver;

/**
 * 单字符串Adapter
 */
public class SingleStringAdapter implements NicknameContract.NicknameModel {

    @Override
    public void saveNickname(String nickName, ResultObserver observer) {
        FriendApi.likeFriendApply(nickName, observer);
    }

    @Override
    public void checkNickname(String nickName, ResultObserver observer) {
        FriendApi.subFriend(nickName, observer);
    }
}
