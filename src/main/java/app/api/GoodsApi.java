/*
 * Static request helpers for bag items, shop listings, gifting and lucky draws. Each method looks
 * up its endpoint address in ConfigUtils by a fixed key. It then calls the matching method of the
 * ApiService held by the HttpManager singleton, maps the response through
 * HttpManager.DataUnwrapper, applies the IoMainSchedulers transformer and subscribes the caller's
 * observer. Nothing is returned and no state is kept between calls, so results and errors reach
 * the caller only through that observer. Two methods choose between a plain key and a vip key
 * before the lookup.
 */
package app.api;

import com.branebex.kuoquan.shop.bean.RollResultBean;
import com.branebex.kuoquan.shop.bean.ShopInfoBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import java.util.HashMap;
import java.util.List;

import observer.ResultObserver;

import app.config2.ConfigUtils;
import app.config2.HttpManager;
import app.rx.IoMainSchedulers;

public class GoodsApi {

    /**
     * 分解背包物品
     */
    public static void decomposeGoods(int id, int num, final ResultObserver<List<GoodsNumInfoBean>> observer) {
        // Decomposes num units of the single item id; the observer receives the resulting list of
        // GoodsNumInfoBean.
        String url = ConfigUtils.getConfigValue("goods_decompose");
        HttpManager.getInstance()
                .getApiService()
                .decomposeGoods(url, id, num)
                .map(new HttpManager.DataUnwrapper<List<GoodsNumInfoBean>>())
                .compose(IoMainSchedulers.<List<GoodsNumInfoBean>>getTransformer())
                .subscribe(observer);
    }

    /**
     * 批量分解背包物品
     */
    public static void decomposeGoodsList(String goodsId, final ResultObserver<List<GoodsNumInfoBean>> observer) {
        // This is the batch form: every target travels in the single goodsId string, under the
        // plural key "goods_decomposes", and the string is not split or checked here.
        String url = ConfigUtils.getConfigValue("goods_decomposes");
        HttpManager.getInstance()
                .getApiService()
                .decomposeGoodsList(url, goodsId)
                .map(new HttpManager.DataUnwrapper<List<GoodsNumInfoBean>>())
                .compose(IoMainSchedulers.<List<GoodsNumInfoBean>>getTransformer())
                .subscribe(observer);
    }

    /**
     * 兑换礼物，vip 大于 0 时走 vip 兑换
     */
    public static void exchangeGoods(int seedId, int goodsId, int vip, final ResultObserver<List<GoodsNumInfoBean>> observer) {
        // Only a strictly positive vip selects the vip endpoint: vip 1 uses "vip_goods_exchange",
        // while 0 or any negative value falls back to "goods_exchange". Both paths send the same
        // exchangeShopGoods call; only the address differs.
        String key = vip > 0 ? "vip_goods_exchange" : "goods_exchange";
        String url = ConfigUtils.getConfigValue(key);
        HttpManager.getInstance()
                .getApiService()
                .exchangeShopGoods(url, seedId, goodsId)
                .map(new HttpManager.DataUnwrapper<List<GoodsNumInfoBean>>())
                .compose(IoMainSchedulers.<List<GoodsNumInfoBean>>getTransformer())
                .subscribe(observer);
    }

    //商店物品
    public static void getShopGoods(int typId, final ResultObserver<HashMap> observer) {
        String url = ConfigUtils.getConfigValue("goods_shop");
        // The payload is unwrapped into a raw HashMap, so callers must read its keys and cast its
        // values themselves.
        HttpManager.getInstance().getApiService().getShopGoods(url, typId).map(new HttpManager.DataUnwrapper<HashMap>()).compose(IoMainSchedulers.<HashMap>getTransformer()).subscribe(observer);
    }

    //获取商店商品
    public static void getShopGoodsByType(int typId, final ResultObserver<List<ShopInfoBean>> observer) {
        String url = ConfigUtils.getConfigValue("goods_shop_by_type");
        HttpManager.getInstance().getApiService().getShopGoodsByType(url, typId).map(new HttpManager.DataUnwrapper<List<ShopInfoBean>>()).compose(IoMainSchedulers.<List<ShopInfoBean>>getTransformer()).subscribe(observer);
    }


    /**
     * 获取商店分类
     */
    public static void getGoodsTypes(String typeIds, int position, boolean isHomePage, final ResultObserver<HashMap> observer) {
        String url = ConfigUtils.getConfigValue("goods_types");
        // typeIds, position and isHomePage are forwarded unchanged; the observer again receives an
        // untyped HashMap.
        HttpManager.getInstance().getApiService().getGoodsTypes(url, typeIds, position, isHomePage).map(new HttpManager.DataUnwrapper<HashMap>()).compose(IoMainSchedulers.<HashMap>getTransformer()).subscribe(observer);
    }

    /**
     * 获取余额抽取商品
     */
    public static void getLuckBalanceGoods(int type, final ResultObserver<HashMap> observer) {
        String url = ConfigUtils.getConfigValue("luck_balance_goods");
        HttpManager.getInstance().getApiService().getLuckBalanceGoods(url, type).map(new HttpManager.DataUnwrapper<HashMap>()).compose(IoMainSchedulers.<HashMap>getTransformer()).subscribe(observer);
    }

    /**
     * 赠送礼物，vip 大于 0 时走 vip 赠送
     */
    public static void giveGoods(int from, int to, int goodId, String num, int vip, final ResultObserver<List<GoodsNumInfoBean>> observer) {
        // Uses the same rule as exchangeGoods: vip 2 selects "vip_goods_give" and vip 0 selects
        // "goods_give". The count num is sent as a String, not parsed or checked here.
        String key = vip > 0 ? "vip_goods_give" : "goods_give";
        String url = ConfigUtils.getConfigValue(key);
        HttpManager.getInstance()
                .getApiService()
                .giveGoods(url, from, to, goodId, num)
                .map(new HttpManager.DataUnwrapper<List<GoodsNumInfoBean>>())
                .compose(IoMainSchedulers.<List<GoodsNumInfoBean>>getTransformer())
                .subscribe(observer);
    }

    //更改商品状态
    public static void updateGoodsState(int uid, int goodsId, String state, final ResultObserver<Object> observer) {
        // The response is unwrapped as a plain Object, so success carries no typed result.
        String url = ConfigUtils.getConfigValue("goods_state");
        HttpManager.getInstance().getApiService().updateGoodsState(url, uid, goodsId, state).map(new HttpManager.DataUnwrapper<Object>()).compose(IoMainSchedulers.<Object>getTransformer()).subscribe(observer);
    }


    //抽奖
    public static void drawLuck(int typeId, int power, final ResultObserver<RollResultBean> observer) {
        // The address comes from "luck_balance_draw", a sibling of the "luck_balance_goods" key
        // used by getLuckBalanceGoods; typeId and power are forwarded and the outcome arrives as a
        // RollResultBean.
        String url = ConfigUtils.getConfigValue("luck_balance_draw");
        HttpManager.getInstance()
                .getApiService()
                .drawLuck(url, typeId, power)
                .map(new HttpManager.DataUnwrapper<RollResultBean>())
                .compose(IoMainSchedulers.<RollResultBean>getTransformer())
                .subscribe(observer);
    }
}
