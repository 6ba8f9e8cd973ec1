/*
 * Turns gift-panel callbacks into repository requests and hands each result or API error code to
 * the GoodsView. model, a TreasureRepository, serves buying, treasure opening and lottery rolls,
 * while goodsNumModel, a ShopGoodsRepository, serves the owned-goods list. Both are created in the
 * constructor, so callbacks can arrive right after construction. Each observer passes a lambda to
 * a private post helper, and every helper only calls runOnView.
 */
package app.gift4;

import app.gift3.TreasureRepository;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.gift.bean.GoodsPack;
import com.branebex.kuoquan.gift.bean.TreasureBean;
import com.branebex.kuoquan.shop.bean.RollResultBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import mibevik.GoodsContract;

import java.util.List;

import repository.ShopGoodsRepository;

import app.presenter3.ShopGoodsPresenter;

import observer.ResultObserver;
import app.presenter5.ViewAction;

/**
 * Every runOnView action receives the GoodsContract.GoodsView given to the constructor, and the
 * presenter itself implements the panel callbacks that the view calls.
 */
public class GiftPackPresenter extends BasePresenter2<GoodsContract.GoodsView> implements GoodsContract.GoodsPanelCallback {

    public ShopGoodsPresenter dataSource;
    /**
     * Set to a TreasureRepository in the constructor. It is public and not final, so a caller can
     * swap it after construction.
     */
    public GoodsContract.GoodsDataSource model;
    /**
     * Used only by onRollResult to fetch the owned-goods list.
     */
    public final ShopGoodsRepository goodsNumModel;


    public GiftPackPresenter(GoodsContract.GoodsView view) {
        super(view);
        model = new TreasureRepository();
        goodsNumModel = new ShopGoodsRepository();
    }



    @Override
    public void onRollTimes(int goodsType, int times) {
        // goodsType and times go to buyGoods unchanged and are echoed to showGoodsPack with the
        // returned pack, so the view can match the result to its request.
        model.buyGoods(goodsType, times, new ResultObserver<GoodsPack>() {
            @Override
            public void onSuccess(GoodsPack bean) {
                postPackResult(view -> view.showGoodsPack(goodsType, times, bean));
            }

            @Override
            public void onApiError(ApiException e) {
                // A failure hands only the API error code to showEmpty.
                postPackFailure(view -> view.showEmpty(e.getCode()));
            }


        });
    }

    /**
     * types is not sent to fetchGoodsList. It is only passed back to the view with the returned
     * list.
     */
    @Override
    public void onRollResult(int types, int height, int index, int goodsType) {
        goodsNumModel.fetchGoodsList(height, index, goodsType, new ResultObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onSuccess(List<GoodsNumInfoBean> bean) {
                // The list reaches showOwnedGoods with height and index through postPackError.
                // Errors use showEmpty, the same as in onRollTimes.
                postPackError(view -> view.showOwnedGoods(types, height, bean, index));
            }

            @Override
            public void onApiError(ApiException e) {
                postNumInfoError(view -> view.showEmpty(e.getCode()));
            }

        });
    }

    @Override
    public void onTreasureSelected(int height, List<Integer> gIDs) {
        model.openTreasure(height, gIDs, new ResultObserver<TreasureBean>() {
            @Override
            public void onSuccess(TreasureBean bean) {
                postTreasureResult(view -> view.showTreasure(bean));
            }

            @Override
            public void onApiError(ApiException e) {
                // A failed open reports its code through showTreasureCount rather than showEmpty.
                postTreasureError(view -> view.showTreasureCount(e.getCode()));
            }

        });
    }

    @Override
    public void onPanelRefresh(BaseGiftPanelBean height, int index, int gIDs, int positions, int comboId) {
        // Only the goods id is read from the panel bean for the request, and the four ints pass
        // through in the same order. The whole bean goes back to showRollResult with the result.
        model.rollLottery(height.getGoodsId(), index, gIDs, positions, comboId, new ResultObserver<RollResultBean>() {
            @Override
            public void onSuccess(RollResultBean bean) {
                postRollResult(view -> view.showRollResult(height, bean));
            }

            @Override
            public void onApiError(ApiException e) {
                postRollError(view -> view.showRollCount(e.getCode()));
            }

        });
    }



    /**
     * All the post helpers below forward to runOnView unchanged, so picking one over another
     * changes no behavior.
     */
    private void postPackError(ViewAction<GoodsContract.GoodsView> action) {
        runOnView(action);
    }

    private void postNumInfoError(ViewAction<GoodsContract.GoodsView> action) {
        runOnView(action);
    }

    private void postTreasureResult(ViewAction<GoodsContract.GoodsView> action) {
        runOnView(action);
    }

    private void postTreasureError(ViewAction<GoodsContract.GoodsView> action) {
        runOnView(action);
    }

    private void postRollResult(ViewAction<GoodsContract.GoodsView> action) {
        runOnView(action);
    }

    private void postRollError(ViewAction<GoodsContract.GoodsView> action) {
        runOnView(action);
    }

    private void postPackResult(ViewAction<GoodsContract.GoodsView> action) {
        runOnView(action);
    }

    private void postPackFailure(ViewAction<GoodsContract.GoodsView> action) {
        runOnView(action);
    }
}
