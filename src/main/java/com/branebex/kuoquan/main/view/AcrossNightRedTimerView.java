/*
 * Keeps a red-dot flag in shared preferences and lets every instance of this view mirror it. The
 * static calls set or clear the flag and then post a RefreshEvent on EventBus. Each subscribed
 * instance answers that event by re-reading the flag and showing or hiding itself on the main
 * thread. handleJsonMessage feeds pushed JSON into the same path.
 */
package com.branebex.kuoquan.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.branebex.kuoquan.common.views.BaseReadView;

import app.api.ActivityApi;
import app.util.SpUtils;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AcrossNightRedTimerView extends BaseReadView {
    /**
     * Preference key for the flag, read by refreshVisibility and written by the static setters.
     */
    public static String prefKey = "com.telvavan.yindui.main.view.AcrossNightRedTimerView";
    public static String typeKey = "type";

    public static void showRedTimer() {
        SpUtils.getInstance().putBoolean(prefKey, true);
        postRefreshEvent();
    }

    public static void handleJsonMessage(String json) {
        // Malformed JSON or any other error is swallowed. A message without "type" changes
        // nothing, and optInt gives 0 for a non-numeric value, so only type 1 sets the flag. Every
        // message that has a "type" still triggers checkTaskRedDot, but no value clears the flag.
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(typeKey)) {
                int type = jsonObject.optInt(typeKey);
                if (type == 1) {
                    showRedTimer();
                }
                ActivityApi.checkTaskRedDot();
            }
        } catch (Throwable ignored) {
        }
    }

    public static void hideRedTimer() {
        SpUtils.getInstance().putBoolean(prefKey, false);
        postRefreshEvent();
    }

    public static void postRefreshEvent() {
        EventBus.getDefault().post(new RefreshEvent());
    }

    public AcrossNightRedTimerView(Context context) {
        super(context);
    }

    public AcrossNightRedTimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        refreshVisibility();
    }


    public final void refreshVisibility() {
        // The flag defaults to false, so the view starts hidden until showRedTimer runs.
        boolean shown = SpUtils.getInstance().getBooleanOrDefault(prefKey, false);
        if (shown) {
            show();
        } else {
            hide();
        }
    }

    /**
     * MAIN thread mode makes show and hide run on the UI thread even when the event is posted from
     * a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        refreshVisibility();
    }

    public static class RefreshEvent {
    }
}
