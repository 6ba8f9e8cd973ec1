/*
 * Holds one row of a chat conversation list and supplies three comparators that order such rows. A
 * row is a normal conversation, the helper entry (isHelper) or the new-friend entry (isNewFriend),
 * and the private helpers read either the row's conversation or the shared NewFriendManager
 * singleton depending on those flags. CompareByLastMessageTime ranks by emptiness, then by a
 * priority flag, then by newest received time. CompareByActiveTime and CompareByCp put helper and
 * new-friend rows first, then pinned rows, then order the rest by the friend's last active time or
 * friend integral, largest first. All three place null entries after non-null ones.
 */
package com.telvavan.yindui.chat.bean;

import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;

import io.rong.imlib.model.Conversation;

import java.util.Comparator;

import manager.NewFriendManager;

public class MessageListBean {
    /**
     * May be null; the helpers then fall back to time 0 and no unread, and a helper row counts as
     * empty.
     */
    public Conversation conversation; // 会话
    /**
     * Read only by CompareByActiveTime and CompareByCp, and only for pairs of rows that are
     * neither helper nor new friend; it must be non-null there or those comparators throw.
     */
    public FriendInfoBean userData;
    public boolean isHelper = false; // 是否是小助手
    /**
     * When true, time, unread state and emptiness come from NewFriendManager instead of from
     * conversation.
     */
    public boolean isNewFriend; // 新朋友
    /**
     * Pin flag; isSuper uses it only for normal rows, and the other two comparators reach it only
     * when both rows are normal.
     */
    public boolean isTop = false; // 是否置顶

    /**
     * Recency key: the manager's new-friend time for the new-friend row, else the conversation's
     * received time, else 0, which sorts as oldest under the descending comparisons below.
     */
    private long getReceivedTime() {
        if (isNewFriend) {
            return NewFriendManager.getInstance().getNewFriendTime();
        } else if (conversation != null) {
            return conversation.getReceivedTime();
        }
        return 0;
    }

    /**
     * True for the new-friend row with no pending new friends and for a helper row lacking a
     * conversation or a latest message; a normal row is never empty.
     */
    private boolean isEmpty(){
        if(isNewFriend&&NewFriendManager.getInstance().getNewFriends().size() == 0){
            return true;
        }
        if(isHelper){
            if(conversation == null){
                return true;
            }
            if(conversation.getLatestMessage() == null){
                return true;
            }
        }
        return false;
    }
    /**
     * Priority used by CompareByLastMessageTime: helper and new-friend rows rank high only while
     * they have unread items, normal rows only when pinned.
     */
    private boolean isSuper(){
        if(isHelper){
            return isHaveUnReadNum();
        }else if(isNewFriend){
            return isHaveUnReadNum();
        }else{
            return isTop;
        }
    }

    /**
     * A row with neither the new-friend flag nor a conversation reports no unread.
     */
    public boolean isHaveUnReadNum() {
        if (isNewFriend) {
            return NewFriendManager.getInstance().getUnreadCount() > 0;
        } else if (conversation != null) {
            return conversation.getUnreadMessageCount() > 0;
        }
        return false;
    }
    /**
     * Non-empty rows come before empty ones, then priority rows before others, newest first within
     * each group; for example a pinned row received at 100 precedes an unpinned one received at
     * 500.
     */
    public static class CompareByLastMessageTime implements Comparator<MessageListBean> {

        public CompareByLastMessageTime() {
        }

        @Override
        public int compare(MessageListBean t1, MessageListBean t2) {
            if (t1 == null && t2 == null) { // 同为空，认为相等
                return 0;
            }

            if (t2 == null) { // t2为空，任何非空都大于t2
                return -1;
            }

            if (t1 == null) { // t1为空，任何非空都小于t1
                return 1;
            }
            // Between two empty rows the helper leads, then the new-friend row, then the more
            // recent one.
            if(t1.isEmpty()&&t2.isEmpty()){
                if(t1.isHelper&&!t2.isHelper){
                    return -1;
                }
                if(!t1.isHelper&&t2.isHelper){
                    return 1;
                }
                if(t1.isNewFriend&&!t2.isNewFriend){
                    return -1;
                }
                if(!t1.isNewFriend&&t2.isNewFriend){
                    return 1;
                }else{
                    return Long.compare(t2.getReceivedTime(), t1.getReceivedTime());
                }
            }
            if(!t1.isEmpty()&&t2.isEmpty()){
                return -1;
            }
            if(t1.isEmpty()&&!t2.isEmpty()){
                return 1;
            }
            // Arguments are swapped for descending order: t1 at 500 and t2 at 100 give
            // Long.compare(100, 500) = -1, so t1 comes first.
            if(t1.isSuper()&&t2.isSuper()){
                return Long.compare(t2.getReceivedTime(), t1.getReceivedTime());
            }
            if(t1.isSuper()&&!t2.isSuper()){
                return -1;
            }
            if(!t1.isSuper()&&t2.isSuper()){
                return 1;
            }

            return Long.compare(t2.getReceivedTime(), t1.getReceivedTime());
        }
    }

