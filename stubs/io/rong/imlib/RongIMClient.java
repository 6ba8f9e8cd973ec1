// Stand-in for io.rong.imlib.RongIMClient (RongCloud IMLib; native, not served): a small working IM
// client against the in-process LocalImServer. connect(token) logs in the user the token was issued
// for (an unknown token fails with RC_CONN_TOKEN_INCORRECT); sendMessage stores the message in the
// conversation lists and hands it to the recipient; received messages go to the registered receive
// listeners; conversation lists and unread counts are read back from the server. The local message
// store (insert, history, delete, clear, top, drafts) is kept per user by LocalImServer. Callbacks
// come on the main thread.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private static Context appContext;
    private static String appKey;
    private static ConnectionStatusListener connectionStatusListener;
    private static ChatRoomActionListener chatRoomActionListener;
    private static ReadReceiptListener readReceiptListener;
    private static final List<OnReceiveMessageWrapperListener> RECEIVE_LISTENERS = new CopyOnWriteArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile String currentUserId;
    private final List<String> joinedChatRooms = new ArrayList<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String key) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appKey = key;
        LocalImServer.registerType(TextMessage.class);
        LocalImServer.registerType(ReadReceiptMessage.class);
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            LocalImServer.registerType(type);
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setChatRoomActionListener(ChatRoomActionListener listener) {
        chatRoomActionListener = listener;
    }

    public static void setReadReceiptListener(ReadReceiptListener listener) {
        readReceiptListener = listener;
    }

    public static boolean addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        return listener != null && !RECEIVE_LISTENERS.contains(listener) && RECEIVE_LISTENERS.add(listener);
    }

    public static boolean removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        return RECEIVE_LISTENERS.remove(listener);
    }

    private void status(ConnectionStatusListener.ConnectionStatus status) {
        ConnectionStatusListener l = connectionStatusListener;
        if (l != null) {
            handler.post(() -> l.onChanged(status));
        }
    }

    public static void connect(String token, ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
    }

    private void doConnect(String token, ConnectCallback callback) {
        if (appKey == null) {
            throw new IllegalStateException("RongIMClient.init must be called before connect");
        }
        status(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        String userId = LocalImServer.userForToken(token);
        if (userId == null) {
            status(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                handler.post(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            }
            return;
        }
        if (userId.equals(currentUserId)) {
            if (callback != null) {
                handler.post(() -> callback.onError(ConnectionErrorCode.RC_CONNECTION_EXIST));
            }
            return;
        }
        currentUserId = userId;
        handler.post(() -> {
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(userId);
            }
        });
        status(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        List<Message> offline = LocalImServer.takeOffline(userId);
        for (int i = 0; i < offline.size(); i++) {
            deliver(offline.get(i), offline.size() - 1 - i, true);
        }
    }

    boolean isConnectedAs(String userId) {
        return userId != null && userId.equals(currentUserId);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return currentUserId != null ? ConnectionStatusListener.ConnectionStatus.CONNECTED
                : ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    }

    void deliver(Message message, int left, boolean offline) {
        handler.post(() -> {
            if (message.getContent() instanceof ReadReceiptMessage) {
                ReadReceiptListener l = readReceiptListener;
                if (l != null) {
                    l.onReadReceiptReceived(message);
                }
                return;
            }
            ReceivedProfile profile = new ReceivedProfile(left, offline);
            for (OnReceiveMessageWrapperListener l : RECEIVE_LISTENERS) {
                l.onReceivedMessage(message, profile);
            }
        });
    }

    void kickedOffline() {
        leaveChatRooms();
        currentUserId = null;
        status(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
    }

    private void leaveChatRooms() {
        for (String room : new ArrayList<>(joinedChatRooms)) {
            LocalImServer.quitChatRoom(room, currentUserId);
        }
        joinedChatRooms.clear();
    }

    public void disconnect() {
        if (currentUserId == null) {
            return;
        }
        leaveChatRooms();
        currentUserId = null;
        status(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    /** Disconnects and stops push for this device. */
    public void logout() {
        disconnect();
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        String from = currentUserId;
        if (callback != null) {
            handler.post(() -> callback.onAttached(message));
        }
        if (from == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) {
                handler.post(() -> callback.onError(message, ErrorCode.APP_NOT_CONNECT));
            }
            return;
        }
        if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                && !joinedChatRooms.contains(message.getTargetId())) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) {
                handler.post(() -> callback.onError(message, ErrorCode.NOT_IN_CHATROOM));
            }
            return;
        }
        Message sent = LocalImServer.send(from, message.getConversationType(), message.getTargetId(), message.getContent());
        message.setMessageId(sent.getMessageId());
        message.setSenderUserId(from);
        message.setObjectName(sent.getObjectName());
        message.setSentTime(sent.getSentTime());
        message.setUId(sent.getUId());
        message.setSentStatus(Message.SentStatus.SENT);
        if (callback != null) {
            handler.post(() -> callback.onSuccess(message));
        }
    }

    private <T> boolean notConnected(ResultCallback<T> callback) {
        if (currentUserId != null) {
            return false;
        }
        if (callback != null) {
            handler.post(() -> callback.onError(ErrorCode.APP_NOT_CONNECT));
        }
        return true;
    }

    private <T> void result(ResultCallback<T> callback, T value) {
        if (callback != null) {
            handler.post(() -> callback.onSuccess(value));
        }
    }

    private Conversation conversation(Conversation.ConversationType type, String targetId) {
        return LocalImServer.conversationsOf(currentUserId).get(LocalImServer.key(type, targetId));
    }

    /** Writes a message sent by this user into the local store only (nothing is sent). */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        if (notConnected(callback)) {
            return;
        }
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(currentUserId);
        m.setSentStatus(sentStatus);
        m.setSentTime(sentTime);
        result(callback, LocalImServer.insert(currentUserId, m, false));
    }

    /** Writes a message from senderUserId into the local store only, counted as unread unless read. */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        if (notConnected(callback)) {
            return;
        }
        Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(senderUserId);
        m.setReceivedStatus(receivedStatus);
        m.setSentStatus(Message.SentStatus.SENT);
        m.setSentTime(sentTime);
        m.setReceivedTime(System.currentTimeMillis());
        result(callback, LocalImServer.insert(currentUserId, m, receivedStatus == null || !receivedStatus.isRead()));
    }

    /** Up to count stored messages older than oldestMessageId (-1: the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        if (notConnected(callback)) {
            return;
        }
        List<Message> out = new ArrayList<>();
        synchronized (LocalImServer.class) {
            List<Message> all = LocalImServer.historyOf(currentUserId, type, targetId);
            for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
                if (oldestMessageId <= 0 || all.get(i).getMessageId() < oldestMessageId) {
                    out.add(all.get(i));
                }
            }
        }
        result(callback, out);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        if (notConnected(callback)) {
            return;
        }
        boolean all = true;
        for (int id : messageIds) {
            all &= LocalImServer.delete(currentUserId, id);
        }
        result(callback, all);
    }

    public void setMessageSentStatus(Message message, ResultCallback<Boolean> callback) {
        if (notConnected(callback)) {
            return;
        }
        Message stored = LocalImServer.find(currentUserId, message.getMessageId());
        if (stored != null) {
            stored.setSentStatus(message.getSentStatus());
            Conversation c = conversation(stored.getConversationType(), stored.getTargetId());
            if (c != null && c.getLatestMessageId() == stored.getMessageId()) {
                c.setSentStatus(stored.getSentStatus());
            }
        }
        result(callback, stored != null);
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus, ResultCallback<Boolean> callback) {
        if (notConnected(callback)) {
            return;
        }
        Message stored = LocalImServer.find(currentUserId, messageId);
        if (stored != null) {
            stored.setReceivedStatus(receivedStatus);
            Conversation c = conversation(stored.getConversationType(), stored.getTargetId());
            if (c != null && c.getLatestMessageId() == stored.getMessageId()) {
                c.setReceivedStatus(receivedStatus);
            }
        }
        result(callback, stored != null);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        if (notConnected(callback)) {
            return;
        }
        result(callback, conversation(type, targetId));
    }

    /** Conversations whose latest message is older than timeStamp (0: from the newest), top ones first. */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          Conversation.ConversationType... types) {
        if (notConnected(callback)) {
            return;
        }
        List<Conversation> out = new ArrayList<>();
        List<Conversation> all = new ArrayList<>(LocalImServer.conversationsOf(currentUserId).values());
        all.sort((a, b) -> a.isTop() == b.isTop() ? Long.compare(b.getSentTime(), a.getSentTime()) : (a.isTop() ? -1 : 1));
        for (Conversation c : all) {
            boolean typeOk = types.length == 0;
            for (Conversation.ConversationType t : types) {
                typeOk |= t == c.getConversationType();
            }
            if (typeOk && (timeStamp <= 0 || c.getSentTime() < timeStamp) && out.size() < count) {
                out.add(c);
            }
        }
        result(callback, out);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        if (notConnected(callback)) {
            return;
        }
        Conversation c = conversation(type, targetId);
        if (c == null) {
            c = new Conversation();
            c.setConversationType(type);
            c.setTargetId(targetId);
            LocalImServer.conversationsOf(currentUserId).put(LocalImServer.key(type, targetId), c);
        }
        c.setTop(isTop);
        result(callback, true);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (notConnected(callback)) {
            return;
        }
        result(callback, LocalImServer.conversationsOf(currentUserId).remove(LocalImServer.key(type, targetId)) != null);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (notConnected(callback)) {
            return;
        }
        LocalImServer.historyOf(currentUserId, type, targetId).clear();
        Conversation c = conversation(type, targetId);
        if (c != null) {
            c.setLatestMessage(null);
            c.setUnreadMessageCount(0);
        }
        result(callback, true);
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content,
                                     ResultCallback<Boolean> callback) {
        if (notConnected(callback)) {
            return;
        }
        Conversation c = conversation(type, targetId);
        if (c != null) {
            c.setDraft(content);
        }
        result(callback, c != null);
    }

    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback<String> callback) {
        if (notConnected(callback)) {
            return;
        }
        Conversation c = conversation(type, targetId);
        result(callback, c == null ? null : c.getDraft());
    }

    public void clearTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        saveTextMessageDraft(type, targetId, null, callback);
    }

    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp) {
        if (currentUserId != null && type == Conversation.ConversationType.PRIVATE) {
            LocalImServer.send(currentUserId, type, targetId, new ReadReceiptMessage(timestamp));
        }
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        String me = currentUserId;
        if (me == null) {
            handler.post(() -> callback.onError(ErrorCode.APP_NOT_CONNECT));
            return;
        }
        List<Conversation> list = new ArrayList<>(LocalImServer.conversationsOf(me).values());
        handler.post(() -> callback.onSuccess(list));
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        String me = currentUserId;
        if (me == null) {
            handler.post(() -> callback.onError(ErrorCode.APP_NOT_CONNECT));
            return;
        }
        int total = 0;
        for (Conversation c : LocalImServer.conversationsOf(me).values()) {
            total += c.getUnreadMessageCount();
        }
        final int count = total;
        handler.post(() -> callback.onSuccess(count));
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        String me = currentUserId;
        if (me == null) {
            handler.post(() -> callback.onError(ErrorCode.APP_NOT_CONNECT));
            return;
        }
        Conversation c = LocalImServer.conversationsOf(me).get(LocalImServer.key(type, targetId));
        int count = c == null ? 0 : c.getUnreadMessageCount();
        handler.post(() -> callback.onSuccess(count));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        String me = currentUserId;
        if (me == null) {
            if (callback != null) {
                handler.post(() -> callback.onError(ErrorCode.APP_NOT_CONNECT));
            }
            return;
        }
        Conversation c = LocalImServer.conversationsOf(me).get(LocalImServer.key(type, targetId));
        if (c != null) {
            c.setUnreadMessageCount(0);
        }
        if (callback != null) {
            handler.post(() -> callback.onSuccess(true));
        }
    }

    public void joinChatRoom(String roomId, int defMessageCount, OperationCallback callback) {
        String me = currentUserId;
        ChatRoomActionListener l = chatRoomActionListener;
        if (me == null) {
            handler.post(() -> {
                if (l != null) {
                    l.onError(roomId, ErrorCode.APP_NOT_CONNECT);
                }
                if (callback != null) {
                    callback.onError(ErrorCode.APP_NOT_CONNECT);
                }
            });
            return;
        }
        LocalImServer.joinChatRoom(roomId, me);
        if (!joinedChatRooms.contains(roomId)) {
            joinedChatRooms.add(roomId);
        }
        handler.post(() -> {
            if (l != null) {
                l.onJoining(roomId);
                l.onJoined(roomId);
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void quitChatRoom(String roomId, OperationCallback callback) {
        String me = currentUserId;
        ChatRoomActionListener l = chatRoomActionListener;
        if (me == null || !joinedChatRooms.remove(roomId)) {
            ErrorCode code = me == null ? ErrorCode.APP_NOT_CONNECT : ErrorCode.NOT_IN_CHATROOM;
            if (callback != null) {
                handler.post(() -> callback.onError(code));
            }
            return;
        }
        LocalImServer.quitChatRoom(roomId, me);
        handler.post(() -> {
            if (l != null) {
                l.onQuited(roomId);
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        PARAMETER_ERROR(33003, "parameter error"),
        NOT_IN_CHATROOM(23406, "not in chatroom"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        APP_NOT_CONNECT(33001, "not connected");

        public final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONN_TOKEN_EXPIRE(31020),
        RC_CONN_USER_BLOCKED(31009),
        RC_CONNECTION_EXIST(34001),
        RC_NET_UNAVAILABLE(30002);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            UNCONNECTED(2, "Unconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."),
            CONN_USER_BLOCKED(6, "User blocked by admin"),
            SIGN_OUT(12, "user sign out"),
            SUSPEND(13, "SUSPEND"),
            TIMEOUT(14, "TIMEOUT");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public interface ChatRoomActionListener {
        void onJoining(String chatRoomId);

        void onJoined(String chatRoomId);

        void onQuited(String chatRoomId);

        void onError(String chatRoomId, ErrorCode code);
    }

    public interface ReadReceiptListener {
        void onReadReceiptReceived(Message message);

        void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId);

        void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId, HashMap<String, Long> respondUserIdList);
    }
}
