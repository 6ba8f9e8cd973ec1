package app.binding;

import static com.branebex.kuoquan.start.StartPath.waitFor;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.accompany.MessageListFragment;
import app.chat.ChatPath;
import app.home.MessagesFragment;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.chat.activity.ChatActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.start.StartApp;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Home's four tabs, the user's profile and a private chat, drawn on a 480x800 screen as a user sees them,
 * put every word, picture and control apart (no two overlap); a friend's message row shows no
 * depth-invite buttons. Each is drawn into target/apart-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class, qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensApartTest {
    ChatPath path;

    @After
    public void stop() {
        path.stop();
    }

    @Test
    public void homeTabsProfileAndChatShowEveryControlApart() throws Exception {
        path = new ChatPath();
        String friend = path.token("13800000091");
        path.friends(friend, path.token("13800000092"));
        HomeActivity home = path.start("13800000092");
        path.imConnected();
        assertApart(home, "home");
        home.binding.rlFindCp.performClick();
        assertApart(home, "home-find");
        home.binding.rlMe.performClick();
        assertApart(home, "home-me");
        ((app.home.MeFragment) home.tabs[HomeActivity.TAB_ME]).binding.rlUserInfo.performClick();
        android.app.Activity profile = path.next(com.branebex.kuoquan.userCenter.activity.UserDetailActivity.class);
        assertApart(profile, "profile");
        path.back(profile, home);
        home.binding.rlMessage.performClick();
        RecyclerView list = ChatPath.<MessageListFragment>messagesPage(home, MessagesFragment.TAB_MESSAGE).binding.recyclerViewFriendList;
        path.post("user_message", friend, "user_id", app.session.SessionManager.getInstance().getUserIdString(), "message_id", "m1",
                "message_type", "1", "message", "在吗", "message_extern", "");
        waitFor(() -> ChatPath.shown(list, "在吗") != null);
        assertApart(home, "home-messages");

        ChatPath.tap(list, "在吗");
        ChatActivity chat = path.next(ChatActivity.class);
        waitFor(() -> chat.messageList.getMessages().size() == 1);
        chat.binding.etInputContent.setText("在的");
        chat.binding.tvSendMessage.performClick();
        assertApart(chat, "chat");
        // the friend's text row: its invite buttons stay hidden (they are the depth invite's)
        View row = ChatPath.row(chat.binding.recyclerView, "在吗");
        assertTrue(!row.findViewById(R.id.tv_invite_depth_confirm).isShown());
    }

    /** Lays the screen out at 480x800, draws it into target/apart-NAME.png, and checks its shown content apart. */
    static void assertApart(android.app.Activity screen, String name) throws Exception {
        waitFor(() -> true);
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bmp = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream("target/apart-" + name + ".png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<View> shown = new ArrayList<>();
        collect(screen.findViewById(android.R.id.content), shown); // not the floating views a screen drags over it
        List<String> over = new ArrayList<>();
        for (int i = 0; i < shown.size(); i++) {
            for (int j = i + 1; j < shown.size(); j++) {
                if (Rect.intersects(onScreen(shown.get(i)), onScreen(shown.get(j)))) {
                    over.add(describe(shown.get(i)) + " / " + describe(shown.get(j)));
                }
            }
        }
        assertTrue(name + ": " + over, over.isEmpty());
    }

    /** The shown leaves that hold something: a word, a picture, or a tap. */
    static void collect(View v, List<View> into) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) {
            return;
        }
        if (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), into);
            }
        } else if ((v instanceof TextView && ((TextView) v).getText().length() > 0)
                || (v instanceof ImageView && ((ImageView) v).getDrawable() != null) || v.isClickable()) {
            if (v.getGlobalVisibleRect(new Rect())) {
                into.add(v);
            }
        }
    }

    /** The part of v drawn on the screen (its parents clip it). */
    static Rect onScreen(View v) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        return r;
    }

    static String describe(View v) {
        String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        return v.getClass().getSimpleName() + " " + id + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
    }
}
