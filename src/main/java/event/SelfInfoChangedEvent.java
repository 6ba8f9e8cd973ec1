package event;

/**
 * 自己的资料已变化，个人主页据此重画资料区。
 */
public class SelfInfoChangedEvent {
}
