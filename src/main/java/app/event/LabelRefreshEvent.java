package app.event;

/**
 * 标签列表已载入缓存，资料编辑页据此重画标签。
 */
public class LabelRefreshEvent {
}
