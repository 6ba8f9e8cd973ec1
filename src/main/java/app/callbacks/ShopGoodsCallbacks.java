/*
 * Declares shop-goods contracts. Actions cover goods detail, shop selection, buying, cart updates
 * and removal. Requests fetch shop lists, goods lists, shop detail and filtered goods, each
 * reporting through a ResultObserver. A view shows lists, shop detail, cart count and buy
 * outcomes. Only the view extends another interface.
 */
package app.callbacks;

import com.branebex.kuoquan.shop.bean.ShopInfoBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import app.base.BaseView;
import observer.ResultObserver;

import java.util.HashMap;
import java.util.List;

public interface ShopGoodsCallbacks {

    interface ShopGoodsActions {

        void showGoodsDetail(int goodsId);

        void selectShop(ShopInfoBean shopInfoBean, int position);

        void buyGoods(int goodsId, int shopId, int price, String goodsName, int goodsType);

        void updateCart(int goodsId, int goodsCount, int type);

        void removeGoods(int goodsId);

    }

    interface ShopGoodsRequests {

        void fetchShopList(int type, ResultObserver<List<ShopInfoBean>> observer);

        void fetchGoodsList(int shopId, int type, int sort, ResultObserver<List<GoodsNumInfoBean>> observer);

        /**
         * Detail arrives as a raw HashMap, so the compiler does not check its keys or value types.
         */
        void fetchShopDetail(int shopId, ResultObserver<HashMap> observer);

        void fetchGoodsByFilter(int shopId, int goodsId, int type, String goodsName, int price, ResultObserver<List<GoodsNumInfoBean>> observer);
    }

    interface ShopGoodsView extends BaseView {
        void showGoodsList(List<GoodsNumInfoBean> goodsNumInfoBeans);

        void showShopList(List<ShopInfoBean> shopInfoBeans);

        /**
         * Receives the shop, a tab type and that shop's goods together in one call.
         */
        void showShopDetail(ShopInfoBean shopInfo, int tabtype, List<GoodsNumInfoBean> goodsNumInfoBeans);

        void showCartCount(int count);

        void showGoods(List<GoodsNumInfoBean> goodsNumInfoBeans);

        void showBuySuccess(int id);

        void showBuyFailure(int id);
    }

}
