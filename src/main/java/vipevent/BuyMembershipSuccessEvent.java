package vipevent;

/**
 * 购买的会员已开通（服务端通知）。
 */
public class BuyMembershipSuccessEvent {
}
