package app.event;

/**
 * 好友关系有变化
 */
public class FriendChangeEvent {
}
