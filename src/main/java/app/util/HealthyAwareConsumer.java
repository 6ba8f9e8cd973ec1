/*
 * Wraps an RxJava Consumer so that, while the guard reports healthy mode active, each value goes
 * to the guard instead of the normal handler, letting click handlers be blocked in that mode. The
 * shared healthyBlocker checks HealthyManager and shows a short toast when blocking. Its
 * handleBlocked shows the same toast directly and only prints any exception.
 */
package app.util;

import android.view.View;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.main.bean.HealthyManager;

/**
 * 点击事件可以使用的统一接口，支持青少年模式点击时候的阻断
 */

public class HealthyAwareConsumer<T> implements Consumer<T> {

    public interface GuardedConsumer<T> extends Consumer<T> {
        /**
         * @return 禁用的时候这口需要返回true
         */
        boolean isHealthyModeActive();
    }

    public Consumer<T> fallback;
    public GuardedConsumer<T> guard;

    public HealthyAwareConsumer(Consumer<T> fallback, GuardedConsumer<T> guard) {
        this.fallback = fallback;
        this.guard = guard;
    }

    @Override
    public void accept(T t) throws Exception {
        // The mode is checked on every accept, so a mode switch takes effect at the next value
        // without rebuilding the wrapper.
        if (guard.isHealthyModeActive()) {
            guard.accept(t);
        } else {
            fallback.accept(t);
        }
    }

    public static <T> HealthyAwareConsumer<T> of(Consumer<T> fallback, GuardedConsumer<T> guard) {
        return new HealthyAwareConsumer<>(fallback, guard);
    }

    public static HealthyModeBlocker healthyBlocker = new HealthyModeBlocker<View>() {
        @Override
        public void handleBlocked() {
            try {
                accept(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void accept(View view) throws Exception {
            ToastHelper.showShort("青少年模式下无法使用");
        }

        @Override
        public boolean isHealthyModeActive() {
            return HealthyManager.instance().isBeginHealthyModel();
        }
    };

    public static abstract class HealthyModeBlocker<T> implements GuardedConsumer<T> {
        public abstract void handleBlocked();
    }

}
