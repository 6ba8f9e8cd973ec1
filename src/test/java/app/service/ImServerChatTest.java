package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.chat.message.ChatMessageContent;
import app.conversation.ConversationInfo;
import app.mapping.ConversationData;

import com.branebex.kuoquan.bussinessModel.api.message.chat.BaseChatMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import devserver.DevServer;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The IM with the token the app server gives, and a private message that one user sends through the
 * server reaching the other user's conversation list and message store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImServerChatTest {
    final OkHttpClient http = new OkHttpClient();
    DevServer server;
    JsonObject navs;

    @After
    public void stop() {
        RongIMClient.getInstance().disconnect();
        server.stop();
    }

    JsonObject post(String key, String token, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(navs.get(key).getAsString()).post(form.build());
        if (token != null) {
            request.header("token", token);
        }
        try (okhttp3.Response response = http.newCall(request.build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
            return answer;
        }
    }

    String login(String phone) throws Exception {
        post("login_mobile_bind_code", null, "mobile", phone);
        return post("login_third", null, "id", "mobile=" + phone + "&code=" + server.smsCode(phone), "type", "7")
                .getAsJsonObject("dataInfo").get("token").getAsString();
    }

    @Test
    public void messageSentThroughTheServerArrivesUnreadForTheConnectedUser() throws Exception {
        server = DevServer.start();
        try (okhttp3.Response r = http.newCall(new Request.Builder().url(server.navUrl() + "?v=").build()).execute()) {
            navs = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("dataInfo").getAsJsonObject("navs");
        }
        String alice = login("13800000001");
        String bob = login("13800000002");
        String aliceId = post("user_self", alice).getAsJsonObject("dataInfo").get("userId").getAsString();
        String bobId = post("user_self", bob).getAsJsonObject("dataInfo").get("userId").getAsString();

        // Bob's IM login with the token his server gives (thirdId 1: RongCloud)
        JsonObject imToken = post("user_chat_token_with_third_id", bob).getAsJsonObject("dataInfo");
        assertEquals(1, imToken.get("thirdId").getAsInt());
        RongIMClient.init(RuntimeEnvironment.getApplication(), "key");
        List<Class<? extends MessageContent>> types = new ArrayList<>();
        types.add(BaseChatMessage.class);
        RongIMClient.registerMessageType(types);
        RongIMClient.connect(imToken.get("thirdToken").getAsString(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(bobId, RongIMClient.getInstance().getCurrentUserId());

        post("user_message", alice, "user_id", bobId, "message_id", "m1", "message_type", "1",
                "message", "晚上好", "message_extern", "");
        shadowOf(Looper.getMainLooper()).idle();

        ImBridgesTest.Got<List<ConversationInfo>> list = new ImBridgesTest.Got<>();
        ImConversationBridge.INSTANCE.loadMessages(0L, 20, list);
        ConversationInfo c = list.one().get(0);
        assertEquals(aliceId, c.targetUidString());
        assertEquals(1, c.unreadCount());
        assertEquals("晚上好", c.lastMessage());

        ImBridgesTest.Got<List<ConversationData>> history = new ImBridgesTest.Got<>();
        ImMessageBridge.INSTANCE.loadHistory(aliceId, null, 20, history);
        ConversationData stored = history.one().get(0);
        assertEquals(aliceId, stored.getLastMessage()); // sender
        ChatMessageContent body = new ChatMessageContent(stored.getTargetUid());
        assertEquals("晚上好", body.message);
        assertEquals(1, body.messageType);
        assertNotNull(stored.getAvatar());
        assertTrue(new BaseChatMessage(stored.getTargetUid()).commandId == 1);
    }
}
