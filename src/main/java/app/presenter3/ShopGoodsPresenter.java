/*
 * Backs the shop goods screen: five actions each send one repository request and report the
 * outcome to a ShopGoodsView through runOnView. showGoodsDetail reads a map entry keyed by the
 * type string and parses it as ShopInfoBean objects for showShopList. removeGoods also ends in
 * showShopList, updateCart in showGoods, buyGoods in showGoodsList and selectShop in
 * showShopDetail. API errors from updateCart and selectShop go to showCartCount and the rest to
 * showBuyFailure, as do the -9 codes for a missing or empty detail entry.
 */
package app.presenter3;

import android.text.TextUtils;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.shop.bean.ShopInfoBean;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import app.util.JsonUtil;

import app.callbacks.ShopGoodsCallbacks;

import repository.ShopGoodsRepository;

import observer.ResultObserver;

import java.util.HashMap;
import java.util.List;

public class ShopGoodsPresenter extends BasePresenter2<ShopGoodsCallbacks.ShopGoodsView> implements ShopGoodsCallbacks.ShopGoodsActions {

    /**
     * Typed as the ShopGoodsRequests interface and set to a ShopGoodsRepository in the
     * constructor.
     */
    public ShopGoodsCallbacks.ShopGoodsRequests model;

    public ShopGoodsPresenter(ShopGoodsCallbacks.ShopGoodsView view) {
        super(view);
        model = new ShopGoodsRepository();
    }

