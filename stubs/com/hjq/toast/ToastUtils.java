// Stand-in for com.hjq.toast.ToastUtils (hjq toast, API up to v11): one shared Toast, with an
// optional custom layout (its TextView android:id/message, or the root if it is a TextView) and
// gravity, shown on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;
    private static Toast toast;
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;
    private static int layoutId;
    private static IToastStrategy strategy;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
        toast = null;
    }

    public static void setGravity(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
        toast = null;
    }

    public static void setView(int id) {
        layoutId = id;
        toast = null;
    }

    public static void setStrategy(IToastStrategy s) {
        strategy = s;
        if (s != null && application != null) {
            s.bind(getToast());
        }
    }

    public static void show(int id) {
        checkInit();
        show(application.getResources().getText(id));
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }

    public static void show(CharSequence text) {
        checkInit();
        if (text == null || text.length() == 0) {
            return;
        }
        if (strategy != null) {
            strategy.show(text);
            return;
        }
        MAIN.post(() -> {
            Toast t = getToast();
            View view = t.getView();
            TextView message = null;
            if (view instanceof TextView) {
                message = (TextView) view;
            } else if (view != null) {
                message = view.findViewById(android.R.id.message);
            }
            if (message != null) {
                message.setText(text);
            } else {
                t.setText(text);
            }
            t.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            t.show();
        });
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

    @SuppressWarnings("deprecation")
    static Toast getToast() {
        if (toast == null) {
            Toast t;
            if (layoutId != 0) {
                t = new Toast(application);
                t.setView(LayoutInflater.from(application).inflate(layoutId, null));
            } else {
                t = Toast.makeText(application, "", Toast.LENGTH_SHORT);
            }
            if (gravity != -1) {
                t.setGravity(gravity, xOffset, yOffset);
            }
            toast = t;
        }
        return toast;
    }

    private static void checkInit() {
        if (application == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
    }
}
