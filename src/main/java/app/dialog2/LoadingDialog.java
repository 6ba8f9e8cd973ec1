/*
 * Process-wide loading spinner kept as one static instance, shown and hidden through showLoading
 * and dismissLoading. dismiss enforces a minimum display time by re-posting itself through the
 * handler. release clears the instance and handler once the dialog closes or an error occurs, so
 * the next showLoading builds a new dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.branebex.kuoquan.R;

import app.core.ActivityLifecycleTracker;

import androidx.annotation.NonNull;

/**
 * 加载中弹窗
 */
public class LoadingDialog extends Dialog {

    public static final long MIN_SHOW_MILLIS = 500L;
    public static LoadingDialog instance;
    public long showTime;
    /**
     * Each delayed message calls dismiss again, which rechecks the elapsed time.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            dismiss();
        }
    };

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setupView();
    }

    public static LoadingDialog getInstance(Context context) {
        // If construction with the given context throws NullPointerException, the current Activity
        // is used instead.
        if (instance == null) {
            try {
                instance = new LoadingDialog(context);
            } catch (NullPointerException ex) {
                // context 不可用时改用当前 Activity
                instance = new LoadingDialog(ActivityLifecycleTracker.getInstance().getCurrentActivity());
            }

        }
        return instance;
    }

    public final void setupView() {
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }

    public final void release() {
        instance = null;
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
    }

    @Override
    public void dismiss() {
        // After release, further dismiss calls return at once.
        if (instance == null) return;
        try {
            long now = System.currentTimeMillis();
            // Example: shown 200 ms ago, the close is retried after 500 - 200 + 100 = 400 ms.
            if ((now - showTime) >= MIN_SHOW_MILLIS) {
                super.dismiss();
                release();
            } else {
                // 至少显示 MIN_SHOW_MILLIS 后再关闭
                handler.sendEmptyMessageDelayed(0, MIN_SHOW_MILLIS - (now - showTime) + 100);
            }
        } catch (Exception e) {
            release();
        }
    }

    @Override
    public void show() {
        try {
            if (handler != null) {
                // Cancels any pending delayed dismiss, so a quick re-show is not closed by it.
                handler.removeMessages(0);
            }
            super.show();
            // Recorded after super.show, so the minimum time counts from when the window is up.
            showTime = System.currentTimeMillis();
        } catch (Exception e) {
            release();
        }
    }


    /**
     * 显示加载dialog
     */
    public static void showLoading(Context... context) {
        try {
            // 优先使用传入的Context，如果没有传入则使用当前 Activity
            getInstance(context.length == 0 ? ActivityLifecycleTracker.getInstance().getCurrentActivity() : context[0]).show();
        } catch (Throwable ignored) {
        }
    }

    /**
     * 隐藏加载dialog
     */
    public static void dismissLoading(Context... context) {
        try {
            // 优先使用传入的Context，如果没有传入则使用当前 Activity
            getInstance(context.length == 0 ? ActivityLifecycleTracker.getInstance().getCurrentActivity() : context[0]).dismiss();
        } catch (Throwable ignored) {
        }
    }
}
