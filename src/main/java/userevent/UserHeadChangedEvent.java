package userevent;

/**
 * 自己的头像已更换，“我的”页据此从会话用户重新显示头像。
 */
public class UserHeadChangedEvent {
}
