package app.chat;

import static com.branebex.kuoquan.start.StartPath.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.dialog2.ListDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.accompany.FriendListFragment;
import app.home.MessagesFragment;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.chat.activity.ChatActivity;
import com.branebex.kuoquan.chat.activity.ChatSettingActivity;
import com.branebex.kuoquan.chat.activity.RemarkActivity;
import com.branebex.kuoquan.start.StartApp;
import android.Manifest;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import app.shop.Money;
import com.branebex.kuoquan.userCenter.activity.ReportActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Chat settings: remark, block, clear history, report, depth-friend invitation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class ChatSettingsTest {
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

    /**
     * me and other are friends; me starts the app, opens other's chat from the Messages tab's friend
     * list and the chat's menu opens its settings.
     */
    ChatSettingActivity settings(String a, String b) throws Exception {
        other = path.token(a);
        me = path.token(b);
        path.friends(other, me);
        String nick = path.post("user_self", other).getJSONObject("dataInfo").getString("nickName");
        HomeActivity home = path.start(b);
        RecyclerView wall = ChatPath.<FriendListFragment>messagesPage(home, MessagesFragment.TAB_RELATION_WALL).binding.recyclerViewRelationWall;
        waitFor(() -> ChatPath.shown(wall, nick) != null);
        ChatPath.tap(wall, nick);
        ChatActivity chat = path.next(ChatActivity.class);
        chat.binding.toolBarMenuIcon.performClick();
        return path.next(ChatSettingActivity.class);
    }

    /** The holder of a list's row at position, once the list is laid out. */
    static androidx.recyclerview.widget.RecyclerView.ViewHolder shown(androidx.recyclerview.widget.RecyclerView list, int position) {
        ChatPath.rows(list, 0);
        return list.findViewHolderForAdapterPosition(position);
    }

    JSONObject friendOnServer() throws Exception {
        return path.post("friend_all_list", me).getJSONObject("dataInfo").getJSONArray("friendList").getJSONObject(0);
    }

    /** The remark row opens the remark screen; saving it stores remark and about on the server. */
    @Test
    public void remarkIsSavedFromChatSettings() throws Exception {
        ChatSettingActivity settings = settings("13800000111", "13800000112");
        settings.binding.remarkContainer.performClick();
        RemarkActivity remark = path.next(RemarkActivity.class);
        remark.binding.remarkEdit.setText("老同学");
        remark.binding.aboutEdit.setText("大学室友");
        ((BaseToolBar) remark.findViewById(R.id.toolbar)).binding.toolBarMenu.performClick();
        ChatPath.until(() -> "大学室友".equals(friendOnServer().optString("about")));
        assertEquals("老同学", friendOnServer().getString("remarks"));
    }

    /** "add to blacklist" in the chat settings, confirmed, blocks the friend on the server. */
    @Test
    public void blockFromChatSettings() throws Exception {
        ChatSettingActivity settings = settings("13800000121", "13800000122");
        settings.binding.addBlack.performClick();
        ((ListDialog) ShadowDialog.getLatestDialog()).listView.performItemClick(null, 1, 0);
        ChatPath.until(() -> path.post("user_black_list", me).getJSONObject("dataInfo").getJSONArray("list").length() == 1);
        assertEquals(path.idOf(other), path.post("user_black_list", me).getJSONObject("dataInfo").getJSONArray("list")
                .getJSONObject(0).getString("userId"));
    }

    /** "clear message history" in the chat settings, confirmed, leaves the conversation with no messages in the IM. */
    @Test
    public void clearHistoryFromChatSettings() throws Exception {
        ChatSettingActivity settings = settings("13800000151", "13800000152");
        path.imConnected();
        String target = path.idOf(other);
        for (String m : new String[] {"在吗", "晚上见"}) {
            path.post("user_message", other, "user_id", path.idOf(me), "message_id", m, "message_type", "1", "message", m, "message_extern", "");
        }
        waitFor(() -> messagesWith(target).size() == 2);
        settings.binding.deleteHistory.performClick();
        ((ListDialog) ShadowDialog.getLatestDialog()).listView.performItemClick(null, 1, 0);
        waitFor(() -> "操作成功".equals(Money.toast()));
        assertEquals(0, messagesWith(target).size());
    }

    /** The messages of the IM's conversation with target, as the chat screen loads them. */
    static java.util.List<io.rong.imlib.model.Message> messagesWith(String target) {
        java.util.List<io.rong.imlib.model.Message> got = new java.util.ArrayList<>();
        io.rong.imlib.RongIMClient.getInstance().getHistoryMessages(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, target, 0, 20,
                new io.rong.imlib.RongIMClient.ResultCallback<java.util.List<io.rong.imlib.model.Message>>() {
                    @Override
                    public void onSuccess(java.util.List<io.rong.imlib.model.Message> list) {
                        got.addAll(list);
                    }

                    @Override
                    public void onError(io.rong.imlib.RongIMClient.ErrorCode e) {
                        throw new AssertionError(e);
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        return got;
    }

    /** "add depth friend" in the chat settings invites the friend: the invitation waits on the server and the screen closes. */
    @Test
    public void depthFriendInvitationFromChatSettings() throws Exception {
        ChatSettingActivity settings = settings("13800000141", "13800000142");
        settings.binding.addDepthFriend.performClick();
        ChatPath.until(() -> friendOnServer().getInt("friendState") == 3); // a depth invitation waiting
        waitFor(settings::isFinishing);
    }

    /** Depth friends are at most 5: with five, the invitation of a sixth is refused with the app's hint. */
    @Test
    public void depthFriendInvitationPastTheLimitIsRefused() throws Exception {
        String mine = path.token("13800000146");
        for (int i = 0; i < 5; i++) {
            String d = path.token("1380000147" + i);
            path.friends(d, mine);
            path.post("friend_like_apply", d, "apply_id", path.idOf(mine));
            path.post("friend_like_agree", mine, "apply_id", path.idOf(d));
        }
        path.post("user_update_attr", path.token("13800000145"), "user_attr", "{\"1\":\"阿星\"}"); // first of the A-Z list, in view
        ChatSettingActivity settings = settings("13800000145", "13800000146");
        settings.binding.addDepthFriend.performClick();
        waitFor(() -> "你的挚友数量已达上限".equals(Money.toast()));
        assertFalse(path.post("friend_all_list", me).toString().contains("\"friendState\":3")); // no invitation waits
    }

    /**
     * From the chat settings' report row: a reason and words without a screenshot are refused
     * with a hint; with a screenshot from the album the report reaches the server.
     */
    @Test
    @Config(shadows = app.other.DecodedMimeType.class) // the screenshot picked is a picture: the picker reads its type from it
    public void reportWithAScreenshotFromChatSettings() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatSettingActivity settings = settings("13800000131", "13800000132");
        settings.binding.reportLayout.performClick();
        ReportActivity report = path.next(ReportActivity.class);
        androidx.recyclerview.widget.RecyclerView list = report.binding.recyclerView;
        ReportActivity.InputHolder input = (ReportActivity.InputHolder) shown(list, 0);
        shown(list, 2).itemView.performClick(); // the second reason
        input.binding.editText.setText("一直发广告");
        View submit = report.binding.toolbar.binding.toolBarMenu;
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请上传举报截图", Money.toast());

        shown(input.binding.recyclerView, 0).itemView.performClick(); // the add tile
        ((ListDialog) ShadowDialog.getLatestDialog()).listView.performItemClick(null, 1, 1); // from the album
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick;
        do { // past the screens started before
            pick = shadowOf(report).getNextStartedActivityForResult();
        } while (!Intent.ACTION_PICK.equals(pick.intent.getAction()));
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(report).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(shot))); // the gallery's answer
        waitFor(() -> report.picList != null && report.picList.get(0).uploadStatus == 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click throttle
        submit.performClick();
        waitFor(report::isFinishing);
        Map<String, Object> sent = path.server.reports().stream().filter(r -> "report_user".equals(r.get("key"))).findFirst().get();
        assertEquals("举报成功", Money.toast());
        assertEquals(path.idOf(other), sent.get("userid"));
        assertEquals("2", sent.get("reporttype"));
        assertEquals("一直发广告", sent.get("content"));
        assertTrue(String.valueOf(sent.get("pic")).endsWith(",")); // the uploaded screenshot
    }
}
