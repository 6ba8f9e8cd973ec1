package event;

/**
 * 首充记录已更新：充值档位上的首充标签需要重绘（钱包页收到后刷新列表）。
 */
public class RechargeRefreshEvent {
}
