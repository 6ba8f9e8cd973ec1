/*
 * Tracks the app's activities through the Application lifecycle callbacks. It keeps a static list
 * of activities that have been created and not yet destroyed, in creation order. It also counts
 * started activities to tell foreground from background and holds a weak reference to the activity
 * most recently resumed. The other methods walk that list to find activities by type, check
 * whether they are running, or finish groups of them. There is one shared instance, reached
 * through getInstance.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.chat.view.chatTip.ChatTipManager;
import com.branebex.kuoquan.login.activity.BasePhoneLoginActivity;
import com.branebex.kuoquan.login.activity.SplashActivity;
import com.branebex.kuoquan.main.activity.ContactMicActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import app.util.AppUtils;
import app.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "ActivityLifecycleCallback_";
    /**
     * Added to in onActivityCreated and removed from in onActivityDestroyed, so its order is
     * creation order and the last element is the newest activity. It is static, so it is shared
     * beyond the single instance.
     */
    public static List<Activity> activities = new ArrayList<>();
    /**
     * A weak reference, so the tracker does not keep a resumed activity from being garbage
     * collected.
     */
    public WeakReference<Activity> currentActivityRef;
    /**
     * Goes up in onActivityStarted and down in onActivityStopped. For example, two visible
     * activities give 2, and stopping both gives 0.
     */
    public int startedCount;
    /**
     * Starts false and changes only when startedCount crosses its threshold, so the first start
     * after launch does not log a foreground entry.
     */
    public boolean inBackground;

    public static ActivityLifecycleTracker getInstance() {
        return ActivityLifecycleTracker.InstanceHolder.getInstance();
    }

    public boolean isInBackground() {
        return this.inBackground;
    }

    /**
     * Derived from the live count, unlike isInBackground, which changes only at the logged
     * transitions.
     */
    public boolean isForeground() {
        return this.startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        Logger.log("ActivityLifecycleCallback_", "onCreate::" + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++this.startedCount;
        // Only the step from 0 to 1 started activities counts as returning to the foreground, and
        // only if the app was marked as in the background.
        if (this.startedCount == 1 && this.inBackground) {
            Logger.log("ActivityLifecycleCallback_", "应用进入前台");
            this.inBackground = false;
        }

        Logger.log("ActivityLifecycleCallback_", "onStart::" + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        --this.startedCount;
        // Uses <= 0 rather than == 0, so a count that falls below zero still marks the app as in
        // the background, and only once.
        if (this.startedCount <= 0 && !this.inBackground) {
            Logger.log("ActivityLifecycleCallback_", "应用进入后台");
            this.inBackground = true;
        }

        Logger.log("ActivityLifecycleCallback_", "onStop::" + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        Logger.log("ActivityLifecycleCallback_", "onDestroy::" + activity.getClass().getSimpleName());
    }

    // Walks the stack from the top and finishes everything opened after the room.
    public void finishActivitiesAboveRoom() {
        boolean has = this.hasActivityOfClass(RoomActivity.class);
        ArrayList<Activity> aboveRoomActivities = new ArrayList();
        if (has) {
            // Starts at the newest activity and moves toward older ones, collecting each one until
            // the first RoomActivity is reached. It then finishes the collected activities and
            // returns. For example, [Home, Room, A, B] collects B and then A, finishes both, and
            // leaves Room and Home open.
            for(int i = activities.size() - 1; i < activities.size(); --i) {
                Activity activity = activities.get(i);
                if (activity instanceof RoomActivity) {
                    Iterator iterator = aboveRoomActivities.iterator();

                    while(iterator.hasNext()) {
                        Activity a = (Activity)iterator.next();
                        a.finish();
                    }

                    return;
                }

                aboveRoomActivities.add(activity);
            }

        }
    }

    /**
     * Finishes only the first SplashActivity in creation order and then stops.
     */
    public void finishSplashActivities() {
        Iterator iterator = activities.iterator();

        while(iterator.hasNext()) {
            Activity activity = (Activity)iterator.next();
            if (activity instanceof SplashActivity) {
                activity.finish();
                break;
            }
        }

    }

    /**
     * The inner do-while skips Home, Splash and phone-login activities and returns when the list
     * is exhausted. Every other activity reaching the outer loop body is finished.
     */
    public void finishAllExceptLoginAndHome() {
        Iterator iterator = activities.iterator();

        while(true) {
            Activity activity;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                activity = (Activity)iterator.next();
            } while(activity instanceof HomeActivity || activity instanceof SplashActivity || activity instanceof BasePhoneLoginActivity);

            activity.finish();
        }
    }

    public void finishAllActivities() {
        Iterator iterator = activities.iterator();

        while(iterator.hasNext()) {
            Activity activity = (Activity)iterator.next();
            activity.finish();
        }

    }

    /**
     * Same loop shape as above, but only BasePhoneLoginActivity instances are kept.
     */
    public void finishAllExceptLogin() {
        Iterator iterator = activities.iterator();

        while(true) {
            Activity activity;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                activity = (Activity)iterator.next();
            } while(activity instanceof BasePhoneLoginActivity);

            activity.finish();
        }
    }

    /**
     * Dismisses the chat tip without the flag, then calls AppUtils.exitApp with the application
     * context.
     */
    public void clearChatState() {
        ChatTipManager.getInstance().dismiss(false);
        AppUtils.exitApp(App.appContext);
    }

    /**
     * Called from onActivityResumed, so it always points at the most recently resumed activity.
     */
    public void setCurrentActivity(Activity activity) {
        this.currentActivityRef = new WeakReference(activity);
    }

    /**
     * Returns null if no activity has been resumed yet or if the referenced activity has been
     * garbage collected.
     */
    public Activity getCurrentActivity() {
        return this.currentActivityRef != null ? this.currentActivityRef.get() : null;
    }

    /**
     * Returns the oldest HomeActivity in the list, or null if there is none.
     */
    public HomeActivity getHomeActivity() {
        Iterator iterator = activities.iterator();

        Activity activity;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            activity = (Activity)iterator.next();
        } while(!(activity instanceof HomeActivity));

        return (HomeActivity)activity;
    }

    public RoomActivity getRoomActivity() {
        Iterator iterator = activities.iterator();

        Activity activity;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            activity = (Activity)iterator.next();
        } while(!(activity instanceof RoomActivity));

        return (RoomActivity)activity;
    }

    public boolean hasHomeActivity() {
        Iterator iterator = activities.iterator();

        Activity activity;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            activity = (Activity)iterator.next();
        } while(!(activity instanceof HomeActivity));

        return true;
    }

    /**
     * Matches on simple class names, not on instanceof. A subclass of clazz does not match, but a
     * class with the same simple name in another package does.
     */
    public boolean hasActivityOfClass(Class<?> clazz) {
        Iterator iterator = activities.iterator();

        Activity activity;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            activity = (Activity)iterator.next();
        } while(!activity.getClass().getSimpleName().equals(clazz.getSimpleName()));

        return true;
    }

    /**
     * Activities that are already finishing are skipped, so an activity that has been finished but
     * not yet destroyed does not count.
     */
    public boolean hasRunningRoomActivity() {
        Iterator iterator = activities.iterator();

        Activity activity;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            activity = (Activity)iterator.next();
        } while(!(activity instanceof RoomActivity) || activity.isFinishing());

        return true;
    }

    public boolean hasRunningContactMicActivity() {
        Iterator iterator = activities.iterator();

        Activity activity;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            activity = (Activity)iterator.next();
        } while(!(activity instanceof ContactMicActivity) || activity.isFinishing());

        return true;
    }

    /**
     * The instance is created when InstanceHolder is first initialized, which happens on the first
     * getInstance call. The JVM's class initialization makes that creation happen once.
     */
    public static class InstanceHolder {
        public static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();

        public static ActivityLifecycleTracker getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
