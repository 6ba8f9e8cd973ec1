package repository;

import java.util.HashMap;

import app.api.GoodsApi;
import app.callbacks.ShopCallbacks;
import observer.ResultObserver;

/**
 * Loads the prizes of a goods type (the roll machine's prize preview); the reply maps the type (as a string) to them.
 */
public class PrizeInfoRepository implements ShopCallbacks.ShopRequests {
    @Override
    public void fetchShopInfo(int type, ResultObserver<HashMap> observer) {
        GoodsApi.getLuckBalanceGoods(type, observer); // the prizes (the shop's goods come from ShopGoodsRepository)
    }
}
