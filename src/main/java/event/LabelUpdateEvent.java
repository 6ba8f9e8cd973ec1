package event;

/**
 * 标签缓存更新后发出，标签页据此重新读取。
 */
public class LabelUpdateEvent {
}
