package app.track;

import android.util.Log;

/**
 * Usage statistics of the room screens. The checkout names no server event id for these, so each
 * report is written to the log.
 */
public class StatReporter {
    public static final String TAG = "StatReporter";

    public static final StatReporter INSTANCE = new StatReporter();

    /**
     * One opening of the user card of userId; source tells from where it was opened.
     */
    public void reportUserCard(int userId, int source) {
        Log.i(TAG, "userCard userId=" + userId + " source=" + source);
    }
}
