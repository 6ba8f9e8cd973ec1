/*
 * Implements the goods data source with three HTTP calls: rolling a lottery, buying a goods pack,
 * and opening packs. Each method reads a config value by key through ConfigUtils and passes it
 * first to its API service call. The response is then unwrapped with HttpManager.DataUnwrapper,
 * passed through the IoMainSchedulers transformer, and subscribed to the caller's observer.
 * Results and errors therefore reach that observer, and the methods share no state.
 */
package app.gift3;

import com.branebex.kuoquan.bussinessModel.api.bean.request.OpenChestReq;
import com.branebex.kuoquan.gift.bean.GoodsPack;
import com.branebex.kuoquan.gift.bean.TreasureBean;
import com.branebex.kuoquan.shop.bean.RollResultBean;
import mibevik.GoodsContract;
import app.config2.ConfigUtils;
import app.config2.HttpManager;
import observer.ResultObserver;
import app.rx.IoMainSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Every call is asynchronous: each method returns at once, and its outcome arrives only through
 * the observer.
 */
public class TreasureRepository implements GoodsContract.GoodsDataSource {
    @Override
    public void rollLottery(int goodId, int costType, int giftId, int quantity, int userId, ResultObserver<RollResultBean> observer) {
        // The value read under "luck_treasure_box" goes ahead of the roll parameters, which keep
        // this method's order.
        String configValue = ConfigUtils.getConfigValue("luck_treasure_box");
        // The map step precedes the transformer, so the observer receives the unwrapped
        // RollResultBean.
        HttpManager.getInstance().getApiService().rollLuckyTreasure(configValue, goodId, costType, giftId, quantity, userId)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    @Override
    public void buyGoods(int goodId, int quantity, ResultObserver<GoodsPack> observer) {
        // The value read under "get_goods_pack" leads, followed by goodId and quantity.
        String configValue = ConfigUtils.getConfigValue("get_goods_pack");
        HttpManager.getInstance().getApiService().getGoodsPack(configValue, goodId, quantity)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }

    @Override
    public void openTreasure(int openType, List<Integer> items, ResultObserver<TreasureBean> observer) {
        // The request wants string ids, so each Integer becomes text, as when items [3, 7] become
        // ["3", "7"]. An empty list still sends a request, and a null element throws while
        // unboxing.
        ArrayList<String> ids = new ArrayList<>();
        for (int i : items) {
            ids.add("" + i);
        }
        // The id list comes first and openType second.
        OpenChestReq openChestReq = new OpenChestReq(ids,openType);
        // Opening uses its own config key, "open_goods_pack_v2", separate from the buy call's key.
        String configValue = ConfigUtils.getConfigValue("open_goods_pack_v2");
        HttpManager.getInstance().getApiService().openGoodsPack(configValue, openChestReq)
                .map(new HttpManager.DataUnwrapper<>())
                .compose(IoMainSchedulers.getTransformer())
                .subscribe(observer);
    }
}
