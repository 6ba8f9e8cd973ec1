/*
 * Answers synchronously from the RoomUserCache singleton; no request is made, and the list is
 * handed back as the cache returns it.
 */
package app.bridge;

import app.gift.RoomUserCache;

import com.branebex.kuoquan.login.bean.UserInfo;

import java.util.List;

import app.contract3.SeatUserContract;

/**
 * OnlineUserBridge
 *
 * Returns the users held by RoomUserCache.
 */
public class OnlineUserBridge implements SeatUserContract.SeatUserCall {

    @Override
    public List<UserInfo> getUsers() {
        return RoomUserCache.getInstance().getUsers();
    }
}
