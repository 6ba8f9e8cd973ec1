package app.model;

/**
 * 列表所依赖的数据已变化，列表据此重画。
 */
public class ListRefreshEvent {
}
