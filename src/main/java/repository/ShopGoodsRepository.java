package repository;

import com.branebex.kuoquan.shop.bean.ShopInfoBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import java.util.HashMap;
import java.util.List;

import app.api.GoodsApi;
import app.callbacks.ShopGoodsCallbacks;
import observer.ResultObserver;

/**
 * Shop requests: the goods of a shop type, the shops of a type, exchanging goods and giving goods.
 */
public class ShopGoodsRepository implements ShopGoodsCallbacks.ShopGoodsRequests {
    @Override
    public void fetchShopList(int type, ResultObserver<List<ShopInfoBean>> observer) {
        GoodsApi.getShopGoodsByType(type, observer);
    }

    /**
     * Exchanges goods: seedId, goodsId, and vip choosing the VIP endpoint when above 0.
     */
    @Override
    public void fetchGoodsList(int shopId, int type, int sort, ResultObserver<List<GoodsNumInfoBean>> observer) {
        GoodsApi.exchangeGoods(shopId, type, sort, observer);
    }

    @Override
    public void fetchShopDetail(int shopId, ResultObserver<HashMap> observer) {
        GoodsApi.getShopGoods(shopId, observer);
    }

    /**
     * Gives goods: from, to, goods id, count, and vip choosing the VIP endpoint when above 0.
     */
    @Override
    public void fetchGoodsByFilter(int shopId, int goodsId, int type, String goodsName, int price, ResultObserver<List<GoodsNumInfoBean>> observer) {
        GoodsApi.giveGoods(shopId, goodsId, type, goodsName, price, observer);
    }
}
