/*
 * Loads reward status for a type and id, and submits a chosen set of reward ids, both through a
 * RewardStatusBridge model. A status load shows the returned list on success and an empty state on
 * any API error. A successful submit first asks PackageManager2 to reload packages, then passes
 * the submitted type and ids back to the view.
 */
package app.presenter5;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.userCenter.bean.GoodsRewardStatusBean;

import java.util.List;

import app.gift.PackageManager2;

import app.userpanel.RewardContract;

import app.bridge2.RewardStatusBridge;

import observer.ResultObserver;

public class RewardPresenter extends BasePresenter2<RewardContract.RewardView> implements RewardContract.RewardPresenter {

    public RewardContract.RewardModel model;

    public RewardPresenter(RewardContract.RewardView view) {
        super(view);
        this.model = new RewardStatusBridge();
    }

    @Override
    public void onRewardSelected(int type, int id) {
        // The error code is discarded on failure, so every failure maps to the same empty state.
        this.model.loadRewardStatus(type, id, new ResultObserver<List<GoodsRewardStatusBean>>() {
            @Override
            public void onSuccess(List<GoodsRewardStatusBean> bean) {
                runOnView(view -> notifyStatus(bean, view));
            }

            @Override
            public void onApiError(ApiException e) {
                runOnView(view -> notifyEmpty(view));
            }
        });
    }

    private void notifyEmpty(RewardContract.RewardView view) {
        view.showRewardEmpty();
    }

    private void notifyStatus(List<GoodsRewardStatusBean> result, RewardContract.RewardView view) {
        view.showRewardStatus(result);
    }

    @Override
    public void onRewardSubmit(int type, final List<String> ids) {
        this.model.submitReward(type, ids, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object bean) {
                runOnView(view -> notifyResult(type, ids, view));
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    private void notifyResult(int type, List<String> ids, RewardContract.RewardView view) {
        // The reload is requested before showRewardResult, so the view is told only after the
        // refresh has been asked for. The false argument is passed as is.
        PackageManager2.getInstance().reloadPackages(false);
        view.showRewardResult(type, ids);
    }
}
