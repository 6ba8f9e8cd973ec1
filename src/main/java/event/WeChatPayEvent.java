package event;

/**
 * 微信支付的结果：resultCode 为微信返回的错误码（0 成功，-2 用户取消，其余失败）。
 */
public class WeChatPayEvent {

    public int resultCode;
}
