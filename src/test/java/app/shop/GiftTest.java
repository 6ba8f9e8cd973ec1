package app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.event2.ShowGiftPanelEvent;
import app.room.RoomPart;
import app.room.RoomPath;
import app.room.ui2.GiftPanelPresenter;
import app.session.SessionManager;
import com.branebex.kuoquan.gift.view.GiftPanelView;

/** J32-J35: gifts in a room, gift packs, confession gifts, the gift wall. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class GiftTest {
    Money money;

    @Before
    public void setUp() throws Exception {
        money = new Money("13800000320");
    }

    @After
    public void tearDown() {
        SessionManager.getInstance().logout(false, false);
        money.stop();
    }

    /** J32: in a room, the gift panel lists gifts; one is sent to the owner on the mic; gold goes, the gift shows. */
    @Test
    public void sendGiftInRoom() throws Exception {
        String owner = StartPath.tokenFor(money.server, "13800000321");
        int roomId = RoomPart.roomOf(money.server, owner, "礼物房");
        money.ask(owner, "voice_join", "room_id=" + roomId);
        money.ask(owner, "voice_microphone_up_with_gift", "room_id=" + roomId + "&microphone_index=1");
        RoomPart.logIn(money.server, money.phone);
        RoomActivity room = RoomPath.enter(roomId);
        int ownerId = new org.json.JSONObject(money.ask(owner, "user_self", "")).getInt("userId");
        StartPath.waitFor(() -> app.gift.LantaRenManager.getInstance().getMicIndex(ownerId) >= 0);
        EventBus.getDefault().post(new ShowGiftPanelEvent());
        GiftPanelView gifts = RoomPath.slice(room, GiftPanelPresenter.class).binding.giftPanelView;
        System.out.println("after post " + gifts.micUsers.size() + " noSpec " + gifts.noSpecificReceiver + " sel " + gifts.selectedUser);
        StartPath.waitFor(() -> gifts.giftTabs.size() > 0);
        for (Object m : app.gift.LantaRenManager.getInstance().getMicList()) System.out.println("mic " + com.alibaba.fastjson.JSON.toJSONString(m));
        for (com.branebex.kuoquan.login.bean.UserInfo u : gifts.micUsers) System.out.println("micuser " + u.getUserId());
        System.out.println("except " + gifts.getMicUsersExcept(null).size() + " self " + SessionManager.getInstance().getSelfUser().userId + " owner " + ownerId + " mode " + app.gift.LantaRenManager.getInstance().getMicMode() + " vis " + gifts.binding.llReceivers.getVisibility());
        System.out.println("tabs " + gifts.giftTabs.size() + " mic " + gifts.micUsers + " sel " + gifts.selectedGifts + " mode " + gifts.panelMode);
        androidx.recyclerview.widget.RecyclerView users = gifts.binding.userList.getRecyclerView();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("rv " + users.getAdapter().getItemCount() + " children " + users.getChildCount());
        users.findViewHolderForAdapterPosition(1).itemView.performClick();
        System.out.println("selected " + gifts.selectedUser + " " + gifts.selectedReceivers);
        gifts.binding.tvSend.performClick();
        RoomPath.waitForServer(() -> money.balance(1) < 1000);
    }
}
