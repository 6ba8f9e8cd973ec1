package app.friend;

import static com.branebex.kuoquan.start.StartPath.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import app.chat.ChatPath;
import com.branebex.kuoquan.friend.activity.SearchUserAndRoomActivity;
import com.branebex.kuoquan.start.StartApp;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J40: find people: recommended users, search of users and rooms. */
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

    /** J40: a stranger is recommended; searching a word finds the user of that name and the room of that name. */
    @Test
    public void recommendsAndFindsUsersAndRooms() throws Exception {
        String other = path.token("13800000161");
        path.post("user_update_attr", other, "user_attr", "{\"1\":\"夜猫子阿杰\"}");
        path.post("voice_add", other, "room_attr", "{\"1\":\"夜猫子电台\"}");
        path.login("13800000162");
        SearchUserAndRoomActivity search = path.open(SearchUserAndRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchUserAndRoomActivity.class));
        waitFor(() -> ChatPath.shown(search.binding.recommends, "夜猫子阿杰") != null);

        search.binding.searchEdit.setText("夜猫子");
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the tabs' pull-to-refresh, which searches
        waitFor(() -> ChatPath.shown(search.binding.searchResult.tabViews.get(1), "夜猫子阿杰") != null);
        waitFor(() -> ChatPath.shown(search.binding.searchResult.tabViews.get(0), "夜猫子电台") != null);
    }
}
