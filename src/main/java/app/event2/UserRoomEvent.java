/*
 * Pairs a user with a room; both references are stored as given, and neither is checked for null.
 */
package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

public class UserRoomEvent {
    public UserInfo userInfo;
    public RoomInfo roomInfo;

    public UserRoomEvent(UserInfo userInfo, RoomInfo roomInfo) {
        this.userInfo = userInfo;
        this.roomInfo = roomInfo;
    }
}
