package app.event;

/**
 * 好友列表有变化
 */
public class FriendListChangedEvent {
}
