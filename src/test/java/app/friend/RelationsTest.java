package app.friend;

import static com.branebex.kuoquan.start.StartPath.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import static org.junit.Assert.assertTrue;

import app.chat.ChatPath;
import app.dialog6.CountdownConfirmDialog;
import app.room.RoomPath;
import com.branebex.kuoquan.bussinessModel.api.message.room.BaseRoomMessage;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import io.rong.imlib.LocalImServer;
import io.rong.imlib.model.Conversation;
import java.nio.charset.StandardCharsets;
import app.gift.FriendListManager;
import app.util.RoomNavigator;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.userCenter.activity.ContractDetailActivity;
import com.branebex.kuoquan.userCenter.activity.AccompanyTimeActivity;
import app.dialog2.ListDialog;
import com.branebex.kuoquan.friend.activity.ExListActivity;
import com.branebex.kuoquan.start.StartApp;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Relations past and present: J41 ex-friends, J42 accompany time, J43 CP and contracts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class RelationsTest {
    ChatPath path;

    @Before
    public void start() throws Exception {
        path = new ChatPath();
    }

    @After
    public void stop() {
        path.stop();
    }

    /** J41: a friend who deleted me is listed as an ex; "delete all" clears the list on the server. */
    @Test
    public void exListShowsWhoDeletedMeAndClears() throws Exception {
        String other = path.token("13800000171");
        String me = path.token("13800000172");
        path.friends(other, me);
        path.post("friend_sub", other, "friend_id", path.idOf(me));
        String nick = path.post("user_self", other).getJSONObject("dataInfo").getString("nickName");
        path.login("13800000172");
        int id = Integer.parseInt(path.idOf(other));
        waitFor(() -> FriendListManager.getInstance().findFriend(id) != null); // the exes the login loads
        ExListActivity ex = path.open(ExListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExListActivity.class));
        waitFor(() -> ChatPath.shown(ex.binding.recyclerView, nick) != null);
        assertEquals(1, ex.passiveCount); // deleted by the other side

        ex.binding.toolbar.binding.toolBarMenu.performClick();
        ((ListDialog) ShadowDialog.getLatestDialog()).listView.performItemClick(null, 1, 0);
        ChatPath.until(() -> path.post("friend_sub_list", me).getJSONObject("dataInfo").getJSONArray("friendList").length() == 0);
        waitFor(() -> ex.totalCount == 0);
    }

    /** J42: time spent in one room is ranked with the other user; swiping the row to "delete" removes it on the server. */
    @Test
    public void accompanyTimeListsAndDeletes() throws Exception {
        String other = path.token("13800000181");
        String me = path.token("13800000182");
        String nick = path.post("user_self", other).getJSONObject("dataInfo").getString("nickName");
        String room = path.post("voice_add", other, "room_attr", "{\"1\":\"夜聊\"}").getJSONObject("dataInfo").getString("roomId");
        path.post("voice_join", other, "room_id", room);
        path.post("voice_join", me, "room_id", room);
        path.post("voice_keep", me, "room_id", room);
        path.post("voice_keep", me, "room_id", room); // the time since the first heartbeat counts
        path.login("13800000182");
        AccompanyTimeActivity screen = path.open(AccompanyTimeActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccompanyTimeActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the pull-to-refresh animation, which loads the list
        waitFor(() -> ChatPath.shown(screen.binding.recyclerView, nick) != null);

        View row = screen.binding.recyclerView.getChildAt(0);
        ((ViewGroup) FriendTest.find(row, com.yanzhenjie.recyclerview.SwipeMenuView.class)).getChildAt(0).performClick();
        ChatPath.until(() -> path.post("room_time_top", me).getJSONObject("dataInfo").getJSONArray("list").length() == 0);
    }

    /** J43: a contract made with a friend is listed on my contract page, opened by its deep link. */
    @Test
    public void contractDetailListsMyContract() throws Exception {
        String other = path.token("13800000191");
        String me = path.token("13800000192");
        path.friends(other, me);
        path.post("user_relation_contract_receive", other, "user_id", path.idOf(me), "contract_type", "1");
        String nick = path.post("user_self", other).getJSONObject("dataInfo").getString("nickName");
        path.login("13800000192");
        HomeActivity home = path.open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        RoomNavigator.handleDeepLink(home, "contractDetail://");
        ContractDetailActivity page = path.open(ContractDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitFor(() -> ChatPath.shown(page.binding.recyclerView, nick) != null);
    }

    /** J43: a contract offered to me in a room (room command 50005) opens the room screen's confirm dialog naming sender and contract. */
    @Test
    public void contractOfferInARoomAsksMe() throws Exception {
        String other = path.token("13800000201");
        int from = Integer.parseInt(path.idOf(other));
        String nick = path.post("user_self", other).getJSONObject("dataInfo").getString("nickName");
        int room = path.post("voice_add", other, "room_attr", "{\"1\":\"夜聊\"}", "room_type", "1").getJSONObject("dataInfo").getInt("roomId"); // a type: the room's user list loads
        path.post("voice_join", other, "room_id", String.valueOf(room));
        String me = String.valueOf(path.login("13800000202"));
        path.imConnected();
        RoomActivity screen = RoomPath.enter(room);
        waitFor(() -> app.gift.GoodsManager.getInstance().getGoods(112, 701) != null
                && app.gift.RoomUserCache.getInstance().findUser(from) != null);

        String offer = "{\"commandId\":50005,\"roomId\":" + room + ",\"userId\":" + from + ",\"toUserId\":" + me
                + ",\"goodsType\":112,\"goodsId\":701,\"goodsNum\":1,\"drawKey\":\"k1\"}";
        LocalImServer.publish(path.idOf(other), Conversation.ConversationType.CHATROOM, me, new BaseRoomMessage(offer.getBytes(StandardCharsets.UTF_8)));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CountdownConfirmDialog);
        String text = ((CountdownConfirmDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
        assertTrue(text, text.contains(nick) && text.contains("守护契约"));
    }
}
