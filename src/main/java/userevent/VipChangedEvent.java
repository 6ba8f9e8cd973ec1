package userevent;

/**
 * 自己的会员状态已变化（开通、续费或到期），“我的”页据此刷新会员信息。
 */
public class VipChangedEvent {
}
