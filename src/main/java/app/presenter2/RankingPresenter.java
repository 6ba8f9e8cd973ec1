/*
 * Fetches consumption rankings through a RankingListBridge and reports them to a RankView in two
 * forms. loadRankingList passes the caller's recycler view through to the view callbacks so the
 * result lands in that list. loadDefaultRanking reports only the list or a failure. Both use the
 * same getConsumeRank call, and each result is handed to runAction through a static post helper.
 */
package app.presenter2;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.lantaren.bean.resp.RankingListRespBean;

import java.util.List;

import app.bridge.RankingListBridge;

import app.contract3.RankContract.RankActions;
import app.contract3.RankingListContract.RankingListCall;
import app.contract3.RankContract.RankView;

import observer.ResultObserver;
import app.presenter5.ViewAction;

public class RankingPresenter extends BasePresenter2<RankView> implements RankActions {

    public RankingListCall model;

    public RankingPresenter(RankView view) {
        super(view);
        model = new RankingListBridge();
    }

    @Override
    public void loadRankingList(final EasyRecyclerAndHolderView recyclerView, int listType, String dateType, int num) {
        // The recycler view is captured by both callbacks and handed back unchanged, so the view
        // knows which list to refresh or mark empty.
        model.getConsumeRank(listType, dateType, num, new ResultObserver<List<RankingListRespBean>>() {
            @Override
            public void onSuccess(List<RankingListRespBean> list) {
                postListSuccess(RankingPresenter.this, view -> applyList(recyclerView, list, view));
            }

            @Override
            public void onApiError(ApiException e) {
                postListError(RankingPresenter.this, view -> applyError(recyclerView, view));
            }
        });
    }

    @Override
    public void loadDefaultRanking(int listType, String name, int num) {
        // The num argument is not forwarded: this request always asks for 4 entries, and name is
        // passed in the slot where loadRankingList passes dateType.
        model.getConsumeRank(listType, name, 4, new ResultObserver<List<RankingListRespBean>>() {
            @Override
            public void onSuccess(List<RankingListRespBean> beans) {
                postRankingSuccess(RankingPresenter.this, view -> applyDefaultList(beans, view));
            }

            @Override
            public void onApiError(ApiException e) {
                // No error code reaches the view here; it only learns that the default ranking
                // failed.
                postRankingError(RankingPresenter.this, view -> applyDefaultError(view));
            }
        });
    }

    private static void postRankingSuccess(RankingPresenter presenter, ViewAction<RankView> action) {
        presenter.runAction(action);
    }

    private static void postRankingError(RankingPresenter presenter, ViewAction<RankView> action) {
        presenter.runAction(action);
    }

    private static void postListSuccess(RankingPresenter presenter, ViewAction<RankView> action) {
        presenter.runAction(action);
    }

    private static void postListError(RankingPresenter presenter, ViewAction<RankView> action) {
        presenter.runAction(action);
    }

    private static void applyError(EasyRecyclerAndHolderView view, RankView rankingView) {
        // An API error is shown as an empty list on the given recycler view rather than as an
        // error message.
        rankingView.onRankListEmpty(view);
    }

    private static void applyList(EasyRecyclerAndHolderView view, List list, RankView rankingView) {
        rankingView.onRankListRefreshed(view, list);
    }

    private static void applyDefaultError(RankView view) {
        view.onRankingFailed();
    }

    private static void applyDefaultList(List<RankingListRespBean> list, RankView view) {
        view.onRankingLoaded(list);
    }
}
