package app.chat;

import static com.branebex.kuoquan.start.StartPath.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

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

import app.accompany.FriendListFragment;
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

/** Private chat, conversation list, IM connection and system messages. */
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

    /**
     * From the app's start A opens a friend's chat from the relation wall and sends a text and an
     * emoji (blanks are not sent); B, starting the app on their phone, opens A's conversation and reads
     * them oldest first, the emoji as an emoji. B is in a room, which A's chat tells by its room banner; A is in none,
     * and B's chat names no room.
     */
    @Test
    public void privateChatFromTheStart() throws Exception {
        String a = path.token("13800000021"), b = path.token("13800000022");
        path.friends(b, a);
        int room = path.post("voice_add", b, "room_attr", "{\"1\":\"山间小屋\"}").getJSONObject("dataInfo").getInt("roomId");
        path.post("voice_join", b, "room_id", String.valueOf(room)); // B is in their room
        String aNick = path.post("user_self", a).getJSONObject("dataInfo").getString("nickName");
        String bNick = path.post("user_self", b).getJSONObject("dataInfo").getString("nickName");
        HomeActivity home = path.start("13800000021");
        path.imConnected();
        RecyclerView wall = ChatPath.<FriendListFragment>messagesPage(home, MessagesFragment.TAB_RELATION_WALL).binding.recyclerViewRelationWall;
        waitFor(() -> ChatPath.shown(wall, bNick) != null);
        ChatPath.tap(wall, bNick);
        ChatActivity chat = path.next(ChatActivity.class);
        waitFor(() -> chat.binding.flJoinRoom.isShown());
        assertEquals("Ta正在山间小屋", chat.binding.tvRoomName.getText().toString());
        assertEquals(chat.binding.flJoinRoom.getBottom(), chat.binding.cpView.getTop()); // the CP value right under the banner

        chat.binding.etInputContent.setText("周末去爬山吗");
        chat.binding.tvSendMessage.performClick();
        assertEquals("", chat.binding.etInputContent.getText().toString());
        chat.binding.etInputContent.setText("   ");
        chat.binding.tvSendMessage.performClick();
        assertEquals(1, chat.messageList.getMessages().size()); // blanks are not sent
        chat.binding.ivOpenFace.performClick();
        assertEquals(View.VISIBLE, chat.binding.flChatFace.getVisibility());
        chat.binding.llChatFace.tabLayout.getTabAt(1).select(); // the animated emojis
        View emojis = chat.binding.llChatFace.faceViewPager;
        waitFor(() -> ChatPath.shown(emojis, "laugh") != null); // emoj/normal/x-2-laugh-1-false
        ChatPath.tap(emojis, "laugh");
        CustomChatHistoryBean emoji = (CustomChatHistoryBean) chat.messageList.getMessages().get(1);
        waitFor(() -> emoji.isMatchSendState(app.net.MessageStatus.SENT)); // the server took it

        path.logout();
        HomeActivity bHome = path.start("13800000022");
        path.imConnected();
        RecyclerView list = ChatPath.<MessageListFragment>messagesPage(bHome, MessagesFragment.TAB_MESSAGE).binding.recyclerViewFriendList;
        waitFor(() -> ChatPath.shown(list, aNick) != null);
        ChatPath.tap(list, aNick);
        ChatActivity read = path.next(ChatActivity.class);
        waitFor(() -> read.messageList.getMessages().size() == 2);
        assertFalse(read.binding.tvInRoom.isShown() || read.binding.flJoinRoom.isShown()); // A is in no room
        CustomChatHistoryBean first = (CustomChatHistoryBean) read.messageList.getMessages().get(0);
        CustomChatHistoryBean second = (CustomChatHistoryBean) read.messageList.getMessages().get(1);
        assertEquals("周末去爬山吗", first.message);
        assertEquals(0, first.gifType);
        assertEquals("2", second.message); // the emoji's id, shown as the emoji (gifType 2)
        assertEquals(2, second.gifType);
    }

    /**
     * From the app's start two friends' last messages, a voice message and an emoji (sent from their
     * phones' chat screens), show in the messages tab as [语音] and [表情], unread; the user reads one (taps
     * the row, goes back) and its count is gone.
     */
    @Test
    public void messagesTabShowsUnreadUntilRead() throws Exception {
        String me = path.token("13800000032");
        String myId = path.idOf(me);
        path.friends(path.token("13800000031"), me);
        path.friends(path.token("13800000033"), me);
        java.io.File voice = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.amr");
        java.nio.file.Files.write(voice.toPath(), new byte[] {'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3, 4});
        ChatActivity first = chatOnPhone("13800000031", myId);
        first.onRecordFinished(voice.getPath(), 7); // the recorder's finish: a 7 s voice message
        waitFor(() -> ((CustomChatHistoryBean) first.messageList.getMessages().get(0)).isMatchSendState(app.net.MessageStatus.SENT));
        ChatActivity second = chatOnPhone("13800000033", myId);
        second.binding.ivOpenFace.performClick();
        second.binding.llChatFace.tabLayout.getTabAt(1).select(); // the animated emojis
        waitFor(() -> ChatPath.shown(second.binding.llChatFace.faceViewPager, "laugh") != null);
        ChatPath.tap(second.binding.llChatFace.faceViewPager, "laugh");
        waitFor(() -> ((CustomChatHistoryBean) second.messageList.getMessages().get(0)).isMatchSendState(app.net.MessageStatus.SENT));
        path.logout();

        HomeActivity home = path.start("13800000032");
        path.imConnected();
        RecyclerView list = ChatPath.<MessageListFragment>messagesPage(home, MessagesFragment.TAB_MESSAGE).binding.recyclerViewFriendList;
        waitFor(() -> rowShowing(list, "[语音]") != null && rowShowing(list, "[表情]") != null);
        assertEquals("1", ((TextView) rowShowing(list, "[表情]").findViewById(R.id.tv_message_num)).getText().toString());

        rowShowing(list, "[语音]").performClick();
        ChatActivity chat = path.next(ChatActivity.class);
        assertEquals(path.idOf(path.token("13800000031")), chat.getIntent().getStringExtra(ChatActivity.USER_ID_EXTRA));
        waitFor(() -> chat.messageList.getMessages().size() == 1);
        path.back(chat, home);
        waitFor(() -> rowShowing(list, "[语音]").findViewById(R.id.tv_message_num).getVisibility() != View.VISIBLE);

        item(list, "[语音]").performLongClick(); // "delete conversation", then the user changes their mind
        ChatPath.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), home.getString(R.string.del_conversation));
        ChatPath.pick(null);
        assertTrue(rowShowing(list, "[语音]") != null);

        String giver = path.token("13800000034"); // not a friend: a dress-up gift by chat gives the conversation a row, with the name
        String name = path.post("user_self", giver).getJSONObject("dataInfo").getString("nickName");
        path.post("user_message", giver, "user_id", myId, "message_id", "g1", "message_type", "5", "message_extern", "",
                "message", "{\"sendGoodsInfo\":{\"goodsId\":301,\"goodsNum\":1,\"goodsType\":3}}");
        waitFor(() -> ChatPath.shown(list, name) != null && ChatPath.row(list, name).findViewById(R.id.tv_message_num) != null); // not the recommended
    }

    /** A gift from a stranger shows in the chat with the offer to make friends; a tap sends the application. */
    @Test
    public void giftRowSendsAFriendApplication() throws Exception {
        String giver = path.token("13800000048");
        String giverId = path.idOf(giver);
        int me = path.login("13800000049");
        path.imConnected();
        ChatActivity chat = path.open(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra(ChatActivity.USER_ID_EXTRA, giverId));
        path.post("user_message", giver, "user_id", String.valueOf(me), "message_id", "g2", "message_type", "5", "message_extern", "",
                "message", "{\"sendGoodsInfo\":{\"goodsId\":301,\"goodsNum\":1,\"goodsType\":3}}");
        waitFor(() -> !ChatPath.<View>rows(chat.binding.recyclerView, R.id.tv_apply_cp).isEmpty());
        ChatPath.<View>rows(chat.binding.recyclerView, R.id.tv_apply_cp).get(0).performClick();
        ChatPath.until(() -> path.post("friend_apply_to_list", SessionManager.getInstance().getToken()).toString().contains("\"userId\":" + giverId));
    }

    /** The chat screen with user to on the phone of this account (logged in there, IM connected). */
    ChatActivity chatOnPhone(String phone, String to) throws Exception {
        path.logout();
        path.login(phone);
        path.imConnected();
        return path.open(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra(ChatActivity.USER_ID_EXTRA, to));
    }

    /** "pin conversation" from a row's long-press menu in the messages tab moves that conversation above a newer one. */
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

    /**
     * From the app's start two system notices (command 1024) land in the helper's row of the open
     * messages tab, unread; its chat screen shows them in order.
     */
    @Test
    public void systemNoticesShowInTheHelperConversation() throws Exception {
        HomeActivity home = path.start("13800000043");
        path.imConnected();
        String me = SessionManager.getInstance().getUserIdString();
        RecyclerView list = ChatPath.<MessageListFragment>messagesPage(home, MessagesFragment.TAB_MESSAGE).binding.recyclerViewFriendList;
        waitFor(() -> ChatPath.shown(list, "小助手") != null);
        for (String text : new String[] {"你的头像已通过审核", "系统维护通知：今晚2点"}) {
            LocalImServer.publish("-8", Conversation.ConversationType.SYSTEM, me,
                    new BaseSystemMessage("{\"commandId\":1024,\"code\":1,\"text\":\"" + text + "\"}"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // two notices, apart in time
        }
        waitFor(() -> rowShowing(list, "系统维护通知：今晚2点") != null);
        assertEquals("2", ((TextView) rowShowing(list, "系统维护通知：今晚2点").findViewById(R.id.tv_message_num)).getText().toString());

        rowShowing(list, "系统维护通知：今晚2点").performClick();
        ChatActivity helper = path.next(ChatActivity.class);
        waitFor(() -> helper.messageList.getMessages().size() == 2);
        assertEquals("你的头像已通过审核", ((CustomChatHistoryBean) helper.messageList.getMessages().get(0)).message);
        assertEquals("系统维护通知：今晚2点", ((CustomChatHistoryBean) helper.messageList.getMessages().get(1)).message);
    }

    /**
     * A private-chat ban of the server (IM command 10) reaches the open chat screen as a ban notice, and a tap on
     * the chat bar's send sends nothing; an emoji of the panel opened before the ban is refused by the server (您已被禁言);
     * the ban stays after the user is refreshed (as a gift, box or online reward does) and on the chat opened again;
     * once the ban ends, the tap sends.
     */
    @Test
    public void systemBanMessageShowsOnTheChatScreen() throws Exception {
        String other = String.valueOf(path.login("13800000041"));
        path.login("13800000042");
        path.imConnected();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra(ChatActivity.USER_ID_EXTRA, other);
        ChatActivity chat = path.open(ChatActivity.class, intent);
        assertEquals(View.GONE, chat.binding.viewForbiddenWords.getVisibility());
        ChatPath.touch(chat.binding.ivOpenFace); // the emoji panel, open before the ban
        chat.binding.llChatFace.tabLayout.getTabAt(1).select(); // the animated emojis
        View emojis = chat.binding.llChatFace.faceViewPager;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        emojis.computeScroll(); // a frame drawn: the page's slide ends

        long until = path.server.banPrivateChat("13800000042", 3_600_000L);
        waitFor(() -> chat.binding.viewForbiddenWords.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(chat.binding.viewForbiddenWords.getText().toString().startsWith("你已被禁言"));
        ChatPath.touch(ChatPath.withText(emojis, "laugh")); // a finger on an emoji of the panel opened before the ban
        CustomChatHistoryBean emoji = (CustomChatHistoryBean) chat.messageList.getMessages().get(0);
        waitFor(() -> !emoji.isMatchSendState(app.net.MessageStatus.SENDING));
        assertTrue(emoji.isMatchSendState(app.net.MessageStatus.FAIL)); // the server refused it
        assertEquals("您已被禁言", app.shop.Money.toast());
        chat.binding.etInputContent.setText("禁言了还能发吗");
        ChatPath.touch(chat.binding.tvSendMessage); // the bar's controls lie under the ban's covers
        assertEquals(1, chat.messageList.getMessages().size());
        Object before = SessionManager.getInstance().getSelfUser();
        SessionManager.getInstance().fetchSelfUserInfo(false);
        waitFor(() -> SessionManager.getInstance().getSelfUser() != before);
        assertEquals(until, SessionManager.getInstance().getSelfUser().privateChatBanTime);
        path.opened.remove(path.controllerOf(chat).pause().stop().destroy());
        ChatActivity again = path.open(ChatActivity.class, intent);
        assertEquals(View.VISIBLE, again.binding.viewForbiddenWords.getVisibility());

        path.server.banPrivateChat("13800000042", 0); // the ban ends
        waitFor(() -> again.binding.viewForbiddenWords.getVisibility() == View.GONE);
        int shown = again.messageList.getMessages().size();
        again.binding.etInputContent.setText("解禁了");
        ChatPath.touch(again.binding.tvSendMessage);
        assertEquals(shown + 1, again.messageList.getMessages().size());
    }

    /** A text to a user who has blocked the sender is refused by the server; the chat tells so. */
    @Test
    public void messageToOneWhoBlockedMeIsRefused() throws Exception {
        String other = String.valueOf(path.login("13800000046"));
        int me = path.login("13800000047");
        path.post("user_black_add", path.token("13800000046"), "user_id", String.valueOf(me));
        path.imConnected();
        ChatActivity chat = path.open(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra(ChatActivity.USER_ID_EXTRA, other));
        chat.binding.etInputContent.setText("在吗");
        ChatPath.touch(chat.binding.tvSendMessage);
        CustomChatHistoryBean text = (CustomChatHistoryBean) chat.messageList.getMessages().get(0);
        waitFor(() -> text.isMatchSendState(app.net.MessageStatus.FAIL));
        waitFor(() -> chat.messageList.getMessages().size() == 2);
        assertEquals("对方已将你加入黑名单", ((CustomChatHistoryBean) chat.messageList.getMessages().get(1)).message);
    }

    /**
     * A ban that raced the app's start (the answer of the start's user refresh, given before the ban, lands after the
     * ban's notice) is lost: the friend's chat shows no ban; a text sent there is refused by the server (您已被禁言), which
     * puts the ban back.
     */
    @Test
    public void banLostAtTheStartComesBackWithTheRefusal() throws Exception {
        String me = path.token("13800000044"), friend = path.token("13800000045");
        path.friends(friend, me);
        String name = path.post("user_self", friend).getJSONObject("dataInfo").getString("nickName");
        HomeActivity home = path.start("13800000044");
        path.imConnected();
        RecyclerView wall = ChatPath.<FriendListFragment>messagesPage(home, MessagesFragment.TAB_RELATION_WALL).binding.recyclerViewRelationWall;
        waitFor(() -> ChatPath.shown(wall, name) != null); // the start's loads have answered
        long until = path.server.banPrivateChat("13800000044", 3_600_000L);
        waitFor(() -> SessionManager.getInstance().getSelfUser().privateChatBanTime == until);
        // a user refresh of the start, answered before the ban, replaces the user after the ban's notice (SessionManager.fetchSelfUserInfo)
        SessionManager.getInstance().getSelfUser().privateChatBanTime = 0;
        ChatPath.tap(wall, name);
        ChatActivity chat = path.next(ChatActivity.class);
        assertEquals(View.GONE, chat.binding.viewForbiddenWords.getVisibility());

        chat.binding.etInputContent.setText("还在吗");
        ChatPath.touch(chat.binding.tvSendMessage);
        CustomChatHistoryBean text = chat.messageList.getMessages().stream().filter(m -> "还在吗".equals(m.message)).findFirst().get(); // the row sent, found by its text, not by its place
        waitFor(() -> text.isMatchSendState(app.net.MessageStatus.FAIL)); // the server refused it
        assertEquals("您已被禁言", app.shop.Money.toast());
        assertEquals(View.VISIBLE, chat.binding.viewForbiddenWords.getVisibility());
        assertEquals(until, SessionManager.getInstance().getSelfUser().privateChatBanTime);
    }

    /**
     * The IM token the app server handed out, which the IM server revoked since, is dropped from the
     * phone and a new one is fetched from the app server (which asks the IM server for a new one).
     */
    @Test
    public void staleImTokenIsReplacedByAFreshOne() throws Exception {
        path.login("13800000051");
        path.imConnected();
        RongIMClient.getInstance().disconnect();
        String stale = ImTokenStore.INSTANCE.getSavedToken();
        LocalImServer.revokeToken(stale);

        ImClient.INSTANCE.sendText("", null); // the IM login of SessionManager.login
        waitFor(() -> ImTokenStore.INSTANCE.getSavedToken().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        path.imConnected();
        assertFalse(ImTokenStore.INSTANCE.getSavedToken().isEmpty());
        assertNotEquals(stale, ImTokenStore.INSTANCE.getSavedToken());
    }
}
