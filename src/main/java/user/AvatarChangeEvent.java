package user;

/**
 * 自己的头像已更换
 */
public class AvatarChangeEvent {
}
