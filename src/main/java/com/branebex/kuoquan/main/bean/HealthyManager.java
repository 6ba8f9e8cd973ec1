/*
 * Stores a healthy-mode switch, its password, a once-per-day reminder marker and a snooze deadline
 * in SpUtils, and drives the UI from them. checkHealthyModel opens HealthyModelActivity when the
 * mode is on. Otherwise, after one second it shows the reminder dialog, but only if the mode is
 * still off, no reminder was recorded today, and no snooze deadline is pending. Saving a password
 * turns the mode on and closing turns it off; both post a HealthyModeEvent on the default
 * EventBus.
 */
package com.branebex.kuoquan.main.bean;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.navigation.Navigator;

import com.branebex.kuoquan.userCenter.activity.HealthyModelActivity;

import app.util.TimeUtils;
import app.util.SpUtils;

import app.dialog3.HealthyModeDialog;

import org.greenrobot.eventbus.EventBus;

import event.HealthyModeEvent;

public class HealthyManager {

    private static final String BEGINHEALTHYMODELKEY = "BEGINHEALTHYANDONEOPEN_BEGINHEALTHYMODEL";
    private static final String BEGINHEALTHYPASSWORD = "BEGINHEALTHYANDONEOPEN_BEGINHEALTHYPASSWORD";
    private static final String ONEOPENAPPKEY = "BEGINHEALTHYANDONEOPEN_ONEOPENAPP";
    private static final String LASTNOTIFY = "BEGINHEALTHYANDONEOPEN_LASTNOTIFY";
    /**
     * Lazily created by instance() and shared by every caller. All state lives in SpUtils, not in
     * this object.
     */
    private static HealthyManager sInstance = null;

    private HealthyManager() {

    }

    /**
     * Double-checked locking: the lock is taken only while sInstance is still null.
     */
    public static HealthyManager instance() {
        if (sInstance == null) {
            synchronized (HealthyManager.class) {
                if (sInstance == null) {
                    sInstance = new HealthyManager();
                }
            }
        }

        return sInstance;
    }

    private void openHealthyModel() {
        SpUtils.getInstance().putBoolean(BEGINHEALTHYMODELKEY, true);
    }

    /**
     * Order matters here. saveHealthyPassword("") turns the mode on, so the false flag must be
     * written after it. Listeners receive two HealthyModeEvents.
     */
    public void closeHealthyModel() {
        saveHealthyPassword("");
        SpUtils.getInstance().putBoolean(BEGINHEALTHYMODELKEY, false);
        EventBus.getDefault().post(new HealthyModeEvent());
    }

    /**
     * Saving any password, including the empty string, also writes the mode flag true and posts an
     * event.
     */
    public void saveHealthyPassword(String password) {
        SpUtils.getInstance().putString(BEGINHEALTHYPASSWORD, password);
        openHealthyModel();
        EventBus.getDefault().post(new HealthyModeEvent());
    }

    public String getHealthyPassword() {
        return SpUtils.getInstance().getString(BEGINHEALTHYPASSWORD);
    }

    public boolean isBeginHealthyModel() {
        return SpUtils.getInstance().getBoolean(BEGINHEALTHYMODELKEY);
    }

    private boolean checkOneOpen() {
        // The key gets today's formatted day appended, so each day has its own marker and a new
        // day starts unmarked.
        String date = TimeUtils.formatDay(System.currentTimeMillis());
        return SpUtils.getInstance().getBoolean(ONEOPENAPPKEY + date);
    }

    private void oneOpened() {
        String date = TimeUtils.formatDay(System.currentTimeMillis());
        SpUtils.getInstance().putBoolean(ONEOPENAPPKEY + date, true);
    }

    /**
     * 判断提升框是否应在七天内不展示
     */
    private boolean islastNotify() {
        // LASTNOTIFY holds an absolute deadline in milliseconds. 0 before any snooze means no
        // deadline is pending.
        long time = SpUtils.getInstance().getLong(LASTNOTIFY);
        return System.currentTimeMillis() < time;
    }

    /**
     * 不在七天内展示
     */
    public void notlastNotify() {
        // Sets the deadline to now plus 1000*60*60*24*7 = 604,800,000 ms, which is seven days.
        SpUtils.getInstance().putLong(LASTNOTIFY, System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 7L);
    }

    /**
     * The activity must really be an AppCompatActivity, because the cast fails for any other
     * FragmentActivity.
     */
    public synchronized void checkHealthyModel(final FragmentActivity activity) {
        if (isBeginHealthyModel()) {
            new Navigator((AppCompatActivity) activity).startActivity(HealthyModelActivity.class);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The check is repeated inside the delayed task because the mode, today's
                    // marker or the deadline can change during the one-second wait. Marking today
                    // after showing the dialog limits it to once per day.
                    if (!isBeginHealthyModel() && !checkOneOpen() && !islastNotify()) {
                        HealthyModeDialog.showHealthyReminder(activity);
                        oneOpened();
                    }
                }
            }, 1000);
        }
    }
}
