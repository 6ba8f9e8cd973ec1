package app.user;

import static org.junit.Assert.assertEquals;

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

/** J61: browsing 30 more pages of the room list earns the task reward: the reward dialog with that task's reward, and 80 gold on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class TaskRewardTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        UserPart.logIn(server, "13800000035");
    }

    @After
    public void tearDown() throws Exception {
        UserPart.end(server);
    }

    @Test
    public void browsingRoomListEarnsReward() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        RoomListFragment rooms = (RoomListFragment) home.tabs[0];
        TaskRewardPresenter tasks = (TaskRewardPresenter) rooms.presenter;
        // the first page (no rooms yet) has come, which starts the count of more pages afresh
        RoomPart.waitFor(() -> tasks.userTask != null && !LoadingDialog.getInstance(rooms.getContext()).isShowing());
        for (int page = 1; page <= 30; page++) { // what each load-more of the list asks
            tasks.fetchTaskRoomList(page, RoomListFragment.PAGE_SIZE, false, "");
        }
        RoomPart.waitFor(() -> StartPath.shown(TaskRewardDialog.class) != null);
        assertEquals(1, StartPath.shown(TaskRewardDialog.class).binding.easyRecyclerAndHolderView.getDateSize()); // the browse task's own reward
        StartPath.waitFor(() -> gold() == DevServer.NEW_ACCOUNT_GOLD + 80);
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
