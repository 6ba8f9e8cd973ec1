/*
 * Loads two kinds of ranking data for an EasyRecyclerAndHolderView and reports them to a
 * RankingContract view. initRankingList and loadRankingList each build one ResultObserver, then
 * pick a RankModel query from the holder view's integer tag. The observer captures the holder view
 * and hands it back with every view call, so each result is tied to the list it was requested for.
 * loadRankingList runs only while SessionManager has a token. All four dispatch helpers just pass
 * their ViewAction to runOnView.
 */
package app.presenter4;

import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.main.bean.RankTargetsInfoBean;
import com.branebex.kuoquan.main.bean.RankingInfoBean;

import app.contract.RankingContract;

import app.session.SessionManager;

import app.base.presenter.BasePresenter2;

import observer.ResultObserver;

import model.RankModel;
import app.presenter5.ViewAction;

public class RankPresenter extends BasePresenter2<RankingContract.View2> implements RankingContract.Presenter {

    /**
     * Final and created when the field is initialised, so it exists before the constructor body
     * runs.
     */
    public final RankModel model = new RankModel();

    public RankPresenter(RankingContract.View2 view) {
        super(view);
    }

    @Override
    public void initRankingList(final EasyRecyclerAndHolderView holderView) {
        // One observer is built first and shared by whichever query the tag selects, so both tabs
        // get the same result handling.
        ResultObserver<RankingInfoBean> observer = new ResultObserver<RankingInfoBean>() {
            // These static helpers take the view as an argument. The callbacks pass them the view
            // given to runOnView, not a stored reference.
            private static void showError(final EasyRecyclerAndHolderView holderView, final RankingContract.View2 view, final ApiException e) {
                // A failure reaches the view as the error code plus the holder view, through
                // showRankingCount.
                view.showRankingCount(holderView, e.getCode());
            }

            private static void showResult(final EasyRecyclerAndHolderView holderView, final RankingContract.View2 view, final RankingInfoBean bean) {
                view.showRankingItems(holderView, bean);
            }

            @Override
            public void onApiError(final ApiException e) {
                RankPresenter.this.dispatchRankingError(new ViewAction<RankingContract.View2>() {
                    @Override
                    public void run(RankingContract.View2 view) {
                        showError(holderView, view, e);
                    }
                });
            }

            @Override
            public void onSuccess(final RankingInfoBean bean) {
                dispatchRankingSuccess(new ViewAction<RankingContract.View2>() {
                    @Override
                    public void run(RankingContract.View2 view) {
                        showResult(holderView, view, bean);
                    }
                });
            }
        };
        // the view's tag selects which ranking is loaded
        switch ((int) holderView.getTag()) {
            // Tag 0 loads the first tab and tag 1 the second. Any other tag matches no case, so no
            // request is made and the view gets no callback.
            case 0:
                model.queryFirstTabRanking(observer);
                break;
            case 1:
                model.querySecondTabRanking(observer);
                break;
        }
    }

    @Override
    public void loadRankingList(final EasyRecyclerAndHolderView holderView) {
        // With no session token this returns before building an observer, so the view hears
        // nothing; initRankingList has no such check.
        if (!SessionManager.getInstance().hasToken()) return;
        ResultObserver<RankTargetsInfoBean> observer = new ResultObserver<RankTargetsInfoBean>() {
            private static void showError(final EasyRecyclerAndHolderView holderView, final RankingContract.View2 view, final ApiException e) {
                // Errors go to showRankTargets with the code, and successes go to
                // showRankTargetItems with the bean.
                view.showRankTargets(holderView, e.getCode());
            }

            private static void showResult(final EasyRecyclerAndHolderView holderView, final RankingContract.View2 view, final RankTargetsInfoBean bean) {
                view.showRankTargetItems(holderView, bean);
            }

            @Override
            public void onApiError(final ApiException e) {
                RankPresenter.this.dispatchRankTargetsError(new ViewAction<RankingContract.View2>() {
                    @Override
                    public void run(RankingContract.View2 view) {
                        showError(holderView, view, e);
                    }
                });
            }

            @Override
            public void onSuccess(final RankTargetsInfoBean bean) {
                dispatchRankTargetsSuccess(new ViewAction<RankingContract.View2>() {
                    @Override
                    public void run(RankingContract.View2 view) {
                        showResult(holderView, view, bean);
                    }
                });
            }
        };
        // This switch covers tags 0 to 3, while initRankingList covers only 0 and 1. A holder view
        // tagged 2 loads the third tab's targets here but starts nothing there.
        switch ((int) holderView.getTag()) {
            case 0:
                model.queryFirstTabTargets(observer);
                break;
            case 1:
                model.querySecondTabTargets(observer);
                break;
            case 2:
                model.queryThirdTabTargets(observer);
                break;
            case 3:
                model.queryFourthTabTargets(observer);
                break;
        }
    }


    /**
     * Each dispatch helper forwards its action to runOnView unchanged.
     */
    private void dispatchRankTargetsSuccess(ViewAction<RankingContract.View2> viewAction) {
        runOnView(viewAction);
    }

    private void dispatchRankTargetsError(ViewAction<RankingContract.View2> viewAction) {
        runOnView(viewAction);
    }

    private void dispatchRankingSuccess(ViewAction<RankingContract.View2> viewAction) {
        runOnView(viewAction);
    }

    private void dispatchRankingError(ViewAction<RankingContract.View2> viewAction) {
        runOnView(viewAction);
    }

}
