/*
 * Saves a remark by forwarding the user id, name and observer unchanged to a single friend API
 * call.
 */
package app.friend.adapter;

import app.api.FriendApi;
import app.contract2.RemarkContract;
import observer.ResultObserver;

public class PairedStringAdapter implements RemarkContract.RemarkModel {

    @Override
    public void saveRemark(int userId, String name, ResultObserver observer) {
        FriendApi.subFriendById(userId, name, observer);
    }
}
