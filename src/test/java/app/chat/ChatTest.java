package app.chat;

import static com.branebex.kuoquan.start.StartPath.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.conversation.ConversationInfo;
import app.net.MessageStatus;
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
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().visible().get();

        chat.binding.etInputContent.setText("晚上好");
        chat.binding.tvSendMessage.performClick();
        waitFor(() -> !chat.messageList.getMessages().isEmpty()
                && ((CustomChatHistoryBean) chat.messageList.getMessages().get(chat.messageList.getMessages().size() - 1)).isMatchSendState(MessageStatus.SENT));
        assertEquals("", chat.binding.etInputContent.getText().toString());

        // the other user's IM client sees it
        RongIMClient.getInstance().disconnect();
        RongIMClient.connect(LocalImServer.issueToken(other), null);
        ChatPath.Got<List<ConversationInfo>> list = new ChatPath.Got<>();
        ImConversationBridge.INSTANCE.loadMessages(0L, 20, list);
        ConversationInfo c = list.one().get(0);
        assertEquals(me, c.targetUidString());
        assertEquals("晚上好", c.lastMessage());
        assertEquals(1, c.unreadCount());
    }
}
