package app.userevent;

/**
 * 刷新用户信息
 */
public class RefreshUserInfoEvent {
}
