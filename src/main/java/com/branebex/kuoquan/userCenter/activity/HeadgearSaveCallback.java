/*
 * Applies an unequip result: stores the returned headgear id in mDetailBean and renders the
 * captured stage again with selectLevel, so the avatar and ivWearHeadSelect follow the new id;
 * errors are ignored.
 */
package com.branebex.kuoquan.userCenter.activity;

import com.branebex.kuoquan.base.request.exception.ApiException;

import observer.ResultObserver;

public class HeadgearSaveCallback extends ResultObserver<Integer> {

    public final HeadgearClickListener clickListener;

    public HeadgearSaveCallback(HeadgearClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(Integer s) {
        clickListener.activity.mDetailBean.headgearId = s;
        clickListener.activity.selectLevel(clickListener.levelItem);
    }

    @Override
    public void onApiError(ApiException e) {
    }
}
