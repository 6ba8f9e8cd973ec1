package bannerevent;

/**
 * 顶部横幅已显示完，可以显示下一条
 */
public class BannerFinishedEvent {
}
