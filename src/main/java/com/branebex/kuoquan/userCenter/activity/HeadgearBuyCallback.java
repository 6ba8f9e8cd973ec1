/*
 * Applies an equip result: the returned headgear id goes into the activity's mDetailBean, and
 * selectLevel renders the stage captured by the click listener again; API errors are ignored.
 */
package com.branebex.kuoquan.userCenter.activity;

import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.ResultObserver;

public class HeadgearBuyCallback extends ResultObserver<Integer> {

    public final HeadgearBuyPanelCallback panelCallback;

    public HeadgearBuyCallback(HeadgearBuyPanelCallback panelCallback) {
        this.panelCallback = panelCallback;
    }

    @Override
    public void onSuccess(Integer s) {
        panelCallback.clickListener.activity.mDetailBean.headgearId = s;
        panelCallback.clickListener.activity.selectLevel(panelCallback.clickListener.levelItem);

    }

    @Override
    public void onApiError(ApiException e) {
    }
}
