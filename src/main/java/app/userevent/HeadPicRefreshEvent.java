package app.userevent;

/**
 * 自己的头像已变更（审核通过），资料编辑页据此重新加载头像。
 */
public class HeadPicRefreshEvent {
}
