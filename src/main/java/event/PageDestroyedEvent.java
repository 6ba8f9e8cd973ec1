package event;

/**
 * 有页面被销毁：充值页据此重新初始化第三方支付 SDK。
 */
public class PageDestroyedEvent {
}
