package weltatra;

/**
 * 系统消息 30003：余额有变，GoodsNumManager 收到后从服务器重新读取余额。
 */
public class WeltatraEvent {
}
