/*
 * Loads the items for one shop tab by type and reports them to a ShopView. The repository returns
 * a map keyed by the type as a string; that entry is serialized to JSON, parsed as a list of
 * PrizeInfoBean and converted with toShopInfo before going to showShopItems. A missing entry,
 * empty JSON or null parse result reports -9 through showShopCategory, and an API error reports
 * the exception's code the same way. Every outcome reaches the view through runOnView via the
 * static dispatch helpers.
 */
package app.presenter3;

import android.text.TextUtils;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.shop.bean.PrizeInfoBean;

import app.util.JsonUtil;

import app.callbacks.ShopCallbacks;

import repository.PrizeInfoRepository;

import observer.ResultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrizeInfoPresenter extends BasePresenter2<ShopCallbacks.ShopView> implements ShopCallbacks.ShopActions   {

    /**
     * Typed as the ShopRequests interface and set to a PrizeInfoRepository in the constructor.
     */
    public ShopCallbacks.ShopRequests model;

    public PrizeInfoPresenter(ShopCallbacks.ShopView view) {
        super(view);
        model = new PrizeInfoRepository();
    }

    /**
     * The five dispatch helpers all call runOnView with the action unchanged; only the name
     * records which branch used it.
     */
    public static void dispatchNoData(PrizeInfoPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchEmptyData(PrizeInfoPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchParseError(PrizeInfoPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchSuccess(PrizeInfoPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    public static void dispatchApiError(PrizeInfoPresenter presenter, BasePresenter2.ViewAction action) {
        presenter.runOnView(action);
    }

    @Override
    public void showShopTab(int type) {
        model.fetchShopInfo(type, new ResultObserver<HashMap>() {

            // The three local failures all send -9, so the view cannot tell a missing, empty or
            // unparseable entry apart; only API errors carry their own code.
            private void categoryNull(ShopCallbacks.ShopView view) {
                view.showShopCategory(-9);
            }

            private void categoryEmpty(ShopCallbacks.ShopView view) {
                view.showShopCategory(-9);
            }

            private void categoryParseError(ShopCallbacks.ShopView view) {
                view.showShopCategory(-9);
            }

            private void categoryLoaded(List shopInfos, ShopCallbacks.ShopView view) {
                view.showShopItems(shopInfos);
            }

            private void categoryError(ApiException e, ShopCallbacks.ShopView view) {
                view.showShopCategory(e.getCode());
            }

            @Override
            public void onSuccess(HashMap result) {
                // Map keys are strings, so type 3 is looked up under "3"; an Integer key would not
                // match.
                Object data = result.get(String.valueOf(type));
                if (data == null) {
                    dispatchNoData(PrizeInfoPresenter.this, (BasePresenter2.ViewAction<ShopCallbacks.ShopView>) view -> categoryNull(view));
                    return;
                }
                // The untyped map value is serialized back to JSON and parsed again as a list of
                // PrizeInfoBean, which turns it into typed beans.
                String json = JsonUtil.toJson(data);
                if (TextUtils.isEmpty(json)) {
                    dispatchEmptyData(PrizeInfoPresenter.this, (BasePresenter2.ViewAction<ShopCallbacks.ShopView>) view -> categoryEmpty(view));
                    return;
                }
                List<PrizeInfoBean> prizeInfoBeans = JsonUtil.jsonToArrayList(json, PrizeInfoBean.class);
                if (prizeInfoBeans == null) {
                    dispatchParseError(PrizeInfoPresenter.this, (BasePresenter2.ViewAction<ShopCallbacks.ShopView>) view -> categoryParseError(view));
                    return;
                }
                // Built in the same order as the parsed beans, one toShopInfo result each.
                List infoList = new ArrayList<>();
                for (PrizeInfoBean prizeInfoBean : prizeInfoBeans) {
                    infoList.add(prizeInfoBean.toShopInfo());
                }
                dispatchSuccess(PrizeInfoPresenter.this, (BasePresenter2.ViewAction<ShopCallbacks.ShopView>) view -> categoryLoaded(infoList, view));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchApiError(PrizeInfoPresenter.this, (BasePresenter2.ViewAction<ShopCallbacks.ShopView>) view -> categoryError(e, view));
            }
        });
    }
}
