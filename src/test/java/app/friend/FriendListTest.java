package app.friend;

import static com.branebex.kuoquan.start.StartPath.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.accompany.FriendListFragment;
import app.chat.ChatPath;
import app.dialog2.ListDialog;
import app.gift.FriendManager2;
import app.home.MessagesFragment;
import app.mention.UserDetailFragment;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.chat.activity.ChatActivity;
import com.branebex.kuoquan.friend.activity.GrantTitleActivity;
import com.branebex.kuoquan.friend.activity.RelationWallActivity;
import com.branebex.kuoquan.friend.activity.SearchFriendActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.userCenter.activity.UserDetailActivity;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import java.time.Duration;
import java.util.List;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The friend list of the Messages tab, the relation wall and friend titles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class FriendListTest {
    ChatPath path;
    String other, me;

    @Before
    public void start() throws Exception {
        path = new ChatPath();
    }

    @After
    public void stop() {
        path.stop();
    }

    /** Friends a and b, b logged in with a in its friend cache. */
    void friends(String a, String b) throws Exception {
        other = path.token(a);
        me = path.token(b);
        path.friends(other, me);
        path.login(b);
        int id = Integer.parseInt(path.idOf(other));
        waitFor(() -> FriendManager2.getInstance().getFriendByUserId(id) != null);
    }

    JSONArray friendsOnServer() throws Exception {
        return path.post("friend_all_list", me).getJSONObject("dataInfo").getJSONArray("friendList");
    }

    /**
     * From the app's start the Messages tab's friend list shows a depth friend under its header with
     * the count of depth friends (1/5) and another friend; long-press, "break up" and cancel keep the
     * friend, long-press, "break up" and confirm delete the friendship on the server.
     */
    @Test
    public void messagesTabFriendListDeletesAFriend() throws Exception {
        String depth = path.token("13800000143");
        other = path.token("13800000141");
        me = path.token("13800000142");
        path.friends(depth, me);
        path.friends(other, me);
        path.post("friend_like_apply", depth, "apply_id", path.idOf(me));
        path.post("friend_like_agree", me, "apply_id", path.idOf(depth));
        String nick = path.post("user_self", other).getJSONObject("dataInfo").getString("nickName");
        HomeActivity home = path.start("13800000142");
        RecyclerView list = ChatPath.<FriendListFragment>messagesPage(home, MessagesFragment.TAB_RELATION_WALL).binding.recyclerViewRelationWall;
        waitFor(() -> ChatPath.shown(list, nick) != null && ChatPath.shown(list, "1/5") != null);

        ChatPath.row(list, nick).performLongClick();
        ChatPath.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "解除关系");
        ChatPath.pick(null); // the user changes their mind
        assertEquals(2, friendsOnServer().length());
        ChatPath.row(list, nick).performLongClick();
        ChatPath.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "解除关系");
        ChatPath.pick(RuntimeEnvironment.getApplication().getString(R.string.text_confirm));
        ChatPath.until(() -> friendsOnServer().length() == 1);
        assertEquals(path.idOf(depth), friendsOnServer().getJSONObject(0).getString("userId"));
    }

    /** The relation wall shows a depth friend with an empty title; the title opens its screen and the granted title is stored. */
    @Test
    public void relationWallGrantsATitle() throws Exception {
        friends("13800000151", "13800000152");
        path.post("friend_like_apply", other, "apply_id", path.idOf(me));
        path.post("friend_like_agree", me, "apply_id", path.idOf(other));
        FriendManager2.getInstance().loadFriendList();
        int id = Integer.parseInt(path.idOf(other));
        waitFor(() -> FriendManager2.getInstance().getFriendByUserId(id).getFriendState() == 4);
        RelationWallActivity wall = path.open(RelationWallActivity.class, new Intent(RuntimeEnvironment.getApplication(), RelationWallActivity.class));
        friend.list.FriendListFragment page = (friend.list.FriendListFragment) wall.fragment;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> !ChatPath.<TextView>rows(page.binding.recyclerViewRelationWall, R.id.tv_user_title).isEmpty());
        TextView title = ChatPath.<TextView>rows(page.binding.recyclerViewRelationWall, R.id.tv_user_title).get(0);
        assertEquals(wall.getString(R.string.add_user_title), title.getText().toString());

        title.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GrantTitleActivity grant = path.open(GrantTitleActivity.class, next);
        grant.binding.etTitle.setText("挚友");
        grant.binding.tvGrantTitle.performClick();
        ChatPath.until(() -> "挚友".equals(friendsOnServer().getJSONObject(0).getString("friendTitle")));
    }

    /** The relation wall's search bar opens the search of my friends. */
    @Test
    public void relationWallSearchBarOpensFriendSearch() throws Exception {
        friends("13800000157", "13800000158");
        RelationWallActivity wall = path.open(RelationWallActivity.class, new Intent(RuntimeEnvironment.getApplication(), RelationWallActivity.class));
        friend.list.FriendListFragment page = (friend.list.FriendListFragment) wall.fragment;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.binding.searchFriend.searchLayout.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchFriendActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /** A title stored longer than the screen's 6 characters opens cut to 6, the cursor at its end. */
    @Test
    public void longStoredTitleOpensCut() throws Exception {
        friends("13800000153", "13800000154");
        int id = Integer.parseInt(path.idOf(other));
        path.post("friend_title", me, "friend_id", String.valueOf(id), "title", "最好的朋友一辈子");
        FriendManager2.getInstance().loadFriendList();
        waitFor(() -> "最好的朋友一辈子".equals(FriendManager2.getInstance().getFriendByUserId(id).getFriendTitle()));
        GrantTitleActivity grant = path.open(GrantTitleActivity.class, new Intent(RuntimeEnvironment.getApplication(), GrantTitleActivity.class)
                .putExtra(GrantTitleActivity.userIdKey, id));
        assertEquals("最好的朋友一", grant.binding.etTitle.getText().toString());
        assertEquals(6, grant.binding.etTitle.getSelectionEnd());
    }

    /** The friend picker of "recommend a friend" (CLEARUSERID) is still the picker after the phone turned, shown once. */
    @Test
    public void friendPickerStaysAfterThePhoneTurned() throws Exception {
        friends("13800000155", "13800000156");
        int id = Integer.parseInt(path.idOf(other));
        ActivityController<RelationWallActivity> c = Robolectric.buildActivity(RelationWallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RelationWallActivity.class).putExtra(RelationWallActivity.clearUserIdKey, id)).setup().visible();
        c.recreate(); // the phone turned: the system makes the screen and its fragment again
        RelationWallActivity wall = c.get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> pages = new java.util.ArrayList<>(wall.getSupportFragmentManager().getFragments());
        pages.removeIf(f -> !(f instanceof friend.list.FriendListFragment));
        assertEquals(1, pages.size());
        assertEquals("选择好友", ((friend.list.FriendListFragment) pages.get(0)).binding.toolbar.binding.toolBarTitle.getText().toString());
        c.pause().stop().destroy();
    }

    /**
     * From the app's start a friend's profile (chat title) offers 推荐好友 in its menu: it opens the friend picker,
     * which leaves that friend out; the other friend tapped is handed back and the card is sent ("分享成功").
     */
    @Test
    public void recommendFromProfileOpensThePickerWithoutThatUser() throws Exception {
        String third = path.token("13800000164");
        friends("13800000159", "13800000165");
        path.friends(third, me);
        String nick = path.post("user_self", other).getJSONObject("dataInfo").getString("nickName");
        String thirdNick = path.post("user_self", third).getJSONObject("dataInfo").getString("nickName");
        HomeActivity home = path.start("13800000165");
        path.imConnected();
        RecyclerView wall = ChatPath.<FriendListFragment>messagesPage(home, MessagesFragment.TAB_RELATION_WALL).binding.recyclerViewRelationWall;
        waitFor(() -> ChatPath.shown(wall, nick) != null);
        ChatPath.row(wall, nick).performClick();
        path.next(ChatActivity.class).binding.toolBarTitle.performClick();
        UserDetailActivity detail = path.next(UserDetailActivity.class);
        UserDetailFragment profile = (UserDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        waitFor(() -> profile.userDetail != null && profile.binding.toolbar.binding.toolBarMenuIcon.isShown());
        profile.binding.toolbar.binding.toolBarMenuIcon.performClick();
        ChatPath.pick(detail.getString(R.string.text_recommend_friend));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        RelationWallActivity picker = path.open(RelationWallActivity.class, asked.intent);
        friend.list.FriendListFragment page = (friend.list.FriendListFragment) picker.fragment;
        waitFor(() -> ChatPath.shown(page.binding.recyclerViewRelationWall, thirdNick) != null);
        assertEquals("选择好友", page.binding.toolbar.binding.toolBarTitle.getText().toString());
        assertNull(ChatPath.shown(page.binding.recyclerViewRelationWall, nick));

        ChatPath.row(page.binding.recyclerViewRelationWall, thirdNick).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(detail).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> "分享成功".equals(app.shop.Money.toast()));
    }
}
