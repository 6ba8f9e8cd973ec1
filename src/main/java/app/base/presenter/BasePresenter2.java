package app.base.presenter;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;
import app.base.BaseView;

/**
 * 持有一个或多个视图的 presenter：结果通过 ViewAction 在主线程交给每个仍然连接的视图
 */
public abstract class BasePresenter2<V extends BaseView> implements BasePresenter {

    /** An action on the view; the same as app.presenter5.ViewAction, by its inner name. */
    public interface ViewAction<V> extends app.presenter5.ViewAction<V> {
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<V> views = new ArrayList<>();

    public BasePresenter2() {
    }

    public BasePresenter2(V view) {
        attachView(view);
    }

    public void attachView(V view) {
        if (view != null && !views.contains(view)) {
            views.add(view);
        }
    }

    @Override
    public void detachView(Object view) {
        views.remove(view);
    }

    public void detach(Object view) {
        detachView(view);
    }

    public void detach() {
        views.clear();
    }

    public void removeCallback(Object view) {
        detachView(view);
    }

    public void release() {
        views.clear();
    }

    public void onDestroy() {
        views.clear();
    }

    public void clear() {
        views.clear();
    }

    /** The first attached view, or null once all are detached. */
    public V getView() {
        return views.isEmpty() ? null : views.get(0);
    }

    public boolean isViewAttached() {
        return !views.isEmpty();
    }

    /**
     * Runs the action for each view attached when it runs, on the main thread: at once when
     * called there, else posted to it.
     */
    public void runOnView(app.presenter5.ViewAction<V> action) {
        if (action == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runNow(action);
        } else {
            MAIN.post(() -> runNow(action));
        }
    }

    private void runNow(app.presenter5.ViewAction<V> action) {
        for (V view : new ArrayList<>(views)) {
            if (views.contains(view)) {
                action.run(view);
            }
        }
    }

    public void notifyView(app.presenter5.ViewAction<V> action) {
        runOnView(action);
    }

    public void dispatch(app.presenter5.ViewAction<V> action) {
        runOnView(action);
    }

    public void dispatchToView(app.presenter5.ViewAction<V> action) {
        runOnView(action);
    }

    public void postAction(app.presenter5.ViewAction<V> action) {
        runOnView(action);
    }

    public void runAction(app.presenter5.ViewAction<V> action) {
        runOnView(action);
    }

    public void applyToView(app.presenter5.ViewAction<V> action) {
        runOnView(action);
    }
}