    /**
     * Each of the twelve dispatch helpers forwards its action to runOnView unchanged; the name
     * only marks the caller, e.g. showGoodsDetail's API error goes through dispatchParseErrorList.
     */
    public static void dispatchNullData(ShopGoodsPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchEmptyData(ShopGoodsPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchGoodsSuccess(ShopGoodsPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchGoodsError(ShopGoodsPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchParsedList(ShopGoodsPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchParseErrorList(ShopGoodsPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchShopSuccess(ShopGoodsPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchShopError(ShopGoodsPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchStockSuccess(ShopGoodsPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchStockError(ShopGoodsPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchPriceSuccess(ShopGoodsPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchPriceError(ShopGoodsPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    @Override
    public void showGoodsDetail(int type) {
        // Same lookup as the prize tab: type 5 is read under key "5". A missing entry or empty
        // JSON reports -9 through showBuyFailure, and API errors report the exception's code there
        // too.
        model.fetchShopDetail(type, new ResultObserver<HashMap>() {

            private void reportDetailNull(ShopGoodsCallbacks.ShopGoodsView view) {
                view.showBuyFailure(-9);
            }

            private void reportDetailEmpty(ShopGoodsCallbacks.ShopGoodsView view) {
                view.showBuyFailure(-9);
            }

            private void reportDetailList(List<ShopInfoBean> shopInfoBeans, ShopGoodsCallbacks.ShopGoodsView view) {
                view.showShopList(shopInfoBeans);
            }

            private void reportDetailError(ApiException e, ShopGoodsCallbacks.ShopGoodsView view) {
                view.showBuyFailure(e.getCode());
            }

            @Override
            public void onSuccess(HashMap result) {
                Object o = result.get(String.valueOf(type));
                if (o == null) {
                    dispatchNullData(ShopGoodsPresenter.this, (BasePresenter2.ViewAction<ShopGoodsCallbacks.ShopGoodsView>) view -> reportDetailNull(view));
                    return;
                }

                String str = JsonUtil.toJson(o);
                if (TextUtils.isEmpty(str)) {
                    dispatchEmptyData(ShopGoodsPresenter.this, (BasePresenter2.ViewAction<ShopGoodsCallbacks.ShopGoodsView>) view -> reportDetailEmpty(view));

                    return;
                }

                // Unlike the missing and empty cases there is no null check here, so showShopList
                // receives exactly what jsonToArrayList returns.
                List<ShopInfoBean> list = JsonUtil.jsonToArrayList(str, ShopInfoBean.class);
                dispatchParsedList(ShopGoodsPresenter.this, (BasePresenter2.ViewAction<ShopGoodsCallbacks.ShopGoodsView>) view -> reportDetailList(list, view));

            }

            @Override
            public void onApiError(ApiException e) {
                dispatchParseErrorList(ShopGoodsPresenter.this, (BasePresenter2.ViewAction<ShopGoodsCallbacks.ShopGoodsView>) view -> reportDetailError(e, view));
            }
        });
    }

    @Override
    public void removeGoods(int bean) {
        // The int argument goes straight to fetchShopList; the returned list reaches showShopList
        // unchanged and errors reach showBuyFailure with the exception's code.
        model.fetchShopList(bean, new ResultObserver<List<ShopInfoBean>>() {

            private void reportRemoveResult(List<ShopInfoBean> shopInfoBeans, ShopGoodsCallbacks.ShopGoodsView view) {
                view.showShopList(shopInfoBeans);
            }

            private void reportRemoveError(ApiException e, ShopGoodsCallbacks.ShopGoodsView view) {
                view.showBuyFailure(e.getCode());
            }

            @Override
            public void onSuccess(List<ShopInfoBean> result) {
                dispatchShopSuccess(ShopGoodsPresenter.this, (BasePresenter2.ViewAction<ShopGoodsCallbacks.ShopGoodsView>) view -> reportRemoveResult(result, view));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchShopError(ShopGoodsPresenter.this, (BasePresenter2.ViewAction<ShopGoodsCallbacks.ShopGoodsView>) view -> reportRemoveError(e, view));
            }
        });
    }

    @Override
    public void updateCart(int cartgoodsItemType, int productId, int modifyTotal) {
        // The three ints go in order to the four-argument fetchGoodsList; success goes to
        // showGoods and an API error sends only its code to showCartCount, not showBuyFailure.
        model.fetchGoodsList(cartgoodsItemType, productId, modifyTotal, new ResultObserver<List<GoodsNumInfoBean>>() {
            private void reportStockResult(List<GoodsNumInfoBean> shopInfo, ShopGoodsCallbacks.ShopGoodsView view) {
                view.showGoods(shopInfo);
            }

            private void reportStockError(ApiException e, ShopGoodsCallbacks.ShopGoodsView view) {
                view.showCartCount(e.getCode());
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> result) {
                dispatchStockSuccess(ShopGoodsPresenter.this, (BasePresenter2.ViewAction<ShopGoodsCallbacks.ShopGoodsView>) view -> reportStockResult(result, view));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchStockError(ShopGoodsPresenter.this, (BasePresenter2.ViewAction<ShopGoodsCallbacks.ShopGoodsView>) view -> reportStockError(e, view));
            }
        });
    }

    @Override
    public void buyGoods(int cartgoodsItemType, int productId, int count, String status, int paymentTotal) {
        // All five arguments pass in order to fetchGoodsByFilter; success goes to showGoodsList,
        // which differs from updateCart's showGoods, and errors go to showBuyFailure.
        model.fetchGoodsByFilter(cartgoodsItemType, productId, count, status, paymentTotal, new ResultObserver<List<GoodsNumInfoBean>>() {
            private void reportBuyResult(List<GoodsNumInfoBean> shopInfo, ShopGoodsCallbacks.ShopGoodsView view) {
                view.showGoodsList(shopInfo);
            }

            private void reportBuyError(ApiException e, ShopGoodsCallbacks.ShopGoodsView view) {
                view.showBuyFailure(e.getCode());
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> result) {
                dispatchGoodsSuccess(ShopGoodsPresenter.this, (BasePresenter2.ViewAction<ShopGoodsCallbacks.ShopGoodsView>) view -> reportBuyResult(result, view));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchGoodsError(ShopGoodsPresenter.this, (BasePresenter2.ViewAction<ShopGoodsCallbacks.ShopGoodsView>) view -> reportBuyError(e, view));
            }
        });
    }

    @Override
    public void selectShop(ShopInfoBean bean, int type) {
        // Calls fetchGoodsList with the bean's goodsShopId, the type and vipLock(); bean and type
        // are captured so showShopDetail receives them with the result list, and errors go to
        // showCartCount.
        model.fetchGoodsList(bean.getGoodsShopId(), type, bean.vipLock(), new ResultObserver<List<GoodsNumInfoBean>>() {
            private void reportPriceResult(ShopInfoBean shopInfoBean, int type, List<GoodsNumInfoBean> list, ShopGoodsCallbacks.ShopGoodsView view) {
                view.showShopDetail(shopInfoBean, type, list);
            }

            private void reportPriceError(ApiException e, ShopGoodsCallbacks.ShopGoodsView view) {
                view.showCartCount(e.getCode());
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> result) {
                dispatchPriceSuccess(ShopGoodsPresenter.this, (BasePresenter2.ViewAction<ShopGoodsCallbacks.ShopGoodsView>) view -> reportPriceResult(bean, type, result, view));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchPriceError(ShopGoodsPresenter.this, (BasePresenter2.ViewAction<ShopGoodsCallbacks.ShopGoodsView>) view -> reportPriceError(e, view));
            }
        });
    }

}
