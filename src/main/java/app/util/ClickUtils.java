package app.util;

import android.os.SystemClock;
import android.view.View;

import io.reactivex.functions.Consumer;

/**
 * 点击绑定：同一个View在间隔时间内的重复点击只响应第一次
 */
public class ClickUtils {

    /** 默认的防重复点击间隔（毫秒） */
    public static final long DEFAULT_INTERVAL = 500;

    public interface OnMultiClickListener {
        void onClick(View v);
    }

    /**
     * Passes a click to the consumer unless the previous passed click of the same view came less
     * than interval ms before. An interval of 0 or less passes every click.
     */
    public static class ThrottleClickListener implements View.OnClickListener {

        private final Consumer<View> consumer;
        private final long interval;
        private long lastClickTime;
        private boolean clicked;

        public ThrottleClickListener(Consumer<View> consumer, long interval) {
            this.consumer = consumer;
            this.interval = interval;
        }

        public boolean pass(long now) {
            if (interval > 0 && clicked && now - lastClickTime < interval) {
                return false;
            }
            clicked = true;
            lastClickTime = now;
            return true;
        }

        @Override
        public void onClick(View v) {
            if (!pass(SystemClock.elapsedRealtime())) {
                return;
            }
            try {
                consumer.accept(v);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    public static void setOnClick(View view, Consumer<View> consumer, long interval) {
        if (view == null || consumer == null) {
            return;
        }
        view.setOnClickListener(new ThrottleClickListener(consumer, interval));
    }

    public static void setOnClick(View view, Consumer<View> consumer) {
        setOnClick(view, consumer, DEFAULT_INTERVAL);
    }

    public static void bindClick(View view, Consumer<View> consumer) {
        setOnClick(view, consumer);
    }

    public static void setClickListener(View view, Consumer<View> consumer) {
        setOnClick(view, consumer);
    }

    public static void addClickListener(View view, Consumer<View> consumer) {
        setOnClick(view, consumer);
    }

    public static void setClick(View view, Consumer<View> consumer) {
        setOnClick(view, consumer);
    }

    public static void setOnClickListener(View view, Consumer<View> consumer) {
        setOnClick(view, consumer);
    }

    public static void addClick(View view, Consumer<View> consumer) {
        setOnClick(view, consumer);
    }

    public static void onClick(View view, Consumer<View> consumer) {
        setOnClick(view, consumer);
    }

    public static void click(View view, Consumer<View> consumer) {
        setOnClick(view, consumer);
    }

    public static void bind(View view, Consumer<View> consumer) {
        setOnClick(view, consumer);
    }

    public static void applyClick(View view, Consumer<View> consumer) {
        setOnClick(view, consumer);
    }

    public static void setPreviewClickListener(View view, Consumer<View> consumer) {
        setOnClick(view, consumer);
    }

    public static void setClickConsumer(View view, Consumer<View> consumer) {
        setOnClick(view, consumer);
    }

    public static void register(View view, Consumer<View> consumer) {
        setOnClick(view, consumer);
    }

    public static void bindClickWithFlag(View view, Consumer<View> consumer) {
        setOnClick(view, consumer);
    }

    /* ==================== 指定间隔（毫秒） ==================== */

    public static void bindClickWithFlag(View view, Consumer<View> consumer, long interval) {
        setOnClick(view, consumer, interval);
    }

    public static void setOnClickWithDelay(View view, Consumer<View> consumer, long interval) {
        setOnClick(view, consumer, interval);
    }

    public static void setOnClickWithInterval(View view, Consumer<View> consumer, long interval) {
        setOnClick(view, consumer, interval);
    }

    public static void setClickWithDelay(View view, Consumer<View> consumer, long interval) {
        setOnClick(view, consumer, interval);
    }

    public static void onClickWithDuration(View view, Consumer<View> consumer, long interval) {
        setOnClick(view, consumer, interval);
    }

    public static void setOnClickWithDuration(View view, Consumer<View> consumer, long interval) {
        setOnClick(view, consumer, interval);
    }

    public static void bindClickWithMode(View view, Consumer<View> consumer, long interval) {
        setOnClick(view, consumer, interval);
    }

    public static void bindClickWithInterval(View view, Consumer<View> consumer, long interval) {
        setOnClick(view, consumer, interval);
    }

    public static void addClickListenerWithDelay(View view, Consumer<View> consumer, long interval) {
        setOnClick(view, consumer, interval);
    }

    public static void setOnMultiClickListener(View view, OnMultiClickListener listener) {
        if (listener == null) {
            return;
        }
        setOnClick(view, new Consumer<View>() {
            @Override
            public void accept(View v) {
                listener.onClick(v);
            }
        });
    }

    /**
     * Long presses go to the consumer with the same interval rule; the press is consumed.
     */
    public static void setOnLongClick(View view, Consumer<View> consumer) {
        if (view == null || consumer == null) {
            return;
        }
        ThrottleClickListener throttle = new ThrottleClickListener(consumer, DEFAULT_INTERVAL);
        view.setOnLongClickListener(v -> {
            throttle.onClick(v);
            return true;
        });
    }
}
