package app.util;

import android.content.Context;
import android.os.Vibrator;

import com.branebex.kuoquan.base.application.App;

/**
 * 手机短振：匹配成功、聊天提示时调用。
 */
public class VibratorHelper {
    private static final VibratorHelper INSTANCE = new VibratorHelper();

    public static VibratorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Vibrates for millis milliseconds. A device without a vibrator does nothing.
     */
    public void vibrate(long millis) {
        Vibrator vibrator = (Vibrator) App.appContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(millis);
        }
    }
}
