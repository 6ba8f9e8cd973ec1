/*
 * Shows a badge while the daily sign-in data still has unfinished items. initView creates a
 * SignInPresenter around this view and fetches. The presenter answers through showDailySignInfo,
 * which counts unsigned days and unopened boxes and shows the badge if either is present. A
 * SignEvent starts the same hide-then-fetch cycle. Of the contract callbacks, only
 * showDailySignInfo acts; the others are empty.
 */
package com.branebex.kuoquan.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.branebex.kuoquan.common.views.BaseReadView;
import com.branebex.kuoquan.main.bean.DailySignInfoBean;
import com.branebex.kuoquan.main.bean.RepairSignInfoBean;

import androidx.annotation.Nullable;

import app.contract.SignInContract;

import app.presenter4.SignInPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * describe :每日签到的角标view
 */
public class DailySignatureReadView extends BaseReadView implements SignInContract.View2 {

    public SignInPresenter signPresenter;

    public DailySignatureReadView(Context context) {
        super(context);
    }

    public DailySignatureReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void initView() {
        signPresenter = new SignInPresenter(this);
        refreshSignData();
    }

    @Override
    public void showDailyGoods(List<RepairSignInfoBean.SignGoodsInfoBean> data) {

    }

    @Override
    public void showDailySignInfo(DailySignInfoBean data) {

        // Both lists are iterated directly, so a null list from the bean throws
        // NullPointerException in the loops below.
        List<DailySignInfoBean.DailySignAndUserInfoBean> sign = data.getSign();
        List<DailySignInfoBean.SignUserCumulativeBean> box = data.getBox();

        int needSign = 0;
        for (DailySignInfoBean.DailySignAndUserInfoBean signBean : sign) {
            // A status of 0 counts as pending. For example, two unsigned days plus one unopened
            // box give 3, and the badge shows.
            if (signBean.getIsSign() == 0) {
                needSign += 1;
            }
        }
        for (DailySignInfoBean.SignUserCumulativeBean boxBean : box) {
            if (boxBean.getTreasureBoxStatus() == 0) {
                needSign += 1;
            }
        }
        if (needSign > 0) {
            show();
        } else {
            hide();
        }


    }

    /**
     * After a failed fetch the badge stays hidden, because refreshSignData hid it before
     * requesting.
     */
    @Override
    public void getDailySignListFailed() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRepairGoods(List<RepairSignInfoBean.SignGoodsInfoBean> data) {

    }

    @Override
    public void showRepairSignInfo(RepairSignInfoBean data) {

    }

    @Override
    public void showRepairSuccess(int sign) {

    }

    @Override
    public void showRepairFailed() {

    }

    public final void refreshSignData() {
        // Hiding first clears a stale badge while the request is outstanding; only a later
        // showDailySignInfo can show it again.
        hide();
        signPresenter.fetchDailySignInfo();
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignEvent event) {
        refreshSignData();
    }

    /**
     * Static, so any screen can make every subscribed badge refetch.
     */
    public static void postSignEvent() {
        EventBus.getDefault().post(new SignEvent());
    }

    public static class SignEvent {
        public SignEvent() {
        }
    }
}
