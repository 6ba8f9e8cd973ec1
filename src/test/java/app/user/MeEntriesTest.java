package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.branebex.kuoquan.bussinessModel.api.bean.GlobalNotifyBean;
import com.branebex.kuoquan.friend.activity.GlobalNotifyHighActivity;
import com.branebex.kuoquan.friend.activity.GlobalNotifyHomeActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.userCenter.activity.PrizeHistoryActivity;
import com.branebex.kuoquan.userCenter.activity.QRCodeSaveActivity;
import com.branebex.kuoquan.userCenter.activity.RecentlyBrowseActivity;
import com.branebex.kuoquan.userCenter.activity.RoomFansActivity;
import com.branebex.kuoquan.userCenter.activity.SpreadApplicationActivity;
import com.branebex.kuoquan.userCenter.bean.resp.MyFollowRespBean;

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

import app.dialog4.ShareDialog;
import app.home.MeFragment;
import app.room.RoomPart;
import app.session.SessionManager;
import android.Manifest;
import android.widget.TextView;
import java.util.List;
import app.chat.ChatPath;
import app.shop.Money;
import com.branebex.kuoquan.R;
import static org.robolectric.Shadows.shadowOf;
import devserver.DevServer;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import app.im2.RongImManager;
import com.branebex.kuoquan.bussinessModel.api.message.system.BaseSystemMessage;
import io.rong.imlib.LocalImServer;
import io.rong.imlib.model.Conversation;

