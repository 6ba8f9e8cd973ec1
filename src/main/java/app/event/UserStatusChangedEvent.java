package app.event;

/**
 * 用户状态（会员、充值等）有变化
 */
public class UserStatusChangedEvent {
}
