package app.room;


import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import app.util.RoomNavigator;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.start.StartPath;
import devserver.DevServer;

/** What the room-tools tests add to RoomPart: entering a room as the room list does, its slices, the room as the server sees it. */
public final class RoomPath {
    private RoomPath() {
    }

    /** Enters the room the way the room list does and opens the room screen it starts. */
    public static RoomActivity enter(int roomId) throws Exception {
        RoomPart.serviceBinds();
        RoomNavigator.enterRoom(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get(), roomId, 0, ""); // as from a screen
        RoomActivity room = (RoomActivity) StartPath.openNext(RoomActivity.class);
        StartPath.waitFor(() -> room.initialized);
        return room;
    }

    /** The room as the server answers it to the owner of token. */
    static JSONObject roomInfo(DevServer server, String token, int roomId) throws Exception {
        return StartPath.post(server.urlOf("voice_info").replace("%s", String.valueOf(roomId)), "token=" + token).getJSONObject("dataInfo");
    }

    /** The room screen's slice of that class. */
    public static <T> T slice(RoomActivity room, Class<T> type) {
        for (Object s : room.slices) {
            if (type.isInstance(s)) {
                return type.cast(s);
            }
        }
        throw new AssertionError("no slice " + type.getSimpleName());
    }

    /** The slice of that class on one of the room pager's pages (seats, red packets, messages; invites; users). */
    static <T> T pageSlice(RoomActivity room, Class<T> type) {
        for (androidx.fragment.app.Fragment page : room.roomPresenter.pages) {
            for (Object s : ((app.megaphone.RoomSlicePage) page).slices) {
                if (type.isInstance(s)) {
                    return type.cast(s);
                }
            }
        }
        throw new AssertionError("no page slice " + type.getSimpleName());
    }

    public interface Check {
        boolean holds() throws Exception;
    }

    /** waitFor with a check that asks the server. */
    public static void waitForServer(Check check) throws InterruptedException {
        StartPath.waitFor(() -> {
            try {
                return check.holds();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
