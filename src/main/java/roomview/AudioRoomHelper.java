package roomview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Opens the room screen as a circle growing from the floating room bubble, and on back shrinks it
 * into the bubble again before the screen finishes. The bubble's place is the one the floating
 * view (DragView) keeps in the "config" preferences under key + "_lastx" / key + "_lasty"; with
 * none kept, the circle starts at the middle of the screen.
 */
public class AudioRoomHelper {
    public static final long DURATION = 300;

    public String key;
    public View targetView;
    public Activity activity;
    public SharedPreferences prefs;

    public AudioRoomHelper(String key, View targetView, Activity activity) {
        this.key = key;
        this.targetView = targetView;
        this.activity = activity;
        this.prefs = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public int getCenterX() {
        return prefs.getInt(key + "_lastx", targetView.getWidth() / 2);
    }

    public int getCenterY() {
        return prefs.getInt(key + "_lasty", targetView.getHeight() / 2);
    }

    public float getFullRadius() {
        return (float) Math.hypot(targetView.getWidth(), targetView.getHeight());
    }

    public void show() {
        targetView.setVisibility(View.VISIBLE);
        if (!targetView.isAttachedToWindow()) {
            return;
        }
        Animator animator = ViewAnimationUtils.createCircularReveal(targetView, getCenterX(), getCenterY(), 0, getFullRadius());
        animator.setDuration(DURATION);
        animator.start();
    }

    public void handleBack() {
        if (!targetView.isAttachedToWindow()) {
            activity.finish();
            return;
        }
        Animator animator = ViewAnimationUtils.createCircularReveal(targetView, getCenterX(), getCenterY(), getFullRadius(), 0);
        animator.setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                targetView.setVisibility(View.INVISIBLE);
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        });
        animator.start();
    }
}
