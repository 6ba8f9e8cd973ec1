/*
 * When HeadwearNotifyTipDialog completes, asks PackageManager2 to equip the level headgear, and
 * HeadgearBuyCallback applies the answer to the screen.
 */
package com.branebex.kuoquan.userCenter.activity;

import app.dialog4.HeadwearNotifyTipDialog;
import app.gift.PackageManager2;

public class HeadgearBuyPanelCallback implements HeadwearNotifyTipDialog.OnCompleteCallback {

    public final HeadgearClickListener clickListener;

    public HeadgearBuyPanelCallback(HeadgearClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onComplete() {
        PackageManager2.getInstance().equipLevelHeadgear(new HeadgearBuyCallback(this));
    }
}
