package userevent;

/**
 * 访客数已读（进入访客页），红点据此清除。
 */
public class AccessNumReadEvent {
}
