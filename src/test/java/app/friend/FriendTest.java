package app.friend;

import static com.branebex.kuoquan.start.StartPath.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import android.widget.TextView;

import app.chat.ChatPath;
import androidx.recyclerview.widget.RecyclerView;
import app.accompany.MessageListFragment;
import app.home.MeFragment;
import app.home.MessagesFragment;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.userCenter.activity.SettingActivity;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.friend.activity.FriendApplyActivity;
import com.branebex.kuoquan.userCenter.activity.BlackListUserActivity;
import android.view.View;
import android.view.ViewGroup;
import app.dialog2.ListDialog;
import org.robolectric.shadows.ShadowDialog;
import com.branebex.kuoquan.start.StartApp;
import friend.list.FriendApplyListFragment;
import java.util.List;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Friends and relations: applications, blacklist. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class FriendTest {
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
     * From the app's start the Messages tab's new-friend row opens the applications waiting for me;
     * accepting one makes us friends on the server.
     */
    @Test
    public void acceptingAnApplicationMakesFriends() throws Exception {
        String other = path.token("13800000061");
        String me = path.token("13800000062");
        path.post("friend_apply", other, "user_id", path.idOf(me), "apply_message", "交个朋友");
        HomeActivity home = path.start("13800000062");
        RecyclerView list = ChatPath.<MessageListFragment>messagesPage(home, MessagesFragment.TAB_MESSAGE).binding.recyclerViewFriendList;
        waitFor(() -> ChatPath.shown(list, "新朋友") != null);
        ChatPath.tap(list, "新朋友");
        FriendApplyActivity screen = path.next(FriendApplyActivity.class);
        FriendApplyListFragment page = (FriendApplyListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the list's pull-to-refresh animation, which loads it
        waitFor(() -> !ChatPath.<TextView>rows(page.binding.recyclerView, R.id.tv_state).isEmpty());
        TextView accept = ChatPath.<TextView>rows(page.binding.recyclerView, R.id.tv_state).get(0);
        assertEquals("交个朋友", ChatPath.<TextView>rows(page.binding.recyclerView, R.id.tv_complex_content).get(0).getText().toString());
        accept.performClick();
        waitFor(() -> {
            try {
                return path.post("friend_all_list", me).getJSONObject("dataInfo").getJSONArray("friendList").length() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(path.idOf(other), path.post("friend_all_list", me).getJSONObject("dataInfo").getJSONArray("friendList")
                .getJSONObject(0).getString("userId"));
        waitFor(() -> !ChatPath.<TextView>rows(page.binding.recyclerView, R.id.tv_state).get(0).isEnabled()); // no second accept
    }

    /** Swiping an application to its delete item and confirming refuses it: the server drops it, no friendship. */
    @Test
    public void refusingAnApplicationDropsIt() throws Exception {
        String other = path.token("13800000063");
        String me = path.token("13800000064");
        path.post("friend_apply", other, "user_id", path.idOf(me), "apply_message", "在吗");
        path.login("13800000064");
        FriendApplyActivity screen = path.open(FriendApplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), FriendApplyActivity.class));
        FriendApplyListFragment page = (FriendApplyListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> ChatPath.<TextView>rows(page.binding.recyclerView, R.id.tv_state).size() == 1);

        View row = page.binding.recyclerView.getChildAt(0);
        ((ViewGroup) find(row, com.yanzhenjie.recyclerview.SwipeMenuView.class)).getChildAt(0).performClick();
        ((ListDialog) ShadowDialog.getLatestDialog()).listView.performItemClick(null, 1, 0);
        ChatPath.until(() -> path.post("friend_apply_goods_list", me).getJSONObject("dataInfo").getJSONArray("friendList").length() == 0);
        waitFor(() -> page.binding.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(0, path.post("friend_all_list", me).getJSONObject("dataInfo").getJSONArray("friendList").length());
    }

    /** Clearing all applications from the toolbar, confirmed, empties the server's list and shows the empty page. */
    @Test
    public void clearingAllApplicationsShowsTheEmptyPage() throws Exception {
        String other = path.token("13800000065");
        String me = path.token("13800000066");
        path.post("friend_apply", other, "user_id", path.idOf(me), "apply_message", "你好");
        path.login("13800000066");
        FriendApplyActivity screen = path.open(FriendApplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), FriendApplyActivity.class));
        FriendApplyListFragment page = (FriendApplyListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> ChatPath.<TextView>rows(page.binding.recyclerView, R.id.tv_state).size() == 1);
        View empty = page.binding.failedView.findViewById(R.id.layer);
        assertEquals(View.GONE, empty.getVisibility());

        page.binding.toolbar.binding.toolBarLeftMenu.performClick(); // 清空
        ((ListDialog) ShadowDialog.getLatestDialog()).listView.performItemClick(null, 1, 0);
        ChatPath.until(() -> path.post("friend_apply_goods_list", me).getJSONObject("dataInfo").getJSONArray("friendList").length() == 0);
        waitFor(() -> page.binding.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /** The first view of a type in a view's tree (not an empty group: a row's swipe menu on its unused side). */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v) && !(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 0)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /**
     * From the app's start Me, settings, blacklist lists the blocked user with their display id;
     * a second tap unpicks them (remove is off again); picked, "remove" unblocks them on the server.
     */
    @Test
    public void blacklistRemovesTheBlock() throws Exception {
        String other = path.token("13800000071");
        String me = path.token("13800000072");
        path.post("user_black_add", me, "user_id", path.idOf(other));
        String nick = path.post("user_self", other).getJSONObject("dataInfo").getString("nickName");
        String surfing = path.post("user_self", other).getJSONObject("dataInfo").getString("surfing");
        HomeActivity home = path.start("13800000072");
        home.binding.rlMe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MeFragment) home.tabs[HomeActivity.TAB_ME]).binding.llSetting.performClick();
        path.next(SettingActivity.class).binding.blackListLayout.performClick();
        BlackListUserActivity screen = path.next(BlackListUserActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the pull-to-refresh animation, which loads the list
        waitFor(() -> ChatPath.<TextView>rows(screen.binding.recyclerView, R.id.tv_name).size() == 1);
        TextView name = ChatPath.<TextView>rows(screen.binding.recyclerView, R.id.tv_name).get(0);
        assertEquals(nick, name.getText().toString());
        assertNotNull(ChatPath.holding(screen.binding.recyclerView, surfing)); // "ID：" and the display id

        View row = name;
        while (row.getParent() != screen.binding.recyclerView) {
            row = (View) row.getParent();
        }
        View remove = screen.binding.toolbar.binding.toolBarMenu;
        row.performClick();
        assertTrue(remove.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click throttle
        row.performClick();
        assertFalse(remove.isEnabled()); // unpicked: nothing to remove
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.performClick();
        remove.performClick();
        waitFor(() -> {
            try {
                return path.post("user_black_list", me).getJSONObject("dataInfo").getJSONArray("list").length() == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** A user picked, then unblocked from elsewhere: a pull to refresh shows the empty list with remove off again. */
    @Test
    public void blacklistRefreshDropsThePick() throws Exception {
        String other = path.token("13800000073");
        String me = path.token("13800000074");
        path.post("user_black_add", me, "user_id", path.idOf(other));
        path.login("13800000074");
        BlackListUserActivity screen = path.open(BlackListUserActivity.class, new Intent(RuntimeEnvironment.getApplication(), BlackListUserActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> ChatPath.<TextView>rows(screen.binding.recyclerView, R.id.tv_name).size() == 1);
        screen.binding.recyclerView.getChildAt(0).performClick();
        View remove = screen.binding.toolbar.binding.toolBarMenu;
        assertTrue(remove.isEnabled());

        path.post("user_black_subs", me, "user_ids", path.idOf(other)); // unblocked on another device
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the first load's refresh header goes back
        screen.binding.refreshLayout.autoRefresh(); // pulled down
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> screen.binding.failedView.findViewById(R.id.layer).isShown()); // the empty page
        assertFalse(remove.isEnabled()); // nothing picked is left to remove
    }
}
