/*
 * Stays visible until the preference flag under PREF_KEY is true. initView shows the view when the
 * flag is false or missing. enableAndNotify stores true and builds an IntegralRefreshEvent, and
 * onEvent hides the view without rereading the flag. resetOnVersionChange stores false when
 * ResUtil.isVersionChanged reports a change, so the next initView shows the view again.
 */
package com.telvavan.yindui.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.telvavan.yindui.common.views.BaseReadView;

import annotation.Nullable;

import org.greenrobot.eventbus.ThreadMode;

import utils.PreferenceManager;
import utils.ResUtil;

import eventbus.EventBus;
import eventbus.Subscribe;

public class IntegralReadView extends BaseReadView {
    private static String PREF_KEY = "IntegralReadView";
    public IntegralReadView(Context context) {
        super(context);
    }

    public IntegralReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IntegralReadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean shouldShow() {
        // A missing key reads as false, so the view shows by default.
        return !PreferenceManager.getInstance().getBoolean(PREF_KEY, false);
    }

    public static void resetOnVersionChange(String baseVersion, String currentVersion) {
        if (ResUtil.isVersionChanged(baseVersion, currentVersion)) {
            PreferenceManager.getInstance().putBoolean(PREF_KEY, false);
        }
    }

    public static void enableAndNotify(){
        PreferenceManager.getInstance().putBoolean(PREF_KEY, true);
        EventBus.getDefault().q(new IntegralRefreshEvent());
    }

    @Override
    public void initView() {
        if(shouldShow()) show();
        else hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntegralRefreshEvent event) {
        hide();
    }

    public static class IntegralRefreshEvent {
        private IntegralRefreshEvent(){}
    }
}
