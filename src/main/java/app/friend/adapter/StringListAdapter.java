/*
 * Handles blacklist removal by passing the whole string list and the observer straight to a single
 * friend API call.
 */
package app.friend.adapter;

import app.api.FriendApi;
import app.contract2.BlacklistContract;
import observer.ResultObserver;

import java.util.List;

/**
 * 字符串列表Adapter
 */
public class StringListAdapter implements BlacklistContract.BlacklistModel {

    @Override
    public void removeFromBlacklist(List<String> stringList, ResultObserver observer) {
        FriendApi.subscribeFriends(stringList,observer);
    }
}
