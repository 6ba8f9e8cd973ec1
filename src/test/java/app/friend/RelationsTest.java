package app.friend;

import static com.branebex.kuoquan.start.StartPath.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import app.accompany.AccompanyFragment;
import app.accompany.ExFriendFragment;
import app.accompany.MessageListFragment;
import app.chat.ChatPath;
import app.home.MeFragment;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import app.home.MessagesFragment;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.userCenter.activity.UserDetailActivity;
import app.dialog6.CountdownConfirmDialog;
import app.room.RoomPath;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.userCenter.activity.ContractDetailActivity;
import com.branebex.kuoquan.start.StartApp;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Relations past and present: ex-friends, accompany time, CP and contracts. */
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

    /**
     * From the app's start the Messages tab's ex page lists the friend who deleted me, with how
     * long we were friends and when it ended (our conversation stays in the messages list, with the name);
     * "erase" from their picture's menu, confirmed, takes them off the list on the server.
     */
    @Test
    public void exListShowsWhoDeletedMeAndErases() throws Exception {
        String other = path.token("13800000171");
        String me = path.token("13800000172");
        path.server.passTime(86_400_000L); // a day on the server's clock before we meet
        path.friends(other, me);
        path.server.passTime(3 * 86_400_000L); // three days as friends
        String nick = path.post("user_self", other).getJSONObject("dataInfo").getString("nickName");
        RecyclerView chats = ChatPath.<MessageListFragment>messagesPage(path.start("13800000172"), MessagesFragment.TAB_MESSAGE).binding.recyclerViewFriendList;
        path.imConnected();
        String otherId = path.idOf(other);
        path.post("user_message", other, "user_id", path.idOf(me), "message_id", "x1", "message_type", "1", "message", "再见", "message_extern", "");
        waitFor(() -> ChatPath.shown(chats, "再见") != null && app.util.LocalDbUtils.hasDressUpHistory(otherId)); // the friend list kept on the phone
        path.post("friend_sub", other, "friend_id", path.idOf(me));
        path.logout(); // the app's next start: no longer friends, our conversation stays, with the name
        HomeActivity home = path.start("13800000172");
        RecyclerView chats2 = ChatPath.<MessageListFragment>messagesPage(home, MessagesFragment.TAB_MESSAGE).binding.recyclerViewFriendList;
        waitFor(() -> ChatPath.shown(chats2, "再见") != null && ChatPath.shown(ChatPath.row(chats2, "再见"), nick) != null);
        ExFriendFragment ex = ChatPath.messagesPage(home, MessagesFragment.TAB_EXLIST);
        waitFor(() -> ChatPath.shown(ex.binding.recyclerView, nick) != null);
        assertEquals(1, ex.passiveCount); // deleted by the other side
        View row = ChatPath.row(ex.binding.recyclerView, nick);
        assertEquals("已相识3天", ChatPath.holding(row, "已相识").getText().toString());
        assertEquals("解除时间：刚刚", ChatPath.holding(row, "解除时间").getText().toString());

        row.findViewById(R.id.id_iv_head).performClick();
        ChatPath.pick("抹除");
        ChatPath.pick(null); // the user changes their mind
        assertEquals(1, path.post("friend_sub_list", me).getJSONObject("dataInfo").getJSONArray("friendList").length());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click throttle
        row.findViewById(R.id.id_iv_head).performClick();
        ChatPath.pick("抹除");
        ChatPath.pick("删除");
        ChatPath.until(() -> path.post("friend_sub_list", me).getJSONObject("dataInfo").getJSONArray("friendList").length() == 0);
        waitFor(() -> ex.totalCount == 0);
    }

    /**
     * An ex the user cleaned on the server (from another phone) is gone when the user comes back to
     * the ex page: no row, and the header counts none.
     */
    @Test
    public void exPageEmptiesWhenTheListDoes() throws Exception {
        String other = path.token("13800000173");
        String me = path.token("13800000174");
        path.friends(other, me);
        path.post("friend_sub", other, "friend_id", path.idOf(me));
        String nick = path.post("user_self", other).getJSONObject("dataInfo").getString("nickName");
        HomeActivity home = path.start("13800000174");
        ExFriendFragment ex = ChatPath.messagesPage(home, MessagesFragment.TAB_EXLIST);
        waitFor(() -> ChatPath.shown(ex.binding.recyclerView, nick) != null);
        path.post("friend_delete_clean", me, "user_id", path.idOf(other));
        ChatPath.messagesPage(home, MessagesFragment.TAB_MESSAGE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click throttle
        ChatPath.messagesPage(home, MessagesFragment.TAB_EXLIST);
        waitFor(() -> ChatPath.shown(ex.binding.recyclerView, nick) == null);
        assertEquals("0", ((TextView) ex.binding.recyclerView.getChildAt(0).findViewById(R.id.id_tv_be_broken_times)).getText().toString());
    }

    /**
     * From the app's start the Messages tab's time-together page ranks the two users I spent time
     * with in a room (16 and 6 minutes), first with the first medal; long-press "delete" removes one on
     * the server.
     */
    @Test
    public void accompanyTimeListsAndDeletes() throws Exception {
        String longer = path.token("13800000181"), shorter = path.token("13800000183");
        String me = path.token("13800000182");
        String room = path.post("voice_add", longer, "room_attr", "{\"1\":\"夜聊\"}").getJSONObject("dataInfo").getString("roomId");
        for (String t : new String[] {longer, shorter, me}) {
            path.post("voice_join", t, "room_id", room);
        }
        path.post("voice_keep", me, "room_id", room); // my phone's heartbeats: 6 minutes with both, 10 more with one
        for (int i = 1; i <= 8; i++) {
            path.server.passTime(120_000);
            path.post("voice_keep", me, "room_id", room);
            if (i == 3) {
                path.post("voice_out", shorter, "room_id", room);
            }
        }
        String first = path.post("user_self", longer).getJSONObject("dataInfo").getString("nickName");
        String second = path.post("user_self", shorter).getJSONObject("dataInfo").getString("nickName");
        HomeActivity home = path.start("13800000182");
        AccompanyFragment page = ChatPath.messagesPage(home, MessagesFragment.TAB_ACCOMPANY_TIME);
        waitFor(() -> ChatPath.shown(page.binding.recyclerView, first) != null && ChatPath.shown(page.binding.recyclerView, second) != null);
        View top = ChatPath.row(page.binding.recyclerView, first);
        assertEquals(0, page.binding.recyclerView.getChildAdapterPosition(top));
        assertEquals("相伴时长 16分钟", ChatPath.holding(top, "相伴时长").getText().toString());
        assertEquals(R.mipmap.icon_no_one, shadowOf(((ImageView) top.findViewById(R.id.id_iv_no)).getDrawable()).getCreatedFromResId());
        assertEquals("相伴时长 6分钟", ChatPath.holding(ChatPath.row(page.binding.recyclerView, second), "相伴时长").getText().toString());

        BaseToolBar bar = (BaseToolBar) ChatPath.messagesTab(home).binding.toolbarAccompany;
        bar.binding.toolBarMenuIcon.performClick(); // select mode: with nothing picked, clearing is off
        assertFalse(page.binding.idClearButtom.isEnabled());
        bar.binding.toolBarMenu.performClick(); // 取消
        ChatPath.row(page.binding.recyclerView, second).performLongClick();
        ChatPath.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除");
        ChatPath.until(() -> path.post("room_time_top", me).getJSONObject("dataInfo").getJSONArray("list").length() == 1);
    }

    /** A friend (token) offers me a contract in a room: sends the contract good there (its phone). */
    void offer(String from, String room, String to) throws Exception {
        path.post("voice_join", from, "room_id", room);
        assertEquals(0, path.post("user_gift", from, "goods_id", "701", "gift_num", "1", "to_user_id", path.idOf(to), "room_id", room).getInt("code"));
    }

    /**
     * From the app's start my profile lists the contract I made earlier; its details page lists it
     * with the two offers waiting for me: one agreed and one refused there, which the server keeps.
     */
    @Test
    public void contractPageAgreesAndRefusesOffers() throws Exception {
        String me = path.token("13800000192"), earlier = path.token("13800000191");
        String agreed = path.token("13800000193"), refused = path.token("13800000194");
        String room = path.post("voice_add", earlier, "room_attr", "{\"1\":\"夜聊\"}").getJSONObject("dataInfo").getString("roomId");
        for (String f : new String[] {earlier, agreed, refused}) {
            path.friends(f, me);
            offer(f, room, me);
        }
        String first = path.post("user_contract_un_receive", me).getJSONArray("dataInfo").getJSONObject(0).getString("drawKey");
        path.post("user_relation_contract_receive", me, "user_id", path.idOf(earlier), "apply_id", first, "contract_type", "2"); // my phone, earlier
        String earlierNick = nick(earlier), agreedNick = nick(agreed), refusedNick = nick(refused);
        HomeActivity home = path.start("13800000192");
        home.binding.rlMe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MeFragment) home.tabs[HomeActivity.TAB_ME]).binding.rlUserInfo.performClick();
        UserDetailActivity detail = path.next(UserDetailActivity.class);
        View profile = detail.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
        waitFor(() -> ChatPath.shown(profile, earlierNick) != null); // the contract section of my profile
        ((View) ChatPath.shown(profile, detail.getString(R.string.receive_contract)).getParent()).findViewById(R.id.ll_menu).performClick();
        ContractDetailActivity page = path.next(ContractDetailActivity.class);
        RecyclerView list = page.binding.recyclerView;
        waitFor(() -> ChatPath.shown(list, earlierNick) != null && ChatPath.shown(list, agreedNick) != null && ChatPath.shown(list, refusedNick) != null);
        assertNotNull(ChatPath.shown(list, "守护 · 1级"));
        View head = ChatPath.row(list, earlierNick).findViewById(R.id.iv_head), level = ChatPath.shown(list, "守护 · 1级");
        int[] h = new int[2], l = new int[2];
        head.getLocationInWindow(h);
        level.getLocationInWindow(l);
        assertTrue(l[0] >= h[0] + head.getWidth()); // a contract's row: its level beside its picture, not under it
        assertNotNull(ChatPath.shown(list, page.getString(R.string.contract_wait_process))); // the offers' title

        ChatPath.row(list, agreedNick).findViewById(R.id.tv_agree).performClick();
        ChatPath.until(() -> contractsOf(me).contains(path.idOf(agreed)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click throttle
        ChatPath.row(list, refusedNick).findViewById(R.id.tv_refuse).performClick();
        waitFor(() -> ChatPath.shown(list, "已拒绝") != null);
        assertFalse(contractsOf(me).contains(path.idOf(refused)));
        assertEquals(0, path.post("user_contract_un_receive", me).getJSONArray("dataInfo").length());
    }

    String nick(String token) throws Exception {
        return path.post("user_self", token).getJSONObject("dataInfo").getString("nickName");
    }

    /** The ids of the users I have a contract with, as the server lists them (JSON text). */
    String contractsOf(String token) throws Exception {
        StringBuilder ids = new StringBuilder();
        org.json.JSONArray l = path.post("user_relation_contract", token).getJSONArray("dataInfo");
        for (int i = 0; i < l.length(); i++) {
            ids.append(l.getJSONObject(i).getInt("userId")).append(',');
        }
        return ids.toString();
    }

    /**
     * A friend sends me the contract good in the room I am in: the room screen asks me (room command
     * 50005) naming sender and contract; agreeing makes the contract on the server.
     */
    @Test
    public void contractOfferInARoomAsksMe() throws Exception {
        String other = path.token("13800000201");
        int from = Integer.parseInt(path.idOf(other));
        String nick = nick(other);
        int room = path.post("voice_add", other, "room_attr", "{\"1\":\"夜聊\"}", "room_type", "1").getJSONObject("dataInfo").getInt("roomId"); // a type: the room's user list loads
        path.post("voice_join", other, "room_id", String.valueOf(room));
        String meToken = path.token("13800000202");
        path.friends(other, meToken);
        path.login("13800000202");
        path.imConnected();
        RoomActivity screen = RoomPath.enter(room);
        waitFor(() -> app.gift.GoodsManager.getInstance().getGoods(112, 701) != null
                && app.gift.RoomUserCache.getInstance().findUser(from) != null);

        offer(other, String.valueOf(room), meToken);
        waitFor(() -> StartPath.shown(CountdownConfirmDialog.class) != null);
        CountdownConfirmDialog dialog = StartPath.shown(CountdownConfirmDialog.class);
        String text = dialog.getContentView().getText().toString();
        assertTrue(text, text.contains(nick) && text.contains("守护契约"));
        dialog.getWindow().getDecorView().findViewById(R.id.id_tv_confirm).performClick();
        ChatPath.until(() -> contractsOf(meToken).contains(String.valueOf(from)));
    }
}
