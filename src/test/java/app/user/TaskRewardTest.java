package app.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.LoadingDialog;
import app.dialog3.TaskRewardDialog;
import app.home.RoomListFragment;
import app.presenter4.TaskRewardPresenter;
import app.room.RoomPart;
import app.session.SessionManager;
import devserver.DevServer;

/** From the start, browsing 30 more pages of the room list earns the task reward: the reward dialog with that task's reward (金币 x80), and 80 gold on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class TaskRewardTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        UserPart.end(server);
    }

    @Test
    public void browsingRoomListEarnsReward() throws Exception {
        for (int i = 1; i <= 3; i++) { // three rooms of others to browse
            UserPart.askAs(server, StartPath.tokenFor(server, "1380000006" + i), "voice_add", "room_attr=" + java.net.URLEncoder.encode("{\"1\":\"夜谈" + i + "\"}", "UTF-8"));
        }
        HomeActivity home = UserPart.start(server, "13800000035");
        RoomListFragment rooms = (RoomListFragment) home.tabs[0];
        TaskRewardPresenter tasks = (TaskRewardPresenter) rooms.presenter;
        // the first page (no rooms yet) has come, which starts the count of more pages afresh
        RoomPart.waitFor(() -> tasks.userTask != null && !LoadingDialog.getInstance(rooms.getContext()).isShowing());
        for (int page = 1; page <= 30; page++) { // the user pulls the list up for more, 30 times
            pullUp(rooms);
        }
        RoomPart.waitFor(() -> StartPath.shown(TaskRewardDialog.class) != null);
        assertEquals(1, StartPath.shown(TaskRewardDialog.class).binding.easyRecyclerAndHolderView.getDateSize()); // the browse task's own reward
        RoomPart.waitFor(() -> RoomPart.shows(StartPath.shown(TaskRewardDialog.class).binding.getRoot(), "金币")); // named from the goods catalogue
        StartPath.waitFor(() -> gold() == DevServer.NEW_ACCOUNT_GOLD + 80);
        assertEquals(DevServer.REFUSED, StartPath.post(server.urlOf("task_receive_goods"), "token=" + SessionManager.getInstance().getToken()
                + "&task_type=browse").getInt("code")); // the reward is once
    }

    /** One pull up for more that the list takes (a pull while the last load still settles is ignored: pull again). */
    static void pullUp(RoomListFragment rooms) throws InterruptedException {
        int before = TaskRewardDialog.shownCount;
        for (long end = System.currentTimeMillis() + 60_000; TaskRewardDialog.shownCount == before && System.currentTimeMillis() < end; ) { // a busy machine is slow
            rooms.binding.refreshLayout.autoLoadMore();
            for (int t = 0; t < 10 && TaskRewardDialog.shownCount == before; t++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
        }
        assertEquals(before + 1, TaskRewardDialog.shownCount);
    }

    long gold() {
        try {
            JSONArray balances = (JSONArray) UserPart.ask(server, "goods_balance", "");
            for (int i = 0; i < balances.length(); i++) {
                JSONObject b = balances.getJSONObject(i);
                if (b.getInt("goodsType") == 100) {
                    return b.getLong("goodsNum");
                }
            }
            return -1;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
