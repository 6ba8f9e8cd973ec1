package event;

/**
 * 访客新增数已清零（看过访客页），“我的”页据此隐藏访客数和红点。
 */
public class ResetEvent {
}
