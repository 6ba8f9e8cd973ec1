/*
 * Shows toasts from resources, format strings, plain text or text with an inline icon. All of them
 * go through showToast, which passes only the text to ToastUtils and ignores the requested
 * duration. Resource methods fall back to showing the id number when lookup or formatting throws,
 * and null text becomes "null". ToastHandler is an IToastStrategy for that library: once bind
 * gives it a Toast, each show cancels the current toast on the main looper, shows the new text 200
 * ms later and schedules a cancel.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.hjq.toast.IToastStrategy;
import com.hjq.toast.ToastUtils;
import com.branebex.kuoquan.base.application.App;

import androidx.annotation.StringRes;
import app.span.CenteredImageSpan;

public final class ToastHelper {

    public static final String NULL_TEXT = "null";

    /* ==================== 资源文本Toast ==================== */

    public static void showShortResource(@StringRes int resId) {
        showResource(resId, Toast.LENGTH_SHORT);
    }

    public static void showLongResource(@StringRes int resId) {
        showResource(resId, Toast.LENGTH_LONG);
    }

    public static void showResource(int resId, int duration) {
        try {
            // A missing id throws Resources.NotFoundException, which is caught, and the id's
            // decimal value is shown instead.
            showToast(App.appContext.getResources().getText(resId), duration);
        } catch (Exception e) {
            showToast(String.valueOf(resId), duration);
        }
    }

    /* ==================== 格式化资源文本Toast ==================== */

    public static void showShortFormatted(@StringRes int resId, Object... args) {
        showResourceFormatted(resId, Toast.LENGTH_SHORT, args);
    }

    public static void showLongFormatted(@StringRes int resId, Object... args) {
        showResourceFormatted(resId, Toast.LENGTH_LONG, args);
    }

    public static void showResourceFormatted(int resId, int duration, Object... args) {
        try {
            String format = App.appContext.getResources().getText(resId).toString();
            // The catch also covers a format string that does not match args, since String.format
            // throws in that case.
            showToast(String.format(format, args), duration);
        } catch (Exception e) {
            showToast(String.valueOf(resId), duration);
        }
    }

    /* ==================== 直接字符串格式化Toast ==================== */

    public static void showShortFormattedText(String format, Object... args) {
        showFormatted(format, Toast.LENGTH_SHORT, args);
    }

    public static void showLongFormattedText(String format, Object... args) {
        showFormatted(format, Toast.LENGTH_LONG, args);
    }

    public static void showFormatted(String format, int duration, Object... args) {
        String text = NULL_TEXT;
        // A null format shows "null".
        if (format != null) {
            String formatted = String.format(format, args);
            if (formatted != null) {
                text = formatted;
            }
        }
        showToast(text, duration);
    }

    /* ==================== 普通文本Toast ==================== */

    public static void showShort(CharSequence message) {
        showToast(message != null ? message : NULL_TEXT, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence message) {
        showToast(message != null ? message : NULL_TEXT, Toast.LENGTH_LONG);
    }

    public static void showToast(CharSequence text, int duration) {
        // duration is unused here, so how long the toast stays is decided by the library's
        // strategy.
        ToastUtils.show(text);
    }

    /* ==================== 带图标的Toast ==================== */

    public static void showWithIcon(CharSequence text, Bitmap icon, int iconSize, int position) {
        int w = icon.getWidth();
        int h = icon.getHeight();

        // Each axis is scaled separately to iconSize, so a 64×32 icon with iconSize 48 gets sx
        // 0.75 and sy 1.5 and becomes 48×48.
        float sx = iconSize / (float) w;
        float sy = iconSize / (float) h;

        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);

        Bitmap scaledIcon = Bitmap.createBitmap(icon, 0, 0, w, h, matrix, true);
        CenteredImageSpan span = new CenteredImageSpan(scaledIcon);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The span covers the placeholder "[icon]". Gravity.LEFT puts the icon before the text;
        // any other position puts it after.
        if (position == Gravity.LEFT) {
            int start = builder.length();
            builder.append("[icon]");
            builder.setSpan(span, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(text);
        } else {
            builder.append(text);
            int start = builder.length();
            builder.append("[icon]");
            builder.setSpan(span, start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        showShort(builder);
    }

    /* ==================== ToastView 抽象接口 ==================== */

    public interface ToastView {
        void setTextRes(@StringRes int resId);
        void setText(CharSequence text);
        void setDuration(int duration);
        void setGravity(int gravity, int xOffset, int yOffset);
        void setView(View view);
        View getView();
        void cancel();
        void dismiss();
    }

    /* ==================== ToastHandler 专用于自定义 Toast ==================== */

    public static class ToastHandler extends Handler implements IToastStrategy {

        /**
         * Both message kinds are handled on the main looper. MSG_SHOW queues its own MSG_CANCEL
         * after the toast is shown.
         */
        public static final int MSG_SHOW = 1;
        public static final int MSG_CANCEL = 3;

        public volatile CharSequence text;
        public Toast toast;

        public ToastHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW:
                    Logger.log("ToastToast", "TYPE_SHOW");
                    // text is volatile and is read once into cs, so the same value is set on the
                    // toast and used for its duration.
                    CharSequence cs = text;
                    toast.setText(cs);
                    try {
                        toast.show();
                        // The cancel delay is taken from the displayed text's length; if show()
                        // throws, no cancel is scheduled.
                        sendEmptyMessageDelayed(MSG_CANCEL, getDuration(cs));
                    } catch (Exception e) {
                        // ignore
                    }
                    break;
                case MSG_CANCEL:
                    Logger.log("ToastToast", "_____________________TYPE_CANCEL");
                    // toast must have been set by bind before any message arrives, since both
                    // cases use it directly.
                    toast.cancel();
                    break;
            }
        }

        @Override
        public void bind(Toast toast) {
            this.toast = toast;
        }

        @Override
        public void show(CharSequence message) {
            // Null or empty messages are dropped without touching the current toast.
            if (TextUtils.isEmpty(message)) {
                return;
            }

            text = message;
            // Pending messages are cleared so only the newest text is shown: the current toast is
            // cancelled at once and the new text appears 200 ms later.
            removeMessages(MSG_CANCEL);
            removeMessages(MSG_SHOW);
            sendEmptyMessage(MSG_CANCEL);
            sendEmptyMessageDelayed(MSG_SHOW, 200);
        }

        @Override
        public void cancel() {
            // Only logs; toasts are hidden by MSG_CANCEL messages instead.
            Logger.log("ToastToast", "隐藏Toast");
        }

        public int getDuration(CharSequence text) {
            // Text longer than 20 characters stays 3500 ms, otherwise 2000 ms. A 21-character text
            // gets 3500 and a 20-character text gets 2000.
            return text.length() > 20 ? 3500 : 2000;
        }
    }
}
