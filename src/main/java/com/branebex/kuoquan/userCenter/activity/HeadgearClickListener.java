/*
 * Handles taps on the headgear row. If ivWearHeadSelect is selected, it unequips through
 * PackageManager2 with HeadgearSaveCallback. Otherwise it shows HeadwearNotifyTipDialog, whose
 * completion equips through HeadgearBuyPanelCallback. The activity and the stage captured by
 * selectLevel are held for those callbacks.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.view.View;

import app.dialog4.HeadwearNotifyTipDialog;
import app.gift.PackageManager2;
import app.level.model.LevelItem;

import io.reactivex.functions.Consumer;

public class HeadgearClickListener implements Consumer<View> {

    public final GradeHeadgearActivity activity;
    public final LevelItem levelItem;


    public HeadgearClickListener(GradeHeadgearActivity activity, LevelItem levelItem) {
        this.activity = activity;
        this.levelItem = levelItem;
    }

    @Override
    public void accept(View o) throws Exception {
        if (activity.binding.ivWearHeadSelect.isSelected()) {

            PackageManager2.getInstance().unequipLevelHeadgear(new HeadgearSaveCallback(this));
        } else {

            HeadwearNotifyTipDialog.showIfNeeded(
                    new HeadgearBuyPanelCallback(this));
        }

    }
}
