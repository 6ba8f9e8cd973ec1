package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.vip.activity.VisitorActivity;
import com.branebex.kuoquan.vip.activity.VisitorDesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.chat.ChatPath;
import app.home.MeFragment;
import app.membership2.MembershipDetailDialog;
import app.session.SessionManager;
import devserver.DevServer;
import visitor.VisitorFragment;

/** Who opened my profile shows in my visitors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class VisitorTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        UserPart.end(server);
    }

    /**
     * From the start, Me > 谁看过我 counts the two users who opened my profile today under 访客 and lists
     * them, newest first, in rows (the count beside the avatar) with how often each came; I have no VIP, so a tap on one
     * offers membership; another's messages list showing my name is no visit. One of them saw my album picture: 看了相册 counts and lists that one.
     */
    @Test
    public void visitorsAreCountedAndOfferMembership() throws Exception {
        HomeActivity home = UserPart.start(server, "13800000028");
        int mine = SessionManager.getInstance().getSelfUser().userId;
        String often = StartPath.tokenFor(server, "13800000029"), once = StartPath.tokenFor(server, "13800000027");
        String open = "toUserId=" + mine + "&visitType=1&accessHidden=false"; // their phones open my profile
        UserPart.askAs(server, often, "user_visit", open);
        UserPart.askAs(server, often, "user_visit", open);
        UserPart.askAs(server, once, "user_visit", open);
        UserPart.askAs(server, StartPath.tokenFor(server, "13800000026"), "cache_user_detail", "", mine); // a messages list fetching my name: no visit
        UserPart.askAs(server, often, "user_visit", "toUserId=" + mine + "&visitType=4&accessHidden=false"); // its profile screen: my album picture
        MeFragment me = UserPart.meTab(home);
        StartPath.waitFor(() -> me.accessNum != null && me.binding.clWhoSeeMe.isShown());
        UserPart.tap(me.binding.clWhoSeeMe);
        VisitorActivity visitors = (VisitorActivity) StartPath.openNext(VisitorActivity.class);
        VisitorFragment list = null;
        for (Fragment f : visitors.getSupportFragmentManager().getFragments()) {
            if (f instanceof VisitorFragment) {
                list = (VisitorFragment) f;
            }
        }
        VisitorFragment page = list;
        StartPath.waitFor(() -> page.adapter.getVisitorCount() == 2 && "2".contentEquals(page.binding.tvVisitorNumber.getText()));
        assertEquals("1", page.binding.tvAlbumNumber.getText().toString());
        assertEquals("谁看过我", visitors.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("[访问1次, 访问2次]", ChatPath.rows(page.binding.rvVisitor, R.id.tv_visit_count).stream()
                .map(v -> ((TextView) v).getText().toString()).collect(java.util.stream.Collectors.toList()).toString());
        View row = page.binding.rvVisitor.getChildAt(0); // a row: the count beside the avatar
        assertTrue(row.findViewById(R.id.tv_visit_count).getLeft() >= row.findViewById(R.id.iv_pic).getRight());

        UserPart.tap(page.binding.rvVisitor.getChildAt(0));
        assertNotNull(StartPath.shown(MembershipDetailDialog.class));
        StartPath.shown(MembershipDetailDialog.class).dismiss();
        UserPart.tap(page.binding.ll3); // 看了相册: the album's visitor only
        VisitorDesActivity album = (VisitorDesActivity) StartPath.openNext(VisitorDesActivity.class);
        StartPath.waitFor(() -> album.getAdapter().getVisitorCount() > 0);
        assertEquals(1, album.getAdapter().getVisitorCount());
    }
}
