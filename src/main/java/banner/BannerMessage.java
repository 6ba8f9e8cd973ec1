package banner;

/**
 * 可在顶部横幅或全服通知里显示的消息
 */
public interface BannerMessage {
}
