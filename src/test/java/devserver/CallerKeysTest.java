package devserver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.branebex.kuoquan.chat.activity.ChatSettingActivity;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.start.StartPath;
import com.branebex.kuoquan.userCenter.activity.AccountSafeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.chat.ChatPath;
import app.dialog2.IdCardDialog;
import app.gift.ConversationListManager;
import app.gift.FriendManager2;
import app.session.SessionManager;
import app.shop.Money;

/** Server keys the app calls that the stand-in now answers: the real-name check, depth friends, the kept conversation list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class CallerKeysTest {
    ChatPath path;

    @Before
    public void setUp() throws Exception {
        path = new ChatPath();
    }

    @After
    public void tearDown() {
        path.stop();
    }

    JSONObject self() throws Exception {
        return path.post("user_self", SessionManager.getInstance().getToken()).getJSONObject("dataInfo");
    }

    /** The real-name dialog refuses an ID number whose check character does not fit, then verifies a right one. */
    @Test
    public void realNameCheckVerifiesTheAccount() throws Exception {
        path.login("13800000411");
        AccountSafeActivity safe = path.open(AccountSafeActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountSafeActivity.class));
        IdCardDialog dialog = new IdCardDialog(safe);
        dialog.show();
        dialog.binding.nameInput.setText("张三");
        dialog.binding.numberInput.setText("110105194912310021");
        dialog.binding.submitButton.performClick();
        StartPath.waitFor(() -> "出错了，code:400".equals(Money.toast()));
        assertEquals(0, self().getInt("idCardCheckStatus"));

        dialog.binding.numberInput.setText("11010519491231002X");
        dialog.binding.submitButton.performClick();
        StartPath.waitFor(() -> !dialog.isShowing());
        assertEquals(1, self().getInt("idCardCheckStatus"));
    }

    /** A friend's chat settings invite them to be depth friends; once they agree both are depth friends. */
    @Test
    public void depthFriendInvitationIsAgreed() throws Exception {
        String other = path.token("13800000412");
        int me = path.login("13800000413");
        path.friends(other, SessionManager.getInstance().getToken());
        int otherId = Integer.parseInt(path.idOf(other));
        StartPath.waitFor(() -> !FriendManager2.getInstance().loading); // the login's own load (asked before the friendship) is over
        FriendManager2.getInstance().loadFriendList();
        StartPath.waitFor(() -> FriendManager2.getInstance().getFriendByUserId(otherId) != null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatSettingActivity.class)
                .putExtra(ChatSettingActivity.KEY_USER_ID, String.valueOf(otherId));
        ChatSettingActivity settings = path.open(ChatSettingActivity.class, intent);
        assertEquals(View.VISIBLE, settings.binding.addDepthFriend.getVisibility());
        settings.binding.addDepthFriend.performClick();
        // the invitation goes out in the chat too, and the settings close back to it
        StartPath.waitFor(settings::isFinishing);
        StartPath.waitFor(() -> {
            try {
                return path.post("friend_like_agree", other, "apply_id", String.valueOf(me)).getInt("code") == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JSONObject mine = path.post("friend_all_list", SessionManager.getInstance().getToken()).getJSONObject("dataInfo")
                .getJSONArray("friendList").getJSONObject(0);
        assertEquals(4, mine.getInt("friendState"));
    }

    /** The conversation list the app keeps on the server comes back on a device that has none (the login's sync). */
    @Test
    public void conversationListComesBackAtLogin() throws Exception {
        String otherId = path.idOf(path.token("13800000414"));
        path.login("13800000415");
        ConversationListManager.getInstance().mergeConversations(new ArrayList<>(List.of(otherId)), true);
        StartPath.waitFor(() -> {
            try {
                return otherId.equals(path.post("user_list", SessionManager.getInstance().getToken()).getString("dataInfo"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        ConversationListManager.getInstance().clearConversations();
        ConversationListManager.getInstance().syncIfNeeded();
        StartPath.waitFor(() -> ConversationListManager.getInstance().getConversationIds().equals(List.of(otherId)));
    }
}
