package app.base;

/**
 * MVP 的视图接口：presenter 通过它回调界面
 */
public interface BaseView {
}
