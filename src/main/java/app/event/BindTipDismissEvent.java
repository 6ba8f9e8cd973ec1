package app.event;

/**
 * 请求关闭绑定手机号提示弹窗（例如手机号已绑定）。
 */
public class BindTipDismissEvent {
}
