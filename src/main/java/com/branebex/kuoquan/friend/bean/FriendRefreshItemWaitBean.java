/*
 * Pairs a sender user ID string with a new-message flag; the constructor sets both public fields.
 */
package com.branebex.kuoquan.friend.bean;

public class FriendRefreshItemWaitBean {
    public String sendUserId;
    public boolean isNewMessage;

    public FriendRefreshItemWaitBean(String sendUserId, boolean isNewMessage) {
        this.sendUserId = sendUserId;
        this.isNewMessage = isNewMessage;
    }
}