    /**
     * Helper and new-friend rows always precede normal rows; between two of them unread wins, with
     * no unread on either side the helper wins, otherwise the newer received time wins; normal
     * rows go pinned first, then by later last active time.
     */
    public static class CompareByActiveTime implements Comparator<MessageListBean> {

        public CompareByActiveTime() {
        }

        @Override
        public int compare(MessageListBean t1, MessageListBean t2) {
            if (t1 == null && t2 == null) { // 同为空，认为相等
                return 0;
            }

            if (t2 == null) { // t2为空，任何非空都大于t2
                return -1;
            }

            if (t1 == null) { // t1为空，任何非空都小于t1
                return 1;
            }
            // Exactly one side is a helper or new-friend row: that side sorts first regardless of
            // pin state or time.
            if ((!t1.isNewFriend && !t1.isHelper) && (t2.isNewFriend || t2.isHelper)) {
                return 1;
            } else if ((t1.isNewFriend || t1.isHelper) && (!t2.isNewFriend && !t2.isHelper)) {
                return -1;
            } else if ((t1.isNewFriend || t1.isHelper) && (t2.isNewFriend || t2.isHelper)) {
                // 新朋友与小助手之间：先比较未读，再比较最后消息时间
                if (!t1.isHaveUnReadNum() && !t2.isHaveUnReadNum()) {
                    // With nothing unread on either side, the helper row leads the new-friend row.
                    if (t1.isHelper && !t2.isHelper) {
                        return -1;
                    }
                    if (!t1.isHelper && t2.isHelper) {
                        return 1;
                    }
                } else {
                    if (t1.isHaveUnReadNum() && !t2.isHaveUnReadNum()) {
                        return -1;
                    }
                    if (!t1.isHaveUnReadNum() && t2.isHaveUnReadNum()) {
                        return 1;
                    }
                }
                // Reached when the checks above tie, for example both sides unread or both
                // helpers.
                return Long.compare(t2.getReceivedTime(), t1.getReceivedTime());
            }else if(t1.isTop&&!t2.isTop){
                return -1;
            }else if(!t1.isTop&&t2.isTop){
                return 1;
            }else if(!t1.isTop&&!t2.isTop) {
                // Both unpinned: later last active time first, through the compareTo of the value
                // getLastActiveTime returns.
                return t2.userData.getUser().getLastActiveTime().compareTo(t1.userData.getUser().getLastActiveTime());
            }else{
                return t2.userData.getUser().getLastActiveTime().compareTo(t1.userData.getUser().getLastActiveTime());
            }

        }
    }


    /**
     * Same ordering as CompareByActiveTime, except that normal rows with equal pin state are
     * ranked by getFriendIntegral, larger first.
     */
    public static class CompareByCp implements Comparator<MessageListBean> {

        public CompareByCp() {
        }

        @Override
        public int compare(MessageListBean t1, MessageListBean t2) {
            if (t1 == null && t2 == null) { // 同为空，认为相等
                return 0;
            }

            if (t2 == null) { // t2为空，任何非空都大于t2
                return -1;
            }

            if (t1 == null) { // t1为空，任何非空都小于t1
                return 1;
            }


            if ((!t1.isNewFriend && !t1.isHelper) && (t2.isNewFriend || t2.isHelper)) {
                return 1;
            } else if ((t1.isNewFriend || t1.isHelper) && (!t2.isNewFriend && !t2.isHelper)) {
                return -1;
            } else if ((t1.isNewFriend || t1.isHelper) && (t2.isNewFriend || t2.isHelper)) {
                // 新朋友与小助手之间：先比较未读，再比较最后消息时间
                if (!t1.isHaveUnReadNum() && !t2.isHaveUnReadNum()) {
                    if (t1.isHelper && !t2.isHelper) {
                        return -1;
                    }
                    if (!t1.isHelper && t2.isHelper) {
                        return 1;
                    }
                } else {
                    if (t1.isHaveUnReadNum() && !t2.isHaveUnReadNum()) {
                        return -1;
                    }
                    if (!t1.isHaveUnReadNum() && t2.isHaveUnReadNum()) {
                        return 1;
                    }
                }
                return Long.compare(t2.getReceivedTime(), t1.getReceivedTime());
            }else if(t1.isTop&&!t2.isTop){
                return -1;
            }else if(!t1.isTop&&t2.isTop){
                return 1;
            }else if(!t1.isTop&&!t2.isTop) {
                // Arguments swapped, so the row whose friend integral compares greater sorts
                // first.
                return t2.userData.getFriendIntegral().compareTo(t1.userData.getFriendIntegral());
            }else{
                return t2.userData.getFriendIntegral().compareTo(t1.userData.getFriendIntegral());
            }
        }
    }
}
