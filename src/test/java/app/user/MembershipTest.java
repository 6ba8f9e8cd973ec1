package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.vip.activity.MembershipCenterActivity;
import com.branebex.kuoquan.vip.activity.SearchFriendActivity;
import com.branebex.kuoquan.vip.view.MembershipPanelView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.membership2.MembershipDialog;
import app.room.RoomPart;
import app.shop.Money;
import devserver.DevServer;

/**
 * From the start, the Me tab's VIP row opens the VIP centre: its three plans for each pay method; buying
 * without the agreement ticked asks for it first; the order stays unpaid, so no membership.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class MembershipTest {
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
    public void plansShowAndOrderStaysUnpaid() throws Exception {
        HomeActivity home = UserPart.start(server, "13800000025");
        UserPart.tap(UserPart.meTab(home).binding.clVip);
        MembershipCenterActivity vip = (MembershipCenterActivity) StartPath.openNext(MembershipCenterActivity.class);
        MembershipPanelView panel = vip.binding.vBottomPanel;
        RecyclerView plans = panel.findViewById(R.id.rv_price_detail);
        RoomPart.waitFor(() -> plans.getAdapter().getItemCount() == 3);
        int screen = vip.getWindow().getDecorView().getWidth();
        for (int i = 0; i < 3; i++) { // the three plans side by side, each on the screen
            android.view.View card = plans.getLayoutManager().findViewByPosition(i);
            int[] at = new int[2];
            card.getLocationOnScreen(at);
            assertTrue(at[0] >= 0 && at[0] + card.getWidth() <= screen);
        }
        UserPart.tap(panel.findViewById(R.id.v_wx_pay));
        assertEquals(3, plans.getAdapter().getItemCount());
        assertEquals(2, panel.getSelectBean().getPlatformType());
        UserPart.tap(panel.findViewById(R.id.v_alipay));
        assertEquals(3, panel.getSelectBean().getPlatformType());
        Money.alipayInstalled();
        UserPart.tap(panel.findViewById(R.id.tv_submit)); // the agreement not ticked
        MembershipDialog agree = StartPath.shown(MembershipDialog.class);
        UserPart.tap(agree.binding.confirmButton); // 同意
        RoomPart.waitFor(() -> "充值已取消".equals(Money.toast())); // the pay app's answer: not paid
        assertFalse(((JSONObject) UserPart.ask(server, "user_self", "")).optBoolean("vipState"));
    }

    /** 赠送好友 from the VIP centre with no friends: the empty list says so, also after a search is typed and cleared. */
    @Test
    public void sendToAFriendWithNoFriendsSaysSoAfterASearchIsCleared() throws Exception {
        HomeActivity home = UserPart.start(server, "13800000025");
        UserPart.tap(UserPart.meTab(home).binding.clVip);
        MembershipCenterActivity vip = (MembershipCenterActivity) StartPath.openNext(MembershipCenterActivity.class);
        UserPart.tap(vip.binding.vBottomPanel.findViewById(R.id.tv_send_friend));
        SearchFriendActivity friends = (SearchFriendActivity) StartPath.openNext(SearchFriendActivity.class);
        android.view.View empty = friends.binding.failedView.findViewById(R.id.layer);
        assertTrue(empty.isShown());
        friends.binding.etSearchContent.setText("小");
        friends.binding.etSearchContent.setText("");
        assertEquals(0, friends.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(empty.isShown());
    }
}
