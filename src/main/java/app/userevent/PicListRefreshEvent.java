package app.userevent;

/**
 * 自己的照片墙已变更，资料编辑页据此重画。
 */
public class PicListRefreshEvent {
}
