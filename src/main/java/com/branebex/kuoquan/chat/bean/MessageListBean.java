/*
 * Wraps an optional ConversationInfo as one row of a conversation list and adds row flags
 * (isNewFriend, isHelper, isTop) plus friend data. Every ConversationInfo method delegates to the
 * wrapped conversation when one is set, and otherwise returns a fixed fallback. For the flagged
 * rows, the private helpers getReceivedTime, isEmpty and isSuper draw on FriendManager. The three
 * nested comparators combine those helpers with the flags to order rows. The caller sets the
 * public flags and calls setConversation; the comparators read only the fields, never the
 * same-named delegating methods.
 */
package com.branebex.kuoquan.chat.bean;

import app.gift.FriendManager;

import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;

import androidx.annotation.Nullable;

import java.util.Comparator;

import app.net.MessageStatus;

import app.conversation.ConversationInfo;

public class MessageListBean implements ConversationInfo {
    /**
     * Null until setConversation is called. While it is null, the delegating methods fall back to
     * 0, false or null, to true for dataIsNull and lastIsEmpty, and to SENT for lastMessageState.
     */
    private ConversationInfo conversation;
    public boolean isNewFriend;
    /**
     * Row flag read by the comparators, isEmpty and isSuper. It is separate from the isHelper()
     * method, which asks the backing conversation, so the two can disagree.
     */
    public boolean isHelper = false;
    /**
     * Row flag used for pinning in the comparators and isSuper. It is independent of isTop(),
     * which delegates to the conversation.
     */
    public boolean isTop = false;

    /**
     * Read only when two rows that are neither new-friend nor helper meet in CompareByActiveTime
     * or CompareByCp. It is dereferenced there without a null check, so such rows must have it
     * set.
     */
    public FriendInfoBean userData;

    /**
     * New-friend rows take FriendManager's latest friend time; other rows take the conversation's
     * last receive time. A row with no conversation gets 0 and so sinks to the bottom in the
     * descending comparisons below.
     */
    private long getReceivedTime() {

        if (isNewFriend) {
            return FriendManager.getInstance().getLatestFriendTime();
        } else {
            if (conversation != null) {
                return conversation.lastMessageReceiveTime();
            } else {
                return 0;
            }
        }
    }

