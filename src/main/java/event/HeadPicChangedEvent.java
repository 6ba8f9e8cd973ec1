package event;

/**
 * 自己的头像已更换，个人主页据此从会话用户读取新头像。
 */
public class HeadPicChangedEvent {
}
