package app.model;

import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import java.util.HashMap;
import java.util.List;

import app.api.GoodsApi;
import app.api.UserApi2;
import observer.ResultObserver;

/**
 * 背包的数据来源（PackagePresenter 用）：按类型取背包物品、穿戴或卸下、分解。
 */
public class GoodsModel {

    /**
     * Bag items of the given goods types ("3,4,6,7"), answered as a map keyed by type.
     */
    public void getPackageList(String typeIds, int position, boolean isHomePage, ResultObserver<HashMap> observer) {
        GoodsApi.getGoodsTypes(typeIds, position, isHomePage, observer);
    }

    /**
     * Puts a bag item in use (state 1) or takes it off (state 2).
     */
    public void exchangeGoods(int userGoodsId, int state, ResultObserver<Object> observer) {
        UserApi2.updateGoodsState(String.valueOf(userGoodsId), state, observer);
    }

    /**
     * Decomposes num pieces of one bag item; answers the counts after it.
     */
    public void getGoodsNumList(int id, int num, ResultObserver<List<GoodsNumInfoBean>> observer) {
        GoodsApi.decomposeGoods(id, num, observer);
    }

    /**
     * Decomposes a batch of bag items given as comma-joined ids; answers the counts after it.
     */
    public void getUserGoodsList(String ids, ResultObserver<List<GoodsNumInfoBean>> observer) {
        GoodsApi.decomposeGoodsList(ids, observer);
    }
}
