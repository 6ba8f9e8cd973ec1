/*
 * Shows or hides itself from daily sign-in data loaded through DailySignPresenter. It is visible
 * only when at least one day is unsigned or one treasure box has status 0. initView creates the
 * presenter and starts the first load, and each SignRefreshEvent reloads the same way. Every load
 * calls hide() first, so a failed load leaves the view hidden. The other contract callbacks are
 * empty.
 */
package com.telvavan.yindui.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import signcontract.DailySignContract;

import com.telvavan.yindui.common.views.BaseReadView;
import com.telvavan.yindui.main.bean.DailySignInfoBean;
import com.telvavan.yindui.main.bean.RepairSignInfoBean;

import annotation.Nullable;

import signpresenter.DailySignPresenter;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import eventbus.EventBus;
import eventbus.Subscribe;

public class DailySignatureReadView extends BaseReadView implements DailySignContract.View {

    /**
     * Created in initView; reloadData and onEvent need initView to have run.
     */
    private DailySignPresenter presenter;

    public DailySignatureReadView(Context context) {
        super(context);
    }

    public DailySignatureReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * SignRefreshEvent's only constructor is private, so outside code gets one only through this
     * method.
     */
    public static void postRefreshEvent() {
        EventBus.getDefault().q(new SignRefreshEvent());
    }

    private void reloadData() {
        // Hiding before the request keeps visibility from an earlier load from showing while the
        // list reloads.
        hide();
        presenter.getDailySignList();
    }

    @Override
    public void initView() {
        presenter = new DailySignPresenter(this);
        reloadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignRefreshEvent event) {
        reloadData();
    }

    @Override
    public void repairSignFailed() {

    }

    @Override
    public void getDailySignListFailed() {

    }

    @Override
    public void openBoxSuccess(List<RepairSignInfoBean.SignGoodsInfoBean> signGoodsInfoBeanList) {

    }

    @Override
    public void signSuccess(List<RepairSignInfoBean.SignGoodsInfoBean> signGoodsInfoBeanList) {

    }

    @Override
    public void getRepairSignInfoSuccess(RepairSignInfoBean repairSignInfoBean) {

    }

    @Override
    public void signFailed(int score) {

    }

    @Override
    public void getDailySignListSuccess(DailySignInfoBean bean) {
        List<DailySignInfoBean.DailySignAndUserInfoBean> sign = bean.getSign();
        List<DailySignInfoBean.SignUserCumulativeBean> box = bean.getBox();
        // Counts pending items across both lists. Example: two unsigned days and one box at status
        // 0 give 3, so show() runs. Only whether the count is above 0 matters.
        int i = 0;
        for (DailySignInfoBean.DailySignAndUserInfoBean signAndUserInfoBean : sign) {
            if (signAndUserInfoBean.getIsSign() == 0) {
                i++;
            }
        }
        for (DailySignInfoBean.SignUserCumulativeBean signUserCumulativeBean : box) {
            if (signUserCumulativeBean.getTreasureBoxStatus() == 0) {
                i++;
            }
        }
        if (i > 0) show();
        else hide();
    }

    @Override
    public void openBoxFailed() {

    }

    public static class SignRefreshEvent {
        private SignRefreshEvent() {
        }
    }

}
