package app.friend;

import static com.branebex.kuoquan.start.StartPath.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.chat.ChatPath;
import app.room.RoomPart;
import app.shop.Money;
import com.branebex.kuoquan.friend.activity.SearchUserAndRoomActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartApp;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Find people: recommended users, search of users and rooms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class FindPeopleTest {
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
     * From the app's start the Messages tab's add button opens find people: a stranger is
     * recommended; a blank search is refused; a word finds the user of that name and the room of that
     * name, with the friend who sits in it; a second word, searched at once, lists its own user.
     */
    @Test
    public void recommendsAndFindsUsersAndRooms() throws Exception {
        String other = path.token("13800000161"), friend = path.token("13800000163");
        path.post("user_update_attr", other, "user_attr", "{\"1\":\"夜猫子阿杰\"}");
        path.post("user_update_attr", friend, "user_attr", "{\"1\":\"老友阿明\"}");
        String room = path.post("voice_add", other, "room_attr", "{\"1\":\"夜猫子电台\"}").getJSONObject("dataInfo").getString("roomId");
        path.friends(friend, path.token("13800000162"));
        path.post("voice_join", friend, "room_id", room);
        HomeActivity home = path.start("13800000162");
        ChatPath.messagesTab(home).binding.ivAddFriend.performClick();
        SearchUserAndRoomActivity search = path.next(SearchUserAndRoomActivity.class);
        waitFor(() -> ChatPath.shown(search.binding.recommends, "夜猫子阿杰") != null);

        search.binding.searchEdit.setText("   ");
        search.binding.searchIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the toast is shown from the main looper
        assertEquals("请输入搜索内容", Money.toast());
        assertEquals(View.GONE, search.binding.searchResult.getVisibility());

        search.binding.searchEdit.setText("夜猫子");
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RoomPart.waitFor(() -> ChatPath.shown(search.binding.searchResult.tabViews.get(1), "夜猫子阿杰") != null); // the tabs' pull-to-refresh searches
        waitFor(() -> ChatPath.shown(search.binding.searchResult.tabViews.get(0), "夜猫子电台") != null);
        assertNotNull(ChatPath.holding(search.binding.searchResult.tabViews.get(0), "老友阿明")); // the friend in the room, with their picture

        search.binding.searchEdit.setText("老友"); // a second search as soon as the first one's results show
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> ChatPath.shown(search.binding.searchResult.tabViews.get(1), "老友阿明") != null);
        assertNull(ChatPath.shown(search.binding.searchResult.tabViews.get(1), "夜猫子阿杰"));
    }
}
