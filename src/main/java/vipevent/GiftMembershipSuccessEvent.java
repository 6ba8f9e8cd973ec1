package vipevent;

/**
 * 赠送的会员已开通（服务端通知）。
 */
public class GiftMembershipSuccessEvent {
}
