package app.base;

/**
 * MVP 的 presenter/model 接口
 */
public interface BasePresenter {

    /** A presenter stops calling the view back; models hold no view and ignore it. */
    default void detachView(Object view) {
    }
}
