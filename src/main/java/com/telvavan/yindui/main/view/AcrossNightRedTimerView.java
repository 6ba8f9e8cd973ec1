/*
 * View whose visibility follows one persisted boolean. A system message with type 1 turns the flag
 * on through enableRedTimer. enableRedTimer and disableRedTimer both store the flag and post a
 * RefreshEvent, and each view re-reads the flag in initView and in its main-thread RefreshEvent
 * handler, then calls show or hide.
 */
package com.telvavan.yindui.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.telvavan.yindui.bussinessModel.api.message.system.BaseSystemMessage;
import com.telvavan.yindui.common.views.BaseReadView;

import annotation.Nullable;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import timer.TimerStateManager;

import utils.PreferenceManager;

import eventbus.EventBus;
import eventbus.Subscribe;

public class AcrossNightRedTimerView extends BaseReadView {
    /**
     * The class's canonical name doubles as the preference key, so renaming or moving the class
     * orphans the stored flag.
     */
    private static String prefKey = AcrossNightRedTimerView.class.getCanonicalName();
    private static String jsonTypeKey = "type";

    public AcrossNightRedTimerView(Context context) {
        super(context);
    }

    public AcrossNightRedTimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The message text is parsed as JSON; without a type field nothing happens, and parse errors
     * are swallowed. No type value turns the flag off here.
     */
    public static void handleSystemMessage(BaseSystemMessage msgContent) {
        try {
            JSONObject object = new JSONObject(msgContent.toString());
            if (object.has(jsonTypeKey)) {
                int type = object.optInt(jsonTypeKey);

                if (type == 1) {
                    //开启
                    enableRedTimer();
                }
                // This runs for every type value, not only 1; for example, type 2 refreshes
                // TimerStateManager but leaves the flag unchanged.
                TimerStateManager.refresh();
            }
        } catch (Throwable t) {

        }
    }

    public static void enableRedTimer() {
        PreferenceManager.getInstance().putBoolean(prefKey, true);
        postRefreshEvent();
    }

    public static void disableRedTimer() {
        PreferenceManager.getInstance().putBoolean(prefKey, false);
        postRefreshEvent();
    }

    private static void postRefreshEvent() {
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void initView() {
        refreshTimerState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        refreshTimerState();
    }

    private void refreshTimerState() {
        //是否开启：true 开启，false 关闭
        boolean open = PreferenceManager.getInstance().getBoolean(prefKey, false);
        if (open) {
            show();
        } else {
            hide();
        }
    }

    private static class RefreshEvent {

    }
}
