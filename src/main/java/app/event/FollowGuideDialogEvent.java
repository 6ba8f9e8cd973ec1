package app.event;

/**
 * 首次关注房间成功后发出，请求弹出关注引导提示。
 */
public class FollowGuideDialogEvent {
}
