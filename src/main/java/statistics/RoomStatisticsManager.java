package statistics;

import analytics.PageEvent;
import app.chat.model.AppMonitor;

/**
 * Room statistics reports. reportRoomUsers records that the room's cached user list and the
 * server's user count disagreed (the cache is then reloaded by the caller).
 */
public class RoomStatisticsManager {
    private static volatile RoomStatisticsManager instance;

    public static RoomStatisticsManager getInstance() {
        if (instance == null) {
            synchronized (RoomStatisticsManager.class) {
                if (instance == null) {
                    instance = new RoomStatisticsManager();
                }
            }
        }
        return instance;
    }

    public void reportRoomUsers(int roomId, int roomType, int cachedCount, int serverCount) {
        AppMonitor.INSTANCE.dispatchEvent(PageEvent.Companion.create("1-4-3-1&ROOM_USERS_MISMATCH", false,
                "room", roomId + "_" + roomType, "cached", String.valueOf(cachedCount), "server", String.valueOf(serverCount)));
    }
}
