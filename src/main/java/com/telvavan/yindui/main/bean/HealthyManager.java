/*
 * Keeps a persisted on/off flag and password for a restricted mode in PreferenceManager, along
 * with reminder bookkeeping. checkHealthyModel is the entry point: with the mode on it opens
 * HealthyModelActivity; otherwise it may show HealthyDialog once per formatted time key, unless
 * the seven-day pause set by notlastNotify is still running. saveHealthyPassword and
 * closeHealthyModel change the flag and post a HealthyModeEvent so subscribers can react.
 */
package com.telvavan.yindui.main.bean;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.telvavan.yindui.userCenter.activity.HealthyModelActivity;

import dialog.HealthyDialog;

import router.Navigator;

import utils.AppManager;
import utils.PreferenceManager;
import utils.TimeFormatter;

import eventbus.EventBus;

import event.HealthyModeEvent;

public class HealthyManager {

    private static final String ONEOPENAPPKEY = "BEGINHEALTHYANDONEOPEN_ONEOPENAPP";

    private static final String LASTNOTIFY = "BEGINHEALTHYANDONEOPEN_LASTNOTIFY";

    private static final String BEGINHEALTHYMODELKEY = "BEGINHEALTHYANDONEOPEN_BEGINHEALTHYMODEL";
    private static final String BEGINHEALTHYPASSWORD = "BEGINHEALTHYANDONEOPEN_BEGINHEALTHYPASSWORD";

    private static HealthyManager sInstance;

    private HealthyManager() {
        // private ctor
    }

    /**
     * The key gets the formatted current time as a suffix, so the flag that oneOpened writes is
     * only found again while TimeFormatter produces the same string.
     */
    private boolean checkOneOpen() {
        String format = TimeFormatter.format(System.currentTimeMillis());
        return PreferenceManager.getInstance().getBoolean(ONEOPENAPPKEY + format);
    }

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

    /**
     * True while the current time is still before the deadline that notlastNotify wrote.
     */
    private boolean islastNotify() {
        long l = PreferenceManager.getInstance().getLong(LASTNOTIFY);
        return System.currentTimeMillis() < l;
    }

    private void oneOpened() {
        String format = TimeFormatter.format(System.currentTimeMillis());
        PreferenceManager.getInstance().putBoolean(ONEOPENAPPKEY + format, true);

    }

    private void openHealthyModel() {
        PreferenceManager.getInstance().putBoolean(BEGINHEALTHYMODELKEY, true);
    }


    /**
     * When the mode is on, act is cast to AppCompatActivity, so callers must pass one in that
     * case. The delayed check runs on the main looper after 1000 ms and re-reads all three
     * conditions then, because they may change during the delay; synchronized covers only the
     * scheduling, not the Runnable.
     */
    public synchronized void checkHealthyModel(FragmentActivity act) {
        if (isBeginHealthyModel()) {
            Navigator navigator = new Navigator((AppCompatActivity) act);
            navigator.start(HealthyModelActivity.class);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AppManager.getTopActivity().isTransparentStatusBar()) {
                        return;
                    }
                    if (!isBeginHealthyModel() && !checkOneOpen() && !islastNotify()) {
                        HealthyDialog.show(act);
                        // The flag is set only after the dialog is shown, and the Runnables run
                        // one after another on the main looper, so the dialog appears at most once
                        // per time key.
                        oneOpened();
                    }
                }
            }, 1000);
        }
    }

    public void closeHealthyModel() {
        // saveHealthyPassword also switches the mode on and posts an event, so the false write has
        // to come after it; closing therefore posts two HealthyModeEvents.
        saveHealthyPassword("");
        PreferenceManager.getInstance().putBoolean(BEGINHEALTHYMODELKEY, false);
        EventBus.getDefault().post(new HealthyModeEvent());
    }

    public String getHealthyPassword() {
        return PreferenceManager.getInstance().getString(BEGINHEALTHYPASSWORD);
    }

    public boolean isBeginHealthyModel() {
        return PreferenceManager.getInstance().getBoolean(BEGINHEALTHYMODELKEY);
    }

    public void notlastNotify() {
        // Seven days is 24*60*60*7*1000 = 604,800,000 ms, which still fits in an int before it is
        // added to the long time.
        PreferenceManager.getInstance().putLong(LASTNOTIFY, System.currentTimeMillis() + 24 * 60 * 60 * 7 * 1000);
    }

    public void saveHealthyPassword(String passward) {
        PreferenceManager.getInstance().putString(BEGINHEALTHYPASSWORD, passward);
        openHealthyModel();
        EventBus.getDefault().post(new HealthyModeEvent());
    }
}