/** The Me tab's entries: notice board, room fans, followed rooms, invite page with prize history and QR card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class MeEntriesTest {
    DevServer server;
    String other;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        other = StartPath.tokenFor(server, "13800000033");
    }

    @After
    public void tearDown() throws Exception {
        UserPart.end(server);
    }

    MeFragment meTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("TAB_POSITION", 3);
        return (MeFragment) Robolectric.buildActivity(HomeActivity.class, intent).setup().visible().get().tabs[3];
    }

    int me() {
        return SessionManager.getInstance().getSelfUser().userId;
    }

    /** From the start, the notice board lists two gifts to me with their gift names; the high list opens. */
    @Test
    public void noticeBoardShowsBigGift() throws Exception {
        HomeActivity home = UserPart.start(server, "13800000032");
        UserPart.askAs(server, other, "user_gift", "goods_id=104&gift_num=1&to_user_id=" + me());
        UserPart.askAs(server, StartPath.tokenFor(server, "13800000034"), "user_gift", "goods_id=104&gift_num=1&to_user_id=" + me());
        UserPart.tap(UserPart.meTab(home).binding.llGlobalNotify);
        GlobalNotifyHomeActivity board = (GlobalNotifyHomeActivity) StartPath.openNext(GlobalNotifyHomeActivity.class);
        RoomPart.waitFor(() -> board.notifyList != null && board.notifyList.size() == 2);
        assertEquals(me(), board.notifyList.get(0).getToUser().getUserId());
        List<TextView> gifts = ChatPath.rows(board.binding.recyclerView, R.id.tv_high_gift_name_num);
        assertEquals("爱心x1", gifts.get(0).getText().toString());
        assertEquals("爱心x1", gifts.get(1).getText().toString());
        RoomPart.waitFor(() -> board.binding.rlHighNotifyContainer.getVisibility() == View.GONE); // 520 gold: no high notice to pin
        UserPart.tap(board.binding.llGoHighList);
        StartPath.openNext(GlobalNotifyHighActivity.class);
    }

    /** With no notice yet, a pull up on the empty board and on the empty high list leaves each open and empty. */
    @Test
    public void emptyNoticeBoardsTakePullUp() throws Exception {
        HomeActivity home = UserPart.start(server, "13800000032");
        UserPart.tap(UserPart.meTab(home).binding.llGlobalNotify);
        GlobalNotifyHomeActivity board = (GlobalNotifyHomeActivity) StartPath.openNext(GlobalNotifyHomeActivity.class);
        RoomPart.waitFor(() -> board.binding.failedView.findViewById(R.id.layer).isShown() && board.binding.refreshLayout.getState() == RefreshState.None);
        board.binding.refreshLayout.autoLoadMore();
        RoomPart.waitFor(() -> board.binding.refreshLayout.getState() == RefreshState.None);
        assertEquals(0, board.binding.recyclerView.getAdapter().getItemCount());
        UserPart.tap(board.binding.llGoHighList);
        GlobalNotifyHighActivity high = (GlobalNotifyHighActivity) StartPath.openNext(GlobalNotifyHighActivity.class);
        RoomPart.waitFor(() -> high.binding.failedView.findViewById(R.id.layer).isShown() && high.binding.refreshLayout.getState() == RefreshState.None);
        high.binding.refreshLayout.autoLoadMore();
        RoomPart.waitFor(() -> high.binding.refreshLayout.getState() == RefreshState.None);
        assertEquals(0, high.binding.recyclerView.getAdapter().getItemCount());
    }

    /** From the start, a global notice of the IM (a big gift sent to me) lights the notice board's dot and the Me tab's. */
    @Test
    public void globalNoticeLightsTheMeTab() throws Exception {
        HomeActivity home = UserPart.start(server, "13800000032");
        MeFragment me = UserPart.meTab(home);
        StartPath.imConnected();
        assertEquals(View.GONE, home.binding.tvUnReadMeNum.getVisibility());
        JSONObject from = (JSONObject) UserPart.askAs(server, other, "user_self", "");
        JSONObject to = (JSONObject) UserPart.ask(server, "user_self", "");
        // notices in the first 5 s of a connection are old ones (the app's clock, not the looper's)
        RoomPart.waitFor(() -> System.currentTimeMillis() - RongImManager.connectedAt > 5_000);
        LocalImServer.publish("1", Conversation.ConversationType.SYSTEM, SessionManager.getInstance().getUserIdString(),
                new BaseSystemMessage(new JSONObject().put("commandId", 30002).put("noticeType", 2).put("sceneType", 1) // a hand-drawn gift
                        .put("goodsWorth", 520).put("user", from).put("toUser", to).toString()));
        RoomPart.waitFor(() -> me.binding.tvRedPointGlobalNotify.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.binding.tvUnReadMeNum.getVisibility());
    }

    @Test
    public void roomFansAndFollowedRoomsAreListed() throws Exception {
        UserPart.logIn(server, "13800000032");
        int room = ((JSONObject) UserPart.askAs(server, other, "voice_add", "room_attr={\"1\":\"夜话\"}")).getInt("roomId");
        UserPart.ask(server, "voice_follow", "room_id=" + room);
        UserPart.askAs(server, other, "voice_follow", "to_user_id=" + me());
        MeFragment me = meTab();
        me.binding.flRoomFans.performClick();
        RoomFansActivity fans = (RoomFansActivity) StartPath.openNext(RoomFansActivity.class);
        RoomPart.waitFor(() -> fans.binding.easyrecyclerandholderview.getDateSize() == 1);
        me.binding.flMyFollowRoom.performClick();
        RecentlyBrowseActivity rooms = (RecentlyBrowseActivity) StartPath.openNext(RecentlyBrowseActivity.class);
        RoomPart.waitFor(() -> rooms.binding.recyclerView.getDateSize() == 1);
        assertEquals(room, ((MyFollowRespBean.RoomShowInfoBean) rooms.binding.recyclerView.getList().get(0)).getRoomId());
    }

    /** From the start, the invite page's prize history (one draw), the QR card, saved to the gallery. */
    @Test
    public void invitePageShowsPrizeHistoryAndQrCard() throws Exception {
        HomeActivity home = UserPart.start(server, "13800000032");
        UserPart.ask(server, "luck_draw", "");
        UserPart.tap(UserPart.meTab(home).binding.llShare);
        SpreadApplicationActivity spread = (SpreadApplicationActivity) StartPath.openNext(SpreadApplicationActivity.class);
        UserPart.tap(spread.binding.tvButtonPrizehistory);
        PrizeHistoryActivity history = (PrizeHistoryActivity) StartPath.openNext(PrizeHistoryActivity.class);
        RoomPart.waitFor(() -> history.binding.easyrecyclerandholderview.getDateSize() == 1);
        UserPart.tap(spread.binding.toolbar.binding.toolBarMenuIcon);
        UserPart.tap(((ShareDialog) ShadowDialog.getLatestDialog()).binding.llShareQrCode);
        QRCodeSaveActivity card = (QRCodeSaveActivity) StartPath.openNext(QRCodeSaveActivity.class);
        assertNotNull(card.binding.ivQrCode.getDrawable());
        assertTrue(card.binding.ivQrCode.getWidth() >= card.binding.ivQrCode.getDrawable().getIntrinsicWidth()); // drawn whole, not shrunk
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        UserPart.tap(card.binding.tvSave);
        RoomPart.waitFor(() -> "保存成功".equals(Money.toast()));
    }
}
