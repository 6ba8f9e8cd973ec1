package app.userevent;

/**
 * 自己的资料已修改并保存，个人主页据此刷新。
 */
public class RoomJoinStats {
}
