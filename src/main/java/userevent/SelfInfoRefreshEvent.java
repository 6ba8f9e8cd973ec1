package userevent;

/**
 * 需要重新请求自己的资料时发出。
 */
public class SelfInfoRefreshEvent {
}
