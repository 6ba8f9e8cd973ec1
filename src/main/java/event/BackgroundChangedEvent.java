package event;

/**
 * 自己的主页背景已更换，url 为新背景地址。
 */
public class BackgroundChangedEvent {

    public String url;
}
