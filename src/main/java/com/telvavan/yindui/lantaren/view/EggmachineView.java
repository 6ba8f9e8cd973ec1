/*
 * Sets its visibility from two preference flags keyed on the class name. updateVisibility runs
 * from initView and on each EggRefreshEvent. It calls hide() when SHOW_KEY is true or unset, and
 * show() only when SHOW_KEY is stored as false. enableAndNotify sets SHOW_KEY to true,
 * dismissForever sets SECOND_LEVEL_KEY, and resetOnVersionChange clears both.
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

public class EggmachineView extends BaseReadView{
    private static String SHOW_KEY = EggmachineView.class.getName();
    /**
     * Read only by hideIfDismissed; updateVisibility ignores it.
     */
    private static String SECOND_LEVEL_KEY = EggmachineView.class.getName() + "secondLevel";

    public EggmachineView(Context context) {
        super(context);
    }

    public EggmachineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static void resetOnVersionChange(String baseVersion, String currentVersion) {
        if (ResUtil.isVersionChanged(baseVersion, currentVersion)) {
            PreferenceManager.getInstance().putBoolean(SHOW_KEY, false);
            PreferenceManager.getInstance().putBoolean(SECOND_LEVEL_KEY, false);
        }
    }

    public static void enableAndNotify(){
        PreferenceManager.getInstance().putBoolean(SHOW_KEY, true);
        EventBus.getDefault().q(new EggRefreshEvent());
    }

    private void updateVisibility(){
        // A missing SHOW_KEY reads as true here, but as false in hideIfDismissed.
        if(PreferenceManager.getInstance().getBoolean(SHOW_KEY, true)){
            hide();
        }else{
            show();
        }
    }


    @Override
    public void initView() {
        updateVisibility();
    }

    public void dismissForever(){
        setVisibility(GONE);
        PreferenceManager.getInstance().putBoolean(SECOND_LEVEL_KEY, true);
    }

    public void hideIfDismissed(){
        // Either flag stored true sets GONE; with neither set, visibility is left as it is.
        if(PreferenceManager.getInstance().getBoolean(SHOW_KEY, false) || PreferenceManager.getInstance().getBoolean(SECOND_LEVEL_KEY, false)) setVisibility(GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EggRefreshEvent event) {
        updateVisibility();
    }

    public static class EggRefreshEvent {
        private EggRefreshEvent(){}
    }
}