    /**
     * A new-friend row with zero friends is empty. A helper row is empty when it has no
     * conversation or its last message is empty. Ordinary rows are never empty. A row with both
     * flags and a non-empty friend list falls through to the helper test.
     */
    private boolean isEmpty() {
        if (isNewFriend) {
            if (FriendManager.getInstance().getFriends().size() == 0) {
                return true;
            }
        }
        if (isHelper) {
            if (conversation == null || conversation.lastIsEmpty()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Helper and new-friend rows count as super only while they have unread items. Ordinary rows
     * count as super when pinned through the isTop field.
     */
    private boolean isSuper() {
        if (isHelper) {
            return isHaveUnReadNum();
        } else {
            if (isNewFriend) {
                return isHaveUnReadNum();
            } else {
                return isTop;
            }
        }
    }

    @Override
    public void clearUnread() {
        if (conversation != null) {
            conversation.clearUnread();
        }
    }

    @Override
    public boolean dataIsNull() {
        if (conversation != null) {
            return conversation.dataIsNull();
        } else {
            return true;
        }
    }

    @Nullable
    @Override
    public String draft() {
        if (conversation != null) {
            return conversation.draft();
        } else {
            return null;
        }
    }

    /**
     * For new-friend rows this checks getFriendCount() > 0, which differs from the
     * getFriends().size() call used by isEmpty. Other rows need a conversation with a positive
     * unread count.
     */
    public boolean isHaveUnReadNum() {
        if (isNewFriend) {
            return FriendManager.getInstance().getFriendCount() > 0;
        } else {
            if (conversation != null) {
                return conversation.unreadCount() > 0;
            } else {
                return false;
            }
        }

    }

    @Override
    public boolean isHelper() {
        if (conversation != null) {
            return conversation.isHelper();
        } else {
            return false;
        }
    }

    @Override
    public boolean isRevokeSelf() {
        if (conversation != null) {
            return conversation.isRevokeSelf();
        } else {
            return false;
        }
    }

    @Override
    public boolean isRevokeTarget() {
        if (conversation != null) {
            return conversation.isRevokeTarget();
        } else {
            return false;
        }
    }

    @Override
    public boolean isTop() {
        if (conversation != null) {
            return conversation.isTop();
        } else {
            return false;
        }
    }

    @Override
    public boolean lastIsEmpty() {
        if (conversation != null) {
            return conversation.lastIsEmpty();
        } else {
            return true;
        }
    }

    @Override
    public boolean lastIsSystemMessage() {
        if (conversation != null) {
            return conversation.lastIsSystemMessage();
        } else {
            return false;
        }
    }

    @Nullable
    @Override
    public String lastMessage() {
        if (conversation != null) {
            return conversation.lastMessage();
        } else {
            return null;
        }
    }

    @Override
    public boolean lastMessageIsFromTarget() {
        if (conversation != null) {
            return conversation.lastMessageIsFromTarget();
        } else {
            return false;
        }
    }

    @Override
    public long lastMessageReceiveTime() {
        if (conversation != null) {
            return conversation.lastMessageReceiveTime();
        } else {
            return 0;
        }
    }

    @Override
    public long lastMessageSentTime() {
        if (conversation != null) {
            return conversation.lastMessageSentTime();
        } else {
            return 0;
        }
    }

    /**
     * With no conversation this returns SENT rather than null, despite the annotation.
     */
    @Nullable
    @Override
    public MessageStatus lastMessageState() {
        if (conversation != null) {
            return conversation.lastMessageState();
        } else {
            return MessageStatus.SENT;
        }
    }

    @Nullable
    @Override
    public String targetUidString() {
        if (conversation != null) {
            return conversation.targetUidString();
        } else {
            return null;
        }
    }

    @Override
    public int unreadCount() {
        if (conversation != null) {
            return conversation.unreadCount();
        } else {
            return 0;
        }
    }

    /**
     * Replacing the conversation, or setting it to null, changes every delegated answer and the
     * received time used for sorting.
     */
    public void setConversation(ConversationInfo conversation) {
        this.conversation = conversation;
    }



    /**
     * Sorts nulls last and puts special rows (new-friend or helper) above ordinary ones. Ordinary
     * rows are then ordered by the pin flag and then by the user's last active time, newest first.
     */
    public static class CompareByActiveTime implements Comparator<MessageListBean> {


        @Override
        public int compare(MessageListBean o1, MessageListBean o2) {
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o2 == null) {
                return -1;
            }
            if (o1 == null) {
                return 1;
            }
            // For two special rows, the one with unread items goes first. Example: a helper with 3
            // unread against a new-friend row with no friends gives -1. If neither has unread, the
            // helper goes first. Remaining ties fall to the receive-time comparison at the end.
            if ((o1.isNewFriend || o1.isHelper) && (o2.isNewFriend || o2.isHelper)) {
                if (o1.isHaveUnReadNum() || o2.isHaveUnReadNum()) {
                    if (o1.isHaveUnReadNum() && !o2.isHaveUnReadNum()) {
                        return -1;
                    }
                    if (!o1.isHaveUnReadNum() && o2.isHaveUnReadNum()) {
                        return 1;
                    }
                } else {
                    if (o1.isHelper && !o2.isHelper) {
                        return -1;
                    }

                    if (!o1.isHelper && o2.isHelper) {
                        return 1;
                    }
                }
            } else if ((o1.isNewFriend || o1.isHelper) && (!o2.isNewFriend && !o2.isHelper)) {
                return -1;
            } else if ((!o1.isNewFriend && !o1.isHelper) && (o2.isNewFriend || o2.isHelper)) {
                return 1;
            } else {
                // The pin flag decides first. Whether both rows are pinned or neither is, the tie
                // goes to the later getLastActiveTime, which must be non-null on both users.
                if (o1.isTop && !o2.isTop) {
                    return -1;
                }

                if (!o1.isTop && o2.isTop) {
                    return 1;
                }


                if (o1.isTop && o2.isTop) {
                    // 最近活跃时间 在前

                    return o2.userData.getUser().getLastActiveTime().compareTo(o1.userData.getUser().getLastActiveTime());

                } else {
                    // 最近活跃时间 在前
                    return o2.userData.getUser().getLastActiveTime().compareTo(o1.userData.getUser().getLastActiveTime());
                }
            }
            // Reached only by two special rows that the unread or helper checks did not separate;
            // the later receive time comes first.
            return Long.compare(o2.getReceivedTime(), o1.getReceivedTime());
        }
    }

    /**
     * Same structure as CompareByActiveTime, except that ordinary rows with equal pin state are
     * ordered by the friend integral, highest first.
     */
    public static class CompareByCp implements Comparator<MessageListBean> {


        @Override
        public int compare(MessageListBean o1, MessageListBean o2) {
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o2 == null) {
                return -1;
            }
            if (o1 == null) {
                return 1;
            }
            if ((o1.isNewFriend || o1.isHelper) && (o2.isNewFriend || o2.isHelper)) {
                if (o1.isHaveUnReadNum() || o2.isHaveUnReadNum()) {
                    if (o1.isHaveUnReadNum() && !o2.isHaveUnReadNum()) {
                        return -1;
                    }
                    if (!o1.isHaveUnReadNum() && o2.isHaveUnReadNum()) {
                        return 1;
                    }
                } else {
                    if (o1.isHelper && !o2.isHelper) {
                        return -1;
                    }

                    if (!o1.isHelper && o2.isHelper) {
                        return 1;
                    }
                }
            } else if ((o1.isNewFriend || o1.isHelper) && (!o2.isNewFriend && !o2.isHelper)) {
                return -1;
            } else if ((!o1.isNewFriend && !o1.isHelper) && (o2.isNewFriend || o2.isHelper)) {
                return 1;
            } else {
                if (o1.isTop && !o2.isTop) {
                    return -1;
                }

                if (!o1.isTop && o2.isTop) {
                    return 1;
                }


                if (o1.isTop && o2.isTop) {

                    // The integral is compared with compareTo, so both rows need non-null userData
                    // and a non-null integral.
                    return o2.userData.getFriendIntegral().compareTo(o1.userData.getFriendIntegral());

                } else {
                    return o2.userData.getFriendIntegral().compareTo(o1.userData.getFriendIntegral());
                }
            }
            return Long.compare(o2.getReceivedTime(), o1.getReceivedTime());
        }
    }

    /**
     * Puts non-empty rows ahead of empty ones. Among non-empty rows, super rows go first and ties
     * are broken by the later receive time; among empty rows, helper and then new-friend rows come
     * first.
     */
    public static class CompareByLastMessageTime implements Comparator<MessageListBean> {


        @Override
        public int compare(MessageListBean o1, MessageListBean o2) {
            if (o1 == null && o2 == null) {
                return 0;
            }
            if (o2 == null) {
                return -1;
            }
            if (o1 == null) {
                return 1;
            }

            // Two empty rows: the helper wins, then the new-friend row, and otherwise the later
            // receive time.
            if (o1.isEmpty() && o2.isEmpty()) {

                if (o1.isHelper && !o2.isHelper) {
                    return -1;
                }

                if (!o1.isHelper && o2.isHelper) {
                    return 1;
                }

                if (o1.isNewFriend && !o2.isNewFriend) {
                    return -1;
                }

                if (!o1.isNewFriend && o2.isNewFriend) {
                    return 1;
                }

                return Long.compare(o2.getReceivedTime(), o1.getReceivedTime());
            } else if (!o1.isEmpty() && o2.isEmpty()) {
                return -1;
            } else if (o1.isEmpty() && !o2.isEmpty()) {
                return 1;
            } else {
                // Example: a pinned ordinary row received at 500 against a helper with unread
                // items received at 900. Both are super, so Long.compare(900, 500) returns 1 and
                // the helper sorts first.
                if (o1.isSuper() && o2.isSuper()) {
                    return Long.compare(o2.getReceivedTime(), o1.getReceivedTime());
                } else if (o1.isSuper() && !o2.isSuper()) {
                    return -1;
                } else if (!o1.isSuper() && o2.isSuper()) {
                    return 1;
                } else {
                    return Long.compare(o2.getReceivedTime(), o1.getReceivedTime());
                }
            }
        }
    }
}
