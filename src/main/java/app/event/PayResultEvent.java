package app.event;

/**
 * 第三方支付（微信）的结果：1 为成功，其余为失败类型（2 取消、4 网络错误等），RechargePresenter 收到后收尾订单。
 */
public class PayResultEvent {
    public int result;

    public PayResultEvent(int result) {
        this.result = result;
    }
}
