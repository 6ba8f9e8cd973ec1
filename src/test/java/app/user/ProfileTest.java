package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.userCenter.activity.UserDetailActivity;
import com.branebex.kuoquan.userCenter.activity.UserPraiseListActivity;
import com.branebex.kuoquan.userCenter.bean.resp.UserPraiseListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.chat.ChatPath;
import app.home.MeFragment;
import app.shop.Money;
import com.branebex.kuoquan.friend.activity.GlobalNotifyHomeActivity;
import com.branebex.kuoquan.vip.activity.VisitorActivity;
import org.json.JSONObject;
import app.mention.UserDetailFragment;
import app.room.RoomPart;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.bean.User;
import app.session.SessionManager;
import devserver.DevServer;

/** The Me tab and another user's profile from the start; a praise of a profile shows in its owner's praise list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class ProfileTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        UserPart.end(server);
    }

    /** From the start, the Me tab counts who saw me since I last looked; my room, which I have none of, says so. */
    @Test
    public void meTabCountsVisitorsAndHasNoRoom() throws Exception {
        HomeActivity home = UserPart.start(server, "13800000041");
        int mine = SessionManager.getInstance().getSelfUser().userId;
        UserPart.askAs(server, StartPath.tokenFor(server, "13800000042"), "user_visit", "toUserId=" + mine + "&visitType=1");
        MeFragment me = UserPart.meTab(home);
        StartPath.waitFor(() -> me.accessNum != null && me.binding.clWhoSeeMe.isShown());
        assertEquals(String.format("ID：%d", SessionManager.getInstance().getSelfUser().surfing), me.binding.tvId.getText().toString());
        UserPart.tap(me.binding.clWhoSeeMe);
        StartPath.openNext(VisitorActivity.class);
        UserPart.askAs(server, StartPath.tokenFor(server, "13800000043"), "user_visit", "toUserId=" + mine + "&visitType=1");
        UserPart.tap(home.binding.rlVoice);
        UserPart.tap(home.binding.rlMe);
        RoomPart.waitFor(() -> me.binding.tvWhoSeeMeNum.isShown());
        assertEquals("+1", me.binding.tvWhoSeeMeNum.getText().toString());
        UserPart.tap(me.binding.flMyRoom);
        StartPath.waitFor(() -> "暂无房间".equals(Money.toast()));
    }

    /** From the start, another user's profile opens from their notice; a praise counts on it and on the server. */
    @Test
    public void otherProfileOpensFromNoticeAndTakesPraise() throws Exception {
        HomeActivity home = UserPart.start(server, "13800000044");
        String other = StartPath.tokenFor(server, "13800000045");
        int otherId = ((JSONObject) UserPart.askAs(server, other, "user_self", "")).getInt("userId");
        UserPart.askAs(server, other, "user_gift", "goods_id=104&gift_num=1&to_user_id=" + SessionManager.getInstance().getSelfUser().userId);
        UserPart.tap(UserPart.meTab(home).binding.llGlobalNotify);
        GlobalNotifyHomeActivity board = (GlobalNotifyHomeActivity) StartPath.openNext(GlobalNotifyHomeActivity.class);
        RoomPart.waitFor(() -> board.notifyList != null && !board.notifyList.isEmpty());
        UserPart.tap(ChatPath.rows(board.binding.recyclerView, R.id.iv_high_sender_pic).get(0));
        UserDetailActivity detail = (UserDetailActivity) StartPath.openNext(UserDetailActivity.class);
        UserDetailFragment page = (UserDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        RoomPart.waitFor(() -> page.userDetail != null && page.getView().findViewById(R.id.iv_praise) != null);
        assertEquals(otherId, page.userDetail.userId);
        UserPart.tap(page.getView().findViewById(R.id.iv_praise));
        StartPath.waitFor(() -> UserPart.praisesOf(server, otherId) == 1);
        RoomPart.waitFor(() -> "1".contentEquals(((android.widget.TextView) page.getView().findViewById(R.id.tv_praise_num)).getText()));
    }

    @Test
    public void praiseIsListed() throws Exception {
        UserPart.logIn(server, "13800000021");
        int mine = SessionManager.getInstance().getSelfUser().userId;
        UserPart.logIn(server, "13800000034");
        int fan = SessionManager.getInstance().getSelfUser().userId;
        Bundle other = new Bundle(); // what RoomNavigator.openUserDetail sends
        other.putInt("DATA_PAGE_TYPE", 11536);
        other.putString("DATA_USER_ID", String.valueOf(mine));
        praiseOn(Robolectric.buildActivity(UserDetailActivity.class, new Intent().putExtra("route_data", other)).setup().visible().get());
        StartPath.waitFor(() -> UserPart.praisesOf(server, mine) == 1);
        UserPart.logIn(server, "13800000021");
        praiseOn(Robolectric.buildActivity(UserDetailActivity.class).setup().visible().get());
        UserPraiseListActivity praises = (UserPraiseListActivity) StartPath.openNext(UserPraiseListActivity.class);
        RoomPart.waitFor(() -> praises.binding.recyclerView.getDateSize() == 1);
        assertEquals(fan, ((UserPraiseListBean) praises.binding.recyclerView.getList().get(0)).getUser().getUserId());
    }

    /** Taps the praise icon of the profile the page shows (a praise, or on my own profile the list of praises). */
    static void praiseOn(UserDetailActivity detail) throws Exception {
        UserDetailFragment page = (UserDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        RoomPart.waitFor(() -> page.getView().findViewById(R.id.iv_praise) != null);
        page.getView().findViewById(R.id.iv_praise).performClick();
    }
}
