package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.callback.DataCallback;
import app.conversation.ConversationInfo;
import app.mapping.ConversationData;
import app.net.ImFailEntity;
import app.net.MessageDirection;
import app.net.MessageStatus;

import com.branebex.kuoquan.bussinessModel.api.message.chat.BaseChatMessage;

import io.rong.imlib.LocalImServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The IM layer below the Application (the Application's own start stops at the signature check):
 * the bridges the chat screens call, over the RongCloud stand-in, with the user logged in to the
 * IM by a token the IM server issued.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImBridgesTest {

    /** Answers of one callback, after the main looper ran. */
    static class Got<T> implements DataCallback<T> {
        final List<T> data = new ArrayList<>();
        ImFailEntity error;

        @Override
        public void onSuccess(T d) {
            data.add(d);
        }

        @Override
        public void onError(ImFailEntity e) {
            error = e;
        }

        T one() {
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("answer (error " + error + ")", 1, data.size());
            return data.get(0);
        }
    }

    private static void login(String userId) {
        RongIMClient.init(RuntimeEnvironment.getApplication(), "key");
        List<Class<? extends MessageContent>> types = new ArrayList<>();
        types.add(BaseChatMessage.class);
        RongIMClient.registerMessageType(types);
        RongIMClient.getInstance().disconnect();
        RongIMClient.connect(LocalImServer.issueToken(userId), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(userId, RongIMClient.getInstance().getCurrentUserId());
    }

    private static BaseChatMessage text(int from, String text) {
        return new BaseChatMessage("{\"commandId\":1,\"userId\":" + from + ",\"messageType\":1,\"message\":\"" + text + "\"}");
    }

    private static ConversationInfo find(List<ConversationInfo> list, String target) {
        for (ConversationInfo c : list) {
            if (target.equals(c.targetUidString())) {
                return c;
            }
        }
        return null;
    }

    @After
    public void logout() {
        RongIMClient.getInstance().disconnect();
    }

    @Test
    public void sentTextIsStoredListedAndInTheConversationList() {
        login("5001");
        Got<ConversationData> sent = new Got<>();
        ImChatMessageBridge.INSTANCE.sendTimedContent("5002", text(5001, "你好"), 1000L, sent);
        ConversationData d = sent.one();
        assertEquals(MessageDirection.OUT, d.getType());
        assertEquals(MessageStatus.SENT, d.getExtra());
        assertEquals("5002", d.getContent());

        Got<List<ConversationData>> history = new Got<>();
        ImMessageBridge.INSTANCE.loadHistory("5002", null, 50, history);
        List<ConversationData> listed = history.one();
        assertEquals(1, listed.size());
        assertEquals(d.getAvatar(), listed.get(0).getAvatar());
        assertTrue(listed.get(0).getTargetUid().contains("你好"));

        Got<List<ConversationInfo>> list = new Got<>();
        ImConversationBridge.INSTANCE.loadMessages(0L, 20, list);
        ConversationInfo c = find(list.one(), "5002");
        assertNotNull(c);
        assertEquals("你好", c.lastMessage());
        assertEquals(0, c.unreadCount());
        assertFalse(c.lastMessageIsFromTarget());
    }

    @Test
    public void messageFromAnotherUserCountsUnreadUntilRead() {
        login("6001");
        LocalImServer.send("6002", Conversation.ConversationType.PRIVATE, "6001", text(6002, "在吗"));
        LocalImServer.send("6002", Conversation.ConversationType.PRIVATE, "6001", text(6002, "在吗?"));

        Got<List<ConversationInfo>> list = new Got<>();
        ImConversationBridge.INSTANCE.loadMessages(0L, 20, list);
        ConversationInfo c = find(list.one(), "6002");
        assertNotNull(c);
        assertEquals(2, c.unreadCount());
        assertTrue(c.lastMessageIsFromTarget());

        ImConversationBridge.INSTANCE.deleteDraft("6002"); // marks the conversation read
        Got<ConversationInfo> again = new Got<>();
        ImConversationBridge.INSTANCE.loadLastMessage("6002", again);
        assertEquals(0, again.one().unreadCount());
    }

    @Test
    public void chatSettingsPinClearAndRemoveTheConversation() {
        login("7001");
        ImChatMessageBridge.INSTANCE.sendTimedContent("7002", text(7001, "一"), 1000L, null);
        ImChatMessageBridge.INSTANCE.sendTimedContent("7003", text(7001, "二"), 2000L, null);
        shadowOf(Looper.getMainLooper()).idle();

        Got<Boolean> pinned = new Got<>();
        ImConversationBridge.INSTANCE.updateDraftFlag("7002", true, pinned);
        assertTrue(pinned.one());
        Got<List<ConversationInfo>> list = new Got<>();
        ImConversationBridge.INSTANCE.loadMessages(0L, 20, list);
        List<ConversationInfo> rows = list.one();
        assertEquals("7002", rows.get(0).targetUidString()); // pinned first although older
        assertTrue(rows.get(0).isTop());

        ImConversationBridge.INSTANCE.saveDraft("7003", "草稿");
        Got<String> draft = new Got<>();
        ImConversationBridge.INSTANCE.loadDraft("7003", draft);
        assertEquals("草稿", draft.one());

        Got<Boolean> cleared = new Got<>();
        ImConversationBridge.INSTANCE.checkDraft("7002", cleared); // clear history
        assertTrue(cleared.one());
        Got<List<ConversationData>> history = new Got<>();
        ImMessageBridge.INSTANCE.loadHistory("7002", null, 50, history);
        assertEquals(Collections.emptyList(), history.one());

        ImConversationBridge.INSTANCE.removeDraft("7003"); // blocked: off the list
        Got<List<ConversationInfo>> after = new Got<>();
        ImConversationBridge.INSTANCE.loadMessages(0L, 20, after);
        List<ConversationInfo> left = after.one();
        assertEquals(null, find(left, "7002"));
        assertEquals(null, find(left, "7003"));
    }

    @Test
    public void systemNoticeLandsUnreadInTheHelperConversation() {
        login("8001");
        Got<ConversationData> stored = new Got<>();
        ImChatMessageBridge.INSTANCE.sendMessage("123", "欢迎来到这里", 5000L, stored);
        ConversationData d = stored.one();
        assertEquals(MessageDirection.INCOME, d.getType());
        assertTrue(d.getTargetUid().contains("\"commandId\":512"));

        Got<ConversationInfo> helper = new Got<>();
        ImConversationBridge.INSTANCE.loadLastMessage("-8", helper);
        ConversationInfo c = helper.one();
        assertTrue(c.isHelper());
        assertTrue(c.lastIsSystemMessage());
        assertEquals("欢迎来到这里", c.lastMessage());
        assertEquals(1, c.unreadCount());
    }

    @Test
    public void notConnectedAnswersAnError() {
        RongIMClient.getInstance().disconnect();
        Got<List<ConversationInfo>> list = new Got<>();
        ImConversationBridge.INSTANCE.loadMessages(0L, 20, list);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.data.isEmpty());
        assertEquals(Integer.valueOf(RongIMClient.ErrorCode.APP_NOT_CONNECT.code), list.error.getCode());
    }
}
