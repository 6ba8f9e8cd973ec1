package event;

/**
 * 自己的资料已更新，个人主页据此重新请求资料。
 */
public class UserInfoUpdatedEvent {
}
