package vipevent;

/**
 * 支付宝会员支付的结果：订单号、支付宝返回的结果码与结果状态。
 */
public class AlipayMembershipPayResultEvent {

    public String orderId;
    public int resultCode;
    public String resultStatus;
}
