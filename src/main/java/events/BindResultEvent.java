package events;

/**
 * 绑定（验证）请求的结果码：0 为成功，其余为服务端的错误码。
 */
public class BindResultEvent {

    public int code;
}
