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

import app.home.MeFragment;
import app.mention.UserDetailFragment;
import app.room.RoomPart;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.bean.User;
import app.session.SessionManager;
import devserver.DevServer;

/** J15, J47: the Me tab shows who is logged in and opens the profile; a praise of a profile shows in its owner's praise list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class ProfileTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
        UserPart.logIn(server, "13800000021");
    }

    @After
    public void tearDown() throws Exception {
        UserPart.end(server);
    }

    @Test
    public void meTabOpensMyProfile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("TAB_POSITION", 3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().visible().get();
        MeFragment me = (MeFragment) home.tabs[3];
        User self = SessionManager.getInstance().getSelfUser();
        me.binding.rlUserInfo.performClick();
        UserDetailActivity detail = (UserDetailActivity) StartPath.openNext(UserDetailActivity.class);
        UserDetailFragment page = (UserDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        StartPath.waitFor(() -> page.userDetail != null);
        assertEquals(self.userId, page.userDetail.userId);
    }

    @Test
    public void praiseIsListed() throws Exception {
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
