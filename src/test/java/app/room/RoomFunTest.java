package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;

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

import app.config.AppConfigHolder;
import app.dialog6.RedPacketOpenDialog;
import app.event2.MicSettingEvent;
import app.gift.PackageManager2;
import app.stats.LotteryEvents;
import app.goods.GoodsNumManager;
import app.gift.LantaRenManager;
import app.room.ui2.MicMenuPanel;
import app.room.ui2.RankingDialog;
import app.event2.OpenRoomRankEvent;
import app.session.SessionManager;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.activity.RoomInviteMicActivity;
import com.branebex.kuoquan.lantaren.activity.RoomLuckDrawPannelActivity;
import com.branebex.kuoquan.lantaren.activity.RoomPrizeHistoryActivity;
import com.branebex.kuoquan.lantaren.slice.RoomSkyReadPackgeShowSlice;
import org.robolectric.shadows.ShadowDialog;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import devserver.DevServer;
import org.greenrobot.eventbus.EventBus;

/** The room's extras (J13, J17 invite, J23, J26-J30), used from the room screen as the program opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class RoomFunTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        StartPath.loadNav(server);
    }

    @After
    public void tearDown() {
        SessionManager.getInstance().logout(false, false);
        server.stop();
    }

    /** The user of phone, in room roomId as the server counts it; the user's token. */
    String inRoom(String phone, int roomId) throws Exception {
        String token = StartPath.tokenFor(server, phone);
        RoomPart.post(server, "voice_join", token, "room_id", String.valueOf(roomId));
        return token;
    }

    /** J17: the owner taps seat 2, picks "invite" in the seat menu and invites a listener; the invitation waits for that user. */
    @Test
    public void ownerInvitesAListenerToAMic() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000301");
        int roomId = RoomPart.roomOf(server, owner, "房间", 4);
        String guest = inRoom("13800000302", roomId);
        RoomPart.logIn(server, "13800000301");
        RoomActivity room = RoomPath.enter(roomId);
        RoomPart.waitFor(() -> LantaRenManager.getInstance().findMic(2) != null);
        EventBus.getDefault().post(new MicSettingEvent(LantaRenManager.getInstance().findMic(2))); // what RoomMicsSlice posts on a seat tap
        RoomPath.slice(room, MicMenuPanel.class).binding.idRlMenuItem1.performClick();
        RoomInviteMicActivity invite = (RoomInviteMicActivity) StartPath.openNext(RoomInviteMicActivity.class);
        RecyclerView list = invite.binding.recyclerView;
        RoomPart.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.id_tv_invite).performClick();
        RoomPath.waitForServer(() -> RoomPart.post(server, "voice_microphone_invite_refuse", guest, "room_id", String.valueOf(roomId)).getInt("code") == 0);
    }

    /** J26: a listener sends the owner a gift in the room; the room's contribution ranking lists the listener with the gift's worth. */
    @Test
    public void rankingListsWhoSentGifts() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000303");
        int roomId = RoomPart.roomOf(server, owner, "房间", 4);
        String guest = inRoom("13800000304", roomId);
        String ownerId = RoomPart.post(server, "user_self", owner).getJSONObject("dataInfo").getString("userId");
        RoomPart.post(server, "user_gift", guest, "goods_id", "103", "gift_num", "2", "to_user_id", ownerId, "room_id", String.valueOf(roomId));
        String guestName = RoomPart.post(server, "user_self", guest).getJSONObject("dataInfo").getString("nickName");
        RoomPart.logIn(server, "13800000303");
        RoomActivity room = RoomPath.enter(roomId);
        EventBus.getDefault().post(new OpenRoomRankEvent()); // what the room header posts when its ranking is tapped
        RankingDialog ranking = RoomPath.slice(room, RankingDialog.class);
        RoomPart.waitFor(() -> RoomPart.shows(ranking.binding.getRoot(), guestName) && RoomPart.shows(ranking.binding.getRoot(), "198"));
    }

    /** J13: one user sends another a gift; the rankings screen lists the sender on the contribution board and the receiver on the charm board. */
    @Test
    public void rankingsComeFromGifts() throws Exception {
        String sender = StartPath.tokenFor(server, "13800000305"), receiver = StartPath.tokenFor(server, "13800000306");
        JSONObject to = RoomPart.post(server, "user_self", receiver).getJSONObject("dataInfo");
        RoomPart.post(server, "user_gift", sender, "goods_id", "103", "gift_num", "1", "to_user_id", to.getString("userId"));
        String senderName = RoomPart.post(server, "user_self", sender).getJSONObject("dataInfo").getString("nickName"), receiverName = to.getString("nickName");
        RoomPart.logIn(server, "13800000306");
        Fragment ranking = AppConfigHolder.getInstance().getUiConfig().createRankingFragment();
        org.robolectric.android.controller.ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme); // the application's theme, as the home screen has it
        AppCompatActivity home = host.setup().visible().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ranking).commitNow();
        RoomPart.waitFor(() -> RoomPart.shows(ranking.getView(), senderName) && RoomPart.shows(ranking.getView(), receiverName));
    }

    /** The gold (goods type 100) of the owner of token, as the server keeps it. */
    long gold(String token) throws Exception {
        JSONArray l = RoomPart.post(server, "goods_balance", token).getJSONArray("dataInfo");
        for (int i = 0; i < l.length(); i++) {
            if (l.getJSONObject(i).getInt("goodsType") == 100) {
                return l.getJSONObject(i).getLong("goodsNum");
            }
        }
        return 0;
    }

    /** J30: the owner draws once on the room's wheel; the server charges the 1-draw price in gold, and the draw records list it. */
    @Test
    public void wheelDrawIsChargedAndRecorded() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000310");
        int roomId = RoomPart.roomOf(server, owner, "房间", 4);
        long price = RoomPart.post(server, "luck_times", owner, "luck_type", "3").getJSONObject("dataInfo")
                .getJSONArray("luckTimesInfoBeans").getJSONObject(0).getLong("goodsNum"), before = gold(owner);
        RoomPart.logIn(server, "13800000310");
        RoomActivity room = RoomPath.enter(roomId);
        RoomLuckDrawPannelActivity.openSlideUpWithSource(room, LotteryEvents.LotteryFrom.VOICE);
        RoomLuckDrawPannelActivity wheel = (RoomLuckDrawPannelActivity) StartPath.openNext(RoomLuckDrawPannelActivity.class);
        RoomPart.waitFor(() -> wheel.luckGoods != null && PackageManager2.getInstance().getLuckInfoType2() != null
                && GoodsNumManager.getInstance().getNumOfType100() == before);
        wheel.binding.tvLuckdrawFreeButtom.performClick();
        RoomPath.waitForServer(() -> gold(owner) == before - price);
        RoomPart.waitFor(() -> !wheel.isDrawing); // the wheel stops on the prize
        wheel.binding.ftvIdWinningrecord.performClick();
        RoomPrizeHistoryActivity history = (RoomPrizeHistoryActivity) StartPath.openNext(RoomPrizeHistoryActivity.class);
        RoomPart.waitFor(() -> RoomPart.shows(history.binding.getRoot(), "抽奖x1"));
    }

    /** J29: a listener sends a red gift in the room; its red packet shows in the strip, opens 30 s later and its gold reaches the owner who opens it. */
    @Test
    public void redPacketOpensAfterItsWait() throws Exception {
        String owner = StartPath.tokenFor(server, "13800000307");
        int roomId = RoomPart.roomOf(server, owner, "房间", 4);
        String sender = inRoom("13800000308", roomId);
        String ownerId = RoomPart.post(server, "user_self", owner).getJSONObject("dataInfo").getString("userId");
        String senderId = RoomPart.post(server, "user_self", sender).getJSONObject("dataInfo").getString("userId");
        RoomPart.post(server, "user_gift", StartPath.tokenFor(server, "13800000309"), "goods_id", "104", "gift_num", "1", "to_user_id", senderId);
        RoomPart.post(server, "goods_balance_conversion_new", sender, "amount", "520"); // a fan's gift into gold: enough for the red gift
        assertEquals(0, RoomPart.post(server, "user_gift", sender, "goods_id", "105", "gift_num", "1", "to_user_id", ownerId,
                "room_id", String.valueOf(roomId)).getInt("code"));
        long before = gold(owner);
        RoomPart.logIn(server, "13800000307");
        RoomActivity room = RoomPath.enter(roomId);
        RecyclerView strip = RoomPath.pageSlice(room, RoomSkyReadPackgeShowSlice.class).binding.recyclerView.getRecyclerView();
        RoomPart.waitFor(() -> strip.getChildCount() == 1);
        strip.getChildAt(0).performClick();
        RedPacketOpenDialog open = (RedPacketOpenDialog) ShadowDialog.getLatestDialog();
        assertTrue(!open.binding.ivOpen.isEnabled()); // counting down
        server.passTime(30_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(open.binding.ivOpen.isEnabled());
        open.binding.ivOpen.performClick();
        RoomPath.waitForServer(() -> gold(owner) > before);
        long got = gold(owner) - before;
        RoomPart.waitFor(() -> RoomPart.shows(strip, String.valueOf(got)));
    }
}
