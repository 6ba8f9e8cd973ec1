// Part of the stand-in for RongCloud IMLib (not served): the IM server, inside this process. It
// issues tokens for user ids, keeps each user's conversations (latest message, unread count) and
// chat-room members, and passes messages on: to the recipient's conversation list, and to the
// client's receive listeners when the recipient is the user connected in this process (a message
// for a user who is not connected waits and is delivered on connect). A message travels as its
// encode() bytes and is rebuilt through the registered type's (byte[]) constructor. Each user's
// stored messages (the client's local message store) are kept per conversation, oldest first.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class LocalImServer {
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final Map<String, Map<String, Conversation>> CONVERSATIONS = new HashMap<>();
    private static final Map<String, List<Message>> OFFLINE = new HashMap<>();
    private static final Map<String, Map<String, List<Message>>> HISTORY = new HashMap<>();
    private static final Map<String, Set<String>> CHAT_ROOMS = new HashMap<>();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();
    private static int nextMessageId;

    private LocalImServer() {
    }

    /**
     * Forgets every token, conversation, stored and waiting message and chat room: the IM server of
     * a new app server (the app server's user ids start again, so the old users' messages are not
     * theirs). Registered message types stay (they belong to the client).
     */
    public static synchronized void reset() {
        TOKENS.clear();
        CONVERSATIONS.clear();
        OFFLINE.clear();
        HISTORY.clear();
        CHAT_ROOMS.clear();
    }

    /** A token for userId, as the app server would get one from the IM server. */
    public static synchronized String issueToken(String userId) {
        String token = UUID.randomUUID().toString() + "@" + userId.hashCode();
        TOKENS.put(token, userId);
        return token;
    }

    public static synchronized void revokeToken(String token) {
        TOKENS.remove(token);
    }

    public static synchronized String userForToken(String token) {
        return token == null ? null : TOKENS.get(token);
    }

    static synchronized void registerType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        TYPES.put(tag.value(), type);
    }

    static String objectName(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    private static boolean counted(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag != null && (tag.flag() & 2) != 0;
    }

    private static boolean persisted(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag != null && (tag.flag() & 1) != 0;
    }

    private static MessageContent transmit(MessageContent content) {
        Class<? extends MessageContent> type = TYPES.get(objectName(content));
        if (type == null) {
            return content;
        }
        try {
            Constructor<? extends MessageContent> c = type.getConstructor(byte[].class);
            return c.newInstance((Object) content.encode());
        } catch (Exception e) {
            return content;
        }
    }

    static synchronized Map<String, Conversation> conversationsOf(String userId) {
        Map<String, Conversation> map = CONVERSATIONS.get(userId);
        if (map == null) {
            map = new LinkedHashMap<>();
            CONVERSATIONS.put(userId, map);
        }
        return map;
    }

    static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    static synchronized List<Message> historyOf(String owner, Conversation.ConversationType type, String targetId) {
        Map<String, List<Message>> all = HISTORY.get(owner);
        if (all == null) {
            all = new HashMap<>();
            HISTORY.put(owner, all);
        }
        String k = key(type, targetId);
        List<Message> list = all.get(k);
        if (list == null) {
            list = new ArrayList<>();
            all.put(k, list);
        }
        return list;
    }

    /** Stores a message in the owner's local store, as the client SDK's insert calls do. */
    static synchronized Message insert(String owner, Message message, boolean unread) {
        message.setMessageId(++nextMessageId);
        if (message.getObjectName() == null) {
            message.setObjectName(objectName(message.getContent()));
        }
        if (message.getUId() == null) {
            message.setUId(UUID.randomUUID().toString());
        }
        record(owner, message, unread);
        return message;
    }

    static synchronized Message find(String owner, int messageId) {
        Map<String, List<Message>> all = HISTORY.get(owner);
        if (all != null) {
            for (List<Message> list : all.values()) {
                for (Message m : list) {
                    if (m.getMessageId() == messageId) {
                        return m;
                    }
                }
            }
        }
        return null;
    }

    static synchronized boolean delete(String owner, int messageId) {
        Message m = find(owner, messageId);
        return m != null && historyOf(owner, m.getConversationType(), m.getTargetId()).remove(m);
    }

    private static void record(String owner, Message message, boolean unread) {
        if (!persisted(message.getContent()) && !counted(message.getContent())) {
            return;
        }
        historyOf(owner, message.getConversationType(), message.getTargetId()).add(message);
        Map<String, Conversation> map = conversationsOf(owner);
        String k = key(message.getConversationType(), message.getTargetId());
        Conversation c = map.remove(k);
        if (c == null) {
            c = new Conversation();
            c.setConversationType(message.getConversationType());
            c.setTargetId(message.getTargetId());
        }
        c.setLatestMessage(message.getContent());
        c.setLatestMessageId(message.getMessageId());
        c.setObjectName(message.getObjectName());
        c.setSenderUserId(message.getSenderUserId());
        c.setSentTime(message.getSentTime());
        c.setReceivedTime(message.getReceivedTime());
        c.setSentStatus(message.getSentStatus());
        c.setReceivedStatus(message.getReceivedStatus());
        if (unread && counted(message.getContent())) {
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        }
        // most recent first
        Map<String, Conversation> reordered = new LinkedHashMap<>();
        reordered.put(k, c);
        reordered.putAll(map);
        map.clear();
        map.putAll(reordered);
    }

    /**
     * Sends content from one user: stored in the sender's conversation and delivered to the
     * recipient (a user for PRIVATE/SYSTEM, every member but the sender for CHATROOM).
     * Returns the sender's copy of the message.
     */
    public static Message send(String fromUserId, Conversation.ConversationType type, String targetId, MessageContent content) {
        Message sent;
        List<Message> toDeliver = new ArrayList<>();
        List<String> recipients = new ArrayList<>();
        synchronized (LocalImServer.class) {
            long now = System.currentTimeMillis();
            sent = Message.obtain(targetId, type, content);
            sent.setMessageId(++nextMessageId);
            sent.setSenderUserId(fromUserId);
            sent.setObjectName(objectName(content));
            sent.setSentTime(now);
            sent.setSentStatus(Message.SentStatus.SENT);
            sent.setUId(UUID.randomUUID().toString());
            if (type != Conversation.ConversationType.CHATROOM) {
                record(fromUserId, sent, false);
                recipients.add(targetId);
            } else {
                Set<String> members = CHAT_ROOMS.get(targetId);
                if (members != null) {
                    for (String m : members) {
                        if (!m.equals(fromUserId)) {
                            recipients.add(m);
                        }
                    }
                }
            }
            for (String to : recipients) {
                Message in = Message.obtain(type == Conversation.ConversationType.CHATROOM ? targetId : fromUserId, type, transmit(content));
                in.setMessageId(++nextMessageId);
                in.setSenderUserId(fromUserId);
                in.setObjectName(sent.getObjectName());
                in.setSentTime(now);
                in.setReceivedTime(System.currentTimeMillis());
                in.setSentStatus(Message.SentStatus.SENT);
                in.setUId(sent.getUId());
                if (type != Conversation.ConversationType.CHATROOM) {
                    record(to, in, true);
                }
                if (RongIMClient.getInstance().isConnectedAs(to)) {
                    toDeliver.add(in);
                } else if (type != Conversation.ConversationType.CHATROOM) {
                    List<Message> box = OFFLINE.get(to);
                    if (box == null) {
                        box = new ArrayList<>();
                        OFFLINE.put(to, box);
                    }
                    box.add(in);
                }
            }
        }
        for (int i = 0; i < toDeliver.size(); i++) {
            RongIMClient.getInstance().deliver(toDeliver.get(i), toDeliver.size() - 1 - i, false);
        }
        return sent;
    }

    /**
     * A message the app server sends for fromUserId (the IM server API): delivered to the recipient
     * and kept in the recipient's store; the sender's client keeps its own copy.
     */
    public static void publish(String fromUserId, Conversation.ConversationType type, String toUserId, MessageContent content) {
        Message in;
        synchronized (LocalImServer.class) {
            in = Message.obtain(fromUserId, type, transmit(content));
            in.setMessageId(++nextMessageId);
            in.setSenderUserId(fromUserId);
            in.setObjectName(objectName(content));
            in.setSentTime(System.currentTimeMillis());
            in.setReceivedTime(System.currentTimeMillis());
            in.setSentStatus(Message.SentStatus.SENT);
            in.setUId(UUID.randomUUID().toString());
            record(toUserId, in, true);
            if (!RongIMClient.getInstance().isConnectedAs(toUserId)) {
                List<Message> box = OFFLINE.get(toUserId);
                if (box == null) {
                    box = new ArrayList<>();
                    OFFLINE.put(toUserId, box);
                }
                box.add(in);
                return;
            }
        }
        RongIMClient.getInstance().deliver(in, 0, false);
    }

    static synchronized List<Message> takeOffline(String userId) {
        List<Message> box = OFFLINE.remove(userId);
        return box == null ? new ArrayList<>() : box;
    }

    static synchronized boolean joinChatRoom(String roomId, String userId) {
        Set<String> members = CHAT_ROOMS.get(roomId);
        if (members == null) {
            members = new HashSet<>();
            CHAT_ROOMS.put(roomId, members);
        }
        return members.add(userId);
    }

    static synchronized boolean quitChatRoom(String roomId, String userId) {
        Set<String> members = CHAT_ROOMS.get(roomId);
        boolean removed = members != null && members.remove(userId);
        if (members != null && members.isEmpty()) {
            CHAT_ROOMS.remove(roomId);
        }
        return removed;
    }

    /** Another device logged in as userId: the one connected here is kicked off. */
    public static void loginElsewhere(String userId) {
        if (RongIMClient.getInstance().isConnectedAs(userId)) {
            RongIMClient.getInstance().kickedOffline();
        }
    }
}
