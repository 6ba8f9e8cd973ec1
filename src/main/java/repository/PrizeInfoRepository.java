package repository;

import java.util.HashMap;

import app.api.GoodsApi;
import app.callbacks.ShopCallbacks;
import observer.ResultObserver;

/**
 * Loads the shop goods of a type; the reply maps the type (as a string) to its goods.
 */
public class PrizeInfoRepository implements ShopCallbacks.ShopRequests {
    @Override
    public void fetchShopInfo(int type, ResultObserver<HashMap> observer) {
        GoodsApi.getShopGoods(type, observer);
    }
}
