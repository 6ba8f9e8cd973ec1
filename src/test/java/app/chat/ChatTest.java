package app.chat;

import static com.branebex.kuoquan.start.StartPath.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Looper;
import app.service.ImClient;
import app.service.ImTokenStore;
import com.branebex.kuoquan.bussinessModel.api.message.system.BaseSystemMessage;
import io.rong.imlib.model.Conversation;
import java.time.Duration;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import app.accompany.MessageListFragment;
import app.home.MessagesFragment;
import app.gift.FriendManager2;
import app.session.SessionManager;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.main.activity.HomeActivity;

import app.conversation.ConversationInfo;
import app.service.ImConversationBridge;
import com.branebex.kuoquan.chat.activity.ChatActivity;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.start.StartApp;
import io.rong.imlib.LocalImServer;
import io.rong.imlib.RongIMClient;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J36 private chat, J37 conversation list, J66 IM connection and system messages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class ChatTest {
    ChatPath path;

    @Before
    public void start() throws Exception {
        path = new ChatPath();
    }

    @After
    public void stop() {
        path.stop();
    }

    /** J36: the typed text is sent from the chat screen and reaches the other user unread. */
    @Test
    public void chatScreenSendsTextToTheOtherUser() throws Exception {
        String other = String.valueOf(path.login("13800000021"));
        String me = String.valueOf(path.login("13800000022"));
        path.imConnected();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra(ChatActivity.USER_ID_EXTRA, other);
        ChatActivity chat = path.open(ChatActivity.class, intent);

        chat.binding.etInputContent.setText("晚上好");
        chat.binding.tvSendMessage.performClick();
        CustomChatHistoryBean shown = (CustomChatHistoryBean) chat.messageList.getMessages().get(chat.messageList.getMessages().size() - 1);
        assertEquals("晚上好", shown.message);
        assertEquals("", chat.binding.etInputContent.getText().toString());

        // the other user's IM client sees it, once the server has the send (a text row shows as
        // sent from the start, so the screen gives no sign of the server's answer)
        RongIMClient.getInstance().disconnect();
        RongIMClient.connect(LocalImServer.issueToken(other), null);
        ConversationInfo c = ChatPath.conversationWith(me);
        assertEquals("晚上好", c.lastMessage());
        assertEquals(1, c.unreadCount());
    }

    /** J36: an emoji picked from the chat screen's emoji panel is sent as an emoji message and reaches the other user. */
    @Test
    public void emojiFromThePanelIsSent() throws Exception {
        String other = String.valueOf(path.login("13800000061"));
        String me = String.valueOf(path.login("13800000062"));
        path.imConnected();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra(ChatActivity.USER_ID_EXTRA, other);
        ChatActivity chat = path.open(ChatActivity.class, intent); // what ChatActivity.start (a profile, a conversation row) starts

        chat.binding.ivOpenFace.performClick();
        assertEquals(View.VISIBLE, chat.binding.flChatFace.getVisibility());
        chat.binding.llChatFace.tabLayout.getTabAt(1).select(); // the animated emojis
        View emojis = chat.binding.llChatFace.faceViewPager;
        waitFor(() -> ChatPath.shown(emojis, "laugh") != null); // emoj/normal/x-2-laugh-1-false
        ChatPath.tap(emojis, "laugh");

        CustomChatHistoryBean shown = (CustomChatHistoryBean) chat.messageList.getMessages().get(chat.messageList.getMessages().size() - 1);
        assertEquals(2, shown.gifType);
        assertEquals("2", shown.message);
        waitFor(() -> shown.isMatchSendState(app.net.MessageStatus.SENT)); // the server took it
        RongIMClient.getInstance().disconnect();
        RongIMClient.connect(LocalImServer.issueToken(other), null);
        assertEquals("2", ChatPath.conversationWith(me).lastMessage());
    }

    /** J37: a message from another user shows in the messages tab with its unread count; a tap opens the chat. */
    @Test
    public void messagesTabListsTheIncomingConversation() throws Exception {
        String otherToken = path.token("13800000031");
        String other = path.idOf(otherToken);
        path.friends(otherToken, path.token("13800000032"));
        path.login("13800000032");
        path.imConnected();
        // the tab lists the conversations of friends: the friend list the login asked for is in
        FriendManager2 friends = FriendManager2.getInstance();
        waitFor(() -> !friends.loading && friends.hasFriend(Integer.parseInt(other)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("TAB_POSITION", 2);
        HomeActivity home = path.open(HomeActivity.class, intent);
        MessagesFragment tab = (MessagesFragment) home.tabs[2];
        MessageListFragment messages = (MessageListFragment) tab.tabPages.get(MessagesFragment.TAB_MESSAGE);
        RecyclerView list = messages.binding.recyclerViewFriendList;
        // its first load is shown (the helper and new-friend rows): a message's reload is not dropped as a repeat of a load under way
        waitFor(() -> ChatPath.rows(list, R.id.tv_message_num).size() >= 2);

        path.post("user_message", otherToken, "user_id", SessionManager.getInstance().getUserIdString(), "message_id", "m1",
                "message_type", "1", "message", "在吗", "message_extern", "");
        View[] row = {null};
        waitFor(() -> (row[0] = rowShowing(list, "在吗")) != null
                && "1".contentEquals(((TextView) row[0].findViewById(R.id.tv_message_num)).getText()));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // only what the tap starts
        row[0].performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(other, next.getStringExtra(ChatActivity.USER_ID_EXTRA));
    }

    /** Issue 10: "pin conversation" from a row's long-press menu in the messages tab moves that conversation above a newer one. */
    @Test
    public void pinnedConversationMovesToTheTop() throws Exception {
        String older = path.token("13800000071"), newer = path.token("13800000072"), me = path.token("13800000073");
        path.friends(older, me);
        path.friends(newer, me);
        path.login("13800000073");
        path.imConnected();
        int olderId = Integer.parseInt(path.idOf(older)), newerId = Integer.parseInt(path.idOf(newer));
        FriendManager2 friends = FriendManager2.getInstance();
        waitFor(() -> !friends.loading && friends.hasFriend(olderId) && friends.hasFriend(newerId));
        HomeActivity home = path.open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("TAB_POSITION", 2));
        MessageListFragment messages = (MessageListFragment) ((MessagesFragment) home.tabs[2]).tabPages.get(MessagesFragment.TAB_MESSAGE);
        RecyclerView list = messages.binding.recyclerViewFriendList;
        waitFor(() -> ChatPath.rows(list, R.id.tv_message_num).size() >= 2);
        String myId = SessionManager.getInstance().getUserIdString();
        path.post("user_message", older, "user_id", myId, "message_id", "p1", "message_type", "1", "message", "早上好", "message_extern", "");
        waitFor(() -> rowShowing(list, "早上好") != null);
        path.post("user_message", newer, "user_id", myId, "message_id", "p2", "message_type", "1", "message", "中午好", "message_extern", "");
        waitFor(() -> rowShowing(list, "中午好") != null);
        assertTrue(item(list, "中午好").getTop() < item(list, "早上好").getTop());

        item(list, "早上好").performLongClick();
        ChatPath.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "置顶会话");
        waitFor(() -> item(list, "早上好").getTop() < item(list, "中午好").getTop());
        assertTrue(ChatPath.conversationWith(String.valueOf(olderId)).isTop());
    }

    /** The list's item (its direct child) of the conversation row that shows this last message. */
    static View item(RecyclerView list, String text) {
        View v = rowShowing(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The conversation row of the list that shows this last message, or null. */
    static View rowShowing(RecyclerView list, String text) {
        for (TextView t : ChatPath.<TextView>rows(list, R.id.tv_content)) {
            if (text.contentEquals(t.getText())) {
                View row = t;
                while (row.findViewById(R.id.tv_message_num) == null) {
                    row = (View) row.getParent();
                }
                return row;
            }
        }
        return null;
    }

    /** J66: a system message of the server (a private-chat ban) reaches the open chat screen as a ban notice. */
    @Test
    public void systemBanMessageShowsOnTheChatScreen() throws Exception {
        String other = String.valueOf(path.login("13800000041"));
        String me = String.valueOf(path.login("13800000042"));
        path.imConnected();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra(ChatActivity.USER_ID_EXTRA, other);
        ChatActivity chat = path.open(ChatActivity.class, intent);
        assertEquals(View.GONE, chat.binding.viewForbiddenWords.getVisibility());

        long until = System.currentTimeMillis() + 3_600_000L;
        LocalImServer.publish("1", Conversation.ConversationType.SYSTEM, me,
                new BaseSystemMessage("{\"commandId\":10,\"expireTime\":" + until + "}"));
        waitFor(() -> chat.binding.viewForbiddenWords.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(chat.binding.viewForbiddenWords.getText().toString().startsWith("你已被禁言"));
        assertEquals(until, SessionManager.getInstance().getSelfUser().privateChatBanTime);
    }

    /** J66: a stored IM token the IM server no longer takes is dropped and a new one is fetched from the app server. */
    @Test
    public void staleImTokenIsReplacedByAFreshOne() throws Exception {
        path.login("13800000051");
        path.imConnected();
        RongIMClient.getInstance().disconnect();
        String stale = LocalImServer.issueToken(SessionManager.getInstance().getUserIdString());
        LocalImServer.revokeToken(stale);
        ImTokenStore.INSTANCE.saveToken(stale);

        ImClient.INSTANCE.sendText("", null); // the IM login of SessionManager.login
        waitFor(() -> ImTokenStore.INSTANCE.getSavedToken().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        path.imConnected();
        assertFalse(ImTokenStore.INSTANCE.getSavedToken().isEmpty());
    }
}
